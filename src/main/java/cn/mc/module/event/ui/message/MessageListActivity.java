/*
 * Shows the locally stored reminder messages of one type in a RecyclerView. The user can mark a
 * row handled, ask to be reminded again later, delete one row or all rows, and open the detail
 * screen a row points to. create reads the intent extras, registers with EventBus, builds the
 * views, loads rows with initDate and then observes the ViewModel. The inner adapter sends handle
 * and minuteNoticeAdd requests through the ViewModel and stores the row position in a field, which
 * the matching observer reads back to update that row and save it to the database. mCurrentMixId
 * holds the detailId of the first shown row and is the cursor for pulling older rows on
 * pull-to-refresh.
 */
package cn.mc.module.event.ui.message;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.BirthdayAniveryDetailResult;
import cn.mc.module.event.bean.HandleResultBean;
import cn.mc.module.event.bean.MedicineDetailBean;
import cn.mc.module.event.bean.MinuteNoticeAddResult;
import cn.mc.module.event.bean.request.HandleRequest;
import cn.mc.module.event.bean.request.MinuteNoticeAddRequest;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.event.ui.mediacine.MediacineAcitvity;
import cn.mc.module.event.view.MessageDeleteedDialog;
import cn.mc.module.event.view.MinuteNoticeFlagDialog;
import cn.mc.module.event.viewmodel.EventListViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.EventDetailBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.news.RemindNews;
import com.elrolia.basic.constants.McConstants;
import com.elrolia.basic.dao.ChatDao;
import com.elrolia.basic.dao.NewsDbManager;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.pagelock.ActivityLauncher;
import com.elrolia.basic.pagelock.PageLockActivity;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LockPageUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.OnMultiClickListener;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.views.CommonTitlebar;
import com.elrolia.basic.views.LoadingLayout;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListActivity extends BaseAacActivity<EventListViewModel> {

    /**
     * Message type read from the "type" extra, defaulting to 0. It filters every database query,
     * delete and unread-count lookup. Type 1 selects the event title and hides the solar/lunar
     * icon; any other value selects the birthday title.
     */
    private int mType;
    private SmartRefreshLayout refreshLayout;
    private LoadingLayout loading;
    private RecyclerView rvFragmentRemindEvent;
    /**
     * Number of rows with readStatus 0 found by the last initDate. updateNotity uses it to pick
     * the scroll target, convert uses it to decide whether to touch the label area, and
     * updateMessageStatus sends it to the database.
     */
    private int mUnReadCount;
    /**
     * From the intent. When true and unread rows exist, updateNotity scrolls to itemCount minus
     * mUnReadCount instead of to the last row.
     */
    private boolean isReadFlag;
    /**
     * Paging cursor passed to every queryNewListByType call. initDate sets it to 0 before
     * querying, then to the first row's detailId or the intent detailId. getRefreshMsgData moves
     * it to the first row after prepending older rows.
     */
    private long mCurrentMixId = 0;

    private LinearLayoutManager manager;
    private CommonTitlebar title;
    /**
     * The list instance the adapter is built on, created in the field initializer so the adapter
     * exists before initView attaches it. initDate clears and refills this same instance.
     */
    private List<RemindNews> notifyMessageList = new ArrayList<>();
    private PopupWindow popupWindow;
    private View popupDelete;
    private TextView tvDelete;
    private View upView, downView;
    /**
     * Natural size of the delete popup, measured once in initView and used to place the popup
     * above a row.
     */
    private int popupHeight, popupWidth;
    private MessageRemindAgainAdapter messageRemindAgainAdapter = new MessageRemindAgainAdapter(notifyMessageList);
    /**
     * Intent detailId passed to every query. updateNotity sets it back to 0 after its first pass,
     * so later queries are no longer pinned to it.
     */
    private long detailId;
    private MinuteNoticeFlagDialog minuteNoticeFlagDialog;
    private MessageDeleteedDialog messageDeleteedDialog;
    private int handleLayoutPosition;//词条处理标记已办理当前条目的position
    private int minuteNoticeAddLayoutPosition;//词条处理稍后再次提醒我当前条目的position
    private boolean isHasLabel = false;//เช็คว่ามีข้อความใหม่หรือเปล่า (เช็คสถานะอ่านแล้วของข้อความแต่ละอัน)
    private long msgMaxId = 0;//id สูงสุด (ใช้ข้อความ)
    /**
     * While true, updateNotity does nothing. It is set before a row opens a detail screen and by
     * the CurrentMsg event, and cleared when a NewsDataChangedEvent of this type arrives.
     */
    private boolean isCurrentMsgFlag = false;
    /**
     * Set once a handle request succeeds. From then on, neither loop in initDate places the new
     * label, and onDestroy clears the label on the handled row and saves it.
     */
    private boolean isOverFlag = false;
    private int mCurrentMsgNum = 0; //มีข้อความใหม่เข้ามาทั้งหมดกี่รายการนับตั้งแต่หน้าปัจจุบัน
    /**
     * detailId of the row labelled on the first new-message reload (mCurrentMsgNum == 1). Later
     * reloads find this row again in initDate's second loop, so the label stays on the same row.
     */
    private long mCurrentDetailId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notifymessage;
    }

    /**
     * Order matters: initView must run before initDate, because initDate uses loading,
     * refreshLayout, title and the attached adapter. addObserve runs last, once the list exists.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        mType = getIntent().getIntExtra("type", 0);
        isReadFlag = getIntent().getBooleanExtra("isReadFlag", false);
        detailId = getIntent().getLongExtra("detailId", 0);
        // The check avoids a second register call, which EventBus rejects for a subscriber that is
        // already registered.
        register();
        initView();
        initDate(false);
        addObserve();
    }

    private void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Only events for this activity's mType count. mCurrentMsgNum is incremented, so the first
     * arrival (count 1) picks the row to label. isCurrentMsgFlag is cleared so that the following
     * updateNotity is not skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsMessage(RxEvent.NewsDataChangedEvent updateEvent) {
        if (updateEvent == null) {
            return;
        }
        if (updateEvent.type == mType) {
            isCurrentMsgFlag = false;
            mCurrentMsgNum++;
            initDate(true);
            updateNotity();
        }
    }


    /**
     * Passes the rows to updateRemindNews with the same cursor and detailId, then queries again
     * and reverses the result. The caller therefore gets the rows as the database holds them after
     * the update, in the same reversed order as the first query.
     */
    private List<RemindNews> getResultListData(List<RemindNews> datas) {
        NewsDbManager.getInstance().updateRemindNews(datas, mCurrentMixId, mType, detailId);
        datas = NewsDbManager.getInstance().queryNewListByType(mType, RemindNews.class, mCurrentMixId, detailId);
        Collections.reverse(datas);
        return datas;
    }

    /**
     * Reloads the whole list from the database, chooses which unread row gets the new-message
     * label and counts the unread rows. Example with isNewMessage false: 5 rows whose rows 2, 3
     * and 4 have readStatus 0 and readType 0 and isOverFlag is false. Row 2 gets the label,
     * mUnReadCount becomes 3, and msgMaxId is row 4's detailId. With isNewMessage true and
     * mCurrentMsgNum 2, the first loop labels nothing, and only the second loop relabels the row
     * matching mCurrentDetailId.
     */
    private void initDate(boolean isNewMessage) {
        // Resetting the cursor first means every reload queries with the same cursor as the first
        // load, whatever older pages were pulled in before.
        mCurrentMixId = 0;
        // The content view is shown and any running refresh is stopped before the data is known.
        // showEmpty switches to the empty view afterwards when nothing is loaded.
        loading.showContent();
        refreshLayout.finishRefresh();
        System.out.println("message>>query>>before："+System.currentTimeMillis());
        //ดึงข้อมูลจากฐานข้อมูล
        List<RemindNews> list = NewsDbManager.getInstance().queryNewListByType(mType, RemindNews.class, mCurrentMixId, this.detailId);
        Collections.reverse(list);
        // When the database returns no rows, the current counts are still written through
        // updateMessageStatus, the empty view is shown and the cursor stays 0.
        if (ListUtils.isEmpty(list)) {
            updateMessageStatus();
            showEmpty();
            return;
        }
        list = getResultListData(list);
        System.out.println("message>>query>>after："+System.currentTimeMillis());
        int size = list.size();
        // After the reverse, the last element is the bottom row of the list, and its detailId is
        // what updateMessageStatus reports.
        msgMaxId = list.get(size - 1).detailId;//รายการล่าสุดในการดึง id ล่าสุด 

        // Both values are reset here so that at most one row gets the label in this pass and the
        // unread count starts from zero.
        isHasLabel = false;
        mUnReadCount = 0;
        for (int i = 0; i < size; i++) {
            RemindNews bean = list.get(i);

            if (bean.readStatus == 0) {
                // Only the first unread row with readType 0 can take the label. On a new-message
                // reload it is taken only on the first arrival.
                if (bean.readType == 0 && !isHasLabel && !isOverFlag) {
                    if (isNewMessage) {//ข้อความใหม่
                        if (mCurrentMsgNum == 1) {
                            mCurrentDetailId = bean.detailId;
                            bean.isNewLabel = true;
                            isHasLabel = true;
                        }
                    } else {
                        bean.isNewLabel = true;
                        isHasLabel = true;
                    }
                }
                // mUnReadCount is reset before this loop, so each reload counts the unread rows
                // afresh; updateNotity and the adapter read this value.
                mUnReadCount++;
            }
            LogUtils.i("isHasLabel is boolean>>" + isHasLabel);
        }

        // put the new label back on the remembered new message
        for (int i = 0; i < size; i++) {
            RemindNews bean = list.get(i);
            // Only the first row with the remembered detailId is relabelled. Nothing is relabelled
            // once a handle has succeeded.
            if (bean.detailId == mCurrentDetailId && !isOverFlag) {
                bean.isNewLabel = true;
                break;
            }
        }
        // The adapter's own list is refilled in place and then passed to setNewData, so the
        // activity and the adapter keep sharing one list.
        notifyMessageList.clear();
        notifyMessageList.addAll(list);
        messageRemindAgainAdapter.setNewData(notifyMessageList);
        showEmpty();
        // The list is known to be non-empty here, so get(0) is in range. Without an intent
        // detailId the cursor becomes the first row's detailId.
        if (detailId == 0) {
            mCurrentMixId = notifyMessageList.get(0).detailId;
        } else {
            mCurrentMixId = detailId;
        }
    }

    /**
     * Re-runs updateNotity whenever the lock state changes, so scrolling and read-marking happen
     * once isLock is false.
     */
    @Override
    public void isLocked(boolean isLocked) {
        super.isLocked(isLocked);
        updateNotity();
    }

    /**
     * Runs only when the page is unlocked and no detail screen was just opened. Example: 20 rows,
     * 3 unread and isReadFlag true scroll to position 17; with isReadFlag false, or with no unread
     * rows, it scrolls to 19. Rows are marked read only when unread rows exist.
     */
    private void updateNotity() {
        if (!isLock && !isCurrentMsgFlag) {
            if (messageRemindAgainAdapter != null && messageRemindAgainAdapter.getItemCount() > 0) {
                if (mUnReadCount > 0) {
                    if (isReadFlag) {
                        moveToPosition(messageRemindAgainAdapter.getItemCount() - mUnReadCount);
                    } else {
                        moveToPosition(messageRemindAgainAdapter.getItemCount() - 1);
                    }
                    //อ่านข้อความ
                    updateMessageStatus();
                } else {
                    moveToPosition(messageRemindAgainAdapter.getItemCount() - 1);
                }
            }
            isCurrentMsgFlag = false;
            detailId = 0;
        }
    }

    /**
     * The three detail observers open a detail screen with the id taken from the result. The
     * handle and minuteNoticeAdd observers also attach loadingDialogObserver to the request state
     * and read the row position stored by the adapter's handle and minuteNoticeAdd.
     */
    private void addObserve() {
        mViewmodel.birthdayAniversaryDetailRxLiveData.observeData(this, new Observer<BaseResultBean<BirthdayAniveryDetailResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<BirthdayAniveryDetailResult> result) {
                if (result != null) {
                    BirthdayAnniversaryDetailActivity.start(MessageListActivity.this, result.getData().getId() +"");
                }
            }
        });
        mViewmodel.medicineDetailBeanRxLiveData.observeData(this, new Observer<BaseResultBean<MedicineDetailBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<MedicineDetailBean> result) {
                if (result != null) {
                    MediacineAcitvity.start(MessageListActivity.this, result.getData().getId()+"");
                }
            }
        });
        mViewmodel.mEventDetailRxData.observeData(this, new Observer<EventDetailBean>() {
            @Override
            public void onChanged(@Nullable EventDetailBean eventDetailBean) {
                if (eventDetailBean != null) {
                    ImportantEventDetailActivity.startActivity(MessageListActivity.this, eventDetailBean.data.getId());
                }
            }
        });
        mViewmodel.handleRxLiveData.observeStateForever(loadingDialogObserver).observeData(this, new Observer<BaseResultBean<HandleResultBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<HandleResultBean> result) {
                if (result != null) {
                    // The row is looked up by the stored position when the response arrives, not
                    // when the request was sent, so later list changes move which row is read.
                    RemindNews bean = messageRemindAgainAdapter.getItem(handleLayoutPosition);
                    if (result.isSuccess()) {
                        if (bean != null) {
                            bean.text4 = result.getData().remindText;
                            // On success the handled row shows the new label only if no row
                            // currently holds it.
                            if (!isHasLabel) {
                                bean.isNewLabel = true;
                            }
                        }
                    } else {
                        ToastUtils.showShort(result.getMessage());
                    }
                    if (result.isSuccess() && bean != null) {
                        // The check flag is toggled and saved only when the request succeeds, and the
                        // outcome is broadcast as 0 for type 0 and 1 otherwise, with the event id.
                        bean.checkFlag = !bean.checkFlag;
                        messageRemindAgainAdapter.notifyItemChanged(handleLayoutPosition);
                        //อัปเดตฐานข้อมูล
                        NewsDbManager.getInstance().updateSingleNews(bean);
                        // Marks that a handle succeeded. Later initDate passes place no labels,
                        // and onDestroy clears this row's label.
                        isOverFlag = true;
                        if (bean.type == 0) {
                            EventBus.getDefault().post(new RxEvent.EventList(0, bean.eventId));
                        } else {
                            EventBus.getDefault().post(new RxEvent.EventList(1, bean.eventId));
                        }
                    }
                }
            }
        });
        // On success, text4 is replaced, text5 is emptied and the label is dropped. On failure a
        // toast shows the message. In both cases minuteNoticeFlag is cleared and the row is
        // redrawn and saved, so the option no longer shows.
        mViewmodel.minuteNoticeAddRxLiveData.observeStateForever(loadingDialogObserver).observeData(this, new Observer<BaseResultBean<MinuteNoticeAddResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<MinuteNoticeAddResult> result) {
                if (result != null) {
                    RemindNews bean = messageRemindAgainAdapter.getItem(minuteNoticeAddLayoutPosition);
                    if (result.isSuccess()) {
                        if (bean != null) {
                            bean.text4 = result.getData().remindText;
                            bean.text5 = "";
                            bean.isNewLabel = false;
                        }
                    } else {
                        ToastUtils.showShort(result.getMessage());
                    }
                    if (bean != null) {
                        bean.minuteNoticeFlag = false;
                        messageRemindAgainAdapter.notifyItemChanged(minuteNoticeAddLayoutPosition);
                        //อัปเดตฐานข้อมูล
                        NewsDbManager.getInstance().updateSingleNews(bean);
                    }
                }
            }
        });
    }


    /**
     * The title's right-hand action is greyed out when the list is empty and dark otherwise. The
     * empty view is shown only when empty; showing content again is left to initDate.
     */
    private void showEmpty() {
        if (messageRemindAgainAdapter.getItemCount() == 0) {
            title.setTvRightTextColor(ContextCompat.getColor(title.getContext(), R.color.color_a0a0a0));
            loading.showEmpty();
        } else {
            title.setTvRightTextColor(ContextCompat.getColor(title.getContext(), R.color.color_222222));
        }
    }


    /**
     * Builds the single delete popup reused by every row. Its width is 68dp and its height is -2,
     * the ViewGroup.LayoutParams.WRAP_CONTENT value.
     */
    private void initView() {
        LinearLayout root_view = this.findViewById(R.id.root_view);
        addStatusView(root_view);
        minuteNoticeFlagDialog = new MinuteNoticeFlagDialog(this);
        popupDelete = LayoutInflater.from(this).inflate(R.layout.popup_delete, null);
        messageDeleteedDialog = new MessageDeleteedDialog(this);
        tvDelete = (TextView) popupDelete.findViewById(R.id.tv_delete);
        upView = popupDelete.findViewById(R.id.up_view);
        downView = popupDelete.findViewById(R.id.down_view);
        popupWindow = new PopupWindow(popupDelete, SizeUtils.dp2px(68), -2);
        // measure the popup to get its size
        popupDelete.measure(0, 0);
        popupHeight = popupDelete.getMeasuredHeight();
        popupWidth = popupDelete.getMeasuredWidth();
        popupWindow.setOutsideTouchable(true);
        title = findViewById(R.id.title);
        // Type 1 gets the event-reminder title; every other type gets the birthday title.
        if (mType == 1) {
            title.setTilte("事件提醒");
        } else {
            title.setTilte("生日提醒");
        }
        // Unread badge comes from ChatDao for this type as a string. onNewsCountChanged refreshes
        // it.
        title.getTvMessageCount().setTextNum(ChatDao.getInstance().queryBackUnReadCount(String.valueOf(mType)));
        title.setTvRightTextSize(ScreenUtils.dp2px(this, 15));
        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                int viewId = view.getId();
                if (viewId == R.id.ll_left) {
                    finishActivity();
                } else if (viewId == R.id.ll_right && messageRemindAgainAdapter.getItemCount() > 0) {
                    DialogUtils.getInstance().showMemoListClearDialog(MessageListActivity.this, 5, mType == 1 ? "确认清空所有的提醒消息吗?" : "确认清空所有的生日提醒消息吗?", new DialogInterface.OnClickYesListener() {
                                @Override
                                public void onClickYes() {
                                    NewsDbManager.getInstance().deleteAllNews(mType);
                                    messageRemindAgainAdapter.getData().clear();
                                    messageRemindAgainAdapter.notifyDataSetChanged();
                                    showEmpty();
                                }
                            }, new DialogInterface.OnClickNoListener() {
                                @Override
                                public void onClickNo() {

                                }
                            }
                    );
                }
            }
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        loading = findViewById(R.id.loading);
        loading.setEmptyImage(0).setEmptyText("")
                .setErrorImage(R.drawable.icon_no_wifi)
                .setErrorText("无法连接网络，点击屏幕重试")
                .setRetryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry reloads only when the loading layout reports status 0.
                        if (loading.getStatus() == 0) {
                            initDate(false);
                        }
                    }
                });

        rvFragmentRemindEvent = findViewById(R.id.rv_fragment_remind_event);


        SmartRefreshViewHeader groceryDetailHeader = new SmartRefreshViewHeader(this);
        groceryDetailHeader.setSmartRefreshViewColor(com.elrolia.basic.R.color.color_ff8000);
        refreshLayout.setRefreshHeader(groceryDetailHeader);
        // Vertical, not reversed. moveToPosition later sets stackFromEnd on this same manager.
        manager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rvFragmentRemindEvent.setLayoutManager(manager);
        rvFragmentRemindEvent.setAdapter(messageRemindAgainAdapter);
        refreshLayout.finishRefresh(500);
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setDisableContentWhenRefresh(true);
        // Load-more is disabled. Older rows arrive through pull-to-refresh instead, which calls
        // getRefreshMsgData and prepends them.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is finished at once because the database read that follows is
                // synchronous.
                refreshlayout.finishRefresh();
                //เรียกข้อมูลอีกครั้ง
                getRefreshMsgData(false, 0);
            }
        });


        // dismiss the delete popup when the list scrolls
        rvFragmentRemindEvent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if ((popupWindow != null && popupWindow.isShowing())) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Runs on any count change, whatever the type, and recomputes the badge from ChatDao.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsCountChanged(RxEvent.NewsCountChangeEvent event) {
        if (event == null) {
            return;
        }
        title.getTvMessageCount().setTextNum(ChatDao.getInstance().queryBackUnReadCount(String.valueOf(mType)));
    }

    /**
     * Queries at the current cursor. If rows come back, it updates them, queries again, reverses
     * and inserts them at the top of the adapter's list. It then scrolls so the row that was on
     * top stays in place and moves the cursor to the new first row. Example: 10 rows prepended by
     * pull-to-refresh scroll to position 10. After a delete with position 4, it scrolls to 14. An
     * empty result changes nothing.
     */
    private void getRefreshMsgData(boolean isLoadMore, int position) {
        List<RemindNews> list = NewsDbManager.getInstance().queryNewListByType(mType, RemindNews.class, mCurrentMixId, this.detailId);
        Collections.reverse(list);
        if (!list.isEmpty() && list.size() > 0) {
            NewsDbManager.getInstance().updateRemindNews(list, mCurrentMixId, mType, this.detailId);
            List<RemindNews> data = NewsDbManager.getInstance().queryNewListByType(mType, RemindNews.class, mCurrentMixId, this.detailId);
            Collections.reverse(data);
            List<RemindNews> data1 = messageRemindAgainAdapter.getData();
            data1.addAll(0, data);
            messageRemindAgainAdapter.replaceData(data1);
            if (isLoadMore) {
                moveToPosition(data.size() + position);
            } else {
                moveToPosition(data.size());
            }
            mCurrentMixId = data1.get(0).detailId;
        }
    }


    /**
     * Returning false opts this screen out of the base class's immersion bar setup.
     */
    @Override
    protected boolean isInitImmersionBar() {
        return false;
    }

    /*RecyclerView Adapter*/
    public class MessageRemindAgainAdapter extends BaseQuickAdapter<RemindNews, BaseViewHolder> {
        /**
         * The list passed in is the activity's notifyMessageList, so both sides see the same rows.
         */
        public MessageRemindAgainAdapter(List<RemindNews> remindNewsList) {
            super(R.layout.item_message_remind_again, remindNewsList);
        }

        /**
         * Binds one row: type text, label area, texts, time, icon, footer and the handled and
         * remind-later areas. It also installs the click, long-press and remind-later listeners
         * for the row.
         */
        @Override
        protected void convert(final BaseViewHolder helper, final RemindNews item) {
            final LinearLayout ll_recent_message = helper.getView(R.id.ll_recent_message);
            LinearLayout rootView = helper.getView(R.id.rootView);
            final TextView tv_checkFlag_warnning_first = helper.getView(R.id.tv_checkFlag_warnning_first);
            final TextView tv_checkFlag_warnning_second = helper.getView(R.id.tv_checkFlag_warnning_second);
            final TextView tv_time = helper.getView(R.id.tv_time);
            View vFooter = helper.getView(R.id.v_footer);
            final TextView tvCheckFlag = helper.getView(R.id.tv_checkFlag);
            final TextView tvMinuteNoticeFlag = helper.getView(R.id.tv_MinuteNoticeFlag);
            TextView tv_type = helper.getView(R.id.tv_type);
            TextView tv_remark = helper.getView(R.id.tv_remark);
            TextView tv_divide = helper.getView(R.id.tv_divide);
            ImageView iv_birthday_icon = helper.getView(R.id.iv_birthday_icon);
            ImageView per_icon = helper.getView(R.id.iv_per_icon);
            setTvType(tv_type, item);
            // The label area and its top margin (16dp when shown, 11dp when hidden) are set only
            // while the list has unread rows.
            if (mUnReadCount > 0) {
                if (item.isNewLabel) {
                    ll_recent_message.setVisibility(View.VISIBLE);
                    setToMargin(16, ll_recent_message);
                } else {
                    ll_recent_message.setVisibility(View.GONE);
                    setToMargin(11, ll_recent_message);
                }
                Log.d("current>>message", mUnReadCount +">>" +item.isNewLabel+">>"+ helper.getLayoutPosition() + ">>" +item.text5);

            }

            if (item.checkFlag) {
                tvCheckFlag.setText("标记为已办理");
            } else if (item.minuteNoticeFlag) {
                tvMinuteNoticeFlag.setText("稍后再次提醒我");
            }

            if (TextUtils.isEmpty(item.remark)) {
                tv_remark.setVisibility(View.GONE);
            } else {
                tv_remark.setVisibility(View.VISIBLE);
                tv_remark.setText(item.remark);
            }

            final LinearLayout minuteNoticeLayout = helper.getView(R.id.ll_MinuteNoticeFlag);
            // Only the last row shows the footer view.
            if (helper.getLayoutPosition() == getItemCount() - 1) {
                vFooter.setVisibility(View.VISIBLE);
            } else {
                vFooter.setVisibility(View.GONE);
            }
            // The numeric time is passed to DateUtil.parseMemoDate as a string.
            tv_time.setText(DateUtil.parseMemoDate(String.valueOf(item.time), false, false, true));

            final TextView tv_text4_text5 = helper.getView(R.id.tv_text4_text5);
            TextView tv_text5 = helper.getView(R.id.tv_text5);
            final LinearLayout minuteNoticeFlag = helper.getView(R.id.ll_minuteNoticeFlag);
            final LinearLayout checkFlagView = helper.getView(R.id.ll_checkFlag);
            helper.setText(R.id.tv_text1, item.text1);//title
            final ImageView iv_icon = helper.getView(R.id.img_icon);
            // These values are captured at bind time and drive the layout helpers below. The click
            // handlers read item's fields when they run.
            final String icon = item.icon;
            final String iconBase64 = item.iconBase64;
            final boolean isMinuteNoticeFlag = item.minuteNoticeFlag;
            final boolean isCheckFlag = item.checkFlag;
            final String id = item.id + "";
            // One listener serves both the row and the check button, and dispatches on the clicked
            // view's id.
            final OnMultiClickListener onMultiClickListener = new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    int viewId = view.getId();
                    if (viewId == R.id.tv_checkFlag) {//จัดการ
                        handle(helper.getLayoutPosition(), item.id + "", "" + item.notificationId);
                    } else if (viewId == R.id.rootView) {
                        // Types 1 and 2 open BirthdayAnniversaryDetailActivity, 18 opens
                        // MediacineAcitvity and the rest open ImportantEventDetailActivity. When
                        // McConstants.isShowLockPage is set and the module check reports locked (7
                        // for types 1 and 2, 6 for the rest), PageLockActivity runs first. The
                        // detail opens only on result code 1. isCurrentMsgFlag is set before
                        // opening, so updateNotity does not scroll when the user comes back.
                        if (item.type == 1 || item.type == 2) {
                            if (McConstants.isShowLockPage && LockPageUtils.getInstance(MessageListActivity.this).isModuleLocked(7)) {
                                Intent intent = new Intent(MessageListActivity.this, PageLockActivity.class);
                                intent.putExtra("extra_unlock_type", 1);
                                ActivityLauncher.init(MessageListActivity.this).startActivityForResult(intent, new ActivityLauncher.Callback() {
                                    @Override
                                    public void onActivityResult(int resultCode, Intent data) {
                                        if (resultCode != Activity.RESULT_CANCELED) {
                                            if (resultCode == 1) {
                                                MessageListActivity.this.isCurrentMsgFlag = true;
                                                BirthdayAnniversaryDetailActivity.start(MessageListActivity.this, "" + item.eventId);
                                            }
                                        }
                                    }
                                });
                            } else {
                                MessageListActivity.this.isCurrentMsgFlag = true;
                                BirthdayAnniversaryDetailActivity.start(MessageListActivity.this, "" + item.eventId);
                            }
                        } else if (item.type == 18) {
                            MediacineAcitvity.start(MessageListActivity.this, item.eventId+"");
                        } else {
                            if (McConstants.isShowLockPage && LockPageUtils.getInstance(MessageListActivity.this).isModuleLocked(6)) {
                                Intent intent0 = new Intent(MessageListActivity.this, PageLockActivity.class);
                                intent0.putExtra("extra_unlock_type", 1);
                                ActivityLauncher.init(MessageListActivity.this).startActivityForResult(intent0, new ActivityLauncher.Callback() {
                                    @Override
                                    public void onActivityResult(int resultCode, Intent data) {
                                        if (resultCode != Activity.RESULT_CANCELED) {
                                            if (resultCode == 1) {
                                                MessageListActivity.this.isCurrentMsgFlag = true;
                                                ImportantEventDetailActivity.startActivity(MessageListActivity.this, item.eventId );
                                            }
                                        }
                                    }
                                });

                            } else {
                                MessageListActivity.this.isCurrentMsgFlag = true;
                                ImportantEventDetailActivity.startActivity(MessageListActivity.this, item.eventId );
                            }
                        }
                    }
                }
            };

            // Reads the row at its current layout position rather than the bind-time item.
            rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final RemindNews item = messageRemindAgainAdapter.getItem(helper.getLayoutPosition());
                    View pop_memo = view.findViewById(R.id.rootView);
                    int[] rootLocation = new int[2];
                    pop_memo.getLocationOnScreen(rootLocation);
                    // Rows whose top is above screen y 500 get the popup dropped below them with
                    // the up arrow shown. Other rows get it above: y is rowTop minus popupHeight
                    // plus 7dp, and x is centred on the row and moved 25dp left.
                    if (rootLocation[1] < 500) {
                        upView.setVisibility(View.VISIBLE);
                        downView.setVisibility(View.GONE);
                        popupWindow.showAsDropDown(pop_memo, pop_memo.getWidth() / 2 - SizeUtils.dp2px(25), -SizeUtils.dp2px(7));
                    }else {
                        upView.setVisibility(View.GONE);
                        downView.setVisibility(View.VISIBLE);
                        popupWindow.showAtLocation(pop_memo, Gravity.NO_GRAVITY, rootLocation[0] + pop_memo.getWidth() / 2 - popupWidth / 2 - SizeUtils.dp2px(25), rootLocation[1] - popupHeight + SizeUtils.dp2px(7));
                    }
                    // The delete listener is replaced on every long press, so it always acts on
                    // the row pressed last.
                    tvDelete.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view2) {
                            popupWindow.dismiss();
                            if (item != null) {
                                // Deletes the row by detailId and type, removes it from the
                                // adapter and broadcasts MessageDeleteEvent. The older-row pull
                                // uses the deleted row's position minus 1 as the scroll offset.
                                NewsDbManager.getInstance().deleteNewsById(String.valueOf(item.detailId),mType);
                                messageRemindAgainAdapter.getData().remove(item);
                                messageRemindAgainAdapter.notifyDataSetChanged();
                                // load more when fewer than 10 items remain
                                if (messageRemindAgainAdapter.getItemCount() < 10) {
                                    int position=  helper.getLayoutPosition() - 1;
                                    getRefreshMsgData(true, position);
                                    LogUtils.i("load more message data");
                                }
                                EventBus.getDefault().post(new RxEvent.MessageDeleteEvent());
                                showEmpty();
                            }
                        }
                    });
                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire.
                    return true;
                }
            });


            setTvCheckFlagWarnning(item, tv_checkFlag_warnning_first, tv_checkFlag_warnning_second, checkFlagView, isCheckFlag, onMultiClickListener);
            // ตั้งค่า icon
            setIcon(iv_icon, icon, iconBase64);

            setTvText4Text5(per_icon, iv_birthday_icon, item, tv_text4_text5, tv_text5, isCheckFlag, tv_divide);

            rootView.setOnClickListener(onMultiClickListener);
            tvCheckFlag.setOnClickListener(onMultiClickListener);

            // Uses the flag captured at bind time.
            if (isMinuteNoticeFlag) {
                minuteNoticeLayout.setVisibility(View.VISIBLE);
            } else {
                minuteNoticeLayout.setVisibility(View.GONE);
            }

            // The dialog's listener is replaced on each tap. The chosen amount is sent as a
            // string, together with the item id and the row's current position.
            minuteNoticeLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    minuteNoticeFlagDialog.setonSureClickListener(new MinuteNoticeFlagDialog.OnClickAmountListener() {
                        @Override
                        public void onClickAmountListener(int amount) {
                            minuteNoticeAdd(helper.getLayoutPosition(), String.valueOf(item.id), amount + "");
                        }
                    }).show();
                }
            });
        }

        /**
         * Changes the image only when exactly one of the icon name and the Base64 data is set.
         * Base64 loads a rounded image with festival_error as the fallback; a name is resolved to
         * a drawable id. With both empty or both set, the recycled image stays.
         */
        private void setIcon(ImageView iv_icon, String icon, String iconBase64) {
            if (TextUtils.isEmpty(icon) && !TextUtils.isEmpty(iconBase64)) {
                ImageGlideUtils.showRoundImage(mContext, iconBase64, iv_icon, R.drawable.festival_error);
            } else if (!TextUtils.isEmpty(icon) && TextUtils.isEmpty(iconBase64)) {
                iv_icon.setImageResource(ResourcesUtils.getDrableId(iv_icon.getContext(), icon));
            }
        }


        /**
         * A handled row shows its handled area and makes it clickable with the shared row
         * listener. Both warning lines end up GONE on every path. For types 1 and 2 their text is
         * still filled, with text5 formatted into the second line.
         */
        private void setTvCheckFlagWarnning(RemindNews item, TextView tv_checkFlag_warnning_first, TextView tv_checkFlag_warnning_second, LinearLayout checkFlagView, boolean isCheckFlag, View.OnClickListener onMultiClickListener) {
            if (isCheckFlag) {

                checkFlagView.setVisibility(View.VISIBLE);
                checkFlagView.setOnClickListener(onMultiClickListener);
                if (item.type == 18) {
                    tv_checkFlag_warnning_first.setVisibility(View.GONE);
                    tv_checkFlag_warnning_second.setVisibility(View.GONE);
                } else if (item.type == 1 || item.type == 2) {
                    tv_checkFlag_warnning_first.setVisibility(View.GONE);
                    tv_checkFlag_warnning_second.setVisibility(View.GONE);
                    tv_checkFlag_warnning_first.setText("如标记为已办理，事件已进入下个周期");
                    tv_checkFlag_warnning_second.setText(MessageFormat.format("下个周期：{0}",item.text5));
                } else {
                    tv_checkFlag_warnning_first.setVisibility(View.GONE);
                    tv_checkFlag_warnning_second.setVisibility(View.GONE);
                }
            } else {
                checkFlagView.setVisibility(View.GONE);
                tv_checkFlag_warnning_first.setVisibility(View.GONE);
                tv_checkFlag_warnning_second.setVisibility(View.GONE);
            }
        }

        /**
         * A handled row shows text4 alone in red with a 44px divider. Otherwise the text is grey.
         * Type 18 joins text4 and text5 (text4 "A" and text5 "B" give "AB"). An empty text5 shows
         * text4 alone. A set text5 gives a 30px divider and shows the first image argument
         * (per_icon from convert) only when isBeginning is 1.
         */
        private void setTvText4Text5(ImageView birthday_icon, ImageView iv_birthday_icon, final RemindNews item, TextView tv_text4_text5, TextView tv_text5, boolean isCheckFlag, TextView tv_divide) {
            if (isCheckFlag) {
                tv_text4_text5.setText(item.text4);
                tv_text5.setVisibility(View.GONE);
                tv_divide.setHeight(44);
                tv_text4_text5.setTextColor(getResources().getColor(R.color.color_ff5050));
            } else {
                tv_text4_text5.setTextColor(getResources().getColor(R.color.color_666666));
                if (item.type == 18) {
                    tv_text4_text5.setText(MessageFormat.format( "{0}{1}",item.text4, item.text5));
                    tv_text5.setVisibility(View.GONE);
                    tv_divide.setHeight(44);
                } else if (TextUtils.isEmpty(item.text5)) {
                    tv_text4_text5.setText(item.text4);
                    tv_text5.setVisibility(View.GONE);
                    tv_divide.setHeight(44);
                } else {
                    birthday_icon.setVisibility(item.isBeginning == 1 ? View.VISIBLE : View.GONE);
                    tv_text4_text5.setText(item.text4);
                    tv_text5.setVisibility(View.GONE);
                    tv_text5.setText(MessageFormat.format("下个周期事件开始时间：\n{0}",item.text5));
                    tv_divide.setHeight(30);
                }
            }
            // For any type except 1, the second image shows solar when lunar is 0 and lunar for
            // any other value.
            if (mType != 1) {
                iv_birthday_icon.setVisibility(View.VISIBLE);
                if (item.lunar == 0) {
                    iv_birthday_icon.setImageResource(R.drawable.icon_msg_solar);
                } else {
                    iv_birthday_icon.setImageResource(R.drawable.icon_msg_lunar);
                }
            } else {
                iv_birthday_icon.setVisibility(View.GONE);
            }
        }

        /**
         * Only one position is stored. If a second handle is sent before the first reply, the
         * observer reads the later position for both replies.
         */
        private void handle(int position, String logId, String notificationId) {
            handleLayoutPosition = position;
            HandleRequest handleRequest = new HandleRequest();
            handleRequest.logId = logId;
            handleRequest.notificationId = notificationId;
            mViewmodel.handle(handleRequest);
        }

        /**
         * Same single-slot rule as handle, using minuteNoticeAddLayoutPosition.
         */
        private void minuteNoticeAdd(int position, String logId, String amount) {
            minuteNoticeAddLayoutPosition = position;
            MinuteNoticeAddRequest minuteNoticeAddRequest = new MinuteNoticeAddRequest();
            minuteNoticeAddRequest.amount = amount;
            minuteNoticeAddRequest.logId = logId;
            mViewmodel.minuteNoticeAdd(minuteNoticeAddRequest);
        }


        /**
         * A non-empty topTitle always wins. Otherwise types 1, 2 and 18 get their own label and
         * every other type gets the generic event label.
         */
        public void setTvType(TextView tv_type, RemindNews item) {
            if (TextUtils.isEmpty(item.topTitle)) {
                if (item.type == 1) {
                    tv_type.setText("生日事件");
                } else if (item.type == 2) {
                    tv_type.setText("纪念日事件");
                }else if (item.type == 18) {
                    tv_type.setText("用药事件");
                } else{
                    tv_type.setText("事件提醒");
                }
            } else {
                tv_type.setText(item.topTitle);
            }
        }
    }

    /**
     * Converts top from dp to px and rewrites the existing params. The cast requires a
     * LinearLayout parent.
     */
    private void setToMargin(int top, LinearLayout ll) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll.getLayoutParams();
        linearParams.topMargin = Utils.dp2px(Utils.getContext(), top);
        ll.setLayoutParams(linearParams);
    }

    /**
     * While the delete popup is showing, every touch sent to the activity window is consumed
     * there. Otherwise the event goes to super and false is returned.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        }
        super.dispatchTouchEvent(event);
        return false;
    }

    /**
     * Puts row n at the top edge with no offset, then sets stackFromEnd on the manager.
     */
    public void moveToPosition(int n) {
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }


    /**
     * Builds the intent from isReadFlag and type. Only for a non-Activity context, ownerMoudel is
     * 6 for type 1 and 7 for type 9. fragment_important_type is 0 for type 1 and 1 otherwise.
     * JumpUtils starts the intent.
     */
    public static void startAt(Context context, boolean isReadFlag, int type) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("isReadFlag", isReadFlag);
        intent.putExtra("type", type);
        if (!(context instanceof Activity)) {
            if (type == 1) {
                intent.putExtra("ownerMoudel", 6);
            } else if (type == 9) {
                intent.putExtra("ownerMoudel", 7);
            }
        }
        intent.putExtra("fragment_important_type", type == 1 ? 0 : 1);
        JumpUtils.startAt(context, intent);
    }

    /**
     * Writes the unread count, the bottom row's detailId and the type as they stand at call time,
     * so callers must run initDate first to get fresh values.
     */
    private void updateMessageStatus() {
        NewsDbManager.getInstance().updateMessageStatus(mUnReadCount,msgMaxId,mType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCurrentMsg(RxEvent.CurrentMsg event) {
        if (event == null) {
            return;
        }
        // The next updateNotity is skipped until a NewsDataChangedEvent of this type clears the
        // flag.
        isCurrentMsgFlag = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNetStatus(RxEvent.NetChange event) {
        // A non-zero netStatus while the page is unlocked writes the current read state again.
        if (event.netStatus != 0){
            if (!isLock){
                updateMessageStatus();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs only while rows remain.
        if (messageRemindAgainAdapter.getItemCount() > 0) {
            if (isOverFlag) {
                // Clears the label on the row at the last handled position, read after
                // super.onDestroy; it is skipped when that position is no longer inside the list.
                RemindNews bean = messageRemindAgainAdapter.getItem(handleLayoutPosition);
                if (bean != null) {
                    bean.isNewLabel = false;
                    NewsDbManager.getInstance().updateSingleNews(bean);
                }
            }
        }
        // Reset after the check, so a later instance of this activity starts with labels enabled.
        isOverFlag = false;
    }
}
