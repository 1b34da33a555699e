package com.mc.mcxt.splash.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elrolia.basic.base.BaseActivity;
import com.mc.mcxt.splash.R;
import com.mc.mcxt.splash.ui.adapter.BannerImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * First-launch guide: one full-screen page per image of setDatas, swiped in a ViewPager. A tap on
 * the last page reaches onNoDoubleClick (double taps filtered by BaseActivity), where the subclass
 * goes on to the main screen.
 */
public abstract class BaseGuideActivity extends BaseActivity {

    protected ViewPager guideViewPager;

    /**
     * The drawable resources of the guide pages, in order.
     */
    protected abstract List<Integer> setDatas();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guideViewPager = new ViewPager(this);
        guideViewPager.setBackgroundColor(Color.WHITE);
        // The pager is made in code and fills the window, so the guide has no layout file.
        setContentView(guideViewPager, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        List<Integer> images = setDatas();
        List<View> pages = new ArrayList<>();
        // A null or empty list gives a pager with no pages, and then no page can be tapped to
        // leave the guide.
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                ImageView page = new ImageView(this);
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.setImageResource(images.get(i));
                // Only the last page takes taps; the earlier pages are only swiped past.
                if (i == images.size() - 1) {
                    // The activity is the listener, so the tap goes through BaseActivity's
                    // double-tap filter to onNoDoubleClick.
                    page.setOnClickListener(this);
                }
                pages.add(page);
            }
        }
        guideViewPager.setAdapter(new BannerImageAdapter(pages));
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set right after finish so that it applies to this exit.
        outTransition(R.anim.anim_activity_alpha_in, R.anim.anim_activity_alpha_out);
    }

    /**
     * The animations of leaving the guide; a subclass that wants none overrides this with an
     * empty body.
     */
    protected void outTransition(int enterAnim, int exitAnim) {
        overridePendingTransition(enterAnim, exitAnim);
    }
}
