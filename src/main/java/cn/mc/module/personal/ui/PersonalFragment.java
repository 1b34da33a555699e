/*
 * Shows the user's personal page: a login or logged-out header, a cover image and a set of entries
 * that open other screens. The cover is either a theme number or a picture path, cached in SPUtils
 * under key_personal_theme and key_personal_head. updateHeadPic renders whichever of the two wins,
 * and uploads or server results rewrite them first. Third-party login takes one of two routes, a
 * WeChat broadcast carrying a code or UMShareAPI OAuth for QQ and Sina, and both end in
 * loginByOpen. The LiveData observers registered in addObserver then store the login and user data
 * and redraw. The fragment registers with EventBus in initData and unregisters in onDestroy.
 */
package cn.mc.module.personal.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.UserInfoBean;
import cn.mc.module.personal.beans.UserInfoBgBean;
import cn.mc.module.personal.beans.requestBean.RequestCustomBgBean;
import cn.mc.module.personal.beans.requestBean.RequestLoginByCodeBean;
import cn.mc.module.personal.view.HeadZoomScrollView;
import cn.mc.module.personal.viewmodel.PersonalViewModel;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.ucrop.UCrop;
import com.luck.picture.lib.utils.PicJumpUtils;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.base.BaseInfoRequestBean;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.dialog.BottomPopupWindow;
import com.elrolia.basic.dialog.GridViewShareDialog;
import com.elrolia.basic.utils.DeviceUtils;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.StringUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.toast.CoverGalleryUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.ImageCameraWrapper;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;


/**
 * @Description 个人页面
 */
public class PersonalFragment extends BaseAacFragment<PersonalViewModel> {


    private TextView tvMy, tvMsg;
    private LinearLayout llayoutShare, llayoutFeedback, layoutGrade,layoutGeneralSet;
    private RelativeLayout llayoutAboutus;
    private TextView tvName, tvSign;
    private ImageView layoutMyInfo;
    private HeadZoomScrollView bounceZoomScrollView;
    private View scrollHeaderView;
    /**
     * Snapshot of UserInfo taken in refreshUserInfo. Click handlers treat a null value like being
     * logged out.
     */
    private UserBean userInfo;
    private LinearLayout layoutAcotSetting, layoutRemindSet;
    private TextView tvLogin;
    private RelativeLayout rlLogin, rl_main, rlUnlogin;
    private ImageView ivPhone, ivWechat, ivQQ, ivSina, ivPhoto, ivQrcode, ivScan, imgHead;
    /**
     * Login channel chosen by the last tapped icon (1 WeChat, 2 QQ, 4 Sina). The login observer
     * passes it on when the server reports a first login.
     */
    private int isLoginType;
    private TextView tv_versionname;
    private RelativeLayout rl_top_layout;
    private RelativeLayout toolbar;
    /**
     * Set to true once a compressed local cover is on screen, so updateHeadPic stops replacing it
     * with a network image. Reset to false when the cover-settings observer fires.
     */
    private boolean isShowLocalPic = false;
    private UserInfoBean userInfoBean;
    /**
     * Path of the image most recently picked from the album. It is the cut path when the picker
     * cropped it.
     */
    private String picPath;
    private RelativeLayout rlBg;
    private GridViewShareDialog umengShareDialog;
    private View layoutLockSet;

