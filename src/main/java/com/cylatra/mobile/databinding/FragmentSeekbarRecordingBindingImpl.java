/*
 * Binds the recording seek bar layout to a RecordingSeekBarFragment host, to a
 * RecordingSeekBarViewModel, and to the RecordingPlaybackInfoViewModel that the view model
 * exposes. Setters and onFieldChange only OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, then updates the logo image, the
 * recording title, the info button listener and the touch area's visibility where masks match.
 * Slot 0 tracks the playback info and is registered again whenever it is reread, slot 1 tracks the
 * host and slot 2 the view model.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylatra.mobile.R;

public class FragmentSeekbarRecordingBindingImpl extends FragmentSeekbarRecordingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Gives layout ids to slots 5 to 9 of the 10-slot array. Slots 0 to 4 hold the root
        // container and the four views whose tags the constructor clears.
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.thumbnail_container, 6);
        sViewsWithIds.put(R.id.iv_thumbnail, 7);
        sViewsWithIds.put(R.id.tv_popup, 8);
        sViewsWithIds.put(R.id.thumb, 9);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    // OnClickListener
    private OnClickListenerImpl mHostOnInfoClickedAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 means the playback info changed, 0x2 the host, 0x4 the view model, 0x8 playback
     * info field 66, 0x10 playback info field 112, 0x20 view model field 109, and 0x40 a full
     * invalidation. The constructor replaces the starting all-ones value with 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentSeekbarRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentSeekbarRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root itself and is passed as containerSeekbar. The 3 is the number of
        // observable slots used below.
        super(bindingComponent, root, 3
                , (android.widget.RelativeLayout) bindings[0]
                , (net.zenvevik.ui.views.ExImageView) bindings[7]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.FrameLayout) bindings[6]
                , (android.view.View) bindings[4]
                , (net.zenvevik.ui.views.ExTextView) bindings[8]
        );
        this.containerSeekbar.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.trackTouchArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is in every mask in executeBindings, so the first pass writes every bound
            // view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 47 and 132 return false and change nothing.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarFragment) variable);
        } else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHost(@Nullable com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarFragment Host) {
        // Slot 1 routes host events to onChangeHost. Bit 0x2 is only in the listener mask 0x42.
        updateRegistration(1, Host);
        this.mHost = Host;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarViewModel ViewModel) {
        // Bit 0x4 is in every view-model mask, so the logo, the title and the touch-area
        // visibility are all worked out again.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPlaybackInfo((com.cylatra.mobile.ui.player.seekbar.recording.RecordingPlaybackInfoViewModel) object, fieldId);
            case 1:
                return onChangeHost((com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarFragment) object, fieldId);
            case 2:
                return onChangeViewModel((com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPlaybackInfo(com.cylatra.mobile.ui.player.seekbar.recording.RecordingPlaybackInfoViewModel ViewModelPlaybackInfo, int fieldId) {
        // Field 0 sets 0x1, which refreshes both the logo and the title. Field 66 sets 0x8, which
        // is only in 0x4d, so only the logo changes. Field 112 sets 0x10, which is only in 0x55,
        // so only the title changes.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 112) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHost(com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarFragment Host, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarViewModel ViewModel, int fieldId) {
        // Field 109 sets 0x20, which only the 0x64 mask holds, so seekToEnabled is reread while
        // playbackInfo is left alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step keeps changes made during the pass for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarFragment Host = mHost;
        com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarViewModel ViewModel = mViewModel;
        OnClickListenerImpl hostOnInfoClickedAndroidViewViewOnClickListener = null;
        boolean isSeekToEnabled = false;
        java.lang.String viewModelPlaybackInfoLogo = null;
        java.lang.String viewModelPlaybackInfoShowRecordingTitle = null;
        com.cylatra.mobile.ui.player.seekbar.recording.RecordingPlaybackInfoViewModel viewModelPlaybackInfo = null;
        com.cylatra.mobile.models.RecordedShow viewModelPlaybackInfoShow = null;
        com.cylatra.mobile.models.Recording viewModelPlaybackInfoShowRecording = null;
        // ViewModel.seekToEnabled ? View.VISIBLE : View.GONE
        int viewModelSeekToEnabledViewVISIBLEViewGONE = 0;

        // With a null host the listener stays null, and mboundView3's listener is cleared.
        if ((dirtyFlags & 0x42L) != 0 && Host != null) {
            hostOnInfoClickedAndroidViewViewOnClickListener = getHostOnInfoClickedAndroidViewViewOnClickListener(Host);
        }

        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x5dL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.playbackInfo
                    viewModelPlaybackInfo = ViewModel.getPlaybackInfo();
                }
                // Follows the object the view model returns on this pass, so slot 0 never keeps
                // watching a replaced playback info.
                updateRegistration(0, viewModelPlaybackInfo);

                if ((dirtyFlags & 0x4dL) != 0 && viewModelPlaybackInfo != null) {
                    // read ViewModelPlaybackInfo.logo
                    viewModelPlaybackInfoLogo = viewModelPlaybackInfo.getLogo();
                }
                if ((dirtyFlags & 0x55L) != 0) {

                    // A null at any step of playbackInfo.show.recording leaves the title null, and
                    // that null is still written to mboundView2.
                    if (viewModelPlaybackInfo != null) {
                        // read ViewModelPlaybackInfo.show
                        viewModelPlaybackInfoShow = viewModelPlaybackInfo.getShow();
                    }


                    if (viewModelPlaybackInfoShow != null) {
                        // read ViewModelPlaybackInfo.show.recording
                        viewModelPlaybackInfoShowRecording = viewModelPlaybackInfoShow.getRecording();
                    }


                    if (viewModelPlaybackInfoShowRecording != null) {
                        // read ViewModelPlaybackInfo.show.recording.title
                        viewModelPlaybackInfoShowRecordingTitle = viewModelPlaybackInfoShowRecording.getTitle();
                    }
                }
            }

            // A null view model counts as seek-to disabled. For example, a null ViewModel gives
            // trackTouchArea.setVisibility(View.GONE).
            if ((dirtyFlags & 0x64L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.seekToEnabled
                    isSeekToEnabled = ViewModel.isSeekToEnabled();
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (isSeekToEnabled) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // GONE rather than INVISIBLE also takes the touch area out of layout.
                viewModelSeekToEnabledViewVISIBLEViewGONE = ((isSeekToEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        if ((dirtyFlags & 0x4dL) != 0) {
            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.mboundView1, viewModelPlaybackInfoLogo);
        }
        if ((dirtyFlags & 0x55L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPlaybackInfoShowRecordingTitle);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView3.setOnClickListener(hostOnInfoClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.trackTouchArea.setVisibility(viewModelSeekToEnabledViewVISIBLEViewGONE);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The host that the next click is sent to. Each rebind that reaches setValue replaces it.
         */
        private com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarFragment value;

        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarFragment value) {
            this.value = value;
            // A null host yields null, so setOnClickListener removes the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInfoClicked(arg0);
        }
    }

    private OnClickListenerImpl getHostOnInfoClickedAndroidViewViewOnClickListener(com.cylatra.mobile.ui.player.seekbar.recording.RecordingSeekBarFragment value) {
        OnClickListenerImpl result = mHostOnInfoClickedAndroidViewViewOnClickListener;
        // The one instance is created on first use and reused afterwards, and only its host
        // changes.
        mHostOnInfoClickedAndroidViewViewOnClickListener = result == null ? new OnClickListenerImpl() : result;
        return mHostOnInfoClickedAndroidViewViewOnClickListener.setValue(value);
    }
}
