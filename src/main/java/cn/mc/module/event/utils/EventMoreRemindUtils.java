/*
 * Turns the stored multi-reminder setting of an event template into visibility of three reminder
 * icons or views on list items. Templates are kept as one JSON string under the "templatesData"
 * key of SPUtils. Both lookup methods parse that string with Gson, find the row whose id equals
 * the template id, and parse that row's data string into a MoreRemindBean. The mode value works as
 * a bit set: 1 shows the half-hour view, 2 shows the clock view and 4 shows the day-before view,
 * so 5 shows half-hour and day-before. The setter helpers pass 0 (View.VISIBLE) or 8 (View.GONE)
 * to setVisibility.
 */
package cn.mc.module.event.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.mc.module.event.bean.EventTemplates;

import com.google.gson.Gson;
import com.elrolia.basic.bean.MoreRemindBean;
import com.elrolia.basic.utils.SPUtils;

public class EventMoreRemindUtils {

    /**
     * 根据模板id 设置每个item多次提醒的icon状态
     */
    public static void setEventMoreRemindStatus(int tempId, ImageView imgHalfOut, ImageView imgDayBefore, ImageView imgClock) {
        // The whole stored template JSON is read and parsed again on every call, so nothing is
        // cached between list items. A missing or empty value leaves all three icons as they are.
        String jsonDataStr = SPUtils.getInstance().getString("templatesData");
        if (!TextUtils.isEmpty(jsonDataStr)) {
            EventTemplates templates = new Gson().fromJson(jsonDataStr, EventTemplates.class);
            if (templates.getRows() != null && templates.getRows().size() > 0) {
                for (int i = 0; i < templates.getRows().size(); i++) {
                    // The loop does not stop at a match. If several rows share the id, each one is
                    // applied in turn, and the last one with a mode from 1 to 7 decides the icons.
                    if (templates.getRows().get(i).getId() == tempId) {
                        String rowsBeanData = templates.getRows().get(i).getData();
                        MoreRemindBean moreRemindBean = new Gson().fromJson(rowsBeanData, MoreRemindBean.class);
                        // Gson yields null for a null or empty data string; the method then
                        // returns and leaves the icons untouched.
                        if (moreRemindBean==null){
                            return;
                        }
                        // Mode values outside 1 to 7 match no branch and change nothing. Example:
                        // 6 is 4 plus 2, so the half-hour icon is gone while the day-before and
                        // clock icons are shown.
                        if (moreRemindBean.getMoreRemindModeItems() == 1) { // 日程前半小时提醒
                            setMoreRemindIconStatus(imgHalfOut, imgDayBefore, imgClock, 0, 8, 8);
                        } else if (moreRemindBean.getMoreRemindModeItems() == 2) {//日程响铃
                            setMoreRemindIconStatus(imgHalfOut, imgDayBefore, imgClock, 8, 8, 0);
                        } else if (moreRemindBean.getMoreRemindModeItems() == 3) { //日程前半小时和响铃
                            setMoreRemindIconStatus(imgHalfOut, imgDayBefore, imgClock, 0, 8, 0);
                        } else if (moreRemindBean.getMoreRemindModeItems() == 4) { //日程前一天提醒
                            setMoreRemindIconStatus(imgHalfOut, imgDayBefore, imgClock, 8, 0, 8);
                        } else if (moreRemindBean.getMoreRemindModeItems() == 5) { //日程前半小时和前一天提醒
                            setMoreRemindIconStatus(imgHalfOut, imgDayBefore, imgClock, 0, 0, 8);
                        } else if (moreRemindBean.getMoreRemindModeItems() == 6) { //日程前一天和响铃
                            setMoreRemindIconStatus(imgHalfOut, imgDayBefore, imgClock, 8, 0, 0);
                        } else if (moreRemindBean.getMoreRemindModeItems() == 7) { //日程前半小时，前一天，响铃
                            setMoreRemindIconStatus(imgHalfOut, imgDayBefore, imgClock, 0, 0, 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * The three ints are View visibility constants, given in the order half-hour, day-before,
     * clock; all three views must be non-null.
     */
    public static void setMoreRemindIconStatus(ImageView imgHalfOut, ImageView imgDayBefore, ImageView imgClock,
                                                int imgHalfOutVisible, int imgDayBeforeVisible, int imgClockVisible) {
        imgHalfOut.setVisibility(imgHalfOutVisible);
        imgDayBefore.setVisibility(imgDayBeforeVisible);
        imgClock.setVisibility(imgClockVisible);
    }

    /**
     * 根据模板id获取每个item多次提醒内容
     */
    public static MoreRemindBean getMoreRemindInfo(int tempId) {
        // Uses the same lookup as setEventMoreRemindStatus, but returns the parsed bean of the
        // first matching row and leaves the display to the caller.
        String jsonDataStr = SPUtils.getInstance().getString("templatesData");
        if (!TextUtils.isEmpty(jsonDataStr)) {
            EventTemplates templates = new Gson().fromJson(jsonDataStr, EventTemplates.class);
            if (templates.getRows() != null && templates.getRows().size() > 0) {
                for (int i = 0; i < templates.getRows().size(); i++) {
                    if (templates.getRows().get(i).getId() == tempId) {
                        String rowsBeanData = templates.getRows().get(i).getData();
                        return new Gson().fromJson(rowsBeanData, MoreRemindBean.class);
                    }
                }
            }
        }
        // Reached when nothing is stored, when the rows are null or empty, or when no row has the
        // id; setEventMoreReminView accepts this null.
        return null;
    }

    /**
     * 设置日程item 节次 多次提醒内容
     */
    public static void setEventMoreReminView(MoreRemindBean moreRemindBean, View viewHalfOut, View viewDayBefore, View viewClock) {
        // A null bean, such as the one getMoreRemindInfo returns on no match, leaves the views
        // unchanged.
        if(moreRemindBean==null){
            return;
        }
        // Same bit mapping as setEventMoreRemindStatus, applied to plain Views. For example, 3 is
        // 1 plus 2, so the half-hour and clock views are visible and the day-before view is gone.
        if (moreRemindBean.getMoreRemindModeItems() == 1) { // 日程前半小时提醒
            setMoreRemindItemViewStatus(viewHalfOut, viewDayBefore, viewClock, 0, 8, 8);
        } else if (moreRemindBean.getMoreRemindModeItems() == 2) {//日程响铃
            setMoreRemindItemViewStatus(viewHalfOut, viewDayBefore, viewClock, 8, 8, 0);
        } else if (moreRemindBean.getMoreRemindModeItems() == 3) { //日程前半小时和响铃
            setMoreRemindItemViewStatus(viewHalfOut, viewDayBefore, viewClock, 0, 8, 0);
        } else if (moreRemindBean.getMoreRemindModeItems() == 4) { //日程前一天提醒
            setMoreRemindItemViewStatus(viewHalfOut, viewDayBefore, viewClock, 8, 0, 8);
        } else if (moreRemindBean.getMoreRemindModeItems() == 5) { //日程前半小时和前一天提醒
            setMoreRemindItemViewStatus(viewHalfOut, viewDayBefore, viewClock, 0, 0, 8);
        } else if (moreRemindBean.getMoreRemindModeItems() == 6) { //日程前一天和响铃
            setMoreRemindItemViewStatus(viewHalfOut, viewDayBefore, viewClock, 8, 0, 0);
        } else if (moreRemindBean.getMoreRemindModeItems() == 7) { //日程前半小时，前一天，响铃
            setMoreRemindItemViewStatus(viewHalfOut, viewDayBefore, viewClock, 0, 0, 0);
        }
    }

    public static void setMoreRemindItemViewStatus(View viewHalfOut, View viewDayBefore, View viewClock,
                                                    int viewHalfOutVisible, int viewDayBeforeVisible, int viewClockVisible) {
        viewHalfOut.setVisibility(viewHalfOutVisible);
        viewDayBefore.setVisibility(viewDayBeforeVisible);
        viewClock.setVisibility(viewClockVisible);
    }
}
