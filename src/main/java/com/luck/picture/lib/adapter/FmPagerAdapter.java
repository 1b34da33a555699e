/*
 * Fragment pager that keeps off-screen fragments alive and hidden rather than letting the base
 * class remove them. destroyItem releases the fragment's bitmap, records it in destroyFragment and
 * hides it. instantiateItem shows it again and, if it was recorded, reloads its data. Every
 * fragment in the list is cast to MediaDisPlayFragment in these paths.
 */
package com.luck.picture.lib.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.luck.picture.lib.MediaDisPlayFragment;

import java.util.ArrayList;
import java.util.List;

public class FmPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;
    private FragmentManager fm;
    /**
     * Fragments whose bitmaps were released and not yet reloaded; an entry is removed once setData
     * runs.
     */
    private List<Fragment> destroyFragment = new ArrayList<>();

    public FmPagerAdapter(List<Fragment> fragmentList, FragmentManager fm) {
        super(fm);
        this.fragmentList = fragmentList;
        this.fm = fm;
    }

    @Override
    public int getCount() {
        return fragmentList == null || fragmentList.isEmpty() ? 0 : fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Shown on every instantiation because destroyItem hid it and never called super, leaving
        // the fragment attached to the manager.
        fm.beginTransaction().show(fragment).commit();
        // reload the data of a fragment whose bitmap was released in destroyItem
        if (destroyFragment.contains(fragment)) {
            MediaDisPlayFragment disPlayFragment = (MediaDisPlayFragment) fragment;
            disPlayFragment.setData();
            destroyFragment.remove(fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        MediaDisPlayFragment disPlayFragment = (MediaDisPlayFragment) object;
        disPlayFragment.releaseBitmap();

        destroyFragment.add(disPlayFragment);
        fm.beginTransaction().hide(disPlayFragment).commit();
    }

}
