/*
 * Shows a festival's details as a web page. start passes an id, a date and a lunar flag, and
 * create binds the views, wires up back, share and retry, then calls initWebView when extras are
 * present. initWebView requests details when online and registers, once, a data observer and a
 * state observer. The data observer builds an AgentWeb in the content container and loads the
 * returned html address, and the state observer switches to the error view on failure. The share
 * icon stays hidden until the page reports full progress. Its popup sends either the background
 * image or a saved full-page capture to FestivalSolarTermActivity.
 */
package cn.mc.module.calendar.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.FestivalDetailsBean;
import cn.mc.module.calendar.model.DetailViewModel;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebCreator;
import com.just.agentweb.WebIndicator;
import com.luck.picture.lib.utils.BitmapUtils;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.ImageUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.views.LoadingLayout;

import java.io.File;

/**
 * 节日H5模块详情页界面
 */
public class FestivalDetailsH5Activity extends BaseAacActivity<DetailViewModel> {

    private int mFestivalId;
    private long mDate;
    private boolean mContainLunar;
    private AgentWeb mAgentWeb;
    private LinearLayout mViewTitle;
    private View mViewBgTitle;
    private ImageView mImgShare;
    private LinearLayout mViewContent;
    private View mBackView;
    private LoadingLayout mViewLoading;
    private WebIndicator webIndicator;
    private FestivalH5SharePopupwindow mFestivalH5SharePopupwindow;
    /**
     * Latest response. The share options overwrite data.bgImg on this object before passing it on.
     */
    private FestivalDetailsBean mFestivalDetailsBean;
    /**
     * The server's original bgImg, kept so that the poster option can restore it after the link
     * option has replaced it with a local file path.
     */
    private String mBgImg;
    private WebView mWebView;
    /**
     * Set on the first online initWebView call, so later retries re-request data without stacking
     * more observers.
     */
    private boolean mObserversAdded;
    /**
     * The timestamp is taken once when the class initializes, so the name stays the same for the
     * life of the process.
     */
    public static final String WEBVIEW_LONG_FILE_NAME = System.currentTimeMillis() + "_webview_long_file_name.jpg";

