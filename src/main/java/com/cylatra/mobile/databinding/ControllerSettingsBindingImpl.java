/*
 * Binds the settings layout to a SettingsViewModel. The constructor locates five views, passes
 * three to ControllerSettingsBinding, keeps the root and one text view privately, and invalidates
 * everything. View-model changes set bits in mDirtyFlags and request a rebind. executeBindings
 * takes those bits, reads isPremiumUser, isWelcomeAdsEnabled and isWifiOnly as needed, and writes
 * the visibility of a text view and the ads switch plus the checked state of both switches. The
 * host is stored, but executeBindings never reads it.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

public class ControllerSettingsBindingImpl extends ControllerSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only cookies is located by id, at slot 4; slots 0 to 3 have no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cookies, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView2;

    /**
     * mapBindings fills five slots, indexes 0 to 4.
     */
    public ControllerSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 3 becomes switchAds and slot 1 becomes switchDownloads, so slot order does not follow
     * the superclass parameter order. The local field count of 2 leaves slot 0 for the host and
     * slot 1 for the view model.
     */
    private ControllerSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (net.zenvevik.ui.views.ExTextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.switchAds.setTag(null);
        this.switchDownloads.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x20. That bit is in every mask executeBindings tests (0x3e, 0x2a,
     * 0x32, 0x26), so the next pass reads and writes all three values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Uses the same id routing as ControllerRegisterBindingImpl: 47 goes to setHost, 132 to
     * setViewModel, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.settings.SettingsController) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the host only, with no observable registration, no dirty bit and no rebind request.
     */
    public void setHost(@Nullable com.cylatra.mobile.ui.settings.SettingsController Host) {
        this.mHost = Host;
    }
    /**
     * Registers the view model in slot 1 and sets bit 0x2, which every inner mask includes. A new
     * view model therefore refreshes both visibility calls and both switches.
     */
    public void setViewModel(@Nullable com.cylatra.mobile.ui.settings.SettingsViewModel ViewModel) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.settings.SettingsController) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.settings.SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.settings.SettingsController Host, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps fields to bits: 0 to 0x2, 141 to 0x4 (only mask 0x26, isWifiOnly), 97 to 0x8 (only
     * 0x2a, isPremiumUser) and 140 to 0x10 (only 0x32, isWelcomeAdsEnabled). Example: a 97 change
     * gives flags 0x8, and 0x8 & 0x2a is non-zero while the other two masks give zero, so only the
     * visibility calls run.
     */
    private boolean onChangeViewModel(com.cylatra.mobile.ui.settings.SettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 140) {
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
        // Snapshots and clears under the lock, so changes made during this pass schedule a new
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model all three values stay false and are still written to the views.
        boolean viewModelIsPremiumUser = false;
        boolean viewModelIsWelcomeAdsEnabled = false;
        boolean viewModelIsWifiOnly = false;
        com.cylatra.mobile.ui.settings.SettingsViewModel ViewModel = mViewModel;

        // 0x3e covers every view-model bit plus 0x20.
        if ((dirtyFlags & 0x3eL) != 0) {


                if ((dirtyFlags & 0x2aL) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.isPremiumUser
                            viewModelIsPremiumUser = ViewModel.isPremiumUser();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.isWelcomeAdsEnabled
                            viewModelIsWelcomeAdsEnabled = ViewModel.isWelcomeAdsEnabled();
                        }
                }
                if ((dirtyFlags & 0x26L) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.isWifiOnly
                            viewModelIsWifiOnly = ViewModel.isWifiOnly();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2aL) != 0) {

            // Both mboundView2 and switchAds follow isPremiumUser through the setVisible adapter.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView2, viewModelIsPremiumUser);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.switchAds, viewModelIsPremiumUser);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The switches are set from the view model only; this binding attaches no listener
            // that writes a toggle back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAds, viewModelIsWelcomeAdsEnabled);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchDownloads, viewModelIsWifiOnly);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
