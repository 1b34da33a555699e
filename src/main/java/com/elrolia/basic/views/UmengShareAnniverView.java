/*
 * Subclass of the white-icon share panel that hides the in-app friends button and widens the six
 * remaining platform buttons so five of them fill one screen. It reuses the parent's layout and
 * click handling, and it only adds a divider that appears and hides together with the icon row.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;

import javax.annotation.Nullable;

/**
 * 分享 -- 隐藏好友分享，一屏展示 5 个图标
 */

public class UmengShareAnniverView extends UmengShareWhiteIconView {

    private TextView mTvLine;

    public UmengShareAnniverView(Context context) {
        this(context,null);
    }

    public UmengShareAnniverView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UmengShareAnniverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void showIconLayout(boolean isShow) {
        super.showIconLayout(isShow);

        // The divider is looked up in initView, so it stays null if the layout has no view with
        // that id; the check keeps toggling harmless in that case.
        if (mTvLine != null){
            mTvLine.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    protected void initView(Context context) {
        super.initView(context);

        // mTvLine must keep having no field initializer: initView runs inside the superclass
        // constructor, before this class's field initializers, and an initializer would overwrite
        // the value found here.
        mTvLine = findViewById(R.id.tv_line);

        // 不展示好友分享，一屏展示 5 个
        tvShareFriends.setVisibility(View.GONE);

        // Integer division by five, e.g. a 1080 px wide screen gives 216 px per button, so exactly
        // five visible buttons span the width.
        int width = ScreenUtils.getScreenWidth() / 5;
        SizeUtils.setViewWidthSize(tvShareWechat,width);
        SizeUtils.setViewWidthSize(tvShareGroup,width);
        SizeUtils.setViewWidthSize(tvShareQQ,width);
        SizeUtils.setViewWidthSize(tvShareSina,width);
        SizeUtils.setViewWidthSize(tvShareDingding,width);
        SizeUtils.setViewWidthSize(tvShareSave,width);
    }

    public int getLayoutId() {
        return R.layout.umeng_share_white_icon_layout;
    }


}
