/*
 * Concrete binding for fe_detail_activity. A static map gives each child view id a slot,
 * mapBindings walks the inflated tree into an array of 14 slots, and the private constructor casts
 * each slot into the matching parent field. No variables or observables are bound, so the dirty
 * flag only records whether a pass is pending, and executeBindings clears it without writing to
 * any view.
 */
package cn.mc.module.personal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.personal.R;

import com.airbnb.lottie.LottieAnimationView;

public class FeDetailActivityBindingImpl extends FeDetailActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to a slot index. Slot 0 is left for the root view, so the 13 entries fill
   * slots 1 to 13, which is why mapBindings asks for 14. For example, R.id.iv_back maps to 4, and
   * bindings[4] becomes ivBack.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.animation_view, 1);
    sViewsWithIds.put(R.id.iv_bg, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.iv_share, 5);
    sViewsWithIds.put(R.id.iv_download, 6);
    sViewsWithIds.put(R.id.tv_lunar_date, 7);
    sViewsWithIds.put(R.id.tv_month, 8);
    sViewsWithIds.put(R.id.tv_day, 9);
    sViewsWithIds.put(R.id.tv_week, 10);
    sViewsWithIds.put(R.id.share_layout, 11);
    sViewsWithIds.put(R.id.net_tv, 12);
    sViewsWithIds.put(R.id.fd, 13);
  }

  public FeDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FeDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not the slot order, so each cast
    // must use the slot its id was given above. A mismatch puts the wrong view in a field or
    // throws ClassCastException. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[1]
        , (TextView) bindings[13]
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (TextView) bindings[12]
        , (RelativeLayout) bindings[0]
        , (RelativeLayout) bindings[11]
        , (Toolbar) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        );
    // Clears the tag that mapBindings read on the root view. setRootTag then ties this binding to
    // root so a later bind on that view finds it, and invalidateAll queues the first pass.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // A single set bit marks the binding dirty; requestRebind then asks the library to run
    // executeBindings later.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that executeBindings uses to clear them.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }



  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }



  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step, after which hasPendingBindings returns false;
    // no view is written here.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts as all ones (-1), which is non-zero, so a pass counts as pending from creation. The
   * initialiser runs after the parent constructor returns and before invalidateAll narrows it to
   * 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
