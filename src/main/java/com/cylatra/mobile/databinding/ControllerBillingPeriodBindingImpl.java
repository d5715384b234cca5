/*
 * Shows a billing-period screen backed by a `BillingPeriodController` host: the subtitle shows the
 * host's subscription group name and the two buttons show the monthly and yearly prices, with
 * clicks forwarded to the host. The constructor maps the views, and `setHost` registers the host
 * and marks it dirty. `executeBindings` then reads the host, formats its values into string
 * resources and pushes the text and listeners onto the views. A dirty bitmask, guarded by
 * `synchronized(this)`, is shared between these methods: bit 0x1 means the host changed and bit
 * 0x2 means a full invalidation.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylatra.mobile.R;

public class ControllerBillingPeriodBindingImpl extends ControllerBillingPeriodBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is found by id, at slot 4 of the five-slot array; the constructor reads
        // slots 0–3 as the container, subtitle and two buttons.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView subtitleView;
    @NonNull
    private final net.zenvevik.ui.views.ExButton monthlyButton;
    @NonNull
    private final net.zenvevik.ui.views.ExButton yearlyButton;
    // variables
    @Nullable
    private OnClickListenerImpl mYearlyClickListener;
    @Nullable
    private OnClickListenerImpl1 mMonthlyClickListener;

    public ControllerBillingPeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, matching indices 0 to 4 used in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ControllerBillingPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of tracked observables: only the host, registered as local field 0
        // in `setHost`.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.subtitleView = (net.zenvevik.ui.views.ExTextView) bindings[1];
        this.subtitleView.setTag(null);
        this.monthlyButton = (net.zenvevik.ui.views.ExButton) bindings[2];
        this.monthlyButton.setTag(null);
        this.yearlyButton = (net.zenvevik.ui.views.ExButton) bindings[3];
        this.yearlyButton.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views get text even before any host is set; with no host,
        // the string resources are formatted with null arguments.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because the 0x2 bit alone is enough:
                // `executeBindings` tests 0x3, so either bit rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, host or full invalidation, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47: variable id of "host"
        if (47 == variableId) {
            // The cast throws `ClassCastException` if the value passed for the host id is another
            // type.
            setHost((com.cylatra.mobile.ui.iab.BillingPeriodController) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.cylatra.mobile.ui.iab.BillingPeriodController Host) {
        // Registering under local field 0 routes the host's change notifications to
        // `onFieldChange` with `localFieldId` 0.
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
                // Local field 0 is the only one this binding registers, so every other id is
                // ignored.
                return onChangeHost((com.cylatra.mobile.ui.iab.BillingPeriodController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.iab.BillingPeriodController Host, int fieldId) {
        // 0: the whole object changed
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
            // Taking a snapshot and clearing inside the lock means changes that arrive during this
            // pass set fresh bits and trigger another pass, so they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hostMonthlyPrice = null;
        java.lang.String hostYearlyPrice = null;
        com.cylatra.mobile.ui.iab.BillingPeriodController host = mHost;
        com.cylatra.mobile.models.iab.SubscriptionGroup hostSubscriptionGroup = null;
        java.lang.String hostSubscriptionGroupName = null;
        java.lang.String hostMonthlyButtonResourcesGetStringHostMonthlyPrice = null;
        java.lang.String hostYearlyButtonResourcesGetStringHostYearlyPrice = null;
        java.lang.String hostSubtitleViewResourcesGetStringHostSubscriptionGroupName = null;
        OnClickListenerImpl hostOnYearlyClickedListener = null;
        OnClickListenerImpl1 hostOnMonthlyClickedListener = null;

        // 0x3 covers both the host bit and the invalidate-all bit, so either one recomputes all
        // three strings.
        if ((dirtyFlags & 0x3L) != 0) {

                if (host != null) {
                    // read host.subscriptionGroup
                    hostSubscriptionGroup = host.getSubscriptionGroup();
                    // read host.monthlyPrice
                    hostMonthlyPrice = host.getMonthlyPrice();
                    // read host.yearlyPrice
                    hostYearlyPrice = host.getYearlyPrice();

                    // Listeners are created once and reused; each pass only swaps in the current
                    // host through `setValue`.
                    if (mYearlyClickListener == null) {
                        mYearlyClickListener = new OnClickListenerImpl();
                    }
                    hostOnYearlyClickedListener = mYearlyClickListener.setValue(host);

                    if (mMonthlyClickListener == null) {
                        mMonthlyClickListener = new OnClickListenerImpl1();
                    }
                    hostOnMonthlyClickedListener = mMonthlyClickListener.setValue(host);
                }

                // If the host or its group is null, the name stays null and the subtitle resource
                // is still formatted with it.
                if(hostSubscriptionGroup != null) {
                    // read host.subscriptionGroup.name
                    hostSubscriptionGroupName = hostSubscriptionGroup.getName();
                }


                // read @string/billing_period_subscribe_monthly
                hostMonthlyButtonResourcesGetStringHostMonthlyPrice = monthlyButton.getResources().getString(R.string.billing_period_subscribe_monthly, hostMonthlyPrice);


                // read @string/billing_period_subscribe_yearly
                hostYearlyButtonResourcesGetStringHostYearlyPrice = yearlyButton.getResources().getString(R.string.billing_period_subscribe_yearly, hostYearlyPrice);


                // read @string/billing_period_subtitle
                hostSubtitleViewResourcesGetStringHostSubscriptionGroupName = subtitleView.getResources().getString(R.string.billing_period_subtitle, hostSubscriptionGroupName);
        }
        // If the host is null, both listeners are null here, which clears the buttons' click
        // handlers while their text is still updated.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, hostSubtitleViewResourcesGetStringHostSubscriptionGroupName);
            this.monthlyButton.setOnClickListener(hostOnMonthlyClickedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthlyButton, hostMonthlyButtonResourcesGetStringHostMonthlyPrice);
            this.yearlyButton.setOnClickListener(hostOnYearlyClickedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearlyButton, hostYearlyButtonResourcesGetStringHostYearlyPrice);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.iab.BillingPeriodController value;
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.iab.BillingPeriodController value) {
            this.value = value;
            // Returning null for a null host means the button gets no listener at all, rather than
            // one whose `onClick` would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // `value` is non-null whenever this listener is installed, because `setValue` only
            // returns `this` for a non-null host.
            this.value.onYearlyClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.iab.BillingPeriodController value;
        public OnClickListenerImpl1 setValue(com.cylatra.mobile.ui.iab.BillingPeriodController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMonthlyClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): null
    flag mapping end*/
}
