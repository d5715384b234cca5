/*
 * Keeps the views of a show-details layout in step with a ShowDetailsViewModel and sends their
 * clicks to a ShowDetailsController. setHost and setViewModel subscribe to each object, store it
 * and set a dirty bit. onFieldChange turns later property-change notices into further bits. Each
 * request for a rebind leads the data binding library to run executeBindings. That method takes
 * and clears the bits under the object's lock, reads only the properties those bits call for,
 * works out the visibility flags, and writes to the views only the values whose bits are set.
 * mDirtyFlags is the one state shared between threads, and every access to it is guarded by
 * synchronized(this).
 */
package com.cylatra.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.details.ShowDetailsController;
import com.cylatra.mobile.ui.details.ShowDetailsViewModel;
import com.cylatra.mobile.ui.util.BindingAdapters;

import net.zenvevik.core.util.Strings;
import net.zenvevik.progresslayouts.ProgressRelativeLayout;
import net.zenvevik.ui.views.ExButton;
import net.zenvevik.ui.views.ExImageView;
import net.zenvevik.ui.views.ExTextView;

/**
 * Gives each view its text, icons, visibility and click listeners from two bound variables: a host
 * controller (local field 0, dirty bit 0x1) and a view model (local field 1, dirty bit 0x2).
 */
public class ControllerShowDetailsBindingImpl extends ControllerShowDetailsBinding  {

    /**
     * Stays null because the layout includes no other binding layouts, so mapBindings has no
     * nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 20 to 26 of the bindings array, for views that the base
     * class exposes by id but that receive no bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes the private constructor casts, so slot 20 here
        // becomes the FrameLayout passed as the image container.
        sViewsWithIds.put(R.id.image_container, 20);
        sViewsWithIds.put(R.id.image, 21);
        sViewsWithIds.put(R.id.image_overlay, 22);
        sViewsWithIds.put(R.id.ad_background, 23);
        sViewsWithIds.put(R.id.ad_container, 24);
        sViewsWithIds.put(R.id.ad_progress_bar, 25);
        sViewsWithIds.put(R.id.ad_view_container, 26);
    }
    // OnClickListeners
    private OnClickListenerImpl6 mHostOnCloseClickedAndroidViewViewOnClickListener;
    /**
     * The listener fields are created on first use in executeBindings and then reused, with each
     * rebind pointing them at the current host instead of allocating new objects.
     */
    private OnClickListenerImpl5 mHostOnFavoriteClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHostOnLikeClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl mHostOnPlayClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHostOnPlayFromBeginningClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHostOnPlayLiveClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHostOnToggleRecordingClickedAndroidViewViewOnClickListener;
    /**
     * Bits below 0x20000 mark changed inputs, and 0x20000 asks for a full rebind. The value starts
     * at all ones until the constructor's invalidateAll replaces it, so hasPendingBindings reports
     * true from the start.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mboundView0;
    /**
     * These fields hold views that carry bound values but have no id. They are reached through
     * their slot in the bindings array: slots 0 to 19 are tagged views, and the mboundView number
     * matches the slot.
     */
    private final ProgressRelativeLayout mboundView1;
    private final LinearLayout mboundView10;
    private final ExTextView mboundView11;
    private final ExTextView mboundView12;
    private final ExButton mboundView13;
    private final LinearLayout mboundView14;
    private final ExTextView mboundView15;
    private final ExTextView mboundView16;
    private final ExButton mboundView17;
    private final ExButton mboundView18;
    private final ExButton mboundView19;
    private final ExImageView mboundView2;
    private final ExImageView mboundView3;


