/*
 * Typed binding for the item_recommendations layout that holds final references to eighteen of its
 * views plus one RecommendationItemViewModel item. A subclass passes the views to the constructor
 * and implements setItem. Instances come only from the static inflate and bind factories, which
 * hand R.layout.item_recommendations to ViewDataBinding and use
 * DataBindingUtil.getDefaultComponent() when no component is given. Because the views are public
 * fields, callers can use them directly without looking them up by id.
 */
package com.cylatra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylatra.mobile.R;
import com.cylatra.mobile.ui.recommendations2.RecommendationItemViewModel;
import com.cylatra.mobile.ui.views.RoundedBorderTextView;

public abstract class ItemRecommendationsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView episodeText;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final FrameLayout playButton;

  @NonNull
  public final FrameLayout playButtonRegular;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView recommendationImage;

  @NonNull
  public final FrameLayout recordButton;

  @NonNull
  public final LinearLayout recordButtonBig;

  @NonNull
  public final LinearLayout recordStatusContainer;

  @NonNull
  public final ProgressBar showProgress;

  /**
   * Typed as the app's RoundedBorderTextView rather than a plain TextView, so the constructor
   * argument has to be of that class.
   */
  @NonNull
  public final RoundedBorderTextView showType;

  @NonNull
  public final TextView soonText;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView title;

  /**
   * Holds whatever the subclass's setItem last stored; it is null until then, and getItem returns
   * it unchanged.
   */
  @Bindable
  protected RecommendationItemViewModel mItem;

  protected ItemRecommendationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView channelLogo, TextView duration, TextView endTime, TextView episodeText,
      CardView imageContainer, ImageButton infoButton, FrameLayout playButton,
      FrameLayout playButtonRegular, ImageView playIcon, ImageView recommendationImage,
      FrameLayout recordButton, LinearLayout recordButtonBig, LinearLayout recordStatusContainer,
      ProgressBar showProgress, RoundedBorderTextView showType, TextView soonText, TextView startTime,
      TextView title) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    // The views are then stored in the same order they were passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.channelLogo = channelLogo;
    this.duration = duration;
    this.endTime = endTime;
    this.episodeText = episodeText;
    this.imageContainer = imageContainer;
    this.infoButton = infoButton;
    this.playButton = playButton;
    this.playButtonRegular = playButtonRegular;
    this.playIcon = playIcon;
    this.recommendationImage = recommendationImage;
    this.recordButton = recordButton;
    this.recordButtonBig = recordButtonBig;
    this.recordStatusContainer = recordStatusContainer;
    this.showProgress = showProgress;
    this.showType = showType;
    this.soonText = soonText;
    this.startTime = startTime;
    this.title = title;
  }

  /**
   * Left to the subclass; getItem reflects only what that implementation writes into mItem.
   */
  public abstract void setItem(@Nullable RecommendationItemViewModel item);

  @Nullable
  public RecommendationItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to calling the deprecated four-argument form with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ItemRecommendationsBinding>inflateInternal(inflater, R.layout.item_recommendations, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ItemRecommendationsBinding>inflateInternal(inflater, R.layout.item_recommendations, null, false, component);
  }

  public static ItemRecommendationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_recommendations; the base bind call receives that layout id,
    // and the cast to this type relies on it.
    return (ItemRecommendationsBinding)bind(component, view, R.layout.item_recommendations);
  }
}
