/*
 * Renders schedule groups as rows that each hold a nested list of reminders, and each reminder in
 * turn holds a nested timeline of reminder counts. The outer convert builds an
 * EventScheduleItemAdapter per group; that adapter builds an EventCountItemAdapter from
 * EventUtils.getMergeRemindCount for each reminder. The inner adapters are non-static, so they
 * read the outer mType, isBirthday and listener fields at bind time, which means setType and the
 * listener setters must be called before rows are bound, or followed by a refresh. Taps on a
 * reminder or on its count timeline go to OnScheduleItemClick, switch toggles go to
 * OnResultListener, and the expanded state of each reminder is stored through SPUtils.
 */
package cn.mc.module.event.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.bean.RemindCountBean;
import cn.mc.module.event.bean.ScheduleListBean;
import cn.mc.module.event.utils.EventUtils;
import cn.mc.module.event.utils.RecyclerItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.text.TextUtils;

import java.util.List;

/**
 * 行程收钟响铃列表
 */
public class EventScheduleAdapter extends BaseQuickAdapter<ScheduleListBean, BaseViewHolder> {
    /**
     * Receives switch toggles; while it is null a toggle is neither reported nor written into the
     * item's enable flag.
     */
    private OnResultListener mResultListener;
    /**
     * Shared by the group-level item click and the count-timeline touch listener, so one callback
     * serves both.
     */
    private OnScheduleItemClick mScheduleItemClick;
    /**
     * 0 lets reminder rows show notice text, the expand arrow and the count timeline; any other
     * value hides all three.
     */
    private int mType;
    /**
     * Chooses between the two expand-state branches in EventScheduleItemAdapter.convert and the
     * arrow click handler.
     */
    private boolean isBirthday;

    public EventScheduleAdapter(int layoutResId, List<ScheduleListBean> data) {
        super(layoutResId, data);
    }

    public void setOnClickResultListener(OnResultListener mResultListener) {
        this.mResultListener = mResultListener;
    }

    public void setOnScheduleItemClick(OnScheduleItemClick mScheduleItemClick) {
        this.mScheduleItemClick = mScheduleItemClick;
    }

    /**
     * Both values are read only during binding, so a change shows up only in rows bound after this
     * call.
     */
    public void setType(int mType, boolean isBirthday) {
        this.mType = mType;
        this.isBirthday = isBirthday;
    }


