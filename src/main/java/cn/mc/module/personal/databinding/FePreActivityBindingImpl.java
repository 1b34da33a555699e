/*
 * Concrete binding for fe_pre_activity. Three view ids get slots 1 to 3, and mapBindings fills a
 * four-slot array with the root LinearLayout in slot 0. The constructor hands slots 1 to 3 to the
 * parent and keeps slot 0 itself. No variables are bound, so the dirty flag only records a pending
 * pass, and executeBindings clears it without touching views.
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

public class FePreActivityBindingImpl extends FePreActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each number is the array index its view lands in; for example, R.id.rlv_pre at 3 becomes
   * rlvPre through bindings[3].
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_not_remind, 1);
    sViewsWithIds.put(R.id.iv_checked, 2);
    sViewsWithIds.put(R.id.rlv_pre, 3);
  }
  /**
   * Root LinearLayout of the layout, taken from slot 0; the parent class exposes no field for it.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public FePreActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FePreActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the tag mapBindings relied on, then ties this binding to root and queues the first
    // pass.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // One bit is enough because nothing else is tracked; requestRebind asks for executeBindings to
    // run.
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
      return true;
  }



  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }



  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock makes hasPendingBindings return false
    // afterwards.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * All ones is non-zero, so a pass is pending until the constructor's invalidateAll narrows the
   * flag to 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
