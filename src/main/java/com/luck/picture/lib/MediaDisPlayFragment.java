/*
 * Shows one media item in a gallery page hosted by MediaPlayGalleryActivity, as a picture
 * (fileType 2), a voice clip (fileType 1) or a video (fileType 3 and, in the first layout pass,
 * any other value). initData binds the views, takes the item from the host's mediaList by the
 * position argument, then setData picks which root layouts show and initListener wires taps and
 * long-presses. The play button routes to perPlayVideo or perPlayVoice, and both feed the item's
 * prePath into the same SmartVideoView. The public onProgress and onSuccess callbacks hop onto the
 * main thread with RxJava, then update the progress ring and load the picture or start playback.
 * Long-press menus copy the local prePath file into the picture directory, and setUserVisibleHint
 * releases Jzvd players when the page is hidden.
 */
package com.luck.picture.lib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.SmartVideoView;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.elrolia.basic.base.BaseFragment;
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
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.views.WaveLineView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

/**
 * Holds no list of its own: every view field stays null until initData runs with arguments
 * present, so the callbacks and public methods that touch views depend on that having happened.
 */
public class MediaDisPlayFragment extends BaseFragment {

    private ImageView imageView;
    /**
     * Zoomable view used when PictureMimeType.isLongImage reports the loaded bitmap as long; it is
     * filled from a file path, not from the decoded bitmap.
     */
    private SubsamplingScaleImageView longImg;
    /**
     * Used for pictures not judged long; it receives the bitmap Glide already decoded.
     */
    private PhotoView shotImg;
    private RelativeLayout ll_pic_root;
    private RelativeLayout rl_video_root;
    private FrameLayout fl_media;
    //视频相关
    private FrameLayout mVideoLayout;
    private SmartVideoView mVideoView;
    private ImageView iv_play;
    /**
     * Download progress ring; onProgress shows and fills it, while playback start and onSuccess
     * hide it.
     */
    private RoundProgressBar rpPlay;
    /**
     * Created lazily on the first picture long-press and reused afterwards; bottomVideoPopupWindow
     * below does the same for video.
     */
    private BottomPopupWindow bottomPopupWindow;
    private BottomPopupWindow bottomVideoPopupWindow;
    private LinearLayout ll_voice_view;//播放语音界面
    private WaveLineView waveLineView;
    /**
     * Taken from the host activity's list by position, not from the serialized "mediaInfo"
     * argument.
     */
    private MediaBaseInfo mediaBaseInfo;
    private RoundProgressBar rp_pic;

    /**
     * The bundle keys written here are the ones initData reads back; "mediaInfo" is written, but
     * initData resolves the item through the host list instead.
     */
    public static MediaDisPlayFragment newInstance(MediaBaseInfo mediaBaseInfo, int curPosition,int selectPosition) {
        MediaDisPlayFragment mediaDisPlayFragment = new MediaDisPlayFragment();
        Bundle pictureBundle = new Bundle();
        pictureBundle.putSerializable("mediaInfo", mediaBaseInfo);
        pictureBundle.putInt("position", curPosition);
        pictureBundle.putInt("selectPosition", selectPosition);
        mediaDisPlayFragment.setArguments(pictureBundle);
        return mediaDisPlayFragment;
    }

    /**
     * Must contain every id that initView looks up, or those lookups return null.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_media_gallery;
    }

    /**
     * Index into MediaPlayGalleryActivity.mediaList; it must be within that list's bounds.
     */
    private int position;
    private int selectPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run before setData and initListener, which dereference these fields without null
     * checks.
     */
    private void initView() {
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
        ll_voice_view = (LinearLayout) findViewById(R.id.ll_voice_view);
        waveLineView = (WaveLineView) findViewById(R.id.waveLine);
    }

    /**
     * With no arguments it returns before binding views, so every view field stays null for the
     * fragment's life.
     */
    @Override
    public void initData() {
        if (getArguments() == null) {
            return;
        }
        initView();
        position = getArguments().getInt("position");
        // Assumes the host is MediaPlayGalleryActivity; any other host makes this cast throw.
        mediaBaseInfo = ((MediaPlayGalleryActivity) getActivity()).mediaList.get(position);
        selectPosition = getArguments().getInt("selectPosition");
        setData();
        initListener();
    }

    @Override
    protected void lazyLoadData() {
    }

