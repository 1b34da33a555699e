/*
 * Sets the gaps between feedback images in a RecyclerView. Every item gets zero on the left, top
 * and bottom and 4 px on the right, except the item at layout position 4, which gets no right gap.
 * Each call also logs the position and resulting offsets.
 */
package cn.mc.module.personal.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;

/**
 * 反馈单个图片添加间距的设置
 */

public class FeedBackSpacesItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //设置上下左右的间距
        int feedbackImgWidth = SizeUtils.getFeedbackImgWidth();
        int spaceLength = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32) - SizeUtils.dp2px(16) - feedbackImgWidth * 4) / 5;
        outRect.left = 0;

        // Layout position 4 is the fifth item; offsets are in pixels, not dp.
        if(parent.getChildLayoutPosition(view) == 4) {
            outRect.right = 0;
        } else {
            outRect.right = 4;
        }

        outRect.top = 0;
        outRect.bottom = 0;

        Log.e("www", parent.getChildLayoutPosition(view) + ",left=" + outRect.left + ",right=" + outRect.right);
    }
}
