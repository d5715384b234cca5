/*
 * Finds views by the text they show or by id and clicks them, failing with an AssertionError when
 * nothing matching is shown. The text search runs depth first from the window's decor view and
 * returns the first match in child order.
 */
package com.cylatra.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Finds and taps views the way a user does: by what they show. */
public final class Ui {

    /** The shown view whose text is the given one, or null. */
    public static View text(View root, String text) {
        // isShown also covers hidden ancestors, so a hidden view ends the search of its whole
        // subtree.
        if (!root.isShown()) return null;
        // The whole text must match, not just part of it; contentEquals compares characters only,
        // so styled text matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = text(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static View text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    public static void tap(Activity activity, String text) {
        View view = text(activity, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on " + activity);
        // performClick runs the click listener directly, without touch events.
        view.performClick();
    }

    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        // findViewById also finds hidden views, so isShown rules them out.
        if (view == null || !view.isShown()) throw new AssertionError("view not shown on " + activity);
        view.performClick();
    }

    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed; only a showing one is returned.
        if (dialog == null || !dialog.isShowing()) throw new AssertionError("no dialog shown");
        return dialog;
    }
}
