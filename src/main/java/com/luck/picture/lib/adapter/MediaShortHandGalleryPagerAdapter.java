/*
 * Reports one page per MediaBaseInfo entry but builds no page views of its own: instantiateItem
 * hands back the container and destroyItem does nothing.
 */
package com.luck.picture.lib.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.elrolia.basic.bean.smart.MediaBaseInfo;
import com.elrolia.basic.utils.ListUtils;

import java.util.List;

public class MediaShortHandGalleryPagerAdapter extends PagerAdapter{

    private List<MediaBaseInfo> mMediaBaseInfoList ;

    public MediaShortHandGalleryPagerAdapter(List<MediaBaseInfo> mediaBaseInfoList) {
        this.mMediaBaseInfoList = mediaBaseInfoList;
    }

    @Override
    public int getCount() {
        // A list that ListUtils treats as empty gives zero pages.
        if (ListUtils.isEmpty(mMediaBaseInfoList)){
            return 0;
        }else{
            return mMediaBaseInfoList.size();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Returning the container means isViewFromObject matches only the container itself.
        return container;
    }
}
