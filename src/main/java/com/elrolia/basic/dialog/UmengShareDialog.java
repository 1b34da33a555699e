/*
 * Shows a bottom sheet of share targets and, on a tap, sends a link or an image to the chosen
 * platform through a Umeng ShareAction. Callers set the URL, title, text, image source and flags
 * before showing it. onCreate then builds the layout and one ShareAction that every later click
 * reuses. onClick builds a UMWeb from the current fields, checks that the target client is
 * installed, logs the action and hands off to share, which picks the media and dismisses the
 * sheet. Outcomes come back through the UMShareListener methods, which report success or failure
 * to an optional UmengResultListener; the hosting Activity must forward onActivityResult.
 */
package com.elrolia.basic.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class UmengShareDialog extends SuperDialog implements UMShareListener, View.OnClickListener {
    private Activity mContext;
    private String mUrl;
    private String title;
    private String content;
    private TextView tvShare;
    private UMengShareBean mUMengShare;
    public Bitmap bitmap;
    public boolean isSharePic = false;
    public boolean isDescription = false;
    public String picPath;
    public String shareType;
    private ShareAction shareAction;
    private int bitmapCompressFormat = 1; // 1 用 PNG，其它用 JPEG
    /**
     * Header text for tv_share; it is read only in onCreate, so show(String) replaces it before
     * the first display.
     */
    private String shareContent = "分享到";
    /**
     * Optional; when null, share outcomes are reported to no one and only the toasts in onError
     * remain.
     */
    UmengResultListener umengResultListener;

    public UmengShareDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        // Requires an Activity context: any other Context throws ClassCastException here, and
        // ShareAction and the installed-client checks both use this Activity.
        this.mContext = (Activity) context;
        // Defaults used when the caller sets nothing: the app's share URL, an empty description
        // and the share_content_title string as the link title.
        mUrl = ApiConstant.SHARE_URL;
        content = "";
        title = mContext.getString(R.string.share_content_title);
    }

    public UmengShareDialog(@NonNull Context context, String shareType) {
        this(context);
        this.shareType = shareType;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public UmengShareDialog setSharePic(boolean sharePic) {
        isSharePic = sharePic;
        return this;
    }

    public UmengShareDialog setDescription(boolean description) {
        isDescription = description;
        return this;
    }

    public UmengShareDialog setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public UmengShareDialog setImage(String picPath) {
        this.picPath = picPath;
        return this;
    }

    /**
     * Read only in the isSharePic branch of share; a link share always encodes its thumbnail as
     * PNG.
     */
    public void setBitmapCompressFormat(int bitmapCompressFormat) {
        this.bitmapCompressFormat = bitmapCompressFormat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // Back and outside touches close the sheet without any share starting or any listener
        // being notified.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = this.getWindow();
        // Anchors the sheet to the bottom of the screen and stretches it to the full display
        // width, so it spans edge to edge whatever width the style gives.
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);

        tvShare = (TextView) findViewById(R.id.tv_share);
        tvShare.setText(shareContent);
        findViewById(R.id.txt_share_sina).setOnClickListener(this);
        findViewById(R.id.txt_share_qq).setOnClickListener(this);
        findViewById(R.id.txt_share_qqzone).setOnClickListener(this);
        findViewById(R.id.txt_share_group).setOnClickListener(this);
        findViewById(R.id.txt_share_wechat).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        // Built once per dialog and reused by every click. Its text is the value of content at
        // this moment, so setShareContent must come before the first show for the text to be
        // included; the link description in onClick always reads the current content.
        shareAction = new ShareAction(mContext)
                .setCallback(this)
                .withText(content);
    
    }
    
    public void show(String shareContent) {
        // Set before super.show() because Dialog runs onCreate on the first show, and onCreate is
        // where the header text is applied.
        this.shareContent = shareContent;
        super.show();
    }


    public void setShareTitle(String title) {
        this.title = title;

    }

    public void setShareContent(String content) {
        this.content = content;
    }


    public void setUMengShare(UMengShareBean shareBean) {
        this.mUMengShare = shareBean;
    }

    public void setListenerResultListener(UmengResultListener listenerResultListener) {
        this.umengResultListener = listenerResultListener;
    }

    /**
     * 透传sso回调调用
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host Activity must call this from its own onActivityResult so the share SDK can
        // complete the SSO round trip and deliver onResult, onError or onCancel.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // A fresh UMWeb is built on every click from the current url, title and content, so setter
        // changes made between clicks take effect; share replaces this launcher-icon thumbnail.
        UMImage thumb = new UMImage(mContext, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb(mUrl);

        web.setTitle(title);//标题
        web.setDescription(content);//描述
        web.setThumb(thumb);  //缩略图

        int id = v.getId();
        // Every platform branch follows the same pattern. If the client is missing, it clears the
        // inherited loading flag, dismisses and shows a toast; otherwise it records a log entry
        // tagged with shareType and shares. WEIXIN and WEIXIN_CIRCLE share one installed check, as
        // do QQ and QZONE.
        if (id == R.id.txt_share_sina) {
            if (!Utils.isSinaClientAvailable(mContext)) {
                isShowLoadingDialog = false;
                dismiss();
                ToastUtils.showShort(mContext.getString(R.string.no_install_sina), null);
            } else {
                McLoggerRecord.saveRichLog(ActionConfig.SHAREWEIBO, "cn.mc.mcxt.share_weibo", shareType, "");
                share(web, SHARE_MEDIA.SINA);
            }
        } else if (id == R.id.txt_share_wechat) {
            if (!Utils.isWeChatAppInstalled(mContext)) {
                isShowLoadingDialog = false;
                dismiss();
                ToastUtils.showShort(mContext.getString(R.string.no_install_weixin), null);
            } else {
                McLoggerRecord.saveRichLog(ActionConfig.SHAREWECHATFRIENDS, "cn.mc.mcxt.share_wechat_friends", shareType, "");
                share(web, SHARE_MEDIA.WEIXIN);
            }
        } else if (id == R.id.txt_share_group) {
            if (!Utils.isWeChatAppInstalled(mContext)) {
                isShowLoadingDialog = false;
                dismiss();
                ToastUtils.showShort(mContext.getString(R.string.no_install_weixin), null);
            } else {
                McLoggerRecord.saveRichLog(ActionConfig.SHAREWECHATGROUP, "cn.mc.mcxt.share_wechat_group", shareType, "");
                share(web, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        } else if (id == R.id.txt_share_qq) {
            if (!Utils.isQQClientAvailable(mContext)) {
                isShowLoadingDialog = false;
                dismiss();
                ToastUtils.showShort(mContext.getString(R.string.no_install_qq), null);
            } else {
                McLoggerRecord.saveRichLog(ActionConfig.SHAREQQ, "cn.mc.mcxt.share_qq", shareType, "");
                share(web, SHARE_MEDIA.QQ);
            }
        } else if (id == R.id.txt_share_qqzone) {
            if (!Utils.isQQClientAvailable(mContext)) {
                isShowLoadingDialog = false;
                dismiss();
                ToastUtils.showShort(mContext.getString(R.string.no_install_qq), null);
            } else {
                McLoggerRecord.saveRichLog(ActionConfig.SHAREDINDDING, "cn.mc.mcxt.share_qq", shareType, "");
                share(web, SHARE_MEDIA.QZONE);
            }
        } else if (id == R.id.btn_cancel) {
            isShowLoadingDialog = false;
            dismiss();
        }
    }

    /**
     * 分享到
     */
    private void share(UMWeb web, SHARE_MEDIA shareMedia) {
        // When isSharePic is true, the image itself is the media; when false, the link is shared
        // with the image as its thumbnail. In both cases the image source is chosen in this order:
        // a non-empty picPath, then a non-null bitmap, then the launcher icon.
        if (isSharePic) {
            UMImage image;
            if (!StringUtils.isEmpty(picPath)) {
                image = new UMImage(mContext, picPath);
            } else {
                if (bitmap != null) {
                    image = new UMImage(mContext, bitmap);
                } else {
                    image = new UMImage(mContext, R.mipmap.ic_launcher);
                }
            }

            web.setThumb(image);
            // Example: setBitmapCompressFormat(1) gives PNG, while 0, 2 or any other value gives
            // JPEG.
            if (bitmapCompressFormat == 1) {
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
                    image = new UMImage(mContext, R.mipmap.ic_launcher);
                }
            }


            // The link thumbnail is compressed by quality and encoded as PNG whatever
            // bitmapCompressFormat holds.
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            image.compressFormat = Bitmap.CompressFormat.PNG;
            image.isLoadImgByCompress = false;
            web.setThumb(image);
            shareAction.withMedia(web);
        }
        // The outcome arrives later through the callback registered in onCreate, even though the
        // sheet is dismissed just below.
        shareAction.setPlatform(shareMedia).share();
        // The inherited flag is set true only on this path; every other dismiss path in onClick
        // sets it false first.
        isShowLoadingDialog = true;

        dismiss();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    /**
     * Only success and error reach the listener; onStart and onCancel do nothing, so a cancelled
     * share produces no result callback.
     */
    @Override
    public void onResult(SHARE_MEDIA shareMedia) {
        if (umengResultListener != null) {
            umengResultListener.result(true);
        }
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        if (umengResultListener != null) {
            umengResultListener.result(false);
        }
        // The listener has already been told of the failure. When the error text contains either
        // marker, a not-installed toast is shown for the five handled platforms and none for any
        // other platform; any other error shows a generic failure toast.
        if (throwable.toString().contains("2008") || throwable.toString().contains("没有安装应用")) {
            if (shareMedia.equals(SHARE_MEDIA.WEIXIN) || shareMedia.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                ToastUtils.showShort(R.string.no_install_weixin);
            } else if (shareMedia.equals(SHARE_MEDIA.QQ) || shareMedia.equals(SHARE_MEDIA.QZONE)) {
                ToastUtils.showShort(R.string.no_install_qq);
            } else if (shareMedia.equals(SHARE_MEDIA.SINA)) {
                ToastUtils.showShort(R.string.no_install_sina);
            }
        } else {
            ToastUtils.showShort("分享失败");
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {
    }

    /**
     * Receives true from onResult and false from onError; it is never called for a cancel.
     */
    public interface UmengResultListener {
        void result(boolean isSuccess);
    }
}
