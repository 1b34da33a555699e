/*
 * Shows one page of a media gallery inside a RecyclerView row: a picture, a video or a voice clip
 * described by a MediaBaseInfo. setData must run first. It binds the child views, switches the
 * picture, video and voice sections on by file type and draws the cover, and for local items it
 * loads the file at once. Remote items wait until the hosting MediaPlayGalleryActivity downloads
 * them; the result comes back through onProgress, onSuccess and onFailure. Pictures are decoded
 * with Glide and shown in a zoomable PhotoView or, when long enough, a SubsamplingScaleImageView,
 * while video and voice both play through the same SmartVideoView. Long presses open bottom popups
 * whose callbacks copy the local file into a public folder on a pool thread, and
 * setUserVisibleHint stops playback and closes popups whenever the page's visibility changes.
 */
package com.luck.picture.lib.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.MediaPlayGalleryActivity;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.SmartVideoView;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.smart.MediaBaseInfo;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.custome.RoundProgressBar;
import com.elrolia.basic.dialog.BottomPopupWindow;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.ImageCompressUtils;
import com.elrolia.basic.utils.ImageUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.WaveLineView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * Holds one gallery page. All child views come from fragment_media_gallery and are looked up again
 * on each setData call, so every public method that touches a view assumes setData has already
 * run.
 */
public class MediaDisPlayViewHolder extends RecyclerView.ViewHolder {
    // MediaBaseInfo file types
    private static final int TYPE_VOICE = 1;
    private static final int TYPE_PIC = 2;
    private static final int TYPE_VIDEO = 3;

    private SubsamplingScaleImageView longImg;
    private PhotoView shotImg;
    private ImageView imageView;
    private ImageView iv_play;
    private int position;
    AppCompatActivity context;
    private RelativeLayout rl_video_root;
    private RelativeLayout ll_pic_root;
    private SmartVideoView mVideoView;
    private FrameLayout mVideoLayout;
    private MediaBaseInfo mediaBaseInfo;
    private RoundProgressBar rpPlay;
    /**
     * Becomes true once the file is known to be on disk or a decode or download has completed.
     * Long-press handlers return false while it is false, so no save popup is offered before there
     * is a file to copy.
     */
    private boolean isDownLoadFinish;
    private FrameLayout fl_media;
    /**
     * Last value passed to setUserVisibleHint. onSuccess reads it so that a finished video
     * download only autoplays on the page the user is looking at.
     */
    private boolean isVisibleToUser;
    /**
     * Set in the constructor and only exposed through getSelectPosition; nothing else in this
     * class reads it.
     */
    private int selectPosition;
    /**
     * Created the first time showPopup runs and reused after that; setUserVisibleHint dismisses it
     * whenever the page's visibility changes.
     */
    private BottomPopupWindow bottomPopupWindow;
    //语音视图
    private LinearLayout ll_voice_view;
    private WaveLineView waveLineView;
    /**
     * Separate popup for the video save action, wired to videoCallBack instead of callBack.
     */
    private BottomPopupWindow bottomVideoPopupWindow;


