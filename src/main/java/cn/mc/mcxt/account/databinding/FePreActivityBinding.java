/*
 * Abstract data-binding class for fe_pre_activity, holding final references to a checked
 * ImageView, a RecyclerView and a TextView that a subclass resolves and passes in. The static
 * inflate overloads inflate the layout, and the bind overloads wrap an existing view. Each ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fe_pre_activity, after filling in
 * DataBindingUtil.getDefaultComponent() where no component is given.
 */
package cn.mc.mcxt.account.databinding;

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

import cn.mc.mcxt.account.R;

public abstract class FePreActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivChecked;
    @NonNull
    public final RecyclerView rlvPre;
    @NonNull
    public final TextView tvNotRemind;

    /**
     * Arguments follow alphabetical field order, which the subclass must match; _localFieldCount
     * tells the base class how many observable fields to track.
     */
    protected FePreActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivChecked,
            RecyclerView rlvPre, TextView tvNotRemind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChecked = ivChecked;
        this.rlvPre = rlvPre;
        this.tvNotRemind = tvNotRemind;
    }

    @NonNull
    public static FePreActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; attachToRoot true adds the inflated tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fe_pre_activity, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static FePreActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FePreActivityBinding)inflateInternal(inflater, R.layout.fe_pre_activity, root, attachToRoot, component);
    }

    @NonNull
    public static FePreActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is detached from any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fe_pre_activity, null, false, component)
     */
    @NonNull
    @Deprecated
    public static FePreActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FePreActivityBinding)inflateInternal(inflater, R.layout.fe_pre_activity, null, false, component);
    }

    public static FePreActivityBinding bind(@NonNull View view) {
        // For a view already inflated from fe_pre_activity: binds it with the default component
        // instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static FePreActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base class creating the subclass made for this layout id.
        return (FePreActivityBinding)bind(component, view, R.layout.fe_pre_activity);
    }
}
