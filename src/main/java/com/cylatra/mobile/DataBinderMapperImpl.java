package com.cylatra.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layouts and variable ids for this module. Its layout tables are empty, so it never creates
 * a binding itself; the mappers from collectDependencies do that work.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and this table is empty, so the value is
        // always 0 and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Returns null for a null or empty array or an unmapped layout. It throws only for a
        // mapped layout whose first view has no tag.
        if (view == null || view.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // Returns 0 for a null tag or an unknown tag. With an empty map this is every tag.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int id) {
        return InnerBrLookup.sKeys.get(id);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new net.zenvevik.autobind.adapters.DataBinderMapperImpl());
        result.add(new net.zenvevik.fuse.conductor.DataBinderMapperImpl());
        result.add(new net.zenvevik.fuse.databinding.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(143);
            sKeys = sparseArray;
            sKeys.put(0, "_all");
            sKeys.put(1, "accountType");
            sKeys.put(2, "activeSubscriptionExpiryDate");
            sKeys.put(3, "activeSubscriptionName");
            sKeys.put(4, "adLoadingError");
            sKeys.put(5, "adOptions");
            sKeys.put(6, "audioMuted");
            sKeys.put(7, "availableChannels");
            sKeys.put(8, "availableRecordingTimeSeconds");
            sKeys.put(9, "availableRecordingTimeString");
            sKeys.put(10, "backgroundColor");
            sKeys.put(11, "backgroundImage");
            sKeys.put(12, "brandingDayAvailable");
            sKeys.put(13, "brandingDayBackgroundColor");
            sKeys.put(14, "brandingDayBackgroundUrl");
            sKeys.put(15, "brandingDayVisible");
            sKeys.put(16, "brandingVisible");
            sKeys.put(17, "castActive");
            sKeys.put(18, "category");
            sKeys.put(19, "categoryNames");
            sKeys.put(20, "channel");
            sKeys.put(22, "channelItemLayoutSelector");
            sKeys.put(23, "channelLogo");
            sKeys.put(24, "channelLogoUrl");
            sKeys.put(25, "channelName");
            sKeys.put(26, "channelSwitchViewModel");
            sKeys.put(27, "channels");
            sKeys.put(28, "channelsWithAds");
            sKeys.put(29, "completedRecordingTimeSeconds");
            sKeys.put(30, "completedRecordingTimeString");
            sKeys.put(31, "currentChannelLogo");
            sKeys.put(32, "days");
            sKeys.put(33, "debugVisible");
            sKeys.put(34, "delegate");
            sKeys.put(35, "description");
            sKeys.put(36, "details");
            sKeys.put(37, "downloadProgress");
            sKeys.put(38, "downloadStatus");
            sKeys.put(39, "editModeActive");
            sKeys.put(40, "email");
            sKeys.put(41, "error");
            sKeys.put(42, "favorite");
            sKeys.put(43, "freeUser");
            sKeys.put(44, "gameVisible");
            sKeys.put(45, "groups");
            sKeys.put(46, "hdStream");
            sKeys.put(47, "host");
            sKeys.put(48, "imageUrl");
            sKeys.put(49, "infoButtonVisible");
            sKeys.put(50, "infoText");
            sKeys.put(51, "isBigRecordButtonProcessing");
            sKeys.put(52, "isLastPlayable");
            sKeys.put(53, "isListEmpty");
            sKeys.put(54, "isLocked");
            sKeys.put(55, "isPlanned");
            sKeys.put(56, "isRecordBig");
            sKeys.put(57, "isRecordButtonProcessing");
            sKeys.put(58, "isRecordGreen");
            sKeys.put(59, "isRecorded");
            sKeys.put(60, "isSoon");
            sKeys.put(61, "item");
            sKeys.put(62, "items");
            sKeys.put(63, "liked");
            sKeys.put(64, "livePlayback");
            sKeys.put(65, "loading");
            sKeys.put(66, "logo");
            sKeys.put(67, "mainRouterBackstackEmpty");
            sKeys.put(68, "minSeekTimestamp");
            sKeys.put(69, "nextChannel");
            sKeys.put(70, "nextChannelLogo");
            sKeys.put(71, "nextEnabled");
            sKeys.put(72, "nextStartTime");
            sKeys.put(73, "nextTitle");
            sKeys.put(74, "nowRecommended");
            sKeys.put(75, "nowStartTime");
            sKeys.put(76, "nowTitle");
            sKeys.put(77, "offlineMode");
            sKeys.put(78, "onClick");
            sKeys.put(79, "onStartClick");
            sKeys.put(80, "onSubscriptionInfoClick");
            sKeys.put(81, "originalAudioStream");
            sKeys.put(82, "originalAudioSupported");
            sKeys.put(83, "overlayImageData");
            sKeys.put(84, "payingUser");
            sKeys.put(85, "planUpgradeAvailable");
            sKeys.put(86, "planned");
            sKeys.put(87, "plannedRecordingTimeSeconds");
            sKeys.put(88, "plannedRecordingTimeString");
            sKeys.put(89, "playablePast");
            sKeys.put(90, "playbackActive");
            sKeys.put(91, "playbackInfo");
            sKeys.put(92, "playbackTimestamp");
            sKeys.put(93, "playing");
            sKeys.put(94, "popularity");
            sKeys.put(95, "position");
            sKeys.put(96, "premium");
            sKeys.put(97, "premiumUser");
            sKeys.put(98, "prevChannel");
            sKeys.put(99, "prevChannelLogo");
            sKeys.put(100, "previousEnabled");
            sKeys.put(101, "recommendation");
            sKeys.put(102, "recommendationsBannerVisible");
            sKeys.put(103, "recordable");
            sKeys.put(104, "recorded");
            sKeys.put(105, "recordingPlanned");
            sKeys.put(106, "recordingTimeString");
            sKeys.put(107, "registeredUser");
            sKeys.put(108, "seekEnabled");
            sKeys.put(109, "seekToEnabled");
            sKeys.put(110, "selected");
            sKeys.put(111, "selectedItemId");
            sKeys.put(112, "show");
            sKeys.put(113, "showItemLayoutSelector");
            sKeys.put(114, "shows");
            sKeys.put(115, "skipButtonText");
            sKeys.put(116, "storageInfo");
            sKeys.put(117, "stream");
            sKeys.put(118, "subtitle");
            sKeys.put(119, "switchToNextActive");
            sKeys.put(120, "switchToPrevActive");
            sKeys.put(121, "teleRecommendation");
            sKeys.put(122, "termsText");
            sKeys.put(123, "timeUntilEnableSkip");
            sKeys.put(124, "title");
            sKeys.put(125, "updateDescription");
            sKeys.put(126, "updateMandatory");
            sKeys.put(127, "updateTitle");
            sKeys.put(128, "userId");
            sKeys.put(129, "validConfiguration");
            sKeys.put(130, "version");
            sKeys.put(131, "videoDuration");
            sKeys.put(132, "viewModel");
            sKeys.put(133, "vod");
            sKeys.put(134, "watchCarePoints");
            sKeys.put(135, "watchCarePointsVisible");
            sKeys.put(136, "watchCareVisible");
            sKeys.put(137, "welcomeAd");
            sKeys.put(138, "welcomeAdEnabled");
            sKeys.put(139, "welcomeAdInitiallyEnabled");
            sKeys.put(140, "welcomeAdsEnabled");
            sKeys.put(141, "wifiOnly");
            sKeys.put(142, "working");
            sKeys.put(143, "selectedChannel");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        private InnerLayoutIdLookup() {
        }

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(0);
            sKeys = hashMap;
        }
    }
}
