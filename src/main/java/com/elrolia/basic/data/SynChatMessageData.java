/*
 * Synchronises one logged-in member's chat data with the server and stores the result in local
 * tables. Contact sync pages through the friend list using per-member cursors kept in SPUtils. It
 * reconciles blacklist and conversation state against local contacts, then uploads unsynced local
 * contact edits and downloads chat messages. Message download turns server rows into records and
 * applies recalls, edits and status updates. It then folds the new records into conversation
 * unread counts and last-message fields. The isSyncing flag covers only the contact chain started
 * by startDownload; invitation and delayed-message downloads are separate entry points that ignore
 * it.
 */
package com.elrolia.basic.data;

import com.alibaba.fastjson.JSON;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.EventResult;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.appsetting.ChatSettingBean;
import com.elrolia.basic.bean.chat.ChatContactBean;
import com.elrolia.basic.bean.chat.ChatInvitationBean;
import com.elrolia.basic.bean.chat.ChatMessageBean;
import com.elrolia.basic.bean.chat.MediaBean;
import com.elrolia.basic.bean.chat.MessageTextBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.request.ListShortHandAutoTextHtmlRequest;
import com.elrolia.basic.bean.upcoming.BeUpcoming;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.constants.SpConstants;
import com.elrolia.basic.dao.AppCarSettingDAO;
import com.elrolia.basic.dao.ChatDao;
import com.elrolia.basic.dao.ContactDao;
import com.elrolia.basic.data.chat.ChatDataChange;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.table.appsetting.AppCarSetting;
import com.elrolia.basic.table.chat.TabChatRecordInstant;
import com.elrolia.basic.table.chat.TabContact;
import com.elrolia.basic.table.chat.TabConversation;
import com.elrolia.basic.table.chat.TabInvitation;
import com.elrolia.basic.table.chat.service.ChatService;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.RetryFactory;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.json.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 聊天数据同步
 */
public class SynChatMessageData {
    /**
     * Log tag passed to LogUtils for every info line written by this class.
     */
    private static final String TAG = "SynChatMessageData";
    /**
     * Single shared instance, created lazily on the first getInstance call and reused afterwards.
     */
    private static SynChatMessageData sInstance;
    /**
     * True from the moment a contact download starts until the chain ends: a failed or
     * unsuccessful contact page, any upload response, an upload error, or an empty upload list all
     * set it back to false. startDownload reads it to refuse a second concurrent run.
     */
    private AtomicBoolean isSyncing = new AtomicBoolean(false);

    /**
     * Returns the same object on every call after the first, so the isSyncing flag is shared by
     * all callers.
     */
    public static SynChatMessageData getInstance() {
        if (sInstance == null) {
            sInstance = new SynChatMessageData();
        }
        return sInstance;
    }

    private SynChatMessageData() {
    }

    /**
     * Only reflects the contact chain; startDownloadInvitation, startDownloadMessageData and
     * startDownloadDelayedMessageData neither set nor read this flag.
     */
    public boolean isSyncing() {
        return isSyncing.get();
    }

    /**
     * Entry point for a full sync. It does nothing while a run is in progress or when LoginInfo
     * reports no login. Otherwise it starts the contact download, and message download follows
     * from that chain rather than being started here.
     */
    public void startDownload() {
        if (isSyncing()) {
            //立即返回
        } else {
            if (!LoginInfo.getInstance(Utils.getContext()).isLogin()) {
                //用户未登录，立即返回
            } else {
                startDownloadContactList();
            }
        }
    }

