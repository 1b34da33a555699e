/*
 * Contract for view holders that supply their own add and remove animations: the pre methods set
 * the starting state, and the animate methods run the animation and report to the given listener.
 */
package com.elrolia.basic.utils.anim;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;

/**
 * description: 实现AnimateViewHolder后，可以通过实现实现自定义动画效果
 */

public interface AnimateViewHolder {

    void preAnimateAddImpl(RecyclerView.ViewHolder holder);
    void preAnimateRemoveImpl(RecyclerView.ViewHolder holder);

    void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener viewPropertyAnimatorListener);
    void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener viewPropertyAnimatorListener);

}
