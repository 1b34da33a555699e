/*
 * Loads a horoscope web page in an AgentWeb container and lets the user turn the whole rendered
 * page into a shareable image. The share icon appears once loading reaches 100, and it only acts
 * when the page title is not the error title. share() then captures the page as one bitmap, turns
 * on share mode and passes the bitmap to showShareView, which fills a small preview and a zoomable
 * long-image view. Bitmaps taller than maxHeight are loaded from a file in the picture directory
 * instead of directly. Back and the cancel button return from the share panel to the page, and
 * while share mode is on, finish() leaves that mode instead of closing.
 */
package cn.mc.module.calendar.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.mc.module.calendar.R;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebIndicator;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.ImageCompressUtils;
import com.elrolia.basic.utils.ImageUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.views.LoadingLayout;
import com.elrolia.basic.views.UmengShareAnniverView;
import com.elrolia.basic.views.UmengShareWhiteIconView;

import java.io.File;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HoroscopeDetailsActivity extends BaseAacActivity<AppViewModel> implements View.OnClickListener {
    /**
     * Intent key read in create(); if it is missing, a default horoscope URL built with the
     * arguments 1, 1, 1 is used.
     */
    private static final String EXTRA_URL = "EXTRA_URL";
    /**
     * File name used for captures taller than maxHeight, which are loaded back by URI rather than
     * from the in-memory bitmap.
     */
    public static final String WEBVIEW_LONG_FILE_NAME = "webview_long_file_name.jpg";
    private LoadingLayout loading;
    private String url;
    private AgentWeb mAgentWeb;
    private WebView webView;
    private ImageView llShareTool;
    private View shareTv;
    private View slShareContent;
    private View shareContentBottom;
    private SubsamplingScaleImageView shareContent;
    private Bitmap shareBitmap;
    /**
     * Whole-page capture made by share(); showShareView makes shareBitmap refer to this same
     * object.
     */
    private Bitmap webViewBitmap;
    /**
     * True between updateToolBar(true) and updateToolBar(false); while it is set, finish() does
     * not close the activity.
     */
    private boolean isShare;
    private Dialog dialog;
    private ImageView mImgReadingSmallBg;
    private UmengShareAnniverView mUmengShareWhiteIconView;
    private RelativeLayout mRlShareBg, mRlHistoryWeb;
    private SubsamplingScaleImageView mImgLongReding;
    /**
     * Height in pixels above which a capture goes through the saved file and the preview is scaled
     * down.
     */
    public int maxHeight = 8000;
    /**
     * Set by the title callback, false for the error title; the share icon only calls share()
     * while this is true.
     */
    private boolean canShare = false;
    final int[] currentProgress = {0};
    private LinearLayout agentWeb;
    private WebIndicator webIndicator;

    public static void start(Context context, String url) {
        Intent starter = new Intent(context, HoroscopeDetailsActivity.class);
        starter.putExtra(EXTRA_URL, url);
        context.startActivity(starter);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected int getLayoutId() {
        // Android requires this call before any WebView is created, and it lets the whole page be
        // drawn for the long capture, not just the visible part; placing it here runs it before
        // the layout's views are built.
        WebView.enableSlowWholeDocumentDraw();
        return R.layout.activity_calendar_horoscope_details;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString(EXTRA_URL, String.format(Locale.CHINESE, ApiConstant.CALENDAR_HOROSCOPE, 1, 1, 1));
        } else {
            url = String.format(Locale.CHINESE, ApiConstant.CALENDAR_HOROSCOPE, 1, 1, 1);
        }
        setTitle("星座运势");
        loading = (LoadingLayout) findViewById(R.id.loading);
        shareTv = findViewById(R.id.share_tv);
        shareContentBottom = findViewById(R.id.share_content_bottom);
        shareContent = (SubsamplingScaleImageView) findViewById(R.id.share_content);
        llShareTool = getSetImg();
        llShareTool.setImageResource(R.drawable.tool_smart_share);
        slShareContent = findViewById(R.id.sl_share_content);
        mRlHistoryWeb = (RelativeLayout) findViewById(R.id.rl_web_history);
        shareTv.setOnClickListener(this);
        llShareTool.setOnClickListener(v -> {
            // Offline and no usable page both show the same no-network toast.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.toast_no_net);
                return;
            }
            if (canShare) {
                share();
            } else {
                ToastUtils.showShort(R.string.toast_no_net);
            }
        });

        agentWeb = findViewById(R.id.agent_web);
        // A background of 0 makes the container transparent.
        agentWeb.setBackgroundColor(0);

        loading.setErrorImage(R.drawable.icon_no_wifi)
                .setErrorText(getString(R.string.loading_no_net))
                .setRetryListener(v -> initWebView());

        // Offline at start, the share views are bound all the same; retrying only calls initWebView.
        if (!NetworkUtils.isConnected()) {
            loading.showError();
            initShareView();
            return;
        }
        initWebView();
        initShareView();
    }

    private void initShareView() {
        mImgReadingSmallBg = findViewById(R.id.img_history_small_bg);
        mRlShareBg = findViewById(R.id.rl_share_bg);
        mRlShareBg.setVisibility(View.GONE);
        mUmengShareWhiteIconView = findViewById(R.id.umeng_share_view);
        mImgLongReding = findViewById(R.id.img_history_long_bg);
        mImgLongReding.setMinimumScaleType(2);
        mImgLongReding.setDoubleTapZoomDpi(2);
        mImgLongReding.setOnClickListener(this);
        mImgReadingSmallBg.setOnClickListener(this);
        mUmengShareWhiteIconView.setSharePic(true);
        mUmengShareWhiteIconView.setShareType("12");
        mUmengShareWhiteIconView.setOnShareClickListener(new UmengShareWhiteIconView.OnShareClickListener() {
            @Override
            public void onClick(int viewId) {
                // Every button is ignored until a capture has been shown.
                if (shareBitmap == null) {
                    return;
                }
                // The cancel and save checks are separate ifs, so cancel also reaches the else
                // branch and passes the bitmap to the share view after the page has been restored.
                if (viewId == R.id.img_cancel) {
                    //退出操作 退出长图分享操作
                    mRlHistoryWeb.setVisibility(View.VISIBLE);
                    mRlShareBg.setVisibility(View.GONE);
                    fullScreenChange(false);
                    findViewById(R.id.fr_share).setVisibility(View.VISIBLE);
                    mImgLongReding.setVisibility(View.GONE);
                }
                if (viewId == R.id.tv_save) {
                    if (FileUtils.saveImageToGallery(HoroscopeDetailsActivity.this, shareBitmap)) {
                        ToastUtils.showShort("保存成功");
                    } else {
                        ToastUtils.showShort("保存失败");
                    }
                } else { // 分享操作
                    mUmengShareWhiteIconView.setBitmap(shareBitmap);
                }
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (v.getId() == R.id.share_tv) {
            // Like share(), nothing is shown while no capture of the page exists.
            if (webViewBitmap == null) {
                return;
            }
            mRlHistoryWeb.setVisibility(View.INVISIBLE);
            mRlShareBg.setVisibility(View.VISIBLE);
            showShareView();
        } else if (v.getId() == R.id.img_history_small_bg) {
            //点击图片 进入长图模式
            findViewById(R.id.fr_share).setVisibility(View.GONE);
            fullScreenChange(true);
            // Resets the long image to scale 0 at point (0, 0) with no rotation, so each time it
            // opens it starts at the top.
            mImgLongReding.restoreState(new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
            mImgLongReding.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.img_history_long_bg) {
            fullScreenChange(false);
            findViewById(R.id.fr_share).setVisibility(View.VISIBLE);
            mImgLongReding.setVisibility(View.GONE);
        }
    }


    /**
     * Mirrors the cancel button; from the page itself this calls the overridden finish(), so after
     * a share the first back press only leaves share mode and a second one closes the activity.
     */
    @Override
    public void onBackPressed() {
        //当是分享页面时 退出操作 退出长图分享操作
        if (mRlShareBg != null && mRlShareBg.getVisibility() == View.VISIBLE) {
            mRlHistoryWeb.setVisibility(View.VISIBLE);
            mRlShareBg.setVisibility(View.GONE);
            fullScreenChange(false);
            findViewById(R.id.fr_share).setVisibility(View.VISIBLE);
            mImgLongReding.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * Also called by the retry button, which reaches this method even while offline, hence the
     * connectivity check here.
     */
    private void initWebView() {
        if (NetworkUtils.isConnected()) {
            loading.showContent();
            // The share icon stays hidden until onProgressChanged reports 100.
            llShareTool.setVisibility(View.GONE);
            webIndicator = new WebIndicator(this);
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(agentWeb, new LinearLayout.LayoutParams(-1, -1))
                    .setCustomIndicator(webIndicator)
                    .createAgentWeb()
                    .ready()
                    .go(url + "&mcv=" + AppUtils.getAppVersionName());
            webView = mAgentWeb.getWebCreator().getWebView();
            webView.setWebChromeClient(webChromeClient);
            webView.setScrollBarSize(0);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            WebSettings settings = webView.getSettings();
            settings.setUseWideViewPort(true);
            webView.setLayerType(View.LAYER_TYPE_NONE, null);
            mAgentWeb.getWebCreator().getWebView().setWebChromeClient(webChromeClient);
        } else {
            loading.showError();
        }
    }

    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The title is the only signal used to decide whether the page failed to load.
            if ("网页无法打开".equals(title)) {
                loading.showError();
                canShare = false;
            } else {
                canShare = true;
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            currentProgress[0] = newProgress;
            // Hides the indicator and shows the share icon, which initWebView hid, only on
            // reaching 100; an interrupted load leaves the indicator visible and the icon hidden.
            if (newProgress == 100) {
                webIndicator.setVisibility(View.GONE);
                llShareTool.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * Requires webViewBitmap to be non-null; both callers return early when it is null.
     */
    public void showShareView() {
        shareContentBottom.setVisibility(View.VISIBLE);
        // Both fields now hold the same bitmap, so recycling one also recycles the other.
        shareBitmap = webViewBitmap;
        if (shareBitmap.getHeight() > maxHeight) {
            FileUtils.saveBitmapFile(shareBitmap, FileConstant.getDir("mctx/.pic"), WEBVIEW_LONG_FILE_NAME);
            // Target preview height is the screen height minus 240 dp; for example, if that leaves
            // 1200 px, a 1080 by 12000 capture gives widthPer 10, targetWidth 108 and temp 1200.
            int dp2px = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(shareContent.getContext(), 240);
            // Both operands are ints, so the ratio is truncated before it is stored; a 12500 px
            // capture also gives 10 against 1200.
            float widthPer = webViewBitmap.getHeight() / dp2px;
            float targetWidth = webViewBitmap.getWidth() / widthPer;
            float temp = webViewBitmap.getHeight() / widthPer;
            // Keeps the preview at least as tall as the target area.
            if (temp < dp2px) {
                temp = dp2px;
            }
            Bitmap compressImageBySize = ImageCompressUtils.compressImageBySize(webViewBitmap, targetWidth, temp);
            mImgReadingSmallBg.setImageBitmap(compressImageBySize);
            // After 50 ms, the long view decodes the saved file by URI instead of holding the full
            // bitmap in one image.
            mImgReadingSmallBg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mImgLongReding.setImage(ImageSource.uri(FileConstant.getDir("mctx/.pic") + File.separator + WEBVIEW_LONG_FILE_NAME),
                            new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                }
            }, 50);

        } else {
            mImgReadingSmallBg.setImageBitmap(shareBitmap);
            mImgLongReding.setImage(ImageSource.bitmap(shareBitmap));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateChatList(RxEvent.ChatMessageArrived messageArrived) {
        // Only recall updates are handled; once a recall dialog is showing, further events are
        // ignored until it closes.
        switch (messageArrived.type) {
            case McImConstants.MESSAGE_RECALL_UPDATE: {
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                dialog = DialogUtils.getInstance().showFileMessageTips(mActivity,
                        getString(com.luck.picture.lib.R.string.im_recall_message_has_done),
                        new DialogInterface.OnClickYesListener() {
                            @Override
                            public void onClickYes() {
                                // With share mode on, the overridden finish() only leaves share
                                // mode, so the activity stays open.
                                EventBus.getDefault().post(new RxEvent.FinishActivity());
                                finish();
                            }
                        });
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog opened by share() if the activity is paused while a capture is
        // running.
        closeDialog();
    }


    private void share() {
        // The capture, file write and image setup run in sequence on this thread, between
        // showDialog and closeDialog.
        showDialog();


        // Needs the whole-document drawing that was enabled in getLayoutId.
        webViewBitmap = ImageUtils.longWebView(webView);
        if (webViewBitmap == null) {
            closeDialog();
            return;
        }
        // Share mode starts only after the capture, because it reloads the page.
        updateToolBar(true);
        if (webViewBitmap != null && !webViewBitmap.isRecycled()) {
            // The share image is fixed in place: quick scale, pinch zoom and dragging are all
            // turned off.
            shareContent.setQuickScaleEnabled(false);  // 关闭快速缩放
            shareContent.setZoomEnabled(false); // 关闭双指缩放
            shareContent.setPanEnabled(false);  // 关闭拖动
            if (webViewBitmap.getHeight() > maxHeight) {
                FileUtils.saveBitmapFile(webViewBitmap, FileConstant.getDir("mctx/.pic"), WEBVIEW_LONG_FILE_NAME);
            }
        }
        closeDialog();
        // Images taller than maxHeight load from the file written just above, starting at the top.
        if (webViewBitmap.getHeight() > maxHeight) {
            shareContent.setImage(ImageSource.uri(FileConstant.getDir("mctx/.pic") + File.separator + WEBVIEW_LONG_FILE_NAME),
                    new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
        } else {
            shareContent.setImage(ImageSource.bitmap(webViewBitmap));
        }


        mRlHistoryWeb.setVisibility(View.INVISIBLE);
        mRlShareBg.setVisibility(View.VISIBLE);
        slShareContent.setVisibility(View.VISIBLE);
        showShareView();
    }


    @Override
    public void finish() {
        // While sharing, this only leaves share mode, so back and the recall dialog do not close
        // the activity until a later call.
        if (isShare) {
            updateToolBar(false);
        } else {
            super.finish();
        }
    }


    //长图的时候全屏
    public void fullScreenChange(boolean fullScreen) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (fullScreen) {
            // Sets or clears only the fullscreen bit and keeps the other window flags unchanged.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
        } else {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
        }
    }

    public void updateToolBar(boolean isShare) {
        this.isShare = isShare;
        if (this.isShare) {
            slShareContent.setVisibility(View.VISIBLE);
            if (mAgentWeb != null) {
                // Entering share mode reloads the page if the web view exists.
                mAgentWeb.getUrlLoader().reload();
            }
        } else {
            slShareContent.setVisibility(View.GONE);
            // Leaving share mode frees the share image and the captured bitmap, which is also
            // webViewBitmap, so a new capture is needed before sharing again.
            shareContent.recycle();
            if (shareBitmap != null) {
                shareBitmap.recycle();
            }
        }
    }
}
