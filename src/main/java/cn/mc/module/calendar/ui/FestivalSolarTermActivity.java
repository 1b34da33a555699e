/*
 * Shows a festival or solar-term background image fetched through DetailViewModel, with a
 * save-and-share bar. The festival id and detail bean arrive in the Intent extras written by
 * startAct. initDate reads them, registers observers and asks the view model for details. The data
 * observer either shows the error layer or passes the bean to setData, which loads bgImg with
 * Glide and keeps a mutable copy in mBitmap for the blurred, normal and zoomable full-screen
 * views. Taps switch between the normal view with the share bar and the full-screen zoomable view,
 * whose visibility also decides what Back does.
 */
package cn.mc.module.calendar.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.FestivalDetailsBean;
import cn.mc.module.calendar.model.DetailViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.ImageUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.views.UmengShareWhiteIconView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class FestivalSolarTermActivity extends BaseAacActivity<DetailViewModel> {
    private ImageView mImgFestivalBg;
    private SubsamplingScaleImageView mImgFullScreenFestivalBg;
    private RelativeLayout mRlError;
    private ImageView mImgBlur;
    private String mStrUrl = "";
    /**
     * Mutable copy of the loaded image, shared by the three image views and the share bar. It is
     * null until Glide delivers and is recycled in onDestroy.
     */
    private Bitmap mBitmap;
    private UmengShareWhiteIconView mUmengShareWhiteIconView;
    private int mFestivalId;
    private FestivalDetailsBean mFestivalDetailsBean;
    private String shareType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_festival_solarterm;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // initUI must run first, because initDate calls setShareType on the share view that initUI
        // looks up.
        initUI();
        initDate();
    }

    /**
     * Packs the arguments into the extras under the keys initDate reads back.
     */
    public static void startAct(Context context, FestivalDetailsBean detailsBean, int festivalId
            , long date, boolean containLunar, String shareType) {
        Intent intent = new Intent(context, FestivalSolarTermActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", festivalId);
        bundle.putSerializable("festivalDetailsBean", detailsBean);
        bundle.putLong("date", date);
        bundle.putBoolean("containLunar", containLunar);
        bundle.putString("shareType", shareType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initUI() {
        mImgFestivalBg = findViewById(R.id.img_festival_bg);
        mImgFullScreenFestivalBg = findViewById(R.id.img_festival_full_screen_bg);

        mImgBlur = findViewById(R.id.img_blur);
        mRlError = findViewById(R.id.rl_error_bg);


        // The activity is the click listener for these three views; onNoDoubleClick tells them
        // apart by id.
        mImgFestivalBg.setOnClickListener(this);
        mRlError.setOnClickListener(this);
        mImgFullScreenFestivalBg.setDoubleTapZoomDpi(2);//将屏幕的dpi设置为2以上，放大后效果更好
        mImgFullScreenFestivalBg.setOnClickListener(this);

        mUmengShareWhiteIconView = findViewById(R.id.umeng_share_view);
        mUmengShareWhiteIconView.setSharePic(true);
        mUmengShareWhiteIconView.setOnShareClickListener(new UmengShareWhiteIconView.OnShareClickListener() {
            @Override
            public void onClick(int viewId) {
                // Before any share or save, the bar is given a bitmap: the Glide copy if present,
                // otherwise one captured from the full-screen view. Saving writes that same bitmap
                // to the gallery and toasts the outcome.
                if (mBitmap != null) {
                    mUmengShareWhiteIconView.setBitmap(mBitmap);
                } else {
                    mBitmap = ImageUtils.getBitmap(mImgFullScreenFestivalBg);
                    mUmengShareWhiteIconView.setBitmap(mBitmap);
                }
                if (viewId == R.id.tv_save) {

                    if (FileUtils.saveImageToGallery(FestivalSolarTermActivity.this, mBitmap)) {
                        ToastUtils.showShort("保存成功");
                    } else {
                        ToastUtils.showShort("保存失败");
                    }
                }
            }
        });
    }

    private void initDate() {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing happens: no dialog, no observers and no request.
        if (bundle != null) {
            mFestivalId = bundle.getInt("id", 0);
            mFestivalDetailsBean = (FestivalDetailsBean) bundle.getSerializable("festivalDetailsBean");
            // A missing shareType becomes an empty string before it reaches the share view.
            shareType = bundle.getString("shareType", "");
            mUmengShareWhiteIconView.setShareType(shareType);
            showDialog();
            addObserver();
            mViewmodel.getFestivalDetailById(mFestivalId, mFestivalDetailsBean);
        }
    }

    private void addObserver() {
        mViewmodel.mDetailsBeanRxLiveData
                .observeData(this, new Observer<FestivalDetailsBean>() {
                    @Override
                    public void onChanged(@Nullable FestivalDetailsBean data) {
                        // Null data, a non-zero code or an empty bgImg all end at the error layer.
                        // Only code 0 with a non-empty bgImg reaches setData, and in that case the
                        // dialog stays open until Glide succeeds or fails.
                        if (data == null || data.code != 0) {
                            closeDialog();
                            showError(true);
                        } else {
                            if (TextUtils.isEmpty(data.data.bgImg)) {
                                showError(true);
                                closeDialog();
                            } else {
                                showError(false);
                                setData(data);
                            }
                        }
                    }
                }).observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State status) {
                // A start state shows the dialog and an error state swaps it for the error layer;
                // other states change nothing here.
                if (status != null) {
                    if (status.isStart()) {
                        showDialog(true);
                    } else if (status.isError()) {
                        closeDialog();
                        showError(true);
                    }
                }
            }
        });
    }

    private void setData(FestivalDetailsBean data) {
        mStrUrl = data.data.bgImg;
        Glide.with(mActivity).load(mStrUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                closeDialog();
                // The copy is mutable because of the true flag, and it is what the views, the
                // share bar and onDestroy use, separate from the resource Glide handed over.
                mBitmap = resource.copy(resource.getConfig(), true);
                // Images taller than the screen start center-cropped, and shorter ones start
                // fitted inside. For example, a 3000px-tall image on a 1920px-tall screen uses
                // CENTER_CROP.
                if (mBitmap.getHeight() > ScreenUtils.getHeight()) {
                    mImgFullScreenFestivalBg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);//设置开始时大图缩放比例
                } else {
                    mImgFullScreenFestivalBg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);

                }


                mImgBlur.setImageBitmap(mBitmap);
                mImgFestivalBg.setImageBitmap(mBitmap);

                // Scale 0 with center (0,0) is the same state that restoreState applies each time
                // full screen is entered.
                mImgFullScreenFestivalBg.setImage(ImageSource.bitmap(mBitmap), new ImageViewState(0, new PointF(0, 0), 0));

                LogUtils.d("onResourceReady", "resouce:" + mBitmap.getHeight() + ",width:" + mBitmap.getWidth());
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                closeDialog();
                showError(true);
            }
        });
    }

    @Override
    protected int setStatusColor() {
        return R.color.color_80000000;
    }

    @Override
    protected boolean isInitImmersionBar() {
        return false;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    /**
     * Blocks while it downloads and decodes the URL. Any exception is printed and yields null, and
     * so does a stream that cannot be decoded.
     */
    public Bitmap getBitmap(String url) {
        Bitmap bm = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            int contentLength = ((HttpURLConnection)conn).getContentLength();  //获取长度
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is, contentLength);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the loading dialog whenever the activity leaves the foreground.
        closeDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the copied bitmap and clears the field so no later code reuses it.
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }


    @Override
    public void onNoDoubleClick(View v) {
        // A tap on full screen returns to the normal view with the share bar. A tap on the normal
        // view resets zoom and enters full screen. A tap on the error layer hides it and repeats
        // the request with the same id and bean.
        if (v.getId() == R.id.img_festival_full_screen_bg) {
            fullScreenChange(false);
            findViewById(R.id.fr_share).setVisibility(View.VISIBLE);
            mImgFullScreenFestivalBg.setVisibility(View.GONE);
        } else if (v.getId() == R.id.img_festival_bg) {
            findViewById(R.id.fr_share).setVisibility(View.GONE);
            mImgFullScreenFestivalBg.restoreState(new ImageViewState(0, new PointF(0, 0), 0));
            mImgFullScreenFestivalBg.setVisibility(View.VISIBLE);
            fullScreenChange(true);
        } else if (v.getId() == R.id.rl_error_bg) {
            mRlError.setVisibility(View.GONE);
            mViewmodel.getFestivalDetailById(mFestivalId, mFestivalDetailsBean);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen, mirroring the full-screen tap; the activity finishes only
        // from the normal view.
        if (mImgFullScreenFestivalBg.getVisibility() == View.VISIBLE) {
            fullScreenChange(false);
            findViewById(R.id.fr_share).setVisibility(View.VISIBLE);
            mImgFullScreenFestivalBg.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    private void showError(boolean isError) {
        // The share icons show exactly when the error layer is hidden.
        mRlError.setVisibility(isError ? View.VISIBLE : View.GONE);
        mUmengShareWhiteIconView.showIconLayout(!isError);
    }

    public void fullScreenChange(boolean enable) {
        // Only FLAG_FULLSCREEN is toggled and the other window flags are kept. For example, flags
        // 0x1 become 0x401 when enable is true and go back to 0x1 when it is false.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (enable) {
            // 设置全屏显示
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);


        } else {
            lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 设置可以显示状态栏
            getWindow().setAttributes(lp);

        }
    }


}
