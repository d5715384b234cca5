/*
 * Answers data-binding requests for this module's 74 layouts, and gives names for its binding
 * variable ids. A request by layout resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP,
 * which turns the resource id into a dense local id from 1 to 74. The switch in getDataBinder then
 * checks the root view's tag against that layout's tag string and builds the matching binding
 * class. getLayoutId works the other way, from a tag string back to a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All three tables are static,
 * filled once in static initializers and only read by this class afterward, so adding or renaming
 * a layout means changing the constant list, both layout tables and the switch together.
 */
package com.cylatra.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.databinding.ActivityAuthBindingImpl;
import com.cylatra.mobile.databinding.ActivityCompleteProfileBindingImpl;
import com.cylatra.mobile.databinding.ActivityInitAdBindingImpl;
import com.cylatra.mobile.databinding.ActivityInitBindingImpl;
import com.cylatra.mobile.databinding.ActivityMainBindingImpl;
import com.cylatra.mobile.databinding.ActivityOfflineModeBindingImpl;
import com.cylatra.mobile.databinding.ActivityPlayRecordingBindingImpl;
import com.cylatra.mobile.databinding.ActivityTimeMachineSetupBindingImpl;
import com.cylatra.mobile.databinding.ActivityUpdateBindingImpl;
import com.cylatra.mobile.databinding.ControllerBillingPeriodBindingImpl;
import com.cylatra.mobile.databinding.ControllerCloudPauseBindingImpl;
import com.cylatra.mobile.databinding.ControllerFavoritesBindingImpl;
import com.cylatra.mobile.databinding.ControllerFirstExperienceBindingImpl;
import com.cylatra.mobile.databinding.ControllerGameBindingImpl;
import com.cylatra.mobile.databinding.ControllerLiveGuideBindingImpl;
import com.cylatra.mobile.databinding.ControllerLoginBindingImpl;
import com.cylatra.mobile.databinding.ControllerPasswordResetBindingImpl;
import com.cylatra.mobile.databinding.ControllerPostRegisterBindingImpl;
import com.cylatra.mobile.databinding.ControllerRecommendations2BindingImpl;
import com.cylatra.mobile.databinding.ControllerRecommendationsBindingImpl;
import com.cylatra.mobile.databinding.ControllerRecordingDetailsBindingImpl;
import com.cylatra.mobile.databinding.ControllerRecordingsCompletedBindingImpl;
import com.cylatra.mobile.databinding.ControllerRecordingsDownloadedBindingImpl;
import com.cylatra.mobile.databinding.ControllerRecordingsPlannedBindingImpl;
import com.cylatra.mobile.databinding.ControllerRegisterBindingImpl;
import com.cylatra.mobile.databinding.ControllerSettingsBindingImpl;
import com.cylatra.mobile.databinding.ControllerShowDetailsBindingImpl;
import com.cylatra.mobile.databinding.ControllerSpecialChannelsBindingImpl;
import com.cylatra.mobile.databinding.ControllerSpecialShowsBindingImpl;
import com.cylatra.mobile.databinding.ControllerSpecialsBindingImpl;
import com.cylatra.mobile.databinding.ControllerSubscriptionBindingImpl;
import com.cylatra.mobile.databinding.ControllerSupportBindingImpl;
import com.cylatra.mobile.databinding.ControllerTimeMachineBindingImpl;
import com.cylatra.mobile.databinding.ControllerTimeMachineVodBindingImpl;
import com.cylatra.mobile.databinding.ControllerVideoAdsBindingImpl;
import com.cylatra.mobile.databinding.ControllerWatchCareBindingImpl;
import com.cylatra.mobile.databinding.ControllerWebViewBindingImpl;
import com.cylatra.mobile.databinding.FloatingPlayerBindingImpl;
import com.cylatra.mobile.databinding.FragmentChannelListBindingImpl;
import com.cylatra.mobile.databinding.FragmentMenuBindingImpl;
import com.cylatra.mobile.databinding.FragmentNewUserBindingImpl;
import com.cylatra.mobile.databinding.FragmentPlayerBindingImpl;
import com.cylatra.mobile.databinding.FragmentPlayerControlsBindingImpl;
import com.cylatra.mobile.databinding.FragmentPlayerControlsRecordingBindingImpl;
import com.cylatra.mobile.databinding.FragmentPlayerControlsVodBindingImpl;
import com.cylatra.mobile.databinding.FragmentSeekbarBindingImpl;
import com.cylatra.mobile.databinding.FragmentSeekbarRecordingBindingImpl;
import com.cylatra.mobile.databinding.FragmentSeekbarVodBindingImpl;
import com.cylatra.mobile.databinding.ItemChannelFilterEntryBindingImpl;
import com.cylatra.mobile.databinding.ItemChannelListBannerAdBindingImpl;
import com.cylatra.mobile.databinding.ItemChannelListEntryBindingImpl;
import com.cylatra.mobile.databinding.ItemChannelSortEntryBindingImpl;
import com.cylatra.mobile.databinding.ItemDaySelectionEntryBindingImpl;
import com.cylatra.mobile.databinding.ItemLiveGuideChannelBindingImpl;
import com.cylatra.mobile.databinding.ItemRecommendationsBindingImpl;
import com.cylatra.mobile.databinding.ItemRecommendationsRowBindingImpl;
import com.cylatra.mobile.databinding.ItemShowAllBindingImpl;
import com.cylatra.mobile.databinding.ItemShowListEntryFavoritesBindingImpl;
import com.cylatra.mobile.databinding.ItemShowListEntryRecommendationsBindingImpl;
import com.cylatra.mobile.databinding.ItemShowListEntryRecordingsCompletedBindingImpl;
import com.cylatra.mobile.databinding.ItemShowListEntryRecordingsDownloadedBindingImpl;
import com.cylatra.mobile.databinding.ItemShowListEntryRecordingsPlannedBindingImpl;
import com.cylatra.mobile.databinding.ItemSpecialRowBindingImpl;
import com.cylatra.mobile.databinding.ItemSpecialShowBindingImpl;
import com.cylatra.mobile.databinding.ItemSpecialsBindingImpl;
import com.cylatra.mobile.databinding.ItemSubscriptionBackBindingImpl;
import com.cylatra.mobile.databinding.ItemSubscriptionBindingImpl;
import com.cylatra.mobile.databinding.ItemSubscriptionFrontBindingImpl;
import com.cylatra.mobile.databinding.ItemTimeMachineBannerBindingImpl;
import com.cylatra.mobile.databinding.ItemTimeMachineDayEntryBindingImpl;
import com.cylatra.mobile.databinding.ItemTimeMachineEntryBindingImpl;
import com.cylatra.mobile.databinding.ItemTimeMachineVodEntryBindingImpl;
import com.cylatra.mobile.databinding.ItemTmSetupEntryBindingImpl;
import com.cylatra.mobile.databinding.PopupMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes and its variable ids to names. Layouts of
 * the libraries are left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout ids run densely from 1 to 74 and serve only as switch keys. 0 is never used,
     * because SparseIntArray.get answers 0 for an absent key and getDataBinder treats any value of
     * 0 or below as a layout this module does not own. A new id must be positive and must differ
     * from every other one, since two equal case labels in the switch would not compile.
     */
    private static final int LAYOUT_ACTIVITYAUTH = 1;
    private static final int LAYOUT_ACTIVITYCOMPLETEPROFILE = 2;
    private static final int LAYOUT_ACTIVITYINIT = 3;
    private static final int LAYOUT_ACTIVITYINITAD = 4;
    private static final int LAYOUT_ACTIVITYMAIN = 5;
    private static final int LAYOUT_ACTIVITYOFFLINEMODE = 6;
    private static final int LAYOUT_ACTIVITYPLAYRECORDING = 7;
    private static final int LAYOUT_ACTIVITYTIMEMACHINESETUP = 8;
    private static final int LAYOUT_ACTIVITYUPDATE = 9;
    /**
     * The controller_ layouts take ids 10 to 37, in the same order as their put calls in the
     * static block and their cases in the switch.
     */
    private static final int LAYOUT_CONTROLLERBILLINGPERIOD = 10;
    private static final int LAYOUT_CONTROLLERCLOUDPAUSE = 11;
    private static final int LAYOUT_CONTROLLERFAVORITES = 12;
    private static final int LAYOUT_CONTROLLERFIRSTEXPERIENCE = 13;
    private static final int LAYOUT_CONTROLLERGAME = 14;
    private static final int LAYOUT_CONTROLLERLIVEGUIDE = 15;
    private static final int LAYOUT_CONTROLLERLOGIN = 16;
    private static final int LAYOUT_CONTROLLERPASSWORDRESET = 17;
    private static final int LAYOUT_CONTROLLERPOSTREGISTER = 18;
    private static final int LAYOUT_CONTROLLERRECOMMENDATIONS = 19;
    private static final int LAYOUT_CONTROLLERRECOMMENDATIONS2 = 20;
    private static final int LAYOUT_CONTROLLERRECORDINGDETAILS = 21;
    private static final int LAYOUT_CONTROLLERRECORDINGSCOMPLETED = 22;
    private static final int LAYOUT_CONTROLLERRECORDINGSDOWNLOADED = 23;
    private static final int LAYOUT_CONTROLLERRECORDINGSPLANNED = 24;
    private static final int LAYOUT_CONTROLLERREGISTER = 25;
    private static final int LAYOUT_CONTROLLERSETTINGS = 26;
    private static final int LAYOUT_CONTROLLERSHOWDETAILS = 27;
    private static final int LAYOUT_CONTROLLERSPECIALCHANNELS = 28;
    private static final int LAYOUT_CONTROLLERSPECIALSHOWS = 29;
    private static final int LAYOUT_CONTROLLERSPECIALS = 30;
    private static final int LAYOUT_CONTROLLERSUBSCRIPTION = 31;
    private static final int LAYOUT_CONTROLLERSUPPORT = 32;
    private static final int LAYOUT_CONTROLLERTIMEMACHINE = 33;
    private static final int LAYOUT_CONTROLLERTIMEMACHINEVOD = 34;
    private static final int LAYOUT_CONTROLLERVIDEOADS = 35;
    private static final int LAYOUT_CONTROLLERWATCHCARE = 36;
    private static final int LAYOUT_CONTROLLERWEBVIEW = 37;
    /**
     * floating_player stands alone at 38, between the controller_ group and the fragment_ group
     * that starts at 39.
     */
    private static final int LAYOUT_FLOATINGPLAYER = 38;
    /**
     * The fragment_ layouts take 39 to 48. The player controls and the seekbar each come in three
     * forms: plain, recording and vod. The controls use 43 to 45 and the seekbar uses 46 to 48.
     */
    private static final int LAYOUT_FRAGMENTCHANNELLIST = 39;
    private static final int LAYOUT_FRAGMENTMENU = 40;
    private static final int LAYOUT_FRAGMENTNEWUSER = 41;
    private static final int LAYOUT_FRAGMENTPLAYER = 42;
    private static final int LAYOUT_FRAGMENTPLAYERCONTROLS = 43;
    private static final int LAYOUT_FRAGMENTPLAYERCONTROLSRECORDING = 44;
    private static final int LAYOUT_FRAGMENTPLAYERCONTROLSVOD = 45;
    private static final int LAYOUT_FRAGMENTSEEKBAR = 46;
    private static final int LAYOUT_FRAGMENTSEEKBARRECORDING = 47;
    private static final int LAYOUT_FRAGMENTSEEKBARVOD = 48;
    /**
     * The item_ layouts take 49 to 73, the largest group; the five show list entry layouts sit
     * together at 58 to 62.
     */
    private static final int LAYOUT_ITEMCHANNELFILTERENTRY = 49;
    private static final int LAYOUT_ITEMCHANNELLISTBANNERAD = 50;
    private static final int LAYOUT_ITEMCHANNELLISTENTRY = 51;
    private static final int LAYOUT_ITEMCHANNELSORTENTRY = 52;
    private static final int LAYOUT_ITEMDAYSELECTIONENTRY = 53;
    private static final int LAYOUT_ITEMLIVEGUIDECHANNEL = 54;
    private static final int LAYOUT_ITEMRECOMMENDATIONS = 55;
    private static final int LAYOUT_ITEMRECOMMENDATIONSROW = 56;
    private static final int LAYOUT_ITEMSHOWALL = 57;
    private static final int LAYOUT_ITEMSHOWLISTENTRYFAVORITES = 58;
    private static final int LAYOUT_ITEMSHOWLISTENTRYRECOMMENDATIONS = 59;
    private static final int LAYOUT_ITEMSHOWLISTENTRYRECORDINGSCOMPLETED = 60;
    private static final int LAYOUT_ITEMSHOWLISTENTRYRECORDINGSDOWNLOADED = 61;
    private static final int LAYOUT_ITEMSHOWLISTENTRYRECORDINGSPLANNED = 62;
    private static final int LAYOUT_ITEMSPECIALROW = 63;
    private static final int LAYOUT_ITEMSPECIALSHOW = 64;
    private static final int LAYOUT_ITEMSPECIALS = 65;
    private static final int LAYOUT_ITEMSUBSCRIPTION = 66;
    private static final int LAYOUT_ITEMSUBSCRIPTIONBACK = 67;
    private static final int LAYOUT_ITEMSUBSCRIPTIONFRONT = 68;
    private static final int LAYOUT_ITEMTIMEMACHINEBANNER = 69;
    private static final int LAYOUT_ITEMTIMEMACHINEDAYENTRY = 70;
    private static final int LAYOUT_ITEMTIMEMACHINEENTRY = 71;
    private static final int LAYOUT_ITEMTIMEMACHINEVODENTRY = 72;
    private static final int LAYOUT_ITEMTMSETUPENTRY = 73;
    /**
     * 74 is both the highest local id and the layout count, which is why 74 is the initial
     * capacity of INTERNAL_LAYOUT_ID_LOOKUP and of InnerLayoutIdLookup's HashMap.
     */
    private static final int LAYOUT_POPUPMENU = 74;

    /**
     * Keys are R.layout resource ids and values are the local ids above. The initial capacity of
     * 74 equals the number of put calls, so the backing arrays are sized once. Entries are written
     * only in the static block below, and both getDataBinder overloads only read them.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

    static {
        // Each put pairs one layout resource with its local id. The same layout must also appear
        // in the switch and, under its tag string, in InnerLayoutIdLookup; otherwise getDataBinder
        // and getLayoutId disagree about which layouts this module owns. SparseIntArray keeps its
        // keys sorted for binary search, so the order of these puts does not affect lookups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_profile, LAYOUT_ACTIVITYCOMPLETEPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_init, LAYOUT_ACTIVITYINIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_init_ad, LAYOUT_ACTIVITYINITAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_mode, LAYOUT_ACTIVITYOFFLINEMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_recording, LAYOUT_ACTIVITYPLAYRECORDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_machine_setup, LAYOUT_ACTIVITYTIMEMACHINESETUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_billing_period, LAYOUT_CONTROLLERBILLINGPERIOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_cloud_pause, LAYOUT_CONTROLLERCLOUDPAUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_favorites, LAYOUT_CONTROLLERFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_first_experience, LAYOUT_CONTROLLERFIRSTEXPERIENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_game, LAYOUT_CONTROLLERGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_live_guide, LAYOUT_CONTROLLERLIVEGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_login, LAYOUT_CONTROLLERLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_password_reset, LAYOUT_CONTROLLERPASSWORDRESET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_post_register, LAYOUT_CONTROLLERPOSTREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_recommendations, LAYOUT_CONTROLLERRECOMMENDATIONS);
        // controller_recommendations_2 maps to 20, one above controller_recommendations at 19. The
        // resource name keeps the underscore before the 2 that the constant name
        // LAYOUT_CONTROLLERRECOMMENDATIONS2 drops, and the tag string in its case keeps it too.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_recommendations_2, LAYOUT_CONTROLLERRECOMMENDATIONS2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_recording_details, LAYOUT_CONTROLLERRECORDINGDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_recordings_completed, LAYOUT_CONTROLLERRECORDINGSCOMPLETED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_recordings_downloaded, LAYOUT_CONTROLLERRECORDINGSDOWNLOADED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_recordings_planned, LAYOUT_CONTROLLERRECORDINGSPLANNED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_register, LAYOUT_CONTROLLERREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_settings, LAYOUT_CONTROLLERSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_show_details, LAYOUT_CONTROLLERSHOWDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_special_channels, LAYOUT_CONTROLLERSPECIALCHANNELS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_special_shows, LAYOUT_CONTROLLERSPECIALSHOWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_specials, LAYOUT_CONTROLLERSPECIALS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_subscription, LAYOUT_CONTROLLERSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_support, LAYOUT_CONTROLLERSUPPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_time_machine, LAYOUT_CONTROLLERTIMEMACHINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_time_machine_vod, LAYOUT_CONTROLLERTIMEMACHINEVOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_video_ads, LAYOUT_CONTROLLERVIDEOADS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_watch_care, LAYOUT_CONTROLLERWATCHCARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_web_view, LAYOUT_CONTROLLERWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_player, LAYOUT_FLOATINGPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_list, LAYOUT_FRAGMENTCHANNELLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_user, LAYOUT_FRAGMENTNEWUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_controls, LAYOUT_FRAGMENTPLAYERCONTROLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_controls_recording, LAYOUT_FRAGMENTPLAYERCONTROLSRECORDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_controls_vod, LAYOUT_FRAGMENTPLAYERCONTROLSVOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seekbar, LAYOUT_FRAGMENTSEEKBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seekbar_recording, LAYOUT_FRAGMENTSEEKBARRECORDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seekbar_vod, LAYOUT_FRAGMENTSEEKBARVOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_filter_entry, LAYOUT_ITEMCHANNELFILTERENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_list_banner_ad, LAYOUT_ITEMCHANNELLISTBANNERAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_list_entry, LAYOUT_ITEMCHANNELLISTENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_sort_entry, LAYOUT_ITEMCHANNELSORTENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_day_selection_entry, LAYOUT_ITEMDAYSELECTIONENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_guide_channel, LAYOUT_ITEMLIVEGUIDECHANNEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommendations, LAYOUT_ITEMRECOMMENDATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommendations_row, LAYOUT_ITEMRECOMMENDATIONSROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_all, LAYOUT_ITEMSHOWALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_list_entry_favorites, LAYOUT_ITEMSHOWLISTENTRYFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_list_entry_recommendations, LAYOUT_ITEMSHOWLISTENTRYRECOMMENDATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_list_entry_recordings_completed, LAYOUT_ITEMSHOWLISTENTRYRECORDINGSCOMPLETED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_list_entry_recordings_downloaded, LAYOUT_ITEMSHOWLISTENTRYRECORDINGSDOWNLOADED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_list_entry_recordings_planned, LAYOUT_ITEMSHOWLISTENTRYRECORDINGSPLANNED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_row, LAYOUT_ITEMSPECIALROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_show, LAYOUT_ITEMSPECIALSHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_specials, LAYOUT_ITEMSPECIALS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription, LAYOUT_ITEMSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_back, LAYOUT_ITEMSUBSCRIPTIONBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_front, LAYOUT_ITEMSUBSCRIPTIONFRONT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_machine_banner, LAYOUT_ITEMTIMEMACHINEBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_machine_day_entry, LAYOUT_ITEMTIMEMACHINEDAYENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_machine_entry, LAYOUT_ITEMTIMEMACHINEENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_machine_vod_entry, LAYOUT_ITEMTIMEMACHINEVODENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tm_setup_entry, LAYOUT_ITEMTMSETUPENTRY);
        // Last of the 74 puts. If a later put repeated a resource id, SparseIntArray would
        // silently replace the earlier value, and the displaced local id would no longer be
        // reachable from any resource.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_menu, LAYOUT_POPUPMENU);
    }

    /**
     * Builds the binding for a single-root layout of this module. The resource id becomes a local
     * id, the root view must carry a tag, and that tag must be exactly the layout's name with
     * layout/ in front and _0 after. The method returns null for layouts the table lacks, throws
     * RuntimeException for an untagged view and throws IllegalArgumentException for a wrong tag.
     * Example: R.layout.activity_main looks up to 5, case LAYOUT_ACTIVITYMAIN compares the tag
     * with "layout/activity_main_0", and on a match a new ActivityMainBindingImpl is built from
     * component and view.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key: a layout of another module, left to its
        // mapper.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The table holds only 1 to 74, so in practice this test catches the 0 returned for an
        // unknown id. Returning before the tag is read means a foreign layout's view is never
        // checked or rejected here.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // View.getTag() is the untyped tag, not a keyed one. It is read once and reused by
        // whichever case matches, both for the comparison and for the error message.
        final Object tag = view.getTag();
        // An untagged root is an error only for a layout this module owns. A layout outside the
        // table already returned null above, whatever its tag.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts exactly one tag string. equals is called on the string literal, so a
        // tag of another type, such as an Integer, compares unequal and leads to the
        // IllegalArgumentException. The message then shows that tag through its toString.
        switch (localizedLayoutId) {
            // activity_ layouts use ids 1 to 9. Trace for 1: the static block maps
            // R.layout.activity_auth to 1, this case runs, and only a tag of
            // "layout/activity_auth_0" produces an ActivityAuthBindingImpl.
            case LAYOUT_ACTIVITYAUTH: {
                if ("layout/activity_auth_0".equals(tag)) {
                    return new ActivityAuthBindingImpl(component, view);
                }
                // The message names the expected layout and repeats the received tag. For example,
                // a view tagged "layout/activity_main_0" that arrives here with the activity_auth
                // resource id produces "The tag for activity_auth is invalid. Received:
                // layout/activity_main_0". A tag is never passed on to the case of the layout it
                // names, because the case is chosen by the resource id alone.
                throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCOMPLETEPROFILE: {
                if ("layout/activity_complete_profile_0".equals(tag)) {
                    return new ActivityCompleteProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_complete_profile is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYINIT: {
                if ("layout/activity_init_0".equals(tag)) {
                    return new ActivityInitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_init is invalid. Received: " + tag);
            }
            // activity_init_ad has its own id, 4, next to activity_init at 3. The comparison is
            // full-string equality, so "layout/activity_init_0" is rejected here and
            // "layout/activity_init_ad_0" is rejected in case 3, even though one name begins with
            // the other.
            case LAYOUT_ACTIVITYINITAD: {
                if ("layout/activity_init_ad_0".equals(tag)) {
                    return new ActivityInitAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_init_ad is invalid. Received: " + tag);
            }
            // Local id 5. The binding class comes from the case label alone; the tag check only
            // confirms that the view was inflated with the expected tag.
            case LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYOFFLINEMODE: {
                if ("layout/activity_offline_mode_0".equals(tag)) {
                    return new ActivityOfflineModeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_offline_mode is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPLAYRECORDING: {
                if ("layout/activity_play_recording_0".equals(tag)) {
                    return new ActivityPlayRecordingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_play_recording is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYTIMEMACHINESETUP: {
                if ("layout/activity_time_machine_setup_0".equals(tag)) {
                    return new ActivityTimeMachineSetupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_time_machine_setup is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYUPDATE: {
                if ("layout/activity_update_0".equals(tag)) {
                    return new ActivityUpdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
            }
            // First of the controller_ cases, ids 10 to 37. They follow the same pattern: one
            // literal tag, one binding class, and an exception naming the controller layout on
            // mismatch.
            case LAYOUT_CONTROLLERBILLINGPERIOD: {
                if ("layout/controller_billing_period_0".equals(tag)) {
                    return new ControllerBillingPeriodBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_billing_period is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERCLOUDPAUSE: {
                if ("layout/controller_cloud_pause_0".equals(tag)) {
                    return new ControllerCloudPauseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_cloud_pause is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERFAVORITES: {
                if ("layout/controller_favorites_0".equals(tag)) {
                    return new ControllerFavoritesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_favorites is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERFIRSTEXPERIENCE: {
                if ("layout/controller_first_experience_0".equals(tag)) {
                    return new ControllerFirstExperienceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_first_experience is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERGAME: {
                if ("layout/controller_game_0".equals(tag)) {
                    return new ControllerGameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_game is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERLIVEGUIDE: {
                if ("layout/controller_live_guide_0".equals(tag)) {
                    return new ControllerLiveGuideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_live_guide is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERLOGIN: {
                if ("layout/controller_login_0".equals(tag)) {
                    return new ControllerLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_login is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERPASSWORDRESET: {
                if ("layout/controller_password_reset_0".equals(tag)) {
                    return new ControllerPasswordResetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_password_reset is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERPOSTREGISTER: {
                if ("layout/controller_post_register_0".equals(tag)) {
                    return new ControllerPostRegisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_post_register is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERRECOMMENDATIONS: {
                if ("layout/controller_recommendations_0".equals(tag)) {
                    return new ControllerRecommendationsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_recommendations is invalid. Received: " + tag);
            }
            // Case 20 expects "layout/controller_recommendations_2_0": the layout's own _2
            // followed by the _0 suffix. A view tagged "layout/controller_recommendations_0"
            // reaching this case therefore throws rather than being bound as id 19.
            case LAYOUT_CONTROLLERRECOMMENDATIONS2: {
                if ("layout/controller_recommendations_2_0".equals(tag)) {
                    return new ControllerRecommendations2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_recommendations_2 is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERRECORDINGDETAILS: {
                if ("layout/controller_recording_details_0".equals(tag)) {
                    return new ControllerRecordingDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_recording_details is invalid. Received: " + tag);
            }
            // The three recordings controllers at 22, 23 and 24 each have their own binding class.
            // A completed-recordings view passed with the downloaded or planned resource id fails
            // the tag check and throws.
            case LAYOUT_CONTROLLERRECORDINGSCOMPLETED: {
                if ("layout/controller_recordings_completed_0".equals(tag)) {
                    return new ControllerRecordingsCompletedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_recordings_completed is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERRECORDINGSDOWNLOADED: {
                if ("layout/controller_recordings_downloaded_0".equals(tag)) {
                    return new ControllerRecordingsDownloadedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_recordings_downloaded is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERRECORDINGSPLANNED: {
                if ("layout/controller_recordings_planned_0".equals(tag)) {
                    return new ControllerRecordingsPlannedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_recordings_planned is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERREGISTER: {
                if ("layout/controller_register_0".equals(tag)) {
                    return new ControllerRegisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_register is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERSETTINGS: {
                if ("layout/controller_settings_0".equals(tag)) {
                    return new ControllerSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_settings is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERSHOWDETAILS: {
                if ("layout/controller_show_details_0".equals(tag)) {
                    return new ControllerShowDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_show_details is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERSPECIALCHANNELS: {
                if ("layout/controller_special_channels_0".equals(tag)) {
                    return new ControllerSpecialChannelsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_special_channels is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERSPECIALSHOWS: {
                if ("layout/controller_special_shows_0".equals(tag)) {
                    return new ControllerSpecialShowsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_special_shows is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERSPECIALS: {
                if ("layout/controller_specials_0".equals(tag)) {
                    return new ControllerSpecialsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_specials is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERSUBSCRIPTION: {
                if ("layout/controller_subscription_0".equals(tag)) {
                    return new ControllerSubscriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_subscription is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERSUPPORT: {
                if ("layout/controller_support_0".equals(tag)) {
                    return new ControllerSupportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_support is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERTIMEMACHINE: {
                if ("layout/controller_time_machine_0".equals(tag)) {
                    return new ControllerTimeMachineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_time_machine is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERTIMEMACHINEVOD: {
                if ("layout/controller_time_machine_vod_0".equals(tag)) {
                    return new ControllerTimeMachineVodBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_time_machine_vod is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERVIDEOADS: {
                if ("layout/controller_video_ads_0".equals(tag)) {
                    return new ControllerVideoAdsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_video_ads is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERWATCHCARE: {
                if ("layout/controller_watch_care_0".equals(tag)) {
                    return new ControllerWatchCareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_watch_care is invalid. Received: " + tag);
            }
            case LAYOUT_CONTROLLERWEBVIEW: {
                if ("layout/controller_web_view_0".equals(tag)) {
                    return new ControllerWebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for controller_web_view is invalid. Received: " + tag);
            }
            // Case 38, the only floating_ layout. Trace: R.layout.floating_player becomes 38, and
            // a view tagged "layout/floating_player_0" yields a FloatingPlayerBindingImpl.
            case LAYOUT_FLOATINGPLAYER: {
                if ("layout/floating_player_0".equals(tag)) {
                    return new FloatingPlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for floating_player is invalid. Received: " + tag);
            }
            // First of the fragment_ cases, ids 39 to 48.
            case LAYOUT_FRAGMENTCHANNELLIST: {
                if ("layout/fragment_channel_list_0".equals(tag)) {
                    return new FragmentChannelListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_channel_list is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTMENU: {
                if ("layout/fragment_menu_0".equals(tag)) {
                    return new FragmentMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTNEWUSER: {
                if ("layout/fragment_new_user_0".equals(tag)) {
                    return new FragmentNewUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_user is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTPLAYER: {
                if ("layout/fragment_player_0".equals(tag)) {
                    return new FragmentPlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
            }
            // Player controls come as 43, 44 and 45 for the plain, recording and vod layouts. Each
            // accepts only its own tag, so the three are never bound through one another's
            // classes.
            case LAYOUT_FRAGMENTPLAYERCONTROLS: {
                if ("layout/fragment_player_controls_0".equals(tag)) {
                    return new FragmentPlayerControlsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_player_controls is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTPLAYERCONTROLSRECORDING: {
                if ("layout/fragment_player_controls_recording_0".equals(tag)) {
                    return new FragmentPlayerControlsRecordingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_player_controls_recording is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTPLAYERCONTROLSVOD: {
                if ("layout/fragment_player_controls_vod_0".equals(tag)) {
                    return new FragmentPlayerControlsVodBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_player_controls_vod is invalid. Received: " + tag);
            }
            // Seekbar layouts at 46 to 48 mirror the controls trio above, with separate tags and
            // binding classes.
            case LAYOUT_FRAGMENTSEEKBAR: {
                if ("layout/fragment_seekbar_0".equals(tag)) {
                    return new FragmentSeekbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_seekbar is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSEEKBARRECORDING: {
                if ("layout/fragment_seekbar_recording_0".equals(tag)) {
                    return new FragmentSeekbarRecordingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_seekbar_recording is invalid. Received: " + tag);
            }
            // Trace for 48: R.layout.fragment_seekbar_vod maps to 48 and a tag
            // "layout/fragment_seekbar_vod_0" returns a FragmentSeekbarVodBindingImpl. A tag
            // "layout/fragment_seekbar_0" is valid for case 46 but throws here, because the case
            // was chosen by resource id.
            case LAYOUT_FRAGMENTSEEKBARVOD: {
                if ("layout/fragment_seekbar_vod_0".equals(tag)) {
                    return new FragmentSeekbarVodBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_seekbar_vod is invalid. Received: " + tag);
            }
            // First of the item_ cases, ids 49 to 73. These are the row and entry layouts, each
            // bound one root view at a time like the others.
            case LAYOUT_ITEMCHANNELFILTERENTRY: {
                if ("layout/item_channel_filter_entry_0".equals(tag)) {
                    return new ItemChannelFilterEntryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_channel_filter_entry is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCHANNELLISTBANNERAD: {
                if ("layout/item_channel_list_banner_ad_0".equals(tag)) {
                    return new ItemChannelListBannerAdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_channel_list_banner_ad is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCHANNELLISTENTRY: {
                if ("layout/item_channel_list_entry_0".equals(tag)) {
                    return new ItemChannelListEntryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_channel_list_entry is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCHANNELSORTENTRY: {
                if ("layout/item_channel_sort_entry_0".equals(tag)) {
                    return new ItemChannelSortEntryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_channel_sort_entry is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMDAYSELECTIONENTRY: {
                if ("layout/item_day_selection_entry_0".equals(tag)) {
                    return new ItemDaySelectionEntryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_day_selection_entry is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMLIVEGUIDECHANNEL: {
                if ("layout/item_live_guide_channel_0".equals(tag)) {
                    return new ItemLiveGuideChannelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_live_guide_channel is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMRECOMMENDATIONS: {
                if ("layout/item_recommendations_0".equals(tag)) {
                    return new ItemRecommendationsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recommendations is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMRECOMMENDATIONSROW: {
                if ("layout/item_recommendations_row_0".equals(tag)) {
                    return new ItemRecommendationsRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recommendations_row is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMSHOWALL: {
                if ("layout/item_show_all_0".equals(tag)) {
                    return new ItemShowAllBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_show_all is invalid. Received: " + tag);
            }
            // The show list entry layouts at 58 to 62 share the prefix item_show_list_entry_ and
            // differ only in the suffix. Each suffix has its own tag string and binding class.
            case LAYOUT_ITEMSHOWLISTENTRYFAVORITES: {
                if ("layout/item_show_list_entry_favorites_0".equals(tag)) {
                    return new ItemShowListEntryFavoritesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_show_list_entry_favorites is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMSHOWLISTENTRYRECOMMENDATIONS: {
                if ("layout/item_show_list_entry_recommendations_0".equals(tag)) {
                    return new ItemShowListEntryRecommendationsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_show_list_entry_recommendations is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMSHOWLISTENTRYRECORDINGSCOMPLETED: {
                if ("layout/item_show_list_entry_recordings_completed_0".equals(tag)) {
                    return new ItemShowListEntryRecordingsCompletedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_show_list_entry_recordings_completed is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMSHOWLISTENTRYRECORDINGSDOWNLOADED: {
                if ("layout/item_show_list_entry_recordings_downloaded_0".equals(tag)) {
                    return new ItemShowListEntryRecordingsDownloadedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_show_list_entry_recordings_downloaded is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMSHOWLISTENTRYRECORDINGSPLANNED: {
                if ("layout/item_show_list_entry_recordings_planned_0".equals(tag)) {
                    return new ItemShowListEntryRecordingsPlannedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_show_list_entry_recordings_planned is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMSPECIALROW: {
                if ("layout/item_special_row_0".equals(tag)) {
                    return new ItemSpecialRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_special_row is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMSPECIALSHOW: {
                if ("layout/item_special_show_0".equals(tag)) {
                    return new ItemSpecialShowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_special_show is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMSPECIALS: {
                if ("layout/item_specials_0".equals(tag)) {
                    return new ItemSpecialsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_specials is invalid. Received: " + tag);
            }
            // The subscription layouts take 66, 67 and 68 for the plain, back and front layouts.
            // The constant order is SUBSCRIPTION, SUBSCRIPTIONBACK, SUBSCRIPTIONFRONT, while the
            // import list orders them differently; only these constants decide the ids.
            case LAYOUT_ITEMSUBSCRIPTION: {
                if ("layout/item_subscription_0".equals(tag)) {
                    return new ItemSubscriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMSUBSCRIPTIONBACK: {
                if ("layout/item_subscription_back_0".equals(tag)) {
                    return new ItemSubscriptionBackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_back is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMSUBSCRIPTIONFRONT: {
                if ("layout/item_subscription_front_0".equals(tag)) {
                    return new ItemSubscriptionFrontBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_subscription_front is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTIMEMACHINEBANNER: {
                if ("layout/item_time_machine_banner_0".equals(tag)) {
                    return new ItemTimeMachineBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_time_machine_banner is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTIMEMACHINEDAYENTRY: {
                if ("layout/item_time_machine_day_entry_0".equals(tag)) {
                    return new ItemTimeMachineDayEntryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_time_machine_day_entry is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTIMEMACHINEENTRY: {
                if ("layout/item_time_machine_entry_0".equals(tag)) {
                    return new ItemTimeMachineEntryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_time_machine_entry is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTIMEMACHINEVODENTRY: {
                if ("layout/item_time_machine_vod_entry_0".equals(tag)) {
                    return new ItemTimeMachineVodEntryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_time_machine_vod_entry is invalid. Received: " + tag);
            }
            // Case 73 uses the short name item_tm_setup_entry, and its tag and binding class
            // follow that name as it stands.
            case LAYOUT_ITEMTMSETUPENTRY: {
                if ("layout/item_tm_setup_entry_0".equals(tag)) {
                    return new ItemTmSetupEntryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tm_setup_entry is invalid. Received: " + tag);
            }
            // Case 74, the highest id and the last case. A new layout would take 75 and need its
            // own constant, put call, case and InnerLayoutIdLookup entry.
            case LAYOUT_POPUPMENU: {
                if ("layout/popup_menu_0".equals(tag)) {
                    return new PopupMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_menu is invalid. Received: " + tag);
            }
        }
        // Reached only for a positive local id that has no case. Each value the static block puts
        // has a case, so a new table entry without a matching case would make views of that layout
        // get null here instead of a binding.
        return null;
    }

    /**
     * Handles layouts whose root is several views. This overload never builds a binding. It
     * returns null when the array is null or empty, when the layout is not in
     * INTERNAL_LAYOUT_ID_LOOKUP, or when the first view carries a tag, and it throws only for a
     * local layout whose first view is untagged. Example: R.layout.popup_menu maps to 74, so an
     * array whose first view has no tag throws, while the same array with a tag on that view
     * returns null.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // The || operands are evaluated left to right and stop at the first true one, so view[0]
        // is read only once the array is known to be non-null and non-empty.
        if (view == null || view.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        // tmpVal is assigned inside the condition so the map is searched once. Checking the result
        // for null also keeps the unboxing at the return from throwing a NullPointerException.
        Integer tmpVal;
        // Returns 0 for a null tag or a tag of another module's layout.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        // Example: "layout/popup_menu_0" returns R.layout.popup_menu, and that value passed to
        // getDataBinder leads back to case 74.
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id without an entry, for example 21, which the table
        // skips, or any id above 143. The first call runs InnerBrLookup's static initializer, so
        // the names are built only when a name is first asked for.
        return InnerBrLookup.sKeys.get(id);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // A new list and new mapper instances are made on every call; the capacity 4 matches the
        // four adds. The autobind mapper in this list itself lists the base-adapters mapper, so
        // that mapper is reachable both directly and through it.
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new net.zenvevik.autobind.adapters.DataBinderMapperImpl());
        result.add(new net.zenvevik.fuse.conductor.DataBinderMapperImpl());
        result.add(new net.zenvevik.fuse.databinding.DataBinderMapperImpl());
        return result;
    }

    /**
     * Maps variable ids to names for convertBrIdToString. Keys run from 0 to 143 without 21, 143
     * entries in all, which matches the initial capacity given to the SparseArray. Keys 34, 61, 78
     * and 95 carry the same numbers as delegate, item, onClick and position in the autobind BR
     * class. Those ids therefore resolve to the same names through either mapper's
     * convertBrIdToString.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        static {
            // The local sparseArray and sKeys name the same object. Assigning sKeys before the
            // puts is allowed because a static final field may be set exactly once anywhere in the
            // static initializer.
            SparseArray<String> sparseArray = new SparseArray<>(143);
            sKeys = sparseArray;
            // Key 0 names _all, the same pairing the autobind mapper puts first and the value of
            // _all in its BR class.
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
            // The previous put uses 20 and this one uses 22, so 21 has no name and
            // convertBrIdToString(21) returns null.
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
            // selectedChannel gets the highest key, 143, placed after working at 142. A variable
            // id above it needs its own put here, or its name lookup returns null.
            sKeys.put(143, "selectedChannel");
        }
    }

    /**
     * Maps each tag string accepted by the switch back to its layout resource id, for getLayoutId.
     * Its keys repeat the tag literals compared in getDataBinder, so renaming a layout means
     * changing both places.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        /**
         * The private constructor leaves the class as a holder for sKeys and its static
         * initializer. That initializer runs on the first getLayoutId call that reaches sKeys; a
         * call with a null tag stops before touching it.
         */
        private InnerLayoutIdLookup() {
        }

        static {
            // HashMap rounds the requested 74 up to a 128-slot table with a resize threshold of 96
            // at the default load factor, so the 74 puts below cause no rehash.
            HashMap<String, Integer> hashMap = new HashMap<>(74);
            sKeys = hashMap;
            // Values are the same R.layout constants used as keys in INTERNAL_LAYOUT_ID_LOOKUP,
            // which is how a result of getLayoutId lands on the matching switch case.
            sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
            sKeys.put("layout/activity_complete_profile_0", R.layout.activity_complete_profile);
            sKeys.put("layout/activity_init_0", R.layout.activity_init);
            sKeys.put("layout/activity_init_ad_0", R.layout.activity_init_ad);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_offline_mode_0", R.layout.activity_offline_mode);
            sKeys.put("layout/activity_play_recording_0", R.layout.activity_play_recording);
            sKeys.put("layout/activity_time_machine_setup_0", R.layout.activity_time_machine_setup);
            sKeys.put("layout/activity_update_0", R.layout.activity_update);
            sKeys.put("layout/controller_billing_period_0", R.layout.controller_billing_period);
            sKeys.put("layout/controller_cloud_pause_0", R.layout.controller_cloud_pause);
            sKeys.put("layout/controller_favorites_0", R.layout.controller_favorites);
            sKeys.put("layout/controller_first_experience_0", R.layout.controller_first_experience);
            sKeys.put("layout/controller_game_0", R.layout.controller_game);
            sKeys.put("layout/controller_live_guide_0", R.layout.controller_live_guide);
            sKeys.put("layout/controller_login_0", R.layout.controller_login);
            sKeys.put("layout/controller_password_reset_0", R.layout.controller_password_reset);
            sKeys.put("layout/controller_post_register_0", R.layout.controller_post_register);
            sKeys.put("layout/controller_recommendations_0", R.layout.controller_recommendations);
            sKeys.put("layout/controller_recommendations_2_0", R.layout.controller_recommendations_2);
            sKeys.put("layout/controller_recording_details_0", R.layout.controller_recording_details);
            sKeys.put("layout/controller_recordings_completed_0", R.layout.controller_recordings_completed);
            sKeys.put("layout/controller_recordings_downloaded_0", R.layout.controller_recordings_downloaded);
            sKeys.put("layout/controller_recordings_planned_0", R.layout.controller_recordings_planned);
            sKeys.put("layout/controller_register_0", R.layout.controller_register);
            sKeys.put("layout/controller_settings_0", R.layout.controller_settings);
            sKeys.put("layout/controller_show_details_0", R.layout.controller_show_details);
            sKeys.put("layout/controller_special_channels_0", R.layout.controller_special_channels);
            sKeys.put("layout/controller_special_shows_0", R.layout.controller_special_shows);
            sKeys.put("layout/controller_specials_0", R.layout.controller_specials);
            sKeys.put("layout/controller_subscription_0", R.layout.controller_subscription);
            sKeys.put("layout/controller_support_0", R.layout.controller_support);
            sKeys.put("layout/controller_time_machine_0", R.layout.controller_time_machine);
            sKeys.put("layout/controller_time_machine_vod_0", R.layout.controller_time_machine_vod);
            sKeys.put("layout/controller_video_ads_0", R.layout.controller_video_ads);
            sKeys.put("layout/controller_watch_care_0", R.layout.controller_watch_care);
            sKeys.put("layout/controller_web_view_0", R.layout.controller_web_view);
            sKeys.put("layout/floating_player_0", R.layout.floating_player);
            sKeys.put("layout/fragment_channel_list_0", R.layout.fragment_channel_list);
            sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
            sKeys.put("layout/fragment_new_user_0", R.layout.fragment_new_user);
            sKeys.put("layout/fragment_player_0", R.layout.fragment_player);
            sKeys.put("layout/fragment_player_controls_0", R.layout.fragment_player_controls);
            sKeys.put("layout/fragment_player_controls_recording_0", R.layout.fragment_player_controls_recording);
            sKeys.put("layout/fragment_player_controls_vod_0", R.layout.fragment_player_controls_vod);
            sKeys.put("layout/fragment_seekbar_0", R.layout.fragment_seekbar);
            sKeys.put("layout/fragment_seekbar_recording_0", R.layout.fragment_seekbar_recording);
            sKeys.put("layout/fragment_seekbar_vod_0", R.layout.fragment_seekbar_vod);
            sKeys.put("layout/item_channel_filter_entry_0", R.layout.item_channel_filter_entry);
            sKeys.put("layout/item_channel_list_banner_ad_0", R.layout.item_channel_list_banner_ad);
            sKeys.put("layout/item_channel_list_entry_0", R.layout.item_channel_list_entry);
            sKeys.put("layout/item_channel_sort_entry_0", R.layout.item_channel_sort_entry);
            sKeys.put("layout/item_day_selection_entry_0", R.layout.item_day_selection_entry);
            sKeys.put("layout/item_live_guide_channel_0", R.layout.item_live_guide_channel);
            sKeys.put("layout/item_recommendations_0", R.layout.item_recommendations);
            sKeys.put("layout/item_recommendations_row_0", R.layout.item_recommendations_row);
            sKeys.put("layout/item_show_all_0", R.layout.item_show_all);
            sKeys.put("layout/item_show_list_entry_favorites_0", R.layout.item_show_list_entry_favorites);
            sKeys.put("layout/item_show_list_entry_recommendations_0", R.layout.item_show_list_entry_recommendations);
            sKeys.put("layout/item_show_list_entry_recordings_completed_0", R.layout.item_show_list_entry_recordings_completed);
            sKeys.put("layout/item_show_list_entry_recordings_downloaded_0", R.layout.item_show_list_entry_recordings_downloaded);
            sKeys.put("layout/item_show_list_entry_recordings_planned_0", R.layout.item_show_list_entry_recordings_planned);
            sKeys.put("layout/item_special_row_0", R.layout.item_special_row);
            sKeys.put("layout/item_special_show_0", R.layout.item_special_show);
            sKeys.put("layout/item_specials_0", R.layout.item_specials);
            sKeys.put("layout/item_subscription_0", R.layout.item_subscription);
            sKeys.put("layout/item_subscription_back_0", R.layout.item_subscription_back);
            sKeys.put("layout/item_subscription_front_0", R.layout.item_subscription_front);
            sKeys.put("layout/item_time_machine_banner_0", R.layout.item_time_machine_banner);
            sKeys.put("layout/item_time_machine_day_entry_0", R.layout.item_time_machine_day_entry);
            sKeys.put("layout/item_time_machine_entry_0", R.layout.item_time_machine_entry);
            sKeys.put("layout/item_time_machine_vod_entry_0", R.layout.item_time_machine_vod_entry);
            sKeys.put("layout/item_tm_setup_entry_0", R.layout.item_tm_setup_entry);
            // Last of the 74 entries, matching local id 74 and the tag literal checked in case
            // LAYOUT_POPUPMENU.
            sKeys.put("layout/popup_menu_0", R.layout.popup_menu);
        }
    }
}
