/*
 * Abstract data-binding class for fe_voice_activity, holding final references to two
 * RelativeLayout containers, two ImageViews, a LinearLayout, a RecyclerView and two TextViews. A
 * concrete subclass resolves these views and passes them through the protected constructor. The
 * static inflate overloads inflate the layout, and the bind overloads wrap an existing view. Each
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fe_voice_activity, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;

public abstract class FeVoiceActivityBinding extends ViewDataBinding {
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
     * Eight views arrive in alphabetical field order. Several share a type, such as ivChoosed1 and
     * ivChoosed2, so a subclass that swaps them still compiles but binds the wrong views.
     */
    protected FeVoiceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout containerBoy, RelativeLayout containerGirl, ImageView ivChoosed1, ImageView ivChoosed2,
            LinearLayout llBoysGirls, RecyclerView recyclerview, TextView tvBoysVoice, TextView tvGirlsVoice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerBoy = containerBoy;
        this.containerGirl = containerGirl;
        this.ivChoosed1 = ivChoosed1;
        this.ivChoosed2 = ivChoosed2;
        this.llBoysGirls = llBoysGirls;
        this.recyclerview = recyclerview;
        this.tvBoysVoice = tvBoysVoice;
        this.tvGirlsVoice = tvGirlsVoice;
    }

    @NonNull
    public static FeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through the four-argument overload with the default component; attachToRoot decides
        // whether the tree joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fe_voice_activity, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static FeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells the base class which layout to inflate and which binding to create.
        return (FeVoiceActivityBinding)inflateInternal(inflater, R.layout.fe_voice_activity, root, attachToRoot, component);
    }

    @NonNull
    public static FeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so the root's layout parameters are not applied
        // against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fe_voice_activity, null, false, component)
     */
    @NonNull
    @Deprecated
    public static FeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FeVoiceActivityBinding)inflateInternal(inflater, R.layout.fe_voice_activity, null, false, component);
    }

    public static FeVoiceActivityBinding bind(@NonNull View view) {
        // Binds a view already inflated from fe_voice_activity, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static FeVoiceActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on bind producing the binding made for this layout id.
        return (FeVoiceActivityBinding)bind(component, view, R.layout.fe_voice_activity);
    }
}