    /**
     * Works in two passes. The first, driven only by fileType, picks visible roots and shows a
     * thumbnail or cover. The second runs only when resourceType is 0 and arms playback or loads
     * the full image. Example: a picture with resourceType 0 first shows the thumbnail in
     * imageView, then loadPreImage replaces it with the full bitmap once Glide delivers.
     */
    public void setData(){
        Log.e("display","initData"+position);
         if(mediaBaseInfo.fileType==2){
            rl_video_root.setVisibility(View.GONE);
            ll_voice_view.setVisibility(View.GONE);
            ll_pic_root.setVisibility(View.VISIBLE);
            // A local scaled copy is preferred only when its path is non-empty and the file
            // exists; otherwise converFileId is passed to the same Glide helper.
            if(!StringUtils.isEmpty(mediaBaseInfo.localScalePath)&&new File(mediaBaseInfo.localScalePath).exists()){
                ImageGlideUtils.showNoneImage(getContext(), mediaBaseInfo.localScalePath, imageView, R.drawable.ic_media_dis_play);
            }else {
                ImageGlideUtils.showNoneImage(getContext(), mediaBaseInfo.converFileId, imageView, R.drawable.ic_media_dis_play);
            }
        }else if(mediaBaseInfo.fileType==1){
            rl_video_root.setVisibility(View.VISIBLE);
            ll_voice_view.setVisibility(View.VISIBLE);
            mVideoLayout.setVisibility(View.VISIBLE);
            ll_pic_root.setVisibility(View.GONE);
        }else{
            rl_video_root.setVisibility(View.VISIBLE);
            mVideoLayout.setVisibility(View.VISIBLE);
            ll_voice_view.setVisibility(View.GONE);
            ll_pic_root.setVisibility(View.GONE);
            mVideoView.setVideoThumb(mediaBaseInfo.getCover());
        }
        if (mediaBaseInfo.getResourceType() == 0) {
            if (mediaBaseInfo.getFileType() == 2) {
                rl_video_root.setVisibility(View.GONE);
                ll_pic_root.setVisibility(View.VISIBLE);
                loadPreImage(mediaBaseInfo.getPrePath());
            } else if (mediaBaseInfo.getFileType() == 3) {
                // An empty source with duration 0 and the no-op listener arms the player without
                // starting it; playback begins only through iv_play.
                mVideoView.setDataSource("", 0, playStatusClickListener);//设置默认不自动播放
                rl_video_root.setVisibility(View.VISIBLE);
                ll_pic_root.setVisibility(View.GONE);
                iv_play.setVisibility(View.VISIBLE);
                mVideoView.setDuration(mediaBaseInfo.getTime());
                mVideoView.setVisibility(View.VISIBLE);
            } else if (mediaBaseInfo.getFileType() == 1) {
                mVideoView.setDataSource("", 0, playStatusClickListener);//设置默认不自动播放
                iv_play.setVisibility(View.VISIBLE);
                ll_voice_view.setVisibility(View.VISIBLE);
                mVideoView.setDuration(mediaBaseInfo.getTime());

            }
        }

        // initListener runs after setData and sets an identical listener, which replaces this one.
        iv_play.setOnClickListener(new View.OnClickListener() {//视频和语音的操作
            @Override
            public void onClick(View v) {
                if (mediaBaseInfo.getFileType() == 3) {
                    perPlayVideo();
                } else if (mediaBaseInfo.getFileType() == 1) {
                    perPlayVoice();//播放语音
                }
            }
        });
    }

