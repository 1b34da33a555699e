/*
 * Pages a list of MediaBaseInfo entries in a ViewPager and inflates one preview page per entry;
 * getFileType 2 is handled as a picture, 3 as a video and 1 as a voice clip. A picture is drawn
 * from its path or downloaded first, and once Glide decodes it the page shows either the zoomable
 * PhotoView or, for long images, the SubsamplingScaleImageView. Video and voice wait for a tap on
 * the play button. Entries with a nonzero resource type are downloaded first, with progress on a
 * round bar, and then play through the page's SmartVideoView. Each successful download stores the
 * local path in the entry, sets its resource type to 0 and posts an EventBus event, so later taps
 * play the file directly; taps and long presses go to the OnCallBackActivity passed to the
 * constructor.
 */
package com.luck.picture.lib.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.SmartVideoView;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.elrolia.basic.alioss.AliOssManager;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.smart.MediaBaseInfo;
import com.elrolia.basic.custome.RoundProgressBar;
import com.elrolia.basic.data.OssFileHelper;
import com.elrolia.basic.listener.OssFileDownLoadCallBack;
import com.elrolia.basic.utils.DownSoundAliFileCallBack;
import com.elrolia.basic.utils.DownVideoAliFileCallBack;
import com.elrolia.basic.utils.ImageCompressUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.views.WaveLineView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MediaDisPlayAdapter extends PagerAdapter {

    /**
     * Backing list shared with the caller; its entries are changed in place when a download
     * finishes. A null list gives zero pages.
     */
    private List<MediaBaseInfo> mediaList;
    private int currentPosition;
    private Context mContext;
    /**
     * Page the pager last reported as primary; null until setPrimaryItem first runs.
     */
    private View mCurrentView;
    /**
     * Receiver of tap and long-press events; every use checks it for null, so passing null only
     * silences those events.
     */
    private OnCallBackActivity onBackPressed;

    /**
     * ViewPager passes the object returned by instantiateItem, which is the page view itself, so
     * the cast holds.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mCurrentView = (View) object;
    }

    /**
     * Returns the page view last passed to setPrimaryItem, or null if the pager has not set one
     * yet.
     */
    public View getPrimaryItem() {
        return mCurrentView;
    }

    public MediaDisPlayAdapter(List<MediaBaseInfo> mediaList, int currentPosition, Context mContext, OnCallBackActivity onBackPressed) {
        this.mediaList = mediaList;
        this.currentPosition = currentPosition;
        this.mContext = mContext;
        this.onBackPressed = onBackPressed;
    }

    @Override
    public int getCount() {
        return mediaList != null ? mediaList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own view, so identity comparison is enough to match an object
        // to its page.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A fresh page is inflated on every call with no recycling; attachToRoot is false because
        // the view is added to the container explicitly at the end.
        View contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.vp_media_pre, container, false);
        final MediaBaseInfo mediaBaseInfo = mediaList.get(position);
        final PhotoView photoView = (PhotoView) contentView.findViewById(R.id.iv_preview_pic);
        final SubsamplingScaleImageView longImg = (SubsamplingScaleImageView) contentView.findViewById(R.id.longImg);
        final RelativeLayout ll_pic_root = (RelativeLayout) contentView.findViewById(R.id.ll_pic_root);
        final RelativeLayout rl_video_root = (RelativeLayout) contentView.findViewById(R.id.rl_video_root);
        final FrameLayout video_layout = (FrameLayout) contentView.findViewById(R.id.video_layout);
        final SmartVideoView mVideoView = (SmartVideoView) contentView.findViewById(R.id.videoView);
        final ImageView iv_video_img = (ImageView) contentView.findViewById(R.id.iv_video_img);
        final RoundProgressBar rp_play = (RoundProgressBar) contentView.findViewById(R.id.rp_play);
        final RoundProgressBar rp_pic = (RoundProgressBar) contentView.findViewById(R.id.rp_pic);
        final ImageView iv_play = (ImageView) contentView.findViewById(R.id.iv_play);
        final LinearLayout ll_voice_view = (LinearLayout) contentView.findViewById(R.id.ll_voice_view);
        final WaveLineView waveLine = (WaveLineView) contentView.findViewById(R.id.waveLine);
        // Picture branch: the video area is hidden and the picture area shown.
        if (mediaList.get(position).getFileType() == 2) {
            rl_video_root.setVisibility(View.GONE);
            ll_pic_root.setVisibility(View.VISIBLE);
            // Resource type 2 means the image must first be fetched by its OSS file id; any other
            // value loads getPrePath directly through Glide.
            if (mediaBaseInfo.getResourceType() == 2) {
                rp_play.setVisibility(View.VISIBLE);
                this.downLoadImage(mediaBaseInfo, photoView, longImg, rp_pic);
            } else {
                loadPreImage(mediaBaseInfo.getPrePath(), photoView, longImg);
            }
        } else if (mediaList.get(position).getFileType() == 3) {
            //视频播放
            rl_video_root.setVisibility(View.VISIBLE);
            ll_pic_root.setVisibility(View.GONE);
            iv_play.setVisibility(View.VISIBLE);
            // Only the cover is shown here; playback starts when iv_play is tapped and goes
            // through perPlayVideo.
            mVideoView.setVisibility(View.VISIBLE);
            //显示封面
            mVideoView.setVideoThumb(mediaBaseInfo.getCover());
        }else if (mediaList.get(position).getFileType() == 1) {
            //语音播放
            iv_play.setVisibility(View.VISIBLE);
            // Voice pages leave both root containers at their layout defaults and only reveal the
            // play button and the voice strip.
            ll_voice_view.setVisibility(View.VISIBLE);
        }

        // A single tap on the picture asks the host to close the preview.
        photoView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float v, float v1) {
                if (onBackPressed != null) {
                    onBackPressed.onActivityBackPressed();
                }
            }
        });

        // Returning false reports the long press as not consumed; the page position tells the host
        // which entry was pressed.
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onBackPressed != null) {
                    onBackPressed.onPictureLongClick(position);
                }
                return false;
            }
        });

        // The long-image view reports long presses the same way, because only one of the two
        // picture views is visible on a page.
        longImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onBackPressed != null) {
                    onBackPressed.onPictureLongClick(position);
                }
                return false;
            }
        });

        // The file type is read again at click time from the same entry object; a finished
        // download has by then set its resource type to 0, which routes the next tap to direct
        // playback.
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaBaseInfo.getFileType() == 3) {
                    perPlayVideo(mediaBaseInfo,iv_play,rp_play,iv_video_img,mVideoView,rl_video_root,ll_pic_root,position);
                }else if (mediaBaseInfo.getFileType() == 1)  {
                    perPlayVoice(mediaBaseInfo,iv_play,rp_play,iv_video_img,mVideoView,ll_voice_view,waveLine,position);
                }
            }
        });

        container.addView(contentView, 0);
        return contentView;
    }


    /**
     * @param mediaBaseInfo 语音播放前状态判断
     */
    private void perPlayVoice(MediaBaseInfo mediaBaseInfo,ImageView iv_play,RoundProgressBar rpPlay,ImageView iv_video_img ,SmartVideoView mVideoView
            , LinearLayout ll_voice_view,WaveLineView waveLine,int position) {
        // Resource type 0 means getPrePath already holds a playable local path; every other value,
        // negative ones included, is downloaded first.
        if (mediaBaseInfo.getResourceType() == 0) {
            startPlayVoice(mVideoView, mediaBaseInfo.getPrePath(),ll_voice_view, iv_video_img, iv_play, rpPlay,waveLine,position);
        } else{
            downLoadVoice(mVideoView,mediaBaseInfo,iv_play,rpPlay,iv_video_img,ll_voice_view,waveLine,position);
        }
    }

    /**
     * @param mediaBaseInfo 视频播放前状态判断
     */
    private void perPlayVideo(MediaBaseInfo mediaBaseInfo,ImageView iv_play,RoundProgressBar rpPlay,ImageView iv_video_img ,SmartVideoView mVideoView,RelativeLayout rl_video_root ,RelativeLayout ll_pic_root,int position) {
        // Unlike the voice path, a negative resource type matches neither branch here, so the tap
        // does nothing.
        int resourceType = mediaBaseInfo.getResourceType();
        if (resourceType == 0) {
            // The play button, progress bar and cover are hidden before playback starts so they do
            // not sit over the video.
            iv_play.setVisibility(View.INVISIBLE);
            rpPlay.setVisibility(View.GONE);
            iv_video_img.setVisibility(View.GONE);
            startPlayVideo(mVideoView,mediaBaseInfo.getPrePath(), mediaBaseInfo,rl_video_root,ll_pic_root,iv_video_img,iv_play,position);
        }else if (resourceType > 0) {
            downLoadVideo(mVideoView,mediaBaseInfo,iv_play,rpPlay,iv_video_img,rl_video_root,ll_pic_root,position);
        }
    }

    /**
     * Downloads a voice entry while showing progress on rpPlay, then plays it and writes the local
     * path back into the entry. The success and progress callbacks touch views only after
     * switching to the main thread through a one-item Flowable observed on
     * AndroidSchedulers.mainThread().
     */
    private void downLoadVoice(SmartVideoView mVideoView, MediaBaseInfo mediaBaseInfo, final ImageView iv_play, final RoundProgressBar rpPlay
            , final ImageView iv_video_img, final LinearLayout ll_voice_view,final WaveLineView waveLineView,final int position) {
        iv_play.setVisibility(View.GONE);
        rpPlay.setVisibility(View.VISIBLE);
        ll_voice_view.setVisibility(View.VISIBLE);
        OssFileDownLoadCallBack downLoadCallBack = new OssFileDownLoadCallBack() {
            @Override
            public void onSuccess(String path) {
                // Flowable.just emits one placeholder value whose only job is to run onNext on the
                // main thread.
                Flowable.just("").observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new McSubscriber<String>() {
                            @Override
                            public void onNext(String value) {
                                rpPlay.setVisibility(View.GONE);
                                // Playback starts and the entry is updated within the same
                                // main-thread callback, so no tap can run between the two steps.
                                startPlayVoice(mVideoView, path,ll_voice_view, iv_video_img, iv_play, rpPlay,waveLineView,position);
                                mediaBaseInfo.setPrePath(path);
                                // Marking the entry as local makes perPlayVoice play the stored
                                // path on the next tap instead of downloading again.
                                mediaBaseInfo.setResourceType(0);
                                RxEvent.MediaDisPlayLoadStatus status = new RxEvent.MediaDisPlayLoadStatus(mediaBaseInfo.getTag(), path);
                                // Posts the entry's tag together with its new local path, so
                                // subscribers elsewhere learn where the downloaded file now is.
                                EventBus.getDefault().post(status);
                            }
                        });
            }

            @Override
            public void onError(String message) {
                // Restores the play button so the user can tap again; the entry keeps its nonzero
                // resource type, so the next tap downloads again.
                iv_play.setVisibility(View.VISIBLE);
                rpPlay.setVisibility(View.GONE);
                ToastUtils.showShort("音频下载失败");
            }

            @Override
            public void onError(String ossKey, String errorInfo) {

            }

            @Override
            public void onProgross(final long total, final long current) {
                Flowable.just("").observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new McSubscriber<String>() {
                            @Override
                            public void onNext(String value) {

                                // Float math gives the percentage: total 200 and current 50 give
                                // 100f / 200 * 50 = 25, truncated to an int.
                                int progress =(int) (100f / total * current);
                                // With long byte counts this holds only when current equals total;
                                // the bar is then pinned to 100 and the play button stays hidden
                                // until onSuccess starts playback.
                                if(Math.abs(current-total)<1){
                                    rpPlay.setProgress(100);
                                    rpPlay.setVisibility(View.VISIBLE);
                                    iv_play.setVisibility(View.GONE);
                                }else{
                                    rpPlay.setVisibility(View.VISIBLE);
                                    rpPlay.setProgress(progress);
                                    Log.e("progress", progress+"");
                                }
                            }
                        });
            }

            @Override
            public void onProgross(String id, long total, long current) {

            }

            @Override
            public void onSuccess(String id, String path) {

            }
        };

        // Resource type 1 fetches the object named by getPrePath through AliOssManager, wrapped in
        // the voice callback adapter; any other nonzero type resolves the file by getOssFileId
        // through OssFileHelper. Both paths report to the same callback.
        if (mediaBaseInfo.getResourceType() == 1) {
            AliOssManager.getInstance().asyncDownFile(mediaBaseInfo.getPrePath(), new DownSoundAliFileCallBack(downLoadCallBack));
        } else {
            OssFileHelper.downOssFileInfo(mediaBaseInfo.getOssFileId(), downLoadCallBack);
        }
    }

    /**
     * Plays a local video file in the page's SmartVideoView. The duration is read from the file
     * itself and passed in with a listener; on completion the video container is shown again with
     * the cover and play button, so the video can be replayed.
     */
    public void startPlayVideo(SmartVideoView mSmartVideoView, String filePath, final MediaBaseInfo mediaBaseInfo
            ,final RelativeLayout rl_video_root, final RelativeLayout ll_pic_root, final ImageView iv_video_img
            , final ImageView iv_play,final int position) {
        mSmartVideoView.setVisibility(View.VISIBLE);
        int videoDuration = PictureMimeType.getLocalVideoDuration(filePath);
        mSmartVideoView.setDataSource(filePath,videoDuration, new SmartVideoView.OnPlayStatusClickListener() {
            @Override
            public void onPlayStart() {
                Log.e("playStatus", "onPlayStart");
            }

            @Override
            public void onPlayComplete() {
                Log.e("playStatus", "onPlayComplete");
                rl_video_root.setVisibility(View.VISIBLE);
                ll_pic_root.setVisibility(View.GONE);
                iv_video_img.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.VISIBLE);
                // Reloads the entry's cover into iv_video_img so the finished page shows its
                // thumbnail again.
                ImageGlideUtils.showEncryptionImage(Utils.getContext(), iv_video_img, mediaBaseInfo.getCover(), R.color.color_000000);
            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoPause() {

            }

            // Long presses on the video surface are forwarded with the page position, as the
            // picture views do.
            @Override
            public void onLongClickVideo() {
                if (onBackPressed != null){
                    onBackPressed.onVideoLongClick(position);
                }
            }
        });
        // Playback begins right after the data source is set; every caller has already hidden the
        // play controls.
        mSmartVideoView.startVideo();
        mSmartVideoView.onEvent(0);
    }

    /**
     * Plays a local audio file through the same SmartVideoView used for video. The WaveLineView
     * follows the player state: it starts with playback, resumes and pauses with it, and is
     * cleared and hidden on completion.
     */
    public void startPlayVoice(SmartVideoView mSmartVideoView, String filePath, final LinearLayout ll_voice_view
            , final ImageView iv_video_img, final ImageView iv_play, final RoundProgressBar rpPlay
            ,final WaveLineView waveLineView,final int position) {
        mSmartVideoView.setVisibility(View.VISIBLE);
        int videoDuration = PictureMimeType.getLocalVideoDuration(filePath);
        mSmartVideoView.setDataSource(filePath,videoDuration, new SmartVideoView.OnPlayStatusClickListener() {
            @Override
            public void onPlayStart() {
                Log.e("playStatus", "onPlayStart");
                iv_play.setVisibility(View.INVISIBLE);
                rpPlay.setVisibility(View.GONE);
                iv_video_img.setVisibility(View.GONE);
                ll_voice_view.setVisibility(View.VISIBLE);
                waveLineView.setVisibility(View.VISIBLE);
                if (waveLineView!=null){
                    waveLineView.startAnim();
                }
            }

            @Override
            public void onPlayComplete() {
                Log.e("playStatus", "onPlayComplete");
                iv_play.setVisibility(View.VISIBLE);
                ll_voice_view.setVisibility(View.VISIBLE);
                // Guarded by isRunning, so clearDraw and stopAnim only run on a wave that is
                // animating.
                if (waveLineView.isRunning()) {
                    waveLineView.clearDraw();
                    waveLineView.stopAnim();
                    waveLineView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onVideoPlay() {
                iv_play.setVisibility(View.GONE);
                waveLineView.setVisibility(View.VISIBLE);
                if (waveLineView!=null){
                    // Resuming playback resumes the wave that onVideoPause paused.
                    waveLineView.onResume();
                }
            }

            @Override
            public void onVideoPause() {
                // Pausing brings the play button back but leaves the wave visible, held by
                // onPause.
                iv_play.setVisibility(View.VISIBLE);
                waveLineView.setVisibility(View.VISIBLE);
                if (waveLineView.isRunning()) {
                    waveLineView.onPause();
                }
            }

            @Override
            public void onLongClickVideo() {
                if (onBackPressed != null){
                    onBackPressed.onVideoLongClick(position);
                }
            }
        });
        mSmartVideoView.startVideo();
        mSmartVideoView.onEvent(0);
    }


    /**
     * 视频重新下载功能
     */
    public void downLoadVideo(SmartVideoView mVideoView, final MediaBaseInfo mediaBaseInfo, final ImageView iv_play, final RoundProgressBar rpPlay
            , final ImageView iv_video_img, final RelativeLayout rlVideoRoot, final RelativeLayout llPicRoot,final int position) {
        // Same flow as downLoadVoice but for video: hide the play button, show progress, then on
        // success play the downloaded file through startPlayVideo and record it in the entry.
        iv_play.setVisibility(View.GONE);
        rpPlay.setVisibility(View.VISIBLE);
        OssFileDownLoadCallBack downLoadCallBack = new OssFileDownLoadCallBack() {
            @Override
            public void onSuccess(String path) {
                Flowable.just("").observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new McSubscriber<String>() {
                            @Override
                            public void onNext(String value) {
                                Log.e("path....", path);
                                // Every overlay is hidden before startPlayVideo so nothing covers
                                // the video during playback.
                                iv_video_img.setVisibility(View.GONE);
                                rpPlay.setVisibility(View.GONE);
                                iv_play.setVisibility(View.GONE);
                                startPlayVideo(mVideoView,path, mediaBaseInfo,rlVideoRoot,llPicRoot,iv_video_img,iv_play,position);
                                // As with voice, the entry becomes local (type 0), so the next tap
                                // in perPlayVideo plays it without downloading.
                                mediaBaseInfo.setPrePath(path);
                                mediaBaseInfo.setResourceType(0);
                                RxEvent.MediaDisPlayLoadStatus status = new RxEvent.MediaDisPlayLoadStatus(mediaBaseInfo.getTag(), path);
                                EventBus.getDefault().post(status);
                            }
                        });
            }

            @Override
            public void onError(String message) {
                iv_play.setVisibility(View.VISIBLE);
                rpPlay.setVisibility(View.GONE);
                ToastUtils.showShort("视频下载失败");
            }

            @Override
            public void onError(String ossKey, String errorInfo) {

            }

            @Override
            public void onProgross(final long total, final long current) {
                // The percentage is computed on the callback thread and copied into a final local
                // for the main-thread subscriber; total 400 and current 100 give 25.
                int progress =(int) (100f / total * current);
                Log.e("progress==", progress+"");
                final int finalProgress = progress;
                Flowable.just("").observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new McSubscriber<String>() {
                            @Override
                            public void onNext(String value) {
                                if(Math.abs(current-total)<1){
                                    rpPlay.setProgress(100);
                                    rpPlay.setVisibility(View.VISIBLE);
                                    iv_play.setVisibility(View.GONE);
                                }else{
                                    rpPlay.setVisibility(View.VISIBLE);
                                    rpPlay.setProgress(finalProgress);
                                    Log.e("progress", finalProgress+"");
                                }
                            }
                        });
            }

            @Override
            public void onProgross(String id, long total, long current) {

            }

            @Override
            public void onSuccess(String id, String path) {

            }
        };

        // Type 1 goes through AliOssManager by path with the video callback adapter; other
        // positive types go through OssFileHelper by OSS file id.
        if (mediaBaseInfo.getResourceType() == 1) {
            AliOssManager.getInstance().asyncDownFile(mediaBaseInfo.getPrePath(), new DownVideoAliFileCallBack(downLoadCallBack));
        } else {
            new OssFileHelper();
            OssFileHelper.downOssFileInfo(mediaBaseInfo.getOssFileId(), downLoadCallBack);
        }
    }


    /**
     * Fetches a picture by its OSS file id and, once it is saved, draws it through loadPreImage
     * and records the local path in the entry. Unlike the voice and video downloads, this callback
     * acts on the id-carrying onSuccess.
     */
    public void downLoadImage(final MediaBaseInfo mediaBaseInfo, final PhotoView iv_img, final SubsamplingScaleImageView longImg, final RoundProgressBar rp_pic) {
        rp_pic.setVisibility(View.VISIBLE);
        OssFileDownLoadCallBack downLoadCallBack = new OssFileDownLoadCallBack() {
            @Override
            public void onSuccess(String id, final String path) {
                // Completions whose id differs from this entry's OSS file id are ignored, so a
                // result for another file cannot fill this page.
                if (mediaBaseInfo.getOssFileId().equals(id)) {
                    Flowable.just("").observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new McSubscriber<String>() {
                                @Override
                                public void onNext(String value) {
                                    rp_pic.setVisibility(View.GONE);
                                    loadPreImage(path, iv_img, longImg);
                                    mediaBaseInfo.setPrePath(path);
                                    mediaBaseInfo.setResourceType(0);
                                    RxEvent.MediaDisPlayLoadStatus status = new RxEvent.MediaDisPlayLoadStatus(mediaBaseInfo.getTag(), path);
                                    EventBus.getDefault().post(status);
                                }
                            });
                }
            }

            @Override
            public void onSuccess(String message) {

            }

            @Override
            public void onError(String message) {
                // A failure only shows a toast and leaves the page as it is.
                ToastUtils.showShort("图片下载失败");
            }

            @Override
            public void onProgross(long total, long current) {
                int progress =(int) (100f / total * current);
                Log.e("progress==", progress+"");
                final int finalProgress = progress;
                final long finalTotal = total;
                final long finalCurrent = current;
                Flowable.just("").observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new McSubscriber<String>() {
                            @Override
                            public void onNext(String value) {
                                // The bar is pinned to 100 once the byte counts match; otherwise
                                // it shows the truncated percentage.
                                if(Math.abs(finalCurrent- finalTotal)<1){
                                    rp_pic.setProgress(100);
                                    rp_pic.setVisibility(View.VISIBLE);
                                }else{
                                    rp_pic.setVisibility(View.VISIBLE);
                                    rp_pic.setProgress(finalProgress);
                                    Log.e("progress", finalProgress+"");
                                }
                            }
                        });
            }

            @Override
            public void onError(String id, String message) {

            }

            @Override
            public void onProgross(String id, long total, long current) {

            }
        };
        OssFileHelper helper = new OssFileHelper();
        helper.downOssFileInfo(mediaBaseInfo.getOssFileId(), downLoadCallBack);
    }

    /**
     * Decodes the image at full size with Glide (SIZE_ORIGINAL on both axes, source cached on
     * disk). Its side ratio then decides whether it is shown as a normal bitmap in the PhotoView
     * or as a long image in the subsampling view, and the other view is hidden.
     */
    private void loadPreImage(final String imgPath, final PhotoView imageView, final SubsamplingScaleImageView longImg) {
        Glide.with(Utils.getContext())
                .load(imgPath)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        boolean isPicFitWidth = false;
                        //将要加载的图片的宽高比,基于屏幕的宽度对比判断是否足够长.
                        if (resource.getWidth() > resource.getHeight()) {
                            // isLongImage always gets the shorter side first, so a 4000 x 1000
                            // landscape image is tested as (1000, 4000), just like a 1000 x 4000
                            // portrait one.
                            isPicFitWidth = PictureMimeType.isLongImage(resource.getHeight(), resource.getWidth());
                        } else {
                            isPicFitWidth = PictureMimeType.isLongImage(resource.getWidth(), resource.getHeight());
                        }
                        // Both values are View visibility constants: a long image hides the
                        // PhotoView and shows longImg, a normal image does the reverse.
                        int commomeHeight = isPicFitWidth ? View.GONE : View.VISIBLE;
                        int longHeight = isPicFitWidth ? View.VISIBLE : View.GONE;

                        imageView.setVisibility(commomeHeight);
                        longImg.setVisibility(longHeight);
                        if (isPicFitWidth) {
                            // The subsampling view loads a long image again from its path; the
                            // decoded bitmap is not used.
                            displayLocalLongPic(imgPath, longImg);
                        } else {//普通图片按屏幕宽高显示
                            // The PhotoView's existing layout params are set to the full screen
                            // size before the decoded bitmap is assigned.
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            params.height = ScreenUtils.getScreenHeight();
                            params.width = ScreenUtils.getScreenWidth();
                            imageView.setImageBitmap(resource);
                        }
                    }
                });

    }

    /**
     * 显示长图
     */
    private void displayLocalLongPic(String path, SubsamplingScaleImageView longImg) {
        // Turns on zoom, pan and quick scale on the subsampling view, then reads the file's bounds
        // and rotation to build the initial view state.
        longImg.setQuickScaleEnabled(true);
        longImg.setZoomEnabled(true);
        longImg.setPanEnabled(true);
        longImg.setDoubleTapZoomDuration(100);
        longImg.setMinimumScaleType(3);
        longImg.setDoubleTapZoomDpi(2);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels; the bitmap
        // that decodeFile returns is not needed.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        //获取当前图片的旋转角度
        int currentAngle = 0;
        // Rotation in degrees read from the file; 90 or more selects outHeight instead of outWidth
        // as the value passed to ImageViewState.
        currentAngle = ImageCompressUtils.readPictureDegree(path);
        //计算当前实际宽高
        int imageData = currentAngle >= 90 ? opt.outHeight : opt.outWidth;
        //重新计算缩放比例
        float screenWidth = ScreenUtils.getScreenWidth();
        // Scale that fits the image width to the screen: a 540-pixel-wide image on a 1080-pixel
        // screen gives 2.0, with the state point at (0, 0).
        float currentRatio = screenWidth / opt.outWidth;
        longImg.setImage(ImageSource.uri(path),
                new ImageViewState(currentRatio, new PointF(0, 0), imageData));
    }


    /**
     * Callbacks the adapter sends to the hosting screen; each position is the adapter position of
     * the page that raised the event.
     */
    public interface OnCallBackActivity {
        /**
         * 关闭预览Activity
         */
        void onActivityBackPressed();

        /**
         * picture长按事件
         */
        void onPictureLongClick(int position);

        /**
         * video长按事件
         */
        void onVideoLongClick(int position);
    }
}