    /**
     * Public entry point: lets mapBindings walk the view tree under root into an array of 27
     * slots, then hands that array to the private constructor.
     */
    public ControllerShowDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 equals the 20 tagged slots (0 to 19) plus the 7 id-only slots (20 to 26) listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Takes each view out of its slot with a cast. A slot whose view has a different class in the
     * layout fails here with a ClassCastException.
     */
    private ControllerShowDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching updateRegistration ids 0 and 1
        // and the two cases in onFieldChange. The remaining arguments fill the base class's view
        // fields in its declared order.
        super(bindingComponent, root, 2
                , (View) bindings[23]
                , (LinearLayout) bindings[24]
                , (ProgressBar) bindings[25]
                , (FrameLayout) bindings[26]
                , (ExImageView) bindings[21]
                , (FrameLayout) bindings[20]
                , (ExImageView) bindings[22]
                , (ExImageView) bindings[6]
                , (ExTextView) bindings[9]
                , (ExTextView) bindings[8]
                , (ExTextView) bindings[5]
                , (ExTextView) bindings[4]
                , (ExTextView) bindings[7]
                );
        // Clears the tag that mapBindings used to find each bound view, so the views keep no
        // binding marker after setup.
        this.ivLogo.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ExTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ExTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ExButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ExTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ExTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ExButton) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (ExButton) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (ExButton) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (ExImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ExImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDescription.setTag(null);
        this.tvDetails.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.tvType.setTag(null);
        // Attaches this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // Must come last: it schedules the first executeBindings only after every view field is
        // assigned, and that first run writes every view.
        invalidateAll();
    }

    /**
     * Any caller can force every view to be refreshed, and the rebind runs whether or not host or
     * view model are set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // flag 0x20000 forces a full rebind
                mDirtyFlags = 0x20000L;
        }
        // Called outside the lock so scheduling the rebind never happens while this object's
        // monitor is held.
        requestRebind();
    }

    /**
     * Reports true while any bit is set, that is from a setter, a property notice or invalidateAll
     * until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Generic setter used by code that only knows variable ids. 47 routes to setHost and 132 to
     * setViewModel. A value of the wrong class throws ClassCastException, and null is passed
     * through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // host
            if (47 == variableId) {
                setHost((ShowDetailsController) variable);
            }
            // viewModel
            else if (132 == variableId) {
                setViewModel((ShowDetailsViewModel) variable);
            }
            else {
                // Unknown ids are not an error: returning false lets the caller know this layout
                // has no such variable.
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Replaces the host whose methods the click listeners call. Setting null leads the next rebind
     * to remove every click listener, because no listener objects are produced for a null host.
     */
    @Override
    public void setHost(@Nullable ShowDetailsController Host) {
        // Subscribes to property changes of the new host under local id 0 and drops the
        // subscription to any previous host, so later notices reach onFieldChange case 0.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its host variable changed, before the
        // views are refreshed.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Replaces the view model. Bit 0x2 takes part in every view-model mask in executeBindings, so
     * a new model makes every derived value be read again, with null giving false, null or the
     * default icons.
     */
    @Override
    public void setViewModel(@Nullable ShowDetailsViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    /**
     * Dispatches a property-change notice by the local id given to updateRegistration. The return
     * value tells the library whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHost((ShowDetailsController) object, fieldId);
            case 1 :
                return onChangeViewModel((ShowDetailsViewModel) object, fieldId);
        }
        // Ids other than 0 and 1 never occur because only those two were registered, and they
        // report no change.
        return false;
    }
    /**
     * Only fieldId 0 counts, which the data binding library uses for a change of all properties.
     * Notices for single host properties return false and do not rebind, since no view reads host
     * properties other than its click methods.
     */
    private boolean onChangeHost(ShowDetailsController Host, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each recognised property id sets its own bit, which executeBindings tests in one or more
     * masks. For example, id 65 sets 0x4, and only the mask 0x20006 contains it, which re-reads
     * loading and updates the progress layout.
     */
    private boolean onChangeViewModel(ShowDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 65) {
            // Bit 0x4 is tested by mask 0x20006, which reads viewModel.isLoading.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    // Bit 0x8 belongs to mask 0x2000a, which reads recommendation and sets the
                    // visibility of mboundView2.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    // Bit 0x100 only appears in mask 0x20102, which updates tvDetails.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    // Bit 0x400 appears in masks 0x20402 and 0x20c02, so one notice refreshes
                    // live, playablePast and the visibility of the play and recorded views.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    // Bit 0x800 is in 0x20c02, 0x21802 and 0x23802, so it refreshes the recorded
                    // view and both recording-related visibilities.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    // Bit 0x1000 is tested by masks 0x21802 and 0x23802 and reads recordable.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    // Bit 0x2000 is in 0x22002 (recording text and icon) and in 0x23802 (the
                    // recordable-and-planned view).
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // Any other view-model property id is ignored and causes no rebind.
        return false;
    }

    /**
     * Runs on the library's schedule. It reads every property it needs first, computing
     * visibilities that combine several properties, and only then writes the views. Bits from
     * 0x40000 up are never stored in mDirtyFlags: they are set in the local copy to record which
     * way a condition went, so that a second property is read only when the first one leaves the
     * result open.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under one lock means a change that arrives during this run
        // sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the host and model fixed for this run even if a setter replaces them
        // on another thread.
        ShowDetailsController Host = mHost;
        ShowDetailsViewModel viewModel = mViewModel;
        OnClickListenerImpl hostOnPlayClicked = null;
        OnClickListenerImpl1 hostOnToggleRecordingClicked = null;
        OnClickListenerImpl2 hostOnPlayLiveClicked = null;
        OnClickListenerImpl3 hostOnLikeClicked = null;
        OnClickListenerImpl4 hostOnPlayFromBeginningClicked = null;
        OnClickListenerImpl5 hostOnFavoriteClicked = null;
        OnClickListenerImpl6 hostOnCloseClicked = null;
        String viewModelChannelLogoUrl = null;
        String viewModelChannelName = null;
        String viewModelPlayText = null;
        String viewModelTitle = null;
        String viewModelDescription = null;
        boolean viewModelHasDescription = false;
        boolean viewModelPlanned = false;
        String viewModelCategory = null;
        Drawable viewModelFavoriteIcon = null;
        boolean viewModelIsFavorite = false;
        boolean viewModelIsLive = false;
        boolean viewModelNotLive = false;
        boolean viewModelLoading = false;
        boolean viewModelPlayablePast = false;
        String viewModelDetails = null;
        Drawable viewModelLikeIcon = null;
        boolean viewModelRecordable = false;
        boolean viewModelRecommendation = false;
        String viewModelRecordingText = null;
        Drawable viewModelRecordingIcon = null;
        String viewModelPlayLiveText = null;
        String viewModelSubtitle = null;
        boolean viewModelIsPast = false;
        boolean viewModelIsRecorded = false;
        boolean viewModelNotRecorded = false;

        // Runs only when the host changed or a full rebind was asked for, and only with a non-null
        // host. Otherwise all seven listener locals stay null.
        if ((dirtyFlags & 0x20001L) != 0 && Host != null) {
            // Creating each listener only once keeps the same object on the view across rebinds,
            // and setValue points it at the current host.
            if (mHostOnPlayClickedAndroidViewViewOnClickListener == null) {
                mHostOnPlayClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            hostOnPlayClicked = mHostOnPlayClickedAndroidViewViewOnClickListener.setValue(Host);
            if (mHostOnToggleRecordingClickedAndroidViewViewOnClickListener == null) {
                mHostOnToggleRecordingClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            hostOnToggleRecordingClicked = mHostOnToggleRecordingClickedAndroidViewViewOnClickListener.setValue(Host);
            if (mHostOnPlayLiveClickedAndroidViewViewOnClickListener == null) {
                mHostOnPlayLiveClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            hostOnPlayLiveClicked = mHostOnPlayLiveClickedAndroidViewViewOnClickListener.setValue(Host);
            if (mHostOnLikeClickedAndroidViewViewOnClickListener == null) {
                mHostOnLikeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            hostOnLikeClicked = mHostOnLikeClickedAndroidViewViewOnClickListener.setValue(Host);
            if (mHostOnPlayFromBeginningClickedAndroidViewViewOnClickListener == null) {
                mHostOnPlayFromBeginningClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4();
            }
            hostOnPlayFromBeginningClicked = mHostOnPlayFromBeginningClickedAndroidViewViewOnClickListener.setValue(Host);
            if (mHostOnFavoriteClickedAndroidViewViewOnClickListener == null) {
                mHostOnFavoriteClickedAndroidViewViewOnClickListener = new OnClickListenerImpl5();
            }
            hostOnFavoriteClicked = mHostOnFavoriteClickedAndroidViewViewOnClickListener.setValue(Host);
            if (mHostOnCloseClickedAndroidViewViewOnClickListener == null) {
                mHostOnCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl6();
            }
            hostOnCloseClicked = mHostOnCloseClickedAndroidViewViewOnClickListener.setValue(Host);
        }
        // 0x3fffe covers every bit from 0x2 through 0x20000, so this block is skipped only when
        // the host alone changed.
        if ((dirtyFlags & 0x3fffeL) != 0) {


            // The favorite icon needs bit 0x8000, 0x2000 from the model or a full rebind. With no
            // model, isFavorite stays false and the default icon is used.
            if (((dirtyFlags & 0x28002L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.favorite
                        viewModelIsFavorite = viewModel.isFavorite();
                    }
                if((dirtyFlags & 0x28002L) != 0) {
                    if(viewModelIsFavorite) {
                            // Records which branch was taken in the local flags. No later test
                            // uses 0x2000000 or 0x1000000, so the icon choice two lines down rests
                            // only on viewModelIsFavorite.
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    viewModelFavoriteIcon = AppCompatResources.getDrawable(mboundView18.getContext(), viewModelIsFavorite ? R.drawable.ic_popup_favorite_selected : R.drawable.ic_popup_favorite_default);
            }
            // The recording label and icon follow planned. For example, planned true gives the
            // stop_recording text and the active record icon on mboundView15, and false gives the
            // record text and the inactive icon.
            if (((dirtyFlags & 0x22002L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.planned
                        viewModelPlanned = viewModel.isPlanned();
                    }
                if((dirtyFlags & 0x22002L) != 0) {
                    if(viewModelPlanned) {
                            // These branch bits are set, but later code reads planned directly and
                            // none of its tests look at them.
                            dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewModel.planned ? @string/stop_recording : @string/record
                    viewModelRecordingText = viewModelPlanned ? mboundView15.getResources().getString(R.string.stop_recording) : mboundView15.getResources().getString(R.string.record);
                    viewModelRecordingIcon = AppCompatResources.getDrawable(mboundView15.getContext(), viewModelPlanned ? R.drawable.ic_popup_record_active_default : R.drawable.ic_popup_record_inactive_default);
            }
            if (((dirtyFlags & 0x20082L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.category
                        viewModelCategory = viewModel.getCategory();
                    }
            }
            // playablePast is read whenever live (0x400) or recorded visibility (0x800) may
            // change, because both the play-button and recorded-view results depend on it.
            if (((dirtyFlags & 0x20c02L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.playablePast
                        viewModelPlayablePast = viewModel.isPlayablePast();
                    }
                if((dirtyFlags & 0x20402L) != 0) {
                    if(viewModelPlayablePast) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x20c02L) != 0) {
                    if(viewModelPlayablePast) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            if (((dirtyFlags & 0x20012L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if (((dirtyFlags & 0x20202L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    // The description view is shown only when Strings.isNullOrEmpty returns false
                    // for the text, so with no model (null description) it is hidden.
                    viewModelHasDescription = !Strings.isNullOrEmpty(viewModelDescription);
            }
            // The play-live button text is filled from a formatted string resource with the
            // channel name as its argument. It is rebuilt when the channel name changes or on any
            // model or full refresh.
            if (((dirtyFlags & 0x24002L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.channelName
                        viewModelChannelName = viewModel.getChannelName();
                    }


                    // read @string/action_play_live_with_channel_name
                    viewModelPlayLiveText = mboundView17.getResources().getString(R.string.action_play_live_with_channel_name, viewModelChannelName);
            }
            if (((dirtyFlags & 0x2000aL) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.recommendation
                        viewModelRecommendation = viewModel.isRecommendation();
                    }
            }
            // The loading flag read here feeds mboundView1.setLoading, and it stays false when
            // there is no model.
            if (((dirtyFlags & 0x20006L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isLoading();
                    }
            }
            if (((dirtyFlags & 0x20102L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.details
                        viewModelDetails = viewModel.getDetails();
                    }
            }
            if (((dirtyFlags & 0x20002L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.playText
                        viewModelPlayText = viewModel.getPlayText();
                    }
            }
            // viewModelIsLiked is declared inside this block because only the like icon uses it.
            // liked true selects ic_popup_like_selected and false ic_popup_like_default.
            if (((dirtyFlags & 0x30002L) != 0)) {
                    boolean viewModelIsLiked = false;
                    if (viewModel != null) {
                        // read viewModel.liked
                        viewModelIsLiked = viewModel.isLiked();
                    }
                if((dirtyFlags & 0x30002L) != 0) {
                    if(viewModelIsLiked) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    viewModelLikeIcon = AppCompatResources.getDrawable(mboundView19.getContext(), viewModelIsLiked ? R.drawable.ic_popup_like_selected : R.drawable.ic_popup_like_default);
            }
            // Starts the play visibility chain, live || (past && playablePast). 0x4000000 marks
            // live as false, which is the only case where past must be read next. When live is
            // true, past is never read.
            if (((dirtyFlags & 0x20402L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.live
                        viewModelIsLive = viewModel.isLive();
                    }
                if((dirtyFlags & 0x20402L) != 0) {
                    if(viewModelIsLive) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read !viewModel.live
                    viewModelNotLive = (dirtyFlags & 0x20002L) != 0 ? !viewModelIsLive : false;
            }
            // recordable is the first operand of two AND chains. 0x800000000 (recordable true)
            // asks for recorded, and 0x8000000000 (recordable true) asks for planned. When it is
            // false, neither is read.
            if (((dirtyFlags & 0x23802L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.recordable
                        viewModelRecordable = viewModel.isRecordable();
                    }
                if((dirtyFlags & 0x21802L) != 0) {
                    if(viewModelRecordable) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0x23802L) != 0) {
                    if(viewModelRecordable) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
            }
            if (((dirtyFlags & 0x20042L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.channelLogoUrl
                        viewModelChannelLogoUrl = viewModel.getChannelLogoUrl();
                    }
            }
            if (((dirtyFlags & 0x20022L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
            }
        }
        // Second pass: reads the properties the first pass found necessary. For example, if only
        // bit 0x1000 changed and recordable is true, planned was not read above because 0x22002
        // was clear, so it is read here.
        if ((dirtyFlags & 0x8804000000L) != 0) {

                // Here the re-read planned is followed by a check of 0x22002, and that check is
                // false whenever only recordable changed. So the branch bits are set only when the
                // planned block above already ran.
                if (((dirtyFlags & 0x8000000000L) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.planned
                            viewModelPlanned = viewModel.isPlanned();
                        }
                    if((dirtyFlags & 0x22002L) != 0) {
                        if(viewModelPlanned) {
                                dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x10000000L;
                        }
                    }
                }
                if (((dirtyFlags & 0x4000000L) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.past
                            viewModelIsPast = viewModel.isPast();
                        }
                    if((dirtyFlags & 0x4000000L) != 0) {
                        if(viewModelIsPast) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                }
                // recordable was true, so recorded decides whether the record control group shows.
                // For example, recordable true and recorded false give notRecorded true.
                if (((dirtyFlags & 0x800000000L) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.recorded
                            viewModelIsRecorded = viewModel.isRecorded();
                        }


                        // read !viewModel.recorded
                        viewModelNotRecorded = !viewModelIsRecorded;
                }
        }
        // recordable && !recorded, defaulting to false when neither bit 0x800, 0x1000 nor 0x2 is
        // set. This drives the visibility of mboundView14, the view that carries the
        // toggle-recording listener.
        boolean viewModelRecordableNotRecorded = false;
        if (((dirtyFlags & 0x21802L) != 0)) {


                // read viewModel.recordable && !viewModel.recorded
                viewModelRecordableNotRecorded = viewModelRecordable ? viewModelNotRecorded : false;
        }
        boolean viewModelRecordablePlanned = false;
        if (((dirtyFlags & 0x23802L) != 0)) {

                // read viewModel.recordable && viewModel.planned
                viewModelRecordablePlanned = viewModelRecordable ? viewModelPlanned : false;
                if((dirtyFlags & 0x23802L) != 0) {
                    if(viewModelRecordablePlanned) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
        }
        if ((dirtyFlags & 0x800000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.playablePast
                    viewModelPlayablePast = viewModel.isPlayablePast();
                }
            if((dirtyFlags & 0x20402L) != 0) {
                if(viewModelPlayablePast) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x20c02L) != 0) {
                if(viewModelPlayablePast) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        // Covers the case where recordable and planned are both true but recorded was not yet
        // read, which happens when only the 0x2000 bit was set.
        if (((dirtyFlags & 0x80000000L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.recorded
                    viewModelIsRecorded = viewModel.isRecorded();
                }

                // read !viewModel.recorded
                viewModelNotRecorded = !viewModelIsRecorded;
        }
        // read viewModel.past && viewModel.playablePast
        boolean viewModelPastPlayable = (dirtyFlags & 0x4000000L) != 0 && viewModelIsPast ? viewModelPlayablePast : false;
        // read viewModel.recordable && viewModel.planned && !viewModel.recorded
        boolean viewModelPlannedNotRecorded = (dirtyFlags & 0x23802L) != 0 ? (viewModelRecordablePlanned ? viewModelNotRecorded : false) : false;
        boolean viewModelPlayVisible = false;
        boolean viewModelPlayFromBeginningVisible = false;
        // The play-from-beginning button needs both live and playablePast. For example, live true
        // and playablePast false keep mboundView13 hidden while mboundView10 is shown.
        if (((dirtyFlags & 0x20402L) != 0)) {
                // read viewModel.live || (viewModel.past && viewModel.playablePast)
                viewModelPlayVisible = viewModelIsLive ? true : viewModelPastPlayable;
                // read viewModel.playablePast && viewModel.live
                viewModelPlayFromBeginningVisible = viewModelPlayablePast ? viewModelIsLive : false;
        }
        // Reads recorded only when playablePast was true, because a false playablePast already
        // hides the recorded view.
        if ((dirtyFlags & 0x200000000L) != 0 && viewModel != null) {
                // read viewModel.recorded
                viewModelIsRecorded = viewModel.isRecorded();
        }
        // The recorded view mboundView12 shows only when playablePast and recorded are both true,
        // and is hidden otherwise, including when there is no model.
        boolean viewModelRecordedVisible = false;
        if (((dirtyFlags & 0x20c02L) != 0)) {
                // read viewModel.playablePast && viewModel.recorded
                viewModelRecordedVisible = viewModelPlayablePast ? viewModelIsRecorded : false;
        }
        // batch finished
        if ((dirtyFlags & 0x20042L) != 0) {
                // The logo is loaded through BindingAdapters.setImageUrl whenever the URL bit 0x40
                // changes or on a full or model refresh, and it may receive null.
                BindingAdapters.setImageUrl(this.ivLogo, viewModelChannelLogoUrl);
        }
        // Listeners are written whenever the host changed or on a full rebind. With a null host
        // every value here is null, which removes the previous listeners from the views.
        if ((dirtyFlags & 0x20001L) != 0) {
                // The root view and mboundView3 both get the close listener, so either one
                // forwards to onCloseClicked.
                this.mboundView0.setOnClickListener(hostOnCloseClicked);
                this.mboundView10.setOnClickListener(hostOnPlayClicked);
                this.mboundView13.setOnClickListener(hostOnPlayFromBeginningClicked);
                this.mboundView14.setOnClickListener(hostOnToggleRecordingClicked);
                this.mboundView17.setOnClickListener(hostOnPlayLiveClicked);
                this.mboundView18.setOnClickListener(hostOnFavoriteClicked);
                this.mboundView19.setOnClickListener(hostOnLikeClicked);
                this.mboundView3.setOnClickListener(hostOnCloseClicked);
        }
        if ((dirtyFlags & 0x20006L) != 0) {
                // ProgressRelativeLayout shows or hides its loading state from the model's loading
                // flag.
                this.mboundView1.setLoading(viewModelLoading);
        }
        // Both play controls depend on live and playablePast, which share the 0x400 bit, so one
        // mask updates them together.
        if ((dirtyFlags & 0x20402L) != 0) {
                BindingAdapters.setVisible(this.mboundView10, viewModelPlayVisible);
                BindingAdapters.setVisible(this.mboundView13, viewModelPlayFromBeginningVisible);
        }
        if ((dirtyFlags & 0x20002L) != 0) {
                this.mboundView11.setText(viewModelPlayText);
                BindingAdapters.setVisible(this.mboundView17, viewModelNotLive);
        }
        if ((dirtyFlags & 0x20c02L) != 0) {
                BindingAdapters.setVisible(this.mboundView12, viewModelRecordedVisible);
        }
        if ((dirtyFlags & 0x21802L) != 0) {
                // Shows the record control group only for recordable shows that are not recorded
                // yet.
                BindingAdapters.setVisible(this.mboundView14, viewModelRecordableNotRecorded);
        }
        if ((dirtyFlags & 0x22002L) != 0) {
                TextViewBindingAdapter.setDrawableLeft(this.mboundView15, viewModelRecordingIcon);
                TextViewBindingAdapter.setText(this.mboundView15, viewModelRecordingText);
        }
        if ((dirtyFlags & 0x23802L) != 0) {
                // mboundView16 is shown only when the show is recordable, planned and not yet
                // recorded, for example true, true, false.
                BindingAdapters.setVisible(this.mboundView16, viewModelPlannedNotRecorded);
        }
        if ((dirtyFlags & 0x24002L) != 0) {
                // The formatted play-live text is written to mboundView17, while its visibility
                // comes from the not-live flag.
                TextViewBindingAdapter.setText(this.mboundView17, viewModelPlayLiveText);
        }
        if ((dirtyFlags & 0x28002L) != 0) {
                TextViewBindingAdapter.setDrawableLeft(this.mboundView18, viewModelFavoriteIcon);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
                TextViewBindingAdapter.setDrawableLeft(this.mboundView19, viewModelLikeIcon);
        }
        if ((dirtyFlags & 0x2000aL) != 0) {
                // mboundView2 shows only for recommendations.
                BindingAdapters.setVisible(this.mboundView2, viewModelRecommendation);
        }
        if ((dirtyFlags & 0x20202L) != 0) {
                TextViewBindingAdapter.setText(this.tvDescription, viewModelDescription);
                // Text and visibility are set together so that an empty description never leaves
                // an empty visible view.
                BindingAdapters.setVisible(this.tvDescription, viewModelHasDescription);
        }
        if ((dirtyFlags & 0x20102L) != 0) {
                TextViewBindingAdapter.setText(this.tvDetails, viewModelDetails);
        }
        if ((dirtyFlags & 0x20022L) != 0) {
                TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x20012L) != 0) {
                TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x20082L) != 0) {
                TextViewBindingAdapter.setText(this.tvType, viewModelCategory);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The host that receives the play click. It is set by setValue on each host rebind.
         */
        private ShowDetailsController value;
        /**
         * Points this shared listener at the given host. It returns null for a null host, so the
         * view gets no listener at all instead of one that calls a missing host.
         */
        public OnClickListenerImpl setValue(ShowDetailsController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click and the clicked view to the controller's play handler.
            this.value.onPlayClicked(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ShowDetailsController value;
        /**
         * Same null rule as the play listener: no host means no listener is attached.
         */
        public OnClickListenerImpl1 setValue(ShowDetailsController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the controller's recording toggle, attached to the record control group
            // mboundView14.
            this.value.onToggleRecordingClicked(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ShowDetailsController value;
        public OnClickListenerImpl2 setValue(ShowDetailsController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to onPlayLiveClicked, attached to the play-live button mboundView17.
            this.value.onPlayLiveClicked(view);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ShowDetailsController value;
        public OnClickListenerImpl3 setValue(ShowDetailsController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to onLikeClicked, attached to mboundView19, whose icon follows the liked
            // flag.
            this.value.onLikeClicked(view);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private ShowDetailsController value;
        public OnClickListenerImpl4 setValue(ShowDetailsController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to onPlayFromBeginningClicked, attached to mboundView13, which is visible
            // only when the show is live and playable from the past.
            this.value.onPlayFromBeginningClicked(view);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private ShowDetailsController value;
        public OnClickListenerImpl5 setValue(ShowDetailsController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to onFavoriteClicked, attached to mboundView18, whose icon follows the
            // favorite flag.
            this.value.onFavoriteClicked(view);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private ShowDetailsController value;
        /**
         * One instance serves both the root view and mboundView3, since executeBindings passes the
         * same object to each.
         */
        public OnClickListenerImpl6 setValue(ShowDetailsController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the controller's close handler with whichever of the two views was
            // clicked.
            this.value.onCloseClicked(view);
        }
    }
}
