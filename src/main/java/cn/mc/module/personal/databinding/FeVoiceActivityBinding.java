/*
 * Typed handle to the fe_voice_activity layout. It exposes two RelativeLayout containers, two
 * ImageViews, a LinearLayout, a RecyclerView and two TextViews as final fields that a subclass
 * sets once. Callers get an instance through the static inflate overloads, which inflate
 * R.layout.fe_voice_activity, or through bind on a view that already holds that layout. Overloads
 * without a component use DataBindingUtil's default and delegate to the ones that take one.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.personal.R;

public abstract class FeVoiceActivityBinding extends ViewDataBinding {
  // Views
  @NonNull
  public final RelativeLayout containerBoy;
  @NonNull
  public final RelativeLayout containerGirl;
  @NonNull
  public final ImageView ivChoosed1;
  @NonNull
  public final ImageView ivChoosed2;
  @NonNull
  public final LinearLayout llBoysGirls;
  @NonNull
  public final RecyclerView recyclerview;
  @NonNull
  public final TextView tvBoysVoice;
  @NonNull
  public final TextView tvGirlsVoice;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding before storing the
   * eight views. The fields are final, so they point at the same views for the binding's whole
   * life.
   */
  protected FeVoiceActivityBinding(Object bindingComponent, View root, int localFieldCount,
      RelativeLayout containerBoy, RelativeLayout containerGirl, ImageView ivChoosed1,
      ImageView ivChoosed2, LinearLayout llBoysGirls, RecyclerView recyclerview,
      TextView tvBoysVoice, TextView tvGirlsVoice) {
    super(bindingComponent, root, localFieldCount);
    this.containerBoy = containerBoy;
    this.containerGirl = containerGirl;
    this.ivChoosed1 = ivChoosed1;
    this.ivChoosed2 = ivChoosed2;
    this.llBoysGirls = llBoysGirls;
    this.recyclerview = recyclerview;
    this.tvBoysVoice = tvBoysVoice;
    this.tvGirlsVoice = tvGirlsVoice;
  }

  /**
   * Same as the four-argument form with the default component; attachToRoot decides whether the
   * layout is added to root at once.
   */
  @NonNull
  public static FeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeVoiceActivityBinding>inflateInternal(inflater, R.layout.fe_voice_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a view
   * tree.
   */
  @NonNull
  public static FeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeVoiceActivityBinding>inflateInternal(inflater, R.layout.fe_voice_activity, null, false, component);
  }

  /**
   * For a view already inflated from fe_voice_activity, using the default component.
   */
  public static FeVoiceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts what ViewDataBinding.bind returns for this layout id.
   */
  @Deprecated
  public static FeVoiceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeVoiceActivityBinding)bind(component, view, R.layout.fe_voice_activity);
  }
}
