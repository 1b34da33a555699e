/*
 * Static helpers that pull shorthand notes from the server into the local database and start the
 * download of upcoming items. downLoadShortHand first reassigns notes stored with member id 0 to
 * the logged-in member. It then requests changes after a per-member cursor of max id and last time
 * kept in preferences. Each response drops items that match a local note with status 1 and items
 * not newer than the local copy, and saves the rest. It then stores the new cursor and, if the
 * page is not the last, calls downLoadShortHand again for the next page.
 */
package com.elrolia.basic.data;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.request.ListShortHandAutoTextHtmlRequest;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.table.recycle.RecycleDAO;
import com.elrolia.basic.table.recycle.SynchDataBean;
import com.elrolia.basic.table.v1ShortHand.TabShortHand;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownLoadRecyclerData {

    public static boolean isFShortHandDataDownLoading;
    public static boolean isFolderDataDownLoading;
    public static boolean isMemoDataDownLoading;

    public static void startshortHand() {
        if (!isFShortHandDataDownLoading) {
            downLoadShortHand();
        }
    }

    public static void downLoadShortHand() {

        // When the current member id is not "0", every note whose member id is 0 is updated to
        // carry the current member id before the download.
        if (!"0".equals(LoginInfo.getInstance(Utils.getContext()).getMemberId())) {
            DBManager.getCascadeInstance(Utils.getContext()).liteOrm.update(
                    new WhereBuilder(TabShortHand.class).where(TabShortHand.MEMBERID + "= ?", 0),
                    new ColumnsValue(new String[]{TabShortHand.MEMBERID}, new Object[]{LoginInfo.getInstance(Utils.getContext()).getMemberId()}), ConflictAlgorithm.Fail);
        }

        // The cursor keys end with the member id, so each account keeps its own position. The
        // values are passed to the request as strings.
        String maxId = SPUtils.getInstance().getString("shorthand_max_id" + LoginInfo.getInstance(Utils.getContext()).getMemberId());
        String maxTime = SPUtils.getInstance().getString("shorthand_last_time" + LoginInfo.getInstance(Utils.getContext()).getMemberId());
        ListShortHandAutoTextHtmlRequest body = new ListShortHandAutoTextHtmlRequest(maxId, maxTime);
        PublicHttpApi httpApi = HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class);
        httpApi.findShortHandData(body.toJson()).subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .subscribe(new McSubscriber<BaseResultBean<SynchDataBean>>() {
                    @Override
                    public void onNext(BaseResultBean<SynchDataBean> bean) {
                        SynchDataBean data = bean.getData();
                        // A response without data or a list ends the chain without moving the
                        // cursor or requesting further pages.
                        if (data == null || data.list == null) {
                            return;
                        }
                        // Server items whose clientUuid matches a local note with status 1 are
                        // removed so they don't overwrite it. Items without shorthandAutotext
                        // are passed over.
                        List<TabShortHand> dbShorhand = RecycleDAO.liteOrm.query(new QueryBuilder<>(TabShortHand.class).appendOrderDescBy(TabShortHand.CREATETIME).where(TabShortHand.STATUS + " = ? ", 1));
                        List<SynchDataBean.ShorthandBean> rep = new ArrayList<>();
                        // For each local note, the inner loop stops at its first matching server
                        // item, so each local note adds at most one item to rep.
                        for (TabShortHand t : dbShorhand) {
                            for (SynchDataBean.ShorthandBean shorthandBean : data.list) {
                                if (shorthandBean.shorthandAutotext == null) continue;
                                if (t.clientUuid.equals(shorthandBean.shorthandAutotext.clientUuid)) {
                                    rep.add(shorthandBean);
                                    break;
                                }
                            }
                        }
                        if (!ListUtils.isEmpty(rep)) {
                            data.list.removeAll(rep);
                        }

                        List<TabShortHand> list = new ArrayList<>();
                        // Items without shorthandAutotext are skipped.
                        for (SynchDataBean.ShorthandBean r : data.list) {
                            if (r.shorthandAutotext == null) continue;
                            // Media file fields and filtered content are copied onto the note, and
                            // sysState is set to 1, before it becomes a row to save.
                            r.shorthandAutotext.imgFile = r.shorthandImg;
                            r.shorthandAutotext.videoFile = r.shorthandVideo;
                            r.shorthandAutotext.soundFile = r.shorthandSound;
                            r.shorthandAutotext.sysState = 1;
                            r.shorthandAutotext.content = StringUtils.filter(r.shorthandAutotext.content);
                            // An item with no local note for its clientUuid is saved. Otherwise it
                            // is saved only if its updateTime parses to a larger number than the
                            // first local match's: server 1700 against local 1600 is saved, while
                            // equal times are dropped.
                            List<TabShortHand> result = RecycleDAO.updateFindRecycById(r.shorthandAutotext.clientUuid);
                            if (ListUtils.isEmpty(result)) {
                                list.add(r.shorthandAutotext);
                            } else {
                                if (ParseUtil.parseLong(r.shorthandAutotext.updateTime) > ParseUtil.parseLong(result.get(0).updateTime)) {
                                    list.add(r.shorthandAutotext);
                                }
                            }
                        }
                        // The cursor from this page is stored before the rows are saved; the
                        // recursive call below reads it back as the next start point.
                        SPUtils.getInstance().put("shorthand_max_id" + LoginInfo.getInstance(Utils.getContext()).getMemberId(), data.maxId);
                        SPUtils.getInstance().put("shorthand_last_time" + LoginInfo.getInstance(Utils.getContext()).getMemberId(), data.maxLastTime);
                        RecycleDAO.liteOrm.save(list);
                        // Copies the page flag into the result bean: 1 for the last page, 0
                        // otherwise.
                        bean.isLastPage = bean.getData().isLastPage ? 1 : 0;

                        // The next call reads the cursor just stored and repeats the member-id
                        // reassignment, so pages are fetched one after another.
                        if (!bean.getData().isLastPage) {
                            DownLoadRecyclerData.downLoadShortHand();
                        }
                    }
                });

    }


    public static void startDownUpcoming() {
        // Delegates to UpcomingData with a callback that posts UpcomingDownloadSuccess on the
        // default event bus; when the callback runs is up to UpcomingData.
        UpcomingData.getInstance().startDownLoad(() -> EventBus.getDefault().post(new RxEvent.UpcomingDownloadSuccess()));
    }

}
