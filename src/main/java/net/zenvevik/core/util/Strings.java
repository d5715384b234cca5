package net.zenvevik.core.util;

public final class Strings {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Upper-cases the first character only; null and "" are returned as they are.
     */
    public static String capitalize(String value) {
        if (isNullOrEmpty(value)) return value;
        return Character.toUpperCase(value.charAt(0)) + value.substring(1);
    }
}
