/*
 * Turns a laid-out view hierarchy into an image and text for inspection. writePng paints the root
 * onto a white bitmap of the root's own size. tree walks the hierarchy depth first through append,
 * writing one indented line per view. visibleTexts collects the text of shown, non-empty text
 * views in child order. All three read the views' current layout, so layout must already have
 * happened, as AppStartDump ensures by settling first.
 */
package com.cylatra.mobile;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Renders a view (the window's decor view) into a PNG and writes the view tree and visible texts. */
public final class ScreenDumper {

    public static File writePng(View root, File file) throws IOException {
        // getAbsoluteFile gives even a bare file name a parent directory; missing directories are
        // created.
        file.getAbsoluteFile().getParentFile().mkdirs();
        // A root not yet laid out has width or height 0, which Bitmap.createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling white first makes areas the views leave transparent appear white in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument does not change the image.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static String tree(View root) {
        StringBuilder sb = new StringBuilder();
        append(sb, root, 0);
        return sb.toString();
    }

    /** The texts a user sees: those of shown text views with a size, in layout order. */
    public static String visibleTexts(View v) {
        // Returning here also skips the view's children, so nothing under a hidden or zero-sized
        // view is collected.
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(visibleTexts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    private static void append(StringBuilder sb, View v, int depth) {
        // Two spaces per level: a view at depth 2 starts with four spaces.
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                Resources r = v.getResources();
                // Gives the resource name, e.g. title for R.id.title; an id with no resource entry
                // falls to the hex form.
                sb.append(" id=").append(r.getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                sb.append(" id=0x").append(Integer.toHexString(v.getId()));
            }
        }
        // Left and top are relative to the parent, then width x height, e.g. [0,63 1080x1731].
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        // Only non-visible views are marked; any state other than VISIBLE or GONE is printed as
        // INVISIBLE.
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        // Text views always get a text field, even when empty, so text="" marks an empty label.
        if (v instanceof TextView) sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) append(sb, g.getChildAt(i), depth + 1);
        }
    }
}
