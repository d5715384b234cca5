/*
 * Shows a page inside a WebView with JavaScript enabled. After setting the section info, the
 * controller switches loading on, asks GameViewModel for the page URL and loads it. The WebView
 * client clears loading when a page finishes, and an error from the URL request clears it too.
 * Back first goes through the WebView history, and the URL subscription is disposed when the view
 * is destroyed.
 */
package com.cylatra.mobile.ui.game;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.databinding.ControllerGameBinding;
import com.cylatra.mobile.ui.NavigationController;
import com.cylatra.mobile.ui.menu.SectionInfo;

import io.reactivex.disposables.Disposable;

import java.util.Collections;

import net.zenvevik.core.util.Logger;

/**
 * Shows the game page in a WebView; loading stays true until the first page has finished.
 */
public class GameController extends NavigationController<ControllerGameBinding, GameViewModel> {

    /**
     * Bound through isLoading; each change notifies BR.loading.
     */
    private boolean loading;
    private Disposable urlDisposable;

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        navDelegate.setSectionInfo(new SectionInfo(
                R.drawable.ic_screen_game,
                R.string.menu_game,
                R.id.btn_game,
                Collections.emptyList()
        ));

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs at the end of every page load, but loading is switched on only once below,
                // so later pages leave it false.
                setLoading(false);
            }
        });

        // The loader is switched on before the URL is requested, so it also covers the wait for
        // the config.
        setLoading(true);
        urlDisposable = viewModel.getGameUrl()
                .doOnError(error -> setLoading(false))
                .subscribe(binding.webView::loadUrl, Logger::e);
    }

    @Override
    protected void onDestroyView(View view) {
        // A URL arriving after the view is gone must not reach the released binding.
        urlDisposable.dispose();
        super.onDestroyView(view);
    }

    @Override
    public boolean handleBack() {
        // Back steps through the game's page history before leaving the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.handleBack();
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_game;
    }
}
