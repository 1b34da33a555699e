/*
 * Share panel that shows a row of platform buttons, sends the chosen content through the Umeng
 * ShareAction to the tapped platform, and closes the hosting Activity afterwards. The constructor
 * casts its Context to Activity and calls the overridable initView, which inflates the layout,
 * wires every button to this view and creates the single ShareAction. Only after that does it fill
 * in the default URL, empty content and title, which callers can replace through the setters
 * before the user taps. onClick builds a UMWeb page from those values, checks that the target
 * client is installed, logs the action and calls share. share attaches either a picture or the
 * page, and the Umeng callbacks on this same view report errors and decide whether the Activity
 * finishes.
 */
package com.elrolia.basic.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.chat.MediaBean;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.logger.ActionConfig;
import com.elrolia.basic.logger.McLoggerRecord;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.json.GsonUtils;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.model.WWMediaImage;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ContextUtil;

import java.io.File;

public class UmengShareWhiteIconView extends LinearLayout implements UMShareListener, View.OnClickListener {

    private String mStrUrl;
    private String mStrTitle;
    private String mStrContent;
    /**
     * Holds the constructor's Context cast to Activity; inflating this view with any other kind of
     * Context fails with a ClassCastException during construction.
     */
    private Activity mContext;

    public TextView tvShareFriends;
    public TextView tvShareWechat;
    public TextView tvShareGroup;
    public TextView tvShareQQ;
    public TextView tvShareSina;
    public TextView tvShareDingding;
    public TextView tvShareSave;
    public ImageView imCancel;

    /**
     * 是否是分享图片
     */
    public boolean isSharePic = false;

    public Bitmap mBitmap;

    /**
     * Picture sources for share, checked in order: a non-empty path wins over mBitmap, and if
     * neither is set the launcher icon is used.
     */
    public String mStrPicPath;

    public LinearLayout mLLIcon;

    /**
     * Passed unchanged into every log record written by onClick.
     */
    public String shareType;

    /**
     * Created once in initView and reused for every share, only its media and platform are set
     * again per tap.
     */
    private ShareAction mShareAction;


    private IWWAPI iwwapi;

    public OnShareClickListener mOnClickListener;



    /**
     * Receives the raw view id of whichever button was tapped, including cancel and save.
     */
    public interface OnShareClickListener{
        void onClick(int id);
    }

    public UmengShareWhiteIconView(Context context) {
        this(context,null);
    }

    public UmengShareWhiteIconView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * initView runs before the defaults below are assigned, so during initView mStrUrl, mStrTitle
     * and mStrContent are still null; the defaults only affect later clicks.
     */
    public UmengShareWhiteIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = (Activity) context;
        initView(context);

