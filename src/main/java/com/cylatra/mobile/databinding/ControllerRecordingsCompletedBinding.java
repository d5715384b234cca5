/*
 * Declares the binding type for the controller_recordings_completed layout. It holds final
 * references to nine views with ids, bindable host and view-model slots, and static factories. The
 * inflate overloads inflate that layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). setHost and setViewModel are abstract, and the getters
 * return fields that only a subclass can assign.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsController;
import com.cylatra.mobile.ui.recordings.completed.CompletedRecordingsViewModel;

public abstract class ControllerRecordingsCompletedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDownloadingShow;
    @NonNull
    public final android.widget.ProgressBar progressDownload;
    @NonNull
    public final LinearLayout storageBar;
    @NonNull
    public final LinearLayout storageLegend;
    @NonNull
    public final net.zenvevik.ui.views.ExTextView tvDownloadingShowDetails;
    @NonNull
    public final net.zenvevik.ui.views.ExTextView tvDownloadingShowName;
    @NonNull
    public final net.zenvevik.ui.views.ExTextView tvStatus;
    @NonNull
    public final net.zenvevik.ui.views.ExTextView tvStorageMessage;
    @NonNull
    public final net.zenvevik.ui.views.ExTextView tvStorageTitle;
    /**
     * Read back through getHost and getViewModel; both stay null until a subclass setter stores a
     * value.
     */
    @Bindable
    protected CompletedRecordingsController mHost;
    @Bindable
    protected CompletedRecordingsViewModel mViewModel;

    /**
     * The views are captured once and kept final; _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected ControllerRecordingsCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDownloadingShow, android.widget.ProgressBar progressDownload, LinearLayout storageBar, LinearLayout storageLegend, net.zenvevik.ui.views.ExTextView tvDownloadingShowDetails, net.zenvevik.ui.views.ExTextView tvDownloadingShowName, net.zenvevik.ui.views.ExTextView tvStatus, net.zenvevik.ui.views.ExTextView tvStorageMessage, net.zenvevik.ui.views.ExTextView tvStorageTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDownloadingShow = ivDownloadingShow;
        this.progressDownload = progressDownload;
        this.storageBar = storageBar;
        this.storageLegend = storageLegend;
        this.tvDownloadingShowDetails = tvDownloadingShowDetails;
        this.tvDownloadingShowName = tvDownloadingShowName;
        this.tvStatus = tvStatus;
        this.tvStorageMessage = tvStorageMessage;
        this.tvStorageTitle = tvStorageTitle;
    }

    /**
     * Implemented by the concrete binding, which must also register the host and schedule a
     * rebind.
     */
    public abstract void setHost(@Nullable CompletedRecordingsController Host);

    @Nullable
    public CompletedRecordingsController getHost() {
        return mHost;
    }

    public abstract void setViewModel(@Nullable CompletedRecordingsViewModel ViewModel);

    @Nullable
    public CompletedRecordingsViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * With attachToRoot false the new view uses root only for layout parameters and is not added
     * to it.
     */
    @NonNull
    public static ControllerRecordingsCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the inflated binding to this type for the fixed layout id, using the given component.
     */
    @NonNull
    @Deprecated
    public static ControllerRecordingsCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ControllerRecordingsCompletedBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.controller_recordings_completed, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static ControllerRecordingsCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerRecordingsCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ControllerRecordingsCompletedBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.controller_recordings_completed, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view using the default component.
     */
    @NonNull
    public static ControllerRecordingsCompletedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ControllerRecordingsCompletedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for this layout id on the given view and casts it to this type.
        return (ControllerRecordingsCompletedBinding)bind(bindingComponent, view, R.layout.controller_recordings_completed);
    }
}
