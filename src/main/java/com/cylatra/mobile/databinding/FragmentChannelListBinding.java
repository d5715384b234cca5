/*
 * Abstract binding type for the channel list layout. It holds the seven views with ids, which a
 * subclass constructor passes in, plus a bindable host fragment and view model whose setters are
 * left abstract. Inflation and binding go through static factories tied to
 * R.layout.fragment_channel_list, and each overload without a component uses DataBindingUtil's
 * default one.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.channels.ChannelListFragment;
import com.cylatra.mobile.ui.channels.ChannelListViewModel;

import net.zenvevik.ui.views.ExEditText;

public abstract class FragmentChannelListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final Button btnNoResults;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ExEditText etQuery;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivNoResults;

  @NonNull
  public final RecyclerView recyclerChannels;

  /**
   * Holds whatever the subclass setter last stored; getHost returns it as is, possibly null.
   */
  @Bindable
  protected ChannelListFragment mHost;

  @Bindable
  protected ChannelListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots a subclass may register; the
   * view arguments become final public fields that callers reach directly.
   */
  protected FragmentChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCancel, Button btnNoResults, LinearLayout buttonContainer, ExEditText etQuery,
      LinearLayout header, ImageView ivNoResults, RecyclerView recyclerChannels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnNoResults = btnNoResults;
    this.buttonContainer = buttonContainer;
    this.etQuery = etQuery;
    this.header = header;
    this.ivNoResults = ivNoResults;
    this.recyclerChannels = recyclerChannels;
  }

  public ChannelListFragment getHost() {
    return mHost;
  }

  public ChannelListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHost(@Nullable ChannelListFragment host);

  public abstract void setViewModel(@Nullable ChannelListViewModel viewModel);

  @Nullable
  public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false it only provides layout parameters and the
    // inflated view is not attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library building this binding type for fragment_channel_list.
    return (FragmentChannelListBinding)ViewDataBinding.<FragmentChannelListBinding>inflateInternal(inflater, R.layout.fragment_channel_list, root, attachToRoot, component);
  }

  @Nullable
  public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout parameters and is not attached
    // anywhere.
    return (FragmentChannelListBinding)ViewDataBinding.<FragmentChannelListBinding>inflateInternal(inflater, R.layout.fragment_channel_list, null, false, component);
  }

  public static FragmentChannelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelListBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view already inflated from this layout; the layout id selects which binding class
    // is built around it.
    return (FragmentChannelListBinding)bind(component, view, R.layout.fragment_channel_list);
  }
}