        mStrUrl = ApiConstant.SHARE_URL;
        mStrContent = "";
        mStrTitle = mContext.getString(R.string.share_content_title);
    }

    public void setUrl(String url){
        mStrUrl = url;
    }

    /**
     *是否是分享图片
     */
    public void setSharePic(boolean isSharePic){
        this.isSharePic = isSharePic;
    }



    public void setOnShareClickListener(OnShareClickListener onClickListener){
        mOnClickListener = onClickListener;
    }

    public void setBitmap(Bitmap bitmap){
        mBitmap = bitmap;
    }

    public void setShareType(String type){
        this.shareType = type;
    }

    public void setImage(String filePath){
        mStrPicPath = filePath;

    }
    /**
     * Read by initView while the object is still being constructed, so an override must not depend
     * on fields of its own class.
     */
    public int getLayoutId() {
        return R.layout.umeng_share_white_icon_layout;
    }

    /**
     * Called once from the constructor; the button fields are public so subclasses can call super
     * and then hide or resize them.
     */
    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this);


        tvShareFriends = findViewById(R.id.tv_share_friends);
        tvShareWechat = findViewById(R.id.tv_share_wechat);
        tvShareGroup = findViewById(R.id.tv_share_group);
        tvShareQQ = findViewById(R.id.tv_share_qq);
        tvShareSina = findViewById(R.id.tv_share_sina);
        tvShareDingding =  findViewById(R.id.tv_share_dingding);
        tvShareSave =  findViewById(R.id.tv_save);
        imCancel = findViewById(R.id.img_cancel);

        tvShareFriends.setOnClickListener(this);
        tvShareWechat.setOnClickListener(this);
        tvShareGroup.setOnClickListener(this);
        tvShareQQ.setOnClickListener(this);
        tvShareSina.setOnClickListener(this);
        tvShareDingding.setOnClickListener(this);
        tvShareSave.setOnClickListener(this);
        imCancel.setOnClickListener(this);

        // 一屏展示 5.5 个
        int width = (ScreenUtils.getScreenWidth() / 11) * 2;
        SizeUtils.setViewWidthSize(tvShareFriends,width);
        SizeUtils.setViewWidthSize(tvShareWechat,width);
        SizeUtils.setViewWidthSize(tvShareGroup,width);
        SizeUtils.setViewWidthSize(tvShareQQ,width);
        SizeUtils.setViewWidthSize(tvShareSina,width);
        SizeUtils.setViewWidthSize(tvShareDingding,width);
        SizeUtils.setViewWidthSize(tvShareSave,width);

        mLLIcon = findViewById(R.id.ll_icon_layout);

        // The text here is read once at creation, while mStrContent is still null; later content
        // reaches the share only as the UMWeb description built in onClick.
        mShareAction = new ShareAction(mContext).setCallback(this).withText(mStrContent);

    }

    /**
     * 设置分享的标题
     *
     * @param title
     */
    public void setShareTitle(String title) {
        mStrTitle = title;
    }

    /**
     * 设置分享内容
     *
     * @param content
     */
    public void setShareContent(String content) {
        mStrContent = content;
    }


    /**
     * 显示图标布局
     */
    public void showIconLayout(boolean isShow){
        // Null only if the layout lacks the icon-row id; then visibility requests are ignored.
        if (mLLIcon != null){
            mLLIcon.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public void onClick(View v) {

        // The listener hears every tap before any install check or sharing, so it also fires when
        // the share is later refused.
        if (mOnClickListener != null){
            mOnClickListener.onClick(v.getId());
        }

        // 创建缩略图
        UMImage thumb = new UMImage(mContext, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb(mStrUrl);
        web.setTitle(mStrTitle);//标题
        web.setDescription(mStrContent);//描述
        web.setThumb(thumb);

        // Each platform branch checks that its client is installed first; when it is missing only
        // a toast is shown, and neither a log entry nor a share happens.
        int id = v.getId();
        if (id == R.id.tv_share_sina) {
            if (!Utils.isSinaClientAvailable(mContext)) {
                ToastUtils.showShort(mContext.getString(R.string.no_install_sina), null);
            } else {
                McLoggerRecord.saveRichLog(ActionConfig.SHAREWEIBO, "cn.mc.mcxt.share_weibo",shareType,"");
                share(web,SHARE_MEDIA.SINA);
            }
        } else if (id == R.id.tv_share_wechat) {
            //微信好友分享
            if (!Utils.isWeChatAppInstalled(mContext)) {
                ToastUtils.showShort(mContext.getString(R.string.no_install_weixin), null);
            } else {

                McLoggerRecord.saveRichLog(ActionConfig.SHAREWECHATFRIENDS, "cn.mc.mcxt.share_wechat_friends",shareType,"");
                share(web, SHARE_MEDIA.WEIXIN);
            }
        } else if (id == R.id.tv_share_group) {
            //微信朋友圈分享
            if (!Utils.isWeChatAppInstalled(mContext)) {
                ToastUtils.showShort(mContext.getString(R.string.no_install_weixin), null);
            } else {
                McLoggerRecord.saveRichLog(ActionConfig.SHAREWECHATGROUP, "cn.mc.mcxt.share_wechat_group",shareType,"");
                share(web, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        } else if (id == R.id.tv_share_qq) {
            //QQ分享
            if (!Utils.isQQClientAvailable(mContext)){
                ToastUtils.showShort(mContext.getString(R.string.no_install_qq), null);
            } else {
                McLoggerRecord.saveRichLog(ActionConfig.SHAREQQ, "cn.mc.mcxt.share_qq",shareType,"");
                share(web,SHARE_MEDIA.QQ);
            }
        } else if (id == R.id.tv_share_dingding) {
            if (!Utils.isDingDingClientAvailable(mContext)){
                ToastUtils.showShort(mContext.getString(R.string.no_install_dingding), null);
            } else {
                McLoggerRecord.saveRichLog(ActionConfig.SHAREDINDDING, "cn.mc.mcxt.share_dd",shareType,"");
                share(web, SHARE_MEDIA.DINGTALK);
            }
        } else if (id == R.id.tv_share_friends) {
            // The in-app friends share requires login; a logged-out user is sent to the login
            // screen and nothing is shared.
            if (!LoginInfo.getInstance(mContext).isLogin()){
                JumpUtils.toLoginActivity(mContext);
            } else {
                McLoggerRecord.saveRichLog(ActionConfig.SHAREMCFRIENDS, "cn.mc.mcxt.share_mc_friends",shareType,"");

                // A millisecond timestamp names the file, e.g. 1700000000000.jpg, in the system
                // picture directory; mBitmap is written there and the path is passed on as JSON.
                String fileName = System.currentTimeMillis()+".jpg";
                File file = new File(FileConstant.getDir(FileConstant.SYS_PICTURE), fileName);
                if(FileUtils.saveFile(mBitmap,file)){
                    MediaBean mediaBean = new MediaBean();

                    // Rebuilds the same directory and file name as the file saved above, so the
                    // contacts screen receives the path just written.
                    mediaBean.originUrl = new File(FileConstant.getDir(FileConstant.SYS_PICTURE),fileName).getPath();

                    JumpUtils.shareImageVideoToMcImContactsActivity(mContext, GsonUtils.toJson(mediaBean), McImConstants.IMAGE);
                }else {
                    ToastUtils.showShort("图片创建失败");

                }
            }
        } else if (id == R.id.img_cancel) {
            // Finishes the hosting Activity without an exit animation.
            finishActivity();
        } else if (id == R.id.tv_save) {
            // The save button only records a log entry in this method.
            McLoggerRecord.saveRichLog(ActionConfig.SHARESAVE, "cn.mc.mcxt.share_save",shareType,"");
        }
    }

    /**
     * 开始分享方法
     *
     * @param type 分享那个平台
     */
    private void share(UMWeb shareMedia, SHARE_MEDIA type) {
        // Both branches pick the picture the same way (path, then bitmap, then launcher icon) and
        // set it as the page thumbnail; they differ in format and in which object becomes the
        // shared media.
        if (isSharePic){
            // 分享图片
            UMImage image = null;
            if (!StringUtils.isEmpty(mStrPicPath)){
                image = new UMImage(mContext, mStrPicPath);
            } else if (mBitmap != null){
                image = new UMImage(mContext, mBitmap);
            } else {

                image = new UMImage(mContext, R.mipmap.ic_launcher);
            }

            // Picture mode compresses by quality as JPEG and makes the image the shared media
            // itself.
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            image.compressFormat = Bitmap.CompressFormat.JPEG;
            image.isLoadImgByCompress = false;

            mShareAction.withMedia(image);
            shareMedia.setThumb(image);

        } else {

            UMImage image = null;
            if (!StringUtils.isEmpty(mStrPicPath)){
                image = new UMImage(mContext, mStrPicPath);
            } else if (mBitmap != null){
                image = new UMImage(mContext, mBitmap);
            } else {

                image = new UMImage(mContext, R.mipmap.ic_launcher);
            }
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            // Page mode encodes the thumbnail as PNG and shares the UMWeb, so the platform shows a
            // link card.
            image.compressFormat = Bitmap.CompressFormat.PNG;
            image.isLoadImgByCompress = false;

            shareMedia.setThumb(image);
            mShareAction.withMedia(shareMedia);
        }

        // setPlatform is applied to the reused ShareAction on each call, so every share goes only
        // to the platform just tapped.
        mShareAction.setPlatform(type).share();


    }

    /**
     * 微信企业版分享消息
     */
    private void wWechatshare() {

        WWMediaImage img = new WWMediaImage();
        img.fileName = "test";
        img.filePath = "http://static.cnbetacdn.com/topics/5d57f064cd38d29.png";
        img.appPkg = ContextUtil.getPackageName();
        img.appName = mContext.getString(R.string.app_name);
        img.appId = KeyConstant.WWCHAT_APP_ID;
        img.agentId = KeyConstant.WWCHAT_AGENT;
        iwwapi.sendMessage(img);
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    /**
     * A successful share goes through showResult like a failure or a cancel.
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        showResult(platform);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // 和其他APP分享时，通过报错信息去判断有木有安装(其他APP分享有些无需安装也能分享)
        if (t.toString().contains("2008") || t.toString().contains("没有安装应用")){
            if (platform.equals(SHARE_MEDIA.WEIXIN) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){
                ToastUtils.showShort(R.string.no_install_weixin);
            } else if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)) {
                ToastUtils.showShort(R.string.no_install_qq);
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                ToastUtils.showShort(R.string.no_install_sina);
            } else if (platform.equals(SHARE_MEDIA.DINGTALK)) {
                ToastUtils.showShort(R.string.no_install_dingding);
            }
        } else {
            ToastUtils.showShort("分享失败");
        }

        showResult(platform);
    }

    /**
     * Finishes the Activity after any share result except for the platforms named "sina" and
     * "dingtalk", where the panel stays open.
     */
    private void showResult(SHARE_MEDIA platform){
        if (!platform.getName().equals("sina") && !platform.getName().equals("dingtalk")){
            finishActivity();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        showResult(platform);
    }

    private void finishActivity(){
        mContext.finish();
        // Zero for both animations removes the transition when the Activity closes.
        mContext.overridePendingTransition(0 , 0);
    }
}
