/*
 * Shows the festival detail screen for one date. The launcher passes an id, a date in milliseconds
 * and a lunar flag as extras. If the device is online, create fills the date labels from the date,
 * asks the view model for the festival's details and subscribes to the result. When details
 * arrive, setData loads the background image through Glide into simpleTarget and rewrites the date
 * labels from the response. The download button saves a screenshot of the activity to the gallery,
 * and the share button renders the root layout into a bitmap and hands it to the share popup.
 */
package cn.mc.module.calendar.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.FestivalDetailsBean;
import cn.mc.module.calendar.model.DetailViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.dialog.SuperDialog;
import com.elrolia.basic.dialog.UmengShareBottomPopup;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.ScreenShotUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.calendar.GapView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * mViewmodel, mActivity and mImmersionBar come from the base class and are used directly by create
 * and the click handlers.
 */
public class FestivalDetailActivity extends BaseAacActivity<DetailViewModel> implements View.OnClickListener {

    private ImageView ivBg, ivBack, ivShare, ivDownload;
    private TextView fd, tvLunarDate, netTv, tvMonth, tvDay, tvWeek;
    private RelativeLayout shareLayout;
    private Toolbar toolbar;
    /**
     * Written by the background thread that setData starts, from a second download of the same
     * image address.
     */
    private Bitmap bitmap;
    private UmengShareBottomPopup umengShareDialog;
    private RelativeLayout rootLayout;
    private LottieAnimationView animationView;
    private int festivalId;
    private long mDate;
    /**
     * Holds the background image address from the latest details response, and stays empty until
     * setData runs.
     */
    private String url = "";
    private boolean containLunar = false;

    /**
     * The extras use the keys id, date and containLunar, which create reads back.
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen.
     */
    public static void startAct(Context context, int id, long date, boolean containLunar) {
        Intent intent = new Intent(context, FestivalDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("date", date);
        intent.putExtra("containLunar", containLunar);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fe_detail_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Must run first, because every view field is null until findViewById has bound it.
        initView();

        // Missing extras fall back to 0 and false, so a missing date formats as the epoch.
        festivalId = getIntent().getIntExtra("id", 0);
        mDate = getIntent().getLongExtra("date", 0);
        containLunar = getIntent().getBooleanExtra("containLunar", false);

        // When offline, the method returns after the toast, so no request is made, no observer is
        // added, no click listeners are set and the date labels stay unfilled.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("连接网络失败");
            animationView.setVisibility(View.GONE);
            return;
        }
        animationView.setVisibility(View.VISIBLE);

        // The result comes back through mDetailsBeanRxLiveData, which addObserver subscribes to
        // right afterwards with this activity as the lifecycle owner.
        mViewmodel.getFestivalDetailById(festivalId, null);
        umengShareDialog = new UmengShareBottomPopup(mActivity, "13");
        addObserver();

        ivBack.setOnClickListener(this);
        ivDownload.setOnClickListener(this);
        ivShare.setOnClickListener(this);

        // The labels are filled from the date at once so that something shows before the response
        // arrives. setData later overwrites the week text with the server's weekText and decides
        // the lunar label from lunarChineseText instead of this flag.
        if (containLunar) {
            tvLunarDate.setText("农历" + DateUtil.getLunarDate(mDate));
            tvMonth.setText(TimeUtils.millis12String(mDate));
            tvDay.setText(TimeUtils.millis13String(mDate));
            tvWeek.setText(DateUtil.getChineseWeek2(mDate));
        } else {
            tvLunarDate.setVisibility(View.GONE);
            tvMonth.setText(TimeUtils.millis12String(mDate));
            tvDay.setText(TimeUtils.millis13String(mDate));
            tvWeek.setText(DateUtil.getChineseWeek2(mDate));
        }

        // Makes the status bar transparent with dark icons and lays the toolbar out under it. The
        // offline early return skips this as well.
        mImmersionBar.titleBar(toolbar, false)
                .statusBarDarkFont(true, 0.2f)
                .transparentBar().init();
    }

    private void addObserver() {
        // Each new details value is handed to setData on the main thread while the activity is
        // active.
        mViewmodel.mDetailsBeanRxLiveData.observeData(this, new Observer<FestivalDetailsBean>() {
            @Override
            public void onChanged(@Nullable FestivalDetailsBean mFeDetailBean) {
                setData(mFeDetailBean);
            }
        });
    }

