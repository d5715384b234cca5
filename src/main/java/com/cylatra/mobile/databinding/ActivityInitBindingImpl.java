/*
 * Keeps the init screen's views in step with a host activity and a view model. The setters and the
 * view model's error callbacks OR bits into mDirtyFlags under this object's lock and request a
 * rebind. executeBindings takes and clears the mask, reads the error flag when needed, toggles
 * view visibility, and attaches two reused click listeners that forward to the host. The flag
 * mapping at the end gives the meaning of each bit.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityInitBindingImpl extends ActivityInitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id-only views, each of the five binding slots is a view that carries a binding
        // expression.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView3;
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView4;
    // variables
    @Nullable
    private OnClickListenerImpl mHostOnOpenDownloadsClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHostOnRetryClickedAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityInitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityInitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, host in slot 0 and view model in slot 1, with no named views
        // passed to the superclass.
        super(bindingComponent, root, 2
            );
        mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        mboundView2 = (android.widget.LinearLayout) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (net.zenvevik.ui.views.ExButton) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (net.zenvevik.ui.views.ExButton) bindings[4];
        mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the full-refresh bit; each block in executeBindings tests a mask
                // that includes it.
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
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.init.InitActivity) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.init.InitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.cylatra.mobile.ui.init.InitActivity Host) {
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylatra.mobile.ui.init.InitViewModel ViewModel) {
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
                return onChangeHost((com.cylatra.mobile.ui.init.InitActivity) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.init.InitViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.init.InitActivity Host, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylatra.mobile.ui.init.InitViewModel ViewModel, int fieldId) {
        // fieldId 0 counts as a whole-object change, and property id 41, the error flag, sets bit
        // 0x4; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // error
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask inside the lock keeps changes that arrive during binding for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.init.InitActivity host = mHost;
        boolean viewModelError = false;
        com.cylatra.mobile.ui.init.InitViewModel viewModel = mViewModel;
        boolean viewModelNotError = false;
        OnClickListenerImpl1 hostOnRetryClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl hostOnOpenDownloadsClickedAndroidViewViewOnClickListener = null;

        // 0xe is the view model, error or a full refresh; with a null view model error stays
        // false, so mboundView1 is shown and the retry button hidden.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.isError();
                }


                // read !viewModel.error
                viewModelNotError = !viewModelError;
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // The two views are complementary: for example, error true hides mboundView1 and shows
            // mboundView3.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView1, viewModelNotError);
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView3, viewModelError);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // mboundView2 is set to not visible only on a full refresh, since its value is a
            // constant that no variable changes.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView2, false);
        }
        // 0x9 is a host change or a full refresh; with a null host both listeners stay null and
        // the clicks are removed.
        if ((dirtyFlags & 0x9L) != 0) {

            if (host != null) {
                // read (HostOnRetryClicked) ? HostOnRetryClickedAndroidViewViewOnClickListener : (HostOnRetryClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1())
                hostOnRetryClickedAndroidViewViewOnClickListener = ((mHostOnRetryClickedAndroidViewViewOnClickListener == null) ? (mHostOnRetryClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHostOnRetryClickedAndroidViewViewOnClickListener).setValue(host);
                // read (HostOnOpenDownloadsClicked) ? HostOnOpenDownloadsClickedAndroidViewViewOnClickListener : (HostOnOpenDownloadsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl())
                hostOnOpenDownloadsClickedAndroidViewViewOnClickListener = ((mHostOnOpenDownloadsClickedAndroidViewViewOnClickListener == null) ? (mHostOnOpenDownloadsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnOpenDownloadsClickedAndroidViewViewOnClickListener).setValue(host);
            }


            // mboundView3 gets the retry action and mboundView4 the open-downloads action.
            this.mboundView3.setOnClickListener(hostOnRetryClickedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(hostOnOpenDownloadsClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to the host's onRetryClicked; setValue returns null for a null host, so
         * no listener is attached then.
         */
        private com.cylatra.mobile.ui.init.InitActivity value;
        public OnClickListenerImpl1 setValue(com.cylatra.mobile.ui.init.InitActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRetryClicked(view); 
        }
    }
    /**
     * Forwards clicks to onOpenDownloadsClicked; it is attached only when setValue got a non-null
     * host, because onClick does not check value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.init.InitActivity value;
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.init.InitActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onOpenDownloadsClicked(view); 
        }
    }
        /* flag mapping
            flag 0 (0x1L): host
            flag 1 (0x2L): viewModel
            flag 2 (0x4L): viewModel.error
            flag 3 (0x8L): null
        flag mapping end*/
}
