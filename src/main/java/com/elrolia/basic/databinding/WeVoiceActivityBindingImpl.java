/*
 * Concrete binding for the we_voice_activity layout. It finds the named views once, stores them
 * through the parent constructor and tracks whether a rebind is pending. The static table maps
 * each view id to a slot in an array of 21, which mapBindings fills while walking the root view;
 * slot 0 is the root itself. Rebinding follows ViewDataBinding's dirty-flag scheme: invalidateAll
 * marks a flag and requests a rebind, and executeBindings later clears it. No variables or
 * observed fields feed any view.
 */
package com.elrolia.basic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.custome.CustomRemindVoiceLayout;
import com.elrolia.basic.dialog.picker.SwitchButton;

public class WeVoiceActivityBindingImpl extends WeVoiceActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for that table.
        sIncludes = null;
        // Slot numbers here must match the indexes the private constructor reads. For example,
        // tv_space_top goes to slot 1, which is cast to TextView and passed as tvSpaceTop.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_space_top, 1);
        sViewsWithIds.put(R.id.ll_chat_independent_notice, 2);
        sViewsWithIds.put(R.id.sb_chat_independent_notice, 3);
        sViewsWithIds.put(R.id.ll_ring, 4);
        sViewsWithIds.put(R.id.rl_super_remind, 5);
        sViewsWithIds.put(R.id.img_super_bell, 6);
        sViewsWithIds.put(R.id.tv_remind_time, 7);
        sViewsWithIds.put(R.id.tv_space, 8);
        sViewsWithIds.put(R.id.tv_voice_rings_tips, 9);
        sViewsWithIds.put(R.id.ll_voice_remind, 10);
        sViewsWithIds.put(R.id.rl_remind_by_type, 11);
        sViewsWithIds.put(R.id.ll_remind_by_content, 12);
        sViewsWithIds.put(R.id.iv_line, 13);
        sViewsWithIds.put(R.id.rl_remind_by_content_girl, 14);
        sViewsWithIds.put(R.id.rl_remind_by_content_boy, 15);
        sViewsWithIds.put(R.id.rl_remind_by_content_child, 16);
        sViewsWithIds.put(R.id.tv_remind_by_chat_friend_name, 17);
        sViewsWithIds.put(R.id.rl_remind_by_chat_friend_name, 18);
        sViewsWithIds.put(R.id.recyclerview, 19);
        sViewsWithIds.put(R.id.rl_tip, 20);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public WeVoiceActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root in slot 0 plus the twenty ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private WeVoiceActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 tells ViewDataBinding there are no observable local fields to watch. The casts follow
        // the superclass parameter order, not slot order; for example, slot 6 (img_super_bell)
        // comes first as imgSuperBell and slot 13 (iv_line) second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[19]
            , (com.elrolia.basic.custome.CustomRemindVoiceLayout) bindings[18]
            , (com.elrolia.basic.custome.CustomRemindVoiceLayout) bindings[15]
            , (com.elrolia.basic.custome.CustomRemindVoiceLayout) bindings[16]
            , (com.elrolia.basic.custome.CustomRemindVoiceLayout) bindings[14]
            , (com.elrolia.basic.custome.CustomRemindVoiceLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.elrolia.basic.dialog.picker.SwitchButton) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding defines, as the flag mapping below shows.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock that invalidateAll uses, so a flag set
        // after the clear stays for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
