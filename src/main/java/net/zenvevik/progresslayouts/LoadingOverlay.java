package net.zenvevik.progresslayouts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Puts an indeterminate ProgressBar in the host's overlay, centred over its children, while
 * loading. The overlay keeps it out of the host's own layout.
 */
final class LoadingOverlay {

    private final ViewGroup host;
    private ProgressBar progressBar;

    LoadingOverlay(ViewGroup host) {
        this.host = host;
    }

    void setLoading(boolean loading) {
        if (loading == (progressBar != null)) return;
        if (loading) {
            progressBar = new ProgressBar(host.getContext());
            host.getOverlay().add(progressBar);
            layout();
        } else {
            host.getOverlay().remove(progressBar);
            progressBar = null;
        }
    }

    void layout() {
        if (progressBar == null) return;
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        progressBar.measure(spec, spec);
        int left = (host.getWidth() - progressBar.getMeasuredWidth()) / 2;
        int top = (host.getHeight() - progressBar.getMeasuredHeight()) / 2;
        progressBar.layout(left, top, left + progressBar.getMeasuredWidth(), top + progressBar.getMeasuredHeight());
    }
}
