/*
 * Binds the play-recording layout to a PlayRecordingActivity host through two click handlers:
 * tapping headerContainer calls host.onHeaderClicked and tapping the image in slot 2 calls
 * host.onBackClicked. setHost, or setVariable with id 47, stores the host and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings takes and clears the bits
 * under the lock and, if either is set, rebuilds both listeners, reusing one instance of each
 * listener class across passes, or clears them when the host is null.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.recordings.PlayRecordingActivity;

public class ActivityPlayRecordingBindingImpl extends ActivityPlayRecordingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for the three containers found by id; slot 0 is the root, and slots 1 and
     * 2, headerContainer and the back image, carry click bindings and are located by tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.player_container, 3);
        sViewsWithIds.put(R.id.ads_container, 4);
        sViewsWithIds.put(R.id.priority_popup_container, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private OnClickListenerImpl mHostOnHeaderClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHostOnBackClickedAndroidViewViewOnClickListener;

    public ActivityPlayRecordingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPlayRecordingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: ads slot 4, header 1, player 3, priority
        // popup 5; all are FrameLayouts, so a wrong index would cast without error and bind the
        // wrong view.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            );
        // headerContainer is one of the tagged views, so its tag is cleared after mapping like the
        // root's and the image's.
        this.headerContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x2; executeBindings reacts to any bit in mask 0x3, so
                // a pending host bit is covered.
                mDirtyFlags = 0x2L;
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
        // 47 is the id of the host variable; other ids return false to signal the variable was not
        // taken.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.recordings.PlayRecordingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable PlayRecordingActivity Host) {
        // Registers the host as local field 0 so its change notifications reach onFieldChange.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.recordings.PlayRecordingActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(PlayRecordingActivity Host, int fieldId) {
        // Only fieldId 0 marks the host dirty; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under one lock, so a change arriving mid-pass sets new bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.recordings.PlayRecordingActivity host = mHost;
        OnClickListenerImpl hostOnHeaderClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 hostOnBackClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null host both listeners stay null and both views lose their click
                // handlers.
                if (host != null) {
                    // read host::onHeaderClicked
                    hostOnHeaderClickedAndroidViewViewOnClickListener = (((mHostOnHeaderClickedAndroidViewViewOnClickListener == null) ? (mHostOnHeaderClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnHeaderClickedAndroidViewViewOnClickListener).setValue(host));
                    // read host::onBackClicked
                    hostOnBackClickedAndroidViewViewOnClickListener = (((mHostOnBackClickedAndroidViewViewOnClickListener == null) ? (mHostOnBackClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHostOnBackClickedAndroidViewViewOnClickListener).setValue(host));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Setting a non-null listener also makes headerContainer clickable.
            this.headerContainer.setOnClickListener(hostOnHeaderClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(hostOnBackClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PlayRecordingActivity value;
        public OnClickListenerImpl setValue(PlayRecordingActivity value) {
            this.value = value;
            // Returning null for a null value keeps a listener with no target from being attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because setValue returns this only for a non-null host.
            this.value.onHeaderClicked(arg0); 
        }
    }
    /**
     * A separate class because each listener forwards to a different host method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PlayRecordingActivity value;
        public OnClickListenerImpl1 setValue(PlayRecordingActivity value) {
            this.value = value;
            // Same null rule as OnClickListenerImpl.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): null
    flag mapping end*/
}
