/*
 * Abstract data-binding class for the fe_choice_activity layout, holding final references to five
 * views with ids that a concrete subclass resolves and passes through the protected constructor.
 * The static inflate overloads inflate the layout, and the bind overloads wrap a view that is
 * already inflated. Each ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fe_choice_activity. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() first.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;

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
     * Parameters after _localFieldCount arrive in alphabetical field order, so a subclass must
     * pass each view in this exact order or the wrong view lands in a field. _localFieldCount is
     * the number of observable local fields the base class tracks.
     */
    protected FeChoiceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRight,
            LinearLayout llSelect, LoadingLayout loadingChoice, RecyclerView rlvFestival, TextView tvName) {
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
        // Delegates to the four-argument overload so the default component set through
        // DataBindingUtil is used; attachToRoot true adds the inflated root to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fe_choice_activity, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static FeChoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FeChoiceActivityBinding)inflateInternal(inflater, R.layout.fe_choice_activity, root, attachToRoot, component);
    }

    @NonNull
    public static FeChoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the layout inflates detached, so the root's layout parameters are not
        // resolved against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fe_choice_activity, null, false, component)
     */
    @NonNull
    @Deprecated
    public static FeChoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FeChoiceActivityBinding)inflateInternal(inflater, R.layout.fe_choice_activity, null, false, component);
    }

    public static FeChoiceActivityBinding bind(@NonNull View view) {
        // Binds a view already inflated from fe_choice_activity instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static FeChoiceActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (FeChoiceActivityBinding)bind(component, view, R.layout.fe_choice_activity);
    }
}
