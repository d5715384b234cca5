/*
 * Loads the channels eligible for replay with their initial selection, adds their logos, and
 * exposes them behind an "all channels" row. finishSetup sends the chosen names to the setup
 * service and then reloads the user, reporting success or failure to the delegate. onCreate must
 * run before the other methods because it creates the all-channels row they read.
 */
package com.cylatra.mobile.ui.timemachinesetup;

import android.content.Context;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.R;
import com.cylatra.mobile.services.ChannelsService;
import com.cylatra.mobile.services.TimeMachineSetupService;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.ui.base.StatefulViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;

public class TimeMachineSetupViewModel extends StatefulViewModel {

    interface Delegate {
        void onSetupComplete(boolean success);
    }

    private final TimeMachineSetupService timeMachineSetupService;
    private final UserService userService;
    private final ChannelsService channelsService;
    private Delegate delegate;

    /**
     * Keyed by channel name; a repeated name replaces the earlier row, and HashMap order decides
     * the row order after the first row.
     */
    private Map<String, ChannelViewModel> channelMap = new HashMap<>();
    private List<ChannelViewModel> channelViewModels = new ArrayList<>();
    private ChannelViewModel allChannelsItem;

    @Inject
    public TimeMachineSetupViewModel(
            TimeMachineSetupService timeMachineSetupService,
            UserService userService,
            ChannelsService channelsService) {

        this.timeMachineSetupService = timeMachineSetupService;
        this.userService = userService;
        this.channelsService = channelsService;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        // Starts unselected, so "all channels" is off until the user taps it.
        allChannelsItem = new ChannelViewModel(context.getString(R.string.time_machine_setup_all_channels), false);

        loadChannels();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Names load first, then logos are matched to rows by channel name. The list is only published
     * after both streams finish; if logos fail, rows are shown without them.
     */
    private void loadChannels() {
        setLoading(true);
        timeMachineSetupService.getTimeMachineChannelNames()
                .doOnNext(channel -> {
                    // The pair holds the channel name first and its initial selected state second.
                    channelMap.put(channel.first, new ChannelViewModel(channel.first, channel.second));
                })
                .ignoreElements()
                .subscribe(() -> {
                    channelsService.getChannelLogos()
                            .doOnNext(logo -> {
                                ChannelViewModel channelViewModel = channelMap.get(logo.first);
                                if (channelViewModel != null) {
                                    channelViewModel.setLogo(logo.second);
                                }
                            })
                            .ignoreElements()
                            .subscribe(() -> {
                                refreshChannels();
                            }, e -> {
                                Logger.e("Loading channel logos failed: ", e);
                                refreshChannels();
                            });
                }, e -> {
                    Logger.e("Loading time machine channels failed: ", e);
                    setLoading(false);
                });
    }

    private void refreshChannels() {
        // The all-channels row is always placed at index 0, which the activity's click handler
        // depends on.
        allChannelsItem.setAllChannelsItem(true);
        channelViewModels.clear();
        channelViewModels.add(allChannelsItem);
        channelViewModels.addAll(channelMap.values());
        setLoading(false);
        // BR._all refreshes every bound property, including getAvailableChannels.
        notifyPropertyChanged(BR._all);
    }

    public void finishSetup() {
        List<String> selectedChannels = new ArrayList<>();
        // With "all channels" on, the full available list is fetched from the service instead of
        // reading the rows. If that stream fails, nothing is sent and the delegate is told setup failed.
        if (getAllChannelsSelected()) {
            timeMachineSetupService.getAvailableChannelNames()
                    .subscribe(
                            selectedChannels::add,
                            e -> {
                                Logger.e("Couldn't add available channels", e);
                                if (delegate != null) {
                                    delegate.onSetupComplete(false);
                                }
                            },
                            () -> sendChannelList(selectedChannels));
        } else {
            // Collects the checked rows and skips the all-channels row; with nothing checked, an
            // empty list is still sent.
            for (ChannelViewModel channelViewModel : channelViewModels) {
                if(channelViewModel.isSelected() && !channelViewModel.isAllChannelsItem()) {
                    selectedChannels.add(channelViewModel.getChannelName());
                }
            }
            sendChannelList(selectedChannels);
        }
    }

    private void sendChannelList(List<String> selectedChannels) {
        // Working stays on until both the save and the user reload end; the delegate gets true
        // only when both succeed.
        setWorking(true);
        timeMachineSetupService.setTimeMachineChannels(selectedChannels)
                .subscribe(() -> {
                    userService.reloadUser()
                            .subscribe(() -> {
                                setWorking(false);
                                if (delegate != null) {
                                    delegate.onSetupComplete(true);
                                }
                            }, e -> {
                                setWorking(false);
                                Logger.e("Reloading user failed: ", e);
                                if (delegate != null) {
                                    delegate.onSetupComplete(false);
                                }
                            });
                }, e -> {
                    setWorking(false);
                    Logger.e("Time machine setup failed: ", e);
                    if (delegate != null) {
                        delegate.onSetupComplete(false);
                    }
                });
    }

    /**
     * Turning the flag on also checks every channel row. Turning it off clears only the
     * all-channels row, so rows checked earlier stay checked until toggled one by one.
     */
    public void setAllChannelsSelected(boolean allChannelsSelected) {

        if (getAllChannelsSelected() != allChannelsSelected) {
            allChannelsItem.setSelected(allChannelsSelected);
        }

        if (allChannelsSelected && channelViewModels.size() > 0) {
            for (ChannelViewModel channelViewModel : channelViewModels) {
                if (!channelViewModel.isAllChannelsItem()) {
                    channelViewModel.setSelected(true);
                }
            }
        }
    }

    /**
     * The all-channels state lives only in that row's selected flag.
     */
    private boolean getAllChannelsSelected() {
        return allChannelsItem.isSelected();
    }

    @Bindable
    public List<ChannelViewModel> getAvailableChannels() {
        return channelViewModels;
    }
}
