/*
 * Wraps a list of card rows together with the fixed tab id constants that other code compares
 * against BaseCardBean.tabId. addList and getList copy the rows in ascending numeric sort order.
 * mergeList copies the first row's data into a matching card of an existing list and re-sorts that
 * list.
 */
package com.elrolia.basic.base.card.bean;

import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.ParseUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AllCardBean implements Serializable {
    public int cardLength;

    public static final int HOME_FOOTER_ID = -1;
    public static final int WEATHER_ID = 1;
    public static final int FESTIVAL_ID = 2;
    public static final int BIRTHDAY_ID = 3;
    public static final int EVENT_ID = 4;
    public static final int LOTTERY_ID = 11;
    public static final int HEADLINES_ID = 12;
    public static final int NEWSTOCK_ID = 13;
    public static final int MEDICINE_ID = 14;
    public static final int ACCOUNT_ID = 15;
    public static final int REMIND_ID = 16;
    public static final int CALENDAR_FESTIVAL = 17;
    public static final int UPCOMING_ID = 18;
    public static final int RECORD_ID = 19;
    public static final int READING_ID = 20;
    public static final int READING_IMPORTANT_ID = 21;
    public static final int READING_BIRTHDAY_ID = 22;

    public static final int MENSTRUAL_ID = 23;
    public static final int POSITION_ID = 24;

    public static final int SEARCH_ID = 37;
    public static final int NOTES_ID = 28;
    public static final int CALENDAR_ID = 9;
    public static final int REGULARLIFE_ID = 10;
    public static final int SORTCARD_ID = 26;
    public static final int SHORTHAND_ID = 27;
    public static final int IM_ID = 30;
    public static final int CONTACTS_ID = 31;
    public static final int RADIO_ID = 32;
    public static final int ALARM_CLOCK_ID = 36;
    public static final int CLEAN_ID = 38;
    public static final int WIFI_ID = 29;

    //小视频
    public static final int SMALL_VIDEO_ID = 33;

    //短视频
    public static final int SHORT_VIDEO_ID = 34;

    public List<BaseCardBean> rows;

    public void addList(List<BaseCardBean> list) {
        // With null or empty rows, the target list is left untouched rather than cleared.
        if (ListUtils.isEmpty(rows)) return;
        list.clear();
        list.addAll(rows);
        Collections.sort(list, new Comparator<BaseCardBean>() {
            @Override
            public int compare(BaseCardBean cardBean, BaseCardBean t1) {
                // Sort strings are compared as numbers, so "2" comes before "10", whereas string
                // order would put "10" first.
                return ParseUtil.parseInt(cardBean.sort) - ParseUtil.parseInt(t1.sort);
            }
        });
    }

    public int mergeList(List<BaseCardBean> list) {
        // The result stays -1 when rows is empty or no card in the list has the first row's tabId.
        int mergeCount = -1;
        if (ListUtils.isEmpty(rows)) return mergeCount;
        BaseCardBean mCardBean = rows.get(0);
        for (BaseCardBean cardBean : list) {
            if (mCardBean.tabId == cardBean.tabId) {
                cardBean.tabId = mCardBean.tabId;
                cardBean.data = mCardBean.data;
                // When several entries match, the index of the last one wins. It is taken before
                // the sort below, so it refers to the pre-sort position.
                mergeCount = list.indexOf(cardBean);
                // num is copied only when it parses above zero; for example, an incoming "0" keeps
                // the old count.
                if (ParseUtil.parseInt(mCardBean.num) > 0) {
                    cardBean.num = mCardBean.num;
                }
            }
        }
        Collections.sort(list, new Comparator<BaseCardBean>() {
            @Override
            public int compare(BaseCardBean cardBean, BaseCardBean t1) {
                return ParseUtil.parseInt(cardBean.sort) - ParseUtil.parseInt(t1.sort);
            }
        });
        return mergeCount;
    }

    /**
     * Returns a new list, which stays empty when rows has nothing.
     */
    public List<BaseCardBean> getList() {
        List mList = new ArrayList();
        addList(mList);
        return mList;
    }

    /**
     * Returns the first row whose tabId is WEATHER_ID, or null when none matches.
     */
    public BaseCardBean getWeather() {
        for (BaseCardBean cardBean : rows) {
            if (cardBean.tabId == WEATHER_ID) return cardBean;
        }
        return null;
    }

}
