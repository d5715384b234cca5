/*
 * Shows a message as a short toast on the given context.
 */
package net.zenvevik.core.android;

import android.content.Context;
import android.widget.Toast;

public final class Notifier {

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
