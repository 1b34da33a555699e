/*
 * Wraps a list of record rows and a has value in a BaseResultBean, whose constructors both forward
 * their arguments unchanged. Each RecordsBean is also mapped to a LiteOrm table, keyed by an id
 * the code itself assigns.
 */
package cn.mc.module.event.bean;

import android.os.Parcel;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.news.NewsDetailBase;

import java.io.Serializable;
import java.util.List;

public class NotifyMessagesBean extends BaseResultBean {
    public int has;
    public List<RecordsBean> records;

    public NotifyMessagesBean(int status, String obj) {
        super(status, obj);
    }

    protected NotifyMessagesBean(Parcel in) {
        super(in);
    }

    @Table("RecordsBean")
    public static class RecordsBean extends NewsDetailBase {

        public int eventId;
        public String nextTime;
        public String time;
        public long eventTime;
        public String icon;
        public String iconBase64;
        public String text1;
        public String text2;
        public String text3;
        public String text4;
        public String text5;
        public int type;
        public int has;
        public String typeName;
        public int logType;
        @PrimaryKey(AssignType.BY_MYSELF)
        @Unique
        public long id;
        public int status;
        public boolean checkFlag;
        /**
         * Starts as an empty string rather than null.
         */
        public String myDate = "";
        public long noticeTime;
        public int sendCount;
        public String remindTimes;
        public String notificationId;
        public boolean minuteNoticeFlag;
        public int isBeginning;
        public int count;
        @Ignore
        public Extra extra;
        public ExtraAttr extraAttr;

        public static class Extra implements Serializable {
            public int lunarYear;
            public boolean ignoreYear;
        }

        public static class ExtraAttr implements Serializable {
            public String remindTimes;
            public String icon;
        }

    }
}
