/*
 * Pages through an array of image resource ids in a ViewPager. Each page inflates item_conver and
 * loads its id into a PhotoView through Glide with full disk caching. A null array gives zero
 * pages. Page views are added to and removed from the container directly, and each view is used as
 * its own page key.
 */
package cn.mc.module.personal.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mc.module.personal.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.photoview.PhotoView;

public class ConverPicListAdapter extends PagerAdapter {

    private int[] images;
    private Context mContext;

    public ConverPicListAdapter(int[] datas, Context context) {
        super();
        images = datas;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null array counts as zero pages instead of failing.
        return images != null ? images.length : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //页卡item
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_conver, container, false);
        PhotoView imageView = view.findViewById(R.id.iv_conver_pic);
        // The int entry is loaded as a resource id.
        Glide.with(view.getContext()).load(images[position]).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        // The page is added to the container before it is returned; ViewPager requires this.
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
