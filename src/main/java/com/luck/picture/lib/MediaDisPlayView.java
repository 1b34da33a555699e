/*
 * A page view for a media gallery that shows one image, video or voice item described by a
 * MediaBaseInfo, switching between a photo/long-image area and a video/voice player area by
 * fileType (2 image, 3 video, 1 voice). Callers create it with newInstance, then call initView,
 * which inflates the layout, shows a cover, loads or prepares local media when resourceType is 0,
 * and wires tap and long-press handlers. When the local file is missing, playback requests a
 * download from the hosting MediaPlayGalleryActivity, and onProgress, onSuccess and onFailure then
 * update the progress ring and start display. Long-press popups copy the local file into a system
 * folder, and setUserVisibleHint, onPause and releaseBitmap stop players and free bitmaps when the
 * page leaves view.
 */
package com.luck.picture.lib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.SmartVideoView;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.chat.MediaBean;
import com.elrolia.basic.bean.smart.MediaBaseInfo;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.custome.RoundProgressBar;
import com.elrolia.basic.dialog.BottomPopupWindow;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.ImageCompressUtils;
import com.elrolia.basic.utils.ImageUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.json.GsonUtils;
import com.elrolia.basic.views.WaveLineView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 媒体展示 2.图片 3.视频 1.语音
 */
public class MediaDisPlayView extends LinearLayout {
    /**
     * Option text for the image long-press menu; the popup callback compares the chosen string
     * against it to pick the share action.
     */
    public static final String SHARE_PICTURE = "分享图片";

    /**
     * Page index passed in by newInstance and stored as given.
     */
    private int position;

    private FrameLayout fl_media;

    private ImageView imageView;
    private SubsamplingScaleImageView longImg;
    private PhotoView shotImg;
    /**
     * Hosting activity, set only through newInstance; used to finish the screen, reach the
     * download queue and show popups, and null when built through a plain constructor.
     */
    AppCompatActivity context;
    /**
     * Image and video menus are kept in separate lazily created popups, so each can be dismissed
     * on its own in setUserVisibleHint.
     */
    private BottomPopupWindow bottomPopupWindow;
    private BottomPopupWindow bottomVideoPopupWindow;

    /**
     * Decoded full-size bitmap from loadPreImage; the same object is handed to the short-image
     * view, so recycling it in releaseBitmap also invalidates what that view displays.
     */
    private Bitmap mShareBitmap;
    private RelativeLayout ll_pic_root;
    private RelativeLayout rl_video_root;
    // 是否下载完毕
    private boolean isDownLoadFinish;

    private FrameLayout mVideoLayout;
    private SmartVideoView mVideoView;
    private RoundProgressBar rpPlay;
    private ImageView iv_play;
    private LinearLayout ll_voice_view;
    private WaveLineView waveLineView;
    private MediaBaseInfo mediaBaseInfo;
    /**
     * Selected index passed to the four-argument newInstance; stays 0 with the three-argument
     * overload.
     */
    private int selectPosition;
    /**
     * Written by setUserVisibleHint and read in onSuccess, so a finished video download auto-plays
     * only while this page is visible.
     */
    public boolean isVisibleToUser;

    public SmartVideoView getVideoView() {
        return mVideoView;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * The constructors inflate nothing; views exist only after initView/setData, so every view
     * field is null until then.
     */
    public MediaDisPlayView(@NonNull Context context) {
        this(context, null);
    }

    public MediaDisPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaDisPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Fields are assigned after construction and before setData, so initView must come after
     * newInstance; mediaBaseInfo must be non-null because setData reads it right away.
     */
    public static MediaDisPlayView newInstance(AppCompatActivity context, int position, int selectPosition, MediaBaseInfo mediaBaseInfo) {
        MediaDisPlayView displayView = new MediaDisPlayView(context);
        displayView.context = context;
        displayView.position = position;
        displayView.mediaBaseInfo = mediaBaseInfo;
        displayView.selectPosition = selectPosition;
        return displayView;
    }

    public static MediaDisPlayView newInstance(AppCompatActivity context, int position, MediaBaseInfo mediaBaseInfo) {
        MediaDisPlayView displayView = new MediaDisPlayView(context);
        displayView.context = context;
        displayView.position = position;
        displayView.mediaBaseInfo = mediaBaseInfo;
        return displayView;
    }

    public void initView() {
        setData();
    }

    /**
     * Requires setData to have bound the views. For images, the remote cover at converFileId is
     * loaded only when localScalePath is empty or names a missing file; otherwise the cover view
     * is left as is. Videos hand the cover to the player as its thumbnail, and voice items get no
     * cover here.
     */
    public void showCover() {
        rpPlay.setVisibility(View.GONE);
        if (mediaBaseInfo.fileType == 2) {
            imageView.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(mediaBaseInfo.localScalePath) || !new File(mediaBaseInfo.localScalePath).exists()) {
                // The placeholder shows while loading and the error drawable on failure;
                // DiskCacheStrategy.ALL keeps the downloaded cover on disk for later pages.
                Glide.with(Utils.getContext())
                        .load(mediaBaseInfo.converFileId)
                        .placeholder(R.drawable.ic_media_dis_play)
                        .error(R.drawable.image_load_err)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            }
        } else if (mediaBaseInfo.fileType == 3) {
            mVideoView.setVideoThumb(mediaBaseInfo.getCover());
        }
    }

