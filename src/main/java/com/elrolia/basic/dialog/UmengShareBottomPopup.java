/*
 * Bottom sheet that offers share targets in a three-column grid and passes the chosen one to a
 * Umeng ShareAction, or, for the type-4 entry, to an in-app path. onCreate builds the grid and a
 * ShareAction whose callback is this dialog. An item click checks that the target client is
 * installed, logs the action and calls share, which picks the image, starts sharing, sets
 * isShowLoadingDialog and dismisses. The UMShareListener callbacks then clear the flag and dismiss
 * again, so the SuperDialog dismiss listener first receives true and later false.
 */
package com.elrolia.basic.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.R;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.chat.MediaBean;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.logger.ActionConfig;
import com.elrolia.basic.logger.McLoggerRecord;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.json.GsonUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UmengShareBottomPopup extends SuperDialog implements UMShareListener {

    private TextView tvShare;
    /**
     * Every constructor casts the passed Context, so it must be an Activity.
     */
    private Activity mContext;
    private String mUrl;
    private String shareContent = "分享到";
    public OnShareItemClickListener shareItemClickListener;
    private ShowShareLoadingListener mLoadingListener;
    /**
     * Decides whether onCreate adds the type-4 entry; only the third constructor can set it to
     * false.
     */
    private boolean isShowMcfriends = true;
    private ShareAction shareAction;
    private String title;
    private String content;
    private String shareType;
    public Bitmap bitmap;
    public String picPath;
    /**
     * When true, share sends the image itself instead of a web link, and the type-4 entry sends
     * the bitmap.
     */
    public boolean isSharePic = false;
    public boolean isDescription = false;
    /**
     * Holds a Bitmap.CompressFormat ordinal; share treats 1 as PNG and any other value as JPEG.
     * The default is PNG's ordinal, 1 in the enum order JPEG, PNG, WEBP, so PNG is used unless the
     * value is changed.
     */
    private int bitmapCompressFormat = Bitmap.CompressFormat.PNG.ordinal();
    /**
     * Set only by the second constructor and passed on only on the type-4 image path; otherwise it
     * stays null.
     */
    private String messageID;

    public UmengShareBottomPopup(Context context, String shareType) {
        super(context, R.style.ActionSheetDialogStyle);
        this.shareType = shareType;
        mContext = (Activity) context;
        this.mUrl = ApiConstant.SHARE_URL;
        this.content = "";
        this.title = mContext.getString(R.string.share_content_title);
    }

    public UmengShareBottomPopup(Context context, String messageID, String shareType) {
        super(context, R.style.ActionSheetDialogStyle);
        this.shareType = shareType;
        mContext = (Activity) context;
        this.mUrl = ApiConstant.SHARE_URL;
        this.content = "";
        this.title = mContext.getString(R.string.share_content_title);
        this.messageID = messageID;

    }

    public UmengShareBottomPopup(Context context, boolean isShowMcfriends, String shareType) {
        super(context, R.style.ActionSheetDialogStyle);
        this.shareType = shareType;
        mContext = (Activity) context;
        this.isShowMcfriends = isShowMcfriends;
        this.mUrl = ApiConstant.SHARE_URL;
        this.content = "";
        this.title = mContext.getString(R.string.share_content_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.umeng_share_bottom_layout);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = defaultDisplay.getWidth();
        window.setAttributes(attributes);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.bottom_close).setOnClickListener(v -> dismiss());
        // withText reads content now, when onCreate runs on the first show. Later changes to
        // content reach the web description built on each click, but not this text.
        shareAction = new ShareAction(mContext).setCallback(this).withText(content);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Five fixed entries, plus the optional type-4 entry placed first: 6 items fill two rows
        // of three, while 5 leave one slot empty.
        List<ShareBean> datas = new ArrayList<>();
        if (isShowMcfriends) {
            datas.add(new ShareBean(R.drawable.icon_invi_friends, "米橙好友", 4));
        }
        datas.add(new ShareBean(R.drawable.icon_invi_wechat, "微信好友", 0));
        datas.add(new ShareBean(R.drawable.icon_invi_ground, "朋友圈", 1));
        datas.add(new ShareBean(R.drawable.icon_invi_qq, "QQ", 2));
        datas.add(new ShareBean(R.drawable.icon_invi_weibo, "微博", 3));
        datas.add(new ShareBean(R.drawable.icon_invi_dingding, "钉钉", 5));
        BaseQuickAdapter<ShareBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<ShareBean, BaseViewHolder>(R.layout.umeng_share_item_share, datas) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, ShareBean item) {
                helper.setImageResource(R.id.iv_icon, item.iconResId);
                helper.setText(R.id.tv_name, item.name);
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            int type = mAdapter.getData().get(position).type;
            // The web object is rebuilt on every click from the current mUrl, title and content,
            // so setters called after show still apply to it.
            UMWeb web = new UMWeb(mUrl);
            web.setTitle(title);
            web.setDescription(content);
            if (type == 0) {
                // When the client is missing, the sheet closes with a toast and no share starts;
                // the same guard protects types 1, 2, 3 and 5.
                if (!Utils.isWeChatAppInstalled(getContext())) {
                    dismiss();
                    ToastUtils.showShort(getContext().getString(R.string.no_install_weixin),null);
                } else {
                    McLoggerRecord.saveRichLog(ActionConfig.SHAREWECHATFRIENDS, "cn.mc.mcxt.share_wechat_friends", shareType, "");
                    share(web, SHARE_MEDIA.WEIXIN);
                }
            } else if (type == 1) {
                if (!Utils.isWeChatAppInstalled(getContext())) {
                    dismiss();
                    ToastUtils.showShort(getContext().getString(R.string.no_install_weixin),null);
                } else {
                    McLoggerRecord.saveRichLog(ActionConfig.SHAREWECHATGROUP, "cn.mc.mcxt.share_wechat_group", shareType, "");
                    share(web, SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            } else if (type == 2) {
                if (!Utils.isQQClientAvailable(getContext())) {
                    dismiss();
                    ToastUtils.showShort(getContext().getString(R.string.no_install_qq),null);
                } else {
                    McLoggerRecord.saveRichLog(ActionConfig.SHAREQQ, "cn.mc.mcxt.share_qq", shareType, "");
                    share(web, SHARE_MEDIA.QQ);
                }
            } else if (type == 3) {
                if (!Utils.isSinaClientAvailable(getContext())) {
                    dismiss();
                    ToastUtils.showShort(getContext().getString(R.string.no_install_sina),null);
                } else {
                    McLoggerRecord.saveRichLog(ActionConfig.SHAREWEIBO, "cn.mc.mcxt.share_weibo", shareType, "");
                    share(web, SHARE_MEDIA.SINA);
                }
            } else if (type == 4) {
                // Closes the sheet before any branch; a user who is not logged in is only sent to
                // the login screen.
                dismiss();
                if (!LoginInfo.getInstance(mContext).isLogin()) {
                    JumpUtils.toLoginActivity(mContext);
                    return;
                }

                //分享图片
                if (isSharePic) {
                    if (null == bitmap) {
                        return;
                    }

                    // The bitmap is written as a timestamp-named .jpg in the picture directory.
                    // Its path is serialized as a MediaBean to JSON and passed on with messageID.
                    // A missing bitmap ends the flow silently, and a failed save shows a toast.
                    String name = System.currentTimeMillis() + ".jpg";
                    File file = new File(FileConstant.getDir(FileConstant.SYS_PICTURE), name);
                    if (FileUtils.saveFile(bitmap, file)) {
                        McLoggerRecord.saveRichLog(ActionConfig.SHAREMCFRIENDS, "cn.mc.mcxt.share_mc_friends", shareType, "");

                        MediaBean mediaBean = new MediaBean();
                        mediaBean.originUrl = new File(FileConstant.getDir(FileConstant.SYS_PICTURE), name).getPath();

                        JumpUtils.shareImageVideoToMcImContactsActivity(mContext, GsonUtils.toJson(mediaBean), McImConstants.IMAGE, messageID);
                    } else {
                        ToastUtils.showShort("图片创建失败");
                    }
                } else {
                    // Without image mode, the type-4 action is left to shareItemClickListener; if
                    // none is set, nothing further happens after the sheet closes.
                    if (null != shareItemClickListener) {
                        McLoggerRecord.saveRichLog(ActionConfig.SHAREMCFRIENDS, "cn.mc.mcxt.share_mc_friends", shareType, "");
                        shareItemClickListener.shareItemClick(type);
                    }
                }
            } else if (type == 5) {
                if (!Utils.isDingDingClientAvailable(getContext())) {
                    dismiss();
                    ToastUtils.showShort(getContext().getString(R.string.no_install_dingding),null);
                } else {
                    McLoggerRecord.saveRichLog(ActionConfig.SHAREDINDDING, "cn.mc.mcxt.share_dd", shareType, "");
                    share(web, SHARE_MEDIA.DINGTALK);
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
    }

    public static class ShareBean {
        public int iconResId;
        public String name;
        /**
         * Besides the values noted, the click handler maps 3 to SINA, 4 to the in-app path and 5
         * to DINGTALK.
         */
        public int type;//分享渠道，0微信，1朋友圈，2qq

        public ShareBean(int iconResId, String name, int type) {
            this.iconResId = iconResId;
            this.name = name;
            this.type = type;
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Clears the flag before dismissing, so the SuperDialog listener receives false; share
        // already dismissed once with true.
        if (null != mLoadingListener) {
            mLoadingListener.loading(false);
        }
        isShowLoadingDialog=false;
        dismiss();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Either marker in the error text counts as a missing client, and the toast is then chosen
        // by platform. Platforms not listed, DINGTALK among them, get no toast in that case. Every
        // other error gets the generic failure toast.
        if (throwable.toString().contains("2008") || throwable.toString().contains("没有安装应用")) {
            if (share_media.equals(SHARE_MEDIA.WEIXIN) || share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                ToastUtils.showShort(R.string.no_install_weixin);
            } else if (share_media.equals(SHARE_MEDIA.QQ) || share_media.equals(SHARE_MEDIA.QZONE)) {
                ToastUtils.showShort(R.string.no_install_qq);
            } else if (share_media.equals(SHARE_MEDIA.SINA)) {
                ToastUtils.showShort(R.string.no_install_sina);
            }
        } else {
            ToastUtils.showShort("分享失败");
        }
        if (null != mLoadingListener) {
            mLoadingListener.loading(false);
        }
        isShowLoadingDialog=false;
        dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        if (null != mLoadingListener) {
            mLoadingListener.loading(false);
        }
        isShowLoadingDialog=false;
        dismiss();
    }

    public interface OnShareItemClickListener {
        void shareItemClick(int type);
    }

    public interface ShowShareLoadingListener {
        void loading(boolean isShow);
    }

    /**
     * 设置分享事件监听
     *
     * @param shareItemClickListener
     */
    public void setOnShareItemClickListener(@Nullable OnShareItemClickListener shareItemClickListener) {
        // Read only on the type-4 path when isSharePic is false.
        this.shareItemClickListener = shareItemClickListener;
    }

    /**
     * 开始分享后，显示加载进度条的监听
     *
     * @param loadingListener
     */
    public void setOnShowShareLoadingListener(@Nullable ShowShareLoadingListener loadingListener) {
        // Called with true when a share starts and with false on result, error or cancel.
        this.mLoadingListener = loadingListener;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * These chainable setters return this; they must run before an item is clicked to take effect.
     */
    public UmengShareBottomPopup setSharePic(boolean sharePic) {
        isSharePic = sharePic;
        return this;
    }

    /**
     * Only stores isDescription; the String overload below is the one that sets the description
     * text.
     */
    public UmengShareBottomPopup setDescription(boolean isHaveCon) {
        isDescription = isHaveCon;
        return this;
    }

    public UmengShareBottomPopup setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public UmengShareBottomPopup setImage(String picPath) {
        this.picPath = picPath;
        return this;
    }

    /**
     * Writes the same field as setShareContent. The value reaches the web description on each
     * click, but reaches the ShareAction text only if it is set before the first show.
     */
    public UmengShareBottomPopup setDescription(String content) {
        this.content = content;
        return this;
    }

    /**
     * @param bitmapCompressFormat 压缩格式 use {@link Bitmap.CompressFormat}
     */
    public void setBitmapCompressFormat(int bitmapCompressFormat) {
        this.bitmapCompressFormat = bitmapCompressFormat;
    }

    public void setShareTitle(String shareTitle) {
        this.title = shareTitle;
    }

    public void setShareContent(String shareContent) {
        this.content = shareContent;
    }

    /**
     * Both modes pick the image in the same order: a non-empty picPath, then the bitmap, then the
     * launcher icon. Image mode shares the picture itself and also sets it as the web thumbnail.
     * Link mode shares the web object with the picture only as its thumbnail.
     */
    private void share(UMWeb umWeb, SHARE_MEDIA shareMedia) {
        if (isSharePic) {
            UMImage umImage;
            if (!StringUtils.isEmpty(picPath)) {
                umImage = new UMImage(mContext, picPath);
            } else if (bitmap != null) {
                umImage = new UMImage(mContext, bitmap);
            } else {
                umImage = new UMImage(mContext, R.mipmap.ic_launcher);
            }
            // With the default value 1 this picks PNG; JPEG's ordinal, 0, falls to the else
            // branch.
            if (bitmapCompressFormat == 1) {
                umImage.compressFormat = Bitmap.CompressFormat.PNG;
                Log.d("compressFormat", "share 0000000000000: PNG");
            } else {
                umImage.compressFormat = Bitmap.CompressFormat.JPEG;
                Log.d("compressFormat", "share 1111111111111: JPEG");
            }
            umWeb.setThumb(umImage);
            shareAction.withMedia(umImage);
        } else {
            UMImage umImage;
            if (!StringUtils.isEmpty(picPath)) {
                umImage = new UMImage(mContext, picPath);
            } else if (bitmap != null) {
                umImage = new UMImage(mContext, bitmap);
            } else {
                umImage = new UMImage(mContext, R.mipmap.ic_launcher);
            }
            // Link mode always uses PNG with quality-style compression, whatever
            // bitmapCompressFormat holds.
            umImage.compressStyle = UMImage.CompressStyle.QUALITY;
            umImage.compressFormat = Bitmap.CompressFormat.PNG;
            umImage.isLoadImgByCompress = false;

            // Android 11及以上版本不显示缩略图
            if (Build.VERSION.SDK_INT < 30) {
                umWeb.setThumb(umImage);
            }
            shareAction.withMedia(umWeb);
        }

        shareAction.setPlatform(shareMedia).share();
        // Set before dismiss so SuperDialog.dismiss passes true to its listener while the share is
        // still running; the share callbacks later reset it and dismiss again.
        isShowLoadingDialog=true;
        if (null != mLoadingListener) {
            mLoadingListener.loading(true);
        }
        dismiss();
    }
}
