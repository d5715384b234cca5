/*
 * A base class for recordings screens that exposes account type, subscription name, plan flags and
 * recording-time totals as bindable properties. The constructor subscribes to the account to fill
 * accountType. Subclasses call loadActiveSubscription and loadRecordingsLength to fill the rest.
 * Each subscription callback writes a field and then notifies data binding, so the layout reads
 * the getters again. Durations are held in seconds and formatted through TimestampFormatUtils.
 */
package com.cylatra.mobile.ui.recordings;

import androidx.databinding.Bindable;

import com.cylatra.mobile.BR;
import com.cylatra.mobile.models.user.Profile;
import com.cylatra.mobile.services.RecordingsService;
import com.cylatra.mobile.services.UserService;
import com.cylatra.mobile.ui.base.StatefulViewModel;
import com.cylatra.mobile.util.TimestampFormatUtils;

import net.zenvevik.core.util.Logger;

public abstract class BaseRecordingsViewModel
        extends StatefulViewModel
        implements RecordingsService.Listener {

    private final UserService userService;
    protected final RecordingsService recordingsService;

    private int accountType;
    private String activeSubscriptionName;
    private long recordingTimeSeconds;
    private long plannedRecordingsTimeSeconds;
    private long completedRecordingsTimeSeconds;
    /**
     * Starts true and is cleared only when both the SmartTV module and the FamilySharing feature
     * are active. Nothing in this class sets it back to true.
     */
    private boolean planUpgradeAvailable = true;
    /**
     * Becomes true only when the SmartTV module is inactive. Nothing in this class resets it to
     * false.
     */
    private boolean freeUser;


    public BaseRecordingsViewModel(RecordingsService recordingsService, UserService userService) {
        this.recordingsService = recordingsService;
        this.userService = userService;
        // The lookup starts during construction, so getAccountType() returns 0 until the first
        // account arrives.
        userService.getAccount()
                .subscribe(account -> {
                    accountType = account.getType();
                    notifyPropertyChanged(BR.accountType);
                }, error -> Logger.e(error));
    }

    protected void loadActiveSubscription() {
        userService.getAccount().subscribe(account -> {
            Profile profile = account.getProfileWrapper().getProfile();
            activeSubscriptionName = profile.getProductDetails().getProductName();
            notifyPropertyChanged(BR.activeSubscriptionName);

            // An account with SmartTV but without FamilySharing leaves planUpgradeAvailable true
            // and freeUser false. Both properties are notified whichever branch ran.
            if (profile.isModuleActive("SmartTV")) {
                if (profile.isFeatureActive("FamilySharing")) {
                    planUpgradeAvailable = false;
                }
            } else {
                freeUser = true;
            }

            notifyPropertyChanged(BR.planUpgradeAvailable);
            notifyPropertyChanged(BR.freeUser);

        }, error -> Logger.e(error));
    }

    protected void loadRecordingsLength() {
        // Three independent streams that can complete in any order. Each one notifies BR._all so that
        // every getter is re-read, and derived totals may briefly mix new and old values.
        recordingsService.getPlannedRecordingsTimeSeconds().subscribe(seconds -> {
            plannedRecordingsTimeSeconds = seconds;
            notifyPropertyChanged(BR._all);
        });
        recordingsService.getCompletedRecordingsTimeSeconds().subscribe(seconds -> {
            completedRecordingsTimeSeconds = seconds;
            notifyPropertyChanged(BR._all);
        });
        recordingsService.getRecordingTimeSeconds().subscribe(seconds -> {
            recordingTimeSeconds = seconds;
            notifyPropertyChanged(BR._all);
        });
    }

    @Bindable
    public String getActiveSubscriptionName() {
        return activeSubscriptionName;
    }

    @Bindable
    public String getRecordingTimeString() {
        return TimestampFormatUtils.getHoursDurationString(recordingTimeSeconds);
    }

    @Bindable
    public String getPlannedRecordingTimeString() {
        return TimestampFormatUtils.getHoursDurationString(plannedRecordingsTimeSeconds);
    }

    @Bindable
    public String getCompletedRecordingTimeString() {
        return TimestampFormatUtils.getHoursDurationString(completedRecordingsTimeSeconds);
    }

    @Bindable
    public String getAvailableRecordingTimeString() {
        // Example: 36000 s total, 7200 s planned and 10800 s completed give 18000 s available. The
        // result goes negative if planned plus completed exceeds the total, and it reaches the
        // formatter that way.
        long availableSeconds = recordingTimeSeconds - plannedRecordingsTimeSeconds - completedRecordingsTimeSeconds;
        return TimestampFormatUtils.getHoursDurationString(availableSeconds);
    }

    @Bindable
    public long getPlannedRecordingTimeSeconds() {
        return plannedRecordingsTimeSeconds;
    }

    @Bindable
    public long getCompletedRecordingTimeSeconds() {
        return completedRecordingsTimeSeconds;
    }

    @Bindable
    public long getAvailableRecordingTimeSeconds() {
        // This repeats the subtraction in getAvailableRecordingTimeString, so a change to one
        // belongs in the other.
        return recordingTimeSeconds - plannedRecordingsTimeSeconds - completedRecordingsTimeSeconds;
    }

    @Bindable
    public boolean isPlanUpgradeAvailable() {
        return planUpgradeAvailable;
    }

    @Bindable
    public boolean isFreeUser() {
        return freeUser;
    }

    @Bindable
    public int getAccountType() {
        return accountType;
    }

}
