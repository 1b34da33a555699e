/*
 * Shows a bottom-anchored, full-width share sheet for a festival: a three-column grid of six
 * targets, each tagged with an integer type that the item click handler maps to a share platform.
 * On a tap, the handler builds a web-page payload and an image payload from the FestivalShareBean
 * and checks that the target client is installed, dismissing the sheet with a toast if it is not.
 * Otherwise it sends either the web page or the image through a ShareAction whose callback is this
 * dialog. The UMShareListener callbacks end the optional loading state and dismiss the dialog, and
 * onError chooses a toast from the platform and the error text.
 */
package cn.mc.module.calendar.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.R;
import com.elrolia.basic.dialog.SuperDialog;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FestivalSharePopup extends SuperDialog implements UMShareListener {
    /**
     * Activity each ShareAction is built on, and the context for the launcher-icon fallback
     * thumbnail.
     */
    private final Activity mActivity;
    private final FestivalShareBean mDetailsBean;
    /**
     * Optional and possibly null; every use reads it and checks for null first.
     */
    private FestivalSharePopup.ShowShareLoadingListener mLoadingListener;

    public FestivalSharePopup(@NonNull Activity activity, FestivalShareBean detailsBean) {
        super(activity, R.style.ActionSheetDialogStyle);
        mActivity = activity;
        mDetailsBean = detailsBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化布局，设置对话框布局置为底部
        setContentView(cn.mc.module.calendar.R.layout.festival_share_layout);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Gravity BOTTOM plus a width equal to the display width stretches the dialog edge to edge
        // along the bottom of the screen.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = display.getWidth(); //设置宽度
        window.setAttributes(lp);

        RecyclerView recyclerView = findViewById(cn.mc.module.calendar.R.id.recyclerView);
        findViewById(cn.mc.module.calendar.R.id.bottom_close).setOnClickListener(v -> dismiss());

        // Three columns, so the six entries below lay out as two rows of three.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The type value, not the list position, selects the platform: 0 WEIXIN, 1 WEIXIN_CIRCLE,
        // 2 QQ, 3 SINA, 4 nothing, 5 DINGTALK. Because the list starts with type 4, position 0
        // does nothing and position 1 shares to WEIXIN.
        final List<ShareBean> list = new ArrayList<>();
        list.add(new ShareBean(cn.mc.module.calendar.R.drawable.icon_invi_friends, "米橙好友", 4));
        list.add(new ShareBean(cn.mc.module.calendar.R.drawable.festival_share_icon_wechat_friend, "微信好友", 0));
        list.add(new ShareBean(cn.mc.module.calendar.R.drawable.festival_share_icon_wechat_group, "朋友圈", 1));
        list.add(new ShareBean(cn.mc.module.calendar.R.drawable.festival_share_icon_qq, "QQ", 2));
        list.add(new ShareBean(cn.mc.module.calendar.R.drawable.festival_share_icon_weibo, "微博", 3));
        list.add(new ShareBean(cn.mc.module.calendar.R.drawable.icon_invi_dingding, "钉钉", 5));

        // Each cell only binds its drawable and label; all behaviour comes from the type read in
        // the click listener.
        BaseQuickAdapter<ShareBean, BaseViewHolder> adapter = new BaseQuickAdapter<ShareBean, BaseViewHolder>(cn.mc.module.calendar.R.layout.festival_item_share, list) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, ShareBean item) {
                helper.setImageResource(cn.mc.module.calendar.R.id.iv_icon, item.iconResId);
                helper.setText(cn.mc.module.calendar.R.id.tv_name, item.name);

            }
        };
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The type is read back from the adapter's data at the tapped position. For example,
            // position 3 holds type 2 and leads to a QQ web-page share.
            int type = adapter.getData().get(position).type;
            //分享网页
            UMWeb webPage = new UMWeb(mDetailsBean.getTargeturl());
            // A non-empty image URL wins; the in-memory bitmap is used only when the URL is empty.
            UMImage photo;
            if (TextUtils.isEmpty(mDetailsBean.getImage())) {
                photo = new UMImage(getContext(), mDetailsBean.getImageBitmap());
            } else {
                photo = new UMImage(getContext(), mDetailsBean.getImage());
            }
            webPage.setTitle(mDetailsBean.getTitle());// 标题
            photo.setTitle(mDetailsBean.getTitle());
            webPage.setDescription(mDetailsBean.getDescription());// 描述
            photo.setDescription(mDetailsBean.getDescription());
            // The thumbnail comes from the thumb URL, or from the app launcher icon when that is
            // empty. QUALITY compression with PNG format is set on whichever one is chosen, and
            // that same thumb is attached to both payloads.
            UMImage thumb;
            if (!StringUtils.isEmpty(mDetailsBean.getThumb())) {
                thumb = new UMImage(getContext(), mDetailsBean.getThumb());
            } else {
                thumb = new UMImage(mActivity, R.mipmap.ic_launcher);
            }
            thumb.compressStyle = UMImage.CompressStyle.QUALITY;
            thumb.compressFormat = Bitmap.CompressFormat.PNG;
            webPage.setThumb(thumb);
            photo.setThumb(thumb);
            //微信好友
            if (type == 0) {
                // Types 0 and 1 differ only in the SHARE_MEDIA target. Both first check for the
                // WeChat client and, if it is missing, close the sheet and toast instead of
                // calling the share API.
                if (!Utils.isWeChatAppInstalled(getContext())) {
                    dismiss();
                    ToastUtils.showShort(getContext().getString(R.string.no_install_weixin), null);
                } else {
                    shareUWeb(webPage, SHARE_MEDIA.WEIXIN);
                }
                //朋友圈
            } else if (type == 1) {
                if (!Utils.isWeChatAppInstalled(getContext())) {
                    dismiss();
                    ToastUtils.showShort(getContext().getString(R.string.no_install_weixin), null);
                } else {
                    shareUWeb(webPage, SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                //QQ
            } else if (type == 2) {
                // QQ follows the same check-then-share pattern with its own client test and
                // message.
                if (!Utils.isQQClientAvailable(getContext())) {
                    dismiss();
                    ToastUtils.showShort(getContext().getString(R.string.no_install_qq), null);
                } else {
                    shareUWeb(webPage, SHARE_MEDIA.QQ);
                }
                //微博
            } else if (type == 3) {
                if (!Utils.isSinaClientAvailable(getContext())) {
                    dismiss();
                    ToastUtils.showShort(getContext().getString(R.string.no_install_sina), null);
                } else {
                    // Weibo gets an image share with composed text instead of a web page. The text
                    // joins the description, the target URL and the app name, so description "A",
                    // URL "u" and app name "N" give "Au（分享自@N）".
                    String shareText = String.format(Locale.CHINESE, "%s%s（分享自@%s）", mDetailsBean.getDescription(),
                            mDetailsBean.getTargeturl(), AppUtils.getAppName());
                    webPage.setDescription(shareText);
                    shareUImage(photo, shareText, SHARE_MEDIA.SINA);
                }
                // 米橙好友：此处不做处理
            } else if (type == 4) {
            } else if (type == 5) {
                // DingTalk uses the same composed text and image path as Weibo, with its own
                // install check.
                if (!Utils.isDingDingClientAvailable(getContext())) {
                    dismiss();
                    ToastUtils.showShort(getContext().getString(R.string.no_install_dingding), null);
                } else {
                    String shareText = String.format(Locale.CHINESE, "%s%s（分享自@%s）", mDetailsBean.getDescription(),
                            mDetailsBean.getTargeturl(), AppUtils.getAppName());
                    webPage.setDescription(shareText);
                    shareUImage(photo, shareText, SHARE_MEDIA.DINGTALK);
                }

            }

        });

        // The grid's size does not depend on the adapter contents, so RecyclerView can skip
        // resizing itself when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the image plus text to one platform with this dialog as the callback, so onResult,
     * onError or onCancel later dismiss the sheet. The loading listener is set to true before
     * share() and set to false right after the call returns.
     */
    private void shareUImage(UMImage image, String shareText, SHARE_MEDIA type) {
        ShowShareLoadingListener loadingListener = this.mLoadingListener;
        if (loadingListener != null) {
            loadingListener.loading(true);
        }
        ShareAction action = new ShareAction(mActivity).setCallback(this).withText(shareText);
        action.withMedia(image);
        action.setPlatform(type).share();
        action.setCallback(this);
        loadingListener = this.mLoadingListener;
        if (loadingListener != null) {
            loadingListener.loading(false);
        }
    }

    /**
     * 分享网页
     */
    private void shareUWeb(UMWeb umWeb, SHARE_MEDIA type) {
        // Same flow as shareUImage, but with the web page as the media and an empty text.
        ShowShareLoadingListener loadingListener = this.mLoadingListener;
        if (loadingListener != null) {
            loadingListener.loading(true);
        }
        ShareAction action = new ShareAction(mActivity).setCallback(this).withText("");
        action.withMedia(umWeb);
        action.setPlatform(type).share();
        action.setCallback(this);
        loadingListener = this.mLoadingListener;
        if (loadingListener != null) {
            loadingListener.loading(false);
        }

    }

    /**
     * Nothing happens at share start; loading state is set around the share call and cleared in
     * the other callbacks.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // On success, loading ends and the sheet closes.
        if (mLoadingListener != null) {
            mLoadingListener.loading(false);
        }
        dismiss();

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Errors whose text contains "2008" or the not-installed phrase are treated as a missing
        // client and get a per-platform toast. WEIXIN and WEIXIN_CIRCLE share one message, QQ and
        // QZONE another, and SINA has its own; any other platform gets no toast on this branch.
        // All other errors show a generic failure toast.
        if ((throwable.toString().contains("2008")) || (throwable.toString().contains("没有安装应用"))) {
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
        // Whatever the error, loading is ended and the sheet dismissed.
        if (mLoadingListener != null) {
            mLoadingListener.loading(false);
        }
        dismiss();

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Cancelling behaves like success: loading ends and the sheet closes.
        if (mLoadingListener != null) {
            mLoadingListener.loading(false);
        }
        dismiss();

    }

    /**
     * Pass null to detach; every caller of the listener checks for null.
     */
    public void setOnShowShareLoadingListener(@Nullable FestivalSharePopup.ShowShareLoadingListener listener) {
        mLoadingListener = listener;
    }

    /**
     * One grid cell: a drawable resource, a label, and the type code the click handler dispatches
     * on.
     */
    public static class ShareBean {
        public int iconResId;
        public String name;
        public int type;

        public ShareBean(int iconResId, String name, int type) {
            this.iconResId = iconResId;
            this.name = name;
            this.type = type;
        }
    }

    /**
     * Share payload, filled by callers through setters before the popup is shown.
     */
    public static class FestivalShareBean {
        private String H5Url;
        private String title;
        /**
         * Starts empty, and getDescription also maps null to "", so the composed share text never
         * gets "null" from this field.
         */
        private String description = "";
        private String image;
        /**
         * Used for the main image only when the image URL is empty.
         */
        private Bitmap imageBitmap;
        private String thumb;
        private String targeturl;


        public Bitmap getImageBitmap() {
            return imageBitmap;
        }

        public void setImageBitmap(Bitmap imageBitmap) {
            this.imageBitmap = imageBitmap;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getH5Url() {
            return H5Url;
        }

        public void setH5Url(String h5Url) {
            H5Url = h5Url;
        }

        public String getDescription() {
            return TextUtils.isEmpty(description) ? "" : description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTargeturl() {
            return targeturl;
        }

        public void setTargeturl(String targeturl) {
            this.targeturl = targeturl;
        }
    }

    /**
     * Receives true just before a share call, and false after it returns or when a result, error
     * or cancel callback fires.
     */
    public interface ShowShareLoadingListener {
        void loading(boolean isLoading);
    }
}
