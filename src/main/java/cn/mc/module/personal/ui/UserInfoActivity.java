/*
 * Shows the signed-in user's profile and edits it: avatar, nickname, unique number, sex, birthday
 * and area. userInfo is a working copy taken from the UserInfo singleton. Each edit changes that
 * copy first, then changeBaseInfo sends the whole object as JSON. Two LiveData observers handle
 * the results of the query, which runs on every onResume, and of the change. On success each saves
 * the returned user to the singleton, posts RefreshBindStatusBean and redraws through initData.
 * Edits made on other screens come back as EventBus events to the @Subscribe methods, so the
 * activity registers itself in create.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.personal.R;
import cn.mc.module.personal.view.McUserNickNameDialog;
import cn.mc.module.personal.view.UserInfoGenderPopup;
import cn.mc.module.personal.viewmodel.UserInfoViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.calendardialog.dialog.DateSelectorDialog;
import com.elrolia.basic.calendardialog.utils.DialogDateBindInterface;
import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserInfoActivity extends BaseAacActivity<UserInfoViewModel> implements View.OnClickListener {
    private ImageView ivLeft;
    private ImageView ivIcon;
    private RelativeLayout rlAvatar;
    private TextView userNickName;
    private TextView userMcName;
    private TextView userSex;
    private TextView userBirthday;
    private TextView userSign;
    private TextView userLocation;
    private View userSignLayout;
    private View userMcLayout;
    private View userBirthdayLayout;
    private UserInfoGenderPopup genderPopup;
    private ImageView ivMcRight;
    /**
     * Working copy of the profile. Edits land here before the server confirms them.
     */
    private UserBean userInfo;
    private View userQrcodeLayout;
    private McUserNickNameDialog mcUserNickNameDialog;
    /**
     * Set only by the nickname dialog, so the success toast appears only for nickname edits. It is
     * reset after every change result.
     */
    private boolean isChangerNikeName = false;
    /**
     * Last nickname and sign drawn by initData. A refused change restores these two fields from
     * here.
     */
    private String strNickName, strSign;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the profile again each time the screen returns, for example after the avatar or
        // unique-number screens.
        getUserInfo();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Guards against registering twice with EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        userInfo = UserInfo.getInstance().getUserInfo();
        setTitle("个人信息");
        initUI();
        // The QR code and sign rows are hidden. Their click handlers stay wired but cannot be
        // reached while the rows are gone.
        userQrcodeLayout.setVisibility(View.GONE);
        userSignLayout.setVisibility(View.GONE);
        initData();
        initListener();

        addObserver();
    }

    private void addObserver() {

        mViewmodel.mQueryUserRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> userBean) {
                // Any non-zero code is ignored without a message, and the screen keeps its last
                // data.
                if (userBean.code == 0) {
                    UserInfo.getInstance().saveUserInfo(userBean.data);
                    EventBus.getDefault().post(new RxEvent.RefreshBindStatusBean());
                    // Reads the copy back from the singleton, so userInfo is what was just saved.
                    userInfo = UserInfo.getInstance().getUserInfo();
                    initData();
                }
            }
        });

        mViewmodel.mChangeBaseInfoRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> userBean) {
                // On success the change result is handled like a query result: save, post the
                // event, re-read, redraw.
                if (userBean.code == 0) {
                    if (isChangerNikeName) {
                        ToastUtils.showShort("昵称更新成功");
                    }
                    UserInfo.getInstance().saveUserInfo(userBean.data);
                    EventBus.getDefault().post(new RxEvent.RefreshBindStatusBean());
                    userInfo = UserInfo.getInstance().getUserInfo();
                    initData();
                } else {
                    ToastUtils.showShort(userBean.getMessage());
                    // Only the nickname and sign are rolled back to the snapshot from the last
                    // initData.
                    userInfo.setNickName(strNickName);
                    userInfo.setPersonSign(strSign);
                }
                // Reset whatever the outcome, so a later non-nickname change shows no nickname
                // toast.
                isChangerNikeName = false;

            }
        });


    }


    private void initUI() {
        ivMcRight = (ImageView) findViewById(R.id.iv_mc_right);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        userBirthdayLayout = findViewById(R.id.user_birthday_layout);
        userSignLayout = findViewById(R.id.user_sign_layout);
        userMcLayout = findViewById(R.id.user_mc_layout);
        userQrcodeLayout = findViewById(R.id.user_qrcode_layout);
        ivLeft = (ImageView) findViewById(R.id.back_img);
        userNickName = (TextView) findViewById(R.id.user_nickName);
        userMcName = (TextView) findViewById(R.id.user_mc);
        userSex = (TextView) findViewById(R.id.user_sex);
        userBirthday = (TextView) findViewById(R.id.user_birthday);
        userLocation = (TextView) findViewById(R.id.user_location);
        userSign = (TextView) findViewById(R.id.user_sign);
        rlAvatar = (RelativeLayout) findViewById(R.id.rl_avatar);
        genderPopup = new UserInfoGenderPopup(this);
    }

    private void initListener() {
        userBirthdayLayout.setOnClickListener(this);
        userLocation.setOnClickListener(this);
        userSignLayout.setOnClickListener(this);
        userMcLayout.setOnClickListener(this);
        userQrcodeLayout.setOnClickListener(this);
        userNickName.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        rlAvatar.setOnClickListener(this);
        findViewById(R.id.user_sex_layout).setOnClickListener(this);
    }

    private void initData() {
        // Nothing is drawn until a profile exists.
        if (userInfo == null) return;
        ImageGlideUtils.showRoundImage(this,userInfo.getHeadPicUrl(),ivIcon, R.mipmap.user_head_defalut);

        // When the unique number is locked, the arrow is dimmed to half alpha and the row
        // disabled, so a tap does not open OrangeNameActivity.
        if (!userInfo.uniqueNumberCanChange) {
            ivMcRight.setAlpha(0.5f);
            userMcLayout.setFocusable(false);
            userMcLayout.setEnabled(false);
        } else {
            ivMcRight.setAlpha(1f);
            userMcLayout.setFocusable(true);
            userMcLayout.setEnabled(true);
        }

        userNickName.setText(TextUtils.isEmpty(userInfo.getNickName()) ? "" : userInfo.getNickName());
        userMcName.setText(TextUtils.isEmpty(userInfo.getUniqueNumber()) ? "" : userInfo.getUniqueNumber());
        userSex.setText(TextUtils.isEmpty(userInfo.getSexValue()) ? "" : userInfo.getSexValue());
        // A missing birthday shows the "未设置" hint. Otherwise the date is formatted as lunar when
        // isLunar is 1.
        if (userInfo.getBirthday() == null) {
            userBirthday.setHint("未设置");
            userBirthday.setText("");
        } else {
            userBirthday.setText(DateUtil.getDate(DateUtil.getUserDate(userInfo.getBirthday()), userInfo.getIsLunar() == 1, true));
            userBirthday.setHint("");
        }
        userLocation.setText(TextUtils.isEmpty(userInfo.getArea()) ? "" : userInfo.getArea());
        userSign.setText(TextUtils.isEmpty(userInfo.getPersonSign()) ? "" : userInfo.getPersonSign().trim());

        // Snapshot used by the change observer to roll back a refused edit.
        strNickName = TextUtils.isEmpty(userInfo.getNickName()) ? "" : userInfo.getNickName();
        strSign = TextUtils.isEmpty(userInfo.getPersonSign()) ? "" : userInfo.getPersonSign().trim();

    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        int id = v.getId();
        if (id == R.id.back_img) {
            finish();
        } else if (id == R.id.user_location) {
            RegionProvinceActivity.startActivity(this, TextUtils.isEmpty(userInfo.getArea()) ? "未设置" : userInfo.getArea());
        } else if (id == R.id.user_birthday_layout) {
            // A missing birthday passes 0 to getUserDate to get the dialog's starting time.
            long milis = DateUtil.getUserDate(userInfo.getBirthday() == null ? 0 : userInfo.getBirthday());

            DateSelectorDialog dateSelectorDialog = (DateSelectorDialog) DialogDateBindInterface
                    .getInstance(UserInfoActivity.this, DialogDateBindInterface.DIALOG_DATE_ANNIVERSARY, milis, new OnLunarDateSetListener() {
                        @Override
                        public void onDateSet(EventDialogOfcsrq picker, Date date, boolean isLunar, boolean hourFlag, boolean arrayFlag) {
                            // Stores the picked date in milliseconds and the lunar choice as 1 or
                            // 0. It updates the label and then sends the whole profile.
                            userInfo.setBirthday(date.getTime());
                            userInfo.setIsLunar(isLunar ? 1 : 0);
                            userBirthday.setText(DateUtil.getDate(userInfo.getBirthday(), userInfo.getIsLunar() == 1, true));
                            changeBaseInfo();
                        }
                    });
            // Only the values 1 and 0 set the dialog's lunar mode; any other value leaves the
            // dialog's default.
            if (userInfo.getIsLunar() == 1) {
                dateSelectorDialog.setLunar(true);
            } else if (userInfo.getIsLunar() == 0) {
                dateSelectorDialog.setLunar(false);
            }
            dateSelectorDialog.show();

        } else if (id == R.id.user_sex_layout) {
            if (null != genderPopup) {
                // Acts as a toggle. Closing clears the shared popup list, and opening preselects
                // the shown sex and registers the popup in that list.
                if (genderPopup.isShowing()) {
                    genderPopup.dismiss();
                    PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
                } else {
                    genderPopup.setCurrentItem(userSex.getText().toString());
                    genderPopup.showAsDropDown(userSex);
                    PopupWindowManagerUtils.getInstance().addPopupWindow(genderPopup);
                }
            }
        } else if (id == R.id.rl_avatar) {
            PersonalAvatarActivity.startActivity(this, userInfo.getHeadPicUrl());
        } else if (id == R.id.user_sign_layout) {
            PersonalSignActivity.startActivity(this, userInfo.getPersonSign());
        } else if (id == R.id.user_mc_layout) {
            OrangeNameActivity.startActivity(this, userInfo.getUniqueNumber());
        } else if (id == R.id.user_qrcode_layout) {
            PersonalQRCodeActivity.startActivity(this);
        } else if (id == R.id.user_nickName) {

            // The dialog starts with the trimmed nickname as shown.
            mcUserNickNameDialog = new McUserNickNameDialog(mActivity, userNickName.getText().toString().trim());
            mcUserNickNameDialog.setOnDialogListener(new McUserNickNameDialog.OnDialogListener() {
                @Override
                public void onClickSure(String text) {

                    // The nickname is changed before the request. If the server refuses it, the
                    // change observer restores strNickName.
                    userInfo.setNickName(text);
                    isChangerNikeName = true;
                    changeBaseInfo();
                }
            });
            mcUserNickNameDialog.show();

        }
    }


    public void getUserInfo() {

        // The query body is a fresh BaseRequestBean as JSON, with no fields set here.
        mViewmodel.getQueryUserData(new BaseRequestBean().toJson());
    }

    public void changeBaseInfo() {
        // Sends every profile field, not only the one just edited.
        mViewmodel.getChangeBaseInfoData(userInfo.toJson());
    }

    @Subscribe
    public void getSelectAddress(RxEvent.SelectAddressResult selectAddressResult) {
        // The area is shown and stored at once, before the server answers.
        userLocation.setText(selectAddressResult.selectAddress);
        userInfo.setArea(selectAddressResult.selectAddress);
        changeBaseInfo();
    }


    @Subscribe
    public void getSignResult(RxEvent.SignResult signResult) {
        userInfo.setPersonSign(signResult.sign);
        changeBaseInfo();
    }

    @Subscribe
    public void getGenderResult(RxEvent.GenderResult genderResult) {

        // "男" maps to 1 and any other text to 0.
        userInfo.setSex("男".equals(genderResult.gender) ? 1 : 0);
        changeBaseInfo();
    }

    @Subscribe
    public void getMcNumberResult(RxEvent.McNumberResult mcNumberResult) {
        // Updates only the label. userInfo is not changed and no request is sent. The next
        // onResume query redraws from server data.
        userMcName.setText(mcNumberResult.mcNumber);
    }
}
