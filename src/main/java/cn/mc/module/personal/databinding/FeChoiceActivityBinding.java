/*
 * Typed holder for the views of fe_choice_activity that carry ids: an ImageView, a LinearLayout, a
 * LoadingLayout, a RecyclerView and a TextView. Every static inflate and bind method ends in
 * ViewDataBinding, and the ones without a component argument pass DataBindingUtil's default
 * component.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.personal.R;

import com.elrolia.basic.views.LoadingLayout;

public abstract class FeChoiceActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LoadingLayout loadingChoice;

  @NonNull
  public final RecyclerView rlvFestival;

  @NonNull
  public final TextView tvName;

  /**
   * The views are handed in already found; _localFieldCount is the number of observable fields the
   * binding watches.
   */
  protected FeChoiceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRight, LinearLayout llSelect, LoadingLayout loadingChoice,
      RecyclerView rlvFestival, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRight = ivRight;
    this.llSelect = llSelect;
    this.loadingChoice = loadingChoice;
    this.rlvFestival = rlvFestival;
    this.tvName = tvName;
  }

  @NonNull
  public static FeChoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeChoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeChoiceActivityBinding>inflateInternal(inflater, R.layout.fe_choice_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FeChoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeChoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated unattached and without layout parameters from a
    // parent.
    return ViewDataBinding.<FeChoiceActivityBinding>inflateInternal(inflater, R.layout.fe_choice_activity, null, false, component);
  }

  public static FeChoiceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeChoiceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fe_choice_activity.
    return (FeChoiceActivityBinding)bind(component, view, R.layout.fe_choice_activity);
  }
}