    /**
     * Each bind creates a new child adapter for the group and passes it the group size, which the
     * child uses as redSize to pick rounded backgrounds by position.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ScheduleListBean item) {

        RecyclerView recyclerView = helper.getView(R.id.rl_content);
        View topView = helper.getView(R.id.top_placeholder);
        // Disables nested scrolling so the inner list does not scroll on its own and moves with
        // the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // The top spacer appears only above the first group; other positions hide it, so recycled
        // rows drop the spacer.
        if (helper.getLayoutPosition() == 0) {
            topView.setVisibility(View.VISIBLE);
        } else {
            topView.setVisibility(View.GONE);
        }
        EventScheduleItemAdapter scheduleItemAdapter;
        // For example, a group of 3 reminders gives redSize 3: position 0 gets the top-rounded
        // background, position 2 the bottom-rounded one, and position 1 the plain rounded one.
        scheduleItemAdapter = new EventScheduleItemAdapter(R.layout.event_schedule_child_layout, item.eventListBeanList.size());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(scheduleItemAdapter);
        // Data is given after setAdapter, so the child's convert runs against the redSize passed
        // in the constructor.
        scheduleItemAdapter.replaceData(item.eventListBeanList);
        scheduleItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mScheduleItemClick != null) {
                    // The cast is needed because the callback receives a raw BaseQuickAdapter; the
                    // position is the index inside this group, not in the outer list.
                    EventListBean.RowsBean rowsBean = (EventListBean.RowsBean) adapter.getData().get(position);
                    mScheduleItemClick.onScheduleItemClick(rowsBean, position);
                }
            }
        });


    }

    public interface OnResultListener {
        /**
         * result is 0 when the switch is turned on and 1 when it is turned off, as sent from the
         * switch listener.
         */
        void onClickResult(EventListBean.RowsBean rowsBean, int result);
    }

    public interface OnScheduleItemClick {
        /**
         * position is the reminder's index in its group when sent from the group click, or the
         * tapped entry's index in the count timeline when sent from the touch listener.
         */
        void onScheduleItemClick(EventListBean.RowsBean rowsBean, int position);
    }

    /**
     * Sets the selected state on every view passed in; passing no views does nothing.
     */
    public void setViewSelect(boolean isSelect, View... view) {
        for (View view2 : view) {
            view2.setSelected(isSelect);
        }
    }

    /**
     * Binds one reminder row. redSize is the number of reminders in the enclosing group and
     * decides the background and bottom divider for each position.
     */
    public class EventScheduleItemAdapter extends BaseQuickAdapter<EventListBean.RowsBean, BaseViewHolder> {
        private int redSize;

        public EventScheduleItemAdapter(int layoutResId, int redSize) {
            super(layoutResId);
            this.redSize = redSize;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, EventListBean.RowsBean item) {

            TextView tvTitle = helper.getView(R.id.tv_title);
            TextView tvTime = helper.getView(R.id.tv_time);
            View viewBottom = helper.getView(R.id.view_bottom);
            TextView tvBig = helper.getView(R.id.tv_big);
            TextView tvSmall = helper.getView(R.id.tv_small);
            TextView tvOver = helper.getView(R.id.tv_over);
            ImageView ivArrow = helper.getView(R.id.iv_arrow);
            LinearLayout llArrow = helper.getView(R.id.ll_arrow);
            View tvLine = helper.getView(R.id.tv_line);
            RelativeLayout rlContent = helper.getView(R.id.rl_content);
            RelativeLayout rlCircular = helper.getView(R.id.rl_circular);
            SwitchButton switchButton = helper.getView(R.id.switch_btn);
            TextView tvNoticeText = helper.getView(R.id.tv_notice_text);

            // The pattern "H:mm" gives the hour without a leading zero, so a notice time at 9:05
            // shows as "9:05".
            tvTime.setText(DateUtil.timeStampToString(item.getNoticeTime(),"H:mm"));
            // The switch is restored from item.isEnable() before this bind's change listener is
            // attached at the end of convert.
            switchButton.setCheckedImmediatelyNoEvent(item.isEnable());

            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            // Count entries come from the status, the count, the interval parsed to an int, and
            // the notice time; the list size becomes the timeline adapter's redSize, so its first
            // and last rows can hide their outer connectors.
            List<RemindCountBean.RowsBean> rowsBean = EventUtils.getMergeRemindCount(item.getStatus(), item.getCount(), com.elrolia.basic.utils.ParseUtil.parseInt(item.getIntercycle()), item.getNoticeTime());
            EventScheduleAdapter.EventCountItemAdapter itemAdapter = new EventScheduleAdapter.EventCountItemAdapter(R.layout.event_count_layout, rowsBean.size());
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(itemAdapter);
            itemAdapter.replaceData(rowsBean);


            // A reminder with a count of 1 has no arrow icon; any other count shows it.
            if (item.getCount() == 1) {
                ivArrow.setVisibility(View.GONE);
            } else {
                ivArrow.setVisibility(View.VISIBLE);
            }

            // superBell 1 builds the title with setStrongBellText from the introduce text, the
            // enable flag and the status; other values show the plain introduce text.
            if (item.getSuperBell() == 1) {
                tvTitle.setText(TextUtils.setStrongBellText(mContext, item.getIntroduce(), item.isEnable(), item.getStatus()));
            } else {
                tvTitle.setText(item.getIntroduce());
            }
            // With more than 2 reminders, the first row is top-rounded with a divider, the last is
            // bottom-rounded with no divider, and the middle rows are plain rounded with a
            // divider. With exactly 2, for example, position 1 gets bg_round_bottom_white and no
            // divider. With 1 or 0, the row is fully rounded with no divider.
            if (redSize > 2) {
                if (helper.getLayoutPosition() == 0) {
                    rlContent.setBackgroundResource(R.drawable.bg_round_top_10_ffffff);
                    viewBottom.setVisibility(View.VISIBLE);
                } else if (helper.getLayoutPosition() == redSize - 1) {
                    rlContent.setBackgroundResource(R.drawable.bg_round_bottom_white);
                    viewBottom.setVisibility(View.GONE);
                } else {
                    rlContent.setBackgroundResource(R.drawable.bg_round_white);
                    viewBottom.setVisibility(View.VISIBLE);
                }
            } else if (redSize == 2) {
                if (helper.getLayoutPosition() == 0) {
                    rlContent.setBackgroundResource(R.drawable.bg_round_top_10_ffffff);
                    viewBottom.setVisibility(View.VISIBLE);
                } else if (helper.getLayoutPosition() == redSize - 1) {
                    rlContent.setBackgroundResource(R.drawable.bg_round_bottom_white);
                    viewBottom.setVisibility(View.GONE);
                }
            } else {
                rlContent.setBackgroundResource(R.drawable.bg_round_10_ffffff);
                viewBottom.setVisibility(View.GONE);
            }
            // At every position the time text and the circular marker end up hidden.
            if (helper.getLayoutPosition() == 0) {
                tvTime.setVisibility(View.GONE);
                rlCircular.setVisibility(View.GONE);
            } else {
                rlCircular.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
            }

            // Status 2 hides the switch and marks the text views and the switch as selected; any
            // other status shows the switch and clears selection. tvOver is hidden in both cases.
            if (item.getStatus() == 2) {
                tvOver.setVisibility(View.GONE);
                switchButton.setVisibility(View.GONE);
                setViewSelect(true, tvTime, tvBig, tvSmall, tvLine, tvTitle, tvNoticeText, switchButton);
            } else {
                switchButton.setVisibility(View.VISIBLE);
                tvOver.setVisibility(View.GONE);
                setViewSelect(false, tvTime, tvBig, tvSmall, tvLine, tvTitle, tvNoticeText, switchButton);
            }

            // The notice text and the arrow container appear together, only when mType is 0 and
            // noticeStyleText is not empty.
            if (mType != 0) {
                llArrow.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                tvNoticeText.setVisibility(View.GONE);
            } else {
                if(!android.text.TextUtils.isEmpty(item.getNoticeStyleText())){
                    tvNoticeText .setVisibility(View.VISIBLE);
                    llArrow.setVisibility(View.VISIBLE);
                    tvNoticeText.setText(item.getNoticeStyleText());
                }else{
                    tvNoticeText.setVisibility(View.GONE);
                    llArrow.setVisibility(View.GONE);
                }
            }

            // A new touch listener is added on each bind and the one from the previous bind is
            // removed, so a recycled row keeps only the listener for its current item.
            Object oldTouchListener = recyclerView.getTag(R.id.recyclerView);
            if (oldTouchListener instanceof RecyclerView.OnItemTouchListener) {
                recyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldTouchListener);
            }
            // A tap anywhere in the count timeline reports this whole reminder, together with the
            // index of the tapped timeline entry.
            RecyclerItemClickListener touchListener = new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int itemPosition) {
                    if (mScheduleItemClick != null) {
                        mScheduleItemClick.onScheduleItemClick(item, itemPosition);
                    }
                }
            });
            // Stored under R.id.recyclerView so the next bind of this recycled row can find it and
            // remove it.
            recyclerView.setTag(R.id.recyclerView, touchListener);
            recyclerView.addOnItemTouchListener(touchListener);

            //判断是否为生日
            if (isBirthday) {
                //判断是否可以收起
                if (SPUtils.getInstance().getBoolean("schedule_list_expand", true)) {
                    //判断是否要收起
                    if (SPUtils.getInstance().getBoolean("schedule_list_expand" + item.getId() + item.getNoticeTime())) {
                        // Even when the stored state says expanded, the timeline shows only for
                        // mType 0, while the arrow still turns to 180 degrees to mark the expanded
                        // state. The per-item key joins the prefix, id and notice time, so id 12
                        // with notice time 900 gives "schedule_list_expand12900".
                        if (mType == 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }
                        ivArrow.setRotation(180);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        ivArrow.setRotation(0);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    ivArrow.setRotation(0);
                }
            } else {
                //判断是否可以收起
                if (SPUtils.getInstance().getBoolean("schedule_list_expand", true)) {
                    //判断是否要收起
                    if (SPUtils.getInstance().getBoolean("schedule_list_expand" + item.getId() + item.getNoticeTime())) {
                        // Same rule as the birthday branch: the global flag and the per-item key
                        // must both be true, and mType must be 0, for the timeline to show.
                        if (mType == 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }
                        ivArrow.setRotation(180);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        ivArrow.setRotation(0);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    ivArrow.setRotation(0);
                }
            }

            // The toggle reads item.isExpang(), not the stored preferences used above, so the
            // first tap after a rebind follows the in-memory flag.
            llArrow.setOnClickListener((v -> {
                if (!item.isExpang()) {
                    ivArrow.setRotation(180);
                    item.setExpang(true);
                    recyclerView.setVisibility(View.VISIBLE);
                    if (isBirthday) {
                        // Expanding writes true to both the global flag and this reminder's key.
                        SPUtils.getInstance().put("schedule_list_expand", true);
                        SPUtils.getInstance().put("schedule_list_expand" + item.getId() + item.getNoticeTime(), true);
                    } else {
                        SPUtils.getInstance().put("schedule_list_expand", true);
                        SPUtils.getInstance().put("schedule_list_expand" + item.getId() + item.getNoticeTime(), true);
                    }
                } else {
                    ivArrow.setRotation(0);
                    item.setExpang(false);
                    recyclerView.setVisibility(View.GONE);
                    if (isBirthday) {
                        // Collapsing writes false to the global flag as well, so on the next bind
                        // every reminder's timeline stays hidden until one reminder is expanded
                        // again.
                        SPUtils.getInstance().put("schedule_list_expand", false);
                        SPUtils.getInstance().put("schedule_list_expand" + item.getId() + item.getNoticeTime(), false);
                    } else {
                        SPUtils.getInstance().put("schedule_list_expand", false);
                        SPUtils.getInstance().put("schedule_list_expand" + item.getId() + item.getNoticeTime(), false);
                    }
                }
            }));
            // With no network the switch is flipped back to its previous value. Otherwise the
            // listener gets 0 for on and 1 for off; only after that is the item's enable flag
            // updated and a strong-bell title rebuilt with the new state.
            switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (NetworkUtils.isNoNetwork()) {
                        buttonView.setChecked(!isChecked);
                    } else {
                        if (mResultListener != null) {
                            mResultListener.onClickResult(item, isChecked ? 0 : 1);
                            item.setEnable(isChecked);
                            if (item.getSuperBell() == 1) {
                                tvTitle.setText(TextUtils.setStrongBellText(mContext, item.getIntroduce(), item.isEnable(), item.getStatus()));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Draws the count timeline. Each row has a top connector, a circle and a bottom connector, all
     * first set to the row's selected state; the first row hides its top connector and the last
     * row (index redSize - 1) hides its bottom one.
     */
    public class EventCountItemAdapter extends BaseQuickAdapter<RemindCountBean.RowsBean, BaseViewHolder> {
        private int redSize;

        public EventCountItemAdapter(int layoutResId, int redSize) {
            super(layoutResId);
            this.redSize = redSize;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, RemindCountBean.RowsBean item) {
            TextView tvTime = helper.getView(R.id.tv_time);
            TextView tvCount = helper.getView(R.id.tv_count);
            View viewTop = helper.getView(R.id.view_top);
            View viewCircle = helper.getView(R.id.view_circle);
            View viewBottom = helper.getView(R.id.view_bottom);

            tvTime.setText(item.getTime());
            tvCount.setText(item.getCount());
            viewTop.setSelected(item.isSelected());
            viewCircle.setSelected(item.isSelected());
            viewBottom.setSelected(item.isSelected());

            // With a single entry (redSize 1), position 0 takes only this branch, so its bottom
            // connector stays as set above.
            if (helper.getLayoutPosition() == 0) {
                viewTop.setVisibility(View.INVISIBLE);

            } else if (helper.getLayoutPosition() == redSize - 1) {
                viewBottom.setVisibility(View.INVISIBLE);
                // On the last row, when the previous entry is unselected and this one is selected,
                // the top connector is drawn unselected, so the selected colour starts at the
                // circle.
                RemindCountBean.RowsBean rowsBean = mData.get(helper.getLayoutPosition());
                RemindCountBean.RowsBean lastRowsBean = mData.get(helper.getLayoutPosition() - 1);
                if (!lastRowsBean.isSelected()) {
                    if (rowsBean.isSelected() != lastRowsBean.isSelected()) {
                        viewTop.setSelected(false);
                    }
                }
            } else {
                // On a middle row, the top connector is drawn unselected when this entry is
                // selected but the previous one is not. For example, with [unselected, selected,
                // selected], row 1 gets an unselected top connector, while row 2, the last row,
                // keeps a selected one because its previous entry is selected.
                RemindCountBean.RowsBean rowsBean = mData.get(helper.getLayoutPosition());
                RemindCountBean.RowsBean nextRowsBean = mData.get(helper.getLayoutPosition() + 1);
                RemindCountBean.RowsBean lastRowsBean = mData.get(helper.getLayoutPosition() - 1);
                viewTop.setVisibility(View.VISIBLE);
                viewBottom.setVisibility(View.VISIBLE);
                if (!rowsBean.isSelected()) {
                    if (rowsBean.isSelected() != nextRowsBean.isSelected()) {
                        viewTop.setSelected(false);
                    }
                } else {
                    if (rowsBean.isSelected() != lastRowsBean.isSelected()) {
                        viewTop.setSelected(false);
                    }
                }
            }
        }
    }
}
