/*
 * ViewPager adapter over a fixed list of prebuilt views, with each view serving as its own page
 * key, added on instantiate and removed on destroy.
 */
package com.mc.mcxt.splash.ui.adapter

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup

class BannerImageAdapter(val imageUrls: List<View>) : PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj


    override fun getCount(): Int {
        return imageUrls.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(imageUrls[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A view still attached to another parent makes addView throw.
        container.addView(imageUrls[position])
        return imageUrls[position]
    }
}
