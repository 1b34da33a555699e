/*
 * Shows calendar events in a dialog so the user can pick which ones to import. setDialogContent
 * copies the events into the dialog's own list, sorts them by start time and sizes the list view.
 * Tapping a row flips that event's own selected flag and rebuilds the selection list, which also
 * turns the add button on or off. Tapping add closes the dialog and passes the selection to the
 * listener; close only dismisses.
 */
package cn.mc.module.personal.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.personal.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.calendardialog.dialog.AnimationDialog;
import com.elrolia.basic.utils.OnMultiClickListener;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.calendar.CalendarEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 创建日程提醒的dialog
 */

public class CalendarDataDialog extends AnimationDialog {

    private Context mContext;
    private RecyclerView recyclerview;
    private CalendarDataAdapter calendarDataAdapter;
    private TextView tvAdd;
    private ImageView ivClose;
    /**
     * The adapter is given this same list object, so clearing, refilling and sorting it changes
     * what the adapter shows.
     */
    private List<CalendarEvent> mCalendarLists =  new ArrayList<>();
    /**
     * Stays null until the first row is tapped, so onDialogSure receives null if add is pressed
     * before any row is tapped.
     */
    private List<CalendarEvent> mSelectCalendarLists;
    private OnDialogEventListener eventListener;

    public CalendarDataDialog(Context context) {
        super(context);
        mContext = context;
        setContentView(R.layout.dialog_calendar_data);
        // Tapping outside does not dismiss; only the close icon or the add button closes the
        // dialog.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        tvAdd = (TextView) findViewById(R.id.tv_add);
        ivClose = (ImageView) findViewById(R.id.iv_close);

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        calendarDataAdapter = new CalendarDataAdapter(R.layout.item_calendar_data);
        recyclerview.setAdapter(calendarDataAdapter);

        tvAdd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The dialog is dismissed before the listener runs.
                dismiss();
                if (eventListener != null) {
                    eventListener.onDialogSure(mSelectCalendarLists);
                }
            }
        });

        ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        calendarDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mCalendarLists directly, which works because the adapter
                // holds the same list in the same order.
                CalendarEvent calendarEvent = mCalendarLists.get(position);
                if (calendarEvent.isSelected()) {
                    calendarEvent.setSelected(false);
                    // notifyDataSetChanged rebinds every row, so the check icon follows the new
                    // flag.
                    calendarDataAdapter.notifyDataSetChanged();
                } else  {
                    calendarEvent.setSelected(true);
                    calendarDataAdapter.notifyDataSetChanged();
                }

                selectMoreCount();
            }
        });
    }

    private void selectMoreCount() {
        // A new list is built on each tap, so a list already handed to the listener is not changed
        // later. For example, 2 of 5 events selected gives size 2, full alpha and an enabled add
        // button.
        mSelectCalendarLists = new ArrayList<CalendarEvent>();
        for (CalendarEvent calendarEvent : mCalendarLists) {
            if (calendarEvent.isSelected()) {
                mSelectCalendarLists.add(calendarEvent);
            }
        }
        // 大于0显示可以选点击效果
        if (mSelectCalendarLists.size() > 0) {
            tvAdd.setAlpha(1f);
            tvAdd.setEnabled(true);
        } else  {
            tvAdd.setAlpha(0.5f);
            tvAdd.setEnabled(false);
        }
    }


    public void setDialogContent(List<CalendarEvent> calendarLists) {
        // Copying into the existing list keeps the adapter's reference valid and leaves the
        // caller's list unsorted; the events are the same objects, so any selected flags they
        // already carry show up.
        mCalendarLists.clear();
        mCalendarLists.addAll(calendarLists);
        mSortList(mCalendarLists);
        calendarDataAdapter.setNewData(mCalendarLists);

        ViewGroup.LayoutParams layoutParams = recyclerview.getLayoutParams();
        // More than 6 events gives a fixed 266 dp; otherwise the height is (count + 1) × 38 dp,
        // e.g. 3 events give 152 dp and 6 give 266 dp, so the height stops growing at 7 or more.
        if (mCalendarLists.size() > 6) {
            layoutParams.height = ScreenUtils.dp2px(mContext,266);
        } else {
            layoutParams.height = ScreenUtils.dp2px(mContext,(mCalendarLists.size() + 1) * 38);
        }
        recyclerview.setLayoutParams(layoutParams);
    }

    public void setOnDialogEventListener(OnDialogEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * 自定义确定的事件监听
     */
    public interface OnDialogEventListener {
        void onDialogSure(List<CalendarEvent> mSelectCalendarLists);
    }

    /**
     * 时间从小到大排序一下
     * @param list 要排序的集合
     * @return 返回保存正确的集合
     */
    private List<CalendarEvent> mSortList (List<CalendarEvent> list) {
        // Long.compare avoids the overflow that subtracting two longs could cause;
        // Collections.sort is stable, so events with the same start keep their order.
        Collections.sort(list, new Comparator<CalendarEvent>() {
            /*
             * int compare(CalendarEvent o1, CalendarEvent o2) 返回一个基本类型的整型，
             * 返回负数表示：o1 小于o2，
             * 返回0 表示：o1和o2相等，
             * 返回正数表示：o1大于o2。
             */
            public int compare(CalendarEvent o1, CalendarEvent o2) {

                // 按照从小到大的顺序排列
                return Long.compare(o1.getStart(), o2.getStart());

            }
        });
        // The list is sorted in place; the returned reference is the argument itself.
        return list;
    }


    class CalendarDataAdapter extends BaseQuickAdapter<CalendarEvent,BaseViewHolder> {

        public CalendarDataAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CalendarEvent calendarEvent) {

            ImageView ivIcon = baseViewHolder.getView(R.id.iv_icon);
            TextView tvName = baseViewHolder.getView(R.id.tv_name);
            TextView tvtvAddHint = baseViewHolder.getView(R.id.tv_add);
            ImageView ivCheck = baseViewHolder.getView(R.id.iv_check);

            ivCheck.setSelected(calendarEvent.isSelected());

            // The birthday check runs first, so a title containing both birthday and anniversary
            // markers is shown as a birthday.
            if (calendarEvent.getTitle().contains("生日")) {
                if (!TextUtils.isEmpty(calendarEvent.getTitle())) {
                    tvName.setText(calendarEvent.getTitle());
                }
                ivIcon.setImageResource(R.drawable.headoflifestar_01_01);
                tvtvAddHint.setText("导入到：生日提醒");

            } else if (calendarEvent.getTitle().contains("纪念日")) {
                if (!TextUtils.isEmpty(calendarEvent.getTitle())) {
                    // The anniversary tag in brackets is removed from the displayed name only; the
                    // event's title is unchanged.
                    tvName.setText(calendarEvent.getTitle().replaceAll("【纪念日】", ""));
                }
                ivIcon.setImageResource(R.drawable.eventicon_01_08);
                tvtvAddHint.setText("导入到：纪念日提醒");
            } else {
                // Any other title is shown unchanged with the general event icon.
                tvName.setText(calendarEvent.getTitle());
                ivIcon.setImageResource(R.drawable.eventicon_01_01);
                tvtvAddHint.setText("导入到：事件提醒");
            }
        }
    }
}
