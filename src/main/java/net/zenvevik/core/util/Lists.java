/*
 * Treats a null collection the same as an empty one.
 */
package net.zenvevik.core.util;

import java.util.Collection;

public final class Lists {

    public static boolean isNullOrEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
