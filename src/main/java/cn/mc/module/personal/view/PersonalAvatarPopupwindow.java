/*
 * Shows a full-width drop-down under an anchor view with three actions: take a picture, select a
 * photo and save. showPopupwindow dims the activity, stores the caller's click listener and
 * registers the popup with PopupWindowManagerUtils. A tap on any action goes to that listener,
 * then the popup closes and brightness is restored.
 */
package cn.mc.module.personal.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.mc.module.personal.R;

import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.Utils;

/**
 * 功能: 头像操作弹出框
 */
public class PersonalAvatarPopupwindow extends PopupWindow implements View.OnClickListener {

    private Activity  mContext;
    private View mArrowView, mContent;
    private View.OnClickListener onClickListener;
    private View tvTakePicture;
    private View tvSelectPhoto;
    private View takeSave;

    public PersonalAvatarPopupwindow(Activity context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = context;
        initView();
    }


    private void initView() {
        mContent = LayoutInflater.from(mContext).inflate(R.layout.personal_avatar_popup, null);
        setContentView(mContent);
        mArrowView = mContent.findViewById(R.id.up_view);
        tvTakePicture = mContent.findViewById(R.id.tv_take_picture);
        tvSelectPhoto = mContent.findViewById(R.id.tv_select_photo);
        takeSave = mContent.findViewById(R.id.tv_save);
        // Measuring with zero (unspecified) specs sizes the content to its own needs before it is
        // first shown.
        mContent.measure(0, 0);
        setOutsideTouchable(true);
        // Focusable together with outside-touchable lets outside taps and the back key dismiss the
        // popup.
        setFocusable(true);
        setAnimationStyle(R.style.pop_add);
        tvTakePicture.setOnClickListener(this);
        tvSelectPhoto.setOnClickListener(this);
        takeSave.setOnClickListener(this);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every dismissal, whether from an action, an outside tap or the back
                // key, so the 0.5 dimming set on show is reset to 1.
                Utils.setBackgroundAlpha(mContext, 1f);
            }
        });

    }

    public void showPopupwindow(View anchor, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        Utils.setBackgroundAlpha(mContext, 0.5f);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // 显示在锚点控件下方
        showAsDropDown(anchor, 0, - Utils.dp2px(Utils.getContext(), 6f));
        mArrowView.setVisibility(View.VISIBLE); // 默认箭头朝上

        PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().add(this);


    }

    @Override
    public void onClick(View v) {
        onClickListener.onClick(v);
        dismiss();
        // The whole shared list is cleared, not just this popup's entry.
        PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
    }
}
