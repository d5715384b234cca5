/*
 * Keeps the init-ad screen's views in step with two bound variables, a host activity and a view
 * model. The setters and the observable-change callbacks OR bits into mDirtyFlags under this
 * object's lock and request a rebind. executeBindings later takes and clears that mask, calls only
 * the view-model getters whose bits are set, and pushes the results to views through binding
 * adapters. The flag mapping at the end of the class says which bit stands for which variable or
 * property. The two click listeners are created once, reused, and forward clicks to the host.
 */
package com.cylatra.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

public class ActivityInitAdBindingImpl extends ActivityInitAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are mapped to slots 8, 9 and 10 of the
        // bindings array, so the constructor can hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_overlay, 8);
        sViewsWithIds.put(R.id.container_footer, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // variables
    @Nullable
    private OnClickListenerImpl mHostOnClickableAreaClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHostOnWelcomeAdToggleClickedAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityInitAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers binding slots 0 to 10, which is the highest index cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityInitAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the host and slot 1 for the
        // view model, the same ids that updateRegistration uses.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (net.zenvevik.ui.views.ExImageView) bindings[1]
            , (com.cylatra.mobile.ui.views.NoScrollWebView) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views, so the
        // views carry no leftover tag.
        this.clickableArea.setTag(null);
        this.ivBackground.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (net.zenvevik.ui.views.ExTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.overlayWebView.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1L, and invalidateAll then sets the full-refresh bit, so the
        // first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is flag 10, and every mask tested in executeBindings includes it, so this
                // single bit makes the next pass refresh all views.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the local branch bits, counts as a pending binding until
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that is neither of the two variable ids returns false, telling the caller that
        // this layout has no such variable.
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.init.InitAdActivity) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.init.InitAdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.cylatra.mobile.ui.init.InitAdActivity Host) {
        // Registering the host in slot 0 routes its property-change callbacks to onFieldChange
        // with localFieldId 0, and replaces any earlier registration in that slot.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylatra.mobile.ui.init.InitAdViewModel ViewModel) {
        // Slot 1 routes the view model's property changes to onChangeViewModel, where each
        // property id dirties its own bit.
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
        // localFieldId is the slot given to updateRegistration; any other slot is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.init.InitAdActivity) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.init.InitAdViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(com.cylatra.mobile.ui.init.InitAdActivity Host, int fieldId) {
        // fieldId 0 is treated as a change to the whole host; any other host property is ignored
        // because no view reads it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylatra.mobile.ui.init.InitAdViewModel ViewModel, int fieldId) {
        // Each known property id sets one bit, so only the views that depend on it are rebound;
        // returning true marks the change as handled, while an unknown id returns false and
        // dirties nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // backgroundColor
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // backgroundImage
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // overlayImageData
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // validConfiguration
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // version
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // premiumUser
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // welcomeAdInitiallyEnabled
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // welcomeAdEnabled
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing the mask under the lock means a change that arrives
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersion = null;
        java.lang.String initVersionText = null;
        java.lang.String viewModelOverlayImageData = null;
        boolean viewModelWelcomeAdEnabled = false;
        boolean viewModelValidConfiguration = false;
        boolean viewModelNotValidConfiguration = false;
        android.graphics.drawable.Drawable viewModelBackgroundImage = null;
        com.cylatra.mobile.ui.init.InitAdActivity host = mHost;
        boolean viewModelPremiumUser = false;
        boolean viewModelWelcomeAdInitiallyEnabled = false;
        boolean viewModelNotWelcomeAdInitiallyEnabled = false;
        boolean welcomeAdToggleVisible = false;
        com.cylatra.mobile.ui.init.InitAdViewModel viewModel = mViewModel;
        java.lang.Integer viewModelBackgroundColor = null;
        OnClickListenerImpl hostOnClickableAreaClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 hostOnWelcomeAdToggleClickedAndroidViewViewOnClickListener = null;

        // 0x7fe is bits 1 to 10, so a pass caused only by a host change (0x1) skips every
        // view-model read.
        if ((dirtyFlags & 0x7feL) != 0) {


            // 0x422 is the view model, validConfiguration or a full refresh; with a null view
            // model the flag stays false, so its negation is true.
            if ((dirtyFlags & 0x422L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validConfiguration
                        viewModelValidConfiguration = viewModel.getValidConfiguration();
                    }


                    // read !viewModel.validConfiguration
                    viewModelNotValidConfiguration = !viewModelValidConfiguration;
            }
            if ((dirtyFlags & 0x40aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundImage
                        viewModelBackgroundImage = viewModel.getBackgroundImage();
                    }
            }
            // The version string is formatted even when the view model is null, in which case a
            // null version is passed into the R.string.init_version format.
            if ((dirtyFlags & 0x442L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersion = viewModel.getVersion();
                    }


                    // read @string/init_version
                    initVersionText = mboundView5.getResources().getString(R.string.init_version, viewModelVersion);
            }
            if ((dirtyFlags & 0x412L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.overlayImageData
                        viewModelOverlayImageData = viewModel.getOverlayImageData();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.welcomeAdEnabled
                        viewModelWelcomeAdEnabled = viewModel.getWelcomeAdEnabled();
                    }
            }
            // 0x582 is the view model, premiumUser, welcomeAdInitiallyEnabled or a full refresh.
            // The local bits 0x1000 and 0x800 record which branch was taken, so
            // welcomeAdInitiallyEnabled is read only for a premium user.
            if ((dirtyFlags & 0x582L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.premiumUser
                        viewModelPremiumUser = viewModel.getPremiumUser();
                    }

                    // the branch taken decides whether welcomeAdInitiallyEnabled is read
                    if (viewModelPremiumUser) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
            }
            if ((dirtyFlags & 0x406L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.getBackgroundColor();
                    }
            }
        }
        // For a non-premium user this block is skipped, and the negated flag keeps its default of
        // false.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.welcomeAdInitiallyEnabled
                    viewModelWelcomeAdInitiallyEnabled = viewModel.getWelcomeAdInitiallyEnabled();
                }


                // read !viewModel.welcomeAdInitiallyEnabled
                viewModelNotWelcomeAdInitiallyEnabled = !viewModelWelcomeAdInitiallyEnabled;
        }
        // Example: premiumUser true and welcomeAdInitiallyEnabled false give a visible toggle row;
        // premiumUser false gives false without reading the second property.
        if ((dirtyFlags & 0x582L) != 0) {

                // read viewModel.premiumUser ? !viewModel.welcomeAdInitiallyEnabled : false
                welcomeAdToggleVisible = viewModelPremiumUser ? viewModelNotWelcomeAdInitiallyEnabled : false;
        }
        // batch finished
        if ((dirtyFlags & 0x401L) != 0) {

            // The 0x401 mask means only a host change or a full refresh rebinds the listeners.
            // With a null host both listeners stay null, so the clicks are removed from the views.
            if (host != null) {
                // read (HostOnClickableAreaClicked) ? HostOnClickableAreaClickedAndroidViewViewOnClickListener : (HostOnClickableAreaClickedAndroidViewViewOnClickListener = new OnClickListenerImpl())
                hostOnClickableAreaClickedAndroidViewViewOnClickListener = ((mHostOnClickableAreaClickedAndroidViewViewOnClickListener == null) ? (mHostOnClickableAreaClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnClickableAreaClickedAndroidViewViewOnClickListener).setValue(host);
                // read (HostOnWelcomeAdToggleClicked) ? HostOnWelcomeAdToggleClickedAndroidViewViewOnClickListener : (HostOnWelcomeAdToggleClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1())
                hostOnWelcomeAdToggleClickedAndroidViewViewOnClickListener = ((mHostOnWelcomeAdToggleClickedAndroidViewViewOnClickListener == null) ? (mHostOnWelcomeAdToggleClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHostOnWelcomeAdToggleClickedAndroidViewViewOnClickListener).setValue(host);
            }


            // The welcome-ad listener goes on the LinearLayout mboundView6, not on the toggle
            // switch itself.
            this.clickableArea.setOnClickListener(hostOnClickableAreaClickedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(hostOnWelcomeAdToggleClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x40aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBackground, viewModelBackgroundImage);
        }
        if ((dirtyFlags & 0x406L) != 0) {

            // The boxed colour is turned into a drawable and set as the background of the root
            // FrameLayout.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
        }
        if ((dirtyFlags & 0x422L) != 0) {

            // mboundView4 is given the negated validConfiguration, so it is shown when the
            // configuration is not valid.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView4, viewModelNotValidConfiguration);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, initVersionText);
        }
        if ((dirtyFlags & 0x582L) != 0) {

            // The row's visibility comes from the premium and initially-enabled trace above.
            com.cylatra.mobile.ui.util.BindingAdapters.setVisible(this.mboundView6, welcomeAdToggleVisible);
        }
        if ((dirtyFlags & 0x412L) != 0) {

            // overlayImageData is passed to the WebView as HTML text through the app's adapter.
            com.cylatra.mobile.ui.util.BindingAdapters.setHtmlText(this.overlayWebView, viewModelOverlayImageData);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The switch's checked state follows welcomeAdEnabled, which its own bit 0x200
            // refreshes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, viewModelWelcomeAdEnabled);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the host that clicks are forwarded to; setValue returns null for a null host, so
         * the view then gets no listener.
         */
        private com.cylatra.mobile.ui.init.InitAdActivity value;
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.init.InitAdActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is not checked here; the listener is only attached after setValue returned it
            // for a non-null host.
            this.value.onClickableAreaClicked(view); 
        }
    }
    /**
     * Like the listener above, but it forwards to onWelcomeAdToggleClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.init.InitAdActivity value;
        public OnClickListenerImpl1 setValue(com.cylatra.mobile.ui.init.InitAdActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onWelcomeAdToggleClicked(view); 
        }
    }
        /* flag mapping
            flag 0 (0x1L): host
            flag 1 (0x2L): viewModel
            flag 2 (0x4L): viewModel.backgroundColor
            flag 3 (0x8L): viewModel.backgroundImage
            flag 4 (0x10L): viewModel.overlayImageData
            flag 5 (0x20L): viewModel.validConfiguration
            flag 6 (0x40L): viewModel.version
            flag 7 (0x80L): viewModel.premiumUser
            flag 8 (0x100L): viewModel.welcomeAdInitiallyEnabled
            flag 9 (0x200L): viewModel.welcomeAdEnabled
            flag 10 (0x400L): null
            flag 11 (0x800L): viewModel.premiumUser == false
            flag 12 (0x1000L): viewModel.premiumUser == true
        flag mapping end*/
}
