package com.cylatra.mobile.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cylatra.mobile.R;

/**
 * Wrapper around the MaterialProgressDrawable.
 * Can be used inside ActionBars or wherever you want to display a spinning loading indicator.
 */

public class MaterialProgressView extends AppCompatImageView {

  private final MaterialProgressDrawable progressDrawable;
  private boolean loading = false;

  public MaterialProgressView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MaterialProgressView);
    // The parsed color is the default when unset.
    final int color = a.getColor(R.styleable.MaterialProgressView_progressColor, Color.parseColor("#2F8EFE"));
    final boolean isBig = a.getBoolean(R.styleable.MaterialProgressView_progressBig, false);
    // Values are read into locals first, because the TypedArray must not be used after recycle.
    a.recycle();

    progressDrawable = new MaterialProgressDrawable(context, this);
    progressDrawable.setColorSchemeColors(color);
    // Size index: 0 when big, 1 otherwise
    progressDrawable.updateSizes(isBig ? 0 : 1);
    setImageDrawable(progressDrawable);
  }

  public MaterialProgressView(final Context context) {
    this(context, null);
  }

  public MaterialProgressView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Starts/Stops the loading indicator
   */
  public void setLoading(final boolean isLoading) {
    // Setting the current value again does nothing, so start and stop are never called twice in a
    // row.
    if (loading == isLoading) {
      return;
    }
    loading = isLoading;

    if (isLoading) {
      progressDrawable.start();
    }
    else {
      progressDrawable.stop();
    }
  }

}
