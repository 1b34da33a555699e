/*
 * Stores pushed and downloaded notices in the database that DBManager.getCascadeInstance returns
 * without a member id. Rows carry a userId, and the list, count, mark-read and delete-all queries
 * add the current member's condition through getUser. Downloads fetch pages from the server
 * starting at a max id kept per member in SharedPreferences. Each page is saved, the max id is
 * advanced, and another page is requested while the server reports more. An AtomicBoolean lets
 * only one download chain run at a time. Reads parse each row's JSON payload into the caller's
 * detail class. Writes post EventBus events so screens refresh their lists and counts.
 */
package com.elrolia.basic.dao;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.news.NewsDetailBase;
import com.elrolia.basic.bean.news.NewsListBean;
import com.elrolia.basic.bean.news.NewsRequestBean;
import com.elrolia.basic.constants.SpConstants;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.table.news.TabNews;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NotifyUtil;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息通知：下载、存储、查询。每条通知一行 TabNews，payload 为通知详情的 JSON，
 * 详情对象的 detailId 即通知 id；userId 为接收的用户（未登录为0）。
 */
public class NewsDbManager {
    private static final String TAG = "NewsDbManager";
    //每页条数
    private static final int PAGE_SIZE = 20;
    private static NewsDbManager instance;
    /**
     * The handle is taken once in the constructor and is not switched on login. Member scoping
     * comes from the userId conditions instead.
     */
    private final LiteOrm mLiteOrm;
    /**
     * Set by compareAndSet in startDownloadNewsList and cleared only in downloadFinish. Every way
     * a chain can end must reach downloadFinish, or every later download request is dropped.
     */
    private final AtomicBoolean isDownloading = new AtomicBoolean(false);

    private NewsDbManager() {
        mLiteOrm = DBManager.getCascadeInstance(Utils.getContext()).liteOrm;
    }

    public static NewsDbManager getInstance() {
        if (instance == null) {
            synchronized (NewsDbManager.class) {
                if (instance == null) {
                    instance = new NewsDbManager();
                }
            }
        }
        return instance;
    }

    //--------------------------下载------------------------------------------------

    /**
     * 从上次的最大id开始分页下载通知，存入本地后通知界面刷新
     */
    public void startDownloadNewsList() {
        // A call made while a chain is running returns at once; that chain keeps paging, so no
        // data is lost.
        if (!isDownloading.compareAndSet(false, true)) {
            LogUtils.i(TAG, "正在下载消息");
            return;
        }
        downloadPage();
    }

