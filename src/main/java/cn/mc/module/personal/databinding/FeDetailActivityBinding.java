/*
 * Typed handle to the views of the fe_detail_activity layout. It exposes fourteen views, including
 * the root RelativeLayout, as final fields that are set once in the constructor. The static
 * inflate overloads build an instance by inflating the layout, and bind wraps a view that already
 * holds it. Both paths go through ViewDataBinding with the layout id, so the library decides for
 * that id which subclass is built.
 */
package cn.mc.module.personal.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.personal.R;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FeDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView fd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView netTv;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLunarDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWeek;

  /**
   * Stores the views handed in by a subclass. _localFieldCount goes to ViewDataBinding as the
   * number of observable fields the subclass tracks. Every field is final, so the views cannot be
   * swapped after construction.
   */
  protected FeDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView fd, ImageView ivBack, ImageView ivBg,
      ImageView ivDownload, ImageView ivShare, TextView netTv, RelativeLayout rootLayout,
      RelativeLayout shareLayout, Toolbar toolbar, TextView tvDay, TextView tvLunarDate,
      TextView tvMonth, TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.fd = fd;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.netTv = netTv;
    this.rootLayout = rootLayout;
    this.shareLayout = shareLayout;
    this.toolbar = toolbar;
    this.tvDay = tvDay;
    this.tvLunarDate = tvLunarDate;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
  }

  /**
   * Uses the default binding component from DataBindingUtil. With attachToRoot true the inflated
   * layout is added to root; with a null root it is inflated standalone, without parent layout
   * params.
   */
  @NonNull
  public static FeDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fe_detail_activity through inflateInternal with an explicit component. Every
   * inflate overload ends here or in the two-argument form below.
   */
  @Deprecated
  @NonNull
  public static FeDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeDetailActivityBinding>inflateInternal(inflater, R.layout.fe_detail_activity, root, attachToRoot, component);
  }

  /**
   * Delegates with the default component, which passes a null root and false for attaching, so the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FeDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeDetailActivityBinding>inflateInternal(inflater, R.layout.fe_detail_activity, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static FeDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for view through ViewDataBinding.bind with this layout id,
   * then casts the result to this type.
   */
  @Deprecated
  public static FeDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeDetailActivityBinding)bind(component, view, R.layout.fe_detail_activity);
  }
}