    /**
     * Must run once: each call inflates the layout into this view again and rebinds all view
     * fields and listeners.
     */
    public void setData() {

        LayoutInflater.from(getContext()).inflate(R.layout.fragment_media_gallery, this);

        fl_media = findViewById(R.id.fl_media);
        imageView = findViewById(R.id.iv_preview_pic);
        longImg = findViewById(R.id.longImg);
        shotImg = findViewById(R.id.shotImg);
        ll_pic_root = findViewById(R.id.ll_pic_root);
        rl_video_root = findViewById(R.id.rl_video_root);
        mVideoLayout = findViewById(R.id.video_layout);
        mVideoView = findViewById(R.id.videoView);
        rpPlay = findViewById(R.id.rp_play);
        iv_play = findViewById(R.id.iv_play);
        ll_voice_view = findViewById(R.id.ll_voice_view);
        waveLineView = findViewById(R.id.waveLine);
        // Sets base visibility by type: image shows only the picture root; voice shows the video
        // root with the voice panel; any other value, video included, shows the video root without
        // the voice panel.
        if (mediaBaseInfo.fileType == 2) {
            rl_video_root.setVisibility(View.GONE);
            ll_voice_view.setVisibility(View.GONE);
            ll_pic_root.setVisibility(View.VISIBLE);
        } else if (mediaBaseInfo.fileType == 1) {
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

        // Runs before the local-file branch so a cover is on screen even when no local copy exists
        // yet.
        showCover();


        // resourceType 0 is treated as already present on disk: the download flag is set and
        // prePath is loaded or handed to the player at once, with no download step.
        if (mediaBaseInfo.getResourceType() == 0) {
            isDownLoadFinish = true;
            rpPlay.setVisibility(View.GONE);
            if (mediaBaseInfo.getFileType() == 2) {
                rl_video_root.setVisibility(View.GONE);
                ll_pic_root.setVisibility(View.VISIBLE);
                // Stops any player left from another page before an image page takes over.
                Jzvd.releaseAllVideos();
                loadPreImage(mediaBaseInfo.getPrePath());
            } else if (mediaBaseInfo.getFileType() == 3) {
                // The player is primed with prePath, duration 0 and the no-op listener, so nothing
                // reacts until startPlayVideo replaces the listener.
                mVideoView.setDataSource(mediaBaseInfo.getPrePath(),
                        0, playStatusClickListener);
                rl_video_root.setVisibility(View.VISIBLE);
                ll_pic_root.setVisibility(View.GONE);
                iv_play.setVisibility(View.VISIBLE);
                mVideoView.setDuration(mediaBaseInfo.getTime());
                mVideoView.setVisibility(View.VISIBLE);
            } else if (mediaBaseInfo.getFileType() == 1) {
                mVideoView.setDataSource(mediaBaseInfo.getPrePath(),
                        0, playStatusClickListener);
                iv_play.setVisibility(View.VISIBLE);
                ll_voice_view.setVisibility(View.VISIBLE);
                mVideoView.setDuration(mediaBaseInfo.getTime());
            }
        }

        // Tapping play routes by type; both play paths either play the local file or queue a
        // download.
        iv_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaBaseInfo.getFileType() == 3) {
                    perPlayVideo();
                } else if (mediaBaseInfo.getFileType() == 1) {
                    perPlayVoice();
                }
            }
        });
        initListener();
    }

    /**
     * Any single tap on the cover, the zoomable short image or the long image closes the activity;
     * long presses open save menus only once isDownLoadFinish is true.
     */
    private void initListener() {
        imageView.setOnClickListener(new OnClickListener() {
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
        longImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        // Long-press on the video thumbnail offers only the save-video entry, and only for
        // fileType 3; returning false before the download finishes lets the press fall through
        // unhandled.
        mVideoView.thumbImageView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isDownLoadFinish) return false;
                if (mediaBaseInfo.fileType == 3) {
                    String[] strings = new String[1];
                    strings[0] = Utils.getContext().getString(R.string.video_save);
                    showVideoPopup(strings);
                }
                return true;
            }
        });
        // Short and long images both offer save and share; the share text equals SHARE_PICTURE so
        // the popup callback can match it.
        shotImg.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isDownLoadFinish) return false;
               
                String[] strings = new String[2];
                strings[0] = Utils.getContext().getString(R.string.picture_save);
                strings[1] = "分享图片";
                showPopup(strings);
                return true;
            }
        });
        longImg.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isDownLoadFinish) return false;
                String[] strings = new String[2];
                strings[0] = Utils.getContext().getString(R.string.picture_save);
                strings[1] = "分享图片";
                showPopup(strings);
                return true;
            }
        });
        iv_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaBaseInfo.getFileType() == 3) {
                    perPlayVideo();
                } else if (mediaBaseInfo.getFileType() == 1) {
                    perPlayVoice();
                }
            }
        });

    }

    /**
     * On API 21 and up, finishAfterTransition lets a shared-element return play, and
     * overridePendingTransition(0, 0) drops the default window animation; older versions just
     * finish. Does nothing when context is null.
     */
    private void finishActivity() {
        if (context != null) {
            if (Build.VERSION.SDK_INT >= 21) {
                context.finishAfterTransition();
                context.overridePendingTransition(0, 0);
            } else {
                context.finish();
            }
        }
    }

    /**
     * Plays only when prePath names an existing file; otherwise asks the host activity to queue a
     * download, after which onSuccess calls startPlayVoice. A host of another type makes the tap
     * do nothing.
     */
    private void perPlayVoice() {
        if (mediaBaseInfo.getPrePath() != null && new File(mediaBaseInfo.getPrePath()).exists()) {
            startPlayVoice(mediaBaseInfo.prePath);
        } else {
            if (context instanceof MediaPlayGalleryActivity) {
                ((MediaPlayGalleryActivity) context).addDownQueen(mediaBaseInfo);
            }
        }
    }

    /**
     * Hides the play button and progress ring before deciding, so a queued download starts with a
     * clean overlay that onProgress then refills.
     */
    private void perPlayVideo() {
        iv_play.setVisibility(View.INVISIBLE);
        rpPlay.setVisibility(View.GONE);
        if (mediaBaseInfo.getPrePath() != null && new File(mediaBaseInfo.getPrePath()).exists()) {
            startPlayVideo(mediaBaseInfo.getPrePath());
        } else {
            if (context instanceof MediaPlayGalleryActivity) {
                ((MediaPlayGalleryActivity) context).addDownQueen(mediaBaseInfo);
            }
        }
    }

    /**
     * Shows the player, sets the turn button to its stop icon, and installs a listener that keeps
     * the overlay play button opposite to the player state: hidden while playing, shown on pause
     * and on completion.
     */
    public void startPlayVideo(String filePath) {
        mVideoView.setVisibility(View.VISIBLE);
        mVideoView.mTurnButton.setImageResource(R.drawable.video_stop_btn);
        mVideoView.setDataSource(filePath,
                mediaBaseInfo.getTime(), new SmartVideoView.OnPlayStatusClickListener() {
                    @Override
                    public void onVideoPlay() {
                        iv_play.setVisibility(View.GONE);
                    }

                    @Override
                    public void onVideoPause() {
                        iv_play.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPlayStart() {
                    }

                    // On completion the video root is shown again and the cover restored as
                    // thumbnail, so the page returns to its pre-play look.
                    @Override
                    public void onPlayComplete() {
                        rl_video_root.setVisibility(View.VISIBLE);
                        ll_pic_root.setVisibility(View.GONE);
                        iv_play.setVisibility(View.VISIBLE);
                        mVideoView.setVideoThumb(mediaBaseInfo.getCover());
                    }

                    // Long-press during playback offers the same save-video menu as the thumbnail,
                    // but without the isDownLoadFinish check, since a playing file is already
                    // local.
                    @Override
                    public void onLongClickVideo() {
                        if (mediaBaseInfo.fileType == 3) {
                            String[] strings = new String[1];
                            strings[0] = Utils.getContext().getString(R.string.video_save);
                            showVideoPopup(strings);
                        }
                    }
                });
        // startVideo is called only after setDataSource has installed the path, duration and
        // listener.
        mVideoView.startVideo();
        mVideoView.onEvent(0);
    }

    /**
     * 开始播放语音
     */
    public void startPlayVoice(String filePath) {
        // Shows the wave view at once but starts its animation 500 ms later through postDelayed on
        // this view, so the animation starts after the player begins.
        mVideoView.setVisibility(View.VISIBLE);
        waveLineView.setVisibility(View.VISIBLE);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                waveLineView.startAnim();
            }
        }, 500);
        iv_play.setVisibility(View.GONE);
        mVideoView.mTurnButton.setImageResource(R.drawable.video_stop_btn);
        mVideoView.setDataSource(
                filePath,
                mediaBaseInfo.getTime()
                , new SmartVideoView.OnPlayStatusClickListener() {
                    // Play and pause resume or pause the wave animation, keeping it in step with
                    // audio; pause only acts while it is running.
                    @Override
                    public void onVideoPlay() {
                        waveLineView.setVisibility(View.VISIBLE);
                        if (waveLineView != null) {
                            waveLineView.onResume();
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        waveLineView.setVisibility(View.VISIBLE);
                        if (waveLineView != null && waveLineView.isRunning()) {
                            waveLineView.onPause();
                        }
                    }

                    @Override
                    public void onPlayStart() {
                        rpPlay.setVisibility(View.GONE);
                        ll_voice_view.setVisibility(View.VISIBLE);
                        if (mVideoView != null) {
                            mVideoView.release();
                        }
                        if (waveLineView != null) {
                            waveLineView.startAnim();
                        }
                    }

                    // On completion the play button returns, and the wave is stopped and hidden
                    // only if it was animating.
                    @Override
                    public void onPlayComplete() {
                        ll_voice_view.setVisibility(View.VISIBLE);
                        iv_play.setVisibility(View.VISIBLE);
                        if (waveLineView.isRunning()) {
                            waveLineView.stopAnim();
                            waveLineView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onLongClickVideo() {
                        if (mediaBaseInfo.fileType == 3) {
                            String[] strings = new String[1];
                            strings[0] = Utils.getContext().getString(R.string.video_save);
                            showVideoPopup(strings);
                        }
                    }
                });
        mVideoView.startVideo();
        mVideoView.onEvent(0);
    }

    /**
     * Does nothing unless prePath is non-empty and names an existing non-empty file. Glide decodes
     * it at original size with disk and memory caching off, so each call reads the file fresh; the
     * result picks either the long-image view or the zoomable short-image view.
     */
    private void loadPreImage(String prePath) {
        if (!StringUtils.isEmpty(prePath)) {
            File file = new File(prePath);
            if (file.exists() && file.length() > 0) {


                Glide.with(Utils.getContext()).load(file).asBitmap()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // A decoded bitmap counts as downloaded, which enables the
                                // save/share long-press menu.
                                isDownLoadFinish = true;
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                mShareBitmap = resource;
                                boolean isLong;
                                // The smaller side is always passed first, so the long-image test
                                // is orientation-independent: a 1000x4000 and a 4000x1000 image
                                // both call isLongImage(1000, 4000).
                                if (width > height) {
                                    isLong = PictureMimeType.isLongImage(height, width);
                                } else {
                                    isLong = PictureMimeType.isLongImage(width, height);
                                }
                                if (isLong) {
                                    shotImg.setVisibility(View.GONE);
                                    longImg.setVisibility(View.VISIBLE);
                                } else {
                                    longImg.setVisibility(View.GONE);
                                    shotImg.setVisibility(View.VISIBLE);
                                }

                                if (isLong) {
                                    // Orientation is 1 for landscape and 0 for portrait or square;
                                    // displayLocalLongPic uses it to choose the minimum scale
                                    // type.
                                    displayLocalLongPic(prePath, longImg, width > height ? 1 : 0);
                                } else {
                                    // The bitmap is applied after 50 ms; if releaseBitmap recycled
                                    // it in the meantime the runnable returns, so a recycled
                                    // bitmap is never drawn. The cover view is hidden only after
                                    // the real image is set.
                                    shotImg.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resource.isRecycled()) {
                                                return;
                                            }
                                            shotImg.setImageBitmap(resource);
                                            shotImg.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    imageView.setVisibility(View.GONE);
                                                }
                                            });
                                        }
                                    }, 50);
                                }

                            }
                        });

            }
        }
    }

    /**
     * 释放所有 bitmap
     */
    public void releaseBitmap() {
        // Clears the cover and short-image views before recycling, so neither is left drawing the
        // recycled share bitmap.
        ImageUtils.releaseImageViewResouce(imageView);
        ImageUtils.releaseImageViewResouce(shotImg);

        if (mShareBitmap != null) {
            mShareBitmap.recycle();
        }
        if (longImg != null) {
            longImg.recycle();
        }
        if (mVideoView != null) {
            mVideoView.release();
        }
        // Only a request to the VM after the bitmaps and player are released.
        System.gc();
    }

    /**
     * Sets up the subsampling view for tall or wide images: quick scale, zoom and pan on, 100 ms
     * double-tap zoom, and center-crop minimum scale for portrait (0) versus custom for landscape
     * (1).
     */
    private void displayLocalLongPic(String path, SubsamplingScaleImageView imageView, int orientation) {
        imageView.setQuickScaleEnabled(true);
        imageView.setZoomEnabled(true);
        imageView.setPanEnabled(true);
        imageView.setDoubleTapZoomDuration(100);
        if (orientation == 0) {
            imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        } else {
            imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        }

        imageView.setDoubleTapZoomDpi(2);
        // inJustDecodeBounds fills only outWidth/outHeight, so the file's size is read without
        // allocating pixel memory.
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, op); // 获取尺寸信息
        // The rotation read from the file is passed into ImageViewState with scale 0 and center
        // (0, 0), so the image is shown upright from its initial state.
        int angle = ImageCompressUtils.readPictureDegree(path);
        if (op.outWidth < ScreenUtils.getScreenWidth()) {
            imageView.setImage(ImageSource.uri(path),
                    new ImageViewState(0, new PointF(0, 0), angle));
        } else {
            imageView.setImage(ImageSource.uri(path),
                    new ImageViewState(0, new PointF(0, 0), angle));
        }
        // The cover is hidden in a posted runnable, so it stays visible until this view's queued
        // work runs after setImage.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                // Qualified with MediaDisPlayView.this because the parameter imageView shadows the
                // cover field; this hides the cover, not the long image.
                MediaDisPlayView.this.imageView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs on every visibility change, visible or not. Each time it clears the saved Jzvd progress
     * for the current path, dismisses both popups, releases all Jzvd players for video and voice
     * pages, and stops the wave for voice; release exceptions are swallowed so the rest still
     * runs.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        if (mVideoView != null) {
            Jzvd.clearSavedProgress(context, mVideoView.getVideoPath());
        }
        if (bottomPopupWindow != null) {
            bottomPopupWindow.dismiss();
        }
        if (bottomVideoPopupWindow != null) {
            bottomVideoPopupWindow.dismiss();
        }
        if (mediaBaseInfo != null && mediaBaseInfo.getFileType() == 3) {
            try {
                Jzvd.releaseAllVideos();
            } catch (Exception e) {

            }
        } else if (mediaBaseInfo != null && mediaBaseInfo.getFileType() == 1) {
            try {
                Jzvd.releaseAllVideos();
            } catch (Exception e) {

            }
            if (waveLineView != null) {
                waveLineView.stopAnim();
                waveLineView.setVisibility(View.GONE);

            }
        }

        // On becoming visible, a video or voice page whose prePath names an existing file shows
        // the play button again, because the release above stopped any playback.
        if (isVisibleToUser) {
            if (mediaBaseInfo != null && (mediaBaseInfo.getFileType() == 3 || mediaBaseInfo.getFileType() == 1)) {
                String prePath = mediaBaseInfo.getPrePath();
                if (!StringUtils.isEmpty(prePath) && new File(prePath).exists()) {
                    iv_play.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Pauses only when this page's player is the current one, so pausing one page leaves another
     * page's player alone; the wave view is released in every case.
     */
    public void onPause() {
        if (mVideoView != null && mVideoView.isCurrentPlay()) {
            mVideoView.onPause();
        }
        if (waveLineView != null) {
            waveLineView.release();
        }
    }

    /**
     * Returns early if the activity is finishing, since a popup cannot attach to a closing window.
     * The popup is created once and reused, with initView refreshing its option strings on every
     * show before it is anchored at fl_media.
     */
    public void showPopup(String[] strings) {
        if (context.isFinishing()) return;
        if (bottomPopupWindow == null) {
            bottomPopupWindow = new BottomPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

        bottomPopupWindow.initView(context, strings);

        //实现窗口点击事件
        bottomPopupWindow.setOnclickCallBack(callBack);

        bottomPopupWindow.showButtom(fl_media);
    }

    private void shareDialog() {

    }

    /**
     * Options are matched by their displayed text. Save acts only on images: the local file is
     * copied into the system picture folder under a millisecond timestamp name such as
     * <millis>.jpg. The popup is dismissed after any choice.
     */
    BottomPopupWindow.OnclickCallBack callBack = new BottomPopupWindow.OnclickCallBack() {

        @Override
        public void callBack(String callStr) {
            if (Utils.getContext().getString(R.string.picture_save).equals(callStr)) {
                String saveFilePatch = System.currentTimeMillis() + ".jpg";
                if (mediaBaseInfo.getFileType() == 2) {
                    downMedialToLocal(FileConstant.getDir(FileConstant.SYS_PICTURE), saveFilePatch);
                }
            }
            if (SHARE_PICTURE.equals(callStr)) {

                shareDialog();

            }
            bottomPopupWindow.dismiss();
        }
    };

    /**
     * Writes bitmap to path/localPath on the io scheduler and posts a media-scan broadcast for it,
     * returning 1 on success and 0 otherwise (a null bitmap gives 0). Back on the main thread,
     * success opens the share-to-contacts screen with a JSON MediaBean whose originUrl is the
     * saved file; failure shows a toast.
     */
    private void saveBitmapLocalToMcFriend(final String path,
                                           final String localPath, Bitmap bitmap) {

        Flowable.just(bitmap).map(new Function<Bitmap, Integer>() {
            @Override
            public Integer apply(Bitmap bitmap) throws Exception {
                int success = 0;
                if (bitmap == null) {
                    LogUtils.e("downMedialToLocal fail: bitmap == null");
                    return success;
                }

                File file = new File(path, localPath);
                if (FileUtils.saveFile(bitmap, file)) {
                    Uri data = Uri.fromFile(file);
                    Utils.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
                    success = 1;
                }
                return success;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer s) {
                        if (s == 1) {
                            MediaBean mediaBean = new MediaBean();
                            mediaBean.originUrl = new File(path, localPath).getPath();
                            JumpUtils.shareImageVideoToMcImContactsActivity(context, GsonUtils.toJson(mediaBean), McImConstants.IMAGE);
                        } else {
                            ToastUtils.showShort("图片创建失败");
                        }
                    }
                });
    }


    /**
     * Same reuse pattern as showPopup: one lazily created popup with options reset on each show
     * and anchored at fl_media.
     */
    public void showVideoPopup(String[] strings) {
        if (bottomVideoPopupWindow == null) {
            bottomVideoPopupWindow = new BottomPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

        bottomVideoPopupWindow.initView(context, strings);

        //实现窗口点击事件
        bottomVideoPopupWindow.setOnclickCallBack(videoCallBack);

        bottomVideoPopupWindow.showButtom(fl_media);
    }

    /**
     * Video saves copy to the system picture folder as <millis>.mp4; the voice entry copies to the
     * voice folder as <millis>.wav. Both go through downMedialToLocal, which copies the existing
     * local file without re-encoding.
     */
    BottomPopupWindow.OnclickCallBack videoCallBack = new BottomPopupWindow.OnclickCallBack() {
        @Override
        public void callBack(String callStr) {
            if (Utils.getContext().getString(R.string.video_save).equals(callStr)) {
                String saveFilePatch = System.currentTimeMillis() + ".mp4";
                downMedialToLocal(FileConstant.getDir(FileConstant.SYS_PICTURE), saveFilePatch);
            }
            if (Utils.getContext().getString(R.string.voice_save).equals(callStr)) {
                String saveFilePatch = System.currentTimeMillis() + ".wav";
                downMedialToLocal(FileConstant.getDir(FileConstant.SYS_VOICE), saveFilePatch);
            }
            bottomVideoPopupWindow.dismiss();
        }
    };


    /**
     * The emitted value is ignored; it only starts the chain. The copy runs on the shared thread
     * pool, succeeds only when prePath names an existing file and copyFile returns true, then
     * broadcasts a media scan so the gallery can list the new file. The 1/0 result is toasted on
     * the main thread.
     */
    private void downMedialToLocal(final String path, final String localPath) {

        Flowable.just("").observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .map(new Function<String, Integer>() {
                    @Override
                    public Integer apply(String s) throws Exception {
                        int success = 0;
                        if (!TextUtils.isEmpty(mediaBaseInfo.getPrePath()) && FileUtils.isLocalExists(mediaBaseInfo.getPrePath())) {
                            File file = new File(path, localPath);
                            if (FileUtils.copyFile(new File(mediaBaseInfo.getPrePath()), file)) {
                                Uri data = Uri.fromFile(file);
                                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
                                success = 1;
                            }
                        }
                        return success;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer s) {
                        if (s == 1) {
                            ToastUtils.showShort("保存成功");
                        } else {
                            ToastUtils.showShort("保存失败");
                        }
                    }
                });
    }

    /**
     * Listener with no actions, used in setData so priming the player with a data source triggers
     * no UI changes until playback installs a real listener.
     */
    SmartVideoView.OnPlayStatusClickListener playStatusClickListener = new SmartVideoView.OnPlayStatusClickListener() {

        @Override
        public void onVideoPlay() {

        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onPlayStart() {

        }

        @Override
        public void onPlayComplete() {

        }

        @Override
        public void onLongClickVideo() {

        }
    };

    /**
     * Can be called from any thread: the value is handed to the main thread before views are
     * touched. 100 hides the ring and play button. A value below the current progress is added to
     * it, capped at 98; a value at or above it replaces it. Example: current 60, value 10 gives
     * 70; current 95, value 10 gives 98; current 60, value 70 gives 70.
     */
    public void onProgress(final int value) {
        Log.i("进度===>>>", value + "");
        Flowable.just(value).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer s) {
                        if (iv_play != null) {
                            iv_play.setVisibility(GONE);
                        }
                        if (rpPlay != null) {
                            if (s == 100) {
                                rpPlay.setProgress(100);
                                rpPlay.setVisibility(GONE);
                                iv_play.setVisibility(GONE);
                            } else {
                                rpPlay.setVisibility(VISIBLE);
                                if (s < rpPlay.getProgress()) {
                                    if (rpPlay.getProgress() + s > 98) {
                                        rpPlay.setProgress(98);
                                    } else {
                                        rpPlay.setProgress(rpPlay.getProgress() + s);
                                    }
                                } else {
                                    rpPlay.setProgress(s);
                                }

                            }
                        }
                    }
                });

    }

    /**
     * Callable from any thread; the work moves to the main thread. The fileType argument, not
     * mediaBaseInfo, picks the action: images load filePath, video plays only while the page is
     * visible, and voice always starts. The null check on rpPlay skips everything if setData never
     * ran, though the download flag is still set.
     */
    public void onSuccess(String filePath, int fileType) {
        Flowable.just(filePath).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        isDownLoadFinish = true;
                        if (rpPlay != null) {
                            rpPlay.setVisibility(View.GONE);
                            iv_play.setVisibility(View.GONE);
                            if (fileType == 2) {
                                rl_video_root.setVisibility(View.GONE);
                                ll_pic_root.setVisibility(View.VISIBLE);
                                loadPreImage(filePath);
                            } else if (fileType == 3) {

                                rl_video_root.setVisibility(View.VISIBLE);
                                ll_pic_root.setVisibility(View.GONE);
                                if (isVisibleToUser)
                                    startPlayVideo(filePath);

                            } else if (fileType == 1) {

                                startPlayVoice(filePath);
                            }
                        }
                    }
                });
    }

    public void onFailure() {

    }

    /**
     * Hides the ring and, for video and voice, shows the play button again, so a tap re-enters
     * perPlayVideo or perPlayVoice and, with the file still missing, queues a new download; other
     * types leave the button hidden.
     */
    public void onFailure(int fileType) {
        rpPlay.setVisibility(View.GONE);

        if (fileType == 3) {
            iv_play.setVisibility(View.VISIBLE);
        } else if (fileType == 1) {
            iv_play.setVisibility(View.VISIBLE);
        } else {
            iv_play.setVisibility(GONE);
        }
    }
}
