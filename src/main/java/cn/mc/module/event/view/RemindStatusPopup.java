/*
 * Shows a 260dp-wide popup listing remind entries, each with a switch. When the device is online,
 * flipping a switch writes the new state into that item and passes it to OnRemindStatusListener;
 * when offline, it shows a toast and turns the switch back. setCurrentRemind fills and sizes the
 * list. showAsDropDown dims the activity and, after a short delay, places the popup above or below
 * the anchor; dismissing it restores full brightness. A mask image is shown while more rows remain
 * below the visible ones.
 */
package cn.mc.module.event.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.RemindStatusListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;

import java.util.List;

/**
 * 文件描述：自定义的PopUpWindow（弹窗）
 */
public class RemindStatusPopup extends PopupWindow {

    private RecyclerView rvRemind;
    private Context context;
    private OnRemindStatusListener onRemindStatusListener;
    private View inflate;
    private RemindStatusAdapter remindStatusAdapter;
    private List<RemindStatusListBean.RemindStatus> remindStatusList;
    private ImageView ivMask;

    /**
     * The context must be an Activity, because the dismiss listener and showAsDropDown cast it to
     * change the window's background alpha.
     */
    public RemindStatusPopup(Context context) {
        super(Utils.dp2px(Utils.getContext(), 260), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        initView();
    }

    public void setOnClickRemindStatusListener(OnRemindStatusListener onRemindStatusListener) {
        this.onRemindStatusListener = onRemindStatusListener;
    }

    private void initView() {
        inflate = LayoutInflater.from(context).inflate(R.layout.remind_status_popup, null);
        setContentView(inflate);
        // The lookup goes through the inflated content, so it only works after inflate has been
        // assigned above.
        rvRemind = (RecyclerView) findViewById(R.id.rv_remind);
        ivMask = (ImageView) findViewById(R.id.iv_mask);
        rvRemind.setLayoutManager(new LinearLayoutManager(context));
        remindStatusAdapter = new RemindStatusAdapter(R.layout.remind_status_item_popup);
        rvRemind.setAdapter(remindStatusAdapter);
        // A focusable, outside-touchable popup closes on a tap outside it, which runs the dismiss
        // listener below.
        setOutsideTouchable(true);
        setFocusable(true);
        // Undoes the 0.5 dimming applied in showAsDropDown, however the popup was closed.
        setOnDismissListener(() -> Utils.setBackgroundAlpha((Activity) context, 1f));
        rvRemind.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The mask is only updated once scrolling stops. If the list can no longer scroll
                // down, the bottom is reached and the mask is hidden.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!rvRemind.canScrollVertically(1)) {
                        ivMask.setVisibility(View.GONE);
                    } else {
                        ivMask.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * The list must not be null. Height is 44dp per row, capped at 220dp once there are more than
     * four rows. For example, 3 rows give 132dp, 7 rows give 220dp, and an empty list gives 0 with
     * the mask hidden.
     */
    public void setCurrentRemind(List<RemindStatusListBean.RemindStatus> remindStatusList) {
        this.remindStatusList = remindStatusList;
        remindStatusAdapter.replaceData(this.remindStatusList);
        ivMask.setVisibility(remindStatusList.size() > 4 ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams layoutParams = rvRemind.getLayoutParams();
        layoutParams.height = ScreenUtils.dp2px(context, remindStatusList.size() > 4 ? 220 : remindStatusList.size() * 44);
        rvRemind.setLayoutParams(layoutParams);
    }

    public class RemindStatusAdapter extends BaseQuickAdapter<RemindStatusListBean.RemindStatus, BaseViewHolder> {

        public RemindStatusAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, RemindStatusListBean.RemindStatus item) {
            TextView tvNoticeText = helper.getView(R.id.tv_notice_text);
            SwitchButton sbStatus = helper.getView(R.id.sb_status);
            tvNoticeText.setText(item.noticeTimeText);
            // The row's state is set before this item's listener is attached, so the listener
            // always refers to the item bound here.
            sbStatus.setCheckedImmediatelyNoEvent(item.enable);
            sbStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // When offline, item.enable is left unchanged and the switch is pushed back to
                    // its previous state.
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(R.string.toast_no_net);
                        buttonView.setChecked(!isChecked);
                    } else {
                        // The item is only updated when a listener is registered. Without one, the
                        // switch moves but the item keeps its old value.
                        if (onRemindStatusListener != null) {
                            item.enable = isChecked;
                            onRemindStatusListener.onClickRemindStatus(item);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // measure(0, 0) passes unspecified size specs, so getMeasuredHeight later gives the
        // content's natural height. The Handler uses the calling thread's looper, and positioning
        // runs 100ms later.
        Utils.setBackgroundAlpha((Activity) context, 0.5f);
        inflate.measure(0, 0);
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                // If the anchor's screen y is beyond 400dp, the popup opens above it, otherwise
                // directly below it, 20dp from the right edge. For example, at density 3 with
                // anchor y = 1300px and popup height 600px, the top is 1300 - 600 - 30 = 670px.
                if (location[1] > Utils.dp2px(context, 400)) {
                    showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, Utils.dp2px(Utils.getContext(), 20), location[1] - inflate.getMeasuredHeight() - Utils.dp2px(context, 10));
                } else {
                    showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, Utils.dp2px(Utils.getContext(), 20), location[1] + anchor.getMeasuredHeight());
                }
                Log.d("location[1]>>>", location[1] + ">>>" + Utils.dp2px(context, 400));

            }
        }.sendEmptyMessageDelayed(0, 100);

    }

    /**
     * Returns Object, so callers must cast the result to the view type they expect.
     */
    public Object findViewById(int id) {
        return inflate.findViewById(id);
    }

    public interface OnRemindStatusListener {
        void onClickRemindStatus(RemindStatusListBean.RemindStatus remindStatus);
    }
}
