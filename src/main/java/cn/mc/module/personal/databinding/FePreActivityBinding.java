/*
 * Typed handle to the fe_pre_activity layout, exposing an ImageView, a RecyclerView and a TextView
 * as final fields set once by a subclass. The static inflate and bind overloads fill in
 * DataBindingUtil's default component when none is given. They then pass R.layout.fe_pre_activity
 * to ViewDataBinding, which builds or finds the binding for that layout.
 */
package cn.mc.module.personal.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.personal.R;

public abstract class FePreActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final RecyclerView rlvPre;

  @NonNull
  public final TextView tvNotRemind;

  /**
   * Keeps the three views passed by a subclass. The root view is not a field here; ViewDataBinding
   * holds it.
   */
  protected FePreActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChecked, RecyclerView rlvPre, TextView tvNotRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChecked = ivChecked;
    this.rlvPre = rlvPre;
    this.tvNotRemind = tvNotRemind;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; a null root inflates it without
   * parent layout params.
   */
  @NonNull
  public static FePreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate form ends in inflateInternal with this layout id and the given component.
   */
  @Deprecated
  @NonNull
  public static FePreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FePreActivityBinding>inflateInternal(inflater, R.layout.fe_pre_activity, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and no attaching, so the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FePreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FePreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FePreActivityBinding>inflateInternal(inflater, R.layout.fe_pre_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from fe_pre_activity, using the default component.
   */
  public static FePreActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout id to this type.
   */
  @Deprecated
  public static FePreActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FePreActivityBinding)bind(component, view, R.layout.fe_pre_activity);
  }
}