    public SmartVideoView getVideoView() {
        return mVideoView;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Only inflates the layout and stores the activity. No child view is bound here, so setData
     * must follow before any method that touches views.
     */
    public MediaDisPlayViewHolder(AppCompatActivity context, ViewGroup parent, int selectPosition) {
        super(LayoutInflater.from(context).inflate(R.layout.fragment_media_gallery, parent, false));
        this.context = context;
        this.selectPosition = selectPosition;
    }
    /**
     * Hides the download progress ring and draws the item's preview. Pictures load converFileId
     * into the preview ImageView, videos set their cover as the player thumbnail, and voice items
     * get nothing. mediaBaseInfo must already be set, so call this through setData or after it.
     */
    public void showCover(){
        rpPlay.setVisibility(View.GONE);
        if(mediaBaseInfo.fileType == TYPE_PIC){
            imageView.setVisibility(View.VISIBLE);
            // Glide only runs when the scaled local copy is missing; an empty path counts as
            // missing. If the copy exists, the preview ImageView is made visible and nothing new
            // is loaded into it.
            if(StringUtils.isEmpty(mediaBaseInfo.localScalePath) || !new File(mediaBaseInfo.localScalePath).exists()){
                Glide.with(Utils.getContext()).load(mediaBaseInfo.converFileId).placeholder(R.drawable.ic_media_dis_play).error(R.drawable.image_load_err).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            }
        }else if(mediaBaseInfo.fileType == TYPE_VIDEO ){
            mVideoView.setVideoThumb(mediaBaseInfo.getCover());
        }
    }


    /**
     * Delegates to the inflated row, so the lookups in setData read like Activity code.
     */
    public View findViewById(int id){
        return itemView.findViewById(id);
    }

    /**
     * Binds views, sets section visibility by file type, shows the cover, primes local files and
     * installs the listeners. A recycled holder runs all of this again for its new item, which is
     * why every view is looked up and reset here.
     */
    public void setData(MediaBaseInfo mediaBaseInfo) {
        this.mediaBaseInfo = mediaBaseInfo;
        fl_media = (FrameLayout) findViewById(R.id.fl_media);
        imageView = (ImageView) findViewById(R.id.iv_preview_pic);
        longImg = (SubsamplingScaleImageView) findViewById(R.id.longImg);
        shotImg = (PhotoView) findViewById(R.id.shotImg);
        ll_pic_root = (RelativeLayout) findViewById(R.id.ll_pic_root);
        rl_video_root = (RelativeLayout) findViewById(R.id.rl_video_root);
        mVideoLayout = (FrameLayout) findViewById(R.id.video_layout);
        mVideoView = (SmartVideoView) findViewById(R.id.videoView);
        rpPlay = (RoundProgressBar) findViewById(R.id.rp_play);
        iv_play = (ImageView) findViewById(R.id.iv_play);
        //语音视图
        ll_voice_view = (LinearLayout) findViewById(R.id.ll_voice_view);
        waveLineView = (WaveLineView) findViewById(R.id.waveLine);

        // Clears the thumbnail and both picture viewers first, because a recycled holder may still
        // show the previous item's state. loadPreImage turns the right viewer back on once
        // decoding has finished.
        mVideoView.setVideoThumbGone();
        longImg.setVisibility(View.GONE);
        shotImg.setVisibility(View.GONE);
        // Only TYPE_PIC and TYPE_VOICE are tested explicitly; any other type, including
        // TYPE_VIDEO, takes the video branch.
        if (mediaBaseInfo.fileType == TYPE_PIC) {
            rl_video_root.setVisibility(View.GONE);
            ll_voice_view.setVisibility(View.GONE);
            ll_pic_root.setVisibility(View.VISIBLE);
        } else if(mediaBaseInfo.fileType == TYPE_VOICE){
            rl_video_root.setVisibility(View.VISIBLE);
            ll_voice_view.setVisibility(View.VISIBLE);
            mVideoLayout.setVisibility(View.VISIBLE);
            ll_pic_root.setVisibility(View.GONE);
        } else {
            rl_video_root.setVisibility(View.VISIBLE);
            mVideoLayout.setVisibility(View.VISIBLE);
            ll_voice_view.setVisibility(View.GONE);
            ll_pic_root.setVisibility(View.GONE);
        }
        showCover();
        //加载本地，不需要显示加载进度
        if(mediaBaseInfo.getResourceType() == 0){
            // A local item skips the download path, so the file counts as ready now. This also
            // enables the long-press save menus.
            isDownLoadFinish = true;
            rpPlay.setVisibility(View.GONE);
            if (this.mediaBaseInfo.getFileType() == TYPE_PIC) {
                rl_video_root.setVisibility(View.GONE);
                ll_pic_root.setVisibility(View.VISIBLE);
                // Releases every Jzvd player before a picture is shown, so audio from another page
                // cannot keep playing behind it.
                Jzvd.releaseAllVideos();
                loadPreImage(this.mediaBaseInfo.getPrePath());
            } else if (this.mediaBaseInfo.getFileType() == TYPE_VIDEO) {
                // Primes the player with the shared listener, whose callbacks are all empty, and a
                // duration of 0. startPlayVideo replaces both with the real listener and getTime
                // when the user presses play.
                mVideoView.setDataSource(this.mediaBaseInfo.getPrePath(), 0, playStatusClickListener);
                rl_video_root.setVisibility(View.VISIBLE);
                ll_pic_root.setVisibility(View.GONE);
                iv_play.setVisibility(View.VISIBLE);
                mVideoView.setDuration(mediaBaseInfo.getTime());
                mVideoView.setVisibility(View.VISIBLE);
            }else if(this.mediaBaseInfo.getFileType() == TYPE_VOICE){
                //语音只需要设置时间
                mVideoView.setDataSource(this.mediaBaseInfo.getPrePath(), 0, playStatusClickListener);
                iv_play.setVisibility(View.VISIBLE);
                ll_voice_view.setVisibility(View.VISIBLE);
                //设置时间
                mVideoView.setDuration(mediaBaseInfo.getTime());
            }
        }
        // The play button chooses the action by file type, so clicks on a picture item do nothing.
        // initListener installs the same routing again.
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaDisPlayViewHolder.this.mediaBaseInfo.getFileType() == TYPE_VIDEO) {
                    perPlayVideo();
                }else if(MediaDisPlayViewHolder.this.mediaBaseInfo.getFileType() == TYPE_VOICE){
                    //语音播放
                    perPlayVoice();
                }
            }
        });
        initListener();
    }

    /**
     * Attaches the touch handlers to the views bound in setData. A tap on any picture view closes
     * the activity, and long presses offer a save menu only once isDownLoadFinish is true.
     * Returning false from a long press leaves the touch to be handled as an ordinary press.
     */
    private void initListener() {

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        shotImg.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finishActivity();
            }
        });
        longImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        // A long press on the video thumbnail offers the video save menu. For voice items the
        // press is still consumed, but no menu appears.
        mVideoView.thumbImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!isDownLoadFinish){
                    return false;
                }
                if(MediaDisPlayViewHolder.this.mediaBaseInfo.fileType == TYPE_VIDEO){
                    showVideoPopup(new String[]{Utils.getContext().getString(R.string.video_save)});
                }
                return true;
            }
        });
        // Both picture viewers use showPopup. Its callback saves only when the current item is
        // TYPE_PIC.
        shotImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!isDownLoadFinish){
                    return false;
                }
                showPopup(new String[]{Utils.getContext().getString(R.string.picture_save)});
                return true;
            }
        });
        longImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!isDownLoadFinish){
                    return false;
                }
                showPopup(new String[]{Utils.getContext().getString(R.string.picture_save)});
                return true;
            }
        });

        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MediaDisPlayViewHolder.this.mediaBaseInfo.getFileType() == TYPE_VIDEO){
                    perPlayVideo();
                }else if(MediaDisPlayViewHolder.this.mediaBaseInfo.getFileType() == TYPE_VOICE){
                    //语音点击事件
                    perPlayVoice();
                }
            }
        });

    }

    /**
     * On API 21 and later, finishAfterTransition lets a shared-element return transition run, and
     * overridePendingTransition(0, 0) suppresses the default window animation. Older versions
     * simply finish, and a null context does nothing.
     */
    private void finishActivity() {
        if (context != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                context.finishAfterTransition();
                context.overridePendingTransition(0, 0);
            } else {
                context.finish();
            }
        }
    }

    /**
     * Plays at once if prePath names an existing file. Otherwise it asks a hosting
     * MediaPlayGalleryActivity to queue a download, whose result arrives later through onProgress
     * and onSuccess. Under any other activity type the press has no effect.
     */
    private void perPlayVoice(){
        if(mediaBaseInfo.getPrePath()!=null && new File(mediaBaseInfo.getPrePath()).exists()){
            startPlayVoice(mediaBaseInfo.prePath);
        }else{
            if(context instanceof MediaPlayGalleryActivity){
                ((MediaPlayGalleryActivity) context).addDownQueen(mediaBaseInfo);
            }
        }
    }

    /**
     * Hides the play button before checking the file, so it cannot be pressed again while a
     * download is queued. onFailure(int) shows it again for video and voice.
     */
    private void perPlayVideo() {
        iv_play.setVisibility(View.INVISIBLE);
        rpPlay.setVisibility(View.GONE);
        if(mediaBaseInfo.getPrePath()!=null && new File(mediaBaseInfo.getPrePath()).exists()){
            startPlayVideo(mediaBaseInfo.getPrePath());
        }else{
            if(context instanceof MediaPlayGalleryActivity){
                ((MediaPlayGalleryActivity) context).addDownQueen(mediaBaseInfo);
            }
        }
    }

    /**
     * Replaces the priming listener with one that restores the cover and the play button when
     * playback ends, then passes the real duration from getTime and starts playback.
     */
    public void startPlayVideo(String url) {
        mVideoView.setVisibility(View.VISIBLE);
        mVideoView.mTurnButton.setImageResource(R.drawable.video_stop_btn);
        mVideoView.setDataSource(url, mediaBaseInfo.getTime(),new SmartVideoView.OnPlayStatusClickListener() {
            @Override
            public void onPlayStart() {
            }

            @Override
            public void onPlayComplete() {
                rl_video_root.setVisibility(View.VISIBLE);
                ll_pic_root.setVisibility(View.GONE);
                iv_play.setVisibility(View.VISIBLE);
                mVideoView.setVideoThumb(mediaBaseInfo.getCover());
            }
            @Override
            public void onVideoPlay() {
            }
            @Override
            public void onVideoPause() {
            }

            @Override
            public void onLongClickVideo() {
                if(MediaDisPlayViewHolder.this.mediaBaseInfo.fileType == TYPE_VIDEO){
                    showVideoPopup(new String[]{Utils.getContext().getString(R.string.video_save)});
                }
            }
        });
        // setDataSource has to come before startVideo, so that the new path and listener are in
        // place when playback begins.
        mVideoView.startVideo();
        mVideoView.onEvent(0);
    }

    /**
     * 开始播放语音·
     * @param url
     */
    public void startPlayVoice(String url){
        // Voice playback reuses the video player for the audio while the WaveLineView animates.
        // The wave is shown now, and its animation starts 500 ms later through the row's handler
        // and again when onPlayStart fires.
        mVideoView.setVisibility(View.VISIBLE);
        waveLineView.setVisibility(View.VISIBLE);
        itemView.postDelayed(new Runnable() {
            @Override
            public void run() {
                waveLineView.startAnim();
            }
        },500);

        iv_play.setVisibility(View.GONE);
        mVideoView.mTurnButton.setImageResource(R.drawable.video_stop_btn);
        // While the clip plays, onVideoPlay and onVideoPause resume and pause the wave together
        // with the player. onPlayComplete stops and hides the wave only when it is running.
        mVideoView.setDataSource(url, mediaBaseInfo.getTime(), new SmartVideoView.OnPlayStatusClickListener() {
            @Override
            public void onPlayStart() {
                rpPlay.setVisibility(View.GONE);
                ll_voice_view.setVisibility(View.VISIBLE);
                if(mVideoView != null){
                    mVideoView.release();
                }
                if(waveLineView!=null){
                    waveLineView.startAnim();
                }
            }

            @Override
            public void onPlayComplete() {
                ll_voice_view.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.VISIBLE);
                if(waveLineView.isRunning()){
                    waveLineView.stopAnim();
                    waveLineView.setVisibility(View.GONE);
                }
            }

            // A voice item never matches TYPE_VIDEO here, so a long press during voice playback
            // opens no menu.
            @Override
            public void onLongClickVideo() {
                if(MediaDisPlayViewHolder.this.mediaBaseInfo.fileType == TYPE_VIDEO){
                    showVideoPopup(new String[]{Utils.getContext().getString(R.string.video_save)});
                }
            }

            @Override
            public void onVideoPlay() {
                //播放
                iv_play.setVisibility(View.GONE);
                waveLineView.setVisibility(View.VISIBLE);
                if(waveLineView!=null){
                    waveLineView.onResume();
                }
            }

            @Override
            public void onVideoPause() {
                //暂停
                iv_play.setVisibility(View.VISIBLE);
                waveLineView.setVisibility(View.VISIBLE);
                if(waveLineView.isRunning()){
                    waveLineView.onPause();
                }
            }
        });
        mVideoView.startVideo();
        mVideoView.onEvent(0);
    }


    /**
     * Listener whose callbacks are all empty, used when priming the player in setData so that no
     * view reacts until the user presses play.
     */
    SmartVideoView.OnPlayStatusClickListener playStatusClickListener = new SmartVideoView.OnPlayStatusClickListener() {
        @Override
        public void onPlayStart() {

        }

        @Override
        public void onPlayComplete() {

        }

        @Override
        public void onVideoPlay() {

        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onLongClickVideo() {

        }
    };


    /**
     * Decodes a local picture at its original size and skips both Glide caches, so each call reads
     * the file again. An empty path, a missing file or a zero-length file returns without touching
     * the views, which leaves the cover from showCover in place. The callback picks the long-image
     * viewer or the normal viewer from the decoded size.
     */
    private void loadPreImage(String imgPath) {
        if(StringUtils.isEmpty(imgPath)){
            return;
        }
        File file = new File(imgPath);
        if(!file.exists() || file.length() <= 0){
            return;
        }
        Glide.with(Utils.getContext())
                .load(file)
                .asBitmap()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // A successful decode also marks the file ready, which enables the
                        // long-press save menus.
                        isDownLoadFinish = true;
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // 判断是否是长图
                        boolean isLongImg = false;
                        // isLongImage always gets the shorter side first, so a wide image and a
                        // tall image are judged alike. For example, 3000×800 is tested as (800,
                        // 3000), just as 800×3000 is.
                        if (width > height) {
                            isLongImg = PictureMimeType.isLongImage(height, width);
                        } else {
                            isLongImg = PictureMimeType.isLongImage(width, height);
                        }
                        if (isLongImg) {
                            shotImg.setVisibility(View.GONE);
                            longImg.setVisibility(View.VISIBLE);
                        } else {
                            longImg.setVisibility(View.GONE);
                            shotImg.setVisibility(View.VISIBLE);
                        }
                        if (isLongImg) {
                            // 加载长图
                            int isLongIndex = width <= height ? 0 : 1;
                            displayLocalLongPic(imgPath, longImg,
                                    isLongIndex);
                        } else {
                            // A recycled bitmap cannot be drawn, so the normal viewer stays empty
                            // and the cover stays visible.
                            if(resource.isRecycled()){
                                return;
                            }
                            shotImg.setImageBitmap(resource);
                            // Hiding the cover is posted, so it happens only after the PhotoView
                            // has been given its bitmap.
                            shotImg.post(new Runnable() {
                                @Override
                                public void run() {
                                    imageView.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Frees what this page holds: the bitmaps in the preview and PhotoView, the long-image
     * viewer's resources and the player. It then asks for a garbage collection. longImg and
     * mVideoView are null-checked, while the two image views are passed to ImageUtils as they are.
     */
    public void releaseBitmap() {
        ImageUtils.releaseImageViewResouce(imageView);
        ImageUtils.releaseImageViewResouce(shotImg);
        if (longImg != null) {
            longImg.recycle();
        }
        if (mVideoView != null) {
            mVideoView.release();
        }
        System.gc();
    }


    /**
     * 显示本地长图
     *
     * @param url
     * @param longImageView
     * @param isLongIndex
     */
    private void displayLocalLongPic(String url, SubsamplingScaleImageView longImageView, int isLongIndex) {
        // Turns on quick scale, pinch zoom and panning with a 100 ms double-tap zoom. The file is
        // then handed over by URI, so the tiled viewer decodes regions as needed instead of one
        // full-size bitmap.
        longImageView.setQuickScaleEnabled(true);
        longImageView.setZoomEnabled(true);
        longImageView.setPanEnabled(true);
        longImageView.setDoubleTapZoomDuration(100);
        if (isLongIndex == 0) {
            longImageView.setMinimumScaleType(2);
        } else {
            longImageView.setMinimumScaleType(3);
        }
        longImageView.setDoubleTapZoomDpi(2);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        // The EXIF rotation read from the file becomes the orientation of the initial view state,
        // which starts at scale 0 centred on (0, 0).
        int degreesForRotation = ImageCompressUtils.readPictureDegree(url);
        ScreenUtils.getScreenWidth();
        longImageView.setImage(ImageSource.uri(url),
                new ImageViewState(0, new PointF(0, 0), degreesForRotation));
        // Posted like the short-image path, so the cover disappears only after the tiled viewer
        // has received its source.
        longImageView.post(new Runnable() {
            @Override
            public void run() {
                imageView.setVisibility(View.GONE);
            }
        });
    }

    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    //当前页面释放掉
    public void setUserVisibleHint(boolean isVisibleToUser) {
            // Runs on both visibility changes. Each time, it clears the saved Jzvd progress for
            // this player's path, so playback starts from the beginning. It also closes both
            // popups and, for video or voice, releases every player. Only when the page becomes
            // visible does it then show the play button for a file already on disk, or reload a
            // picture.
            this.isVisibleToUser = isVisibleToUser;
            if(mVideoView!=null){
                Jzvd.clearSavedProgress(context,mVideoView.getVideoPath());
            }
            if(bottomPopupWindow!=null){
                bottomPopupWindow.dismiss();
            }
            if(bottomVideoPopupWindow!=null){
                bottomVideoPopupWindow.dismiss();
            }
            if (mediaBaseInfo !=null) {
                if(mediaBaseInfo.getFileType() == TYPE_VIDEO){
                    // A failing release is ignored, so the visible-page setup below still runs.
                    try {
                        Jzvd.releaseAllVideos();
                    } catch (Exception e) {
                    }
                }else if(mediaBaseInfo.getFileType() == TYPE_VOICE){
                    try {
                        Jzvd.releaseAllVideos();
                    } catch (Exception e) {
                    }
                    if(waveLineView!=null){
                        waveLineView.stopAnim();
                        waveLineView.setVisibility(View.GONE);
                    }
                }
            }
            if(isVisibleToUser){ //设置当前fragemnt可见
                if(this.mediaBaseInfo!=null){
                    if(mediaBaseInfo.getFileType()== TYPE_VIDEO || mediaBaseInfo.getFileType() == TYPE_VOICE){
                        String prePath = this.mediaBaseInfo.getPrePath();
                        // The play button is shown only when the file is already on disk. Remote
                        // items keep whatever state the download callbacks left.
                        if(!StringUtils.isEmpty(prePath) && new File(prePath).exists()){
                            iv_play.setVisibility(View.VISIBLE);
                        }
                    }else if (this.mediaBaseInfo.getFileType()== TYPE_PIC){
                        loadPreImage(this.mediaBaseInfo.getPrePath());
                    }
                }
            }
    }

    /**
     * Pauses only when this holder's player is the one currently playing, so pausing one page
     * never stops playback started by another.
     */
    public void onPause() {
        if(mVideoView != null && mVideoView.isCurrentPlay()){
            mVideoView.onPause();
        }
    }

    /**
     * Does nothing while the activity is finishing. The popup is built once, but initView runs on
     * every show with the given items, and the popup is anchored to fl_media.
     */
    public void showPopup(String[] pop_items){
        if(context.isFinishing()){
            return;
        }
        if(bottomPopupWindow==null){
            bottomPopupWindow = new BottomPopupWindow(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        bottomPopupWindow.initView(context,pop_items);
        bottomPopupWindow.setOnclickCallBack(callBack);
        bottomPopupWindow.showButtom(fl_media);
    }

    /**
     * Same pattern as showPopup, but it uses videoCallBack and has no finishing check.
     */
    public void showVideoPopup(String[] pop_items){
       if(bottomVideoPopupWindow==null){
           bottomVideoPopupWindow = new BottomPopupWindow(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
       }
       bottomVideoPopupWindow.initView(context,pop_items);
       bottomVideoPopupWindow.setOnclickCallBack(videoCallBack);
       bottomVideoPopupWindow.showButtom(fl_media);
    }

    /**
     * Handles the picture popup. Choosing the save item copies the local file into the SYS_PICTURE
     * folder under a millisecond-timestamp name ending in .jpg, but only for picture items. The
     * popup is dismissed only when that item was chosen.
     */
    BottomPopupWindow.OnclickCallBack callBack = new BottomPopupWindow.OnclickCallBack(){
        @Override
        public void callBack(String item) {
            if(Utils.getContext().getString(R.string.picture_save).equals(item)){
                String suffix = ".jpg";
                String newFilName = System.currentTimeMillis()+suffix;
                if( mediaBaseInfo.getFileType() == TYPE_PIC){
                    downMedialToLocal(FileConstant.getDir(FileConstant.SYS_PICTURE),newFilName);
                }
                bottomPopupWindow.dismiss();

            }
        }
    };

    /**
     * Compares the chosen item's text with the video and voice save strings. Video goes to the
     * SYS_PICTURE folder as .mp4 and voice to SYS_VOICE as .wav, and the popup is dismissed
     * whichever item was chosen.
     */
    BottomPopupWindow.OnclickCallBack videoCallBack = new BottomPopupWindow.OnclickCallBack() {
        @Override
        public void callBack(String item) {
            if(Utils.getContext().getString(R.string.video_save).equals(item)){
                String newFilName =System.currentTimeMillis() + ".mp4";
                downMedialToLocal(FileConstant.getDir(FileConstant.SYS_PICTURE),newFilName);
            }
            if(Utils.getContext().getString(R.string.voice_save).equals(item)){
                String newFilName =System.currentTimeMillis() + ".wav";
                downMedialToLocal(FileConstant.getDir(FileConstant.SYS_VOICE),newFilName);
            }
            bottomVideoPopupWindow.dismiss();
        }
    };

    /**
     * Copies the current item's local file to dirPath/newFilName on a pool thread and reports the
     * result on the main thread. The worker returns 1 on success and 0 when the source is missing
     * or the copy fails. The value emitted to start the chain is ignored.
     */
    private void downMedialToLocal(String dirPath, String newFilName) {
        Flowable.just("").observeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).
                map(new Function<String, Integer>() {
                    @Override
                    public Integer apply(String path) throws Exception {
                        // The check runs inside the worker, so a file removed after the popup
                        // opened yields 0 instead of a copy attempt.
                        if(TextUtils.isEmpty(mediaBaseInfo.getPrePath()) || !FileUtils.isLocalExists(mediaBaseInfo.getPrePath())){
                            return  0;
                        }
                        File dirFile = new File(dirPath,newFilName);
                        if(FileUtils.copyFile(new File(mediaBaseInfo.getPrePath()),dirFile)){
                            Uri uri = Uri.fromFile(dirFile);
                            // The media-scanner broadcast registers the new copy, so gallery apps
                            // can list it without a rescan.
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                            return 1;
                        }
                       return 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer value) {
                        if(value == 1){
                            ToastUtils.showShort("保存成功");
                        }else{
                            ToastUtils.showShort("保存失败");
                        }
                    }
                });

    }


    /**
     * 更新下载显示进度
     * @param progress
     */
    public void onProgress(int progress){
        // May be called from any thread; the value is re-emitted on the main thread before any
        // view changes. Every value hides the play button. A value of 100 fills the ring and hides
        // it, and any other value shows the ring at that value, so 40 shows it at 40. Values are
        // not range-checked.
        Log.i("进度===>>>",progress+"");
        Flowable.just(progress).observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<Integer>() {
            @Override
            public void onNext(Integer progress) {
                if(iv_play!=null){
                    iv_play.setVisibility(View.GONE);
                }
                if(rpPlay!=null){
                    if(progress == 100){
                        rpPlay.setProgress(100);
                        rpPlay.setVisibility(View.GONE);
                        iv_play.setVisibility(View.GONE);
                    }else{
                        rpPlay.setVisibility(View.VISIBLE);
                        rpPlay.setProgress(progress);
                    }
                }
            }
        });
    }


    /**
     * Runs on the main thread. A downloaded video autoplays only if this page is visible, but voice
     * always plays. Nothing changes if rpPlay is null.
     */
    public void onSuccess(String preFilePath, int fileType) {
        Flowable.just(preFilePath).observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<String>() {
            @Override
            public void onNext(String s) {
                // Marks the file ready, which enables the long-press save menus for this item.
                isDownLoadFinish = true;
                if(rpPlay!=null){
                    rpPlay.setVisibility(View.GONE);
                    iv_play.setVisibility(View.GONE);
                    // The branch comes from the fileType argument, not from mediaBaseInfo. For a
                    // picture, both viewers are reset and the new file is decoded, and
                    // loadPreImage then shows the matching viewer.
                    if (fileType == TYPE_PIC) {
                        rl_video_root.setVisibility(View.GONE);
                        ll_pic_root.setVisibility(View.VISIBLE);
                        shotImg.setVisibility(View.GONE);
                        longImg.setVisibility(View.GONE);
                        loadPreImage(s);
                    } else if (fileType == TYPE_VIDEO) {
                        rl_video_root.setVisibility(View.VISIBLE);
                        ll_pic_root.setVisibility(View.GONE);
                        // A video does not autoplay off-screen. The file is now on disk, so
                        // setUserVisibleHint shows the play button when the page becomes visible.
                        if(isVisibleToUser){
                            mVideoView.setVideoThumbGone();
                            startPlayVideo(s);
                        }
                    }else if(fileType == TYPE_VOICE){
                        mVideoView.setVideoThumbGone();
                        startPlayVoice(s);
                    }
                }
            }
        });
    }

    /**
     * 下载失败
     */
    public void onFailure() {
    }

    /**
     * 下载失败
     */
    public void onFailure(int fileType) {
        // Unlike onProgress and onSuccess, this runs on the caller's thread, and it needs setData
        // to have bound rpPlay and iv_play. Video and voice get their play button back, so the
        // user can request the download again through perPlayVideo or perPlayVoice; other types
        // keep it hidden.
        rpPlay.setVisibility(View.GONE);
        if(fileType == TYPE_VIDEO){
            iv_play.setVisibility(View.VISIBLE);
        }else if(fileType == TYPE_VOICE){
            iv_play.setVisibility(View.VISIBLE);
        }else{
            iv_play.setVisibility(View.GONE);
        }
    }
}
