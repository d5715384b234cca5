/*
 * Data-binding class for a layout whose root is a plain View. setVariable accepts delegate, item,
 * onClick and position and stores them in fields, but no expression reads them, so executeBindings
 * only clears the dirty flags. Because all four ids are accepted, AutobindRecyclerAdapter.bindItem
 * gets true for onClick and therefore does not put its click listener on the root view.
 */
package net.zenvevik.autobind.adapters.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.autobind.adapters.BR;

/**
 * Binding of the variables-only layout _autobind_variables, which declares the variables that the
 * autobind adapters set on item rows. Nothing in the layout reads them.
 */
public class AutobindVariablesBindingImpl extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.view.View mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    protected Object mDelegate;
    protected Object mItem;
    protected Object mOnClick;
    protected Object mPosition;

    public AutobindVariablesBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // mapBindings with one slot collects only the root view, as there are no includes and no
        // views with ids.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
    }
    private AutobindVariablesBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // No observable fields are watched, which matches onFieldChange always returning false.
        super(_bindingComponent, _root, 0);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can look it up from the view.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
                mDirtyFlags = 0x10L;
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
        // Returns false for an unknown id, so callers can tell that the layout lacks that
        // variable.
        boolean variableSet = true;
        if (BR.delegate == variableId) {
            setDelegate(variable);
        }
        else if (BR.item == variableId) {
            setItem(variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick(variable);
        }
        else if (BR.position == variableId) {
            setPosition(variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters only store values; since nothing is bound, they request no rebind.
     */
    public void setDelegate(@Nullable Object Delegate) {
        this.mDelegate = Delegate;
    }

    public void setItem(@Nullable Object Item) {
        this.mItem = Item;
    }

    public void setOnClick(@Nullable Object OnClick) {
        this.mOnClick = OnClick;
    }

    public void setPosition(@Nullable Object Position) {
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
