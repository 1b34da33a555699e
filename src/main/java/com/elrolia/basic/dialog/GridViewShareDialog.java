/*
 * Bottom-sheet dialog that shares a link or an image through the UMeng social SDK to Weibo, QQ,
 * WeChat, WeChat Moments or DingTalk, or opens a face-to-face invitation QR dialog. Callers set
 * the URL, title, description and image sources through the setters before an item is clicked;
 * onCreate builds one ShareAction that every click reuses. onClick checks that the target app is
 * installed, logs the action and calls share(), which picks the image source, attaches media,
 * starts the share and dismisses. SDK callbacks then report success or failure to an optional
 * UmengResultListener and show failure toasts.
 */
package com.elrolia.basic.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.bean.UMengShareBean;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.logger.ActionConfig;
import com.elrolia.basic.logger.McLoggerRecord;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class GridViewShareDialog extends SuperDialog implements UMShareListener, View.OnClickListener {
    private UMengShareBean mUMengShare;
    private String title;
    private String content;
    public String picPath;
    public Bitmap bitmap;
    /**
     * True shares the image alone; false shares a web link with the image as its thumbnail.
     */
    public boolean isSharePic = false;
    public boolean isDescription = false;
    /**
     * -1 means no drawable was set; share() then falls back to the launcher icon unless a path or
     * bitmap is present.
     */
    public int mipmapId = -1;
    /**
     * Stored as a CompressFormat ordinal; only the PNG ordinal selects PNG, any other value gives
     * JPEG for image-only shares.
     */
    private int bitmapCompressFormat = Bitmap.CompressFormat.PNG.ordinal();
    private String shareContent = "分享到";

    private Activity mContext;
    private TextView tvShare;
    private String mUrl;
    UmengResultListener umengResultListener;
    /**
     * Created in onCreate and reused by every share.
     */
    private ShareAction shareAction;

    public GridViewShareDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        // The context must be an Activity; any other Context throws ClassCastException here.
        // ShareAction and UMShareAPI are both given this Activity.
        mContext = (Activity) context;
        mUrl = ApiConstant.SHARE_URL;
        content = "";
        title = mContext.getString(R.string.share_content_title);
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public GridViewShareDialog setSharePic(boolean sharePic) {
        isSharePic = sharePic;
        return this;
    }

    public GridViewShareDialog setDescription(boolean description) {
        isDescription = description;
        return this;
    }

    public GridViewShareDialog setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public GridViewShareDialog setImage(String fileName) {
        this.picPath = fileName;
        return this;
    }

    public GridViewShareDialog setMipmapId(int mipmapId) {
        this.mipmapId = mipmapId;
        return this;
    }

    public void setBitmapCompressFormat(int bitmapCompressFormat) {
        this.bitmapCompressFormat = bitmapCompressFormat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridview_dialog_share);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // Stretches the sheet to the display's width in pixels.
        p.width = d.getWidth(); // 宽度设置为屏幕
        window.setAttributes(p);

        tvShare = (TextView) findViewById(R.id.tv_share);
        // shareContent is read only here, so show(String) has to set it before this first onCreate
        // runs.
        tvShare.setText(shareContent);
        findViewById(R.id.ll_weibo).setOnClickListener(this);
        findViewById(R.id.ll_qq).setOnClickListener(this);
        findViewById(R.id.ll_wechat_group).setOnClickListener(this);
        findViewById(R.id.ll_wechat).setOnClickListener(this);
        findViewById(R.id.ll_invi_face).setOnClickListener(this);
        findViewById(R.id.ll_dingding).setOnClickListener(this);
        findViewById(R.id.iv_cancel).setOnClickListener(this);

        // The share text is captured now; later setShareContent calls still change the link
        // description built at click time but not this text.
        shareAction = new ShareAction(mContext).setCallback(this).withText(content);
    }

    public void show(String shareContent) {
        // Assigned before super.show() because the first show runs onCreate, which puts this text
        // into tvShare; a dialog's onCreate runs once, so later calls leave the header as it was.
        this.shareContent = shareContent;
        super.show();
    }

    public void setShareTitle(String title) {
        this.title = title;
    }

    public void setShareContent(String content) {
        this.content = content;
    }

    public void setUMengShare(UMengShareBean UMengShare) {
        mUMengShare = UMengShare;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the host Activity's result to the UMeng SDK; the Activity has to call this
        // itself from its own onActivityResult.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // A fresh UMWeb is built from the current URL, title and description on each click, so
        // setter changes made while the dialog is open take effect.
        UMWeb web = new UMWeb(mUrl);
        web.setTitle(title);// 标题
        web.setDescription(content);// 描述

        int id = v.getId();
        if (id == R.id.ll_weibo) { // 微博
            // Each platform branch follows the same pattern: if the client app is missing, clear
            // the loading flag, dismiss and toast; otherwise log the invite action and share.
            if (!Utils.isSinaClientAvailable(mContext)) {
                isShowLoadingDialog = false;
                dismiss();
                ToastUtils.showShort(mContext.getString(R.string.no_install_sina), null);
            } else {
                McLoggerRecord.saveRichLog(ActionConfig.INVITEWEIBO, "cn.mc.mcxt.invite_weibo", "1", "");
                share(web, SHARE_MEDIA.SINA);
            }
        } else if (id == R.id.ll_wechat) { // 微信
            if (!Utils.isWeChatAppInstalled(mContext)) {
                isShowLoadingDialog = false;
                dismiss();
                ToastUtils.showShort(mContext.getString(R.string.no_install_weixin), null);
            } else {
                McLoggerRecord.saveRichLog(ActionConfig.INVITEWECHAT, "cn.mc.mcxt.invite_wechat", "1", "");
                share(web, SHARE_MEDIA.WEIXIN);
            }
        } else if (id == R.id.ll_wechat_group) { // 微信朋友圈
            if (!Utils.isWeChatAppInstalled(mContext)) {
                isShowLoadingDialog = false;
                dismiss();
                ToastUtils.showShort(mContext.getString(R.string.no_install_weixin), null);
            } else {
                McLoggerRecord.saveRichLog(ActionConfig.INVITEWECHATGROUP, "cn.mc.mcxt.invite_wechat_group", "1", "");
                share(web, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        } else if (id == R.id.ll_qq) { // QQ
            if (!Utils.isQQClientAvailable(mContext)) {
                isShowLoadingDialog = false;
                dismiss();
                ToastUtils.showShort(mContext.getString(R.string.no_install_qq), null);
            } else {
                McLoggerRecord.saveRichLog(ActionConfig.INVITEQQ, "cn.mc.mcxt.invite_qq", "1", "");
                share(web, SHARE_MEDIA.QQ);
            }
        } else if (id == R.id.ll_dingding) { // 钉钉
            if (!Utils.isDingDingClientAvailable(mContext)) {
                isShowLoadingDialog = false;
                dismiss();
                ToastUtils.showShort(mContext.getString(R.string.no_install_dingding), null);
            } else {
                McLoggerRecord.saveRichLog(ActionConfig.INVITEDINGDING, "cn.mc.mcxt.invite_dingding", "1", "");
                share(web, SHARE_MEDIA.DINGTALK);
            }
        } else if (id == R.id.ll_invi_face) { // 面对面邀请
            dismiss();
            McLoggerRecord.saveRichLog(ActionConfig.INVITEFACETOFACE, "cn.mc.mcxt.invite_facetoface", "1", "");
            // Type 2 makes that dialog load the QR code URL that carries no uid parameter.
            new InvitionFaceToFaceDialog(mContext, 2).show();
        } else if (id == R.id.iv_cancel) {
            isShowLoadingDialog = false;
            dismiss();
        }
    }

    /**
     * Image source priority in both modes: a non-empty picPath, then bitmap, then mipmapId, then
     * the launcher icon. Example: with picPath empty and bitmap set, the bitmap wins even if
     * mipmapId is also set.
     */
    private void share(UMWeb web, SHARE_MEDIA platform) {
        if (isSharePic) {
            UMImage image;
            if (!StringUtils.isEmpty(picPath)) {
                image = new UMImage(mContext, picPath);
            } else {
                if (bitmap != null) {
                    image = new UMImage(mContext, bitmap);
                } else {
                    if (mipmapId != -1) {
                        image = new UMImage(mContext, mipmapId);
                    } else {
                        image = new UMImage(mContext, R.mipmap.ic_launcher);
                    }
                }
            }
            // Example: the default, PNG's ordinal, gives PNG; JPEG's ordinal or any other int
            // gives JPEG.
            if (bitmapCompressFormat == Bitmap.CompressFormat.PNG.ordinal()) {
                image.compressFormat = Bitmap.CompressFormat.PNG;
                Log.d("compressFormat", "share 0000000000000: PNG");
            } else {
                image.compressFormat = Bitmap.CompressFormat.JPEG;
                Log.d("compressFormat", "share 1111111111111: JPEG");
            }
            shareAction.withMedia(image);
        } else {
            UMImage image;
            if (!StringUtils.isEmpty(picPath)) {
                image = new UMImage(mContext, picPath);
            } else {
                if (bitmap != null) {
                    image = new UMImage(mContext, bitmap);
                } else {
                    if (mipmapId != -1) {
                        image = new UMImage(mContext, mipmapId);
                    } else {
                        image = new UMImage(mContext, R.mipmap.ic_launcher);
                    }
                }
            }
            // The thumbnail is compressed by quality and encoded as PNG.
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            image.compressFormat = Bitmap.CompressFormat.PNG;
            image.isLoadImgByCompress = false;
            // On API 30 and above the link goes out with no thumbnail.
            if (Build.VERSION.SDK_INT < 30) { // 低于 R
                web.setThumb(image);
            }
            shareAction.withMedia(web);
        }

        shareAction.setPlatform(platform).share();
        // Unlike the not-installed and cancel paths, a started share sets the loading flag true
        // before dismissing.
        isShowLoadingDialog = true;
        dismiss();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        if (umengResultListener != null) {
            // Only success and failure reach the listener; onStart and onCancel do nothing, so a
            // cancelled share calls back neither way.
            umengResultListener.result(true);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        if (umengResultListener != null) {
            umengResultListener.result(false);
        }

        // Errors whose text contains neither "2008" nor the not-installed phrase get a generic
        // failure toast; the rest get a platform-specific not-installed message. DingTalk and any
        // platform not listed below get no toast in that case.
        if (!t.toString().contains("2008") && !t.toString().contains("没有安装应用") ){
            ToastUtils.showShort("分享失败");
        } else if (platform.equals(SHARE_MEDIA.WEIXIN) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
            ToastUtils.showShort(R.string.no_install_weixin);
        } else if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)) {
            ToastUtils.showShort(R.string.no_install_qq);
        } else if (platform.equals(SHARE_MEDIA.SINA)) {
            ToastUtils.showShort(R.string.no_install_sina);
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

    /**
     * Receives true from onResult and false from onError.
     */
    public interface UmengResultListener {
        void result(boolean result);
    }

    public void setListenerResultListener(UmengResultListener listener) {
        this.umengResultListener = listener;
    }
}
