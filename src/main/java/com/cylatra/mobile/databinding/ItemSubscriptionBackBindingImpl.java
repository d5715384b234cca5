/*
 * Implements the item_subscription_back binding, which shows the group name and description in two
 * text views. An image view gets the info click listener and is shown or hidden by whether the
 * description has any characters. setItem registers the model in observable slot 0 and sets bit
 * 0x1, setOnSubscriptionInfoClick sets 0x2, and invalidateAll sets 0x4. executeBindings takes and
 * clears that mask under the lock and updates only the views whose inputs are flagged.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

public class ItemSubscriptionBackBindingImpl extends ItemSubscriptionBackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The overlay is the only view looked up by id, at index 4; indexes 0 to 3 hold the card
        // root and the three bound views.
        sViewsWithIds.put(R.id.overlay, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView1;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView2;
    @NonNull
    private final net.zenvevik.ui.views.ExImageView mboundView3;

    public ItemSubscriptionBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-entry array and the private constructor casts each slot to its
        // view type, so a layout that disagrees fails with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.ui.views.ExTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.ExImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 still refreshes everything, since 0x4 lies in both 0x5 and 0x6.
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
        // Id 61 goes to setItem and 80 to the listener setter; any other id returns false.
        if (61 == variableId) {
            setItem((com.cylatra.mobile.ui.iab.SubscriptionGroupViewModel) variable);
        }
        else if (80 == variableId) {
            setOnSubscriptionInfoClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.cylatra.mobile.ui.iab.SubscriptionGroupViewModel Item) {
        // Moves the change registration to the new model; with null it only drops the old one.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setOnSubscriptionInfoClick(@Nullable android.view.View.OnClickListener OnSubscriptionInfoClick) {
        this.mOnSubscriptionInfoClick = OnSubscriptionInfoClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cylatra.mobile.ui.iab.SubscriptionGroupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cylatra.mobile.ui.iab.SubscriptionGroupViewModel Item, int fieldId) {
        // Only fieldId 0, a whole-model change, is handled; any other property change returns
        // false and leaves the views as they are.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a setter call that lands during the pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxDescriptionLength = 0;
        java.lang.String description = null;
        com.cylatra.mobile.models.iab.SubscriptionGroup subscriptionGroup = null;
        com.cylatra.mobile.ui.iab.SubscriptionGroupViewModel item = mItem;
        java.lang.String subscriptionGroupName = null;
        boolean descriptionLengthIsPositive = false;
        android.view.View.OnClickListener onSubscriptionInfoClick = mOnSubscriptionInfoClick;

        // Example: with only the item set, dirtyFlags is 0x1, so 0x1 & 0x5 rereads the model while
        // 0x1 & 0x6 is zero and the click listener stays.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item or a null group the name and description stay null, and those
                // nulls are still written to the text views.
                if (item != null) {
                    // read item.subscriptionGroup
                    subscriptionGroup = item.getSubscriptionGroup();
                    // read description
                    description = item.getDescription();
                }


                if (subscriptionGroup != null) {
                    // read item.subscriptionGroup.name
                    subscriptionGroupName = subscriptionGroup.getName();
                }


                // read description.length()
                androidxDatabindingViewDataBindingSafeUnboxDescriptionLength = androidx.databinding.ViewDataBinding.safeUnbox(description!=null?description.length():0);


                // read (description.length()) > (0)
                descriptionLengthIsPositive = (androidxDatabindingViewDataBindingSafeUnboxDescriptionLength) > (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs on bit 0x2 or a full refresh; a null listener clears any earlier one.
            this.mboundView3.setOnClickListener(onSubscriptionInfoClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subscriptionGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, description);
            // descriptionLengthIsPositive came from the description length with null counted as 0:
            // for "abc" it is 3 and the image is made visible, for null or an empty string it is
            // false and setVisible receives false.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView3, descriptionLengthIsPositive);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onSubscriptionInfoClick
        flag 2 (0x4L): null
    flag mapping end*/
}
