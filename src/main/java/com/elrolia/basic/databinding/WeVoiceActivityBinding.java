/*
 * Holds typed references to the views of the we_voice_activity layout, so screen code can reach
 * them without looking them up by id. The references are final and are set once through the
 * constructor, which a concrete subclass calls after mapping the inflated layout. The static
 * inflate and bind methods are the entry points. Their short overloads add DataBindingUtil's
 * default component and forward to ViewDataBinding.inflateInternal or bind with the layout's
 * resource id.
 */
package com.elrolia.basic.databinding;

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

import com.elrolia.basic.R;
import com.elrolia.basic.custome.CustomRemindVoiceLayout;
import com.elrolia.basic.dialog.picker.SwitchButton;

public abstract class WeVoiceActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSuperBell;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llChatIndependentNotice;

  @NonNull
  public final LinearLayout llRemindByContent;

  @NonNull
  public final LinearLayout llRing;

  @NonNull
  public final LinearLayout llVoiceRemind;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CustomRemindVoiceLayout rlRemindByChatFriendName;

  @NonNull
  public final CustomRemindVoiceLayout rlRemindByContentBoy;

  @NonNull
  public final CustomRemindVoiceLayout rlRemindByContentChild;

  @NonNull
  public final CustomRemindVoiceLayout rlRemindByContentGirl;

  @NonNull
  public final CustomRemindVoiceLayout rlRemindByType;

  @NonNull
  public final RelativeLayout rlSuperRemind;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final SwitchButton sbChatIndependentNotice;

  @NonNull
  public final TextView tvRemindByChatFriendName;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvSpaceTop;

  @NonNull
  public final TextView tvVoiceRingsTips;

  /**
   * The parameters after _localFieldCount are assigned to the fields in the same order, so a
   * subclass must pass each view in the position of the field it belongs to. _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  protected WeVoiceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSuperBell, ImageView ivLine, LinearLayout llChatIndependentNotice, 
      LinearLayout llRemindByContent, LinearLayout llRing, LinearLayout llVoiceRemind, 
      RecyclerView recyclerview, CustomRemindVoiceLayout rlRemindByChatFriendName, 
      CustomRemindVoiceLayout rlRemindByContentBoy, CustomRemindVoiceLayout rlRemindByContentChild, 
      CustomRemindVoiceLayout rlRemindByContentGirl, CustomRemindVoiceLayout rlRemindByType, 
      RelativeLayout rlSuperRemind, RelativeLayout rlTip, SwitchButton sbChatIndependentNotice, 
      TextView tvRemindByChatFriendName, TextView tvRemindTime, TextView tvSpace, 
      TextView tvSpaceTop, TextView tvVoiceRingsTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSuperBell = imgSuperBell;
    this.ivLine = ivLine;
    this.llChatIndependentNotice = llChatIndependentNotice;
    this.llRemindByContent = llRemindByContent;
    this.llRing = llRing;
    this.llVoiceRemind = llVoiceRemind;
    this.recyclerview = recyclerview;
    this.rlRemindByChatFriendName = rlRemindByChatFriendName;
    this.rlRemindByContentBoy = rlRemindByContentBoy;
    this.rlRemindByContentChild = rlRemindByContentChild;
    this.rlRemindByContentGirl = rlRemindByContentGirl;
    this.rlRemindByType = rlRemindByType;
    this.rlSuperRemind = rlSuperRemind;
    this.rlTip = rlTip;
    this.sbChatIndependentNotice = sbChatIndependentNotice;
    this.tvRemindByChatFriendName = tvRemindByChatFriendName;
    this.tvRemindTime = tvRemindTime;
    this.tvSpace = tvSpace;
    this.tvSpaceTop = tvSpaceTop;
    this.tvVoiceRingsTips = tvVoiceRingsTips;
  }

  /**
   * Inflates the layout under root using the default binding component. With attachToRoot false,
   * root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static WeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the no-parent variant below. Both pass
    // R.layout.we_voice_activity, so the binding type and its layout stay paired.
    return ViewDataBinding.<WeVoiceActivityBinding>inflateInternal(inflater, R.layout.we_voice_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy.
   */
  @NonNull
  public static WeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeVoiceActivityBinding>inflateInternal(inflater, R.layout.we_voice_activity, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from we_voice_activity, using the default component.
   */
  public static WeVoiceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeVoiceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding for this layout id, so view must
    // be the root of that layout.
    return (WeVoiceActivityBinding)bind(component, view, R.layout.we_voice_activity);
  }
}
