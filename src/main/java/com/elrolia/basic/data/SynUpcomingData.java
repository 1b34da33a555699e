/*
 * Queues local matter and upcoming records, uploads them to the server one list at a time, and
 * records the outcome in each record's synState. Public uploadData wraps input into a list and
 * appends it to the static upcomingQueen. It then starts a download through UpcomingData, whose
 * finish callback calls upload. upload takes the head of the queue, drops stale entries, and sends
 * the list to the endpoint that matches its first element's type. MySubscribe saves the new
 * synState, then calls upload again, so the queue drains one request after another.
 */
package com.elrolia.basic.data;

import android.util.Log;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.base.BaseResultMemberIdBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.upcoming.request.RequestMatters;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.table.upcoming.TableMatters;
import com.elrolia.basic.table.upcoming.TableUpcoming;
import com.elrolia.basic.table.upcoming.UpcomingDAO;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.Utils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SynUpcomingData {
    private static SynUpcomingData synData;

    private SynUpcomingData() {
    }

    /**
     * Pending uploads: each entry is one list whose elements share one record type, either
     * TableMatters or TableUpcoming. It is static and changed by uploadData, upload and both
     * MySubscribe callbacks.
     */
    public static List<List<?>> upcomingQueen = new ArrayList<>();

    /**
     * Creates the single instance lazily; the second null check under the class lock stops two
     * threads that both passed the first check from each building one.
     */
    public static SynUpcomingData getInstance() {
        if (synData == null) {
            synchronized (SynUpcomingData.class) {
                if (synData == null) {
                    synData = new SynUpcomingData();
                }
            }
        }
        return synData;
    }


    /**
     * Reads every matter and upcoming row not yet synced and passes each list to
     * UpcomingDAO.commitData; this does not go through upcomingQueen.
     */
    public void startUpdate() {
        List<TableMatters> newMattersList = UpcomingDAO.queryMattersByUnSynAll();
        List<TableUpcoming> newUpcomingList = UpcomingDAO.queryUpcomingByUnSynAll();
        UpcomingDAO.commitData(newMattersList);
        UpcomingDAO.commitData(newUpcomingList);
    }

    /**
     * 上传事项信息
     *
     * @param object
     */
    public void uploadData(Object object) {
        // A List goes to the private overload unchanged. A single TableMatters or TableUpcoming is
        // wrapped into a one-element list. Any other object is ignored.
        if (object instanceof List) {
            uploadData((List) object);
        } else {
            if (object instanceof TableMatters) {
                List<TableMatters> list = new ArrayList<>();
                list.add((TableMatters) object);
                uploadData(list);
            }
            if (object instanceof TableUpcoming) {
                List<TableUpcoming> list = new ArrayList<>();
                list.add((TableUpcoming) object);
                uploadData(list);
            }

        }

    }

    private void uploadData(List<?> list) {

        // Null or empty lists are not queued, so they never trigger a download.
        if (list == null || list.size() < 1) {
            return;
        }
        Log.d("添加到上传队列", "=========");
        // Only queued here; the upload itself waits for the download-finish callback below.
        upcomingQueen.add(list);
        // 下载完成后再开始上传队列
        UpcomingData.getInstance().startDownLoad(new UpcomingData.DownLoadOverBack() {
            @Override
            public void downLoadFinish() {
                upload();
            }
        });
    }

    /**
     * 上传的核心方法
     *
     * @param list
     */
    public void startUpdaload(final List<?> list, McSubscriber... mcSubscribers) {
        // The endpoint is chosen by the type of the first element only, and both types are
        // serialized through RequestMatters. A list whose first element is neither type is not
        // sent.
        if (ListUtils.isEmpty(list)) {
            return;
        }

        if (list.get(0) instanceof TableMatters) {
            // With a caller-supplied subscriber, only the first one is used. No MySubscribe is
            // created, so synState is not updated and upload is not called again afterward.
            if (mcSubscribers != null && mcSubscribers.length > 0) {
                uploadMatters(new RequestMatters(list).toJson(), mcSubscribers[0]);
            } else {
                uploadMatters(new RequestMatters(list).toJson(), new MySubscribe((List<TableMatters>) list, null));
            }

        } else if (list.get(0) instanceof TableUpcoming) {
            if (mcSubscribers != null && mcSubscribers.length > 0) {
                uploadUpcoming(new RequestMatters(list).toJson(), mcSubscribers[0]);
            } else {
                uploadUpcoming(new RequestMatters(list).toJson(), new MySubscribe(null, (List<TableUpcoming>) list));
            }
        }
    }


    public void uploadMatters(String json, McSubscriber subscriber) {
        // The request subscribes on RxJava's single shared worker thread, and the trampoline
        // observer delivers the results on that same thread.
        HttpManager.getHttpApi(Utils.getContext())
                .create(PublicHttpApi.class)
                .saveOrUpdatematters(json)
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.trampoline())
                .subscribe(subscriber);
    }

    public void uploadUpcoming(String json, McSubscriber subscriber) {
        HttpManager.getHttpApi(Utils.getContext())
                .create(PublicHttpApi.class)
                .saveOrUpdateupcoming(json)
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.trampoline())
                .subscribe(subscriber);
    }

    public void upload() {
        if (!ListUtils.isEmpty(upcomingQueen)) {
            List<?> uploadList = upcomingQueen.get(0);
            // Removes the head, because remove(Object) drops the first equal element and the head
            // equals itself.
            upcomingQueen.remove(uploadList);

            // 跳过本地已被改为 status == 1 的条目
            Iterator<?> iterator = uploadList.iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (object instanceof TableUpcoming) {
                    TableUpcoming upcoming = (TableUpcoming) object;
                    // An entry queued with status 0 is dropped when its stored copy, looked up by
                    // clientUuid, now has status 1. If every entry is dropped, startUpdaload
                    // returns early, and draining pauses until the next uploadData call.
                    if (upcoming.status == 0) {
                        TableUpcoming local = UpcomingDAO.queryTableUpcomingById(upcoming.clientUuid);
                        if (local.status == 1) {
                            iterator.remove();
                        }
                    }
                }

                if (object instanceof TableMatters) {
                    TableMatters matters = (TableMatters) object;

                    if (matters.status == 0) {
                        TableMatters localMatters = UpcomingDAO.queryMattersById(matters.clientUuid);
                        if (localMatters.status == 1) {
                            iterator.remove();
                        }
                    }
                }
            }
            startUpdaload(uploadList);
        }
    }

    public class MySubscribe extends McSubscriber<BaseResultBean<BaseResultMemberIdBean>> {
        /**
         * Exactly one of the two lists is non-null, set by startUpdaload according to the record
         * type.
         */
        List<TableMatters> mattersList;
        List<TableUpcoming> upcomingList;

        public MySubscribe(List<TableMatters> mattersList, List<TableUpcoming> upcomingList) {
            this.mattersList = mattersList;
            this.upcomingList = upcomingList;
        }

        @Override
        public void onNext(BaseResultBean<BaseResultMemberIdBean> resultBean) {

            if (resultBean.isSuccess()) {
                // If the server reports a different member than the logged-in one, nothing is
                // marked, and the method returns before upload. The rest of the queue then waits
                // for the next uploadData call.
                if (!resultBean.data.memberId.equals(LoginInfo.getInstance(Utils.getContext()).getMemberId())) {
                    LogUtils.e("终止同步 memberId 不对应");
                    return;
                }
                // Each clientUuid gets a leading comma, so uuids "a" and "b" give ",a,b" in the
                // posted event.
                String IDS = "";
                if (mattersList != null) {
                    // The list left the queue in upload already. This removes one other queued
                    // list with equal contents, so a duplicate queued while the request was in
                    // flight is not sent again.
                    upcomingQueen.remove(mattersList);
                    for (TableMatters matters : mattersList) {
                        matters.synState = 1;
                        IDS = IDS + "," + matters.clientUuid;
                    }
                    UpcomingDAO.liteOrm.save(mattersList);
                }

                if (upcomingList != null) {
                    upcomingQueen.remove(upcomingList);
                    for (TableUpcoming upcoming : upcomingList) {
                        upcoming.synState = 1;
                        IDS = IDS + "," + upcoming.clientUuid;
                    }
                    UpcomingDAO.liteOrm.save(upcomingList);
                }

                EventBus.getDefault().post(new RxEvent.UpcUpdateSuccess(IDS));

            }
            // Runs whether or not the response reported success, moving on to the next queued
            // list.
            upload();
        }

        @Override
        public void onError(Throwable e) {
            // Marks the records unsynced (synState 0) and saves them. It then keeps draining the
            // queue, so one failed request does not block later lists.
            super.onError(e);
            if (mattersList != null) {
                upcomingQueen.remove(mattersList);
                for (TableMatters matters : mattersList) {
                    matters.synState = 0;
                }
                UpcomingDAO.liteOrm.save(mattersList);
            }

            if (upcomingList != null) {
                upcomingQueen.remove(upcomingList);
                for (TableUpcoming upcoming : upcomingList) {
                    upcoming.synState = 0;
                }
                UpcomingDAO.liteOrm.save(upcomingList);
            }
            upload();
        }
    }

    public interface UpdateListener {
        void requestFinish(boolean isCurrently);
    }

}