    /**
     * All three image views finish the host activity on tap; the null check covers a fragment
     * already detached, where getActivity returns null.
     */
    private void initListener() {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPlayGalleryActivity mediaPlayGalleryActivity = (MediaPlayGalleryActivity) getActivity();
                if (mediaPlayGalleryActivity != null) {
                    mediaPlayGalleryActivity.finish();
                }
            }
        });
        shotImg.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                MediaPlayGalleryActivity mediaPlayGalleryActivity = (MediaPlayGalleryActivity) getActivity();
                if (mediaPlayGalleryActivity != null) {
                    mediaPlayGalleryActivity.finish();
                }
            }
        });

        longImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPlayGalleryActivity mediaPlayGalleryActivity = (MediaPlayGalleryActivity) getActivity();
                if (mediaPlayGalleryActivity != null) {
                    mediaPlayGalleryActivity.finish();
                }
            }
        });
        //加入长按视频时的popupWindow选项
        mVideoView.thumbImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showVideoPopup(new String[]{getString(R.string.video_save)});
                return true;
            }
        });

        //长按图片显示选项
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopup(new String[]{getString(R.string.picture_save)});
                return false;
            }
        });

        longImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopup(new String[]{Utils.getContext().getString(R.string.picture_save)});
                return false;
            }
        });

        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaBaseInfo.getFileType() == 3) {
                    perPlayVideo();
                } else if (mediaBaseInfo.getFileType() == 1) {
                    perPlayVoice();//播放语音
                }
            }
        });
    }

    //音频的点击事件
    private void perPlayVoice() {
        startPlayVoice(mediaBaseInfo.prePath);
    }

    /**
     * Hides the play button and the download ring first, so neither overlays the player once it
     * starts.
     */
    private void perPlayVideo() {
        iv_play.setVisibility(View.INVISIBLE);
        rpPlay.setVisibility(View.GONE);
        startPlayVideo(mediaBaseInfo.getPrePath());
    }

    //开始播放视频
    public void startPlayVideo(String path) {
        mVideoView.setVisibility(View.VISIBLE);
        mVideoView.setDataSource(path, mediaBaseInfo.getTime(), new SmartVideoView.OnPlayStatusClickListener() {

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onPlayStart() {
                Log.e("playStatus", "onPlayStart");
            }

            @Override
            public void onPlayComplete() {
                Log.e("playStatus", "onPlayComplete");
                rl_video_root.setVisibility(View.VISIBLE);
                ll_pic_root.setVisibility(View.GONE);
                iv_play.setVisibility(View.VISIBLE);
                mVideoView.setVideoThumb(mediaBaseInfo.getCover());
            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onLongClickVideo() {
                showVideoPopup(new String[]{getString(R.string.video_save)});
            }

        });
        // The source must be set before startVideo, since startVideo plays whatever setDataSource
        // last received.
        mVideoView.startVideo();
        mVideoView.onEvent(0);
    }

    //开始播放音频
    public void startPlayVoice(String path) {
        mVideoView.setVisibility(View.VISIBLE);
        waveLineView.setVisibility(View.VISIBLE);
        waveLineView.startAnim();
        iv_play.setVisibility(View.GONE);
        mVideoView.setDataSource(path, mediaBaseInfo.getTime(), new SmartVideoView.OnPlayStatusClickListener() {

            @Override
            public void onVideoPlay() {
                iv_play.setVisibility(View.GONE);
                waveLineView.setVisibility(View.VISIBLE);
                if (waveLineView != null) {
                    waveLineView.onResume();
                }

            }

            @Override
            public void onPlayStart() {
                Log.e("playStatus", "onPlayStart");
                rpPlay.setVisibility(View.GONE);
                ll_voice_view.setVisibility(View.VISIBLE);
                if (waveLineView != null) {
                    waveLineView.startAnim();
                }
            }

            @Override
            public void onPlayComplete() {
                Log.e("playStatus", "onPlayComplete");
                ll_voice_view.setVisibility(View.VISIBLE);

                // Stopping and hiding happen only while the animation runs, so a wave already
                // stopped is left as it is.
                if (waveLineView.isRunning()) {
                    waveLineView.stopAnim();
                    waveLineView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onVideoPause() {
                // Bringing the play button back on pause lets the user resume through the same
                // iv_play path.
                iv_play.setVisibility(View.VISIBLE);
                waveLineView.setVisibility(View.VISIBLE);
                if (waveLineView.isRunning()) {
                    waveLineView.onPause();
                }
            }

            @Override
            public void onLongClickVideo() {

            }
        });
        mVideoView.startVideo();
        mVideoView.onEvent(0);
    }

    //设置视频列表的播放器点击监听
    private SmartVideoView.OnPlayStatusClickListener playStatusClickListener = new SmartVideoView.OnPlayStatusClickListener() {
        @Override
        public void onVideoPlay() {

        }

        @Override
        public void onPlayStart() {

        }

        @Override
        public void onPlayComplete() {

        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onLongClickVideo() {

        }
    };

    /**
     * Glide decodes the full-size bitmap (SIZE_ORIGINAL) and caches the source on disk. Only
     * onResourceReady is handled, so if loading fails, imageView keeps whatever it showed before.
     */
    private void loadPreImage(String onlyReadImg) {
        Glide.with(Utils.getContext())
                .load(onlyReadImg)
                .asBitmap()
                .skipMemoryCache(false)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int realWidth = resource.getWidth();
                        int realHeight = resource.getHeight();
                        boolean normalImageType = false;
                        // The shorter side is always passed first, so portrait and landscape
                        // strips are tested alike. Example: both 1080x4000 and 4000x1080 call
                        // isLongImage(1080, 4000).
                        if (realWidth > realHeight) {
                            normalImageType = PictureMimeType.isLongImage(realHeight, realWidth);
                        } else {
                            normalImageType = PictureMimeType.isLongImage(realWidth, realHeight);
                        }
                        // normalImageType holds the isLongImage result: true shows longImg and
                        // hides shotImg, false does the reverse, and imageView hides either way.
                        imageView.setVisibility(View.GONE);
                        if (normalImageType) {
                            shotImg.setVisibility(View.GONE);
                            longImg.setVisibility(View.VISIBLE);
                        } else {
                            longImg.setVisibility(View.GONE);
                            shotImg.setVisibility(View.VISIBLE);
                        }

                        if (normalImageType) {
                            // displayLocalLongPic reads the image from the path again, rather than
                            // from the bitmap just decoded, so this branch works only when
                            // onlyReadImg is a local file path.
                            displayLocalLongPic(onlyReadImg, longImg);
                        } else {
                            shotImg.setImageBitmap(resource);
                        }
                    }
                });
    }

    //释放内存
    public void releaseBitmap() {
        ImageUtils.releaseImageViewResouce(imageView);
        ImageUtils.releaseImageViewResouce(shotImg);
        if (longImg != null) {
            longImg.recycle();
        }
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    /**
     * Enables pan, zoom and quick scale, then sets the starting scale so the image width fills the
     * screen. Example: a 1080-pixel-wide screen and a 2160-pixel-wide image give a scale of 0.5,
     * anchored at the top-left point (0, 0).
     */
    private void displayLocalLongPic(String imagePath, SubsamplingScaleImageView longImg) {
        longImg.setQuickScaleEnabled(true);
        longImg.setZoomEnabled(true);
        longImg.setPanEnabled(true);
        longImg.setDoubleTapZoomDuration(100);
        longImg.setMinimumScaleType(3);
        longImg.setDoubleTapZoomDpi(2);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds fills only outWidth and outHeight, without allocating pixels, so even
        // a very tall image is measured cheaply.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int degree = ImageCompressUtils.readPictureDegree(imagePath);
        int rotationDegree;
        // When the stored rotation reported by readPictureDegree is 90 or more, the third
        // ImageViewState argument gets the height; otherwise it gets the width.
        if (degree >= 90) {
            rotationDegree = options.outHeight;
        } else {
            rotationDegree = options.outWidth;
        }
        float width = ScreenUtils.getScreenWidth();
        longImg.setImage(ImageSource.uri(imagePath),
                new ImageViewState(width / options.outWidth, new PointF(0, 0), rotationDegree));
    }

    /**
     * The hint can arrive before initData has set mediaBaseInfo, hence the null check. When
     * hidden, video and voice pages call Jzvd.releaseAllVideos, a static call not tied to this
     * page's mVideoView, and any exception from it is ignored. When visible again, the play button
     * is re-shown so playback restarts through iv_play.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (!getUserVisibleHint()) {
            if (mediaBaseInfo != null) {
                if (mediaBaseInfo.getFileType() == 3) {
                    try {
                        Jzvd.releaseAllVideos();
                    }catch (Exception e){

                    }

                } else if (mediaBaseInfo.getFileType() == 1) {
                    try {
                        Jzvd.releaseAllVideos();
                    }catch (Exception e){

                    }

                    // Only voice pages run the wave animation, so only they stop and hide it here.
                    if (waveLineView.isRunning()) {
                        waveLineView.stopAnim();
                        waveLineView.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            if (mediaBaseInfo != null) {
                if (mediaBaseInfo.getFileType() == 3) {
                    iv_play.setVisibility(View.VISIBLE);
                } else if (mediaBaseInfo.getFileType() == 1) {
                    iv_play.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    //设置图片的下载
    public void showPopup(String[] names) {
        if (bottomPopupWindow == null) {
            bottomPopupWindow = new BottomPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        bottomPopupWindow.initView(getActivity(), names);
        bottomPopupWindow.setOnclickCallBack(callBack);
        bottomPopupWindow.showButtom(fl_media);

    }

    //设置视频的下载
    public void showVideoPopup(String[] names) {
        if (bottomVideoPopupWindow == null) {
            bottomVideoPopupWindow = new BottomPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        bottomVideoPopupWindow.initView(getActivity(), names);
        bottomVideoPopupWindow.setOnclickCallBack(videoCallBack);
        bottomVideoPopupWindow.showButtom(fl_media);

    }

    /**
     * Matches the tapped entry by its displayed string, so it must compare against the same
     * resource used when the popup was built.
     */
    BottomPopupWindow.OnclickCallBack callBack = new BottomPopupWindow.OnclickCallBack() {
        @Override
        public void callBack(String name) {
            if (getString(R.string.picture_save).equals(name)) {
                String tempName = System.currentTimeMillis() + ".jpg";//图片的下载功能
                // Only picture items are saved from this menu.
                if (mediaBaseInfo.getFileType() == 2) {
                    downMedialToLocal(tempName);
                }
            }
        }
    };

    //下载视频到本地
    BottomPopupWindow.OnclickCallBack videoCallBack = new BottomPopupWindow.OnclickCallBack() {
        @Override
        public void callBack(String name) {
            if (getString(R.string.video_save).equals(name)) {
                String tempName = System.currentTimeMillis() + ".mp4";//视频的下载功能
                downMedialToLocal(tempName);
            }
        }
    };

    /**
     * Does nothing, and shows no toast, unless prePath is non-empty and exists locally. On a
     * successful copy into the picture directory, the media-scanner broadcast asks the system to
     * index the new file so gallery apps can list it.
     */
    private void downMedialToLocal(String tempName) {
        if (!TextUtils.isEmpty(mediaBaseInfo.getPrePath()) && FileUtils.isLocalExists(mediaBaseInfo.getPrePath())) {
            File mediaFile = new File(FileConstant.getDir(FileConstant.SYS_PICTURE), tempName);
            File sourceFile = new File(mediaBaseInfo.getPrePath());
            if (FileUtils.copyFile(sourceFile, mediaFile)) {//拷贝成功
                ToastUtils.showShort("保存成功");

                Uri uri = Uri.fromFile(mediaFile);
                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            } else {
                ToastUtils.showShort("保存失败");
            }
        }
    }

    //下载的回调
    public void onProgress(final int progressValue) {
        Log.i("display_media", "下载进度===>>>>" + progressValue);
        Flowable.just(progressValue).observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<Integer>() {
            @Override
            public void onNext(Integer value) {
                if (iv_play != null) {
                    iv_play.setVisibility(View.GONE);
                }
                if (rpPlay != null) {
                    // At 100 the ring stays visible and full until onSuccess hides it; any other
                    // value, for example 42, shows the ring at that value. The play button is
                    // hidden in both cases.
                    if (value == 100) {
                        rpPlay.setProgress(100);
                        rpPlay.setVisibility(View.VISIBLE);
                        iv_play.setVisibility(View.GONE);
                    } else {
                        rpPlay.setVisibility(View.VISIBLE);
                        rpPlay.setProgress(value);
                    }
                }
            }
        });

    }

    /**
     * Chooses the display by the fileType argument, not mediaBaseInfo. The empty string only
     * carries the switch to the main thread, and nothing happens if rpPlay was never bound.
     */
    public void onSuccess(String prePath, int fileType) {
        Log.i("display_media", "下载成功===>>>>" + prePath);
        Flowable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<String>() {
            @Override
            public void onNext(String value) {
                if (rpPlay != null) {
                    rpPlay.setVisibility(View.GONE);
                    iv_play.setVisibility(View.GONE);
                    if (fileType == 2) {
                        rl_video_root.setVisibility(View.GONE);
                        ll_pic_root.setVisibility(View.VISIBLE);
                        // A picture goes through loadPreImage, so prePath should be a local file
                        // if it is long enough to be sent on to longImg.
                        loadPreImage(prePath);
                    } else if (fileType == 3) {
                        rl_video_root.setVisibility(View.VISIBLE);
                        ll_pic_root.setVisibility(View.GONE);
                        startPlayVideo(prePath);
                    } else if (fileType == 1) {
                        startPlayVoice(prePath);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("display","onResume"+position);
    }

    /**
     * Only logs the page index; releasing the player and bitmaps is done by releaseBitmap, a
     * separate public method that is not called here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("display","onDestroy"+position);
    }
}
