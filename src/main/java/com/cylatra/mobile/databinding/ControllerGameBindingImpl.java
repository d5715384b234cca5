/*
 * Binds the game layout, showing the host's loading state on the root progress layout while the
 * parent class exposes the web view. setHost registers the host as an observed object and marks it
 * dirty, whereas setViewModel only stores the reference, so the view model drives no view here.
 * Host callbacks mark either the whole host or its loading field dirty, and executeBindings reads
 * host.isLoading only when one of those bits or invalidate-all is set.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

public class ControllerGameBindingImpl extends ControllerGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the web view's id to slot 1 so mapBindings can locate it; slot 0 is the root
        // progress layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
    }
    // views
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressFrameLayout progressLayout;

    public ControllerGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at index 0 and the web view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ControllerGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.webkit.WebView) bindings[1]
            );
        this.progressLayout = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[0];
        this.progressLayout.setTag(null);
        setRootTag(root);
        // Sets only bit 0x8, which passes mask 0xd, so the first pass writes the loading state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Id 47 goes to setHost and id 132 to setViewModel; any other id returns false.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.game.GameController) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.game.GameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.cylatra.mobile.ui.game.GameController Host) {
        // Registering in slot 0 routes the host's change notifications to onFieldChange.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding under id 47, then schedules a rebind.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylatra.mobile.ui.game.GameViewModel ViewModel) {
        // Stores the reference only; nothing is registered, and no dirty bit is set.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.game.GameController) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.game.GameViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 (the whole host) sets 0x1, and id 65 sets 0x4, which the flag mapping lists as
     * host.loading; other host ids are ignored.
     */
    private boolean onChangeHost(com.cylatra.mobile.ui.game.GameController Host, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylatra.mobile.ui.game.GameViewModel ViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags under the lock, so changes made during binding are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hostLoading = false;
        com.cylatra.mobile.ui.game.GameController host = mHost;

        // 0xd covers host, host.loading and invalidate-all, and leaves out the view model bit 0x2.
        // For example, a view model swap alone snapshots 0x2, and 0x2 & 0xd is zero, so nothing is
        // written. With a null host, loading stays false.
        if ((dirtyFlags & 0xdL) != 0) {


            if (host != null) {
                // read host.loading
                hostLoading = host.isLoading();
            }
        }
        // Uses the same mask as the read above, so the layout is written exactly when the value
        // was recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressLayout.setLoading(hostLoading);
        }
    }
    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): host.loading
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
