/*
 * Keeps the recording player controls in step with a host fragment and a view model. Setting
 * either one, or a change reported by the view model, ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings later snapshots and clears those bits and refreshes only the views whose
 * inputs are marked. The host supplies click targets for five image buttons through reusable
 * listener objects, while the view model drives the cast button's visibility and the selected and
 * visible state of two image buttons. Every read and write of mDirtyFlags takes the object's
 * monitor, so setters may run while a bind is pending.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylatra.mobile.R;

public class FragmentPlayerControlsRecordingBindingImpl extends FragmentPlayerControlsRecordingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the settings container is looked up by resource id and lands in slot 7 of the
        // bindings array; slots 0 to 6 are filled by mapBindings without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_settings, 7);
    }
    /**
     * Slot 2 is the cast button, which the parent already holds as btnCast, so no field here uses
     * index 2.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    @NonNull
    private final android.widget.ImageButton mboundView6;
    // listeners
    @Nullable
    private OnClickListenerImpl mHostOnToggleBrandingDayClickedAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first bind that has a non-null host and is then
     * reused; a later host change only repoints its target.
     */
    @Nullable
    private OnClickListenerImpl1 mHostOnToggleClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mHostOnSeekForwardsClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mHostOnPopoutClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mHostOnSeekBackwardsClickedAndroidViewViewOnClickListener;

    public FragmentPlayerControlsRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views under root into an array of 8 slots; sIncludes is null,
        // so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerControlsRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives one observer slot for the host (0) and one for the view
        // model (1), matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.mediarouter.app.MediaRouteButton) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.btnCast.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding after clearing the tags on the bound views, so a later
        // bind on the same root view can find the existing binding.
        setRootTag(root);
        // Sets only the 0x20 bit, which every mask in executeBindings includes, so the first bind
        // touches all views even with no host or view model. With both null, the buttons get null
        // listeners and the cast button is passed true, because localRecording defaults to false
        // and its negation is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending bits are replaced by the all-inclusive
                // 0x20 bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including one set by a setter whose rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 47 and 132 are routed to setHost and setViewModel. Any other id returns false so the
        // caller knows this layout has no such variable, and an object of the wrong type for
        // either id throws ClassCastException.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsFragment) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsFragment Host) {
        // Moves the slot-0 observer from the previous host to this one, so later change callbacks
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding of the new host; requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsViewModel ViewModel) {
        // Same pattern in slot 1, so view model notifications reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true means a dirty bit
        // was set and a rebind is needed, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsFragment) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsFragment Host, int fieldId) {
        // Only field id 0 is handled, and it marks the host as if setHost had been called again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsViewModel ViewModel, int fieldId) {
        // Field ids 15, 12 and 93 each set a narrower bit so that only the views tied to one
        // property refresh. No id sets a bit for localRecording, so it is re-read under 0x22 only
        // when the view model is replaced, notified with field id 0, or everything is invalidated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this bind ORs its bit
        // into the cleared field and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsFragment host = mHost;
        com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsViewModel viewModel = mViewModel;
        boolean viewModelIsLocalRecording = false;
        boolean viewModelIsLocalRecordingNot = false;
        boolean viewModelIsBrandingDayAvailable = false;
        boolean viewModelIsPlaying = false;
        boolean viewModelIsBrandingDayVisible = false;
        OnClickListenerImpl hostOnToggleBrandingDayClickedListener = null;
        OnClickListenerImpl1 hostOnToggleClickedListener = null;
        OnClickListenerImpl2 hostOnSeekForwardsClickedListener = null;
        OnClickListenerImpl3 hostOnPopoutClickedListener = null;
        OnClickListenerImpl4 hostOnSeekBackwardsClickedListener = null;

        // 0x21 covers the host bit and invalidateAll. When host is null, the five local listeners
        // stay null and the buttons below lose their click listeners.
        if ((dirtyFlags & 0x21L) != 0) {

                if (host != null) {
                    // reuse the cached listeners, pointing them at the current host
                    if (mHostOnToggleBrandingDayClickedAndroidViewViewOnClickListener == null) {
                        mHostOnToggleBrandingDayClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue repoints the cached listener and returns the same object, so
                    // repeated host changes allocate nothing.
                    hostOnToggleBrandingDayClickedListener = mHostOnToggleBrandingDayClickedAndroidViewViewOnClickListener.setValue(host);
                    if (mHostOnToggleClickedAndroidViewViewOnClickListener == null) {
                        mHostOnToggleClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    hostOnToggleClickedListener = mHostOnToggleClickedAndroidViewViewOnClickListener.setValue(host);
                    if (mHostOnSeekForwardsClickedAndroidViewViewOnClickListener == null) {
                        mHostOnSeekForwardsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    hostOnSeekForwardsClickedListener = mHostOnSeekForwardsClickedAndroidViewViewOnClickListener.setValue(host);
                    if (mHostOnPopoutClickedAndroidViewViewOnClickListener == null) {
                        mHostOnPopoutClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    hostOnPopoutClickedListener = mHostOnPopoutClickedAndroidViewViewOnClickListener.setValue(host);
                    if (mHostOnSeekBackwardsClickedAndroidViewViewOnClickListener == null) {
                        mHostOnSeekBackwardsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    hostOnSeekBackwardsClickedListener = mHostOnSeekBackwardsClickedAndroidViewViewOnClickListener.setValue(host);
                }
        }
        // 0x3e is every view model bit plus 0x20, and each inner test narrows this to one
        // property. With a null view model every boolean keeps its false default.
        if ((dirtyFlags & 0x3eL) != 0) {


            // Example: a change with field id 15 sets 0x4. The value 0x4 passes 0x3e and 0x26 but
            // fails 0x22, 0x32 and 0x2a, so only brandingDayVisible is read and only
            // mboundView1.setSelected runs.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandingDayVisible
                        viewModelIsBrandingDayVisible = viewModel.isBrandingDayVisible();
                    }
            }
            if ((dirtyFlags & 0x22L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.localRecording
                        viewModelIsLocalRecording = viewModel.isLocalRecording();
                    }
                    // read !viewModel.localRecording
                    viewModelIsLocalRecordingNot = !viewModelIsLocalRecording;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playing
                        viewModelIsPlaying = viewModel.isPlaying();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandingDayAvailable
                        viewModelIsBrandingDayAvailable = viewModel.isBrandingDayAvailable();
                    }
            }
        }
        // The cast button is passed the negation, so it gets true whenever the view model is null
        // or reports no local recording.
        if ((dirtyFlags & 0x22L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.btnCast, viewModelIsLocalRecordingNot);
        }
        // Links each button to one host method: mboundView1 to branding day toggle, 3 to popout, 4
        // to seek backwards, 5 to toggle and 6 to seek forwards.
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView1.setOnClickListener(hostOnToggleBrandingDayClickedListener);
            this.mboundView3.setOnClickListener(hostOnPopoutClickedListener);
            this.mboundView4.setOnClickListener(hostOnSeekBackwardsClickedListener);
            this.mboundView5.setOnClickListener(hostOnToggleClickedListener);
            this.mboundView6.setOnClickListener(hostOnSeekForwardsClickedListener);
        }
        // mboundView1 takes its selected state from brandingDayVisible and its visibility from
        // brandingDayAvailable, under separate bits so either can change alone.
        if ((dirtyFlags & 0x26L) != 0) {

            this.mboundView1.setSelected(viewModelIsBrandingDayVisible);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView1, viewModelIsBrandingDayAvailable);
        }
        // Example: field id 93 sets 0x10, which passes only 0x3e and 0x32, so this is the one view
        // updated.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView5.setSelected(viewModelIsPlaying);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsFragment value;
        /**
         * Returning null for a null target means the view gets no listener, rather than one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is the host from the last bind that had a non-null host.
            this.value.onToggleBrandingDayClicked(view); 
        }
    }
    /**
     * The other listener classes repeat this pattern, each passing the clicked view to a different
     * host method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsFragment value;
        public OnClickListenerImpl1 setValue(com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onToggleClicked(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsFragment value;
        public OnClickListenerImpl2 setValue(com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSeekForwardsClicked(view); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsFragment value;
        public OnClickListenerImpl3 setValue(com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPopoutClicked(view); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsFragment value;
        public OnClickListenerImpl4 setValue(com.cylatra.mobile.ui.player.controls.recording.RecordingPlayerControlsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSeekBackwardsClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: host
        0x2L: viewModel
        0x4L: viewModel.brandingDayVisible
        0x8L: viewModel.brandingDayAvailable
        0x10L: viewModel.playing
        0x20L: everything (invalidateAll)
    flag mapping end*/
}
