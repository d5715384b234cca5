/*
 * Concrete binding for the first-experience layout, whose only view is a root frame layout. The
 * setters just store the host and view model, and executeBindings clears the dirty bits without
 * reading either one or touching any view. The flags therefore matter only to hasPendingBindings
 * and rebind scheduling. Change callbacks still route by slot, marking 0x1 for a whole-host change
 * and 0x2 for a whole view model change.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ControllerFirstExperienceBindingImpl extends ControllerFirstExperienceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public ControllerFirstExperienceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps a single slot, the root frame layout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ControllerFirstExperienceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observable slots, matching the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit 0x4, so hasPendingBindings stays true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setHost((com.cylatra.mobile.ui.firstexperience.FirstExperienceController) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.firstexperience.FirstExperienceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; no observer is registered and no rebind is requested by this
     * call.
     */
    public void setHost(@Nullable com.cylatra.mobile.ui.firstexperience.FirstExperienceController Host) {
        this.mHost = Host;
    }
    public void setViewModel(@Nullable com.cylatra.mobile.ui.firstexperience.FirstExperienceViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Slot 0 routes to the host handler and slot 1 to the view model handler; any other slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.firstexperience.FirstExperienceController) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.firstexperience.FirstExperienceViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 (the whole object) sets bit 0x1; other ids return false.
     */
    private boolean onChangeHost(com.cylatra.mobile.ui.firstexperience.FirstExperienceController Host, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylatra.mobile.ui.firstexperience.FirstExperienceViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is read from the host or view model; the pass only resets the flags, so
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts fully set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
