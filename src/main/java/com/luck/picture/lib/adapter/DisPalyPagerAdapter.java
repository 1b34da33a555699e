/*
 * Pager adapter that shows a fixed list of MediaDisPlayView objects, wrapping each in a fresh
 * DismissFrameLayout that carries the dismiss listener. On API 21 and above each page gets a
 * position-based transition name. The page whose position equals the view's selected position is
 * handed to the shared-element callback. Removing a page releases its bitmap, and returning
 * POSITION_NONE makes the pager rebuild all pages on a data change.
 */
package com.luck.picture.lib.adapter;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.MediaDisPlayView;
import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.DismissFrameLayout;

import java.util.List;

public class DisPalyPagerAdapter extends PagerAdapter {

    private List<MediaDisPlayView> fragmentList;
    /**
     * Null when the one-argument constructor is used, in which case each wrapper gets a null
     * listener.
     */
    private DismissFrameLayout.OnDismissListener onDismissListener;
    public ShareElementCallBack shareElementCallBack;

    public DisPalyPagerAdapter(List<MediaDisPlayView> fragmentList) {
        this.fragmentList = fragmentList;
    }


    public DisPalyPagerAdapter(List<MediaDisPlayView> fragmentList, DismissFrameLayout.OnDismissListener
            onDismissListener) {
        this.fragmentList = fragmentList;
        this.onDismissListener = onDismissListener;
    }

    /**
     * Must be set before the pager builds pages, since the callback fires only inside
     * instantiateItem.
     */
    public void setShareElementCallBack(ShareElementCallBack shareElementCallBack) {
        this.shareElementCallBack = shareElementCallBack;
    }

    @Override
    public int getCount() {
        return fragmentList == null || fragmentList.isEmpty() ? 0 : fragmentList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The wrapper returned by instantiateItem is the key object, so identity comparison
        // matches the page view.
        return view == object;
    }

    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        MediaDisPlayView disPalyView = fragmentList.get(position);
        disPalyView.initView();
        DismissFrameLayout rootView = new DismissFrameLayout(container.getContext());
        rootView.setDismissListener(onDismissListener); // 设置准备退出的监听
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (Build.VERSION.SDK_INT >= 21) {
            String name = container.getContext().getString(R.string.transition_name, position);
            disPalyView.setTransitionName(name);
            disPalyView.setTag(name);
            if (position == disPalyView.getSelectPosition()) {
                // 设置共享元素
                if (shareElementCallBack != null) {
                    shareElementCallBack.onShareElementCallBack(disPalyView);

                }
            }
        }

        // A view can have only one parent, so the view is detached from the wrapper of an earlier
        // instantiation before being added to the new one.
        ViewGroup parent = (ViewGroup) disPalyView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        rootView.addView(disPalyView);
        container.addView(rootView);
        return rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        MediaDisPlayView disPalyView = fragmentList.get(position);
        container.removeView((View) object);
        // The bitmap is released but the view stays in the list, so instantiateItem runs initView
        // on it again when the page returns.
        disPalyView.releaseBitmap();
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the pager that no page keeps its position, so notifyDataSetChanged destroys and
        // recreates every page.
        return POSITION_NONE;
    }

    public interface ShareElementCallBack{
        void onShareElementCallBack(View view);
    }
}
