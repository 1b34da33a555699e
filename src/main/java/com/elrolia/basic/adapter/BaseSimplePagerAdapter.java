/*
 * Shows a fixed list of BaseAacFragment pages in a ViewPager, returning the fragment at each
 * position from the list and using the list size as the page count.
 */
package com.elrolia.basic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.elrolia.basic.base.BaseAacFragment;

import java.util.List;

/**
 * 简单的通用viewpager
 */
public class BaseSimplePagerAdapter extends FragmentPagerAdapter {
    private List<BaseAacFragment> pages;

    public BaseSimplePagerAdapter(FragmentManager fm, List<BaseAacFragment> pages) {
        super(fm);
        this.pages = pages;

    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Calls the superclass first so FragmentPagerAdapter's own teardown still runs, then only
        // logs.
        super.destroyItem(container, position, object);
        Log.i("BaseSimplePagerAdapter", "destroyItem: ");
    }
    @Override
    public int getCount() {
        return pages.size();
    }
}