    private void downloadPage() {
        NewsRequestBean requestBean = new NewsRequestBean();
        // The key is NEWS_MAX_ID followed by the member id, so each member resumes from their own
        // point. A missing value defaults to "0".
        requestBean.maxId = ParseUtil.parseLong(SPUtils.getInstance().getString(SpConstants.NEWS_MAX_ID + getMemberId(), "0"));
        HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                .requestNewsList(requestBean.toJson())
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .subscribe(new McSubscriber<BaseResultBean<NewsListBean>>() {
                    @Override
                    public void onNext(BaseResultBean<NewsListBean> result) {
                        // A failed result or missing data ends the chain, and the saved max id is
                        // left unchanged.
                        if (!result.isSuccess() || result.data == null) {
                            downloadFinish();
                            return;
                        }
                        // Invalid records are skipped inside saveNews. The returned set holds only
                        // the types of records actually saved.
                        Set<Integer> types = saveNews(result.data.records);
                        long maxId = ParseUtil.parseLong(result.data.maxId);
                        // Only a positive maxId is stored, so a response without one keeps the old
                        // resume point.
                        if (maxId > 0) {
                            SPUtils.getInstance().put(SpConstants.NEWS_MAX_ID + getMemberId(), String.valueOf(maxId));
                        }
                        for (int type : types) {
                            notifyUpdateNewsChanged(type);
                        }
                        // A single unread event for all types (-1) is posted per page, not one per
                        // type.
                        if (!types.isEmpty()) {
                            notifyUnReadNumChanged(-1);
                        }
                        // The next page is requested only when has is 1 and this page held
                        // records. It reads the max id just saved, so an empty page ends the chain
                        // even if has is 1.
                        if (result.data.has == 1 && !ListUtils.isEmpty(result.data.records)) {
                            downloadPage();
                        } else {
                            downloadFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The subscriber's own error handling runs first; resetting the flag
                        // afterwards lets a later call retry the download.
                        super.onError(t);
                        downloadFinish();
                    }
                });
    }

    private void downloadFinish() {
        isDownloading.set(false);
    }

    /**
     * 存入通知，已有的（同 id）保留本地的阅读和删除状态；返回涉及的通知类型
     */
    private Set<Integer> saveNews(List<TabNews> records) {
        Set<Integer> types = new HashSet<>();
        if (ListUtils.isEmpty(records)) {
            return types;
        }
        List<TabNews> toSave = new ArrayList<>(records.size());
        int userId = ParseUtil.parseInt(getMemberId());
        for (TabNews news : records) {
            // Records without a payload, or with noticeTime of 0 or less, are dropped. Their type
            // does not count toward the returned set.
            if (news == null || news.payload == null || news.noticeTime <= 0) {
                continue;
            }
            // The local read and delete states are kept, so downloading a notice again does not
            // bring back one the user deleted or mark a read one as unread.
            TabNews local = mLiteOrm.queryById(String.valueOf(news.id), TabNews.class);
            if (local != null) {
                news.readStatus = local.readStatus;
                news.delStatus = local.delStatus;
            }
            news.userId = userId;
            news.updateTime = System.currentTimeMillis();
            toSave.add(news);
            types.add(news.type);
        }
        // The whole filtered list is saved in one call after the loop. An all-invalid page saves
        // an empty list.
        mLiteOrm.save(toSave);
        return types;
    }

    /**
     * MQTT 推送的一条通知：{"data": 通知}
     */
    public void updateNewReceiver(int connectStatus, String payload) {
        LogUtils.i(TAG, "收到推送消息 连接状态 " + connectStatus);
        // The expected shape is {"data": notice}. A null parse or a missing data object returns
        // without saving or posting anything.
        JSONObject object = JSON.parseObject(payload);
        JSONObject data = object == null ? null : object.getJSONObject("data");
        if (data == null) {
            return;
        }
        // A pushed notice goes through saveNews, so it gets the same filter and the same merge of
        // local status. It then posts the data and unread events for its own type, not -1.
        TabNews news = data.toJavaObject(TabNews.class);
        List<TabNews> list = new ArrayList<>(1);
        list.add(news);
        for (int type : saveNews(list)) {
            notifyUpdateNewsChanged(type);
            notifyUnReadNumChanged(type);
        }
    }

    /**
     * MQTT 推送的角标变化：重新计算应用角标并刷新未读数
     */
    public void refreshAngle(String payload) {
        LogUtils.i(TAG, "角标变化 " + payload);
        // The payload is only logged. The badge is recomputed through NotifyUtil, and listeners
        // are told that the counts changed.
        NotifyUtil.resetCount();
        EventBus.getDefault().post(new RxEvent.NewsCountChangeEvent());
    }

    //--------------------------查询------------------------------------------------

    /**
     * 某类型的一页通知详情，按 id 倒序（最新在前）。mixId 不为0时取比它旧的一页；
     * 否则 detailId 不为0时从这条通知开始，都为0时取最新的一页。
     */
    public <T extends NewsDetailBase> List<T> queryNewListByType(int type, Class<T> clazz, long mixId, long detailId) {
        // Deleted rows are always excluded. mixId is checked before detailId and is exclusive (<
        // mixId), so passing the smallest id of the previous page loads the next older page.
        // detailId is inclusive (<= detailId), so that notice is the first row. With both at 0 the
        // newest PAGE_SIZE rows come back.
        QueryBuilder<TabNews> builder = new QueryBuilder<>(TabNews.class)
                .where(getUser() + " and " + TabNews.TYPE + " = ? and " + TabNews.DEL_STATUS + " = 0", type);
        if (mixId != 0) {
            builder.whereAnd(TabNews.ID + " < ?", mixId);
        } else if (detailId != 0) {
            builder.whereAnd(TabNews.ID + " <= ?", detailId);
        }
        List<TabNews> newsList = mLiteOrm.query(builder.appendOrderDescBy(TabNews.ID).limit(0, PAGE_SIZE));
        List<T> details = new ArrayList<>(newsList.size());
        for (TabNews news : newsList) {
            // A payload that does not parse into clazz is skipped. For the rest, the row's own id,
            // types and read state overwrite whatever the payload carried.
            T detail = JSON.parseObject(news.payload, clazz);
            if (detail == null) {
                continue;
            }
            detail.detailId = news.id;
            detail.responseDataType = news.responseDataType;
            detail.subType = news.subType;
            detail.readStatus = news.readStatus;
            detail.readType = news.readType;
            details.add(detail);
        }
        return details;
    }

    /**
     * 当前用户全部未读通知数
     */
    public int queryAllUnReadCount() {
        // Counts rows of the current member that are unread and not deleted, across all types. The
        // long count is cast to int.
        return (int) mLiteOrm.queryCount(new QueryBuilder<>(TabNews.class)
                .where(getUser() + " and " + TabNews.READ_STATUS + " = 0 and " + TabNews.DEL_STATUS + " = 0"));
    }

    /**
     * 当前用户某类型的未读通知数
     */
    public int queryUnReadCount(int type) {
        // Uses the same conditions as queryAllUnReadCount plus one type; queryBackUnReadCount
        // subtracts this value.
        return (int) mLiteOrm.queryCount(new QueryBuilder<>(TabNews.class)
                .where(getUser() + " and " + TabNews.TYPE + " = ? and " + TabNews.READ_STATUS + " = 0 and " + TabNews.DEL_STATUS + " = 0", type));
    }

    //--------------------------修改------------------------------------------------

    /**
     * 列表中的通知详情写回本地（详情中被修改的字段，如已点击、分钟提醒标记）
     */
    public <T extends NewsDetailBase> void updateRemindNews(List<T> datas, long mixId, int type, long detailId) {
        // A null or empty list does nothing. Each detail is written back by its detailId through
        // updateSingleNews.
        if (ListUtils.isEmpty(datas)) {
            return;
        }
        for (T data : datas) {
            updateSingleNews(data);
        }
    }

    /**
     * 一条通知详情写回本地
     */
    public void updateSingleNews(NewsDetailBase detail) {
        if (detail == null) {
            return;
        }
        // The whole detail is serialized back as the payload, including the fields
        // queryNewListByType copied onto it. The row is matched by id alone, without the user
        // condition.
        ColumnsValue columnsValue = new ColumnsValue(new String[]{"payload", "updateTime"},
                new Object[]{JSON.toJSONString(detail), System.currentTimeMillis()});
        mLiteOrm.update(WhereBuilder.create(TabNews.class).equals(TabNews.ID, detail.detailId), columnsValue, ConflictAlgorithm.None);
    }

    /**
     * 某类型中 id 不大于 msgMaxId 的通知置为已读，刷新未读数
     */
    public void updateMessageStatus(int unReadCount, long msgMaxId, int type) {
        // Marks as read, for example, every type-3 row of this member with id up to 120 when
        // msgMaxId is 120, including rows already deleted. unReadCount is only logged.
        ColumnsValue columnsValue = new ColumnsValue(new String[]{TabNews.READ_STATUS}, new Object[]{1});
        WhereBuilder where = WhereBuilder.create(TabNews.class)
                .where(getUser() + " and " + TabNews.TYPE + " = ? and " + TabNews.ID + " <= ?", type, msgMaxId);
        int count = mLiteOrm.update(where, columnsValue, ConflictAlgorithm.None);
        LogUtils.i(TAG, "已读 " + count + " 条，页面未读 " + unReadCount + " 条");
        notifyUnReadNumChanged(type);
        // After the events for this type, the app badge is recomputed, since read counts feed it.
        NotifyUtil.resetCount();
    }

    /**
     * 删除某类型的全部通知
     */
    public void deleteAllNews(int type) {
        // The delete is a soft delete. Setting both delStatus and readStatus to 1 removes the rows
        // from lists and unread counts while they stay in the table.
        ColumnsValue columnsValue = new ColumnsValue(new String[]{TabNews.DEL_STATUS, TabNews.READ_STATUS}, new Object[]{1, 1});
        mLiteOrm.update(WhereBuilder.create(TabNews.class)
                .where(getUser() + " and " + TabNews.TYPE + " = ?", type), columnsValue, ConflictAlgorithm.None);
        notifyUnReadNumChanged(type);
    }

    /**
     * 删除一条通知
     */
    public void deleteNewsById(String detailId, int type) {
        ColumnsValue columnsValue = new ColumnsValue(new String[]{TabNews.DEL_STATUS, TabNews.READ_STATUS}, new Object[]{1, 1});
        // detailId text is parsed to a long. The row is matched by id and type only, without the
        // current-member condition.
        mLiteOrm.update(WhereBuilder.create(TabNews.class)
                .where(TabNews.ID + " = ? and " + TabNews.TYPE + " = ?", ParseUtil.parseLong(detailId), type), columnsValue, ConflictAlgorithm.None);
        notifyUnReadNumChanged(type);
    }

    /**
     * 登录后，未登录时收到的通知归到登录用户
     */
    public void changeNewsUserId(String memberId) {
        ColumnsValue columnsValue = new ColumnsValue(new String[]{TabNews.USER_ID}, new Object[]{ParseUtil.parseInt(memberId)});
        // Every row still tagged with userId 0 is moved to the given member. Rows already owned by
        // another member are not touched.
        mLiteOrm.update(WhereBuilder.create(TabNews.class).where(TabNews.USER_ID + " = 0"), columnsValue, ConflictAlgorithm.None);
    }

    //--------------------------通知界面------------------------------------------------

    /**
     * 某类型的通知数据变化（-1 为全部类型）
     */
    public void notifyUpdateNewsChanged(int type) {
        EventBus.getDefault().post(new RxEvent.NewsDataChangedEvent(type));
    }

    /**
     * 某类型的未读数变化（-1 为全部类型）
     */
    public void notifyUnReadNumChanged(int type) {
        // Posts the per-type unread event and a general count event, so both per-type views and
        // total badges refresh.
        EventBus.getDefault().post(new RxEvent.NewsUnreadChangeEvent(type));
        EventBus.getDefault().post(new RxEvent.NewsCountChangeEvent());
    }

    private String getMemberId() {
        return LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    private String getUser() {
        // The member id is parsed to an int and written into the SQL text as a number, for example
        // "userId = 1234".
        return TabNews.USER_ID + " = " + ParseUtil.parseInt(getMemberId());
    }
}
