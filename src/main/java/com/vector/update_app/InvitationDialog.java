/*
 * Shows a full-screen update dialog built from an UpdateAppBean and drives the download and
 * install of the new APK. The bean's text is split into one row per line, and InvitationAdapter
 * renders those rows in the RecyclerView; the title, button text and colours also come from the
 * bean. Tapping the button first checks storage write permission. With permission, it either
 * installs an APK that was already downloaded or binds DownloadService, whose callback moves the
 * NumberProgressBar and, when finished, restores the dialog with an install button or closes it.
 * The constructor must build mList before initView and initData run, because initData hands mList
 * to the adapter that initView creates.
 */
package com.vector.update_app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;
import com.vector.update_app.view.NumberProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * desc 邀请码弹窗
 */
public class InvitationDialog extends Dialog implements View.OnClickListener {
    private RecyclerView mRecyclerview;
    //更新升级的内容标题
    private TextView tvTitle;
    private TextView tvOk;
    private ImageView ivClose;
    //弹框内容列表
    private List<InvitationBean> mList;
    private UpdateAppBean mBean;
    private InvitationAdapter adapter;
    private Activity activity;

    /**
     * The context is cast to Activity, so any other Context type fails here with
     * ClassCastException.
     */
    public InvitationDialog(@NonNull Context context, UpdateAppBean bean) {
        super(context, R.style.UpdateAppDialog);
        activity = (Activity) context;
        this.mBean = bean;
        mList = getUpdateDataList(bean);
        initView(R.layout.invitation_dialog);
        initData();
    }

    /**
     * Splits on newline characters, so "A\nB" yields two rows "A" and "B". Blank lines in the
     * middle become empty rows, and trailing empty strings are dropped by String.split.
     */
    private List<InvitationBean> getUpdateDataList(UpdateAppBean bean) {
        List<InvitationBean> list = new ArrayList<>();
        String[] split = bean.getText().split("\n");
        for (int i = 0; i < split.length; i++) {
            InvitationBean invitationBean = new InvitationBean();
            invitationBean.text = split[i];
            list.add(invitationBean);
        }
        return list;
    }

