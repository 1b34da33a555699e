/*
 * Runs the accounting home screen, which holds a two-page pager (bill list at position 0,
 * statistics at position 1) under a bottom tab bar, a book-picker popup and a voice-input mask.
 * create registers the screen on EventBus, builds the views, wires the listeners, starts the data
 * download and selects the month segment. It then observes the view model's book-list and delete
 * results. Each book-list result is split into system and custom books, shown in the popup, and
 * the chosen book is passed to both fragments and the title. Spoken text is published over MQTT
 * tagged with a timestamp, and a reply arriving as an EventBus event opens the bill editor only
 * when its identify matches that timestamp.
 */
package cn.mc.mcxt.account.ui;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JzvdStd;
import cn.mc.mcxt.account.R;
import com.elrolia.basic.adapter.BaseSimplePagerAdapter;
import cn.mc.mcxt.account.bean.BookBean;
import cn.mc.mcxt.account.bean.NewAccountMqttBean;
import cn.mc.mcxt.account.ui.fragment.AccountBillFragment;
import cn.mc.mcxt.account.ui.fragment.AccountStatisticsFragment;
import cn.mc.mcxt.account.view.AccountBookPopupWin;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.elrolia.basic.account.AcountNormalUtils;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.base.SmartNavigationActivity;
import com.elrolia.basic.bean.SmartNavigationBean;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.request.MqttRequest;
import com.elrolia.basic.data.DownLoadAccountData;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.mqtt.paho.MQTTPahoManager;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.json.GsonType;
import com.elrolia.basic.views.LoadingDialog;
import com.elrolia.basic.views.NoScrollViewPager;
import com.elrolia.basic.views.voice.CustomVoiceMask;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountMainActivity extends SmartNavigationActivity<AcountApiViewModule> implements View.OnClickListener {
    /**
     * Request code passed to isPermissionsAllGranted for the recording and storage permissions;
     * onRequestPermissionsResult compares against it to decide whether to show the
     * recording-permission tip.
     */
    public static final int RECORDAUDIO_EXTERNAL_STORAGE = 200;
    //主體Adapter
    private BaseSimplePagerAdapter acotPagerAdapter;
    //账目fragment
    private AccountBillFragment acotBillFragment;
    //时间统计fragment
    private AccountStatisticsFragment accountStatisticsFragment;
    //切換
    private NoScrollViewPager viewPager;
    //下面切換
    private ConstraintLayout clBottom;
    //账目
    private TextView tvBill;
    private TextView tvMy;
    private LinearLayout llTabLeft;
    private ImageView ivTabLeft;
    private ImageView ivTabRight;
    private LinearLayout llTabRight;
    private LinearLayout llBottomAnim;
    private ImageView ivTabMiddle;
    private SegmentTabLayout mSegmentTabLayout;
    private View vBottomMargin;
    private TextView tvAccountBook;
    private TextView tvTitle;
    private LinearLayout llToday;
    private TextView tvToday;
    /**
     * Navigation menu items; getMenuList creates the list on its first call and reuses it
     * afterwards.
     */
    private List<SmartNavigationBean> objects;
    private AccountBookPopupWin accountBookPopupWin;
    private CustomVoiceMask customVoiceMask;
    /**
     * Identify of the latest voice request, stored just before publishing; MQTT replies are
     * matched against it. It stays null until the first voice result arrives.
     */
    private String timeStamp;
    /**
     * Holds only the most recently shown dialog, because loadingParse and loadingFaild both
     * replace it; closeLoadingDialog dismisses whatever this currently points to.
     */
    private LoadingDialog loadingDialog;

    /**
     * Insertion order fixes the pager positions: 0 is the bill fragment and 1 is statistics.
     * onNoDoubleClick, isToday and refreshAccountPosition rely on this.
     */
    private List<BaseAacFragment> acotFragmentList = new ArrayList<>();
    private String[] mTitles = {"日", "周", "月"};
    /**
     * Indexed the same way as mTitles: 0 is day, 1 is week, 2 is month. initUI shows index 2
     * because initData selects the month tab.
     */
    private String[] mToday = {"回今日", "回本周", "回本月"};
    private List<BookBean> sysBookList = new ArrayList<>();
    private List<BookBean> customBookList = new ArrayList<>();
    /**
     * The flat list the popup displays, made of system books, then an optional group header, then
     * custom books. Popup positions index into it, so it must keep the order passed to
     * setAccountBookData.
     */
    private List<BookBean> allBookList = new ArrayList<>();
    /**
     * Kept across refreshes; the book-list observer replaces it only with a book flagged selected,
     * or with the first entry when it is still null.
     */
    private BookBean currentBooks;
    /**
     * Passed as true to the bill fragment only on the first non-empty book result, then cleared.
     */
    boolean isFirstIn = true;
    /**
     * Handles popup callbacks by position in allBookList. An item click makes that book current,
     * reports it to the view model and redraws the title. For a menu click, id 1 asks for delete
     * confirmation and any other id opens the edit screen with the book's id, name and image.
     */
    AccountBookPopupWin.AccountBookClickListener accountBookClick = new AccountBookPopupWin.AccountBookClickListener() {

        @Override
        public void onItemClickListener(int pos) {
            currentBooks = allBookList.get(pos);
            setSelectedAccountBook(currentBooks.getBookId());
            setAccountTitle(currentBooks.getBookName(), R.drawable.account3_drop);
        }

        @Override
        public void onMenuClickListener(int menuId, int pos) {
            BookBean bookBean = allBookList.get(pos);
            // 1: 删除账本，其余：编辑账本
            if (menuId == 1) {
                // Only the yes button deletes; no does nothing. The outcome arrives through the
                // delAccountResult observer, which toasts and refetches.
                DialogUtils.getInstance().showClearCacheDialog(AccountMainActivity.this, "",
                        getString(R.string.account_delete_tips, bookBean.getBookName()), new DialogInterface.OnClickYesListener() {
                            @Override
                            public void onClickYes() {
                                deleteAccountBook(bookBean.getBookId());
                            }
                        }, new DialogInterface.OnClickNoListener() {
                            @Override
                            public void onClickNo() {
                            }
                        }, false, getResources().getString(R.string.sure));
            } else {
                JumpUtils.toAddAccountBookActivity(AccountMainActivity.this, bookBean.getBookId(), bookBean.getBookName(), bookBean.getBookImg());
            }
        }
    };

    /**
     * Whether the bill fragment shows the current period. It drives the visibility of the
     * back-to-today bar. It starts true so the bar is hidden at first.
     */
    boolean isToday = true;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long exitTime = 0;

    @Override
    protected void create(Bundle savedInstanceState) {
        // greenrobot EventBus throws if the same subscriber registers twice, so registration
        // happens only when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initUI must come first because the following steps use its views. The segment listener
        // is attached in initData before the month tab is selected, and the observers start last.
        initUI();
        changeAccountUi();
        initListener();
        initData();
        addObserver();
    }

    private void changeAccountUi() {
        ((RelativeLayout) findViewById(R.id.ll_right_menu)).setVisibility(View.GONE);
        tvBill.setText("主页");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts the account data download on every resume, in addition to the connected-network
        // check in initData.
        DownLoadAccountData.getInstance().startDownLoad();
    }

    private void initUI() {

        vBottomMargin = findViewById(R.id.v_bottom_margin);
        mSegmentTabLayout = findViewById(com.elrolia.basic.R.id.title_selected);
        viewPager = findViewById(R.id.view_pager);
        clBottom = findViewById(R.id.cl_bottom);
        tvBill = findViewById(R.id.tv_bill);
        tvMy = findViewById(R.id.tv_my);
        llTabLeft = findViewById(R.id.ll_tab_left);
        llTabRight = findViewById(R.id.ll_tab_right);
        tvAccountBook = findViewById(R.id.tv_account_book);
        tvTitle = findViewById(R.id.tv_title);

        ivTabLeft = findViewById(R.id.iv_tab_left);
        ivTabMiddle = findViewById(R.id.iv_tab_middle);
        ivTabRight = findViewById(R.id.iv_tab_right);
        llBottomAnim = findViewById(R.id.ll_bottom_anim);
        llToday = findViewById(R.id.ll_today);
        tvToday = findViewById(R.id.tv_today);
        // toolBar is a field this class does not declare; it is given a top margin of the
        // status-bar height below so it sits beneath the status bar.
        toolBar = findViewById(R.id.tool_bar);
        customVoiceMask = findViewById(R.id.voice_mask);
        customVoiceMask.setVoiceContentStyle(4);
        setBottomToolsMargin();
        acotBillFragment = new AccountBillFragment();
        accountStatisticsFragment = new AccountStatisticsFragment();
        acotFragmentList.add(acotBillFragment);
        acotFragmentList.add(accountStatisticsFragment);
        acotPagerAdapter = new BaseSimplePagerAdapter(getSupportFragmentManager(), acotFragmentList);
        viewPager.setAdapter(acotPagerAdapter);
        viewPager.setNoScroll(true);
        viewPager.setOffscreenPageLimit(0);
        mSegmentTabLayout.setTabData(mTitles);
        mSegmentTabLayout.setCurrentTab(0);
        SizeUtils.setViewMargin2(toolBar, false, 0, 0, SizeUtils.getStatusBarHeight(this), 0);
        // Matches the month segment that initData selects as the initial tab.
        tvToday.setText(mToday[2]);
        accountBookPopupWin = new AccountBookPopupWin(this);
        // A focusable popup receives key events such as back while it is shown.
        accountBookPopupWin.setFocusable(true);
    }

    private void initListener() {
        llTabLeft.setOnClickListener(this);
        llTabRight.setOnClickListener(this);
        llBottomAnim.setOnClickListener(this);
        tvAccountBook.setOnClickListener(this);
        tvToday.setOnClickListener(this);
        // Long press starts voice recording. Returning false leaves the long press unconsumed;
        // once the touch listener is installed, events go to the mask while it is visible.
        llBottomAnim.setOnLongClickListener(view -> {
            roundZoomViewLongClickDown();
            return false;
        });
        customVoiceMask.setOnVoiceListener(new CustomVoiceMask.OnVoiceListener() {
            @Override
            public void onVoiceResult(String content, String extra) {
                // The current millisecond time becomes the request identify and is stored before
                // publishing, so the reply can be matched in revicerMesage.
                timeStamp = System.currentTimeMillis() + "";
                startSendMessage(content, timeStamp);
            }
        });
        accountBookPopupWin.setAccountBookClickListener(accountBookClick);
        // On dismissal the window alpha is restored to fully opaque and the title is redrawn with
        // the drop arrow.
        accountBookPopupWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.setBackgroundAlpha(AccountMainActivity.this, 1.0f);
                setAccountTitle(tvAccountBook.getText().toString(), R.drawable.account3_drop);
            }
        });
    }

    public void roundZoomViewLongClickDown() {
        //去开麦克风权限
        if (isPermissionsAllGranted(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, RECORDAUDIO_EXTERNAL_STORAGE)) {
            customVoiceMask.setVisibility(View.VISIBLE);
            // The mask is shown right away; video release and the start of recording run 100 ms
            // later on the view's message queue.
            getWindow().getDecorView().getRootView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Errors from releasing video playback are ignored so recording still
                        // starts.
                        JzvdStd.releaseAllVideos();
                    } catch (Exception e) {
                    }
                    customVoiceMask.setVoiceContentStyle(4);
                    customVoiceMask.voiceLongClick();

                }
            }, 100);

            // Installed on each granted long press. While the mask is visible, the held finger's
            // move and up events are forwarded to the mask's voice icon so it keeps driving the
            // recording; otherwise false lets normal handling run.
            llBottomAnim.setOnTouchListener(new View.OnTouchListener() {

                //空出events给录音界面处理
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (customVoiceMask.getVisibility() == View.VISIBLE) {
                        return customVoiceMask.ivVoice.dispatchTouchEvent(event);//在长按的时候给录音界面
                    }
                    return false;
                }
            });
        }

    }


    private void initData() {
        // Per the inline note, status 1 means connected; any other status skips the download.
        NetworkUtils.checkConnectNetWork(status -> {
            if (status == 1) {//联网
                DownLoadAccountData.getInstance().startDownLoad();
            }
        });

        setCurrentBottomTab(true, false);
        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (acotBillFragment != null) {
                    // The fragment receives the new period type 300 ms after the selection, while
                    // the back-to-today label changes immediately. Position 0 is day, 1 is week
                    // and 2 is month.
                    mSegmentTabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            acotBillFragment.setAccoutType(position);
                        }
                    }, 300);
                    if (position == 0) {
                        tvToday.setText("回今日");
                    } else if (position == 1) {

                        tvToday.setText("回本周");
                    } else if (position == 2) {

                        tvToday.setText("回本月");
                    }
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Month is the starting period, matching the label set in initUI.
        mSegmentTabLayout.setCurrentTab(2);

    }

    private void addObserver() {

        // Rebuilds the book lists from each non-empty result. A null result, null data or empty
        // data leaves the lists, the popup and currentBooks unchanged.
        mViewmodel.accountBookResult.observeData(this, new Observer<BaseResultBean<List<BookBean>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<BookBean>> bookBeanBaseResultBean) {
                if (bookBeanBaseResultBean == null) {
                    return;
                }

                if (bookBeanBaseResultBean.getData() != null && bookBeanBaseResultBean.getData().size() > 0) {
                    allBookList.clear();
                    customBookList.clear();
                    sysBookList.clear();
                    // Server order is kept inside each group. For example, data [A system, B
                    // custom, C system] gives allBookList [A, C, header, B].
                    for (int i = 0; i < bookBeanBaseResultBean.getData().size(); i++) {
                        if (bookBeanBaseResultBean.getData().get(i).isCustom()) {
                            customBookList.add(bookBeanBaseResultBean.getData().get(i));
                        } else {
                            sysBookList.add(bookBeanBaseResultBean.getData().get(i));
                        }
                    }
                    allBookList.addAll(sysBookList);
                    if (customBookList != null && customBookList.size() > 0) {
                        // The synthetic header is an entry marked as a group, inserted only when
                        // at least one custom book exists, so positions after it are shifted by
                        // one.
                        BookBean groupBook = new BookBean();
                        groupBook.setGroup(true);
                        groupBook.setGroupName("自定义");
                        customBookList.add(0, groupBook);
                        allBookList.addAll(customBookList);
                    }
                    accountBookPopupWin.setAccountBookData(allBookList);
                    // The first entry flagged selected wins. If none is flagged, the previous
                    // currentBooks stays, or index 0 is used when there is none yet. With only
                    // custom books, index 0 is the group header.
                    for (int i = 0; i < allBookList.size(); i++) {
                        if (allBookList.get(i).isBookSelected()) {
                            currentBooks = allBookList.get(i);
                            break;
                        }
                    }
                    if (currentBooks == null) {
                        currentBooks = allBookList.get(0);
                    }
                    accountBookPopupWin.scrollToPosition(allBookList.indexOf(currentBooks));
                    if (acotBillFragment != null) {
                        // Both fragments get the chosen book's id and budget day; only the bill
                        // fragment receives the first-load flag.
                        acotBillFragment.updateBookIdAndBudgetDay(currentBooks.getBookId(), currentBooks.getBudgetDay(), isFirstIn);
                        isFirstIn = false;
                    }

                    if (accountStatisticsFragment != null) {
                        accountStatisticsFragment.updateBookIdAndBudgetDay(currentBooks.getBookId(), currentBooks.getBudgetDay());
                    }
                    setAccountTitle(currentBooks.getBookName(), R.drawable.account3_drop);
                }

            }


        });


        // Start and complete states are ignored; an error only logs its message.
        mViewmodel.delAccountResult.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@android.support.annotation.Nullable RxLiveData.State state) {
                if (state.isStart()) {

                } else if (state.isComplete()) {

                } else if (state.isError()) {
                    LogUtils.i(state.throwable.getMessage());
                }
            }
        });


        // On success, shows a toast and reloads both books and categories through fetchData; on
        // failure, shows a failure toast only.
        mViewmodel.delAccountResult.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@android.support.annotation.Nullable BaseResultBean baseResultBean) {
                if (baseResultBean == null) {
                    return;
                }
                if (baseResultBean.isSuccess()) {
                    ToastUtils.showShort("删除成功");
                    fetchData();
                } else {
                    ToastUtils.showShort("删除失败");
                }
            }
        });


    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        int id = v.getId();
        if (id == R.id.ll_tab_left) {
            toolBar.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(0);
            setCurrentBottomTab(true, false);

        } else if (id == R.id.ll_tab_right) {
            toolBar.setVisibility(View.GONE);
            viewPager.setCurrentItem(1);
            setCurrentBottomTab(false, true);
        } else if (id == R.id.ll_bottom_anim) {
            AccountBillActivity.start(this, "0");
        } else if (id == R.id.tv_account_book) {
            showBookPopup();
        } else if (id == R.id.tv_today) {
            showCurrentToday();
        }
    }

    private void showCurrentToday() {
        // Relies on the bill fragment created in initUI.
        acotBillFragment.toCurrent();
    }

    private void showBookPopup() {
        if (accountBookPopupWin != null) {
            accountBookPopupWin.setShowLeftUpView();
            // Toggles the popup. Showing registers it with the shared popup manager, and hiding
            // here clears the manager's whole list, not just this entry.
            if (accountBookPopupWin.isShowing()) {
                accountBookPopupWin.dismiss();
                setAccountTitle(tvAccountBook.getText().toString(), R.drawable.account3_drop);
                PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
            } else {
                setAccountTitle(tvAccountBook.getText().toString(), R.drawable.account3_drop);
                // Anchored below the book title and shifted 24 dp to the right.
                accountBookPopupWin.showAsDropDown(tvAccountBook, SizeUtils.dp2px(24), 0);
                PopupWindowManagerUtils.getInstance().addPopupWindow(accountBookPopupWin);
            }
        }
    }

    @Override
    public List<SmartNavigationBean> getMenuList() {
        if (objects == null) {
            objects = new ArrayList<>();
        }
        objects.add(new SmartNavigationBean("日历设置", R.drawable.tool_smart_setting, SETTING));
        objects.add(new SmartNavigationBean("搜索", R.drawable.tool_smart_search, SEARCH));
        return objects;
    }

    @Override
    public void menuClick(int itemId) {
        if (SEARCH == itemId) {
            AccountSearchActivity.startAt(this);
        } else if (SETTING == itemId) {
            JumpUtils.toCalendarSettingActivity(mActivity, SmartNavigationActivity.SETTING, "日历设置");
        }
    }

    @Override
    protected View getUI() {
        return LayoutInflater.from(this).inflate(R.layout.activity_account_main, null);
    }

    /**
     * Exactly one of the two flags is passed as true. The book selector, segment and today bar
     * belong to the bill page; the plain title belongs to the other page. The today bar also needs
     * isToday to be false.
     */
    private void setCurrentBottomTab(boolean bill, boolean my) {
        ivTabLeft.setSelected(bill);
        ivTabRight.setSelected(my);
        tvBill.setSelected(bill);
        tvMy.setSelected(my);
        tvAccountBook.setVisibility(bill ? View.VISIBLE : View.GONE);
        tvTitle.setVisibility(bill ? View.GONE : View.VISIBLE);
        mSegmentTabLayout.setVisibility(bill ? View.VISIBLE : View.GONE);
        llToday.setVisibility(bill && !isToday ? View.VISIBLE : View.GONE);
    }

    private void setBottomToolsMargin() {
        // Full-screen displays get the extra spacer, a bottom margin of 10 and a middle-icon
        // padding of 16; other displays get 0 and 6.
        if (ScreenUtils.isFullScreen()) {
            vBottomMargin.setVisibility(View.VISIBLE);
            SizeUtils.setViewMargin2(clBottom, true, 0, 0, 0, 10);
            SizeUtils.setViewPadding(ivTabMiddle, true, 0, 0, 0, 16);

        } else {

            vBottomMargin.setVisibility(View.GONE);
            SizeUtils.setViewMargin2(clBottom, true, 0, 0, 0, 0);
            SizeUtils.setViewPadding(ivTabMiddle, true, 0, 0, 0, 6);

        }
    }

    /**
     * The drawable is drawn at its minimum size on the right. setCompoundDrawables needs bounds
     * set beforehand, which is why setBounds comes first. The title is kept to one line of at most
     * 7 ems.
     */
    private void setAccountTitle(String title, @DrawableRes int rightId) {
        tvAccountBook.setText(title);
        Drawable rightDrawable = getResources().getDrawable(rightId);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tvAccountBook.setCompoundDrawables(null, null, rightDrawable, null);
        this.tvAccountBook.setCompoundDrawablePadding(6);
        this.tvAccountBook.setSingleLine(true);
        this.tvAccountBook.setMaxEms(7);
    }

    /**
     * 删除账本
     */
    private void deleteAccountBook(String bookId) {
        // The result is delivered to the delAccountResult observers registered in addObserver.
        mViewmodel.deleteAccountBook(bookId);
    }

    /**
     * 设置被选中的账本
     */
    private void setSelectedAccountBook(String bookId) {
        mViewmodel.setChooseAccountBook(bookId);
    }

    private void fetchData() {
        /**
         * 获取账本 ，获取分类列表
         */
        mViewmodel.getAccountAllBook();
        mViewmodel.getAllCategorys(0, 0);//全局
    }

    private void startSendMessage(String result, String identify) {
        Log.e("voiceContent", result);
        // Without a network only a toast is shown: no loading dialog and no publish.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("无法连接网络,请稍后再试");
        } else {
            // The loading dialog shown here is closed when revicerMesage receives any of the three
            // connection statuses.
            loadingParse(getResources().getString(R.string.msg_load_ing));
            sendMqttMessage(result, identify, "tally_text_analysis");
        }
    }

    public void loadingParse(String msg) {
        loadingDialog = new LoadingDialog(this, msg, 1);
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void loadingFaild(String msg) {
        // The failure dialog closes itself after 1000 ms through closeLoadingDialog.
        loadingDialog = new LoadingDialog(this, msg, R.drawable.icon_parse_faild, 0);
        loadingDialog.show();
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeLoadingDialog();
            }
        }, 1000);
    }

    private void sendMqttMessage(String result, String identify, String topic) {
        // The request carries the spoken text, the topic and the identify, and is serialised with
        // toJson2 before publishing.
        MQTTPahoManager.getInstance().publishMessage(new MqttRequest(result, topic, identify).toJson2());
    }


    @Subscribe
    public void revicerMesage(RxEvent.ReciverMessage reciverMessage) {
//        connectStatus	int	0==>：msg error,1：连接成功， 2:收到消息
        LogUtils.d("connectStatus", reciverMessage.connectStatus);
        LogUtils.d("revicerContent==", reciverMessage.content);
        Flowable.just(reciverMessage).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new McSubscriber<RxEvent.ReciverMessage>() {
                    @Override
                    public void onNext(RxEvent.ReciverMessage reciverMessage) {
                        // Statuses 0 and 1 only close the dialog. Status 2 closes it and parses
                        // non-empty content as a result wrapper around the voice-parse bean.
                        if (reciverMessage.connectStatus == 0) {
                            closeLoadingDialog();
                        } else if (reciverMessage.connectStatus == 2) {
                            closeLoadingDialog();
                            if (!TextUtils.isEmpty(reciverMessage.content)) {
                                try {
                                    BaseResultBean<NewAccountMqttBean> resultBean = new Gson().fromJson(reciverMessage.content, new GsonType<BaseResultBean<NewAccountMqttBean>>() {
                                    }.type);
                                    // Code 0 is treated as success; a null result or any other
                                    // code shows the unrecognised-input dialog.
                                    if (resultBean != null && resultBean.getCode() == 0) {
                                        // Replies whose identify is empty or differs from the
                                        // latest timeStamp are dropped, so replies to earlier
                                        // requests do not open the editor.
                                        if (!TextUtils.isEmpty(resultBean.getData().getIdentify()) && timeStamp.equals(resultBean.getData().getIdentify())) {
                                            setPushAccountData(resultBean.getData());
                                        }
                                    } else {
                                        loadingFaild(getResources().getString(R.string.unrecognized));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("AccountMainActivity", "msg--error");
                                }
                            }
                        } else if (reciverMessage.connectStatus == 1) {
                            //连接成功

                            closeLoadingDialog();
                        }
                    }
                });
    }

    /**
     * Uses INVISIBLE, which keeps the bar's layout space, whereas setCurrentBottomTab uses GONE.
     * The bar appears only when not on the current period and the pager is on page 0.
     */
    public void isToday(boolean isToday) {
        this.isToday = isToday;
        if (isToday) {
            llToday.setVisibility(View.INVISIBLE);
        } else {
            if (viewPager.getCurrentItem() == 0) {
                llToday.setVisibility(View.VISIBLE);
            } else {
                llToday.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Copies the parsed reply into a bill entry and opens the bill editor with it.
     */
    private void setPushAccountData(NewAccountMqttBean newAccountMqttBean) {
        NewAccountIndexBean newAccountIndexBean = new NewAccountIndexBean();
        newAccountIndexBean.setAmount(newAccountMqttBean.getAmount());
        // A blank event date falls back to the current time; otherwise the text is parsed with the
        // pattern yyyy-MM-dd HH:mm and stored as epoch milliseconds.
        if (TextUtils.isEmpty(newAccountMqttBean.getEventDate())) {
            newAccountIndexBean.setEventDate(System.currentTimeMillis());
        } else {
            newAccountIndexBean.setEventDate(DateUtil.stringToDate(newAccountMqttBean.getEventDate(), "yyyy-MM-dd HH:mm").getTime());
        }
        newAccountIndexBean.setIntroduce(newAccountMqttBean.getIntroduce());
        newAccountIndexBean.setPlace(newAccountMqttBean.getPlace());
        // The numeric category from the reply is stored as its decimal string.
        newAccountIndexBean.setCategoryId(String.valueOf(newAccountMqttBean.getCategory()));
        newAccountIndexBean.setCategoryName(newAccountMqttBean.getCategoryName());
        newAccountIndexBean.setCategoryImg(newAccountMqttBean.getCategoryImg());
        newAccountIndexBean.setTradeType(newAccountMqttBean.getTradeType());
        newAccountIndexBean.setSource(3);
        AccountBillActivity.startActivity(this, newAccountIndexBean);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAccountPosition(RxEvent.RefreshAccountPosition refreshAccountPosition) {
        // Returns to the bill page with its header controls.
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
            setCurrentBottomTab(true, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAccountBook(RxEvent.RefreshAccountBook refreshAccountBook) {
        // Posts a home event carrying the id "15", then reloads the book list.
        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("15"));
        mViewmodel.getAccountAllBook();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAccountInfo(RxEvent.InitAccountInfo initAccountInfo) {
        // Re-initialises the local account data before reloading the books.
        AcountNormalUtils.getInstance().initLocalData();
        mViewmodel.getAccountAllBook();
    }

    /**
     * 一键记账 内容改变
     *
     * @param accountOnleChangeRefresh
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountOnleChangeRefresh(RxEvent.AccountOnleChangeRefresh accountOnleChangeRefresh) {
        mViewmodel.getAccountAllBook();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array is ignored.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case AccountMainActivity.RECORDAUDIO_EXTERNAL_STORAGE:
                // Only the first entry of grantResults is checked; a denial there shows the
                // recording-permission tip.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showPermissionNoTitleDialog("", getString(R.string.record_permission_tip));
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A second back press within 2000 ms sends the user to the system home screen instead of
        // finishing. For example, presses at t and t+1500 go home, while a press at t+2500 shows
        // the toast again and resets exitTime. Both cases consume the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                JumpUtils.toSystemHome(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getCurrentActivityId() {
        return 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_main;
    }

    @Override
    protected boolean isInitImmersionBar() {
        // The immersion bar is not initialised here; the status bar uses a white colour with dark
        // font.
        return false;
    }

    @Override
    public int setStatusColor() {
        return R.color.white;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

}
