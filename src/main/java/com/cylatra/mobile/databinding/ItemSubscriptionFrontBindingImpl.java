/*
 * Turns a SubscriptionGroupViewModel into the front face of a subscription card: logo, price, free
 * or paid labels, six feature lines, a description-dependent view and the select button. Setters
 * store the item and two click listeners, each setting a dirty bit and requesting a rebind, and
 * the item is also observed for whole-object changes. executeBindings takes and clears the bits
 * and reads every item value once into locals. It then writes texts, images, visibility and
 * listeners only for the groups whose bits are set. A null item is not skipped: the defaults in
 * the locals are written to the views.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylatra.mobile.R;
import com.cylatra.mobile.models.iab.SubscriptionGroup;
import com.cylatra.mobile.ui.iab.SubscriptionGroupViewModel;
import com.cylatra.mobile.ui.util.BindingAdapters;

import net.zenvevik.ui.views.ExButton;
import net.zenvevik.ui.views.ExImageView;
import net.zenvevik.ui.views.ExTextView;

public class ItemSubscriptionFrontBindingImpl extends ItemSubscriptionFrontBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are found by id; 14 and 15 are their slots in the 16-entry
        // array, after tagged views 0 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_sticker, 14);
        sViewsWithIds.put(R.id.overlay, 15);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView10;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView11;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView12;
    @NonNull
    private final net.zenvevik.ui.views.ExImageView mboundView13;

    public ItemSubscriptionFrontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 16 entries: indices 0 to 13 come from tagged views, and 14 and 15
        // come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionFrontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the item, which setItem registers under id 0.
        super(bindingComponent, root, 1
            , (ExButton) bindings[8]
            , (ExImageView) bindings[1]
            , (ExImageView) bindings[14]
            , (View) bindings[15]
            , (ExTextView) bindings[9]
            , (ExTextView) bindings[2]
            , (ExTextView) bindings[3]
            , (ExTextView) bindings[4]
            , (ExTextView) bindings[5]
            , (ExTextView) bindings[6]
            , (ExTextView) bindings[7]
            );
        // Each tagged view's tag is cleared once it is mapped. ivSticker and overlay were found by
        // id and have no binding tag to clear.
        this.btnSelect.setTag(null);
        this.ivLogo.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ExTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ExTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ExTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ExImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.tvCancelAnytime.setTag(null);
        this.tvFeature0.setTag(null);
        this.tvFeature1.setTag(null);
        this.tvFeature2.setTag(null);
        this.tvFeature3.setTag(null);
        this.tvFeature4.setTag(null);
        this.tvFeature5.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views even while the
        // variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No variable owns bit 0x8, but it is part of the 0x9, 0xa and 0xc masks, so a
                // full invalidation runs every block.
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
        // These ids match the parent card's setVariable and each setter's notifyPropertyChanged
        // call. Any other id returns false.
        if (61 == variableId) {
            setItem((com.cylatra.mobile.ui.iab.SubscriptionGroupViewModel) variable);
        }
        else if (79 == variableId) {
            setOnStartClick((android.view.View.OnClickListener) variable);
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
        // Registering under local field 0 sends the view model's notifications to onChangeItem. A
        // new item replaces the earlier registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setOnStartClick(@Nullable android.view.View.OnClickListener OnStartClick) {
        // A listener setter touches only its own bit, so changing a listener rewrites one click
        // handler and no text.
        this.mOnStartClick = OnStartClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setOnSubscriptionInfoClick(@Nullable android.view.View.OnClickListener OnSubscriptionInfoClick) {
        this.mOnSubscriptionInfoClick = OnSubscriptionInfoClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Only a whole-object change (fieldId 0) marks the item dirty. A single-property
        // notification returns false and leaves the views unchanged.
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
            // Swapping and clearing under the lock means a setter that runs during this pass
            // leaves its bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the item is null: logo 0, null texts and not free. Every
        // has-flag is false until it is computed below.
        int Item_logoRes = 0;
        java.lang.String itemPrice = null;
        boolean itemShowCancelAnytimeText = false;
        java.lang.String itemFeatureText3 = null;
        java.lang.String itemFeatureText4 = null;
        java.lang.String itemFeatureText5 = null;
        SubscriptionGroup itemSubscriptionGroup = null;
        SubscriptionGroupViewModel item = mItem;
        java.lang.String itemFeatureText0 = null;
        boolean itemSubscriptionGroupIsFree = false;
        boolean itemSubscriptionGroupIsNotFree = false;
        java.lang.String itemDescription = null;
        boolean itemHasDescription = false;
        android.view.View.OnClickListener onStartClick = mOnStartClick;
        java.lang.String itemFeatureText2 = null;
        android.view.View.OnClickListener onSubscriptionInfoClick = mOnSubscriptionInfoClick;
        java.lang.String itemFeatureText1 = null;
        java.lang.String itemButtonText = null;
        boolean itemHasFeature0 = false;
        boolean itemHasFeature1 = false;
        boolean itemHasFeature3 = false;
        boolean itemHasFeature4 = false;
        boolean itemHasFeature5 = false;

        // 0x9 means the item changed or everything was invalidated.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null item every read is skipped, but the derived flags below are still
                // computed from the defaults.
                if (item != null) {
                    // read item.logoRes
                    Item_logoRes = item.getLogoRes();
                    // read item.price
                    itemPrice = item.getPrice();
                    // read item.cancelAnytimeTextVisible
                    itemShowCancelAnytimeText = item.isCancelAnytimeTextVisible();
                    // read item.featureText(3)
                    itemFeatureText3 = item.getFeatureText(3);
                    // read item.featureText(4)
                    itemFeatureText4 = item.getFeatureText(4);
                    // read item.featureText(5)
                    itemFeatureText5 = item.getFeatureText(5);
                    // read item.subscriptionGroup
                    itemSubscriptionGroup = item.getSubscriptionGroup();
                    // read item.featureText(0)
                    itemFeatureText0 = item.getFeatureText(0);
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.featureText(2)
                    itemFeatureText2 = item.getFeatureText(2);
                    // read item.featureText(1)
                    itemFeatureText1 = item.getFeatureText(1);
                    // read item.buttonText
                    itemButtonText = item.getButtonText();
                }

                // read itemSubscriptionGroup.isFree()
                if (itemSubscriptionGroup != null) {
                    // A null subscription group counts as not free.
                    itemSubscriptionGroupIsFree = itemSubscriptionGroup.isFree();
                }
                // Example: a null item gives isFree false, so mboundView10 is hidden while
                // mboundView11 and the price view mboundView12 are shown.
                itemSubscriptionGroupIsNotFree = !itemSubscriptionGroupIsFree;

                // a null text stays visible, only an empty one is hidden
                itemHasDescription = itemDescription == null || !itemDescription.isEmpty();
                itemHasFeature0 = itemFeatureText0 == null || !itemFeatureText0.isEmpty();
                itemHasFeature1 = itemFeatureText1 == null || !itemFeatureText1.isEmpty();
                itemHasFeature3 = itemFeatureText3 == null || !itemFeatureText3.isEmpty();
                itemHasFeature4 = itemFeatureText4 == null || !itemFeatureText4.isEmpty();
                itemHasFeature5 = itemFeatureText5 == null || !itemFeatureText5.isEmpty();
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is the onStartClick bit 0x2 plus the invalidation bit 0x8. A null listener is
            // set as it is, which removes any earlier one.
            this.btnSelect.setOnClickListener(onStartClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // This block writes every item-driven view at once, so each feature line's text and
            // visibility come from the same read of the item.
            TextViewBindingAdapter.setText(this.btnSelect, itemButtonText);
            BindingAdapters.setImageViewResource(this.ivLogo, Item_logoRes);
            BindingAdapters.setVisible(this.mboundView10, itemSubscriptionGroupIsFree);
            BindingAdapters.setVisible(this.mboundView11, itemSubscriptionGroupIsNotFree);
            TextViewBindingAdapter.setText(this.mboundView12, itemPrice);
            // mboundView12 shows the price and, like mboundView11, is visible only when the group
            // is not free; mboundView10 covers the opposite case.
            BindingAdapters.setVisible(this.mboundView12, itemSubscriptionGroupIsNotFree);
            // mboundView13's visibility follows the description, but it gets no description text.
            // Its tap goes to onSubscriptionInfoClick, set below.
            BindingAdapters.setVisible(this.mboundView13, itemHasDescription);
            BindingAdapters.setVisible(this.tvCancelAnytime, itemShowCancelAnytimeText);
            TextViewBindingAdapter.setText(this.tvFeature0, itemFeatureText0);
            BindingAdapters.setVisible(this.tvFeature0, itemHasFeature0);
            TextViewBindingAdapter.setText(this.tvFeature1, itemFeatureText1);
            BindingAdapters.setVisible(this.tvFeature1, itemHasFeature1);
            // tvFeature2 is hidden for an empty text, like the other feature views.
            TextViewBindingAdapter.setText(this.tvFeature2, itemFeatureText2);
            BindingAdapters.setVisible(this.tvFeature2, itemFeatureText2 == null || !itemFeatureText2.isEmpty());
            TextViewBindingAdapter.setText(this.tvFeature3, itemFeatureText3);
            BindingAdapters.setVisible(this.tvFeature3, itemHasFeature3);
            TextViewBindingAdapter.setText(this.tvFeature4, itemFeatureText4);
            BindingAdapters.setVisible(this.tvFeature4, itemHasFeature4);
            TextViewBindingAdapter.setText(this.tvFeature5, itemFeatureText5);
            BindingAdapters.setVisible(this.tvFeature5, itemHasFeature5);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is the info-click bit 0x4 plus the invalidation bit 0x8.
            this.mboundView13.setOnClickListener(onSubscriptionInfoClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onStartClick
        flag 2 (0x4L): onSubscriptionInfoClick
        flag 3 (0x8L): null
    flag mapping end*/
}
