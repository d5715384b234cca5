/*
 * Shows a web page inside a screen with a toolbar title and a back button, and exposes a bindable
 * loading flag that is true from the moment the URL is requested until the page reports it has
 * finished. Both constructors store the title and URL in the argument bundle as well as in fields,
 * so a controller rebuilt from its saved bundle through the Bundle constructor shows the same
 * page.
 */
package com.cylatra.mobile.ui.auth;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerWebViewBinding;
import com.cylatra.mobile.ui.base.BaseController;
import com.cylatra.mobile.ui.base.BaseViewModel;
import com.cylatra.mobile.util.BundleBuilder;

public class WebViewController extends BaseController<ControllerWebViewBinding, BaseViewModel> {
    private static final String ARG_TITLE = "title";
    private static final String ARG_URL = "url";

    private final String title;
    private final String url;

    private boolean loading;

    /**
     * The values go into the args bundle so that the Bundle constructor can read them back under
     * the same keys when the controller is recreated.
     */
    public WebViewController(String title, String url) {
        super(new BundleBuilder(new Bundle())
                .putString(ARG_TITLE, title)
                .putString(ARG_URL, url)
                .build());
        this.title = title;
        this.url = url;
    }

    public WebViewController(Bundle args) {
        super(args);
        this.title = args.getString(ARG_TITLE);
        this.url = args.getString(ARG_URL);
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_web_view;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        binding.toolbar.setNavigationOnClickListener(v -> safePopCurrentController());

        binding.tvTitle.setText(title);

        binding.webView.setBackgroundColor(Color.TRANSPARENT);

        // onPageFinished is the only place that clears the loading flag, so it stays true until
        // the WebView reports that the page has finished.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setLoading(false);
            }
        });

        // The flag is raised before loadUrl, so it is already true by the time the client can
        // report that the page has finished.
        setLoading(true);
        binding.webView.loadUrl(url);
    }

    /**
     * notifyPropertyChanged with BR.loading makes data binding call isLoading again for any
     * expression bound to loading.
     */
    private void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }
}
