/*
 * Fetches the game config, keeps only its URL and delivers it on the Android main thread, so the
 * controller can pass it straight to the WebView. Errors from the config pass through to the
 * subscriber unchanged.
 */
package com.cylatra.mobile.ui.game;

import com.cylatra.mobile.models.config.GameConfig;
import com.cylatra.mobile.services.ConfigService;
import com.cylatra.mobile.ui.base.BaseViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * The game is the web page at Game.Url from the config.
 */
public class GameViewModel extends BaseViewModel {

    private final ConfigService configService;

    @Inject
    public GameViewModel(ConfigService configService) {
        this.configService = configService;
    }

    public Single<String> getGameUrl() {
        return configService.getGameConfig()
                .map(GameConfig::getUrl)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
