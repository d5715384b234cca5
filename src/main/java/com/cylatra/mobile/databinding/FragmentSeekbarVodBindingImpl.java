/*
 * Keeps the on-demand seek bar layout in step with its VodSeekBarFragment host and
 * VodSeekBarViewModel. Setters and change callbacks only OR bits into mDirtyFlags under the object
 * lock and request a rebind. executeBindings later snapshots and clears those bits, reads just the
 * properties the set bits reach, and pushes them into the views. It shows the logo and the
 * previous, current and next titles from the view model's playbackInfo, wires the info button's
 * click to the host, toggles that button's visibility, and hides tvTime on a full refresh.
 * Observer slot 0 is playbackInfo, 1 the host and 2 the view model.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.player.seekbar.vod.VodPlaybackInfoViewModel;
import com.cylatra.mobile.ui.player.seekbar.vod.VodSeekBarFragment;
import com.cylatra.mobile.ui.player.seekbar.vod.VodSeekBarViewModel;

public class FragmentSeekbarVodBindingImpl extends FragmentSeekbarVodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression go into slots 7 to 11 of the bindings array; the
        // expression-bound views fill slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.popup_container, 8);
        sViewsWithIds.put(R.id.tv_popup, 9);
        sViewsWithIds.put(R.id.thumb, 10);
        sViewsWithIds.put(R.id.track_touch_area, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView3;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView4;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    /**
     * Created on first need and reused across rebinds; only the host it forwards to is swapped.
     */
    private OnClickListenerImpl mHostOnInfoClickedAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 is playbackInfo as a whole (its field 0, or view model field 91), 0x2 the
     * host, 0x4 the view model, 0x8 playbackInfo field 66, 0x10 view model field 49, and 0x20 a
     * full refresh. The starting value of -1L marks everything pending until invalidateAll narrows
     * it.
     */
    private long mDirtyFlags = -1L;

    public FragmentSeekbarVodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSeekbarVodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves the observer slots 0, 1 and 2 used by
        // updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[11]
            , (net.zenvevik.ui.views.ExTextView) bindings[9]
            , (net.zenvevik.ui.views.ExTextView) bindings[1]
            );
        this.ivLogo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (net.zenvevik.ui.views.ExTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (net.zenvevik.ui.views.ExTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings already
                // includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setHost((VodSeekBarFragment) variable);
        }
        else if (132 == variableId) {
            setViewModel((VodSeekBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable VodSeekBarFragment Host) {
        // Registering slot 1 routes the host's change notifications to onFieldChange case 1,
        // replacing any listener on the previous host.
        updateRegistration(1, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setViewModel(@Nullable VodSeekBarViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration; each case marks dirty bits for the
     * changed fieldId, and returning true tells the base class that a rebind is due.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaybackInfo((VodPlaybackInfoViewModel) object, fieldId);
            case 1 :
                return onChangeHost((VodSeekBarFragment) object, fieldId);
            case 2 :
                return onChangeViewModel((VodSeekBarViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 means the whole object changed, so 0x1 refreshes both the titles and the logo; field
     * 66 sets 0x8, which only the logo mask 0x2d includes.
     */
    private boolean onChangeViewModelPlaybackInfo(VodPlaybackInfoViewModel ViewModelPlaybackInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHost(VodSeekBarFragment Host, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 49 sets 0x10, which only the info-button mask 0x34 reads; field 91 sets 0x1, which
     * reloads the logo and titles from playbackInfo.
     */
    private boolean onChangeViewModel(VodSeekBarViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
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
        synchronized(this) {
            // Copying and clearing inside the lock means a change that arrives while the views are
            // updating sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPlaybackInfoPreviousTitle = null;
        java.lang.String viewModelPlaybackInfoNowTitle = null;
        java.lang.String viewModelPlaybackInfoNextTitle = null;
        com.cylatra.mobile.ui.player.seekbar.vod.VodSeekBarFragment host = mHost;
        com.cylatra.mobile.ui.player.seekbar.vod.VodSeekBarViewModel viewModel = mViewModel;
        java.lang.String viewModelPlaybackInfoLogo = null;
        OnClickListenerImpl hostOnInfoClickedAndroidViewViewOnClickListener = null;
        com.cylatra.mobile.ui.player.seekbar.vod.VodPlaybackInfoViewModel viewModelPlaybackInfo = null;
        boolean viewModelButtonInfoVisible = false;

        // 0x3d is the union of every bit that needs the view model read, so a host-only change
        // (0x2) skips all reads.
        if ((dirtyFlags & 0x3dL) != 0) {

                if ((dirtyFlags & 0x2dL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.playbackInfo
                            viewModelPlaybackInfo = viewModel.getPlaybackInfo();
                        }


                        // Re-registers slot 0 on each pass, so the listener follows whichever
                        // playbackInfo object the view model currently returns; a null view model
                        // yields null here.
                        updateRegistration(0, viewModelPlaybackInfo);

                        if (viewModelPlaybackInfo != null) {
                            // read viewModel.playbackInfo.logo
                            viewModelPlaybackInfoLogo = viewModelPlaybackInfo.getLogo();
                        }
                }
                // 0x25 is a subset of 0x2d, so the branch above has always fetched
                // viewModelPlaybackInfo before this one runs. For example, with dirty bits 0x8,
                // 0x8 & 0x2d = 0x8 reloads the logo, while 0x8 & 0x25 = 0 leaves the titles alone.
                if ((dirtyFlags & 0x25L) != 0) {



                                if (viewModelPlaybackInfo != null) {
                                    // read viewModel.playbackInfo.previousTitle
                                    viewModelPlaybackInfoPreviousTitle = viewModelPlaybackInfo.getPreviousTitle();
                                }
                                if (viewModelPlaybackInfo != null) {
                                    // read viewModel.playbackInfo.nowTitle
                                    viewModelPlaybackInfoNowTitle = viewModelPlaybackInfo.getNowTitle();
                                }
                                if (viewModelPlaybackInfo != null) {
                                    // read viewModel.playbackInfo.nextTitle
                                    viewModelPlaybackInfoNextTitle = viewModelPlaybackInfo.getNextTitle();
                                }
                }
                // Visibility depends on the view model reference (0x4), its field 49 (0x10) or a
                // full refresh, and it stays false when the view model is null.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.infoButtonVisible
                            viewModelButtonInfoVisible = viewModel.isInfoButtonVisible();
                        }
                }
        }

                if ((dirtyFlags & 0x2dL) != 0) {

                    com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.ivLogo, viewModelPlaybackInfoLogo);
                }
                if ((dirtyFlags & 0x25L) != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPlaybackInfoPreviousTitle);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPlaybackInfoNowTitle);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPlaybackInfoNextTitle);
                }
                // Only a host change or a full refresh rewires the click listener; with a null
                // host the button gets a null listener.
                if ((dirtyFlags & 0x22L) != 0) {

            if (host != null) {
                // read host::onInfoClicked
                hostOnInfoClickedAndroidViewViewOnClickListener = (((mHostOnInfoClickedAndroidViewViewOnClickListener == null) ? (mHostOnInfoClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnInfoClickedAndroidViewViewOnClickListener).setValue(host));
            }
                    this.mboundView6.setOnClickListener(hostOnInfoClickedAndroidViewViewOnClickListener);
                }
                if ((dirtyFlags & 0x34L) != 0) {

                    com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView6, viewModelButtonInfoVisible);
                }
                if ((dirtyFlags & 0x20L) != 0) {

                    // Runs only on a full refresh and hides tvTime with a constant; no variable
                    // drives it.
                    com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.tvTime, false);
                }
    }
    /**
     * Forwards clicks to a swappable VodSeekBarFragment, so one instance serves every rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private VodSeekBarFragment value;
        public OnClickListenerImpl setValue(VodSeekBarFragment value) {
            this.value = value;
            // Returning null for a null host means the button is left without a listener, rather
            // than holding one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onInfoClicked(view);
        }
    }
}