    //同步好友列表
    private void startDownloadContactList() {
        // Set before the request is built, so a startDownload call arriving while this page is in
        // flight returns at once. Every exit path of the chain must clear it, or later syncs are
        // blocked.
        isSyncing.set(true);
        LogUtils.i(TAG, "开始同步联系人列表");
        // Logs the locally modified, not yet uploaded contacts as they stand before the server
        // page is merged.
        LogUtils.json("同步前联系人参数", GsonUtils.toJson(ContactDao.getInstance().queryContactUnSynList()));
        ListShortHandAutoTextHtmlRequest request = new ListShortHandAutoTextHtmlRequest();
        // Both cursor keys are suffixed with the member id, so each account that logs in on the
        // device keeps its own paging position. The server's maxId and maxLastTime are written
        // back after each processed page.
        request.maxId = (SPUtils.getInstance().getString(SpConstants.CHAT_CONTACT_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId()));
        request.maxLastTime = (SPUtils.getInstance().getString(SpConstants.CHAT_CONTACT_MAXLASTTIME + LoginInfo.getInstance(Utils.getContext()).getMemberId()));
        // The request body is the cursor pair as JSON. Both the call and the callbacks run on the
        // io scheduler, so all DAO work in onNext stays off the main thread. onError is reached
        // only when the RetryFactory handler stops retrying.
        HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                .friendList(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(request)))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryFactory(2, true, 4))
                .subscribe(new Subscriber<BaseResultBean<BeUpcoming<ChatContactBean>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests an unbounded amount so the response is delivered as soon as it
                        // arrives, without further demand signalling.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(BaseResultBean<BeUpcoming<ChatContactBean>> chatContactBeanBaseResultBean) {
                        // An unsuccessful response only clears the flag, so neither the upload nor
                        // the message download runs for this attempt.
                        if (chatContactBeanBaseResultBean.isSuccess()) {
                            // An empty page skips the merge and leaves both cursors unchanged, but
                            // still moves on to message download and contact upload. In this
                            // branch messages are requested before the upload, which is the
                            // reverse of the last-page branch.
                            if (ListUtils.isEmpty(chatContactBeanBaseResultBean.getData().list)) {
                                startDownloadMessageData();
                                startUploadContact();
                                return;
                            }
                            // Converts server beans into TabContact rows; the loop below may
                            // shrink this list before anything is saved.
                            List<TabContact> list = chatConectToTabContactList(chatContactBeanBaseResultBean.getData().list);
                            // Local contacts edited on this device but not yet uploaded. A server
                            // row for the same chatId with an older updateTime is dropped so the
                            // local edit is not overwritten. For example, server updateTime 1000
                            // against local 1200 removes the server row, while equal times keep
                            // it.
                            List<TabContact> uploadList = ContactDao.getInstance().queryContactUnSynList();
                            if (!ListUtils.isEmpty(uploadList)) {
                                Iterator<TabContact> iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    TabContact tabContact = iterator.next();
                                    for (TabContact unSyn : uploadList) {
                                        if (tabContact.chatId.equals(unSyn.chatId) && ParseUtil.parseLong(tabContact.updateTime) < ParseUtil.parseLong(unSyn.updateTime)) {
                                            // Removal goes through the iterator so the list can
                                            // shrink during traversal without a
                                            // ConcurrentModificationException. The break stops
                                            // scanning the unsynced list once a match is found.
                                            iterator.remove();
                                            break;
                                        }
                                    }
                                }
                            }
                            // Each surviving server contact is compared with its local row before
                            // saving. The local relation must still be the old one here, which is
                            // why saveContact comes after this loop.
                            for (TabContact tabContact : list) {
                                TabContact localTabContact = ContactDao.getInstance().queryTabContactByChatIdAndRelation(tabContact.chatId);
                                // With no local record, only the two blacklist relations have an
                                // effect. A stranger on the blacklist loses its conversation, and
                                // a friend on the blacklist has its conversation isolated; any
                                // other relation changes nothing here.
                                if (localTabContact == null) {
                                    //本地无此联系人记录
                                    if (tabContact.relation == McImConstants.BLACKLIST_AND_STRANGER) {
                                        //该联系人不是好友，但在黑名单里
                                        ChatDao.getInstance().deleteConversation(tabContact.chatId);
                                    } else if (tabContact.relation == McImConstants.BLACKLIST_AND_FRIEND) {
                                        //该联系人不在本地中，但在黑名单里
                                        ChatDao.getInstance().addBlackConversation(tabContact.chatId);
                                    }
                                } else {
                                    // Runs when the local relation was one of the two blacklist
                                    // values and the server relation is neither, so the isolated
                                    // conversation is brought back.
                                    if ((localTabContact.relation == McImConstants.BLACKLIST_AND_FRIEND || localTabContact.relation == McImConstants.BLACKLIST_AND_STRANGER) && tabContact.relation != McImConstants.BLACKLIST_AND_FRIEND && tabContact.relation != McImConstants.BLACKLIST_AND_STRANGER) {
                                        //该联系人本地在黑名单里，现在已不在黑名单里
                                        //此时的隔离会话记录需要恢复
                                        ChatDao.getInstance().restoreBlackConversation(tabContact.chatId);
                                    }
                                    // Runs only when the local relation is none of STRANGER or the
                                    // two blacklist values, so it never overlaps the restore
                                    // branch above. A move to a stranger relation deletes the
                                    // conversation, a move to BLACKLIST_AND_FRIEND isolates it,
                                    // and any other new relation leaves it alone.
                                    if (localTabContact.relation != McImConstants.STRANGER && localTabContact.relation != McImConstants.BLACKLIST_AND_FRIEND && localTabContact.relation != McImConstants.BLACKLIST_AND_STRANGER) {
                                        //该联系人本地为好友关系，根据新的关系处理会话
                                        if (tabContact.relation == McImConstants.STRANGER || tabContact.relation == McImConstants.BLACKLIST_AND_STRANGER) {
                                            //如果变成了陌生人关联，删除会话
                                            ChatDao.getInstance().deleteConversation(tabContact.chatId);

                                        } else {
                                            //如果变成了黑名单好友关联
                                            if (tabContact.relation == McImConstants.BLACKLIST_AND_FRIEND) {
                                                //隔离会话记录
                                                ChatDao.getInstance().addBlackConversation(tabContact.chatId);
                                            }
                                        }
                                    }
                                }
                            }
                            // Saved only after reconciliation, because the loop above reads the
                            // previous relation from the same table.
                            ContactDao.getInstance().saveContact(list);
                            LogUtils.json("保存了的联系人", GsonUtils.toJson(list));
                            // For contacts whose relation value is below 4 and whose topFlag is 1,
                            // a conversation is created when none exists yet. It has a zero unread
                            // count, the current time and empty last content, and copies name,
                            // avatar, top time and disturb setting from the contact. An existing
                            // conversation is never touched here.
                            for (TabContact tabContact : list) {
                                if (tabContact.relation < 4) {
                                    if (tabContact.topFlag == 1) {
                                        TabConversation tabConversation = ChatDao.getInstance().queryConversation(tabContact.chatId);
                                        if (tabConversation == null) {
                                            ChatDao.getInstance().saveConversation(TabConversation.createTabConversation(tabContact.chatId, 0, System.currentTimeMillis(), "", McImConstants.SEND_SUCCESS, tabContact.topFlag, tabContact.getName(), tabContact.getAvatar(), tabContact.topTime, McImConstants.SEND_SUCCESS, tabContact.isDisturb));
                                        }
                                    }

                                }
                            }
                            // The cursors advance only after the page has been merged and saved,
                            // so the next request continues from the server-reported position.
                            SPUtils.getInstance().put(SpConstants.CHAT_CONTACT_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), chatContactBeanBaseResultBean.getData().maxId);
                            SPUtils.getInstance().put(SpConstants.CHAT_CONTACT_MAXLASTTIME + LoginInfo.getInstance(Utils.getContext()).getMemberId(), chatContactBeanBaseResultBean.getData().maxLastTime);
                            // On the last page a VerifiedNewFriend event is posted, then upload
                            // and message download start. Otherwise this method calls itself with
                            // the new cursors and isSyncing stays true across all pages.
                            if (chatContactBeanBaseResultBean.getData().isLastPage) {
                                EventBus.getDefault().post(new RxEvent.VerifiedNewFriend());
                                startUploadContact();
                                startDownloadMessageData();
                            } else {
                                //否则就是继续拉取好友列表
                                startDownloadContactList();
                            }
                        } else {
                            // A server-side failure ends the chain; the cursors keep their
                            // previous values, so the next sync repeats this page.
                            isSyncing.set(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A network failure after retries also ends the chain here, with no event
                        // posted and no cursor change.
                        isSyncing.set(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends every local contact still marked unsynced. When there are none, it refreshes
     * conversation and invitation display fields from the full contact list and ends the sync at
     * once, without a network call.
     */
    private void startUploadContact() {
        List<TabContact> list = ContactDao.getInstance().queryContactUnSynList();
        if (ListUtils.isEmpty(list)) {
            updateConverstionByContact(ContactDao.getInstance().queryContactAllList());
            isSyncing.set(false);
            return;
        }
        // Builds the upload payload from the snapshot taken just above; the same snapshot is used
        // later to decide which rows count as synced.
        UpdataContact updataContact = getUpdateContact(list);
        LogUtils.i(TAG, "开始上传联系人信息");
        PublicHttpApi httpApi = HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(updataContact));
        LogUtils.json("同步联系人参数", GsonUtils.toJson(updataContact));
        // Runs and delivers on io like the download, with the same RetryFactory settings.
        httpApi.saveOrUpdate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryFactory(2, true, 4))
                .subscribe(new Subscriber<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        // The flag is cleared as soon as any response arrives, before the sync
                        // status updates below run, and also when the response reports failure.
                        isSyncing.set(false);
                        if (bean.isSuccess()) {
                            // A contact is marked synced only if its stored updateTime is not
                            // newer than the one that was sent. For example, a snapshot at 1500
                            // followed by a user edit to 1600 during the upload leaves the row
                            // unsynced for the next run, while an unchanged 1500 is marked synced.
                            for (TabContact tabContact : list) {
                                TabContact dataTab = ContactDao.getInstance().queryTabContactByChatIdAndRelation(tabContact.chatId);
                                if (dataTab != null) {
                                    if (ParseUtil.parseLong(dataTab.updateTime) <= ParseUtil.parseLong(tabContact.updateTime)) {
                                        ContactDao.getInstance().updateContactSynStatus(tabContact.chatId);
                                    }
                                }
                            }

                            // Display fields of conversations and invitations are refreshed only
                            // after a successful upload.
                            updateConverstionByContact(ContactDao.getInstance().queryContactAllList());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The SynChatConatct event is posted on both the error and the completion
                        // path, so listeners hear about the end of an upload either way.
                        isSyncing.set(false);
                        EventBus.getDefault().post(new RxEvent.SynChatConatct());
                    }

                    @Override
                    public void onComplete() {
                        // Posted after onNext on a normal finish, whatever the success flag of the
                        // response was.
                        EventBus.getDefault().post(new RxEvent.SynChatConatct());
                    }
                });
    }

    /**
     * 同步请求列表
     */
    public void startDownloadInvitation() {
        // Not guarded by isSyncing, so it can run in parallel with a contact sync. Its callbacks
        // are observed on the Android main thread, so the DAO and SPUtils work below runs there.
        LogUtils.i(TAG, "开始同步邀请列表");
        ListShortHandAutoTextHtmlRequest request = new ListShortHandAutoTextHtmlRequest();
        // Invitations keep their own per-member cursor pair, separate from the contact cursors.
        request.maxId = (SPUtils.getInstance().getString(SpConstants.CHAT_FRIENDREQ_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId()));
        request.maxLastTime = (SPUtils.getInstance().getString(SpConstants.CHAT_FRIENDREQ_MAXLASTTIME + LoginInfo.getInstance(Utils.getContext()).getMemberId()));
        // Same request shape as the contact download, posted to friendReqList with the same retry
        // settings.
        HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                .friendReqList(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(request)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryFactory(2, true, 4))
                .subscribe(new Subscriber<BaseResultBean<BeUpcoming<ChatInvitationBean>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(BaseResultBean<BeUpcoming<ChatInvitationBean>> chatInvitationBeanBaseResultBean) {
                        // Only a successful, non-empty page changes stored invitations, cursors or
                        // events. An empty page leaves everything as it was except the unread
                        // update below.
                        if (chatInvitationBeanBaseResultBean.isSuccess()) {
                            if (!ListUtils.isEmpty(chatInvitationBeanBaseResultBean.getData().list)) {
                                List<TabInvitation> list = chatInvitationToTabContactList(chatInvitationBeanBaseResultBean.getData().list);
                                for (TabInvitation tabContact : list) {
                                    // An invitation whose requestId is already stored is skipped
                                    // entirely, so re-delivered pages do not duplicate rows or
                                    // raise the counter.
                                    List<TabInvitation> invitations = ContactDao.getInstance().queryInvitationByRequestId(tabContact.requestId);
                                    if (ListUtils.isEmpty(invitations)) {
                                        // Earlier invitations from the same chatId are looked up
                                        // before the new one is saved. If some exist, the counter
                                        // is set to 1 only when it was 0. If none exist, it is
                                        // incremented. For example, with the counter at 3, a first
                                        // request from a new chatId makes it 4, while a repeat
                                        // sender leaves it at 3.
                                        invitations = ContactDao.getInstance().queryInvitationById(tabContact.chatId);
                                        ContactDao.getInstance().saveInvitation(tabContact);
                                        if (!ListUtils.isEmpty(invitations)) {
                                            if (SPUtils.getInstance().getInt(SpConstants.FRIEND_REQ_NUM + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0) == 0) {
                                                SPUtils.getInstance().put(SpConstants.FRIEND_REQ_NUM + LoginInfo.getInstance(Utils.getContext()).getMemberId(),1);
                                            }
                                        } else {
                                            SPUtils.getInstance().put(SpConstants.FRIEND_REQ_NUM + LoginInfo.getInstance(Utils.getContext()).getMemberId(), SPUtils.getInstance().getInt(SpConstants.FRIEND_REQ_NUM + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0) + 1);
                                        }
                                    }
                                }
                                // Cursors advance only when the page had rows, since this whole
                                // block is skipped for an empty list.
                                SPUtils.getInstance().put(SpConstants.CHAT_FRIENDREQ_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), chatInvitationBeanBaseResultBean.getData().maxId);
                                SPUtils.getInstance().put(SpConstants.CHAT_FRIENDREQ_MAXLASTTIME + LoginInfo.getInstance(Utils.getContext()).getMemberId(), chatInvitationBeanBaseResultBean.getData().maxLastTime);
                                // Later pages are fetched by a recursive call. The two events
                                // below are posted once per non-empty page, including pages that
                                // are followed by more.
                                if (!chatInvitationBeanBaseResultBean.getData().isLastPage) {
                                    startDownloadInvitation();
                                }
                                EventBus.getDefault().post(new RxEvent.NewsCountChangeEvent());
                                // The arrived event carries no conversation list, only the
                                // NEW_REQUEST type, so listeners must reload what they show.
                                EventBus.getDefault().post(new RxEvent.ChatMessageArrived(null, McImConstants.NEW_REQUEST));
                            }
                        }
                        // Called on every successful response, even an empty one, using
                        // requestMaxId from the response data.
                        if (chatInvitationBeanBaseResultBean.isSuccess()) {
                            ChatService.getInstance().updateRequestUnReadNum(chatInvitationBeanBaseResultBean.data.requestMaxId);
                        }
                    }

                    // Failures are ignored: cursors and counters stay as they were, and no event
                    // is posted.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 同步聊天消息列表
     */
    public void startDownloadMessageData() {
        // Downloads chat records after the stored message cursor, stores or applies them, and
        // rebuilds conversation summaries. It is called by the contact chain and may also be
        // called directly, since it does not read isSyncing.
        LogUtils.i(TAG, "开始同步聊天记录");
        // The cursor defaults to "0" when absent and is parsed to a long for the request.
        String lastId = SPUtils.getInstance().getString(SpConstants.CHAT_RECORD_MESSAGE_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), "0");
        ChatMshRequest request = new ChatMshRequest(ParseUtil.parseLong(lastId));
        HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                .downChatMessage(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(request)))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryFactory(2, true, 4))
                .subscribe(new Subscriber<BaseResultBean<ChatMessageBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(BaseResultBean<ChatMessageBean> messageBeanBaseResultBean) {
                        // Tracks whether this response changed anything the user sees, such as a
                        // recall, an edit or new records. It is passed to the badge update at the
                        // end.
                        boolean addSucess = false;
                        if (messageBeanBaseResultBean.isSuccess()) {
                            if (!ListUtils.isEmpty(messageBeanBaseResultBean.getData().rows)) {
                                List<TabChatRecordInstant> list = new ArrayList<>();
                                // Records already marked deleted locally. An incoming row with the
                                // same chatId and id is kept but gets delStatus 1, so a deletion
                                // survives a re-download.
                                List<TabChatRecordInstant> readList = ChatDao.getInstance().queryTabRecordByDel();
                                for (ChatMessageBean.RevicerMessageBean messageBean : messageBeanBaseResultBean.data.rows) {
                                    // Rows of type FRIEND_REQUEST are never stored as chat
                                    // records.
                                    if (messageBean.type == McImConstants.FRIEND_REQUEST) {
                                    } else {
                                        // A row counts as sent by this user when its sender equals
                                        // the current user's uniqueId. That choice picks the peer
                                        // id (to for sent, from for received) and the direction
                                        // value 0 or 1 stored on the record.
                                        boolean isSend = messageBean.from.equals(UserInfo.getInstance().getUserInfo().uniqueId) ? true : false;
                                        // When the chat setting read from this AppCarSetting row
                                        // has needValidate 0, received ordinary messages from a
                                        // locally known contact whose relation is not FRIEND are
                                        // dropped. The user's own messages, SYSTEM and VALIDATION
                                        // messages are kept, and peers with no local contact row
                                        // are always kept.
                                        AppCarSetting carSetting = AppCarSettingDAO.getInstance().queryDataByTabId("30");
                                        if (carSetting != null && carSetting.conf != null) {
                                            ChatSettingBean chatSettingBean = GsonUtils.fromJson(carSetting.conf, ChatSettingBean.class);
                                            if (chatSettingBean.getNeedValidate() == 0) {
                                                TabContact tabContact = ContactDao.getInstance().queryTabContactByChatIdAndRelation(isSend ? messageBean.to : messageBean.from);
                                                if (tabContact != null && tabContact.relation != McImConstants.FRIEND) {
                                                    if (isSend || messageBean.type == McImConstants.SYSTEM || messageBean.type == McImConstants.VALIDATION) {

                                                    } else {
                                                        continue;
                                                    }
                                                }
                                            }
                                        }
                                        // Rows whose status parses to 6 are not stored at all.
                                        // Status 5 is recorded as SEND_FAIL and every other value
                                        // as SEND_SUCCESS.
                                        if (ParseUtil.parseInt(messageBean.status) != 6) {
                                            TabChatRecordInstant record = TabChatRecordInstant.createTabChatRecordInstant(
                                                    messageBean.conversationType,
                                                    isSend ? 0 : 1,
                                                    messageBean.type,
                                                    messageBean.payload,
                                                    isSend ? messageBean.to : messageBean.from,
                                                    messageBean.createTime,
                                                    ParseUtil.parseInt(messageBean.status) == 5 ? McImConstants.SEND_FAIL : McImConstants.SEND_SUCCESS,
                                                    messageBean.id,
                                                    messageBean.digest,
                                                    messageBean.status);
                                            // A recall payload names the client id of the message
                                            // being recalled. The original row's content, type and
                                            // digest are overwritten, and the new record takes
                                            // that client id, so the loop below finds the existing
                                            // row and does not insert a second one.
                                            if (messageBean.type == McImConstants.RECALL) {
                                                String clientId = JSON.parseObject(messageBean.payload, MessageTextBean.class).getClientMsgId();
                                                TabChatRecordInstant clientInstant = ChatDao.getInstance().queryTabRecordByClientId(clientId);
                                                if (clientInstant != null) {
                                                    // If the recalled original was still unread, the
                                                    // recall record gets readStatus 1. The conversation
                                                    // pass below then lowers the unread count by one.
                                                    // For example, 3 unread with one of them recalled
                                                    // ends at 2.
                                                    if (clientInstant.readStatus == 0) {
                                                        record.readStatus = 1;
                                                    }
                                                }
                                                record.searchContent = ("");
                                                ChatDao.getInstance().updateChatRecordContentAndType(clientId, record.content, messageBean.type, messageBean.digest);
                                                RxEvent.ChatMessageArrived arrived = new RxEvent.ChatMessageArrived(null, McImConstants.MESSAGE_RECALL_UPDATE);
                                                arrived.identify = (clientId);
                                                arrived.payload = (record.content);
                                                EventBus.getDefault().post(arrived);
                                                addSucess = true;
                                                record.clientUuid = (clientId);
                                            } else if (messageBean.type == McImConstants.REPLACE) {
                                                // An edit is applied only when the message it
                                                // targets exists locally; otherwise the row is
                                                // skipped. When it exists, the edit keeps the
                                                // original's client id and read and play status,
                                                // updates the conversation digest and writes the
                                                // record through LiteOrm at once.
                                                MessageTextBean m = JSON.parseObject(messageBean.payload, MessageTextBean.class);
                                                TabChatRecordInstant instant = ChatDao.getInstance().queryTabRecordByClientId(m.getClientMsgId());
                                                if (instant == null) {
                                                    //如果没有找到被修改的数据则不插入
                                                    continue;
                                                }
                                                addSucess = true;
                                                record.clientUuid = (instant.clientUuid);
                                                record.contentType = m.getType();
                                                record.readStatus = (instant.readStatus);
                                                record.playStatus = (instant.playStatus);
                                                ChatDao.getInstance().updateConversationDigest(record.chatId, record.digest);
                                                ChatDao.getInstance().getLiteOrm().update(record);
                                            } else {
                                                // Ordinary messages keep the client id sent by the
                                                // server, which the loop below uses to detect
                                                // records that are already stored.
                                                record.clientUuid = (messageBean.getClientMsgId());
                                            }
                                            // The first local deleted record with the same chatId
                                            // and id marks this record deleted, and the search
                                            // stops there.
                                            if (!ListUtils.isEmpty(readList)) {
                                                for (TabChatRecordInstant temp : readList) {
                                                    if (record.chatId.equals(temp.chatId) && record.id == temp.id) {
                                                        record.delStatus = 1;
                                                        break;
                                                    }
                                                }
                                            }
                                            list.add(record);
                                        }
                                    }
                                }
                                // The cursor is the id of the last row received, whether or not
                                // it was kept after filtering.
                                String maxId = String.valueOf(messageBeanBaseResultBean.getData().rows.get(messageBeanBaseResultBean.getData().rows.size() - 1).id);
                                // Written before any insert runs, so if the steps below fail
                                // part-way, the next request still starts after this page.
                                SPUtils.getInstance().put(SpConstants.CHAT_RECORD_MESSAGE_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), maxId);
                                // Each record falls into one of three cases: already stored and
                                // not delayed, stored as delayed, or new. Only new records are
                                // inserted, and only records left in the list take part in the
                                // conversation counts below.
                                Iterator<TabChatRecordInstant> recordIterator = list.iterator();
                                while (recordIterator.hasNext()) {
                                    TabChatRecordInstant tabContact = recordIterator.next();
                                    TabChatRecordInstant tempInstant = ChatDao.getInstance().queryTabRecordByClientId(tabContact.clientUuid);
                                    // A record already stored and not delayed only has its send
                                    // status set to success, and it is taken out of the list. It
                                    // is neither inserted nor counted again; the checks below
                                    // still run for it but cannot insert it.
                                    if (tempInstant != null && tempInstant.delayed == 0) {
                                        //如果已经在表中而且不处于延迟表中，则更新该条数据
                                        ChatDao.getInstance().updateChatRecordContent(tempInstant.clientUuid, McImConstants.SEND_SUCCESS);
                                        recordIterator.remove();
                                    }
                                    // Event updates are never inserted. They are skipped when the
                                    // stored message has been recalled; otherwise they sync the
                                    // status. For status 1, the phone, weixin and sms values are
                                    // merged into the stored content and written back.
                                    if (tabContact.contentType == McImConstants.EVENT_UPDATE) {
                                        if (tempInstant != null && tempInstant.contentType == McImConstants.RECALL) {
                                            continue;
                                        }
                                        //消息状态同步
                                        ChatDao.getInstance().updateChatRecordInstantStatus(tabContact.clientUuid, String.valueOf(McImConstants.SEND_SUCCESS), tabContact.status);
                                        if (ParseUtil.parseInt(tabContact.status) == 1) {
                                            EventResult result = JSON.parseObject(tabContact.content, EventResult.class);
                                            TabChatRecordInstant instant = ChatDao.getInstance().queryTabRecordByClientId(tabContact.clientUuid);
                                            if (instant != null) {
                                                EventResult old = JSON.parseObject(instant.content, EventResult.class);
                                                old.setPhone(result.phone);
                                                old.setWeixin(result.weixin);
                                                old.setSms(result.sms);
                                                ChatDao.getInstance().updateChatRecordContent(tabContact.clientUuid, JSON.toJSONString(old), 0);
                                            }
                                        }
                                        // An event update whose stored row was missing or delayed
                                        // is still in the list at this point, so it takes part in
                                        // the conversation counts below.
                                        continue;
                                    }
                                    // A stored delayed message is converted in place: the delay
                                    // flag is cleared and the server send time, digest, send
                                    // status and id are copied onto it.
                                    if (tempInstant != null && tempInstant.delayed == 1) {
                                        //如果在延迟表中，直接更改延迟标志，更新发送时间和顺序号
                                        ChatDao.getInstance().updateChatRecordContent(tempInstant.clientUuid, tempInstant.content, 0, tabContact.sendTime, tabContact.digest, tabContact.sendStatus, tabContact.id);
                                    } else if (tempInstant == null || tempInstant.delayed != 0) {
                                        // A received message (msgType 1) that would sort at or
                                        // before the chat's latest local message is moved just
                                        // after it. For example, a last local time of 1000 and an
                                        // incoming 990 gives 1001, which keeps received messages
                                        // in arrival order.
                                        TabChatRecordInstant orderInstant = ChatDao.getInstance().queryMessageLast(tabContact.chatId);
                                        if (tabContact.msgType == 1 && orderInstant != null && orderInstant.sendTime >= tabContact.sendTime) {
                                            tabContact.sendTime = (orderInstant.sendTime + 1);
                                        }
                                        // Voice messages are queued for audio download before the
                                        // record is inserted, keyed by the record's client id.
                                        if (tabContact.contentType == McImConstants.VOICE) {
                                            DownLoadAudio.getInstans().addDownQueen(tabContact.clientUuid, JSON.parseObject(tabContact.content, MediaBean.class), 1);
                                        }
                                        ChatDao.getInstance().insertChatRecordInstant(tabContact);
                                    }
                                }
                                // Listeners get the kept records, converted to conversations, as
                                // one NEW_MESSAGE event of refresh type.
                                if (!ListUtils.isEmpty(list)) {
                                    RxEvent.ChatMessageArrived arrived = new RxEvent.ChatMessageArrived(ChatDataChange.tabRecordToConversationList(list), McImConstants.NEW_MESSAGE);
                                    arrived.msgType = (McImConstants.REFRESH_MESSAGE);
                                    EventBus.getDefault().post(arrived);
                                    addSucess = true;
                                }
                                // Existing conversations first take the latest name, avatar, pin,
                                // disturb, bell, customer and ring settings from their contact.
                                // Records belonging to them are then folded in and removed from
                                // the list, so whatever remains afterwards belongs to chats with
                                // no conversation yet.
                                List<TabConversation> conversationList = ChatDao.getInstance().queryConversationAll();
                                if (!ListUtils.isEmpty(conversationList)) {
                                    // Each conversation makes its own pass over the remaining
                                    // records; a record removed by one conversation is not seen by
                                    // later ones.
                                    for (int i = 0; i < conversationList.size(); i++) {
                                        TabConversation tabConversation = conversationList.get(i);
                                        Iterator<TabChatRecordInstant> it = list.iterator();
                                        TabContact contact = ContactDao.getInstance().queryTabContactByChatIdAndRelation(tabConversation.chatId);
                                        if (contact != null) {
                                            tabConversation.avatar = (contact.getAvatar());
                                            tabConversation.topFlag = (contact.topFlag);
                                            tabConversation.name = (contact.getName());
                                            tabConversation.topTime = (contact.topTime);
                                            tabConversation.isDisturb = (contact.isDisturb);
                                            tabConversation.superBell = (contact.superBell);
                                            tabConversation.isCustomer = (contact.isCustomer);
                                            tabConversation.uniqueRingSwitch = (contact.uniqueRingSwitch);
                                        }
                                        while (it.hasNext()) {
                                            TabChatRecordInstant tabChatRecordInstant = it.next();
                                            if (tabConversation.chatId.equals(tabChatRecordInstant.chatId)) {
                                                if (tabChatRecordInstant.msgType == 1) {
                                                    //说明不是自己发送的消息，按未读计算
                                                    if (tabConversation.readStatus == 1) {
                                                        tabConversation.unreadNum = (1);
                                                        tabConversation.readStatus = (0);
                                                        //如果是已撤回的消息，而且是已读消息，未读数需要减一
                                                    } else if (tabChatRecordInstant.contentType == McImConstants.RECALL) {
                                                        if (tabChatRecordInstant.readStatus == 1) {
                                                            tabConversation.unreadNum--;
                                                        }

                                                    } else {
                                                        tabConversation.unreadNum++;
                                                    }

                                                }
                                                // playStatus follows the last matching record: 0 for
                                                // a received voice message, 1 for anything else.
                                                if (tabChatRecordInstant.msgType == 1 && tabChatRecordInstant.contentType == McImConstants.VOICE) {
                                                    tabConversation.playStatus = (0);
                                                } else {
                                                    tabConversation.playStatus = (1);
                                                }
                                                // Records are in server order, so the last matching
                                                // record sets the top time, last time and last
                                                // content.
                                                tabConversation.topTime = (tabChatRecordInstant.sendTime);
                                                tabConversation.lastTime = (tabChatRecordInstant.sendTime);
                                                tabConversation.lastContent = (tabChatRecordInstant.digest);
                                                it.remove();
                                            }
                                        }
                                    }
                                }
                                // Records left over after the pass above belong to chats without a
                                // stored conversation. They are grouped by chatId into new
                                // conversations, using the same unread, play-status and
                                // last-message rules.
                                Map<String, TabConversation> map = new HashMap<>();
                                for (TabChatRecordInstant guide : list) {
                                    // The first record of a chatId creates the summary and copies
                                    // display fields from the contact, if one exists. Later
                                    // records of the same chatId update that same object.
                                    TabConversation tabConversation = map.get(guide.chatId);
                                    if (tabConversation == null) {
                                        tabConversation = new TabConversation();
                                        TabContact contact = ContactDao.getInstance().queryTabContactByChatIdAndRelation(guide.chatId);
                                        if (contact != null) {
                                            tabConversation.avatar = (contact.getAvatar());
                                            tabConversation.topFlag = (contact.topFlag);
                                            tabConversation.name = (contact.getName());
                                            tabConversation.topTime = (contact.topTime);
                                            tabConversation.isCustomer = (contact.isCustomer);
                                            tabConversation.isDisturb = (contact.isDisturb);
                                            tabConversation.superBell = (contact.superBell);
                                            tabConversation.uniqueRingSwitch = (contact.uniqueRingSwitch);
                                        }
                                    }
                                    if (guide.msgType == 1) {
                                        if (guide.contentType == McImConstants.RECALL) {
                                            if (guide.readStatus == 1) {
                                                tabConversation.unreadNum--;
                                            }
                                        } else {
                                            tabConversation.unreadNum++;
                                        }
                                    }
                                    if (guide.msgType == 1 && guide.contentType == McImConstants.VOICE) {
                                        tabConversation.playStatus = (0);
                                    } else {
                                        tabConversation.playStatus = (1);
                                    }
                                    tabConversation.lastTime = (guide.sendTime);
                                    tabConversation.lastContent = (guide.digest);
                                    map.put(guide.chatId, tabConversation);
                                }
                                // Each grouped summary is stored as a new conversation; its unread
                                // count, last time, content and display fields come from the
                                // grouped records.
                                for (String chatId : map.keySet()) {
                                    TabConversation guide = map.get(chatId);
                                    TabConversation tabConversation = TabConversation.createTabConversation(chatId, guide.unreadNum, guide.lastTime, guide.lastContent, 1, guide.topFlag, guide.name, guide.avatar, guide.topTime, McImConstants.SEND_SUCCESS, guide.isDisturb);
                                    tabConversation.playStatus = (guide.playStatus);
                                    tabConversation.isCustomer = (guide.isCustomer);
                                    ChatDao.getInstance().saveConversation(tabConversation);
                                }
                                // Existing conversations, modified in memory by the pass above,
                                // are written back in one call.
                                ChatDao.getInstance().updateConversation(conversationList);
                                // When the server reports more rows, the next page is requested
                                // with the cursor saved above.
                                if (messageBeanBaseResultBean.getData().has == 1) {
                                    //未拉取完毕
                                    startDownloadMessageData();
                                }
                            }
                        }
                        // Called on every delivered response, successful or not, with the whole
                        // response serialised to JSON and the change flag.
                        ChatService.getInstance().updateBadgeCount(JSON.toJSONString(messageBeanBaseResultBean), addSucess);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A network failure after retries is only logged; the cursor stays put and
                        // the badge is not updated.
                        LogUtils.e(t.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 同步定时消息
     */
    public void startDownloadDelayedMessageData() {
        // Downloads scheduled messages with their own cursor. Matching stored rows are not
        // updated, and new ones are inserted in one batch with no follow-up paging.
        LogUtils.i(TAG, "开始同步定时聊天记录");
        // The delayed cursor is separate from the normal message cursor and also defaults to "0".
        String lastId = SPUtils.getInstance().getString(SpConstants.CHAT_RECORD_DELAYED_MESSAGE_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), "0");
        ChatMshRequest request = new ChatMshRequest(ParseUtil.parseLong(lastId));
        HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                .queryTimerMessage(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(request)))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryFactory(2, true, 4))
                .subscribe(new Subscriber<BaseResultBean<ChatMessageBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(BaseResultBean<ChatMessageBean> messageBeanBaseResultBean) {
                        if (messageBeanBaseResultBean.isSuccess()) {
                            if (!ListUtils.isEmpty(messageBeanBaseResultBean.getData().rows)) {
                                List<TabChatRecordInstant> list = new ArrayList<>();
                                List<TabChatRecordInstant> readList = ChatDao.getInstance().queryTabRecordByDel();
                                for (ChatMessageBean.RevicerMessageBean messageBean : messageBeanBaseResultBean.data.rows) {
                                    if (messageBean.type == McImConstants.FRIEND_REQUEST) {
                                    } else {
                                        // Rows whose client id is already stored as a non-delayed
                                        // message are skipped. Rows that are new or still delayed
                                        // are built again and inserted.
                                        TabChatRecordInstant clientInstant = ChatDao.getInstance().queryTabRecordByClientId(messageBean.clientMsgId);
                                        if (clientInstant == null || clientInstant.delayed != 0) {
                                            // Direction and peer are derived the same way as for
                                            // normal messages; delayed records also carry the time
                                            // and lunar values from the server.
                                            boolean isSend = messageBean.from.equals(UserInfo.getInstance().getUserInfo().uniqueId) ? true : false;
                                            TabChatRecordInstant record = TabChatRecordInstant.createTabChatRecordInstant(
                                                    messageBean.conversationType,
                                                    isSend ? 0 : 1,
                                                    messageBean.type,
                                                    messageBean.payload,
                                                    isSend ? messageBean.to : messageBean.from,
                                                    messageBean.createTime,
                                                    McImConstants.SEND_SUCCESS,
                                                    messageBean.id,
                                                    messageBean.digest,
                                                    messageBean.status,
                                                    messageBean.time,
                                                    messageBean.lunar);
                                            record.clientUuid = (messageBean.clientMsgId);
                                            // Any status other than 0 marks the record deleted.
                                            if (ParseUtil.parseInt(messageBean.status) != 0) {
                                                record.delStatus = (1);
                                            }
                                            if (!ListUtils.isEmpty(readList)) {
                                                for (TabChatRecordInstant temp : readList) {
                                                    if (record.chatId.equals(temp.chatId) && record.id == temp.id) {
                                                        record.delStatus = 1;
                                                        break;
                                                    }
                                                }
                                            }
                                            list.add(record);
                                        }
                                    }
                                }
                                // The cursor is taken from lastUpdateTime in the response, not
                                // from the last row's id. It is saved only when at least one
                                // record was kept.
                                if (!ListUtils.isEmpty(list)) {
                                    SPUtils.getInstance().put(SpConstants.CHAT_RECORD_DELAYED_MESSAGE_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), messageBeanBaseResultBean.getData().lastUpdateTime);
                                }
                                // Runs even when every row was skipped, in which case an empty
                                // list is passed.
                                ChatDao.getInstance().insertChatRecordInstant(list);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Copies contact display fields into invitation and conversation rows. Each table is counted
     * once up front so that per-contact updates are skipped when it is empty. The
     * ChatConversationUpdate event is posted even when the list is empty.
     */
    private void updateConverstionByContact(List<TabContact> list) {
        boolean requestListExist = ContactDao.getInstance().getLiteOrm().queryCount(TabInvitation.class) > 0;
        boolean conversationExist = ContactDao.getInstance().getLiteOrm().queryCount(TabConversation.class) > 0;
        for (TabContact tab : list) {
            if (requestListExist) {
                ContactDao.getInstance().updateInvitationInfo(tab.chatId, tab.getName(), tab.getAvatar());
            }
            if (conversationExist) {
                ChatDao.getInstance().updateConversation(tab.chatId, tab.isDisturb + "", tab.topFlag, tab.topTime, tab.getName(), tab.getAvatar(), tab.superBell, tab.uniqueRingSwitch);
            }
        }
        EventBus.getDefault().post(new RxEvent.ChatConversationUpdate());
    }

    /**
     * Maps server contact beans to TabContact rows one to one, keeping input order. Fields the
     * factory does not take are copied afterwards; an empty input gives an empty list.
     */
    public static List<TabContact> chatConectToTabContactList(List<ChatContactBean> list) {
        List<TabContact> chatList = new ArrayList<>();
        for (ChatContactBean bean : list) {
            TabContact c = TabContact.createTabContact(bean.uniqueId, bean.headPicUrl, bean.status, bean.personSign, bean.uniqueNumber, bean.name, bean.nameAlias, bean.area, bean.isTop, bean.swithTopTime, 1, bean.getUserBg(), bean.isAutoAccept, bean.isDisturb, bean.id, bean.updateTime, bean.mobileCharacter, bean.remarkHeadPicUrl);
            c.superBell = (bean.superBell);
            c.volume = (bean.volume);
            c.friendNameSwitch = (bean.friendNameSwitch);
            c.uniqueRingSwitch = (bean.uniqueRingSwitch);
            c.sound = (bean.sound);
            c.isShow = (bean.isShow);
            c.isBlacklist = (bean.isBlacklist);
            c.isReply = (bean.isReply);
            c.isCustomer = (bean.isCustomer);
            c.bpText = (bean.bpText);
            chatList.add(c);
        }
        return chatList;
    }

    /**
     * Maps server invitation beans to TabInvitation rows, then copies id and requestId. requestId
     * is what startDownloadInvitation uses to detect duplicates.
     */
    public static List<TabInvitation> chatInvitationToTabContactList(List<ChatInvitationBean> list) {
        List<TabInvitation> chatList = new ArrayList<>();
        for (ChatInvitationBean bean : list) {
            TabInvitation tabContact = TabInvitation.createTabInvitation(bean.uniqueId, bean.headPicUrl, bean.status, bean.name, bean.uniqueNumber, bean.lastTime);
            tabContact.id = (bean.id);
            tabContact.requestId = (bean.requestId);
            chatList.add(tabContact);
        }
        return chatList;
    }

    /**
     * Builds the upload payload from local contacts. The local relation is sent as the status
     * string, topFlag as isTop, topTime as swithTopTime and remark as nameAlias; the payload's own
     * remark field is left unset.
     */
    public UpdataContact getUpdateContact(List<TabContact> list) {
        List<UpdataContact.Contact> list1 = new ArrayList<>();
        for (TabContact tabContact : list) {
            UpdataContact.Contact contact = new UpdataContact.Contact();
            contact.id = (tabContact.id);
            contact.isTop = (tabContact.topFlag);
            contact.swithTopTime = (tabContact.topTime);
            contact.nameAlias = (tabContact.remark);
            contact.isAutoAccept = (tabContact.isAutoAccept);
            contact.isDisturb = (tabContact.isDisturb);
            contact.status = (String.valueOf(tabContact.relation));
            contact.uniqueId = (String.valueOf(tabContact.chatId));
            contact.updateTime = (tabContact.updateTime);
            contact.sound = (tabContact.sound);
            contact.volume = (tabContact.volume);
            contact.friendNameSwitch = (tabContact.friendNameSwitch);
            contact.uniqueRingSwitch = (tabContact.uniqueRingSwitch);
            contact.superBell = (tabContact.superBell);
            contact.remarkHeadPicUrl = (tabContact.remarkHeadPicUrl);
            list1.add(contact);
        }
        UpdataContact updataContact = new UpdataContact();
        updataContact.list = (list1);
        return updataContact;
    }

    /**
     * Request body shared by both message downloads. Its single field carries the stored cursor,
     * which is a message id for normal messages and a lastUpdateTime value for delayed ones.
     */
    public static class ChatMshRequest extends BaseRequestBean {
        public long lastUpdateTime;

        public ChatMshRequest(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }
    }
    /**
     * Upload payload wrapping the contact list; getUpdateContact fills it and GsonUtils serialises
     * it for saveOrUpdate.
     */
    public static class UpdataContact extends BaseRequestBean {
        public List<Contact> list;

        public List<Contact> getList() {
            return list;
        }

        public void setList(List<Contact> list) {
            this.list = list;
        }

        /**
         * One contact in the upload payload. Its public fields are serialised by GsonUtils, and
         * the accessors only read or write those fields.
         */
        public static class Contact {

            public int isTop;
            public long swithTopTime;
            public String id;
            public String nameAlias;
            public String remark;
            public int isAutoAccept;
            public int isDisturb;
            public String status;
            public String uniqueId;
            public String updateTime;
            public String sound;
            public int superBell;
            public int friendNameSwitch;
            public int uniqueRingSwitch;
            public double volume;
            public String remarkHeadPicUrl;

            public int getUniqueRingSwitch() {
                return uniqueRingSwitch;
            }

            public void setUniqueRingSwitch(int uniqueRingSwitch) {
                this.uniqueRingSwitch = uniqueRingSwitch;
            }

            public String getSound() {
                return sound;
            }

            public void setSound(String sound) {
                this.sound = sound;
            }

            public int getSuperBell() {
                return superBell;
            }

            public void setSuperBell(int superBell) {
                this.superBell = superBell;
            }

            public double getVolume() {
                return volume;
            }

            public void setVolume(double volume) {
                this.volume = volume;
            }

            public int getFriendNameSwitch() {
                return friendNameSwitch;
            }

            public void setFriendNameSwitch(int friendNameSwitch) {
                this.friendNameSwitch = friendNameSwitch;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getUniqueId() {
                return uniqueId;
            }

            public void setUniqueId(String uniqueId) {
                this.uniqueId = uniqueId;
            }

            public long getSwithTopTime() {
                return swithTopTime;
            }

            public void setSwithTopTime(long swithTopTime) {
                this.swithTopTime = swithTopTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsAutoAccept() {
                return isAutoAccept;
            }

            public void setIsAutoAccept(int isAutoAccept) {
                this.isAutoAccept = isAutoAccept;
            }

            public int getIsDisturb() {
                return isDisturb;
            }

            public void setIsDisturb(int isDisturb) {
                this.isDisturb = isDisturb;
            }

            public int getIsTop() {
                return isTop;
            }

            public void setIsTop(int isTop) {
                this.isTop = isTop;
            }

            public String getNameAlias() {
                return nameAlias;
            }

            public void setNameAlias(String nameAlias) {
                this.nameAlias = nameAlias;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

    }

}
