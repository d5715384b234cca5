/*
 * Connects an eleven-view pause screen to a host controller and a view model. setHost and
 * setViewModel store the object, subscribe to its changes, set a dirty bit and ask for a rebind,
 * while onFieldChange turns later property changes into more bits. executeBindings then takes and
 * clears those bits under the lock and pushes only the affected values into the views. The host
 * supplies six reusable click listeners, and the view model supplies loading state, show texts,
 * image URL, channel label and the favorite and liked icons. The constructor's invalidateAll
 * forces the first full pass.
 */
package com.cylatra.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;

public class ControllerCloudPauseBindingImpl extends ControllerCloudPauseBinding  {

    /**
     * Both lookup tables are null, so mapBindings gathers only the tagged views into the
     * eleven-slot array and finds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each view field takes its suffix from its slot in the bindings array, so mboundView10 comes
     * from bindings[10].
     */
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressLinearLayout mboundView1;
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView6;
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView7;
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView8;
    @NonNull
    private final net.zenvevik.ui.views.ExButton mboundView9;
    // variables
    private OnClickListenerImpl mHostOnLikeClickedAndroidViewViewOnClickListener;
    /**
     * These listener caches start null, are created on the first pass with a non-null host, and
     * are then reused, with only their target host replaced on each rebind.
     */
    private OnClickListenerImpl1 mHostOnPlayClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHostOnStartOverClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHostOnFavoriteClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHostOnCloseClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mHostOnResumeClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root and fills an array of 11 views, indexed by tag, which the private
     * constructor then unpacks.
     */
    public ControllerCloudPauseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The count 2 passed to super reserves two observation slots: slot 0 for the host and slot 1
     * for the view model, matching the updateRegistration calls and the onFieldChange switch.
     */
    private ControllerCloudPauseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Once the view is held in a field, its binding tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.progresslayouts.ProgressLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (net.zenvevik.ui.views.ExButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (net.zenvevik.ui.views.ExButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (net.zenvevik.ui.views.ExButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (net.zenvevik.ui.views.ExButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (net.zenvevik.ui.views.ExButton) bindings[9];
        this.mboundView9.setTag(null);
        // This links the root view to this binding so later bind calls on that view can find it.
        setRootTag(root);
        // mDirtyFlags starts with every bit set, but this call replaces it with 0x100 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough here: every mask tested in executeBindings
        // includes 0x100, so each block runs. For example, 0x100 & 0x10a is non-zero, so the show
        // texts are rebound.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed, and this layout has no included bindings to ask
        // as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 47 routes to setHost and id 132 to setViewModel. Any other id returns false so the caller
     * knows it was not handled, and an object of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setHost((com.cylatra.mobile.ui.cloudpause.CloudPauseController) variable);
        }
        else if (132 == variableId) {
            setViewModel((com.cylatra.mobile.ui.cloudpause.CloudPauseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.cylatra.mobile.ui.cloudpause.CloudPauseController Host) {
        // Registering in slot 0 makes property changes on the host arrive at onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x1 falls only inside mask 0x101, so a new host rebuilds the click listeners and
            // nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        // The rebind is only scheduled here; executeBindings applies it later.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylatra.mobile.ui.cloudpause.CloudPauseViewModel ViewModel) {
        // Slot 1 routes view model changes to onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every view-model mask (0x182, 0x122, 0x142, 0x112, 0x106, 0x10a),
            // so a new view model refreshes all of its values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHost((com.cylatra.mobile.ui.cloudpause.CloudPauseController) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylatra.mobile.ui.cloudpause.CloudPauseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole object, marks the host dirty. Other host property
     * changes are ignored because the listeners depend only on which host is set.
     */
    private boolean onChangeHost(com.cylatra.mobile.ui.cloudpause.CloudPauseController Host, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property id sets one bit from the flag mapping: 65 loading 0x4, 112 show 0x8, 48
     * imageUrl 0x10, 20 channel 0x20, 42 favorite 0x40 and 63 liked 0x80. For example, id 42 sets
     * 0x40, which only mask 0x142 contains, so only the favorite icon is recomputed.
     */
    private boolean onChangeViewModel(com.cylatra.mobile.ui.cloudpause.CloudPauseViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Ids that no binding uses return false and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A change arriving mid-pass then sets
        // fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the host or view model is null: texts become null, loading
        // false, icons the default drawables and listeners null.
        java.lang.String viewModelShowTitle = null;
        java.lang.String viewModelChannelName = null;
        java.lang.String viewModelShowSubtitle = null;
        java.lang.String stringFormatJavaLangStringViewModelChannelName = null;
        OnClickListenerImpl hostOnLikeClickedAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable viewModelFavoriteIosComCylatraMobileDrawableIcPopupFavoriteSelectedViewModelFavoriteIosComCylatraMobileDrawableIcPopupFavoriteDefault = null;
        boolean viewModelLoading = false;
        java.lang.String viewModelImageUrl = null;
        OnClickListenerImpl1 hostOnPlayClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 hostOnStartOverClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 hostOnFavoriteClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 hostOnCloseClickedAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable viewModelLikedIosComCylatraMobileDrawableIcPopupLikeSelectedViewModelLikedIosComCylatraMobileDrawableIcPopupLikeDefault = null;
        com.cylatra.mobile.models.Channel viewModelChannel = null;
        com.cylatra.mobile.models.Show viewModelShow = null;
        OnClickListenerImpl5 hostOnResumeClickedAndroidViewViewOnClickListener = null;
        boolean viewModelFavorite = false;
        boolean viewModelLiked = false;

        // The fields are read once so the whole pass uses the same host and view model even if a
        // setter runs meanwhile.
        com.cylatra.mobile.ui.cloudpause.CloudPauseController Host = mHost;
        com.cylatra.mobile.ui.cloudpause.CloudPauseViewModel ViewModel = mViewModel;

        // 0x101 means the host changed or everything was invalidated.
        if ((dirtyFlags & 0x101L) != 0) {





                // If the host is null, the listener locals stay null and the views below receive
                // null listeners, so their clicks are removed. setValue also returns null for a
                // null host.
                if (Host != null) {
                    // read host::onLikeClicked(android.view.View)
                    hostOnLikeClickedAndroidViewViewOnClickListener = (((mHostOnLikeClickedAndroidViewViewOnClickListener == null) ? (mHostOnLikeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnLikeClickedAndroidViewViewOnClickListener).setValue(Host));
                }
                if (Host != null) {
                    // read host::onPlayClicked(android.view.View)
                    hostOnPlayClickedAndroidViewViewOnClickListener = (((mHostOnPlayClickedAndroidViewViewOnClickListener == null) ? (mHostOnPlayClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHostOnPlayClickedAndroidViewViewOnClickListener).setValue(Host));
                }
                if (Host != null) {
                    // read host::onStartOverClicked(android.view.View)
                    hostOnStartOverClickedAndroidViewViewOnClickListener = (((mHostOnStartOverClickedAndroidViewViewOnClickListener == null) ? (mHostOnStartOverClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHostOnStartOverClickedAndroidViewViewOnClickListener).setValue(Host));
                }
                if (Host != null) {
                    // read host::onFavoriteClicked(android.view.View)
                    hostOnFavoriteClickedAndroidViewViewOnClickListener = (((mHostOnFavoriteClickedAndroidViewViewOnClickListener == null) ? (mHostOnFavoriteClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHostOnFavoriteClickedAndroidViewViewOnClickListener).setValue(Host));
                }
                if (Host != null) {
                    // read host::onCloseClicked(android.view.View)
                    hostOnCloseClickedAndroidViewViewOnClickListener = (((mHostOnCloseClickedAndroidViewViewOnClickListener == null) ? (mHostOnCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHostOnCloseClickedAndroidViewViewOnClickListener).setValue(Host));
                }
                if (Host != null) {
                    // read host::onResumeClicked(android.view.View)
                    hostOnResumeClickedAndroidViewViewOnClickListener = (((mHostOnResumeClickedAndroidViewViewOnClickListener == null) ? (mHostOnResumeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mHostOnResumeClickedAndroidViewViewOnClickListener).setValue(Host));
                }
        }
        // 0x1fe covers the view-model bit, every view-model property bit (0x4 to 0x80) and the
        // full-invalidate bit 0x100.
        if ((dirtyFlags & 0x1feL) != 0) {


                // Mask 0x182 is the view model, liked, or full invalidate. A null view model
                // leaves liked false, which picks the default like icon.
                if ((dirtyFlags & 0x182L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.isLiked()
                        viewModelLiked = ViewModel.isLiked();
                    }
                    if((dirtyFlags & 0x182L) != 0) {
                        if(viewModelLiked) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.isLiked() ? @drawable/ic_popup_like_selected : @drawable/ic_popup_like_default
                    viewModelLikedIosComCylatraMobileDrawableIcPopupLikeSelectedViewModelLikedIosComCylatraMobileDrawableIcPopupLikeDefault = viewModelLiked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.ic_popup_like_selected) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.ic_popup_like_default);
                }
                // Mask 0x122 is the view model, channel, or full invalidate. The channel name is
                // read through two null guards, so a missing view model or channel passes null
                // into the label's format argument.
                if ((dirtyFlags & 0x122L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.channel
                        viewModelChannel = ViewModel.getChannel();
                    }


                    if (viewModelChannel != null) {
                        // read viewModel.channel.name
                        viewModelChannelName = viewModelChannel.getName();
                    }


                    // read @string/action_play_live_with_channel_name
                    stringFormatJavaLangStringViewModelChannelName = mboundView6.getResources().getString(R.string.action_play_live_with_channel_name, viewModelChannelName);
                }
                // Mask 0x142 is the view model, favorite, or full invalidate. The icon is resolved
                // with view 9's context, the same view that displays it.
                if ((dirtyFlags & 0x142L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.favorite
                        viewModelFavorite = ViewModel.isFavorite();
                    }
                    if((dirtyFlags & 0x142L) != 0) {
                        if(viewModelFavorite) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read viewModel.favorite ? @drawable/ic_popup_favorite_selected : @drawable/ic_popup_favorite_default
                    viewModelFavoriteIosComCylatraMobileDrawableIcPopupFavoriteSelectedViewModelFavoriteIosComCylatraMobileDrawableIcPopupFavoriteDefault = viewModelFavorite ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.ic_popup_favorite_selected) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.ic_popup_favorite_default);
                }
                // Mask 0x112 is the view model, imageUrl, or full invalidate.
                if ((dirtyFlags & 0x112L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = ViewModel.getImageUrl();
                    }
                }
                // Mask 0x106 is the view model, loading, or full invalidate.
                if ((dirtyFlags & 0x106L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = ViewModel.isLoading();
                    }
                }
                // Mask 0x10a is the view model, show, or full invalidate. Title and subtitle both
                // come from one read of show, so a null show clears both texts.
                if ((dirtyFlags & 0x10aL) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.show
                        viewModelShow = ViewModel.getShow();
                    }


                    if (viewModelShow != null) {
                        // read viewModel.show.subtitle
                        viewModelShowSubtitle = viewModelShow.getSubtitle();
                        // read viewModel.show.title
                        viewModelShowTitle = viewModelShow.getTitle();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x101L) != 0) {

            // The close listener goes on both view 0 and view 2, so tapping either calls
            // onCloseClicked.
            this.mboundView0.setOnClickListener(hostOnCloseClickedAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(hostOnLikeClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(hostOnCloseClickedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(hostOnPlayClickedAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(hostOnResumeClickedAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(hostOnStartOverClickedAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(hostOnFavoriteClickedAndroidViewViewOnClickListener);
        }
        // The loading flag drives the progress layout in view 1.
        if ((dirtyFlags & 0x106L) != 0) {

            this.mboundView1.setLoading(viewModelLoading);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The like icon chosen above is set as view 10's left drawable.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView10, viewModelLikedIosComCylatraMobileDrawableIcPopupLikeSelectedViewModelLikedIosComCylatraMobileDrawableIcPopupLikeDefault);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            // Title goes to view 3 and subtitle to view 4, from the same show read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelShowTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelShowSubtitle);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            // The image URL goes to view 5 through the project adapter, along with the TOP_LEFT
            // corner type and the value 12.
            com.cylatra.mobile.ui.util.BindingAdapters.setImageUrl(this.mboundView5, viewModelImageUrl, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP_LEFT, 12);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            // View 6 shows the formatted channel label and also carries the play listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringFormatJavaLangStringViewModelChannelName);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // The favorite icon is set as view 9's left drawable.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView9, viewModelFavoriteIosComCylatraMobileDrawableIcPopupFavoriteSelectedViewModelFavoriteIosComCylatraMobileDrawableIcPopupFavoriteDefault);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The target host is set by setValue, which returns this only for a non-null host so a
         * null host yields a null listener.
         */
        private com.cylatra.mobile.ui.cloudpause.CloudPauseController value;
        public OnClickListenerImpl setValue(com.cylatra.mobile.ui.cloudpause.CloudPauseController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The view is only ever given this listener while value is non-null, so the call
            // forwards the click straight to onLikeClicked; it is attached to view 10.
            this.value.onLikeClicked(arg0); 
        }
    }
    /**
     * This listener has the same shape and forwards to onPlayClicked; it is attached to view 6.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.cloudpause.CloudPauseController value;
        public OnClickListenerImpl1 setValue(com.cylatra.mobile.ui.cloudpause.CloudPauseController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPlayClicked(arg0); 
        }
    }
    /**
     * This listener forwards to onStartOverClicked and is attached to view 8.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.cloudpause.CloudPauseController value;
        public OnClickListenerImpl2 setValue(com.cylatra.mobile.ui.cloudpause.CloudPauseController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStartOverClicked(arg0); 
        }
    }
    /**
     * This listener forwards to onFavoriteClicked and is attached to view 9.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.cloudpause.CloudPauseController value;
        public OnClickListenerImpl3 setValue(com.cylatra.mobile.ui.cloudpause.CloudPauseController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFavoriteClicked(arg0); 
        }
    }
    /**
     * This listener forwards to onCloseClicked and is attached to both view 0 and view 2.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.cloudpause.CloudPauseController value;
        public OnClickListenerImpl4 setValue(com.cylatra.mobile.ui.cloudpause.CloudPauseController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClicked(arg0); 
        }
    }
    /**
     * This listener forwards to onResumeClicked and is attached to view 7.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.cylatra.mobile.ui.cloudpause.CloudPauseController value;
        public OnClickListenerImpl5 setValue(com.cylatra.mobile.ui.cloudpause.CloudPauseController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResumeClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.show
        flag 4 (0x10L): viewModel.imageUrl
        flag 5 (0x20L): viewModel.channel
        flag 6 (0x40L): viewModel.favorite
        flag 7 (0x80L): viewModel.liked
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.liked ? @drawable/ic_popup_like_selected : @drawable/ic_popup_like_default
        flag 10 (0x400L): viewModel.liked ? @drawable/ic_popup_like_selected : @drawable/ic_popup_like_default
        flag 11 (0x800L): viewModel.favorite ? @drawable/ic_popup_favorite_selected : @drawable/ic_popup_favorite_default
        flag 12 (0x1000L): viewModel.favorite ? @drawable/ic_popup_favorite_selected : @drawable/ic_popup_favorite_default
    flag mapping end*/
}
