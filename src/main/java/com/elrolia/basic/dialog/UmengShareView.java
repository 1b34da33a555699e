/*
 * Puts the same share-target layout the dialog uses inside a LinearLayout that serves as the
 * content of an Activity opened just to share. The constructor inflates the layout, wires the
 * buttons and builds one ShareAction that every click reuses. Each click first notifies an
 * optional OnShareClickListener, then builds a link from the current url, title and content and
 * passes it to share. The host Activity is finished, with no transition animation, on cancel, on
 * every not-installed case except SINA, and whenever the SDK reports a result, an error or a
 * cancellation.
 */
package com.elrolia.basic.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.bean.UMengShareBean;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UmengShareView extends LinearLayout implements UMShareListener, View.OnClickListener {
    private Activity mContext;
    private String mUrl;
    private String title;
    private String content;
    private TextView tvShare;
    private UMengShareBean mUMengShare;
    public Bitmap bitmap;
    public boolean isSharePic = false;
    public String picPath;
    private ShareAction shareAction;
    /**
     * Applied once in initView with this initial value; no setter changes the header afterwards.
     */
    private String shareContent = "分享到";
    /**
     * Called on every button tap, including cancel and not-installed cases, before any share
     * starts.
     */
    public OnShareClickListener mOnClickListener;

    public UmengShareView(Context context) {
        this(context, null);
    }

    public UmengShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UmengShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Requires an Activity context: ShareAction, the installed checks and finishActivity all
        // use it, and any other context throws ClassCastException here.
        this.mContext = (Activity) context;
        initView(context);
        // Defaults match the dialog: the app share URL, an empty description and
        // share_content_title. Setters called before a click override them.
        mUrl = ApiConstant.SHARE_URL;
        content = "";
        title = mContext.getString(R.string.share_content_title);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setSharePic(boolean sharePic) {
        isSharePic = sharePic;
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.mOnClickListener = listener;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setImage(String picPath) {
        this.picPath = picPath;
    }

    private void initView(Context context) {
        // Inflated with this view as its parent, so the layout's views become its children and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.dialog_share, this);

        tvShare = (TextView) findViewById(R.id.tv_share);
        tvShare.setText(shareContent);
        findViewById(R.id.txt_share_sina).setOnClickListener(this);
        findViewById(R.id.txt_share_qq).setOnClickListener(this);
        findViewById(R.id.txt_share_qqzone).setOnClickListener(this);
        findViewById(R.id.txt_share_group).setOnClickListener(this);
        findViewById(R.id.txt_share_wechat).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        shareAction = new ShareAction(mContext)
                .setCallback(this)
                .withText(content);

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

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public void onClick(View v) {
        // Fires before the platform check, so it runs even when the target app is missing or
        // cancel is tapped.
        if (mOnClickListener != null) {
            mOnClickListener.onClick();
        }

        // A new UMWeb on every click picks up any url, title or content set since the last click;
        // share replaces this launcher-icon thumbnail.
        UMImage thumb = new UMImage(mContext, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb(mUrl);

        web.setTitle(title);//标题
        web.setDescription(content);//描述
        web.setThumb(thumb);  //缩略图

        int id = v.getId();
        if (id == R.id.txt_share_sina) {
            // Unlike the other targets, a missing SINA client only shows a toast and leaves the
            // host Activity open.
            if (!Utils.isSinaClientAvailable(mContext)) {
                ToastUtils.showShort(mContext.getString(R.string.no_install_sina), null);
            } else {
                share(web, SHARE_MEDIA.SINA);
            }
        } else if (id == R.id.txt_share_wechat) {
            if (!Utils.isWeChatAppInstalled(mContext)) {
                ToastUtils.showShort(mContext.getString(R.string.no_install_weixin), null);
                finishActivity();
            } else {
                share(web, SHARE_MEDIA.WEIXIN);
            }
        } else if (id == R.id.txt_share_group) {
            if (!Utils.isWeChatAppInstalled(mContext)) {
                ToastUtils.showShort(mContext.getString(R.string.no_install_weixin), null);
                finishActivity();
            } else {
                share(web, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        } else if (id == R.id.txt_share_qq) {
            if (!Utils.isQQClientAvailable(mContext)) {
                ToastUtils.showShort(mContext.getString(R.string.no_install_qq), null);
                finishActivity();
            } else {
                share(web, SHARE_MEDIA.QQ);
            }
        } else if (id == R.id.txt_share_qqzone) {
            if (!Utils.isQQClientAvailable(mContext)) {
                ToastUtils.showShort(mContext.getString(R.string.no_install_qq), null);
                finishActivity();
            } else {
                share(web, SHARE_MEDIA.QZONE);
            }
        } else if (id == R.id.btn_cancel) {
            // Cancel closes the host Activity directly; no SDK callback follows.
            finishActivity();
        }
    }

    /**
     * 分享到
     */
    private void share(UMWeb web, SHARE_MEDIA shareMedia) {

        // Both branches pick the image the same way: a non-empty picPath, then a non-null bitmap,
        // then the launcher icon. When isSharePic is true, the image itself is shared, encoded as
        // JPEG; when false, the link is shared with the image as a PNG thumbnail.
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
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            image.compressFormat = Bitmap.CompressFormat.JPEG;
            image.isLoadImgByCompress = false;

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


            image.compressStyle = UMImage.CompressStyle.QUALITY;
            image.compressFormat = Bitmap.CompressFormat.PNG;
            image.isLoadImgByCompress = false;
            web.setThumb(image);
            shareAction.withMedia(web);

        }
        // Unlike the dialog, nothing closes here; the host Activity stays open until onResult,
        // onError or onCancel finishes it.
        shareAction.setPlatform(shareMedia).share();


    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA shareMedia) {
        // Every SDK outcome ends the host Activity, so the panel never stays on screen after a
        // share attempt completes.
        finishActivity();
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        // Picks the message the same way as the dialog. When the error text contains either
        // marker, it shows a not-installed toast for the five handled platforms and none for
        // others; any other error shows a generic failure toast. The Activity is finished in every
        // case.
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
        finishActivity();
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {
        finishActivity();
    }

    private void finishActivity() {
        // Passing zero for both animation resources asks for no enter or exit animation as the
        // Activity closes.
        mContext.overridePendingTransition(0, 0);
        mContext.finish();
    }

    /**
     * Notified of every button tap; it says nothing about which button was tapped or how the share
     * ended.
     */
    public interface OnShareClickListener {
        void onClick();
    }
}