    /**
     * One-shot receiver for the WeChat authorization code. wechatLogin registers it on mActivity,
     * and it unregisters itself from the same activity as soon as a matching broadcast arrives. An
     * empty code is ignored without starting a login.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(KeyConstant.WX_CODE_BROADCAST)) {
                mActivity.unregisterReceiver(receiver);
                String code = intent.getStringExtra(KeyConstant.WX_CODE);
                if (!StringUtils.isEmpty(code)) {
                    loginByOpen(1, code);
                }
            }
        }
    };

    /**
     * First stage of QQ and Sina login. A completed authorization only triggers a profile request
     * through userinforListener. An error or a cancel closes any loading indicator.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            UMShareAPI.get(mActivity).getPlatformInfo(getActivity(), platform, userinforListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            hideLoding();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hideLoding();
        }
    };

    /**
     * Second stage of QQ and Sina login. It turns the platform profile into the JSON token sent to
     * loginByOpen.
     */
    UMAuthListener userinforListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Two keys are renamed and the rest are copied unchanged. For example, {name:"A",
            // iconurl:"u", uid:"9"} becomes {"nickname":"A","figureurl_qq_2":"u","uid":"9"}.
            Map<String, Object> map = new HashMap<String, Object>();
            for (String key : data.keySet()) {
                if (key.equals("name")) {
                    map.put("nickname", data.get(key));
                } else if (key.equals("iconurl")) {
                    map.put("figureurl_qq_2", data.get(key));
                } else {
                    map.put(key, data.get(key));
                }
            }
            JSONObject jsonObject = new JSONObject(map);
            String s = jsonObject.toString();
            // QQ logs in as type 2. Every other platform that reaches here logs in as type 4.
            if (platform.equals(SHARE_MEDIA.QQ)) {
                loginByOpen(2, s);
            } else {
                loginByOpen(4, s);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initData() {
        // The isRegistered guard keeps initData from registering twice. EventBus throws if the
        // same subscriber is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }
        rl_top_layout = rootView.findViewById(R.id.rl_top_layout);
        toolbar = rootView.findViewById(R.id.toolbar);
        bounceZoomScrollView = rootView.findViewById(R.id.pulltorefeshlayout);
        rl_main = rootView.findViewById(R.id.rl_main);
        llayoutShare = rootView.findViewById(R.id.llayout_share);
        llayoutAboutus = rootView.findViewById(R.id.llayout_aboutus);
        layoutGrade = rootView.findViewById(R.id.layout_grade);
        tvName = rootView.findViewById(R.id.tv_name);
        tvSign = rootView.findViewById(R.id.tv_sign);
        layoutMyInfo = rootView.findViewById(R.id.layout_my_info);
        scrollHeaderView = rootView.findViewById(R.id.scroll_header_view);
        layoutAcotSetting = rootView.findViewById(R.id.layout_account_setting);
        layoutRemindSet = rootView.findViewById(R.id.layout_remind_set);
        layoutLockSet = rootView.findViewById(R.id.layout_lock_set);
        llayoutFeedback = rootView.findViewById(R.id.llayout_feedback);
        layoutGeneralSet = rootView.findViewById(R.id.layout_general_set);
        tvSign = rootView.findViewById(R.id.tv_sign);
        imgHead = rootView.findViewById(R.id.img_head);
        ivPhone = rootView.findViewById(R.id.iv_phone);
        ivWechat = rootView.findViewById(R.id.iv_wechat);
        ivQQ = rootView.findViewById(R.id.iv_qq);
        ivSina = rootView.findViewById(R.id.iv_sina);
        ivPhoto = rootView.findViewById(R.id.iv_photo);
        ivQrcode = rootView.findViewById(R.id.iv_qrcode);
        ivScan = rootView.findViewById(R.id.iv_scan);
        tvLogin = rootView.findViewById(R.id.tv_login);
        rlLogin = rootView.findViewById(R.id.rl_login);
        rlUnlogin = rootView.findViewById(R.id.rl_unlogin);
        rlBg = rootView.findViewById(R.id.rl_bg);
        tvMy = rootView.findViewById(R.id.tv_my);
        tvMsg = rootView.findViewById(R.id.tv_msg);
        umengShareDialog = new GridViewShareDialog(mActivity);
        tv_versionname = rootView.findViewById(R.id.tv_versionname);
        tv_versionname.setText(DeviceUtils.getVersionName(mActivity));//显示当前的版本名字
        // Listeners and observers are attached before the first cover request is sent, and that
        // request happens only when logged in.
        initMyListener();
        addObserver();
        getHttpUserBgDate();
        //优化显示消息
        getCalendarMsg();

        //适配到登录信息的时候状态栏
        rlUnlogin.setPadding(0, SizeUtils.dp2px(20) + ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
        // The toolbar height is 44dp plus the status bar height, so the bar also spans the status
        // bar strip, matching the padding given to rlUnlogin above.
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(44) + ScreenUtils.getStatusBarHeight(getContext());
        toolbar.setLayoutParams(layoutParams);
    }

    /**
     * Shows the message badge when the "calendar_data" preference is true, and a missing
     * preference counts as true. This method never hides the badge; only the CheckCalendarStaus
     * event does.
     */
    private void getCalendarMsg() {
        if (SPUtils.getInstance().getBoolean("calendar_data", true)) {
            tvMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the saved cover setting only for a logged-in user. The result is applied through
     * the cover observers in addObserver.
     */
    private void getHttpUserBgDate() {
        if (LoginInfo.getInstance(mActivity).isLogin())
            viewModel.getUserSettingGetDate(StringUtil.jami(new BaseRequestBean()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the cached UserInfo every time the fragment resumes. This picks up changes
        // made on other screens without a network call.
        refreshUserInfo();
    }

    @Override
    protected void lazyLoadData() {

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBindStatusBean(RxEvent.RefreshBindStatusBean bean) {
        // Runs on the main thread because it ends up changing views.
        initHttpData();
    }

    @Subscribe
    public void finishActivity(RxEvent.finishActivty activty) {
        // Clears the cached picture so updateHeadPic falls back to the cached theme. The same
        // theme is then saved to the server with the flag "0", which is used for theme saves;
        // picture saves send "1".
        SPUtils.getInstance().put("key_personal_head", "");
        updateHeadPic();
        int tmpTheme = ParseUtil.parseInt(SPUtils.getInstance().getString("key_personal_theme"));
        viewModel.getUserSettingSaveDate(StringUtil.jami(new RequestCustomBgBean(tmpTheme + "", "", "0")));
    }

    @Subscribe
    public void refreshBindStatusBean(RxEvent.LoginSuccess bean) {
        // After a successful login, fetches the cover setting the server holds for the new
        // account.
        if (LoginInfo.getInstance(mActivity).isLogin()) {
            viewModel.getUserSettingGetDate(StringUtil.jami(new BaseRequestBean()));
        }
    }

    @Subscribe
    public void refreshCalendarStatus(RxEvent.CheckCalendarStaus staus) {
        tvMsg.setVisibility(View.GONE);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initHttpData() {
        refreshUserInfo();
    }

    private void addObserver() {

        //用户信息
        viewModel.mUserBeanRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> userBeanBaseResultBean) {
                // The loading indicator is closed whatever the result.
                hideLoding();
                if (userBeanBaseResultBean.isSuccess()) {
                    // Marks this member's first-login flag as 0 so later getUserInfo calls no
                    // longer report a first login. The user data is stored in UserInfo before
                    // refreshUserInfo reads it back.
                    saveIsAppFirstLogin();
                    UserInfo.getInstance().saveUserInfo(userBeanBaseResultBean.getData());
                    refreshUserInfo();
                    UserBean data = userBeanBaseResultBean.getData();
                    // The binding fields are copied onto the stored UserInfo object after the
                    // redraw. They affect later readers, not the header just drawn.
                    if (data != null) {
                        UserInfo.getInstance().getUserInfo().bindWeixin = data.getBindWeixin();
                        UserInfo.getInstance().getUserInfo().wxNickName = data.getWxNickName();
                        UserInfo.getInstance().getUserInfo().phoneName = data.getPhoneName();
                        UserInfo.getInstance().getUserInfo().bindPhone = data.getBindPhone();
                    }
                } else {
                    ToastUtils.showShort(userBeanBaseResultBean.getMessage());
                }
            }
        });

        //登录
        viewModel.mLoginBeanRxLiveData.observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> loginBeanBaseResultBean) {
                hideLoding();
                if (loginBeanBaseResultBean.isSuccess()) {
                    // A hasLogin of false means the account is new. It is set up with
                    // firstLoginByWx and sent to the first-in screen, tagged with isLoginType.
                    if (loginBeanBaseResultBean.getData().getHasLogin() == false) {
                        LoginInfo.getInstance(mActivity).firstLoginByWx(loginBeanBaseResultBean.getData());   //第一次登录的时候
                        JumpUtils.toFirstInActivity(mActivity, String.valueOf(isLoginType));
                    } else {
                        // An existing account is logged in and its profile is fetched. That
                        // response arrives in the user-info observer above.
                        LoginInfo.getInstance(mActivity).login(loginBeanBaseResultBean.getData());
                        getUserInfo();
                        ToastUtils.showShort(loginBeanBaseResultBean.getMessage());
                    }
                } else {
                    ToastUtils.showShort(loginBeanBaseResultBean.getMessage());
                }
            }
        });

        //获取封面设置
        viewModel.mUserSettingSetRxLiveData.observeData(this, new Observer<BaseResultBean<UserInfoBgBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserInfoBgBean> userInfoBgBeanBaseResultBean) {
                // A result is applied only when it succeeded and carries data. Either way
                // isShowLocalPic is cleared afterwards, so the next updateHeadPic may replace a
                // local picture.
                if (userInfoBgBeanBaseResultBean.data != null && userInfoBgBeanBaseResultBean.isSuccess()) {
                    setUserBgDate(userInfoBgBeanBaseResultBean.data);
                }
                isShowLocalPic = false;
            }
        });

        //保存封面本地
        viewModel.mUserCoverSaveRxLiveData.observeData(this, new Observer<BaseResultBean<UserInfoBgBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserInfoBgBean> userInfoBgBeanBaseResultBean) {
                // Result of saving the cover. A failure shows the server message and leaves the
                // cached cover untouched.
                if (userInfoBgBeanBaseResultBean.data != null && userInfoBgBeanBaseResultBean.isSuccess()) {
                    setUserBgDate(userInfoBgBeanBaseResultBean.data);
                } else {
                    ToastUtils.showShort(userInfoBgBeanBaseResultBean.getMessage());
                }
            }
        });
        //更换封面
        viewModel.mChangeInfoBgRxLiveData.observeData(this, new Observer<BaseResultBean<UserInfoBgBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserInfoBgBean> userInfoBgBeanBaseResultBean) {
                // Result of the change-cover upload started from onActivityResult and
                // startCompress. The handling is the same as for the save observer.
                if (userInfoBgBeanBaseResultBean.data != null && userInfoBgBeanBaseResultBean.isSuccess()) {
                    setUserBgDate(userInfoBgBeanBaseResultBean.data);
                } else {
                    ToastUtils.showShort(userInfoBgBeanBaseResultBean.getMessage());
                }
            }
        });

    }

    //缓存封面：数字为主题编号，否则为图片地址
    private void setUserBgDate(UserInfoBgBean userInfoBgBeanBaseResultBean) {
        // A value that parses to 0 is cached as a picture path, but only if it is non-empty. For
        // example, "5" stores key_personal_theme "5" and clears key_personal_head, so
        // updateHeadPic picks theme 5. An empty value leaves both keys as they were.
        if (ParseUtil.parseInt(userInfoBgBeanBaseResultBean.getUserInfoBg()) == 0) {
            if (!TextUtils.isEmpty(userInfoBgBeanBaseResultBean.getUserInfoBg())) {
                SPUtils.getInstance().put("key_personal_head", userInfoBgBeanBaseResultBean.getUserInfoBg() + "");//离线缓存一份
            }
        } else {
            SPUtils.getInstance().put("key_personal_theme", ParseUtil.parseInt(userInfoBgBeanBaseResultBean.getUserInfoBg()) + "");//离线缓存一份
            SPUtils.getInstance().put("key_personal_head", "");
        }
        updateHeadPic();

    }

    /**
     * Picks the cover in priority order: cached picture, then a theme above 0, then the default
     * cover_1 for a logged-in user, and otherwise a transparent header.
     */
    private void updateHeadPic() {
        String savePath = SPUtils.getInstance().getString("key_personal_head");
        int tmpTheme = ParseUtil.parseInt(SPUtils.getInstance().getString("key_personal_theme"));
        if (!TextUtils.isEmpty(savePath)) {
            //本地不为空，
            rl_top_layout.setBackgroundResource(R.mipmap.icon_person_top_mask);

            //已经显示了本地图片的话，就并不再显示网络图片了。
            if (isShowLocalPic) return;

            // Only http paths are loaded through Glide. Any other cached path shows cover_1 here.
            if (savePath.startsWith("http")) {
                ImageGlideUtils.defaultLoadImageView(mActivity, savePath, layoutMyInfo, R.color.color_FFFFFF);
            } else {
                layoutMyInfo.setImageResource(R.drawable.cover_1);
            }
        } else if (tmpTheme > 0) {
            //主题背景
            layoutMyInfo.setImageResource(CoverGalleryUtil.getResourceId(tmpTheme));
            rl_top_layout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));

        } else if (LoginInfo.getInstance(mActivity).isLogin()) {
            layoutMyInfo.setImageResource(R.drawable.cover_1);
            rl_top_layout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));
        } else {
            //未登录，封面也没有，显示默认的图片
            layoutMyInfo.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));
            rl_top_layout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));
        }
    }


    private void refreshUserInfo() {
        userInfo = UserInfo.getInstance().getUserInfo();
        //优先加载本地的图片，很多时候并没有区加载到网络数据，但是优先处理本地图片
        updateHeadPic();
        // Both checks must pass. A login flag without a cached user still draws the logged-out
        // state.
        if (LoginInfo.getInstance(mActivity).isLogin() && userInfo != null) {
            tvMy.setText("我");
            tvMy.setVisibility(View.GONE);
            rlUnlogin.setVisibility(View.GONE);
            scrollHeaderView.setVisibility(View.VISIBLE);
            rlLogin.setVisibility(View.VISIBLE);
            rlBg.setVisibility(View.VISIBLE);
            // The name falls back in two steps. An empty nickname with an empty mobile shows
            // "未设置", and an empty nickname with a mobile set shows the unique number.
            tvName.setText(TextUtils.isEmpty(userInfo.getNickName()) ? TextUtils.isEmpty(userInfo.getMobile()) ? "未设置" : userInfo.getUniqueNumber() : userInfo.getNickName());
            tvSign.setText(TextUtils.isEmpty(userInfo.getPersonSign()) ? "我竟然还没有个性签名" : userInfo.getPersonSign());
            rl_main.setBackgroundColor(0);
            //头像
            ImageGlideUtils.showHeadRoundImage(mActivity, userInfo.getHeadPicUrl(), imgHead, R.mipmap.user_head_defalut);
        } else {
            tvMy.setText("登录同步数据到云端");
            tvMy.setVisibility(View.VISIBLE);
            rlLogin.setVisibility(View.GONE);
            rlUnlogin.setVisibility(View.VISIBLE);
            // The logged-out state drops the cover image and resets the header to 213dp.
            // updateHeadPic runs earlier in this method, so this overrides any cover it set.
            layoutMyInfo.setImageResource(0);
            ViewGroup.LayoutParams layoutParams = scrollHeaderView.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(213);
            scrollHeaderView.setLayoutParams(layoutParams);
            rlBg.setVisibility(View.GONE);
            rl_main.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_808080));
            ImageGlideUtils.lodingOrErrorImage(mActivity, "", imgHead, R.mipmap.user_head_defalut, R.mipmap.user_head_defalut);
        }

    }

    /**
     * Makes this fragment the listener for every tappable view. The ids registered here are the
     * ones branched on in onNoDoubleClick.
     */
    private void initMyListener() {
        llayoutShare.setOnClickListener(this);
        llayoutFeedback.setOnClickListener(this);
        layoutGrade.setOnClickListener(this);
        llayoutAboutus.setOnClickListener(this);
        layoutMyInfo.setOnClickListener(this);
        layoutAcotSetting.setOnClickListener(this);
        layoutRemindSet.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        ivPhone.setOnClickListener(this);
        ivQQ.setOnClickListener(this);
        ivWechat.setOnClickListener(this);
        ivSina.setOnClickListener(this);
        ivPhoto.setOnClickListener(this);
        ivQrcode.setOnClickListener(this);
        ivScan.setOnClickListener(this);
        layoutGeneralSet.setOnClickListener(this);
        layoutLockSet.setOnClickListener(this);
        imgHead.setOnClickListener(this);
    }

    private void showPopup() {
        String[] strings = new String[]{"封面图库", "拍照", "相册"};
        BottomPopupWindow.OnclickCallBack onclickCallBack = new BottomPopupWindow.OnclickCallBack() {
            @Override
            public void callBack(String string) {
                // The options are matched by their label text, so these case labels must stay
                // identical to the strings array passed to the popup.
                switch (string) {
                    case "封面图库":
                        CoverGalleryActivity.startActivity(mActivity);
                        break;
                    case "拍照":
                        // The camera result path goes straight to startCrop. A cancel does
                        // nothing.
                        Album.camera(mActivity).image()
                                .requestCode(10011)
                                .onResult(new Action<String>() {
                                    @Override
                                    public void onAction(int requestCode, @NonNull String result) {
                                        startCrop(result);

                                    }
                                })
                                .onCancel(new Action<String>() {
                                    @Override
                                    public void onAction(int requestCode, @NonNull String result) {

                                    }
                                })
                                .start();
                        break;
                    case "相册":
                        // Request code 1001 is read back in onActivityResult, which compresses
                        // each chosen image.
                        PicJumpUtils.startFragmentCrop(PersonalFragment.this, 1001, false, true, false, 3, 4);
                        break;
                    default:
                        break;
                }
            }
        };
        Utils.hideSoftInput(getActivity());
        // The popup is full-screen and shown from rootView. The soft keyboard is hidden first so
        // it does not cover the popup.
        BottomPopupWindow popupWindow = new BottomPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.initView(getActivity(), strings);
        popupWindow.setOnclickCallBack(onclickCallBack);
        popupWindow.showButtom(rootView);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, the profile and cover are reloaded from the
        // server for a logged-in user only.
        if (!hidden) {
            if (LoginInfo.getInstance(Utils.getContext()).isLogin()) {
                getUserInfo();
                getHttpUserBgDate();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Durban crop result: the first returned path becomes the cached cover, and the theme
            // is reset to "0" so the picture wins in updateHeadPic. The path then goes through
            // Utils.base64encode and is uploaded with the picture flag "1".
            case 200:
                if (resultCode == Activity.RESULT_OK) {
                    String path = Durban.parseResult(data).get(0);
                    SPUtils.getInstance().put("key_personal_head", path);
                    layoutMyInfo.setImageResource(0);
                    ImageGlideUtils.defaultLoadImageView(mActivity, path, layoutMyInfo, R.color.color_FFFFFF);
                    SPUtils.getInstance().put("key_personal_theme", "0");
                    viewModel.getChangInfoBgDate(StringUtil.jami(new RequestCustomBgBean("", Utils.base64encode(path), "1")));
                }
                break;
            case UCrop.REQUEST_CROP:
                // UCrop output is compressed before it is used. A missing intent or a non-OK
                // result is ignored.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    Uri resultUri = UCrop.getOutput(data);
                    String cutPath = resultUri.getPath();
                    startCompress(cutPath);
                    Log.e("cutPath", cutPath);
                }
                break;
            case 1001:
                // Every selected image is compressed and uploaded in turn. The cut path is used
                // when the picker cropped the image.
                List<LocalMedia> selectImages = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectImages) {
                    Log.i("图片-----》", media.getPath());
                    Log.i("是否压缩-----》", media.isCompressed() + "");

                    if (media.isCut()) {
                        picPath = media.getCutPath();
                    } else {
                        picPath = media.getPath();
                    }
                    startCompress(picPath);
                }
                break;
            // 第三方登录授权回调
            case 5650:
            case 11101: {
                // Forwards the OAuth request codes to UMShareAPI. Without this, authListener would
                // never receive its callbacks.
                UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 裁剪图片
     *
     * @param originalImgPath
     */
    protected void startCrop(String originalImgPath) {
        // Sets up UCrop with hidden bottom controls, no frame or grid, and full-quality output,
        // with a starting aspect ratio of 1:1.
        UCrop.Options options = new UCrop.Options();

        options.setToolbarColor(getResources().getColor(R.color.bar_grey));
        options.setStatusBarColor(getResources().getColor(R.color.bar_grey));
        options.setToolbarWidgetColor(getResources().getColor(R.color.white));
        options.setCircleDimmedLayer(false); //是否圆形裁剪
        options.setShowCropFrame(false);// 是否显示裁剪边
        options.setShowCropGrid(false); //是否显示裁剪网格
        options.setCompressionQuality(100); //设置裁剪后图片质量
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true); //是否自由裁剪
        // An http source is parsed as a URI; anything else is treated as a local file. The output
        // file goes in the disk cache directory and is named with the current milliseconds plus
        // the source suffix, for example "<millis>.jpg".
        boolean isHttp = PictureMimeType.isHttp(originalImgPath);
        String suffix = PictureMimeType.getLastImgType(originalImgPath);
        Uri urlUri = isHttp ? Uri.parse(originalImgPath) : Uri.fromFile(new File(originalImgPath));
        String resultPath = PictureFileUtils.getDiskCacheDir(getActivity());
        UCrop uCrop = UCrop.of(urlUri, Uri.fromFile(new File(resultPath, System.currentTimeMillis() + suffix)));
        uCrop.withAspectRatio(1, 1);
        uCrop.withOptions(options);
        uCrop.start(getActivity());
    }

    /**
     * 压缩图片并设为封面
     *
     * @param compressPath
     */
    public void startCompress(String compressPath) {
        Log.e("startCompress==", compressPath);
        final String orPath = compressPath;
        List<LocalMedia> list = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        media.setPath(compressPath);
        list.add(media);
        // Luban is given a single-item list. ignoreBy(100) is its size threshold in KB, below
        // which it does not compress. Output is written under the app root path.
        Luban.with(getActivity())
                .loadLocalMedia(list)
                .ignoreBy(100)
                .setTargetDir(Utils.getAppRootPath(getActivity()).getAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(List<LocalMedia> list) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        if (!StringUtils.isEmpty(list.get(0).getCompressPath())) {
                            Log.e("startCompress", list.get(0).getCompressPath());
                            SPUtils.getInstance().put("key_personal_head", list.get(0).getCompressPath());
                            layoutMyInfo.setImageResource(0);
                            ImageGlideUtils.defaultLoadImageView(mActivity, list.get(0).getCompressPath(), layoutMyInfo, R.color.color_FFFFFF);
                            String tmpTheme = SPUtils.getInstance().getString("key_personal_theme", "0");
                            viewModel.getChangInfoBgDate(StringUtil.jami(new RequestCustomBgBean("", Utils.base64encode(list.get(0).getCompressPath()), "1")));
                            isShowLocalPic = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        if (!StringUtils.isEmpty(orPath)) {
                            SPUtils.getInstance().put("key_personal_head", orPath);
                            layoutMyInfo.setImageResource(0);
                            layoutMyInfo.setBackground(Drawable.createFromPath(orPath));
                            String tmpTheme = SPUtils.getInstance().getString("key_personal_theme", "0");
                            viewModel.getChangInfoBgDate(StringUtil.jami(new RequestCustomBgBean("", Utils.base64encode(orPath), "1")));
                        }
                    }
                }).launch();
    }

    /**
     * //===========×××××××× 获取资料信息  ×××××××====================
     */
    public void getUserInfo() {
        // The flag key is per member, for example "is_app_first_login42". It reads 1 until
        // saveIsAppFirstLogin stores 0 after the first successful profile load, and the request
        // sends whichever value is stored.
        int isFirstLogin = SharedPreferencesUtil.getInt(mActivity, "is_app_first_login" + LoginInfo.getInstance(mActivity).getMemberId(), 1);//0是否第一次登录  1是第一次登录
        viewModel.getUserInfoV2Data(new BaseInfoRequestBean(isFirstLogin).toJson());
    }

    /**
     * 一旦成功获取了数据，就设置membid 为0了
     */
    private void saveIsAppFirstLogin() {
        SharedPreferencesUtil.putInt(mActivity, "is_app_first_login" + LoginInfo.getInstance(mActivity).getMemberId(), 0);
    }


    //===========×××××××× 第三方登录接口  ×××××××====================

    /**
     * @param type  1 是微信 2 QQ  4：新浪
     * @param token 微信的code或第三方用户信息
     */

    public void loginByOpen(int type, String token) {
        // The loading indicator is closed by the login observer, or by authListener when OAuth
        // fails.
        showLoding(getResources().getString(R.string.logining_wait));
        viewModel.getUserLoginData(new RequestLoginByCodeBean(token, type).toJson());
    }

    public void showLoding(String msg) {
        ToastUtils.showLoading(msg);
    }

    public void hideLoding() {
        ToastUtils.closeLoading();
    }

    //===========×××××××× 新浪和QQ登录接口  ×××××××====================
    public void ThirdLogin(int type) {
        // type:2 QQ，其他为新浪微博
        if (type == 2) {
            // The installed client is checked before OAuth starts. If it is missing, only a toast
            // is shown and no loading indicator appears.
            if (Utils.isQQClientAvailable(mActivity)) {
                UMShareAPI.get(mActivity).doOauthVerify(getActivity(), SHARE_MEDIA.QQ, authListener);
            } else {
                ToastUtils.showShort("你的手机尚未安装QQ");
            }
        } else {
            if (Utils.isSinaClientAvailable(mActivity)) {
                UMShareAPI.get(mActivity).doOauthVerify(getActivity(), SHARE_MEDIA.SINA, authListener);
            } else {
                ToastUtils.showShort("你的手机尚未安装新浪微博");
            }
        }
    }

    //===========×××××××× 微信登录  ×××××××====================
    public void wechatLogin() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstant.WX_CODE_BROADCAST);
        // The receiver must be registered before Utils.wechatLogin starts, or the broadcast
        // carrying the code would be missed.
        mActivity.registerReceiver(receiver, filter);
        Utils.wechatLogin(mActivity);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initData. The DialogUtils showing flags are reset as the
        // fragment goes away.
        EventBus.getDefault().unregister(this);
        DialogUtils.getInstance().setEmailShowing(false);
        DialogUtils.getInstance().setWeiChatShowing(false);
        super.onDestroy();
    }

    @Override
    public void onNoDoubleClick(View v) {
        int id = v.getId();
        if (id == R.id.img_head || id == R.id.layout_my_info) {
            // Header taps open the profile only when logged in with a cached user. Otherwise they
            // do nothing.
            if (LoginInfo.getInstance(mActivity).isLogin() && userInfo != null) {
                JumpUtils.toUserInfoActivity(getActivity());
            }
        } else if (id == R.id.tv_login) {
            JumpUtils.toLoginActivity(getActivity());
        } else if (id == R.id.llayout_share) {
            umengShareDialog.setShareContent(getString(R.string.share_content));
            umengShareDialog.show("邀请好友安装示例APP");
        } else if (id == R.id.layout_grade) {
            Utils.toGrade(mActivity);
        } else if (id == R.id.llayout_aboutus) {
            JumpUtils.toAboutUsActivity(mActivity);
        } else if (id == R.id.layout_general_set) {
            JumpUtils.toSettingActivity(mActivity);
        } else if (id == R.id.iv_photo) {
            showPopup();
        } else if (id == R.id.iv_qrcode) {
            PersonalQRCodeActivity.startActivity(mActivity);
        } else if (id == R.id.iv_scan) {
            // If the camera permission is missing, the request is made with code 3 and the scan
            // screen opens from onRequestPermissionsResult instead.
            if (isPermissionsAllGranted(new String[]{Manifest.permission.CAMERA}, 3)) {
                JumpUtils.toQrCodeActivity(mActivity);   //如果得到了，才允许进行扫描二维码。
            }
        } else if (id == R.id.llayout_feedback) {
            FeedBackActivity.startActivity(mActivity, "14");
        } else if (id == R.id.layout_account_setting) {
            if (!LoginInfo.getInstance(mActivity).isLogin() || userInfo == null) {
                JumpUtils.toLoginActivity(getActivity());
            } else {
                AcotSettingActivity.startAcotSet(mActivity);
            }
        } else if (id == R.id.layout_remind_set) {
            JumpUtils.toRemindSetActivity(mActivity);
        } else if (id == R.id.iv_phone) {
            JumpUtils.toLoginActivity(getActivity());
        } else if (id == R.id.iv_wechat) {
            //微信
            isLoginType = 1;
            wechatLogin();
        } else if (id == R.id.iv_qq) {

            //QQ
            isLoginType = 2;
            ThirdLogin(isLoginType);
        } else if (id == R.id.iv_sina) {
            //新浪
            isLoginType = 4;
            ThirdLogin(isLoginType);
        } else if (id == R.id.layout_lock_set) {
            if (!LoginInfo.getInstance(mActivity).isLogin()) {
                JumpUtils.toLoginActivity(mActivity);
            } else {
                LockSettingActivity.startLockSet(mActivity);   //跳转到lock 加密界面
            }
        }
    }


    /**
     * Feeds touch events the caller supplies into the zoom scroll view, so the header can react to
     * gestures that start outside it.
     */
    public void attachEventToScrollView(MotionEvent event) {
        bounceZoomScrollView.onTouchEvent(event);
    }

    public boolean isPermissionsAllGranted(String[] permissions, int flag) {
        // Runtime permissions exist only from API 23, so older versions always pass.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        } else {
            Activity context = mActivity;
            List<String> unAuthPermission = new ArrayList<>();
            for (int i = 0; permissions != null && i < permissions.length; i++) {
                String permission = permissions[i];
                if (context.checkSelfPermission(permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    unAuthPermission.add(permission);
                }
            }
            int size = unAuthPermission.size();
            // Only the permissions not yet granted are requested, with flag as the request code.
            // The method returns false, and the outcome arrives later in
            // onRequestPermissionsResult.
            if (size != 0) {
                String[] permissionArray = unAuthPermission.toArray(new String[size]);
                requestPermissions(permissionArray, flag);
                return false;
            }
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 3 is handled. Checking the first result is enough because the scan request
        // asks for the camera permission alone.
        if (requestCode == 3) {
            // 请求被中断时结果可能为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                JumpUtils.toQrCodeActivity(mActivity);
            }
        }
    }

}
