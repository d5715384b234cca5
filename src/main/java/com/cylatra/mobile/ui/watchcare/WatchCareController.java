/*
 * Shows a web dashboard inside a WebView. When its view is created it registers its menu section,
 * sets up cookies and the WebView, and asks the view model for the URL, user id and session. The
 * view model answers through onDataLoaded, which sets two cookies for the URL and then loads it,
 * or through onDataFailed. The bindable loading flag stays true from the request until the page
 * finishes or loading fails. Back navigation goes through the WebView history before the default
 * handling.
 */
package com.cylatra.mobile.ui.watchcare;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerWatchCareBinding;
import com.cylatra.mobile.ui.NavigationController;
import com.cylatra.mobile.ui.menu.SectionInfo;

import java.util.Collections;
import java.util.Locale;

public class WatchCareController extends NavigationController<ControllerWatchCareBinding, WatchCareViewModel> implements WatchCareViewModel.Delegate {

    private boolean loading;

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        navDelegate.setSectionInfo(new SectionInfo(
                R.drawable.ic_screen_watch_care_small,
                R.string.menu_watch_care,
                R.id.btn_watch_care,
                Collections.emptyList()
        ));

        setupWebView();

        // The delegate is set before loadData so the callbacks reach this controller;
        // onDestroyView clears it so no late result touches the destroyed binding.
        viewModel.setDelegate(this);
        viewModel.loadData();
        setLoading(true);
    }

    @Override
    protected void onDestroyView(View view) {
        viewModel.setDelegate(null);
        super.onDestroyView(view);
    }

    @Override
    public boolean handleBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }

        return super.handleBack();
    }

    @Override
    public void onDataLoaded(String url, String userId, String session) {
        // Both cookies are set before loadUrl so that the first request carries them.
        CookieManager.getInstance().setCookie(url, String.format(Locale.US, "cylatra_user_id=%s", userId));
        CookieManager.getInstance().setCookie(url, String.format(Locale.US, "cylatra=%s", session));
        binding.webView.loadUrl(url);
    }

    @Override
    public void onDataFailed() {
        // No page will load, so the loading indicator goes.
        setLoading(false);
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    private void setupWebView() {
        // API 21 and later accept third-party cookies per WebView; older versions only get the
        // global accept switch.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Each navigation reported here is handed to another app through ACTION_VIEW, and
                // returning true stops the WebView from loading it itself.
                webView.getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                );
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends the loading state started in onViewCreated.
                setLoading(false);
            }
        });
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_watch_care;
    }
}
