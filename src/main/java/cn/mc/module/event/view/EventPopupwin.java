/*
 * Shows the long-press action popup for an event, with send, delete, edit and greeting rows and
 * four arrow views. show() measures the content and, 100 ms later, places the popup either above
 * or below the anchor, depending on how far down the screen the anchor is. It then shows one
 * arrow, picked by the flag from showEventRight, and adds itself to the shared
 * PopupWindowManagerUtils list, which dismiss() empties. showUp and showDown are fixed-direction
 * placements that set only the up and down arrows.
 */
package cn.mc.module.event.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mc.module.event.R;

import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.Utils;

public class EventPopupwin extends PopupWindow {

    private View content;
    private Context context;

    private View upView;
    private View downView;
    private View sendView;
    private View deleteView;
    private View editView;
    private TextView greeting;

    private View.OnClickListener onclickListener;
    /**
     * Cached measured size of the content, used for centering; it is refreshed by show() before
     * each placement.
     */
    private int popupHeight;
    private int popupWidth;
    private View rightUpView;
    private View rightDownView;
    /**
     * Picks the right-side arrows instead of the centered ones; it is read only inside show().
     */
    private boolean mIsEventFlag;


    public EventPopupwin(Context context) {
        super(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.context = context;
        initView();
    }

    private void initView() {
        content = LayoutInflater.from(context).inflate(R.layout.event_popup_long_click, null);
        setContentView(content);
        upView = content.findViewById(R.id.up_view);
        rightUpView = content.findViewById(R.id.right_up_view);
        rightDownView = content.findViewById(R.id.right_down_view);
        downView = content.findViewById(R.id.down_view);
        sendView = content.findViewById(R.id.tv_send);
        deleteView = content.findViewById(R.id.tv_delete);
        editView = content.findViewById(R.id.tv_edit);
        greeting = (TextView) content.findViewById(R.id.tv_greeting);
        // A measure spec of 0 means UNSPECIFIED with size 0, so the content is measured at its
        // natural wrap-content size.
        content.measure(0, 0);
        this.popupHeight = content.getMeasuredHeight();
        this.popupWidth = content.getMeasuredWidth();
        this.setOutsideTouchable(true);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // Wires one listener to the four action rows; the listener tells them apart by the clicked
        // view.
        setViewsOnclick(listener, sendView, deleteView, editView, greeting);
    }

    public void setViewsOnclick(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }


    public void showUp(View v) {
        upView.setVisibility(View.VISIBLE);
        downView.setVisibility(View.GONE);
        // Centers horizontally around a point 25 dp left of the anchor's midpoint, and lifts the
        // popup 7 dp so it overlaps the anchor.
        showAsDropDown(v, v.getWidth() / 2 - SizeUtils.dp2px(25), -SizeUtils.dp2px(7));
    }

    public void showEventRight(boolean isEventFlag){
        // Only stores the flag; the arrow choice happens on the next show() call.
        mIsEventFlag = isEventFlag;
    }

    public void showDown(View parent, int[] location) {
        upView.setVisibility(View.GONE);
        downView.setVisibility(View.VISIBLE);
        // location is the parent's screen position. x centers the popup on the parent and then
        // shifts it 25 dp left; y puts the popup's bottom 7 dp below the parent's top. For
        // example, location (100, 800), a 200 px parent and a 160 px popup give x = 100 + 100 - 80
        // - 25 dp.
        showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + parent.getWidth() / 2 - this.popupWidth / 2 - SizeUtils.dp2px(25), location[1] - this.popupHeight + SizeUtils.dp2px(7));
    }


    /**
     * 设置发送部分的显示与隐藏
     */
    public void setGoneSending(int visibility) {
        sendView.setVisibility(visibility);
        // These fields only pick up a new size from a later measure call; show() measures again
        // before placing the popup.
        this.popupHeight = content.getMeasuredHeight();
        this.popupWidth = content.getMeasuredWidth();
    }

    /**
     * 设置祝福语部分的显示与隐藏
     */
    public void setGoneGreeting(int visibility) {
        greeting.setVisibility(visibility);
        this.popupHeight = content.getMeasuredHeight();
        this.popupWidth = content.getMeasuredWidth();
    }

    public void setOverEvent(){
        // Only changes the text on the greeting row; its click still goes to the same listener.
        greeting.setText("立即结束");
    }

    public void show(View view) {


        content.measure(0, 0);
        this.popupHeight = content.getMeasuredHeight();
        this.popupWidth = content.getMeasuredWidth();
        // The no-argument Handler binds to the calling thread's Looper, so show() must be called
        // on a thread that has one, such as the main thread.
        @SuppressLint("HandlerLeak") Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                //获取需要在其上方显示的控件的位置信息
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                //在控件上方显示
                int offset = (view.getMeasuredWidth() - popupWidth) / 2;
                // Anchors whose top is more than 130 dp from the top of the screen get the popup
                // above them; anchors nearer the top get it below.
                if (location[1] > Utils.dp2px(Utils.getContext(),130)) {
                    // Places the popup's bottom 6 dp below the anchor's top edge, so the arrow
                    // overlaps the anchor.
                    showAtLocation(view, Gravity.NO_GRAVITY, location[0] + offset, location[1] - popupHeight + Utils.dp2px(Utils.getContext(),6));
                    if (mIsEventFlag){
                        upView.setVisibility(View.GONE);
                        downView.setVisibility(View.GONE);
                        rightUpView.setVisibility(View.GONE);
                        rightDownView.setVisibility(View.VISIBLE);
                    }else {
                        upView.setVisibility(View.GONE);
                        downView.setVisibility(View.VISIBLE);
                        rightUpView.setVisibility(View.GONE);
                        rightDownView.setVisibility(View.GONE);
                    }
                } else {
                    // Below the anchor, the popup is pulled up 6 dp, the mirror of the overlap
                    // used above.
                    showAsDropDown(view, offset, -Utils.dp2px(Utils.getContext(),6));
                    if (mIsEventFlag){
                        upView.setVisibility(View.GONE);
                        downView.setVisibility(View.GONE);
                        rightUpView.setVisibility(View.VISIBLE);
                        rightDownView.setVisibility(View.GONE);
                    }else {
                        upView.setVisibility(View.VISIBLE);
                        downView.setVisibility(View.GONE);
                        rightUpView.setVisibility(View.GONE);
                        rightDownView.setVisibility(View.GONE);
                    }
                }
                // Registers this popup in the shared list each time it is shown.
                PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().add(EventPopupwin.this);
            }
        };
        // Placement runs 100 ms after the call, so the anchor's screen position is read at that
        // moment and not when show() was called.
        handler.sendEmptyMessageDelayed(0, 100);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Empties the whole shared list, not just this popup's entry.
        PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
    }
}
