/*
 * Keeps two group selections in the SPUtils store: the current group and the index group, each as
 * an id and a title. When the current group is chosen, every stored upcoming record is rewritten
 * so that only records with a matching clientUuid are flagged for display. Choosing the index
 * group stores its id and title and saves the record with a fresh update time. A null index group
 * only clears both stored values. The index-id getter runs UpcomingDAO.checkIndexUpcomingUuid
 * before it reads. Style and first-login flags are kept under their own keys.
 */
package com.elrolia.basic.constants;

import com.elrolia.basic.table.upcoming.TableUpcoming;
import com.elrolia.basic.table.upcoming.UpcomingDAO;
import com.elrolia.basic.utils.SPUtils;

import java.util.List;

/**
 * 即将开启/分组 工具类
 */

public class UpcomingSPUtils {

    public static final String SP_UPCOMING_ID = "groupId";
    public static final String SP_UPCOMING_NAME = "groupName";
    public static final String SP_INDEX_UPCOMING_ID = "indexGroupId";
    public static final String SP_INDEX_UPCOMING_NAME = "indexGroupName";
    /**
     * Same literal as the one setDefaultStyle and getDefaultStyle pass to SPUtils.
     */
    public static final String SP_INDEX_UPCOMING_STYLE = "indexGroupStyle";
    private static int defaultStyle;
    public static final String SP_FIRST_LOGIN = "first_login";

    public static void updateUpcIngo(TableUpcoming upcoming) {
        SPUtils.getInstance().put(SP_UPCOMING_ID, upcoming.clientUuid);
        SPUtils.getInstance().put(SP_UPCOMING_NAME, upcoming.title);
        List<TableUpcoming> tableUpcomings = UpcomingDAO.queryAllUpcoming();
        for (TableUpcoming t: tableUpcomings) {
            // synState is reset to 0 on every record, including ones whose flag does not change.
            t.synState = 0 ;
            // Every stored record needs a non-null clientUuid, because equals is called on it;
            // records with a duplicate uuid all get "1".
            if (t.clientUuid.equals(upcoming.clientUuid)){
                t.currentDisplayFlag = "1";
            }else{
                t.currentDisplayFlag = "0";
            }
        }
        // All records go back in one update call with the whole list.
        UpcomingDAO.liteOrm.update(tableUpcomings);
    }
    public static void updateIndexUpcIngo(TableUpcoming upcoming) {
        // Null clears both keys to empty strings and skips the database write.
        if (upcoming == null) {
            SPUtils.getInstance().put(SP_INDEX_UPCOMING_ID, "");
            SPUtils.getInstance().put(SP_INDEX_UPCOMING_NAME, "");
            return;
        }

        SPUtils.getInstance().put(SP_INDEX_UPCOMING_ID, upcoming.clientUuid);
        SPUtils.getInstance().put(SP_INDEX_UPCOMING_NAME, upcoming.title);
        // Set before save so that the saved record carries the time of selection.
        upcoming.updateTime = System.currentTimeMillis();
        UpcomingDAO.liteOrm.save(upcoming);
    }

    public static String getIndexUpcomingId() {
        // Only this getter runs the check first; getIndexUpcomingName reads its key directly.
        UpcomingDAO.checkIndexUpcomingUuid();
        return SPUtils.getInstance().getString(SP_INDEX_UPCOMING_ID);
    }

    public static void setIndexUpcomingId(String indexUpcomingId) {
        SPUtils.getInstance().put(SP_INDEX_UPCOMING_ID,indexUpcomingId);
    }

    public static String getIndexUpcomingName() {
        return SPUtils.getInstance().getString(SP_INDEX_UPCOMING_NAME);
    }

    public static void setIndexUpcomingName(String indexUpcomingName) {
        SPUtils.getInstance().put(SP_INDEX_UPCOMING_NAME,indexUpcomingName);
    }


    public static String getUpcomingId() {
        return SPUtils.getInstance().getString(SP_UPCOMING_ID);
    }

    public static void setUpcomingId(String upcomingId) {
        SPUtils.getInstance().put(SP_UPCOMING_ID, upcomingId);
    }

    public static String getUpcomingName() {
        return SPUtils.getInstance().getString(SP_UPCOMING_NAME);
    }

    public static void setUpcomingName(String upcomingName) {
        SPUtils.getInstance().put(SP_UPCOMING_NAME, upcomingName);
    }

    public static void setDefaultStyle(int i) {
        SPUtils.getInstance().put("indexGroupStyle",i);
    }

    public static int getDefaultStyle() {
        // Returns 0 when no style has been stored.
        return SPUtils.getInstance().getInt("indexGroupStyle",0);
    }

    public static boolean isFirstLogin() {
        // Returns false until setFirstLogin has stored a value.
        return SPUtils.getInstance().getBoolean(SP_FIRST_LOGIN,false);
    }

    public static void setFirstLogin(boolean b) {
        SPUtils.getInstance().put(SP_FIRST_LOGIN,b);

    }
}
