/*
 * Feeds a FragmentPagerAdapter from a caller-supplied list of fragments, with optional page
 * titles. Positions index straight into both lists, so the page count is the fragment list size
 * and the titles must line up by position.
 */
package com.elrolia.basic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elrolia.basic.utils.TUtil;

import java.util.List;

public class BasePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private List<String> mTitles;

    public BasePagerAdapter(FragmentManager fm, List<Fragment> mFragmentList) {
        super(fm);
        this.mFragmentList = mFragmentList;
    }

    public BasePagerAdapter(FragmentManager fm, List<Fragment> mFragmentList, List<String> mTitles) {
        super(fm);
        this.mFragmentList = mFragmentList;
        this.mTitles = mTitles;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles every page gets an empty title; a title list shorter than the fragment
        // list throws at the missing positions.
        if (TUtil.isNullOrEmpty(mTitles))return "";
        return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
