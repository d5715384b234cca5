/*
 * Binds the time machine screen's views to a TimeMachineController host and a
 * TimeMachineViewModel. Setting either variable, or a change notification from one of them, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * and pushes only the affected values into the loading layout, the logo image, the close button
 * and the two recycler views. Bit 0x80 is set by invalidateAll and marks a full rebind, so every
 * mask in executeBindings includes it. Click listeners are small reusable holder objects that
 * forward each event to the current host.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the selector listener so that the day layout selector built in the constructor can
 * call back into _internalCallbackGetItemLayout.
 */
public class ControllerTimeMachineBindingImpl extends ControllerTimeMachineBinding implements com.cylatra.mobile.generated.callback.ItemLayoutSelector.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id lookups for this
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressLinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    /**
     * Selector for the days list, built once in the constructor with this binding as its callback.
     * It does not change when host or view model change, so every day item's layout resolves
     * through _internalCallbackGetItemLayout.
     */
    @Nullable
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mOldDaysLayoutItemLayoutOfDaysBooleanTrueResLayoutItemTimeMachineDayEntryResLayoutItemTimeMachineDayEmptyOfDaysLayoutItemLayoutResLayoutItemTimeMachineDayEntry;
    // listeners
    private OnClickListenerImpl mHostCloseClickedAndroidViewViewOnClickListener;
    private OnItemClickedListenerImpl mHostOnShowClickedViewAnyInt32InternalListener;
    private OnItemClickedListenerImpl1 mHostOnDayClickedViewAnyInt32InternalListener;

    public ControllerTimeMachineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: index 0 is the root container, 1 to 3 are the views kept in
        // this class, and 4 and 5 are the two recyclers handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ControllerTimeMachineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local slots: slot 0 for the host and slot 1 for the view
        // model, the same slots used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (com.cylatra.mobile.ui.views.SnapCenterRecyclerView) bindings[5]
            , (com.cylatra.mobile.ui.views.SnapCenterRecyclerView) bindings[4]
            );
        this.container.setTag(null);
        this.mboundView1 = (net.zenvevik.progresslayouts.ProgressLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerDays.setTag(null);
        this.recyclerShows.setTag(null);
        setRootTag(root);
        // The 1 comes back as sourceId in _internalCallbackGetItemLayout, which ignores it.
        mOldDaysLayoutItemLayoutOfDaysBooleanTrueResLayoutItemTimeMachineDayEntryResLayoutItemTimeMachineDayEmptyOfDaysLayoutItemLayoutResLayoutItemTimeMachineDayEntry = new com.cylatra.mobile.generated.callback.ItemLayoutSelector(this, 1);
        // Sets bit 0x80 so the first executeBindings applies every value, including the one-time
        // recycler alpha and scale settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone is enough because every mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 47 and 132 match the notifyPropertyChanged calls in setHost and setViewModel. Any
        // other id returns false so the caller knows this binding did not take the variable.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.timemachine.TimeMachineController) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.timemachine.TimeMachineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.cylatra.mobile.ui.timemachine.TimeMachineController Host) {
        // Moves the slot-0 observer to the new host, so later changes on it arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x1 is in the masks for the close button and for both recycler setups, but not
            // for loading or logo.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylatra.mobile.ui.timemachine.TimeMachineViewModel ViewModel) {
        // Moves the slot-1 observer to the new view model, so its property changes reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every view model read mask, so a new view model refreshes loading,
            // logo, shows and days together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; an unknown slot reports no change
        // and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.timemachine.TimeMachineController) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.timemachine.TimeMachineViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.timemachine.TimeMachineController Host, int fieldId) {
        // fieldId 0 means all properties changed, so it sets the same bit as replacing the host.
        // Id 113 sets 0x4, which only the shows mask 0xa7 contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylatra.mobile.ui.timemachine.TimeMachineViewModel ViewModel, int fieldId) {
        // Each field id maps to one bit and so to one view: 65 to 0x8 for loading, 23 to 0x10 for
        // the logo, 114 to 0x20 for shows, and 32 to 0x40 for days. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.timemachine.TimeMachineController host = mHost;
        boolean isLoading = false;
        java.util.Collection<java.lang.String> days = null;
        com.cylatra.mobile.ui.timemachine.TimeMachineViewModel viewModel = mViewModel;
        java.lang.String channelLogo = null;
        java.util.List shows = null;
        android.view.View.OnClickListener hostCloseClickedAndroidViewViewOnClickListener = null;
        net.zenvevik.autobind.adapters.OnItemClickedListener hostOnShowClickedViewAnyInt32InternalListener = null;
        net.zenvevik.autobind.adapters.ItemLayoutSelector hostShowItemLayoutSelector = null;
        net.zenvevik.autobind.adapters.OnItemClickedListener hostOnDayClickedViewAnyInt32InternalListener = null;

        // 0xe7 is the union of the host masks 0xa7, 0x81 and 0xc3. For example, host property 113
        // sets only 0x4: 0x4 & 0xa7 is non-zero, so the shows listener and selector are read,
        // while the 0x81 and 0xc3 branches are skipped.
        if ((dirtyFlags & 0xe7L) != 0) {


            if ((dirtyFlags & 0xa7L) != 0) {
                // With a null host these locals stay null, so the recyclers get no click listener
                // or shows selector, and the close button has its listener cleared.
                if (host != null) {
                    // read host::onShowClicked
                    hostOnShowClickedViewAnyInt32InternalListener = (((mHostOnShowClickedViewAnyInt32InternalListener == null) ? (mHostOnShowClickedViewAnyInt32InternalListener = new OnItemClickedListenerImpl()) : mHostOnShowClickedViewAnyInt32InternalListener).setValue(host));
                    // read host.showItemLayoutSelector
                    hostShowItemLayoutSelector = host.showItemLayoutSelector;
                }
            }
            if ((dirtyFlags & 0x81L) != 0) {
                if (host != null) {
                    // read host::onCloseClicked
                    hostCloseClickedAndroidViewViewOnClickListener = (((mHostCloseClickedAndroidViewViewOnClickListener == null) ? (mHostCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostCloseClickedAndroidViewViewOnClickListener).setValue(host));
                }
            }
            if ((dirtyFlags & 0xc3L) != 0) {
                if (host != null) {
                    // read host::onDayClicked
                    hostOnDayClickedViewAnyInt32InternalListener = (((mHostOnDayClickedViewAnyInt32InternalListener == null) ? (mHostOnDayClickedViewAnyInt32InternalListener = new OnItemClickedListenerImpl1()) : mHostOnDayClickedViewAnyInt32InternalListener).setValue(host));
                }
            }
        }
        // 0xff covers all eight bits, so any dirty bit enters this block. Each inner mask pairs
        // one view model property bit with 0x2 and 0x80.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x8aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        isLoading = viewModel.isLoading();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.channelLogo
                        channelLogo = viewModel.getChannelLogo();
                    }
            }
            // Shows are reread under the host bits too, because the shows recycler call needs the
            // list and the host's selector and listener in the same pass.
            if ((dirtyFlags & 0xa7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shows
                        shows = viewModel.getShows();
                    }
            }
            if ((dirtyFlags & 0xc3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.days
                        days = viewModel.getDays();
                    }
            }
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            this.mboundView1.setLoading(isLoading);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.mboundView2, channelLogo);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView3.setOnClickListener(hostCloseClickedAndroidViewViewOnClickListener);
        }
        // Only on a full rebind: the alpha and scale effects are fixed values, not tied to any
        // variable.
        if ((dirtyFlags & 0x80L) != 0) {

            this.recyclerDays.setAlphaEnabled(true);
            this.recyclerDays.setScaleEnabled(true);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            // Days use the fixed selector field instead of one taken from the host. The null, zero
            // and false arguments are the same for both recyclers.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.recyclerDays, days, mOldDaysLayoutItemLayoutOfDaysBooleanTrueResLayoutItemTimeMachineDayEntryResLayoutItemTimeMachineDayEmptyOfDaysLayoutItemLayoutResLayoutItemTimeMachineDayEntry, hostOnDayClickedViewAnyInt32InternalListener, null, null, 0, null, 0, false);
        }
        if ((dirtyFlags & 0xa7L) != 0) {

            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.recyclerShows, shows, hostShowItemLayoutSelector, hostOnShowClickedViewAnyInt32InternalListener, null, null, 0, null, 0, false);
        }
    }
    // Listener Stub Implementations
    @Override
    public final int _internalCallbackGetItemLayout(int sourceId, Object item) {
        // sourceId and item are ignored, so every day item gets the same entry layout.
        return com.cylatra.mobile.R.layout.item_time_machine_day_entry;
    }
    /**
     * Forwards a shows item click to the host's onShowClicked. setValue returns null for a null
     * host, so a caller receives no listener in that case.
     */
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener{
        private com.cylatra.mobile.ui.timemachine.TimeMachineController value;
        public OnItemClickedListenerImpl setValue(com.cylatra.mobile.ui.timemachine.TimeMachineController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(View view,Object arg0,int arg1) {
            this.value.onShowClicked(view,arg0,arg1); 
        }
    }
    /**
     * Forwards the close button click to the host's onCloseClicked, through the host stored by
     * setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.timemachine.TimeMachineController value;
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.timemachine.TimeMachineController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClicked(arg0); 
        }
    }
    /**
     * Forwards a days item click to the host's onDayClicked. It is a separate class from the shows
     * holder because each one calls a different host method.
     */
    public static class OnItemClickedListenerImpl1 implements net.zenvevik.autobind.adapters.OnItemClickedListener{
        private com.cylatra.mobile.ui.timemachine.TimeMachineController value;
        public OnItemClickedListenerImpl1 setValue(com.cylatra.mobile.ui.timemachine.TimeMachineController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(View view,Object arg0,int arg1) {
            this.value.onDayClicked(view,arg0,arg1); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
