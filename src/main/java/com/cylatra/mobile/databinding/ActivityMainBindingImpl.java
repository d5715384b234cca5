/*
 * Keeps the views of the main activity layout in step with a MainActivity host and a
 * MainViewModel. Two routes reach it: setHost and setViewModel, and property changes that arrive
 * through onFieldChange. Both OR bits into mDirtyFlags under the object lock and then ask for a
 * rebind. executeBindings later takes those bits, clears them, and re-reads only the values whose
 * masks overlap them. Visibility of the game, watch-care and login controls comes from chained
 * conditions that stop reading once a term is false. Click listeners are cached objects that
 * forward to host methods and are pointed at the current host whenever it changes.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.MainActivity;
import com.cylatra.mobile.ui.MainViewModel;
import com.cylatra.mobile.ui.util.BindingAdapters;
import com.cylatra.mobile.ui.views.NoInterceptDrawerLayout;

import net.zenvevik.ui.views.ExButton;
import net.zenvevik.ui.views.ExTextView;

/**
 * Bit map for mDirtyFlags: 0x1 host, 0x2 viewModel, 0x4 host backstack flag, 0x8 recommendations
 * banner, 0x10 accountType, 0x20 gameVisible, 0x40 watchCareVisible, 0x80 watchCarePoints, 0x100
 * watchCarePointsVisible, 0x200 full invalidation. Higher bits exist only in the local copy inside
 * executeBindings, where they record which branch was taken.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids belong to views that get no binding expression; they are given slots 11 to 24,
        // while slots 0 to 10 hold the views found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer, 11);
        sViewsWithIds.put(R.id.drawer_content, 12);
        sViewsWithIds.put(R.id.player_container, 13);
        sViewsWithIds.put(R.id.header_container, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.container_context_buttons, 16);
        sViewsWithIds.put(R.id.ads_container, 17);
        sViewsWithIds.put(R.id.nav_container, 18);
        sViewsWithIds.put(R.id.left_menu_container, 19);
        sViewsWithIds.put(R.id.left_menu_content, 20);
        sViewsWithIds.put(R.id.right_menu_container, 21);
        sViewsWithIds.put(R.id.right_menu_content, 22);
        sViewsWithIds.put(R.id.popup_container, 23);
        sViewsWithIds.put(R.id.second_popup_container, 24);
    }
    // views
    @NonNull
    private final ExButton mboundView10;
    @NonNull
    private final RelativeLayout mboundView1;
    // listeners
    private OnClickListenerImpl mHostOnGameClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHostOnHeaderClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHostOnRetryClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHostOnLoginClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHostOnChannelListClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mHostOnMenuClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mHostOnWatchCareClickedAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x200.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the total slot count, indices 0 to 24, which matches the highest index placed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the host and slot 1 for the
        // view model, the same slots used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[17]
            , (ImageView) bindings[8]
            , (ExButton) bindings[4]
            , (ImageView) bindings[2]
            , (ExButton) bindings[7]
            , (LinearLayout) bindings[16]
            , (NoInterceptDrawerLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (FrameLayout) bindings[9]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[19]
            , (FrameLayout) bindings[20]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[18]
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[23]
            , (FrameLayout) bindings[21]
            , (FrameLayout) bindings[22]
            , (FrameLayout) bindings[24]
            , (ExTextView) bindings[15]
            );
        // mapBindings located these views by their tags; once each view is held in a field, its
        // tag is cleared.
        this.btnChannelList.setTag(null);
        this.btnLogin.setTag(null);
        this.btnMenu.setTag(null);
        this.btnWatchCare.setTag(null);
        this.errorBannerContainer.setTag(null);
        this.ivGame.setTag(null);
        this.ivNew.setTag(null);
        this.ivWatchCare.setTag(null);
        this.mainContainer.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ExButton) bindings[10];
        this.mboundView10.setTag(null);
        // Ties the root view to this binding so the binding can later be found from the root.
        setRootTag(root);
        // Forces a first full pass, so every bound view gets an initial value even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of ORing it. 0x200 is part of every top-level mask
                // tested in executeBindings, so this bit alone makes the next pass recompute
                // everything.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves the binding untouched and returns false.
        boolean variableSet = true;
        // 47: host
        if (47 == variableId) {
            setHost((MainActivity) variable);
        }
        // 132: viewModel
        else if (132 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHost(@Nullable MainActivity Host) {
        // Observes Host as local field 0, so its later property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x1 is in mask 0x201, which rebinds the listeners, and in masks 0x237, 0x257 and
            // 0x357, which recompute the host-dependent visibility of ivGame, ivWatchCare and
            // btnWatchCare.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls in a row are handled by one pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every mask that depends on the view model, so swapping the model
            // re-reads all of its properties.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that a rebind is needed; any slot other than 0 or 1
        // returns false and causes no work.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((MainActivity) object, fieldId);
            case 1 :
                return onChangeViewModel((MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(MainActivity Host, int fieldId) {
        // 0: whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 67: mainRouterBackstackEmpty
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other host property changes no view.
        return false;
    }
    private boolean onChangeViewModel(MainViewModel ViewModel, int fieldId) {
        // 0: whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 102: recommendationsBannerVisible
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 1: accountType
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 44: gameVisible
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // 136: watchCareVisible
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // 134: watchCarePoints
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // 135: watchCarePointsVisible
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWatchCarePoints = null;
        MainActivity host = mHost;
        boolean viewModelRecommendationsBannerVisible = false;
        MainViewModel viewModel = mViewModel;
        int viewModelAccountType = 0;
        boolean viewModelWatchCarePointsVisible = false;
        boolean hostMainRouterBackstackEmpty = false;
        boolean viewModelGameVisible = false;
        boolean viewModelAccountTypeInt3 = false;
        boolean viewModelAccountTypeNotInt3 = false;
        boolean viewModelWatchCareVisible = false;
        boolean gameVisibleAndAccountTypeInt3 = false;
        boolean watchCareVisibleAndAccountTypeInt3 = false;
        boolean watchCarePointsVisibleAndAccountTypeInt3 = false;
        boolean ivGameVisible = false;
        boolean ivWatchCareVisible = false;
        boolean btnWatchCareBackstackEmpty = false;
        boolean btnWatchCareVisible = false;
        OnClickListenerImpl hostOnGameClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 hostOnHeaderClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 hostOnRetryClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 hostOnLoginClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 hostOnChannelListClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 hostOnMenuClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 hostOnWatchCareClickedAndroidViewViewOnClickListener = null;

        // 0x3ff covers the ten real bits. Inside this block, each property is read only when one
        // of the views that depend on it is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x282L) != 0) {
                if (viewModel != null) {
                    // read viewModel.watchCarePoints
                    viewModelWatchCarePoints = viewModel.getWatchCarePoints();
                }
            }
            if ((dirtyFlags & 0x20aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.recommendationsBannerVisible
                    viewModelRecommendationsBannerVisible = viewModel.isRecommendationsBannerVisible();
                }
            }
            if ((dirtyFlags & 0x357L) != 0) {
                if (viewModel != null) {
                    // read viewModel.watchCareVisible
                    viewModelWatchCareVisible = viewModel.isWatchCareVisible();
                }
                // Records the branch taken in a high local bit. 0x80000 means watchCareVisible was
                // true, and that is the only case in which watchCarePointsVisible is read below.
                if(viewModelWatchCareVisible) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                // When ivWatchCare's inputs are dirty, 0x200000 marks watchCareVisible as true.
                // Together with 0x8000, it decides whether accountType must be compared with 3.
                if((dirtyFlags & 0x257L) != 0) {
                    if(viewModelWatchCareVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0x212L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accountType
                    viewModelAccountType = viewModel.getAccountType();
                }
                // read !((viewModel.accountType) == (3))
                viewModelAccountTypeNotInt3 = viewModelAccountType != 3;
            }
            if ((dirtyFlags & 0x237L) != 0) {
                if (viewModel != null) {
                    // read viewModel.gameVisible
                    viewModelGameVisible = viewModel.isGameVisible();
                }
                // 0x8000 marks gameVisible as true, one of the two cases that need the accountType
                // == 3 comparison.
                if(viewModelGameVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            if (viewModel != null) {
                // read viewModel.watchCarePointsVisible
                viewModelWatchCarePointsVisible = viewModel.isWatchCarePointsVisible();
            }
        }
        // 0x208000 is 0x200000 | 0x8000: accountType is compared with 3 only if gameVisible or
        // watchCareVisible was found true.
        if ((dirtyFlags & 0x208000L) != 0) {
            if (viewModel != null) {
                viewModelAccountType = viewModel.getAccountType();
            }
            // read (viewModel.accountType) == (3)
            viewModelAccountTypeInt3 = viewModelAccountType == 3;
        }
        if ((dirtyFlags & 0x237L) != 0) {
            // ivGame is visible when gameVisible && accountType == 3 && backstack empty, evaluated
            // left to right. 0x800 marks the first two terms as true, so the host flag is read
            // only then.
            gameVisibleAndAccountTypeInt3 = viewModelGameVisible ? viewModelAccountTypeInt3 : false;
            if(gameVisibleAndAccountTypeInt3) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x357L) != 0) {
            // Reuses this variable to hold watchCareVisible && watchCarePointsVisible. When no
            // watch-care mask is dirty, it is forced to false.
            viewModelWatchCarePointsVisible = viewModelWatchCareVisible ? viewModelWatchCarePointsVisible : false;
            if(viewModelWatchCarePointsVisible) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        else {
            viewModelWatchCarePointsVisible = false;
        }
        if ((dirtyFlags & 0x257L) != 0) {
            watchCareVisibleAndAccountTypeInt3 = viewModelWatchCareVisible ? viewModelAccountTypeInt3 : false;
            // 0x2000 marks watchCareVisible && accountType == 3 as true, the first two terms of
            // ivWatchCare's condition.
            if(watchCareVisibleAndAccountTypeInt3) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // 0x2800 is 0x2000 | 0x800, so the backstack flag is read only after ivGame or ivWatchCare
        // has passed its first two terms. A null host leaves the flag false, which hides both
        // views.
        if ((dirtyFlags & 0x2800L) != 0) {
            if (host != null) {
                // read host.mainRouterBackstackEmpty
                hostMainRouterBackstackEmpty = host.isMainRouterBackstackEmpty();
            }
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // This path can be reached without the comparison above. For example, when only 0x100
            // is dirty, mask 0x257 does not match, 0x200000 is never set, and accountType is
            // compared with 3 here instead.
            viewModelAccountTypeInt3 = (viewModel != null ? viewModel.getAccountType() : viewModelAccountType) == 3;
        }
        if ((dirtyFlags & 0x237L) != 0) {
            // Example: gameVisible true, accountType 3 and backstack empty make ivGame visible.
            // With accountType 2, the chain stops at the second term and hides ivGame without
            // reading the host.
            ivGameVisible = gameVisibleAndAccountTypeInt3 ? hostMainRouterBackstackEmpty : false;
        }
        if ((dirtyFlags & 0x257L) != 0) {
            ivWatchCareVisible = watchCareVisibleAndAccountTypeInt3 ? hostMainRouterBackstackEmpty : false;
        }
        if ((dirtyFlags & 0x357L) != 0) {
            // btnWatchCare needs watchCareVisible, watchCarePointsVisible, accountType == 3 and
            // backstack empty. 0x800000 marks the first three as true.
            watchCarePointsVisibleAndAccountTypeInt3 = viewModelWatchCarePointsVisible ? viewModelAccountTypeInt3 : false;
            if(watchCarePointsVisibleAndAccountTypeInt3) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }
        // Starts from any value already read; the host is read again only when the three-term
        // chain held, because the earlier read may have been skipped.
        btnWatchCareBackstackEmpty = hostMainRouterBackstackEmpty;
        if ((dirtyFlags & 0x800000L) != 0) {
            if (host != null) {
                btnWatchCareBackstackEmpty = host.isMainRouterBackstackEmpty();
            }
        }
        if ((dirtyFlags & 0x357L) != 0) {
            btnWatchCareVisible = watchCarePointsVisibleAndAccountTypeInt3 ? btnWatchCareBackstackEmpty : false;
        }
        // Listeners refresh when the host changes or on a full pass. With a null host, the locals
        // stay null, so the setOnClickListener calls below remove the handlers.
        if ((dirtyFlags & 0x201L) != 0 && host != null) {
                // read host::onGameClicked
                hostOnGameClickedAndroidViewViewOnClickListener = (((mHostOnGameClickedAndroidViewViewOnClickListener == null) ? (mHostOnGameClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnGameClickedAndroidViewViewOnClickListener).setValue(host));
                // read host::onHeaderClicked
                hostOnHeaderClickedAndroidViewViewOnClickListener = (((mHostOnHeaderClickedAndroidViewViewOnClickListener == null) ? (mHostOnHeaderClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHostOnHeaderClickedAndroidViewViewOnClickListener).setValue(host));
                // read host::onRetryClicked
                hostOnRetryClickedAndroidViewViewOnClickListener = (((mHostOnRetryClickedAndroidViewViewOnClickListener == null) ? (mHostOnRetryClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHostOnRetryClickedAndroidViewViewOnClickListener).setValue(host));
                // read host::onLoginClicked
                hostOnLoginClickedAndroidViewViewOnClickListener = (((mHostOnLoginClickedAndroidViewViewOnClickListener == null) ? (mHostOnLoginClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHostOnLoginClickedAndroidViewViewOnClickListener).setValue(host));
                // read host::onChannelListClicked
                hostOnChannelListClickedAndroidViewViewOnClickListener = (((mHostOnChannelListClickedAndroidViewViewOnClickListener == null) ? (mHostOnChannelListClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHostOnChannelListClickedAndroidViewViewOnClickListener).setValue(host));
                // read host::onMenuClicked
                hostOnMenuClickedAndroidViewViewOnClickListener = (((mHostOnMenuClickedAndroidViewViewOnClickListener == null) ? (mHostOnMenuClickedAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mHostOnMenuClickedAndroidViewViewOnClickListener).setValue(host));
                // read host::onWatchCareClicked
                hostOnWatchCareClickedAndroidViewViewOnClickListener = (((mHostOnWatchCareClickedAndroidViewViewOnClickListener == null) ? (mHostOnWatchCareClickedAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mHostOnWatchCareClickedAndroidViewViewOnClickListener).setValue(host));
        }
        if ((dirtyFlags & 0x212L) != 0) {
            // btnLogin is hidden exactly when accountType is 3.
            BindingAdapters.setVisible(this.btnLogin, viewModelAccountTypeNotInt3);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            TextViewBindingAdapter.setText(this.btnWatchCare, viewModelWatchCarePoints);
        }
        if ((dirtyFlags & 0x357L) != 0) {
            BindingAdapters.setVisible(this.btnWatchCare, btnWatchCareVisible);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // errorBannerContainer is hidden on full passes; no binding here ever shows it.
            BindingAdapters.setVisible(this.errorBannerContainer, false);
        }
        if ((dirtyFlags & 0x237L) != 0) {
            BindingAdapters.setVisible(this.ivGame, ivGameVisible);
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            BindingAdapters.setVisible(this.ivNew, viewModelRecommendationsBannerVisible);
        }
        if ((dirtyFlags & 0x257L) != 0) {
            BindingAdapters.setVisible(this.ivWatchCare, ivWatchCareVisible);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.btnChannelList.setOnClickListener(hostOnChannelListClickedAndroidViewViewOnClickListener);
            this.btnLogin.setOnClickListener(hostOnLoginClickedAndroidViewViewOnClickListener);
            this.btnMenu.setOnClickListener(hostOnMenuClickedAndroidViewViewOnClickListener);
            // btnWatchCare and ivWatchCare share one listener, so both call onWatchCareClicked.
            this.btnWatchCare.setOnClickListener(hostOnWatchCareClickedAndroidViewViewOnClickListener);
            this.ivGame.setOnClickListener(hostOnGameClickedAndroidViewViewOnClickListener);
            this.ivWatchCare.setOnClickListener(hostOnWatchCareClickedAndroidViewViewOnClickListener);
            // mboundView1 calls onHeaderClicked and mboundView10 calls onRetryClicked.
            this.mboundView1.setOnClickListener(hostOnHeaderClickedAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(hostOnRetryClickedAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MainActivity value;
        /**
         * Returns null for a null host, so the caller installs no listener at all rather than one
         * without a target.
         */
        public OnClickListenerImpl setValue(MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the click to the host most recently given to setValue.
            this.value.onGameClicked(view);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private MainActivity value;
        /**
         * This class and the ones below follow the same pattern as the first one, each forwarding
         * to a different host method.
         */
        public OnClickListenerImpl1 setValue(MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onHeaderClicked(view);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private MainActivity value;
        public OnClickListenerImpl2 setValue(MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onRetryClicked(view);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private MainActivity value;
        public OnClickListenerImpl3 setValue(MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onLoginClicked(view);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private MainActivity value;
        public OnClickListenerImpl4 setValue(MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onChannelListClicked(view);
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private MainActivity value;
        public OnClickListenerImpl5 setValue(MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onMenuClicked(view);
        }
    }
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private MainActivity value;
        public OnClickListenerImpl6 setValue(MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onWatchCareClicked(view);
        }
    }
}
