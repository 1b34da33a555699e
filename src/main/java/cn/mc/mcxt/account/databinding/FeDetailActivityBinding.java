/*
 * Abstract data-binding class for the fe_detail_activity layout, exposing fourteen final view
 * references, including a Lottie animation view, a Toolbar and the root RelativeLayout. A concrete
 * subclass resolves the views and passes them through the protected constructor. The static
 * inflate overloads inflate the layout, and the bind overloads wrap an existing view. Each ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fe_detail_activity, and overloads lacking
 * a component substitute DataBindingUtil.getDefaultComponent().
 */
package cn.mc.mcxt.account.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FeDetailActivityBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView fd;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final TextView netTv;
    /**
     * The layout's root view itself; the subclass fills it from slot 0 of its bindings array.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout shareLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvLunarDate;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvWeek;

    /**
     * Views arrive in alphabetical field order, so a subclass must keep this exact sequence of
     * fourteen arguments. Swapping two views of the same type, such as tvDay and tvMonth, would
     * still compile but would bind the wrong view.
     */
    protected FeDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView,
            TextView fd, ImageView ivBack, ImageView ivBg, ImageView ivDownload, ImageView ivShare, TextView netTv,
            RelativeLayout rootLayout, RelativeLayout shareLayout, Toolbar toolbar, TextView tvDay, TextView tvLunarDate,
            TextView tvMonth, TextView tvWeek) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.fd = fd;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivDownload = ivDownload;
        this.ivShare = ivShare;
        this.netTv = netTv;
        this.rootLayout = rootLayout;
        this.shareLayout = shareLayout;
        this.toolbar = toolbar;
        this.tvDay = tvDay;
        this.tvLunarDate = tvLunarDate;
        this.tvMonth = tvMonth;
        this.tvWeek = tvWeek;
    }

    @NonNull
    public static FeDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component through the four-argument overload; attachToRoot decides
        // whether the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fe_detail_activity, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static FeDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the layout id so the base class inflates fe_detail_activity and creates the
        // matching binding.
        return (FeDetailActivityBinding)inflateInternal(inflater, R.layout.fe_detail_activity, root, attachToRoot, component);
    }

    @NonNull
    public static FeDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached and its layout parameters
        // are not applied against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fe_detail_activity, null, false, component)
     */
    @NonNull
    @Deprecated
    public static FeDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FeDetailActivityBinding)inflateInternal(inflater, R.layout.fe_detail_activity, null, false, component);
    }

    public static FeDetailActivityBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fe_detail_activity, again with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static FeDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on bind returning the subclass made for this layout id.
        return (FeDetailActivityBinding)bind(component, view, R.layout.fe_detail_activity);
    }
}
