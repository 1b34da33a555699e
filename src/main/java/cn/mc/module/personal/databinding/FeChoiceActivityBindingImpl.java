/*
 * Binds fe_choice_activity with no variables and no expressions. The constructor finds the views
 * once, and the dirty-flag cycle driven by ViewDataBinding has nothing to write to them.
 */
package cn.mc.module.personal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.personal.R;

import com.elrolia.basic.views.LoadingLayout;

public class FeChoiceActivityBindingImpl extends FeChoiceActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These fill slots 1 to 5 of the bindings array, with slot 0 holding the root, hence the count
    // 6 passed to mapBindings.
    sViewsWithIds.put(R.id.loading_choice, 1);
    sViewsWithIds.put(R.id.ll_select, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.iv_right, 4);
    sViewsWithIds.put(R.id.rlv_festival, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public FeChoiceActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills each slot with the view whose id is listed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FeChoiceActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 0 observable local fields, and each cast must match its slot above, e.g.
    // bindings[4] is iv_right.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[2]
        , (LoadingLayout) bindings[1]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag records this binding on root, where DataBindingUtil.getBinding can find it.
    setRootTag(root);
    // Marks everything dirty and schedules a first rebind, which here only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Every id is accepted and its value is ignored.
      return true;
  }



  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }



  @Override
  protected void executeBindings() {
    // The flags are read and cleared under the lock so that a concurrent invalidateAll is not
    // lost; no views are written afterwards.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits stay set until the constructor's invalidateAll replaces them with the single bit 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