    private void initView(int layoutID) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutID, null));
        tvTitle = findViewById(R.id.tv_title);
        tvOk = findViewById(R.id.tv_ok);
        ivClose = findViewById(R.id.iv_close);
        mRecyclerview = findViewById(R.id.recyclerview);
        // The progress bar is made visible only by the download callback's onStart.
        mNumberProgressBar = findViewById(R.id.npb);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        adapter = new InvitationAdapter(R.layout.item_invitation_dialog);
        mRecyclerview.setAdapter(adapter);
        tvOk.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        //列表高度限制在80dp到168dp之间
        mRecyclerview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRecyclerview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Logs the measured height converted back to dp.
                Log.i("recyclerview>>height", "" + px2dp(activity, mRecyclerview.getHeight()));
                ViewGroup.LayoutParams layoutParams = mRecyclerview.getLayoutParams();
                if (mRecyclerview.getHeight() > dp2px(activity, 168)) {
                    layoutParams.height = dp2px(activity, 168);
                } else if (mRecyclerview.getHeight() < dp2px(activity, 80)) {
                    layoutParams.height = dp2px(activity, 80);
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                mRecyclerview.setLayoutParams(layoutParams);
            }
        });
    }

    private void initData() {
        tvTitle.setText(mBean.getTitle());
        // Color.parseColor throws IllegalArgumentException if the bean's colour string cannot be
        // parsed, for example anything other than a form like "#RRGGBB".
        tvTitle.setTextColor(Color.parseColor(mBean.getTitleColour()));
        tvOk.setText(mBean.getButtonText());
        // The adapter calls convert once for each InvitationBean in the list.
        adapter.setNewData(mList);
    }


    @Override
    public void show() {
        super.show();
        // Runs on every show and stretches the dialog window to fill the screen in both
        // directions.
        initWindow();
    }

    public void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        // Keeps the soft keyboard hidden at first and pans the window instead of resizing it when
        // the keyboard appears.
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        window.setAttributes(lp);
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // After a forced download finishes, onFinish replaces tvOk's listener, so the tv_ok branch
        // here no longer runs for that button.
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            //判断当前是否已经获取过获取存储空间权限
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(activity, TIPS, Toast.LENGTH_LONG).show();
                } else {
                    // Activity.requestPermissions needs API 23, which is why NewApi is suppressed
                    // on this method.
                    activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            } else {
                // installApp may already have dismissed the dialog. The lines below reduce the
                // dialog to a waiting message: the title alone, shown at 14 sp.
                installApp();
                tvTitle.setText("正在努力更新中，请耐心等待");
                mRecyclerview.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
                tvOk.setVisibility(View.GONE);
                tvTitle.setTextSize(14);


            }
        }

    }

    public static final String TIPS = "请授权访问存储空间权限，否则App无法更新";

    /**
     * When AppUpdateUtils reports the APK as already downloaded, it installs that file and closes
     * the dialog. Otherwise it binds the download service, and if isHideDialog is set it closes
     * the dialog at once; the callbacks then skip their UI work because isShowing is false.
     */
    private void installApp() {
        if (AppUpdateUtils.appIsDownloaded(mBean)) {
            AppUpdateUtils.installApp(activity, AppUpdateUtils.getAppFile(mBean));
            dismiss();
            return;
        }
        downloadApp();
        if (mBean.isHideDialog()) {
            dismiss();
        }
    }

    private NumberProgressBar mNumberProgressBar;
    //创建服务用于绑定
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //连接成功后开始下载
            startDownloadApp((DownloadService.DownloadBinder) service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    //下载最新版apk
    private void downloadApp() {
        // Binding uses the application context rather than the Activity, so the binding is not
        // tied to the Activity's lifetime.
        DownloadService.bindService(activity.getApplicationContext(), conn);//绑定用于监听下载进度
    }

    /**
     * Every UI callback below first checks isShowing, so views of a dismissed dialog are never
     * updated.
     */
    private void startDownloadApp(DownloadService.DownloadBinder binder) {
        if (mBean != null)
            binder.start(mBean, new DownloadService.DownloadCallback() {
                @Override
                public void onStart() {
                    if (isShowing()) {
                        mNumberProgressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onProgress(float progress, long total) {
                    if (isShowing()) {
                        // Progress is treated as a fraction: 0.456 becomes 46 out of a maximum of
                        // 100.
                        mNumberProgressBar.setProgress(Math.round(progress * 100));
                        mNumberProgressBar.setMax(100);
                    }
                }

                @Override
                public boolean onFinish(File file) {
                    if (isShowing()) {
                        // For a forced update, the original content comes back (title at 18 sp,
                        // the list and the close icon) and the button becomes "安装", which installs
                        // the downloaded file. Otherwise the dialog closes.
                        if (mBean.isConstraint()) {
                            mNumberProgressBar.setVisibility(View.GONE);
                            tvTitle.setText(mBean.getTitle());
                            tvTitle.setTextSize(18);
                            mRecyclerview.setVisibility(View.VISIBLE);
                            ivClose.setVisibility(View.VISIBLE);
                            tvOk.setText("安装");
                            tvOk.setVisibility(View.VISIBLE);
                            tvOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AppUpdateUtils.installApp(activity, file);

                                }
                            });
                        } else {
                            dismiss();
                        }

                    }
                    return true;
                }

                @Override
                public void onError(String msg) {
                    // Any download error just closes the dialog, and msg is ignored.
                    dismiss();
                }

                @Override
                public void setMax(long total) {

                }
            });
    }


    //根据分辨率，dp转px
    public static int dp2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: at density 3.0, 168dp gives 504.5, which becomes
        // 504.
        return (int) (dpValue * scale + 0.5f);
    }

    //根据分辨率，px转dp
    public static int px2dp(Context context, float pxValue) {
        // Divides by scaledDensity, which includes the user's font scale, and rounds: 336px at 2.0
        // gives 168.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

      /**
       * Declared as a non-static inner class so convert can read the dialog's mBean.
       */
      class InvitationAdapter extends BaseQuickAdapter<InvitationBean, BaseViewHolder> {

        public InvitationAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, InvitationBean item) {
            TextView view = helper.getView(R.id.tv_text);
            view.setText(item.text);
            // The text colour is applied only when the bean has a non-empty colour; otherwise the
            // row keeps its layout default.
            if (mBean != null && !TextUtils.isEmpty(mBean.getTextColour()))
                view.setTextColor(Color.parseColor(mBean.getTextColour()));
        }
    }


}
