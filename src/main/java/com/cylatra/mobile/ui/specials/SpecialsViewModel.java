/*
 * Loads every VOD channel for the specials grid and then fills in their logos. The constructor
 * sets the loading state and collects all channels into one list of VodChannelViewModel wrappers.
 * It appends that list and notifies the binding, and clears loading when the stream ends.
 * loadChannelLogos subscribes only after the channels are in place, so each logo pair can find its
 * wrapper. onCreate logs a screen view.
 */
package com.cylatra.mobile.ui.specials;

import android.content.Context;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.services.ChannelsService;
import com.cylatra.mobile.services.telemetry.LoggingService;
import com.cylatra.mobile.ui.base.StatefulViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

public class SpecialsViewModel extends StatefulViewModel {


    @Bindable
    public List<VodChannelViewModel> channels = new ArrayList<>();

    private ChannelsService channelsService;
    private final LoggingService loggingService;

    @Inject
    SpecialsViewModel(ChannelsService channelsService, LoggingService loggingService) {
        this.channelsService = channelsService;
        this.loggingService = loggingService;
        setLoading(true);

        getDisposables().add(
                channelsService.getVodChannels()
                        .map(VodChannelViewModel::new)
                        .toList()
                        .doFinally(() -> setLoading(false))
                        .subscribe((vodChannelViewModels) -> {
                            channels.addAll(vodChannelViewModels);
                            notifyPropertyChanged(BR.channels);
                            loadChannelLogos();
                        }, Logger::e)
        );
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        loggingService.logScreenViewEvent("Specials");
    }

    /**
     * Each (id, logo) pair is compared with every channel by id. A pair with no match is dropped,
     * and every matching wrapper gets the logo. Five channels and five logos cost 25 comparisons.
     */
    private void loadChannelLogos() {
        getDisposables().add(
                channelsService.getChannelLogos()
                        .doOnNext(idLogoPair -> {
                            for (VodChannelViewModel channelViewModel : channels) {
                                if (channelViewModel.getVodChannel().getId().equals(idLogoPair.first)) {
                                    channelViewModel.setLogo(idLogoPair.second);
                                }
                            }
                        })
                        .ignoreElements()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {

                        }, Logger::e)
        );
    }

}
