/*
 * Attaches day or week timeline decorations to a RecyclerView from a list of schedule beans, and
 * builds the numbered rows for one repeating reminder. Each add method collects the bean times,
 * clears every existing decoration and then adds a single new one, so repeated calls never stack
 * decorations.
 */
package cn.mc.module.event.utils;

import android.support.v7.widget.RecyclerView;

import cn.mc.module.event.bean.RemindCountBean;
import cn.mc.module.event.bean.ScheduleListBean;

import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class EventUtils {
    public static void addItemDayDecoration(RecyclerView recyclerView, List<ScheduleListBean> list) {
        // This counter rises once per item, so it ends at list.size() - 1; three items give 2, the
        // last position.
        int demarcationIndex = -1;
        if (ListUtils.isEmpty(list)) {
            // An empty list only clears the existing decorations.
            removeItemDecoration(recyclerView);
            return;
        }

        List<Long> left_text_list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            left_text_list.add(list.get(i).time);
            demarcationIndex++;
        }
        EventDayLineItemDecoration itemDecoration = new EventDayLineItemDecoration(Utils.getContext(), left_text_list, demarcationIndex);
        removeItemDecoration(recyclerView);
        recyclerView.addItemDecoration(itemDecoration);
    }

    public static void addItemWeekDecoration(RecyclerView recyclerView, int type, List<ScheduleListBean> list) {
        int demarcationIndex = -1;
        if (ListUtils.isEmpty(list)) {
            removeItemDecoration(recyclerView);
            return;
        }

        List<Long> left_text_list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            left_text_list.add(list.get(i).time);
            demarcationIndex++;
        }
        EventWeekLineItemDecoration itemDecoration = new EventWeekLineItemDecoration(Utils.getContext(), type, left_text_list, demarcationIndex);
        removeItemDecoration(recyclerView);
        recyclerView.addItemDecoration(itemDecoration);
    }

    public static void removeItemDecoration(RecyclerView recyclerView) {
        if (recyclerView != null) {
            // remove item decoration
            int decoration_count = recyclerView.getItemDecorationCount();
            if (decoration_count > 0) {
                for (int i = 0; i < decoration_count; i++) {
                    // Always removes index 0, because the remaining decorations shift down after
                    // each removal and the count was read before the loop.
                    recyclerView.removeItemDecorationAt(0);
                }
            }
        }
    }

    public static List<RemindCountBean.RowsBean> getMergeRemindCount(int is_done, int repeat_num, int minute, long remind_time) {
        // Step between reminders in milliseconds; minute 10 gives 600000.
        long mutiRemindCount = minute * 1000 * 60;
        List<RemindCountBean.RowsBean> remindList = new ArrayList<>();

        long now_time_stamp = DateTime.now().getMillis();
        for (int i = 1; i <= repeat_num; i++) {
            RemindCountBean.RowsBean remindcount = new RemindCountBean.RowsBean();
            // Reminder i falls at remind_time plus (i - 1) steps, so the first is remind_time
            // itself. With 3 repeats of 10 minutes the rows fall at +0, +10 and +20 minutes. A
            // repeat_num of 0 or less returns an empty list.
            long muti_time_stamp = (i - 1) * mutiRemindCount + remind_time;
            DateTime muti_time_date = new DateTime(muti_time_stamp);

            remindcount.setTime(DateUtil.timeStampToString(muti_time_stamp, "HH:mm"));
            remindcount.setCount("第" + i + "次提醒");
            // When is_done is 2, no row is selected. Otherwise a row is selected only if its time
            // is after the moment captured before the loop.
            if (is_done == 2) {
                remindcount.setSelected(false);
            } else {
                remindcount.setSelected(muti_time_date.isAfter(now_time_stamp));
            }
            remindList.add(remindcount);
        }
        return remindList;
    }
}
