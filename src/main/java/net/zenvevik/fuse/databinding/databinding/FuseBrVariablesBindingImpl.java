/*
 * Concrete binding that stores host and view model but writes nothing into any view. A dirty-flag
 * word guarded by synchronized(this) tracks pending work: the constructor and invalidateAll set it
 * nonzero and request a rebind, and executeBindings only clears it. setVariable routes BR ids to
 * the two setters and reports whether the id matched.
 */
package net.zenvevik.fuse.databinding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.fuse.databinding.BR;

public class FuseBrVariablesBindingImpl extends FuseBrVariablesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.view.View mboundView0;
    private long mDirtyFlags = -1L;

    public FuseBrVariablesBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // One slot is requested, and the root view lands at index 0 of the returned array.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
    }
    private FuseBrVariablesBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0);
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears any tag left on the root so setRootTag can record this binding there.
        this.mboundView0.setTag(null);
        setRootTag(_root);
        // Marks everything dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it
                // to zero.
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
        if (BR.host == variableId) {
            setHost((Object) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((Object) variable);
        }
        else {
            // Unknown ids leave both fields untouched and return false, so callers can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable Object Host) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mHost = Host;
    }

    @Override
    public void setViewModel(@Nullable Object ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can ever mark bindings dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
