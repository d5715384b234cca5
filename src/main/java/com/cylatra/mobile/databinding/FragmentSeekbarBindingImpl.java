/*
 * Binds the seek bar layout's views to a SeekBarFragment host, to a SeekBarViewModel, and to the
 * PlaybackInfoViewModel that the view model exposes. Setters and change callbacks only OR bits
 * into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under
 * the object lock and writes only the views whose masks match. Three observable slots are used: 0
 * for the playback info, 1 for the host and 2 for the view model. The info button's click listener
 * is one cached OnClickListenerImpl that forwards clicks to the current host.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylatra.mobile.R;

public class FragmentSeekbarBindingImpl extends FragmentSeekbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Gives layout ids to slots 11 to 18 of the 19-slot bindings array. Slots 0 to 10 hold the
        // root and the ten views whose tags the constructor clears and that receive values here.
        sViewsWithIds.put(R.id.hours_container, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.marker_prev, 13);
        sViewsWithIds.put(R.id.marker_next, 14);
        sViewsWithIds.put(R.id.thumbnail_container, 15);
        sViewsWithIds.put(R.id.iv_thumbnail, 16);
        sViewsWithIds.put(R.id.tv_popup, 17);
        sViewsWithIds.put(R.id.track_touch_area, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView4;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView5;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView6;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView7;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView8;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView9;
    // OnClickListener
    private OnClickListenerImpl mHostOnInfoClickedAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 means the playback info changed or view model field 91 changed, 0x2 the host, 0x4
     * the view model, 0x8 playback info field 66, 0x10 view model field 64, and 0x20 a full
     * invalidation. The constructor's invalidateAll replaces the starting all-ones value with
     * 0x20.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 19-slot array from root, with sViewsWithIds placing the id-only views,
     * and the private constructor then takes the views out of that array.
     */
    public FragmentSeekbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentSeekbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameters. The 3 is the
        // number of observable slots that updateRegistration uses below.
        super(bindingComponent, root, 3
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (net.zenvevik.ui.views.ExImageView) bindings[16]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[13]
                , (android.widget.ProgressBar) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.FrameLayout) bindings[15]
                , (android.view.View) bindings[18]
                , (net.zenvevik.ui.views.ExTextView) bindings[17]
                , (net.zenvevik.ui.views.ExTextView) bindings[1]
        );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // use, and setRootTag then ties root to this binding.
        this.btnInfo.setTag(null);
        this.ivLogo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (net.zenvevik.ui.views.ExTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (net.zenvevik.ui.views.ExTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (net.zenvevik.ui.views.ExTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (net.zenvevik.ui.views.ExTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (net.zenvevik.ui.views.ExTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (net.zenvevik.ui.views.ExTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.thumb.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to write every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone is in every mask in executeBindings, so
            // every bound view is rewritten.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, even one whose views need no change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only ids 47 and 132 are accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.player.seekbar.SeekBarFragment) variable);
        } else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.player.seekbar.SeekBarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHost(@Nullable com.cylatra.mobile.ui.player.seekbar.SeekBarFragment Host) {
        // Slot 1 routes later change events from this host to onChangeHost. Bit 0x2 is only in the
        // listener mask 0x22, so a new host rebinds nothing but the info button.
        updateRegistration(1, Host);
        this.mHost = Host;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.cylatra.mobile.ui.player.seekbar.SeekBarViewModel ViewModel) {
        // Slot 2 routes this view model's events to onChangeViewModel. Bit 0x4 is in every
        // view-model mask, so a new view model rereads playbackInfo, the live state, the logo and
        // all six texts.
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
        // localFieldId is the slot number given to updateRegistration. An unknown slot returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPlaybackInfo((com.cylatra.mobile.ui.player.seekbar.PlaybackInfoViewModel) object, fieldId);
            case 1:
                return onChangeHost((com.cylatra.mobile.ui.player.seekbar.SeekBarFragment) object, fieldId);
            case 2:
                return onChangeViewModel((com.cylatra.mobile.ui.player.seekbar.SeekBarViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPlaybackInfo(com.cylatra.mobile.ui.player.seekbar.PlaybackInfoViewModel ViewModelPlaybackInfo, int fieldId) {
        // Field 0 sets 0x1, which rereads the six texts and the logo. Field 66 sets 0x8, which is
        // in 0x2d but not in 0x25, so only ivLogo is rewritten.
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
        }
        return false;
    }

    private boolean onChangeHost(com.cylatra.mobile.ui.player.seekbar.SeekBarFragment Host, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.cylatra.mobile.ui.player.seekbar.SeekBarViewModel ViewModel, int fieldId) {
        // Field 91 sets 0x1, the same bit as a playback info change, so playbackInfo is fetched
        // and registered again. Field 64 sets 0x10, which is only in the live-playback mask 0x34,
        // so it changes thumb's selected state and nothing else.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 91) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 64) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.player.seekbar.SeekBarFragment Host = mHost;
        com.cylatra.mobile.ui.player.seekbar.SeekBarViewModel ViewModel = mViewModel;
        OnClickListenerImpl hostOnInfoClickedAndroidViewViewOnClickListener = null;
        // read !ViewModel.isLivePlayback
        boolean viewModelIsLivePlaybackNot = false;
        com.cylatra.mobile.ui.player.seekbar.PlaybackInfoViewModel viewModelPlaybackInfo = null;
        String viewModelPlaybackInfoLogo = null;
        String viewModelPlaybackInfoPreviousTime = null;
        String viewModelPlaybackInfoNowTime = null;
        String viewModelPlaybackInfoNextTime = null;
        String viewModelPlaybackInfoPreviousTitle = null;
        String viewModelPlaybackInfoNowTitle = null;
        String viewModelPlaybackInfoNextTitle = null;

        // With a null host the listener stays null, so the button's listener is cleared below.
        if ((dirtyFlags & 0x22L) != 0 && Host != null) {
            hostOnInfoClickedAndroidViewViewOnClickListener = getHostOnInfoClickedAndroidViewViewOnClickListener(Host);
        }

        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x34L) != 0) {
                // A missing view model counts as not live, so the negation is true. For example, a
                // null ViewModel gives thumb.setSelected(true).
                viewModelIsLivePlaybackNot = !(ViewModel != null ? ViewModel.isLivePlayback() : false);
            }

            if ((dirtyFlags & 0x2dL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.playbackInfo
                    viewModelPlaybackInfo = ViewModel.getPlaybackInfo();
                }
                // Runs on each pass that rereads playbackInfo, so slot 0 follows whichever object
                // the view model returns now, including null when it returns none.
                updateRegistration(0, viewModelPlaybackInfo);

                // A null playbackInfo leaves all six strings null, and those nulls are still
                // passed to setText.
                if ((dirtyFlags & 0x25L) != 0 && viewModelPlaybackInfo != null) {
                    viewModelPlaybackInfoNowTime = viewModelPlaybackInfo.getNowTime();
                    viewModelPlaybackInfoNextTitle = viewModelPlaybackInfo.getNextTitle();
                    viewModelPlaybackInfoNowTitle = viewModelPlaybackInfo.getNowTitle();
                    viewModelPlaybackInfoNextTime = viewModelPlaybackInfo.getNextTime();
                    viewModelPlaybackInfoPreviousTitle = viewModelPlaybackInfo.getPreviousTitle();
                    viewModelPlaybackInfoPreviousTime = viewModelPlaybackInfo.getPreviousTime();
                }

                // Sits outside the 0x25 test, so bit 0x8 on its own refreshes the logo.
                if (viewModelPlaybackInfo != null) {
                    // read ViewModelPlaybackInfo.logo
                    viewModelPlaybackInfoLogo = viewModelPlaybackInfo.getLogo();
                }
            }
        }

        if ((dirtyFlags & 0x22L) != 0) {
            this.btnInfo.setOnClickListener(hostOnInfoClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.ivLogo, viewModelPlaybackInfoLogo);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPlaybackInfoPreviousTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPlaybackInfoNowTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPlaybackInfoNextTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPlaybackInfoPreviousTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelPlaybackInfoNowTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelPlaybackInfoNextTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.thumb.setSelected(viewModelIsLivePlaybackNot);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // setVisible gets a constant false, so it only needs to run on a full invalidation.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.tvTime, false);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The host that the next click is sent to. Each rebind that reaches setValue replaces it.
         */
        private com.cylatra.mobile.ui.player.seekbar.SeekBarFragment value;

        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.player.seekbar.SeekBarFragment value) {
            this.value = value;
            // Returning null for a null host makes setOnClickListener remove the listener instead
            // of installing one that has no host to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInfoClicked(arg0);
        }
    }

    private OnClickListenerImpl getHostOnInfoClickedAndroidViewViewOnClickListener(com.cylatra.mobile.ui.player.seekbar.SeekBarFragment value) {
        OnClickListenerImpl result = mHostOnInfoClickedAndroidViewViewOnClickListener;
        // One instance is created on first use and reused on later passes, and only its value
        // changes.
        mHostOnInfoClickedAndroidViewViewOnClickListener = result == null ? new OnClickListenerImpl() : mHostOnInfoClickedAndroidViewViewOnClickListener;
        return mHostOnInfoClickedAndroidViewViewOnClickListener.setValue(value);
    }
}