    /**
     * Dereferences bean and bean.data without checks, so both must be non-null.
     */
    private void setData(FestivalDetailsBean bean) {
        url = bean.data.bgImg;
        // Glide loads on the main thread and calls back into simpleTarget, which is what ends the
        // loading animation.
        Glide
                .with(mActivity)
                .load(url)
                .asBitmap()
                .into(simpleTarget);
        // Runs independently of the Glide load: a plain thread downloads the same address into the
        // bitmap field through getBitmap.
        new Thread() {
            @Override
            public void run() {
                bitmap = getBitmap(url);
                super.run();
            }
        }.start();

        // Visibility follows the response, not the extra. For example, with containLunar true but
        // an empty lunarChineseText, the label is hidden here.
        if (!TextUtils.isEmpty(bean.data.lunarChineseText)) {
            tvLunarDate.setVisibility(View.VISIBLE);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/fzsongkebenxiukais_r_gb.otf");
            tvLunarDate.setTypeface(typeface);
            tvLunarDate.setText("农历" + bean.data.lunarChineseText);
            tvMonth.setText(TimeUtils.millis12String(mDate));
            tvDay.setText(TimeUtils.millis13String(mDate));
            tvWeek.setText(bean.data.weekText);
        } else {
            tvLunarDate.setVisibility(View.GONE);
            tvMonth.setText(TimeUtils.millis12String(mDate));
            tvDay.setText(TimeUtils.millis13String(mDate));
            tvWeek.setText(bean.data.weekText);
        }
    }

    /**
     * Both the success and the failure callback hide the loading animation and reveal the download
     * and share buttons, so both actions stay available even when the background failed to load.
     * Only success sets ivBg.
     */
    SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            ivBg.setImageBitmap(resource);
            ivDownload.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);
            animationView.setVisibility(View.GONE);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            super.onLoadFailed(e, errorDrawable);
            ivDownload.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);
            animationView.setVisibility(View.GONE);
        }
    };

    /**
     * Blocks on network I/O, so it must not be called on the main thread. Any exception, including
     * a non-HTTP address failing the cast, is caught and the method returns null.
     */
    public Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(path);
            URLConnection conn = url.openConnection();
            int contentLength = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is, contentLength);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id among the back, download and share buttons.
        if (v.getId() == R.id.iv_back) {
            finish();

        } else if (v.getId() == R.id.iv_download) {
            // The three buttons are hidden before the screenshot is taken and shown again
            // afterwards, whether saving succeeded or not.
            ivBack.setVisibility(View.GONE);
            ivDownload.setVisibility(View.GONE);
            ivShare.setVisibility(View.GONE);
            boolean b = FileUtils.saveImageToGallery(mActivity, ScreenShotUtils.takeScreenShot((Activity) mActivity));
            if (b) {
                ToastUtils.showShort("保存成功");
            } else {
                ToastUtils.showShort("保存失败");
            }
            ivBack.setVisibility(View.VISIBLE);
            ivDownload.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);

        } else if (v.getId() == R.id.iv_share) {
            // The share layout is shown and the toolbar hidden before rootLayout is rendered into
            // the bitmap, so the capture reflects that state. The dismiss listener undoes both
            // only when the dialog closes, while the buttons come back immediately after show.
            shareLayout.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.INVISIBLE);
            ivBack.setVisibility(View.GONE);
            ivDownload.setVisibility(View.GONE);
            ivShare.setVisibility(View.GONE);
            umengShareDialog.setSharePic(true)
                    .setBitmap(GapView.getBitmap(rootLayout));

            umengShareDialog.setOnDismissListener(new SuperDialog.OnDismissListener() {
                @Override
                public void onDismiss(boolean confirm) {
                    shareLayout.setVisibility(View.GONE);
                    toolbar.setVisibility(View.VISIBLE);
                }
            });
            umengShareDialog.show();
            ivBack.setVisibility(View.VISIBLE);
            ivDownload.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds every view field. create calls it before reading extras or touching any view.
     */
    private void initView() {
        rootLayout = findViewById(R.id.root_layout);
        animationView = findViewById(R.id.animation_view);
        ivBg = findViewById(R.id.iv_bg);
        toolbar = findViewById(R.id.toolbar);
        ivBack = findViewById(R.id.iv_back);
        ivShare = findViewById(R.id.iv_share);
        ivDownload = findViewById(R.id.iv_download);
        tvLunarDate = findViewById(R.id.tv_lunar_date);
        tvMonth = findViewById(R.id.tv_month);
        tvDay = findViewById(R.id.tv_day);
        tvWeek = findViewById(R.id.tv_week);
        shareLayout = findViewById(R.id.share_layout);
        netTv = findViewById(R.id.net_tv);
        fd = findViewById(R.id.fd);
    }
}
