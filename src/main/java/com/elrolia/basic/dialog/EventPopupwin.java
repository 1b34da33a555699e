/*
 * Shows an anchored popup of action items (send, delete, edit, greeting) with an arrow view on top
 * or bottom, placed above or below an anchor view. The constructor inflates the layout and
 * measures it with no size limits, and the cached width and height then drive every placement
 * formula. show() re-measures and, 100 ms later, picks above or below by the anchor's screen y,
 * then adds this window to the shared list in PopupWindowManagerUtils, which dismiss() empties.
 */
package com.elrolia.basic.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.Utils;

public class EventPopupwin extends PopupWindow {
    private View content;
    private View upView;
    private View downView;
    private View sendView;
    private View deleteView;
    private View editView;
    private View greeting;
    private View.OnClickListener onclickListener;
    /**
     * Measured size of the inflated content in pixels, used to center the popup on the anchor and
     * to lift it by its own height when shown above; refreshed by initView, show and the two
     * visibility setters.
     */
    private int popupHeight;
    private int popupWidth;
    private Context context;

    public EventPopupwin(Context context) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        initView();

    }

    private void initView() {
        content = LayoutInflater.from(context).inflate(R.layout.event_popup_long_click, null);
        setContentView(content);
        upView = content.findViewById(R.id.up_view);
        sendView = content.findViewById(R.id.tv_send);
        downView = content.findViewById(R.id.down_view);
        deleteView = content.findViewById(R.id.tv_delete);
        editView = content.findViewById(R.id.tv_edit);
        greeting = content.findViewById(R.id.tv_greeting);


        //获取item布局文件的宽、高
        content.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so these are the content's natural size rather
        // than a size clipped to a parent.
        popupHeight = content.getMeasuredHeight();
        popupWidth = content.getMeasuredWidth();

        setOutsideTouchable(true);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // The greeting and the three action items share one listener, so it must tell them apart
        // by the clicked view; the arrow views get none.
        setViewsOnclick(listener, sendView, deleteView, editView,greeting);
    }

    /**
     * Every view passed must be non-null, or setOnClickListener throws NullPointerException.
     */
    public void setViewsOnclick(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * 上面显示
     *
     * @param v
     */
    public void showUp(View v) {
        // The top arrow shows, so the popup hangs below the anchor; the -7dp y offset pulls it up
        // to overlap the anchor's bottom edge.
        upView.setVisibility(View.VISIBLE);
        downView.setVisibility(View.GONE);
        // weight / 2 - 图片的width / 2 - 自定义偏移量（图片旁边空白部分宽度）
        showAsDropDown(v, v.getWidth() / 2 - SizeUtils.dp2px(25), -SizeUtils.dp2px(7));
    }

    /**
     * 下面显示
     *
     * @param v
     */
    public void showDown(View v, int[] i) {
        upView.setVisibility(View.GONE);
        downView.setVisibility(View.VISIBLE);
        // i is the anchor's screen position from getLocationOnScreen. Example: i = {100, 800},
        // anchor width 200, popupWidth 300, popupHeight 120, and if 25dp and 7dp come to 50px and
        // 14px, x = 100 + 100 - 150 - 50 = 0 and y = 800 - 120 + 14 = 694, so the popup sits above
        // the anchor, overlapping it by 14px.
        showAtLocation(v, Gravity.NO_GRAVITY, i[0] + v.getWidth() / 2 - popupWidth / 2 - SizeUtils.dp2px(25), i[1] - popupHeight + SizeUtils.dp2px(7));
    }

    public void setGoneSend(int status) {
        sendView.setVisibility(status);
        //再次获取item布局文件的宽、高
        popupHeight = content.getMeasuredHeight();
        // These read the size from the last measure pass; show() measures again before placing, so
        // the new visibility counts there.
        popupWidth = content.getMeasuredWidth();
    }

    public void setGoneGreeting(int status) {
        greeting.setVisibility(status);
        //再次获取item布局文件的宽、高
        popupHeight = content.getMeasuredHeight();
        popupWidth = content.getMeasuredWidth();
    }

    /**
     * 显示
     */
    public void show(View view) {
        // Re-measure so any visibility change since construction is included in the size used
        // below.
        content.measure(0, 0);
        popupHeight = content.getMeasuredHeight();
        popupWidth = content.getMeasuredWidth();
        // This Handler uses the calling thread's looper, so placement runs there 100 ms later and
        // reads the anchor's position and width at that moment.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int[] location = new int[2];
                //获取锚点View在屏幕上的左上角坐标位置
                view.getLocationOnScreen(location);
                //计算弹框的左上角要放置的x坐标值
                int cbWidth = (view.getMeasuredWidth() - popupWidth) / 2;
                //判断item1条目的y坐标值是否充足，够则向上弹，否则向下弹
                if (location[1] > Utils.dp2px(Utils.getContext(), 130)) {
                    // cbWidth centers horizontally: anchor width 400 and popup width 300 give an
                    // offset of 50. Example for y: anchor at 900, popupHeight 200 and 6dp at 12px
                    // put the top at 900 - 200 + 12 = 712; shown above, the bottom arrow points
                    // down at the anchor.
                    showAtLocation(view, Gravity.NO_GRAVITY, location[0] + cbWidth, location[1] - popupHeight + Utils.dp2px(Utils.getContext(), 6));
                    upView.setVisibility(View.GONE);
                    downView.setVisibility(View.VISIBLE);
                } else {
                    // Near the top of the screen the popup drops below the anchor, raised 6dp,
                    // with the top arrow visible.
                    showAsDropDown(view, cbWidth, -Utils.dp2px(Utils.getContext(), 6));
                    upView.setVisibility(View.VISIBLE);
                    downView.setVisibility(View.GONE);
                }
                // Each show adds this window to the shared manager list; dismiss() below empties
                // it.
                PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().add(EventPopupwin.this);
            }
        };
        handler.sendEmptyMessageDelayed(0, 100);
    }

    @Override
    public void dismiss() {
        // Clears the entire shared list, not only this window's entry, so other popups registered
        // there are dropped too.
        super.dismiss();
        // 移除管理窗体对象
        PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
    }
}
