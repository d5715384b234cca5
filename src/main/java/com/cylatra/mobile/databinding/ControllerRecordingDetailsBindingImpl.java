/*
 * Binds the recording-details layout to a RecordingDetailsController host and a
 * RecordingDetailsViewModel, turning their state into click listeners, texts, an icon, visibility
 * and a loading state. setHost, setViewModel and observed property changes each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock and refreshes only the view groups whose masks match. The input bits are host 0x1,
 * view model 0x2, two single view-model properties 0x4 and 0x8, and full refresh 0x10; higher bits
 * are derived inside a single pass. Three nested listener classes forward clicks to the host.
 */
package com.cylatra.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.recordings.RecordingDetailsController;
import com.cylatra.mobile.ui.recordings.RecordingDetailsViewModel;
import com.cylatra.mobile.ui.util.BindingAdapters;

import net.zenvevik.core.util.Strings;

@SuppressWarnings("unchecked")
public class ControllerRecordingDetailsBindingImpl extends ControllerRecordingDetailsBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression, each given a fixed slot from 14 to 21
        // after the expression-bound slots 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 14);
        sViewsWithIds.put(R.id.image, 15);
        sViewsWithIds.put(R.id.image_overlay, 16);
        sViewsWithIds.put(R.id.ad_background, 17);
        sViewsWithIds.put(R.id.ad_container, 18);
        sViewsWithIds.put(R.id.ad_progress_bar, 19);
        sViewsWithIds.put(R.id.ad_view_container, 20);
        sViewsWithIds.put(R.id.separator_play, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressRelativeLayout mboundView1;
    @NonNull
    private final net.zenvevik.ui.views.ExImageView mboundView2;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView13;
    // listeners
    private OnClickListenerImpl mHostOnPlayClickedAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first bind that has a host and is then reused; later
     * binds only swap its target host.
     */
    private OnClickListenerImpl1 mHostOnToggleRecordingClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHostOnCloseClickedAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view tree into 22 slots, indexes 0 to 21, combining the
     * expression-bound views with the id table above.
     */
    public ControllerRecordingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ControllerRecordingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds the host and slot 1 the view
        // model, the same ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (net.zenvevik.ui.views.ExButton) bindings[9]
            , (net.zenvevik.ui.views.ExButton) bindings[12]
            , (net.zenvevik.ui.views.ExImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (net.zenvevik.ui.views.ExImageView) bindings[16]
            , (net.zenvevik.ui.views.ExImageView) bindings[5]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[11]
            , (net.zenvevik.ui.views.ExTextView) bindings[8]
            , (net.zenvevik.ui.views.ExTextView) bindings[7]
            , (net.zenvevik.ui.views.ExTextView) bindings[10]
            , (net.zenvevik.ui.views.ExTextView) bindings[4]
            , (net.zenvevik.ui.views.ExTextView) bindings[3]
            , (net.zenvevik.ui.views.ExTextView) bindings[6]
            );
        // Once each bound view is held in a field, its tag is set back to null; the root instead
        // receives the binding through setRootTag.
        this.btnPlay.setTag(null);
        this.btnRecord.setTag(null);
        this.ivLogo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.progresslayouts.ProgressRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (net.zenvevik.ui.views.ExTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.ExImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.separatorRecord.setTag(null);
        this.tvDescription.setTag(null);
        this.tvDetails.setTag(null);
        this.tvPlayType.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // The flags start as all ones, but invalidateAll replaces them with 0x10 and schedules the
        // first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x10 instead of ORing it; because 0x10 is part of every mask tested in
        // executeBindings, any bit dropped here would have been covered anyway.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from a change until the next executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 47 goes to setHost and 132 to setViewModel. Any other id changes
     * nothing and returns false, so the caller learns that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setHost((RecordingDetailsController) variable);
        }
        else if (132 == variableId) {
            setViewModel((RecordingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable RecordingDetailsController Host) {
        // Registers the host as observed local field 0, replacing any earlier one, then marks bit
        // 0x1 and schedules a rebind; notifyPropertyChanged(47) tells observers of this binding
        // that its host variable changed.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RecordingDetailsViewModel ViewModel) {
        // Same steps for the view model, under local field 1 and bit 0x2.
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
        // Called when a registered observable reports a change; the local field id picks the
        // handler, and true means the binding became dirty. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((RecordingDetailsController) object, fieldId);
            case 1 :
                return onChangeViewModel((RecordingDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(RecordingDetailsController Host, int fieldId) {
        // Only field id 0 dirties the host-driven views (bit 0x1); every other host property id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(RecordingDetailsViewModel ViewModel, int fieldId) {
        // Maps view-model property ids to bits: 0 sets 0x2, which refreshes everything the view
        // model drives; 65 sets 0x4, which only re-reads the loading state; 24 sets 0x8, which
        // only re-reads the channel logo URL. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets a new bit and schedules another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordingDetailsController host = mHost;
        RecordingDetailsViewModel viewModel = mViewModel;
        OnClickListenerImpl hostOnPlayClicked = null;
        OnClickListenerImpl1 hostOnToggleRecordingClicked = null;
        OnClickListenerImpl2 hostOnCloseClicked = null;
        boolean hostIsDisplayButtons = false;
        java.lang.String recordButtonText = null;
        Drawable recordButtonDrawable = null;
        java.lang.String viewModelCategory = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelDetails = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelChannelLogoUrl = null;
        boolean isDescriptionVisible = false;
        boolean viewModelLoading = false;
        boolean viewModelPlanned = false;
        boolean viewModelRecorded = false;
        boolean recordButtonVisible = false;
        boolean viewModelNotDownloaded = false;

        // 0x13 means host, view model or full refresh changed; all three affect the listeners and
        // the button visibility below.
        if ((dirtyFlags & 0x13L) != 0) {
            // Listeners are rebuilt only for a host or full-refresh change. With a null host they
            // stay null, so the views below get their listeners cleared.
            if ((dirtyFlags & 0x11L) != 0 && host != null) {
                // read host::onPlayClicked
                if (mHostOnPlayClickedAndroidViewViewOnClickListener == null) {
                    mHostOnPlayClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                hostOnPlayClicked = mHostOnPlayClickedAndroidViewViewOnClickListener.setValue(host);
                // read host::onToggleRecordingClicked
                if (mHostOnToggleRecordingClickedAndroidViewViewOnClickListener == null) {
                    mHostOnToggleRecordingClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                hostOnToggleRecordingClicked = mHostOnToggleRecordingClickedAndroidViewViewOnClickListener.setValue(host);
                // read host::onCloseClicked
                if (mHostOnCloseClickedAndroidViewViewOnClickListener == null) {
                    mHostOnCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                hostOnCloseClicked = mHostOnCloseClickedAndroidViewViewOnClickListener.setValue(host);
            }
            // read host.isDisplayButtons()
            hostIsDisplayButtons = (host != null) ? host.isDisplayButtons() : false;
            // The derived bits record the buttons branch for this pass only: 0x400, 0x1000 and
            // 0x4000 when buttons show, otherwise 0x200, 0x800 and 0x2000. Only the first group is
            // tested later, where it enables the planned and recorded reads.
            if (hostIsDisplayButtons) {
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x2000L;
            }
        }
        // 0x1e means any view-model bit or full refresh. Inside, 0x12 gates the texts, 0x16 the
        // loading state and 0x1a the logo URL, so a change to a single property (0x4 or 0x8)
        // re-reads only that one value.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                // With a null view model the strings stay null and planned stays false, which
                // selects the record label and the inactive icon.
                if (viewModel != null) {
                    viewModelPlanned = viewModel.isPlanned();
                    viewModelCategory = viewModel.getCategory();
                    viewModelTitle = viewModel.getTitle();
                    viewModelDescription = viewModel.getDescription();
                    viewModelDetails = viewModel.getDetails();
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                // Bits 0x20 to 0x100 mark the planned branch; no later test in this method reads
                // them.
                if (viewModelPlanned) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                // Example: planned true gives the stop_recording text and the active icon; planned
                // false gives record and the inactive icon.
                recordButtonText = btnRecord.getResources().getString(viewModelPlanned ? R.string.stop_recording : R.string.record);
                recordButtonDrawable = AppCompatResources.getDrawable(btnRecord.getContext(),
                        viewModelPlanned ? R.drawable.ic_popup_record_active_default
                        : R.drawable.ic_popup_record_inactive_default);
                // The description is shown only when Strings.isNullOrEmpty reports false for it.
                isDescriptionVisible = !Strings.isNullOrEmpty(viewModelDescription);
            }
            if ((dirtyFlags & 0x16L) != 0 && viewModel != null) {
                viewModelLoading = viewModel.isLoading();
            }
            if ((dirtyFlags & 0x1aL) != 0 && viewModel != null) {
                viewModelChannelLogoUrl = viewModel.getChannelLogoUrl();
            }
        }
        // 0x5400 is set only when the host displays buttons, so planned and recorded are read from
        // the view model only in that case.
        if ((dirtyFlags & 0x5400L) != 0) {
            if ((dirtyFlags & 0x4000L) != 0) {
                // re-read planned state when buttons are displayed
                if (viewModel != null) {
                    // A pass started only by the host (0x11) skips the 0x12 block above; without
                    // this re-read, planned would stay false in that pass.
                    viewModelPlanned = viewModel.isPlanned();
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    if (viewModelPlanned) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x1400L) != 0) {
                viewModelRecorded = (viewModel != null) ? viewModel.isRecorded() : false;
                if ((dirtyFlags & 0x400L) != 0) {
                    // The record button is offered only for a recording that is not yet recorded.
                    recordButtonVisible = !viewModelRecorded;
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // everything below is only visible when the host displays buttons
            if (!hostIsDisplayButtons) {
                recordButtonVisible = false;
                viewModelRecorded = false;
                viewModelPlanned = false;
            }
            // 0x10000 enables the downloaded read below; 0x8000 marks the not-recorded case and is
            // not tested again.
            if (viewModelRecorded) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
        }
        else {
            // These values matter only under 0x13, because visibility is written only there.
            viewModelPlanned = false;
            viewModelRecorded = false;
            recordButtonVisible = false;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // A null view model counts as not downloaded.
            viewModelNotDownloaded = !((viewModel != null) ? viewModel.isDownloaded() : false);
        }
        // Example: buttons displayed, recorded true and downloaded false make the play type
        // visible; downloaded true or hidden buttons hide it.
        boolean playTypeVisible = ((dirtyFlags & 0x13L) != 0) && viewModelRecorded && viewModelNotDownloaded;

        if ((dirtyFlags & 0x11L) != 0) {
            this.btnPlay.setOnClickListener(hostOnPlayClicked);
            this.btnRecord.setOnClickListener(hostOnToggleRecordingClicked);
            // The root and mboundView2 share the close listener, so tapping either one calls
            // onCloseClicked.
            this.mboundView0.setOnClickListener(hostOnCloseClicked);
            this.mboundView2.setOnClickListener(hostOnCloseClicked);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Example: buttons displayed, recorded false, planned true shows the record button and
            // mboundView13 and hides play, the separator and the play type.
            BindingAdapters.setVisible(this.btnPlay, viewModelRecorded);
            BindingAdapters.setVisible(this.btnRecord, recordButtonVisible);
            BindingAdapters.setVisible(this.mboundView13, viewModelPlanned);
            BindingAdapters.setVisible(this.separatorRecord, viewModelRecorded);
            BindingAdapters.setVisible(this.tvPlayType, playTypeVisible);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Null texts are still applied, which clears any value left from an earlier view
            // model.
            TextViewBindingAdapter.setDrawableLeft(this.btnRecord, recordButtonDrawable);
            TextViewBindingAdapter.setText(this.btnRecord, recordButtonText);
            TextViewBindingAdapter.setText(this.tvDescription, viewModelDescription);
            BindingAdapters.setVisible(this.tvDescription, isDescriptionVisible);
            TextViewBindingAdapter.setText(this.tvDetails, viewModelDetails);
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
            TextViewBindingAdapter.setText(this.tvType, viewModelCategory);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The URL goes to BindingAdapters.setImageUrl and is null when there is no view model.
            BindingAdapters.setImageUrl(this.ivLogo, viewModelChannelLogoUrl);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Runs for full refresh, a view-model swap or the 0x4 property alone; a null view
            // model sets loading to false.
            this.mboundView1.setLoading(viewModelLoading);
        }
    }
        // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private RecordingDetailsController value;
            /**
             * Returns null for a null host, so setOnClickListener receives null and the view gets
             * no listener instead of one with no target.
             */
            public OnClickListenerImpl setValue(RecordingDetailsController value) {
                this.value = value;
                return this.value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                // Passes the clicked view on to the host's play handler.
                this.value.onPlayClicked(arg0);
            }
        }
        public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
            private RecordingDetailsController value;
            /**
             * Same pattern as OnClickListenerImpl, forwarding clicks to onToggleRecordingClicked.
             */
            public OnClickListenerImpl1 setValue(RecordingDetailsController value) {
                this.value = value;
                return this.value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.onToggleRecordingClicked(arg0);
            }
        }
        public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
            private RecordingDetailsController value;
            /**
             * Same pattern again, forwarding to onCloseClicked; one instance serves both the root
             * and mboundView2.
             */
            public OnClickListenerImpl2 setValue(RecordingDetailsController value) {
                this.value = value;
                return this.value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.onCloseClicked(arg0);
            }
        }
}
