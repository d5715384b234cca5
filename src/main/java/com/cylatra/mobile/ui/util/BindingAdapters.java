package com.cylatra.mobile.ui.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AnimRes;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Static setters that the generated bindings call for the layouts' custom attributes.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    public static void setImageUrl(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /**
     * The placeholder shows while loading and when the url is null.
     */
    public static void setImageUrl(ImageView view, String url, Drawable placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).into(view);
    }

    public static void setImageUrl(ImageView view, String url, @AnimRes int animation) {
        Glide.with(view).load(url).transition(GenericTransitionOptions.with(animation)).into(view);
    }

    /**
     * Rounds only the given corners, with the radius in pixels.
     */
    public static void setImageUrl(ImageView view, String url, RoundedCornersTransformation.CornerType cornerType, int radius) {
        Glide.with(view)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(radius, 0, cornerType)))
                .into(view);
    }

    public static void setImageViewResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike setVisible, the hidden view keeps its space.
     */
    public static void setInvisible(View view, boolean invisible) {
        view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The view must sit in a LinearLayout.
     */
    public static void setWeight(View view, float weight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        view.setLayoutParams(params);
    }

    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void setMarginLeft(View view, int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = margin;
        view.setLayoutParams(params);
    }

    public static void setHtmlText(TextView view, String html) {
        view.setText(html == null ? null : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    /**
     * Loads the markup as the page; null leaves the page as it is.
     */
    public static void setHtmlText(WebView view, String html) {
        if (html != null) {
            view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }
}
