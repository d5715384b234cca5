/*
 * Binds one subscription card that flips between a front and a back face, which are included
 * layouts held in cardFront and cardBack. The item and two click listeners are stored by setters,
 * each of which sets a dirty bit and requests a rebind. executeBindings later reads and clears the
 * bits under the lock, passes only the changed values to the faces, and then runs the faces' own
 * bindings in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner also reach
 * into both faces, so the card and its faces refresh together.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.views.FlipLayout;

public class ItemSubscriptionBindingImpl extends ItemSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots: 0 is the FlipLayout root, and 1 and 2 are the included
        // front and back layouts. The index arrays below must match the constructor's casts of
        // bindings[1] and bindings[2].
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_subscription_front", "item_subscription_back"},
            new int[] {1, 2},
            new int[] {R.layout.item_subscription_front,
                R.layout.item_subscription_back});
        sViewsWithIds = null;
    }

    public ItemSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a three-entry array of views and
        // child bindings, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here is the number of observed local fields, which matches ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ItemSubscriptionBackBinding) bindings[2]
            , (ItemSubscriptionFrontBinding) bindings[1]
            , (FlipLayout) bindings[0]
            );
        // Marks both faces as contained, so their rebind requests run through this parent and not
        // on their own.
        setContainedBinding(this.cardBack);
        setContainedBinding(this.cardFront);
        // Clears the tag that mapBindings read; setRootTag then links the root view back to this
        // binding.
        this.flipLayout.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to push every value, nulls included, into both faces.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No variable owns bit 0x20, but every mask in executeBindings includes it. A full
                // invalidation therefore passes 0x22, 0x30 and 0x28, and every setter on the faces
                // runs.
                mDirtyFlags = 0x20L;
        }
        // The faces are invalidated too, so their own views are rewritten when executeBindingsOn
        // runs them.
        cardFront.invalidateAll();
        cardBack.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Work is pending while this binding or either face still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardFront.hasPendingBindings()) {
            return true;
        }
        if (cardBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 61, 79 and 80 are the ones each setter passes to notifyPropertyChanged. Any other id
        // returns false, meaning the variable is not part of this layout.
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
        // Registers the view model under local field 1, so its change notifications reach
        // onFieldChange as case 1. A new value replaces the earlier registration.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x2 is the item bit, which executeBindings tests through the 0x22 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setOnStartClick(@Nullable android.view.View.OnClickListener OnStartClick) {
        this.mOnStartClick = OnStartClick;
        synchronized(this) {
            // Bit 0x8 reaches only the front face, through the 0x28 mask; the back is never given
            // this listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setOnSubscriptionInfoClick(@Nullable android.view.View.OnClickListener OnSubscriptionInfoClick) {
        this.mOnSubscriptionInfoClick = OnSubscriptionInfoClick;
        synchronized(this) {
            // Bit 0x10 is tested by the 0x30 mask, which passes the listener to both faces.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The faces get the same owner, so anything they observe follows the card's lifecycle.
        cardFront.setLifecycleOwner(lifecycleOwner);
        cardBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are 0 for the back face, 1 for the item and 2 for the front face. An
        // unknown id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeCardBack((com.cylatra.mobile.databinding.ItemSubscriptionBackBinding) object, fieldId);
            case 1 :
                return onChangeItem((com.cylatra.mobile.ui.iab.SubscriptionGroupViewModel) object, fieldId);
            case 2 :
                return onChangeCardFront((com.cylatra.mobile.databinding.ItemSubscriptionFrontBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardBack(com.cylatra.mobile.databinding.ItemSubscriptionBackBinding CardBack, int fieldId) {
        // Only fieldId 0 sets the bit; that is the library's id for a change to the whole object.
        // A single-property change returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.cylatra.mobile.ui.iab.SubscriptionGroupViewModel Item, int fieldId) {
        // As with the faces, only a whole-object change marks the item dirty here. The front face
        // registers the same view model itself.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardFront(com.cylatra.mobile.databinding.ItemSubscriptionFrontBinding CardFront, int fieldId) {
        if (fieldId == 0) {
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
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and schedules another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylatra.mobile.ui.iab.SubscriptionGroupViewModel item = mItem;
        android.view.View.OnClickListener onStartClick = mOnStartClick;
        android.view.View.OnClickListener onSubscriptionInfoClick = mOnSubscriptionInfoClick;

        // Example: setItem alone leaves 0x2, and 0x2 & 0x22 is non-zero. Both faces get the item,
        // while the listener blocks are skipped.
        if ((dirtyFlags & 0x22L) != 0) {
                cardBack.setItem(item);
                cardFront.setItem(item);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                cardBack.setOnSubscriptionInfoClick(onSubscriptionInfoClick);
                cardFront.setOnSubscriptionInfoClick(onSubscriptionInfoClick);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                cardFront.setOnStartClick(onStartClick);
        }
        // The faces run after the setters above, so the values just handed down are applied in
        // this same pass.
        executeBindingsOn(cardFront);
        executeBindingsOn(cardBack);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardBack
        flag 1 (0x2L): item
        flag 2 (0x4L): cardFront
        flag 3 (0x8L): onStartClick
        flag 4 (0x10L): onSubscriptionInfoClick
        flag 5 (0x20L): null
    flag mapping end*/
}
