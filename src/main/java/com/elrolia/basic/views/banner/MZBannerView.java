/*
 * Shows one page per item in a ViewPager, each built by an MZViewHolder from an MZHolderCreator,
 * with one indicator dot per item when there are two or more. setPages installs a new adapter and
 * rebuilds the dots, and the page-change listener keeps the selected dot in step with the pager.
 * Automatic turning runs through loopRunnable on the main-thread handler and is gated by
 * isPlaying. start and pause switch it on and off, a press removes the pending turn, and a release
 * posts it again with a full delay.
 */
package com.elrolia.basic.views.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: pages (made by MZViewHolders) in a ViewPager with a row of indicator dots. After
 * start() it turns to the next page every few seconds (back to the first after the last); a touch
 * holds it until released. A tap on a page goes to the BannerPageClickListener.
 */
public class MZBannerView<T> extends RelativeLayout {

    /**
     * Milliseconds between automatic turns; also the wait after start, setPages or a touch
     * release.
     */
    private static final long DELAY = 3000;

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<ImageView> indicators = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<T> datas = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder> holderCreator;
    private BannerPageClickListener bannerPageClickListener;
    private int indicatorNormalRes;
    private int indicatorSelectedRes;
    private boolean isPlaying;

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            // With zero or one item the loop ends without rescheduling, and only start, setPages
            // or a touch release posts it again.
            if (!isPlaying || datas.size() < 2) {
                return;
            }
            // Wraps around: with 4 items the page after index 3 is (3 + 1) % 4 = 0.
            int next = (viewPager.getCurrentItem() + 1) % datas.size();
            // Moving forward slides smoothly, while the jump from the last page back to the first
            // happens without animation.
            viewPager.setCurrentItem(next, next != 0);
            handler.postDelayed(this, DELAY);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setPageTransformer(false, new ScaleYTransformer());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        // dp() converts 8 dp to pixels for the screen's density.
        indicatorParams.bottomMargin = dp(8);
        addView(indicatorLayout, indicatorParams);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Fires for both swipes and automatic turns, so the dots follow either.
                updateIndicators(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private int dp(float value) {
        // The result is truncated: 3 dp at density 2.75 gives 8.25, then 8 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Drawables of an indicator dot: the other pages' and the current page's.
     */
    public void setIndicatorRes(int normalRes, int selectedRes) {
        indicatorNormalRes = normalRes;
        indicatorSelectedRes = selectedRes;
        // Applies the new drawables to the existing dots at once.
        updateIndicators(viewPager.getCurrentItem());
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.bannerPageClickListener = listener;
    }

    /**
     * The pages: one per item, each made by a holder from the creator.
     */
    public void setPages(List<T> datas, MZHolderCreator<? extends MZViewHolder> holderCreator) {
        // A null list becomes empty, so the adapter counts 0 pages; any other list is held as
        // given, not copied.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.holderCreator = holderCreator;
        // A new adapter on every call makes the pager build every page again from the new creator.
        viewPager.setAdapter(new BannerAdapter());
        indicatorLayout.removeAllViews();
        indicators.clear();
        // A single page gets no dots at all.
        if (this.datas.size() > 1) {
            for (int i = 0; i < this.datas.size(); i++) {
                ImageView dot = new ImageView(getContext());
                dot.setPadding(dp(3), 0, dp(3), 0);
                indicators.add(dot);
                indicatorLayout.addView(dot);
            }
        }
        // A new adapter starts at page 0, so the first dot is marked.
        updateIndicators(0);
        // While auto-turning is on, the countdown restarts from the full delay for the new pages.
        if (isPlaying) {
            handler.removeCallbacks(loopRunnable);
            handler.postDelayed(loopRunnable, DELAY);
        }
    }

    private void updateIndicators(int current) {
        for (int i = 0; i < indicators.size(); i++) {
            int res = i == current ? indicatorSelectedRes : indicatorNormalRes;
            // A resource of 0 means none has been set, so such dots are left blank until
            // setIndicatorRes.
            if (res != 0) {
                indicators.get(i).setImageResource(res);
            }
        }
    }

    /**
     * Starts turning the pages by themselves.
     */
    public void start() {
        // Removing first means repeated start calls leave only one pending turn.
        handler.removeCallbacks(loopRunnable);
        isPlaying = true;
        handler.postDelayed(loopRunnable, DELAY);
    }

    public void pause() {
        isPlaying = false;
        handler.removeCallbacks(loopRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // A press cancels the pending turn so the page does not move under the finger.
        if (isPlaying && action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(loopRunnable);
        } else if (isPlaying && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            handler.removeCallbacks(loopRunnable);
            handler.postDelayed(loopRunnable, DELAY);
        }
        // The event still reaches the pager, so swipes and page taps work as usual.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending turns are dropped, but isPlaying stays true, so a touch release or setPages
        // after re-attaching posts the loop again.
        handler.removeCallbacks(loopRunnable);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key object returned by instantiateItem.
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A new holder is made for every page instantiated, and the cast takes the creator's
            // holders to bind items of type T.
            MZViewHolder<T> holder = (MZViewHolder<T>) holderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, datas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerPageClickListener != null) {
                        // Reports the adapter position the page was built for, captured when the
                        // page was made.
                        bannerPageClickListener.onPageClick(v, position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is dropped; if the pager needs that page again, instantiateItem makes
            // a new holder.
            container.removeView((View) object);
        }
    }
}
