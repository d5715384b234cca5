/*
 * Binds the player controls layout to a PlayerControlsFragment host and a PlayerControlsViewModel
 * through androidx data binding. Setting either variable, or a change notice from either observed
 * object, sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose masks they touch. The host supplies the click
 * handlers, each wrapped in a small reusable listener class that forwards the click to one host
 * method. The view model supplies the booleans that set the selected, enabled and visible states
 * of the buttons.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.player.controls.PlayerControlsFragment;
import com.cylatra.mobile.ui.player.controls.PlayerControlsViewModel;
import com.cylatra.mobile.ui.util.BindingAdapters;

/**
 * Fields such as btnTimeMachine, mHost and mViewModel come from FragmentPlayerControlsBinding,
 * which this class fills in through the super call and the two setters below.
 */
public class FragmentPlayerControlsBindingImpl extends FragmentPlayerControlsBinding  {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to fixed slots in the bindings array, so the views at slots 13, 14 and 15 are
     * found by id. Those views have no expressions and are only handed to the base class.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_settings, 13);
        sViewsWithIds.put(R.id.btn_cast, 14);
        sViewsWithIds.put(R.id.tv_original_audio_tooltip, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The ImageButtons in slots 2 through 12 are the control buttons. Each one is final and
     * non-null after the constructor, and executeBindings sets a listener and state on each of
     * them.
     */
    @NonNull
    private final android.widget.ImageButton mboundView10;
    @NonNull
    private final android.widget.ImageButton mboundView11;
    @NonNull
    private final android.widget.ImageButton mboundView12;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    @NonNull
    private final android.widget.ImageButton mboundView6;
    @NonNull
    private final android.widget.ImageButton mboundView7;
    @NonNull
    private final android.widget.ImageButton mboundView8;
    @NonNull
    private final android.widget.ImageButton mboundView9;
    // listeners
    private OnClickListenerImpl1 mChangeQualityClickListener;
    /**
     * Listener wrappers are created lazily on the first bind that has a host. They are then kept,
     * so later rebinds only re-point them with setValue instead of allocating new ones.
     */
    private OnClickListenerImpl5 mNextClickListener;
    private OnClickListenerImpl3 mPopoutClickListener;
    private OnClickListenerImpl7 mPreviousClickListener;
    private OnClickListenerImpl8 mReloadClickListener;
    private OnClickListenerImpl4 mSeekBackwardsClickListener;
    private OnClickListenerImpl10 mSeekForwardsClickListener;
    private OnClickListenerImpl mTimeMachineClickListener;
    private OnClickListenerImpl6 mToggleBrandingDayClickListener;
    private OnClickListenerImpl2 mToggleClickListener;
    private OnClickListenerImpl9 mAudioSourceClickListener;

    /**
     * mapBindings walks the root view and fills a 16-slot array, indices 0 to 15. The private
     * constructor then reads its views from fixed indices.
     */
    public FragmentPlayerControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its concrete view type. A layout whose views don't match these indices or
     * types would fail here with a ClassCastException.
     */
    private FragmentPlayerControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. It matches the registration slots 0 (host)
        // and 1 (viewModel) used by updateRegistration in the setters.
        super(bindingComponent, root, 2
            , (androidx.mediarouter.app.MediaRouteButton) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (net.zenvevik.ui.views.ExTextView) bindings[15]
            );
        // Clears the tag that the view was located by, so that tag does not stay on the view after
        // binding.
        this.btnTimeMachine.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageButton) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets every listener and state, even
        // before any variable is set. With both variables null, every boolean stays false and
        // every listener stays null.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with 0x1000 alone. Every mask tested in executeBindings includes
     * 0x1000, so this single bit makes every block run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Only schedules the work; the views change when executeBindings runs, not in this call.
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, that is, from the moment a setter or change notice
     * marks work until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers that know only a variable id set host or viewModel. An object of the wrong type
     * for a matching id fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setHost((PlayerControlsFragment) variable);
        }
        else if (132 == variableId) {
            setViewModel((PlayerControlsViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swapping the host moves the observer from the old host to the new one, sets bit 0x1, and
     * schedules a rebind that re-points every listener at the new host.
     */
    @Override
    public void setHost(@Nullable PlayerControlsFragment Host) {
        // Registers this binding as an observer of the host under local field 0, so the host's own
        // change notices come back through onFieldChange with localFieldId 0.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the host variable changed, using the same id that
        // setVariable matches.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Same pattern as setHost, for registration slot 1 and dirty bit 0x2. Bit 0x2 is in every view
     * model mask, so a new view model rereads all of its values.
     */
    @Override
    public void setViewModel(@Nullable PlayerControlsViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    /**
     * Routes a change notice to the handler for the registration slot it came from. A true result
     * means a bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHost((PlayerControlsFragment) object, fieldId);
            case 1 :
                return onChangeViewModel((PlayerControlsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the host marks it dirty. Any other id returns false and triggers no
     * rebind, because no host property is read one by one.
     */
    private boolean onChangeHost(PlayerControlsFragment Host, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Maps each field id of the view model to its own dirty bit, so only the views that depend on
     * that value are refreshed. Field id 0 sets 0x2, which rereads every view model value.
     */
    private boolean onChangeViewModel(PlayerControlsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Example: a notice with field id 15 sets 0x4. In executeBindings, 0x4 & 0x1006 is
            // nonzero, so isBrandingDayVisible is reread and mboundView2's selected state updated.
            // Every other view model block is skipped, because 0x4 is in none of their masks.
            case 15: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 12: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 46: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 108: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 82: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 81: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 64: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 100: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 93: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 71: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        // Unknown field ids change no flags and return false.
        return false;
    }

    /**
     * Runs the pending work in two phases. First it reads all needed values from host and
     * viewModel into locals, then it applies them to views, each phase gated by the same bit
     * masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock. A change that arrives while the views are
        // being updated sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value keeps its false default when viewModel is null or its block is skipped. A
        // skipped value is never applied, because the apply blocks below use the same masks.
        boolean viewModelIsOriginalAudioSupported = false;
        boolean viewModelIsNextEnabled = false;
        boolean viewModelIsLivePlayback = false;
        boolean viewModelIsLivePlaybackNot = false;
        boolean viewModelIsHdStream = false;
        boolean viewModelIsBrandingDayVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsOriginalAudioStream = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPlaying = false;
        boolean viewModelIsSeekEnabledNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviousEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBrandingDayAvailable = false;
        // Local copies keep one consistent host and view model for the whole pass, even if a
        // setter runs meanwhile.
        com.cylatra.mobile.ui.player.controls.PlayerControlsFragment host = mHost;
        com.cylatra.mobile.ui.player.controls.PlayerControlsViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSeekEnabled = false;
        android.view.View.OnClickListener hostOnSeekForwardsClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener hostOnNextClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener hostOnToggleBrandingDayClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener hostOnSeekBackwardsClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener hostOnTimeMachineClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener hostOnToggleClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener hostOnAudioSourceClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener hostOnPopoutClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener hostOnReloadClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener hostOnChangeQualityClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener hostOnPreviousClickedAndroidViewViewOnClickListener = null;

        // 0x1001 is the host bit 0x1 or the invalidate-all bit 0x1000, so listeners are rebuilt
        // only when the host changes or everything is invalidated.
        if ((dirtyFlags & 0x1001L) != 0) {



                // With a null host every listener local stays null, and the apply block below
                // clears the click listeners on all twelve buttons.
                if (host != null) {
                    // read host::onSeekForwardsClicked
                    hostOnSeekForwardsClickedAndroidViewViewOnClickListener = (((mSeekForwardsClickListener == null) ? (mSeekForwardsClickListener = new OnClickListenerImpl10()) : mSeekForwardsClickListener).setValue(host));
                    // read host::onNextClicked
                    hostOnNextClickedAndroidViewViewOnClickListener = (((mNextClickListener == null) ? (mNextClickListener = new OnClickListenerImpl5()) : mNextClickListener).setValue(host));
                    // read host::onToggleBrandingDayClicked
                    hostOnToggleBrandingDayClickedAndroidViewViewOnClickListener = (((mToggleBrandingDayClickListener == null) ? (mToggleBrandingDayClickListener = new OnClickListenerImpl6()) : mToggleBrandingDayClickListener).setValue(host));
                    // read host::onSeekBackwardsClicked
                    hostOnSeekBackwardsClickedAndroidViewViewOnClickListener = (((mSeekBackwardsClickListener == null) ? (mSeekBackwardsClickListener = new OnClickListenerImpl4()) : mSeekBackwardsClickListener).setValue(host));
                    // read host::onTimeMachineClicked
                    hostOnTimeMachineClickedAndroidViewViewOnClickListener = (((mTimeMachineClickListener == null) ? (mTimeMachineClickListener = new OnClickListenerImpl()) : mTimeMachineClickListener).setValue(host));
                    // read host::onToggleClicked
                    hostOnToggleClickedAndroidViewViewOnClickListener = (((mToggleClickListener == null) ? (mToggleClickListener = new OnClickListenerImpl2()) : mToggleClickListener).setValue(host));
                    // read host::onAudioSourceClicked
                    hostOnAudioSourceClickedAndroidViewViewOnClickListener = (((mAudioSourceClickListener == null) ? (mAudioSourceClickListener = new OnClickListenerImpl9()) : mAudioSourceClickListener).setValue(host));
                    // read host::onPopoutClicked
                    hostOnPopoutClickedAndroidViewViewOnClickListener = (((mPopoutClickListener == null) ? (mPopoutClickListener = new OnClickListenerImpl3()) : mPopoutClickListener).setValue(host));
                    // read host::onReloadClicked
                    hostOnReloadClickedAndroidViewViewOnClickListener = (((mReloadClickListener == null) ? (mReloadClickListener = new OnClickListenerImpl8()) : mReloadClickListener).setValue(host));
                    // read host::onChangeQualityClicked
                    hostOnChangeQualityClickedAndroidViewViewOnClickListener = (((mChangeQualityClickListener == null) ? (mChangeQualityClickListener = new OnClickListenerImpl1()) : mChangeQualityClickListener).setValue(host));
                    // read host::onPreviousClicked
                    hostOnPreviousClickedAndroidViewViewOnClickListener = (((mPreviousClickListener == null) ? (mPreviousClickListener = new OnClickListenerImpl7()) : mPreviousClickListener).setValue(host));
                }
        }
        // 0x1ffe covers every bit except the host bit 0x1, so a host-only change skips all view
        // model reads.
        if ((dirtyFlags & 0x1ffeL) != 0) {


            // 0x1042 is invalidate-all 0x1000, a new view model 0x2, or the single bit 0x40. For
            // example, flags of 0x40 pass this check but not 0x1402, so isPlaying is not reread.
            if ((dirtyFlags & 0x1042L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOriginalAudioSupported()
                        viewModelIsOriginalAudioSupported = viewModel.isOriginalAudioSupported();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNextEnabled()
                        viewModelIsNextEnabled = viewModel.isNextEnabled();
                    }
            }
            // The negation runs even with a null view model. Live playback then reads as false and
            // its negation as true, so mboundView11 and mboundView7 end up enabled.
            if ((dirtyFlags & 0x1102L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLivePlayback()
                        viewModelIsLivePlayback = viewModel.isLivePlayback();
                    }
                    // read !viewModel.isLivePlayback()
                    viewModelIsLivePlaybackNot = !viewModelIsLivePlayback;
            }
            if ((dirtyFlags & 0x1012L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHdStream()
                        viewModelIsHdStream = viewModel.isHdStream();
                    }
            }
            if ((dirtyFlags & 0x1006L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBrandingDayVisible()
                        viewModelIsBrandingDayVisible = viewModel.isBrandingDayVisible();
                    }
            }
            if ((dirtyFlags & 0x1082L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOriginalAudioStream()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsOriginalAudioStream = viewModel.isOriginalAudioStream();
                    }
            }
            if ((dirtyFlags & 0x1402L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPlaying()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsPlaying = viewModel.isPlaying();
                    }
            }
            // The negation is kept next to the raw value because mboundView6 is shown exactly when
            // the seek buttons are hidden.
            if ((dirtyFlags & 0x1022L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSeekEnabled()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsSeekEnabled = viewModel.isSeekEnabled();
                    }
                    // read !viewModel.isSeekEnabled()
                    viewModelIsSeekEnabledNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsSeekEnabled;
            }
            if ((dirtyFlags & 0x1202L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPreviousEnabled()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviousEnabled = viewModel.isPreviousEnabled();
                    }
            }
            if ((dirtyFlags & 0x100aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBrandingDayAvailable()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsBrandingDayAvailable = viewModel.isBrandingDayAvailable();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1001L) != 0) {

            // Every button gets its listener in the same pass, so after a host change no button
            // still points at the old host.
            this.btnTimeMachine.setOnClickListener(hostOnTimeMachineClickedAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(hostOnToggleClickedAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(hostOnSeekForwardsClickedAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(hostOnNextClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(hostOnToggleBrandingDayClickedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(hostOnChangeQualityClickedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(hostOnAudioSourceClickedAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(hostOnPopoutClickedAndroidViewViewOnClickListener);
            // mboundView6 and mboundView7 both call the host's reload handler. The visibility
            // block below shows mboundView6 only when seek is disabled and mboundView7 only when
            // it is enabled.
            this.mboundView6.setOnClickListener(hostOnReloadClickedAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(hostOnReloadClickedAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(hostOnPreviousClickedAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(hostOnSeekBackwardsClickedAndroidViewViewOnClickListener);
        }
        // Selected state of the toggle button follows isPlaying, presumably to switch its drawable
        // state between play and pause.
        if ((dirtyFlags & 0x1402L) != 0) {

            this.mboundView10.setSelected(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPlaying);
        }
        if ((dirtyFlags & 0x1022L) != 0) {

            // Each call passes a flag to BindingAdapters.setVisible. With seek enabled, the
            // toggle, forward, next, quality, second reload, previous and backward buttons take
            // the true value, and mboundView6 takes its negation.
            BindingAdapters.setVisible(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSeekEnabled);
            BindingAdapters.setVisible(this.mboundView11, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSeekEnabled);
            BindingAdapters.setVisible(this.mboundView12, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSeekEnabled);
            BindingAdapters.setVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSeekEnabled);
            BindingAdapters.setVisible(this.mboundView6, viewModelIsSeekEnabledNot);
            BindingAdapters.setVisible(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSeekEnabled);
            BindingAdapters.setVisible(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSeekEnabled);
            BindingAdapters.setVisible(this.mboundView9, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSeekEnabled);
        }
        if ((dirtyFlags & 0x1102L) != 0) {

            // Seek forward (mboundView11) and the reload button mboundView7 are disabled while
            // playback is live, and enabled otherwise.
            this.mboundView11.setEnabled(viewModelIsLivePlaybackNot);
            this.mboundView7.setEnabled(viewModelIsLivePlaybackNot);
        }
        // Next button enablement follows isNextEnabled.
        if ((dirtyFlags & 0x1802L) != 0) {

            this.mboundView12.setEnabled(viewModelIsNextEnabled);
        }
        if ((dirtyFlags & 0x1006L) != 0) {

            this.mboundView2.setSelected(viewModelIsBrandingDayVisible);
        }
        // The branding day button's visibility follows isBrandingDayAvailable, while its selected
        // state, set just above, follows isBrandingDayVisible.
        if ((dirtyFlags & 0x100aL) != 0) {

            BindingAdapters.setVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelIsBrandingDayAvailable);
        }
        // The quality button is shown as selected while the stream is HD.
        if ((dirtyFlags & 0x1012L) != 0) {

            this.mboundView3.setSelected(viewModelIsHdStream);
        }
        // The audio source button (mboundView4) is enabled when original audio is supported and
        // selected when the original audio stream is playing. The two states use separate bits, so
        // each can change without touching the other.
        if ((dirtyFlags & 0x1042L) != 0) {

            this.mboundView4.setEnabled(viewModelIsOriginalAudioSupported);
        }
        if ((dirtyFlags & 0x1082L) != 0) {

            this.mboundView4.setSelected(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOriginalAudioStream);
        }
        // Previous button enablement follows isPreviousEnabled.
        if ((dirtyFlags & 0x1202L) != 0) {

            this.mboundView8.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviousEnabled);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The host that this listener forwards clicks to. It is replaced on each rebind through
         * setValue.
         */
        private PlayerControlsFragment value;
        /**
         * Returns null for a null host, so the caller assigns no listener instead of one that
         * would dereference null on click. For a non-null host it returns itself.
         */
        public OnClickListenerImpl setValue(PlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click and its view to the host's time machine handler. It relies on
         * setValue having stored a non-null host.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.onTimeMachineClicked(view); 
        }
    }
    /**
     * Forwards clicks from the quality button to the host. It is reused across rebinds like the
     * others.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PlayerControlsFragment value;
        public OnClickListenerImpl1 setValue(PlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onChangeQualityClicked(view); 
        }
    }
    /**
     * Forwards clicks from the play toggle button to the host.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private PlayerControlsFragment value;
        public OnClickListenerImpl2 setValue(PlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onToggleClicked(view); 
        }
    }
    /**
     * Forwards clicks from the popout button to the host.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private PlayerControlsFragment value;
        public OnClickListenerImpl3 setValue(PlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPopoutClicked(view); 
        }
    }
    /**
     * Forwards clicks from the seek backward button to the host.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private PlayerControlsFragment value;
        public OnClickListenerImpl4 setValue(PlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSeekBackwardsClicked(view); 
        }
    }
    /**
     * Forwards clicks from the next button to the host.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private PlayerControlsFragment value;
        public OnClickListenerImpl5 setValue(PlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onNextClicked(view); 
        }
    }
    /**
     * Forwards clicks from the branding day button to the host.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private PlayerControlsFragment value;
        public OnClickListenerImpl6 setValue(PlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onToggleBrandingDayClicked(view); 
        }
    }
    /**
     * Forwards clicks from the previous button to the host.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private PlayerControlsFragment value;
        public OnClickListenerImpl7 setValue(PlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPreviousClicked(view); 
        }
    }
    /**
     * Forwards clicks from the audio source button to the host.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private PlayerControlsFragment value;
        public OnClickListenerImpl9 setValue(PlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAudioSourceClicked(view); 
        }
    }
    /**
     * One instance of this class serves both reload buttons, mboundView6 and mboundView7.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private PlayerControlsFragment value;
        public OnClickListenerImpl8 setValue(PlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onReloadClicked(view); 
        }
    }
    /**
     * Forwards clicks from the seek forward button to the host.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private PlayerControlsFragment value;
        public OnClickListenerImpl10 setValue(PlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSeekForwardsClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: host
        0x2L: viewModel
        0x4L: viewModel.brandingDayVisible
        0x8L: viewModel.brandingDayAvailable
        0x10L: viewModel.hdStream
        0x20L: viewModel.seekEnabled
        0x40L: viewModel.originalAudioSupported
        0x80L: viewModel.originalAudioStream
        0x100L: viewModel.livePlayback
        0x200L: viewModel.previousEnabled
        0x400L: viewModel.playing
        0x800L: viewModel.nextEnabled
        0x1000L: invalidate all
    flag mapping end*/
}
