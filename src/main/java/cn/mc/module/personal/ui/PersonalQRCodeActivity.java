/*
 * Shows the signed-in user's card: round avatar, nickname, number line and a QR code. The cached
 * user is drawn first and then a user query is sent. A successful reply replaces the cache and the
 * card is drawn again from it, so showUser runs once or twice.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.personal.R;
import cn.mc.module.personal.viewmodel.UserInfoViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.king.zxing.util.CodeUtils;

/**
 * 个人二维码名片：头像、昵称、米橙号，以及由米橙号生成的二维码。
 */
public class PersonalQRCodeActivity extends BaseAacActivity<UserInfoViewModel> {

    private ImageView iv_head;
    private TextView tv_name;
    private TextView tv_mc;
    private ImageView iv_qrcode;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PersonalQRCodeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_qrcode;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setTitle("我的二维码");
        iv_head = findViewById(R.id.iv_head);
        tv_name = findViewById(R.id.tv_name);
        tv_mc = findViewById(R.id.tv_mc);
        iv_qrcode = findViewById(R.id.iv_qrcode);
        // The cached user is shown at once; the query below brings it up to date.
        showUser(UserInfo.getInstance().getUserInfo());
        addObserver();
        // The observer is registered just above, before the request goes out; the request body is
        // the JSON of an empty BaseRequestBean.
        mViewmodel.getQueryUserData(new BaseRequestBean().toJson());
    }

    private void addObserver() {
        mViewmodel.mQueryUserRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> result) {
                // Failed or empty replies are dropped without a message, leaving the cached user
                // on screen.
                if (result != null && result.code == 0 && result.data != null) {
                    UserInfo.getInstance().saveUserInfo(result.data);
                    // Reads the user back from the cache instead of using result.data, so the card
                    // shows exactly what saveUserInfo stored.
                    showUser(UserInfo.getInstance().getUserInfo());
                }
            }
        });
    }

    private void showUser(UserBean user) {
        // Without a cached user nothing is drawn and the layout keeps its defaults.
        if (user == null) {
            return;
        }
        ImageGlideUtils.showRoundImage(this, user.getHeadPicUrl(), iv_head, R.mipmap.user_head_defalut);
        // An empty nickname shows the not-set text; an empty number clears the number line.
        tv_name.setText(TextUtils.isEmpty(user.getNickName()) ? getString(R.string.un_setting) : user.getNickName());
        tv_mc.setText(TextUtils.isEmpty(user.getUniqueNumber()) ? "" : "米橙号：" + user.getUniqueNumber());
        // The card carries the user's 米橙号, or the member id while none has been chosen.
        String content = TextUtils.isEmpty(user.getUniqueNumber())
                ? LoginInfo.getInstance(this).getMemberId() : user.getUniqueNumber();
        // When both values are empty no code is drawn and the image keeps what it had.
        if (!TextUtils.isEmpty(content)) {
            // The size is 200dp converted to pixels, e.g. 600 px at density 3.
            Bitmap qrCode = CodeUtils.createQRCode(content, SizeUtils.dp2px(200));
            iv_qrcode.setImageBitmap(qrCode);
        }
    }
}
