/*
 * Loads the recorded show for a recording id, then the logo of that recording's channel, and
 * exposes both as bindable properties. setRecording clears the old values, disposes any load still
 * running and chains the show lookup into the logo lookup, so observers get the show first and the
 * logo after it.
 */
package com.cylatra.mobile.ui.player.seekbar.recording;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.models.RecordedShow;
import com.cylatra.mobile.services.ChannelsService;
import com.cylatra.mobile.services.RecordingsService;

import io.reactivex.disposables.Disposable;

import net.zenvevik.core.util.Logger;
import net.zenvevik.fuse.databinding.ObservableViewModel;

public class RecordingPlaybackInfoViewModel extends ObservableViewModel {
    private final ChannelsService channelsService;
    private final RecordingsService recordingsService;

    private RecordedShow show;
    private String logo;
    private Disposable loadingDisposable;


    public RecordingPlaybackInfoViewModel(ChannelsService channelsService, RecordingsService recordingsService) {
        this.channelsService = channelsService;
        this.recordingsService = recordingsService;
    }

    public void setRecording(long recordingId) {
        reset();
        // Disposing the earlier chain keeps a slower lookup for a previous recording from
        // overwriting show or logo.
        if (loadingDisposable != null && !loadingDisposable.isDisposed()) {
            loadingDisposable.dispose();
        }

        // If the logo lookup completes empty, setLogo is not called and logo stays null; errors
        // from either lookup are only logged.
        loadingDisposable = recordingsService.getRecordedShowByRecordingId(recordingId)
                .doOnSuccess(recordedShow -> {
                    this.show = recordedShow;
                    notifyPropertyChanged(BR.show);
                })
                .toObservable()
                .flatMapMaybe(recordedShow -> channelsService.getChannelLogo(recordedShow.getRecording().getChannelId()))
                .subscribe(this::setLogo, o -> Logger.e(o));
    }

    private void reset() {
        show = null;
        logo = null;

    }

    @Bindable
    public RecordedShow getShow() {
        return show;
    }

    private void setLogo(String logo) {
        this.logo = logo;
        notifyPropertyChanged(BR.logo);
    }

    @Bindable
    public String getLogo() {
        return logo;
    }
}