    /**
     * 跳转到节日H5详情
     *
     * @param context       上下文
     * @param festivalInfId 模块id
     */
    public static void start(Context context, int festivalInfId, long date, boolean containLunar) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the caller should pass an activity context.
        Intent intent = new Intent(context, FestivalDetailsH5Activity.class);
        intent.putExtra("id", festivalInfId);
        intent.putExtra("date", date);
        intent.putExtra("containLunar", containLunar);
        context.startActivity(intent);
    }


    /**
     * Opts out of the base class's immersion bar setup, and the title strip below is sized to the
     * status bar height instead.
     */
    @Override
    protected boolean isInitImmersionBar() {
        return false;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_festival_details_h5;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Has to be called before any WebView is created. It lets the WebView draw the whole
        // document rather than only the visible part, which the full-page capture in the share
        // option relies on.
        WebView.enableSlowWholeDocumentDraw();
        mBackView = findViewById(R.id.img_back);
        mViewTitle = findViewById(R.id.linearLayout);
        mImgShare = findViewById(R.id.img_share);
        // Hidden until onProgressChanged reports 100, so sharing cannot start before the page and
        // mWebView exist.
        mImgShare.setVisibility(View.GONE);
        mViewBgTitle = findViewById(R.id.view_bg_title);
        mViewContent = findViewById(com.elrolia.basic.R.id.agent_web);
        mViewLoading = findViewById(com.elrolia.basic.R.id.loading);
        // Full width and exactly as tall as the status bar, so the title strip covers only that
        // area.
        mViewTitle.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.getStatusBarHeight(this)));

        // The retry path reloads through initWebView, which adds its pair of observers only on the
        // first call.
        mViewLoading.setErrorImage(com.elrolia.basic.R.drawable.icon_no_wifi).setErrorText("无法连接网络，点击屏幕重试").setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // retry only while the loading layout is in status 0
                if (mViewLoading.getStatus() == 0) {
                    initWebView();
                }
            }
        });

        mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is created on first use and reused afterwards. If it is already
                // showing, it is dismissed before being shown again.
                if (mFestivalH5SharePopupwindow == null) {
                    mFestivalH5SharePopupwindow = new FestivalH5SharePopupwindow(FestivalDetailsH5Activity.this);
                }
                if (mFestivalH5SharePopupwindow.isShowing()) {
                    mFestivalH5SharePopupwindow.dismiss();
                }
                mFestivalH5SharePopupwindow.showPopupwindow(mImgShare, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.tv_poster) {
                            // Restores the original image address in case an earlier link share
                            // left a file path in bgImg.
                            mFestivalDetailsBean.data.bgImg = mBgImg;
                            FestivalSolarTermActivity.startAct(FestivalDetailsH5Activity.this, mFestivalDetailsBean, mFestivalId, mDate, mContainLunar, "11");
                        } else if (v.getId() == R.id.tv_link) {
                            // Renders the whole page into one bitmap. A null result skips sharing
                            // without any message.
                            Bitmap longBitmap = ImageUtils.longWebView(mWebView);
                            if (longBitmap != null) {
                                // The file name is the current time in milliseconds, so each
                                // capture writes a new file in the cache directory.
                                File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
                                boolean save = BitmapUtils.saveFile(longBitmap, file);
                                longBitmap.recycle(); //销毁截屏，释放内存
                                if (save) {
                                    // The next screen receives the local file path in place of the
                                    // server image address.
                                    mFestivalDetailsBean.data.bgImg = file.getAbsolutePath();
                                    FestivalSolarTermActivity.startAct(FestivalDetailsH5Activity.this, mFestivalDetailsBean, mFestivalId, mDate, mContainLunar, "12");
                                } else {
                                    LogUtils.e("保存图片失败");
                                }
                            }
                        }


                    }
                });
            }
        });
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without extras nothing loads, and the loading layout stays in whatever state it started
        // in.
        if (getIntent().getExtras() != null) {
            mFestivalId = getIntent().getIntExtra("id", 0);
            mDate = getIntent().getLongExtra("date", 0);
            mContainLunar = getIntent().getBooleanExtra("containLunar", false);
            initWebView();
        }
    }

    private void initWebView() {
        // When online, each call shows the dialog and issues a new request. The observers are
        // added only on the first call.
        if (NetworkUtils.isConnected()) {
            showDialog();
            mViewmodel.getFestivalDetailById(mFestivalId, null);
            if (mObserversAdded) {
                return;
            }
            mObserversAdded = true;
            mViewmodel.mDetailsBeanRxLiveData.observeData(this, new Observer<FestivalDetailsBean>() {
                @Override
                public void onChanged(@Nullable FestivalDetailsBean mFeDetailBean) {
                    closeDialog();
                    mFestivalDetailsBean = mFeDetailBean;
                    // Needs a non-null bean, non-null data and a non-empty html address. Anything
                    // else shows the error view.
                    if (mFestivalDetailsBean != null && mFestivalDetailsBean.data != null && !TextUtils.isEmpty(mFestivalDetailsBean.data.html)) {
                        mBgImg = mFestivalDetailsBean.data.bgImg;
                        mViewLoading.showContent();
                        LogUtils.e(mFestivalDetailsBean.toString());
                        webIndicator = new WebIndicator(FestivalDetailsH5Activity.this);
                        // Each delivery that passes the check builds an AgentWeb inside
                        // mViewContent and opens the html address with the app version name
                        // appended as the mcv query parameter.
                        mAgentWeb = AgentWeb.with(FestivalDetailsH5Activity.this)
                                .setAgentWebParent(mViewContent, new LinearLayout.LayoutParams(-1, -1))
                                .setCustomIndicator(webIndicator)
                                .createAgentWeb()
                                .ready()
                                .go(mFestivalDetailsBean.data.html + "?mcv=" + AppUtils.getAppVersionName());
                        WebCreator webCreator = mAgentWeb.getWebCreator();
                        mWebView = webCreator.getWebView();
                        mWebView.setWebChromeClient(webChromeClient);
                        mWebView.setScrollBarSize(0);
                        mWebView.setHorizontalScrollBarEnabled(false);
                        mWebView.setVerticalScrollBarEnabled(false);
                        mWebView.getSettings().setUseWideViewPort(true);
                        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);

                        // View.setOnScrollChangeListener exists only from API 23, so the title
                        // fade is skipped on older devices.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            mWebView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                                // scrollY up to 10 gives alpha 0, and from 255 upward it gives 1.
                                // For example, 11 gives 11/255 ≈ 0.04, 128 gives about 0.50 and
                                // 300 clamps to 255 and gives 1.
                                float dis = scrollY < 255 ? (scrollY > 10 ? scrollY : 0) : 255;
                                float alpha = Float.parseFloat(dis + "") / 255f;
                                mViewBgTitle.setAlpha(alpha);
                                mViewTitle.setAlpha(alpha);
                            });
                        }
                    } else {
                        mViewLoading.showError();
                    }
                }
            }).observeState(this, new Observer<RxLiveData.State>() {
                @Override
                public void onChanged(@Nullable RxLiveData.State state) {
                    // A failed request hides the share icon and shows the error view, whose retry
                    // listener calls initWebView again.
                    if (state != null && state.isError()) {
                        mImgShare.setVisibility(View.GONE);
                        mViewLoading.showError();
                    }
                }
            });
        } else {
            mImgShare.setVisibility(View.GONE);
            mViewLoading.showError();
        }

    }

    /**
     * Assigned to mWebView once the page is created. Its progress callback ends the loading
     * indicator and reveals sharing.
     */
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LogUtils.i("webnewProgress", newProgress);
            // Can fire more than once. Each time it hides the indicator created in the observer
            // and shows the share icon.
            if (newProgress == 100) {
                webIndicator.setVisibility(View.GONE);
                mImgShare.setVisibility(View.VISIBLE);
            }
        }

    };
}
