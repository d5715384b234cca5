/*
 * Shows video on a TextureView sized to a width-to-height aspect ratio, measured by the same rules
 * as the surface-based view, and can fill its texture with one colour through OpenGlUtils.
 * setAspectRatio stores the ratio and requests a layout, so onMeasure applies it.
 */
package com.cylatra.mobile.playback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.cylatra.mobile.util.OpenGlUtils;

public class VideoTextureView extends TextureView implements VideoDisplay {

    /**
     * Width divided by height, 1.6 by default; zero or less leaves measurement to TextureView.
     */
    private float aspectRatio = (float) 16/10;

    public VideoTextureView(Context context) {
        this(context, null);
    }

    public VideoTextureView(Context context, AttributeSet attr) {
        this(context, attr,0);
    }

    public VideoTextureView(Context context, AttributeSet attr, int deffStyle) {
        super(context, attr, deffStyle);

    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // Exact height with bounded width: width is height times ratio, capped at the bound, and
        // on capping the height is recomputed from the capped width.
        if (aspectRatio > 0 && heightSpecMode == MeasureSpec.EXACTLY && widthSpecMode == MeasureSpec.AT_MOST) {
            width = (int)(heightSpecSize * aspectRatio);
            if (width > widthSpecSize) {
                width = widthSpecSize;
                height = (int)(width / aspectRatio);
            } else {
                height = heightSpecSize;
            }
        } else if (aspectRatio > 0 && heightSpecMode == MeasureSpec.AT_MOST && widthSpecMode == MeasureSpec.EXACTLY) {
            height = (int)(widthSpecSize / aspectRatio);
            if (height > heightSpecSize) {
                height = heightSpecSize;
                width = (int)(height * aspectRatio);
            } else {
                width = widthSpecSize;
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void clear() {
        // getSurfaceTexture() is null until the texture is available, so there is nothing to paint
        // yet.
        if (getSurfaceTexture() == null) {
            return;
        }
        OpenGlUtils.clear(getSurfaceTexture(), 34f/255f, 34f/255f, 34f/255f, 1f);
    }
}
