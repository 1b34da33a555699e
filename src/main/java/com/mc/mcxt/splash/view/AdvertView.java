/*
 * Shows a splash advert as an image or a looping video and reports the outcome to an
 * AdvertListener: onSuccess once the content shows, onException when loading or playback fails.
 * setAdvert stores the link data and picks the media. The click listener it installs after a
 * successful load goes through setClick, which logs the tap and opens a festival detail page, a
 * web page or an app-market entry, depending on linkType. The parent layout intercepts all
 * touches, so taps reach this view's click listener, not the video child.
 */
package com.mc.mcxt.splash.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mc.mcxt.splash.R;
import com.elrolia.basic.base.BaseWebActivity;
import com.elrolia.basic.constants.SpConstants;
import com.elrolia.basic.logger.ActionConfig;
import com.elrolia.basic.logger.McLoggerRecord;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.image.DownLoadMediaManager;
import com.elrolia.basic.utils.image.DownMediaProgress;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class AdvertView extends InterceptFrameLayout {
    private ImageView ivBannerImg;
    private AdVideoJzvd ivBannerVideo;
    private int linkType;
    private String linkContent;
    private String id_2;
    private String adName;

    AdvertListener advertListener;

    /**
     * Makes onSuccess and the click setup on the video path run once per setAdvert call, even if
     * the player reports a start more than once. Reset at the top of setAdvert.
     */
    private volatile boolean isSuccess;

    public interface AdvertListener {
        void onSuccess();

        void onException();

        void jumpDetail();
    }


    public AdvertView(@NonNull Context context) {
        super(context);
        initView();
    }

    public AdvertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AdvertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.splash_view_advert, this);
        ivBannerImg = findViewById(R.id.iv_banner_img);
        ivBannerVideo = findViewById(R.id.iv_banner_video);
    }

    public void setAdvert(int type, int linkType, String url, String linkContent, String id_2, String adName, AdvertListener advertListener) {
        isSuccess=false;
        LogUtils.e("linkType -->" + linkType);
        LogUtils.e("linkContent -->" + linkContent);
        this.linkType = linkType;
        this.linkContent = linkContent;
        this.advertListener = advertListener;
        this.id_2 = id_2;
        this.adName = adName;
        // type 1 is an image whose tap opens the link, type 2 is a video, and any other value
        // shows the image without a click listener.
        if (type == 1) {
            ivBannerImg.setVisibility(VISIBLE);
            ivBannerVideo.setVisibility(GONE);
            ImageGlideUtils.showNoneImage(Utils.getContext(), url, ivBannerImg, R.color.white, new RequestListener() {
                @Override
                public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                    advertListener.onException();
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // The click listener is attached only after the image loads, so a failed load
                    // leaves the advert untappable.
                    setOnClickListener(v -> setClick(linkType, linkContent));
                    advertListener.onSuccess();
                    return false;
                }
            });
        } else if (type == 2) {
            // Both keys are written by the background download below. The cached file is used only
            // when the stored URL equals this one and a local path was saved.
            String videoAdvert=SPUtils.getInstance().getString(SpConstants.VIDEO_ADVERT);
            String videoAdvertPath=SPUtils.getInstance().getString(SpConstants.VIDEO_ADVERT_LOCAL_PATH);
           if(!StringUtils.isEmpty(videoAdvert)&&videoAdvert.equals(url)&&!StringUtils.isEmpty(videoAdvertPath)){
               url=videoAdvertPath;
           }else{
               // download the video in the background and cache its local path for the next launch
               String finalUrl = url;
               // The download is not awaited. url keeps the remote address for this call, and the
               // saved path only serves a later call with the same URL.
               Flowable.just("").subscribeOn(Schedulers.io())
                       .map(new Function<String, Object>() {
                           @Override
                           public Object apply(String s) throws Exception {
                               File file = null;
                               file = DownLoadMediaManager.getInstance().downMediaFile(finalUrl, new DownMediaProgress() {
                                   @Override
                                   public void progress(int progress) {
                                   }
                               },"");
                               SPUtils.getInstance().put(SpConstants.VIDEO_ADVERT,finalUrl);
                               SPUtils.getInstance().put(SpConstants.VIDEO_ADVERT_LOCAL_PATH,file.getPath());
                               return file;
                           }
                       }).subscribeOn(Schedulers.io()).subscribe(o -> {}, Throwable::printStackTrace);
           }
            // Plays only from an existing local file. For example, a first launch that passes an
            // http URL fails this check and reports onException at once.
            if(url==null||!new File(url).exists()){
                advertListener.onException();
                return;
            }
            ivBannerImg.setVisibility(GONE);
            ivBannerVideo.setVisibility(VISIBLE);
            // Plays in a loop. Success is reported on the first start only, and errors pass
            // straight to onException.
            ivBannerVideo.startPlayVideo(url, true, new AdVideoJzvd.AdVideoPlayStatus() {
                @Override
                public void onPlayVideoStart() {
                    if(!isSuccess){
                        isSuccess=true;
                        advertListener.onSuccess();
                        LogUtils.e("设置点击事件 -->");
                        setOnClickListener(v -> setClick(linkType, linkContent));
                    }
                }

                @Override
                public void onPlayVideoCompletion() {
                }

                @Override
                public void onError() {
                    LogUtils.e("视频加载失败");
                    advertListener.onException();
                }
            });
        } else {
            ivBannerImg.setVisibility(VISIBLE);
            ivBannerVideo.setVisibility(GONE);
            ImageGlideUtils.showNoneImage(Utils.getContext(), url, ivBannerImg, R.color.white, new RequestListener() {
                @Override
                public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                    advertListener.onException();
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                    advertListener.onSuccess();
                    return false;
                }
            });
        }
    }

    /**
     * linkType 0 means there is no link, so the tap is ignored without logging or disabling the
     * view.
     */
    private void setClick(int linkType, String linkContent) {
        if (linkType == 0) {
            return;
        }
        // Disabling the view stops later taps from running the click listener again while the
        // target screen opens.
        setEnabled(false);
        if (advertListener!=null) {
            advertListener.jumpDetail();
        }
        LogUtils.e("setClick --> " + id_2 + adName);
        McLoggerRecord.saveRichLog(ActionConfig.SPLASH_ADVERT, "cn.mc.mcxt.splash_advert", id_2, adName);
        // For 1, linkContent is parsed as an int id for the festival page; for 2 it is a web URL;
        // for 3 it is an app package name. Any other value logs and notifies but opens nothing.
        if (linkType == 1) {
            JumpUtils.toFestivalDetailActivity(getContext(), ParseUtil.parseInt(linkContent), System.currentTimeMillis(), false);
        } else if (linkType == 2) {
            BaseWebActivity.start(getContext(), linkContent, "");
        } else if (linkType == 3) {
            launchAppDetail(getContext(), linkContent, Utils.getMarket());
        }
    }

    /**
     * Opens the market details page for packageName, limited to marketPkg when one is given. An
     * empty package name does nothing, and any exception, such as no app handling the intent, is
     * caught and printed.
     */
    public void launchAppDetail(Context context, String packageName, String marketPkg) {
        try {
            if (StringUtils.isEmpty(packageName))
                return;
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!StringUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            // Needed because the context may not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to AdVideoJzvd.releaseVideo, which releases through the library's static call.
     */
    public void release() {
        ivBannerVideo.releaseVideo();
    }
}
