/*
 * Shows one image of a swipeable preview in one of three views: a zoomable PhotoView for ordinary
 * bitmaps, or one of two subsampling long-image views, one for the preview or HD copy and one for
 * the source copy. refreshUI picks the best path available on disk, Glide decodes it into a
 * Bitmap, and showBitmap classifies it off the main thread and displays it on the main thread.
 * After each display, a better local file (HD or source) may be queued and loaded 500 ms later
 * through the same path. Each view's tag records the URL it shows, and every async callback is
 * dropped if the holder's position changed meanwhile. Callbacks from the shared download manager
 * update a progress ring and queue finished files.
 */
package com.luck.picture.lib.preview.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.ViewTarget;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.preview.bean.ImageLoadResult;
import com.luck.picture.lib.preview.bean.PreviewInfo;
import com.luck.picture.lib.preview.control.ShareElementTransitionController;
import com.luck.picture.lib.preview.download.PreviewDownloadListener;
import com.luck.picture.lib.preview.download.PreviewDownloadManger;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.PreviewLongImageView;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.elrolia.basic.custome.RoundProgressBar;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.ImageCompressUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Objects;

/**
 * Registered with the download manager singleton in the constructor, it receives callbacks for
 * downloads of any item and filters them by id through isChange.
 */
public class ImageViewHolder extends BasePreviewViewHolder implements PreviewDownloadListener {


    private PhotoView mIvPreviewImg;
    private RoundProgressBar mProgressBar;
    private RoundProgressBar mForegroundProgressBar;
    private Context mContext;
    private FrameLayout mFlPastDueContainer;
    private TextView mTvErrorTips;
    private PreviewLongImageView mPreviewLongImg;
    /**
     * Long-image view for the source file; once either long view finishes loading, the other one
     * is hidden and its bitmap freed.
     */
    private PreviewLongImageView mSrcLongImg;
    /**
     * Item currently bound; while it is null, refreshUI does nothing and isChange treats every id
     * as changed.
     */
    private PreviewInfo mData;
    /**
     * Lets onResume skip its refresh on the first resume after bindData, because bindData has
     * already called refreshUI.
     */
    private boolean isFirst = true;//是否是第一次resume

    public ImageViewHolder(LayoutInflater inflater, ViewGroup parent, ShareElementTransitionController transitionController) {
        super(inflater.inflate(R.layout.item_preview_img, parent, false), transitionController);
        mContext = parent.getContext();
        mFlPastDueContainer = (FrameLayout) itemView.findViewById(R.id.fl_past_due_container);
        mTvErrorTips = (TextView) itemView.findViewById(R.id.tv_error_tips);
        mIvPreviewImg = (PhotoView) itemView.findViewById(R.id.iv_preview_img);
        mPreviewLongImg = (PreviewLongImageView) itemView.findViewById(R.id.preview_longImg);
        mSrcLongImg = (PreviewLongImageView) itemView.findViewById(R.id.src_longImg);
        mProgressBar = (RoundProgressBar) itemView.findViewById(R.id.background_progress_bar);
        mForegroundProgressBar = (RoundProgressBar) itemView.findViewById(R.id.foreground_progress_bar);

        // Registration happens once per holder, not per bind, so events for other items arrive
        // here too and must be filtered by id.
        PreviewDownloadManger.getInstance().registerDownloadListener(this);
        mIvPreviewImg.setZoomable(true);
        mIvPreviewImg.setOnClickListener(mOnClickListener);
        mPreviewLongImg.setOnClickListener(mOnClickListener);
        mSrcLongImg.setOnClickListener(mOnClickListener);
        mIvPreviewImg.setOnLongClickListener(mOnLongClickListener);
        mPreviewLongImg.setOnLongClickListener(mOnLongClickListener);
        mSrcLongImg.setOnLongClickListener(mOnLongClickListener);
        // Tapping the error text reruns the whole path choice and load for the current item.
        mTvErrorTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshUI();
            }
        });
    }

    @Override
    public void bindData(PreviewInfo data) {
        mData = data;
        mTvErrorTips.setVisibility(View.GONE);
        mForegroundProgressBar.setVisibility(View.GONE);
        // Re-arming isFirst keeps the onResume that follows this bind from starting a second load.
        isFirst = true;
        refreshUI();
        mIvPreviewImg.removeCallbacks(mRunnable);
        // Fallback: if no bitmap arrives within 800 ms the transition starts anyway;
        // startTransition cancels this runnable when a bitmap comes first.
        mIvPreviewImg.postDelayed(mRunnable, 800);
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            startTransition();
        }
    };

    @Override
    protected void startTransition() {
        // Cancelling the pending fallback stops the 800 ms timer from starting the transition
        // again after a bitmap has started it.
        mIvPreviewImg.removeCallbacks(mRunnable);
        super.startTransition();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any zoom is undone so the page shows unscaled when it is swiped back into view.
        mIvPreviewImg.setScale(1f);
        resetLongImgViewState(mPreviewLongImg);
        resetLongImgViewState(mSrcLongImg);
    }

    private void resetLongImgViewState(PreviewLongImageView previewLongImg) {
        if (previewLongImg == null) {
            return;
        }
        // Animates only when an image is loaded and zoomed in; animateScale can return null, which
        // is checked before starting.
        if (previewLongImg.hasImage() && previewLongImg.getScale() > 1) {
            SubsamplingScaleImageView.AnimationBuilder builder = previewLongImg.animateScale(1);
            if (builder != null) {
                builder.start();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //非首次显示且当前不是原图时刷新
        if (!isFirst && !isShowSrcNow()) {
            refreshUI();
        }
        isFirst = false;
    }

    @Override
    public void onRecycled() {
        //正在显示时不回收
        if (isShowing()) {
            return;
        }
        mForegroundProgressBar.setVisibility(View.GONE);
        mForegroundProgressBar.setProgress(0);
        // Clearing the tags empties getCurrentShowUrl, so the next bind will not treat its path as
        // already shown and skip the load.
        mIvPreviewImg.setTag(null);
        mIvPreviewImg.setImageDrawable(null);
        mIvPreviewImg.removeCallbacks(mDelayLoadSrcImgRunnable);
        mPreviewLongImg.setTag(null);
        mPreviewLongImg.realRecycleBitmap();
        mSrcLongImg.setTag(null);
        mSrcLongImg.realRecycleBitmap();
        // Load bookkeeping is reset so a later onSuccess posts its file at once instead of waiting
        // for a Glide load that was abandoned.
        isGlideLoading = false;
        mDelayLoadSrcImgRunnable = null;
        // Disposing the pending chain keeps a late decode result from reaching these cleared
        // views.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
        ImageViewHolder.this.showPastDueLayout(false);//清理后应该把过期提示隐藏
    }

    @Override
    public void onDestroy() {
        mIvPreviewImg.setTag(null);
        mPreviewLongImg.setTag(null);
        mPreviewLongImg.realRecycleBitmap();
        mSrcLongImg.setTag(null);
        mSrcLongImg.realRecycleBitmap();
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
    }

    /**
     * Returns the bitmap of the visible view, checked in the order source long view, preview long
     * view, PhotoView; null when none is visible or the PhotoView's drawable is not a
     * BitmapDrawable.
     */
    @Override
    public Object getExtra() {
        if (mSrcLongImg.getVisibility() == View.VISIBLE) {//当显示查看图才有
            return mSrcLongImg.getBitmap();
        }
        if (mPreviewLongImg.getVisibility() == View.VISIBLE) {//当显示查看图才有
            return mPreviewLongImg.getBitmap();
        }
        if (mIvPreviewImg.getVisibility() == View.VISIBLE) {
            Drawable drawable = mIvPreviewImg.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        return null;
    }

    /***图片点击转发给itemView***/
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A single click listener on itemView thus handles taps on all three image views
            // alike.
            itemView.performClick();
        }
    };

    private View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

            // The return value comes from itemView's long-click handling, so whether the event is
            // consumed follows that listener.
            return itemView.performLongClick();
        }
    };

    /**
     * Holds the current decode-and-classify chain from showBitmap; each new bitmap disposes the
     * previous chain so only the newest result is shown.
     */
    private Disposable mSubscribe;

    /**
     * True when a view's tag equals the source path; false when nothing is shown yet.
     */
    private boolean isShowSrcNow() {
        String url = getCurrentShowUrl();
        String srcUrl = getSrcUrl();
        return !TextUtils.isEmpty(url) && url.equals(srcUrl);
    }

    private boolean isHdImgNow() {
        String url = getCurrentShowUrl();
        String hdImgPath = getHdImageUrl();
        return !TextUtils.isEmpty(url) && url.equals(hdImgPath);
    }

    private String getSrcUrl() {
        if (mData != null) {
            return mData.getData();
        }
        return "";
    }

    private String getHdImageUrl() {
        if (mData != null) {
            return mData.getHdImgPath();
        }
        return "";
    }

    //srcFile文件是否存在 //getSrcUrl()不为空且文件存在
    private boolean hasSrcImgInLocal() {
        // Only filesystem paths count: a remote URL gives a File that does not exist, so this
        // returns false for it.
        return mData != null && !TextUtils.isEmpty(mData.getData()) && new File(mData.getData()).exists();
    }

    //高清图文件是否存在 //getHdImageUrl()不为空且文件存在
    private boolean hasHdImgInLocal() {
        return mData != null && !TextUtils.isEmpty(mData.getHdImgPath()) && new File(mData.getHdImgPath()).exists();
    }

    /**
     * Tags are read in the order source long view, preview long view, PhotoView, so a source
     * display wins; the show methods clear the other long view's tag to keep the answer
     * unambiguous.
     */
    private String getCurrentShowUrl() {
        Object tag = mSrcLongImg.getTag();
        if (tag instanceof String) {
            return (String) tag;
        }
        tag = mPreviewLongImg.getTag();
        if (tag instanceof String) {
            return (String) tag;
        }
        tag = mIvPreviewImg.getTag();
        if (tag instanceof String) {
            return (String) tag;
        }
        return "";
    }

    /**
     * The error tip is hidden whenever the past-due layout shows, so this method never leaves both
     * visible.
     */
    private void showPastDueLayout(boolean show) {
        mFlPastDueContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            mTvErrorTips.setVisibility(View.GONE);
        }
    }

    private void refreshUI() {
        if (mData == null) {
            return;
        }
        String loadPath;
        // Only the state the inline note marks as past due shows the overlay; the image load below
        // still proceeds in every case.
        if (mData.getDownloadState() == 4) {//过期提示
            showPastDueLayout(true);
        } else {
            showPastDueLayout(false);
        }
        // While the source isn't shown and no upgrade is queued: HD file if it alone is on disk,
        // else the source file if present, else the preview path. E.g. source missing and HD on
        // disk gives HD; both on disk gives source. A queued upgrade forces the preview path,
        // leaving the better file to that runnable.
        if (!isShowSrcNow() && !hasSrcImgInLocal() && hasHdImgInLocal() && mDelayLoadSrcImgRunnable == null) {//本地只有高清图时加载高清图
            loadPath = getHdImageUrl();
        } else if (!isShowSrcNow() && hasSrcImgInLocal() && mDelayLoadSrcImgRunnable == null) {//本地有原图时加载原图
            loadPath = getSrcUrl();
        } else {
            loadPath = mData.getPreImgPath();
        }
        // 4 * 1024 * 1024 = 4,194,304 bytes; a larger local file falls back to the preview path. A
        // non-local path has length 0 and passes.
        if (new File(loadPath).length() > 4 * 1024 * 1024) {//文件过大时加载预览图
            loadPath = mData.getPreImgPath();
        }

        // android.resource URIs go through Glide's Uri loader and bypass the duplicate check done
        // by the String overload.
        Uri drawableResources = parseDrawableResources(loadPath);
        if (drawableResources != null) {
            loadImg(drawableResources);
        } else {
            loadImg(loadPath);
        }
    }

    /**
     * Returns the Uri only for the android.resource scheme; a parse exception is swallowed and
     * yields null, sending the path to the String loader.
     */
    private Uri parseDrawableResources(String loadPath) {
        Uri parse = null;
        try {
            parse = Uri.parse(loadPath);
        } catch (Exception e) {
        }
        if (parse != null && "android.resource".equals(parse.getScheme())) {
            return parse;
        }
        return null;
    }

    private void loadImg(Uri uri) {
        DrawableTypeRequest<Uri> uriDrawableTypeRequest = Glide.with(Utils.getContext()).load(uri);
        // A null URL makes showBitmap skip long-image handling, so such resources always end in
        // the PhotoView with a null tag.
        handleLoadImg(uriDrawableTypeRequest, null);
    }

    /**
     * True from the start of a String load until its bitmap is shown or it fails; onSuccess uses
     * it to hold a downloaded file back until then.
     */
    private boolean isGlideLoading;

    private void loadImg(String picUrl) {
        String currentShowUrl = getCurrentShowUrl();
        //是否重复加载了
        if (!TextUtils.isEmpty(currentShowUrl) && currentShowUrl.equals(picUrl)) {
            // Same URL already shown: ignore it when it is the source or no local source exists;
            // otherwise upgrade the request, e.g. preview shown and source on disk leads to
            // loading the source.
            if (isShowSrcNow() || !hasSrcImgInLocal()) {
                LogUtils.w("loadImg ignore! currentShowUrl = " + currentShowUrl + ",picUrl = " + picUrl);
                return;
            }
            picUrl = getSrcUrl();
        }
        isGlideLoading = true;
        mTvErrorTips.setVisibility(View.GONE);
        DrawableTypeRequest<String> req = Glide.with(Utils.getContext()).load(picUrl);
        final String finalUrl = picUrl;
        handleLoadImg(req, finalUrl);
    }

    private void handleLoadImg(DrawableTypeRequest drawableTypeRequest, final String finalUrl) {
        // The captured position lets every callback drop results that arrive after the holder was
        // rebound to another page.
        final int finalPosition = getCurPosition();
        // Decoded as a Bitmap with no animation; SOURCE caches the original fetched data on disk.
        drawableTypeRequest.asBitmap().dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new ViewTarget<View, Bitmap>(ImageViewHolder.this.itemView) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (finalPosition != getCurPosition()) {
                            return;
                        }
                        if (resource == null) {
                            LogUtils.e("loadImg fail: resource is null!");
                            onLoadFailed(null, null);
                            return;
                        }
                        showBitmap(finalUrl, finalPosition, resource);
                    }

                    @Override
                    public void getSize(SizeReadyCallback cb) {
                        super.getSize(cb);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        if (finalPosition != getCurPosition()) {
                            return;
                        }
                        // Failure falls back to a delayed load of the local source when it exists
                        // and isn't shown; otherwise the error tip appears unless the past-due
                        // layout already covers the page.
                        isGlideLoading = false;
                        //本地有原图时延时加载原图，否则显示加载失败
                        if (!isShowSrcNow() && hasSrcImgInLocal() && mDelayLoadSrcImgRunnable == null) {
                            mDelayLoadSrcImgRunnable = new DelayLoadLocalSrcRunnable(getSrcUrl(), mData.getId());
                        } else {
                            mProgressBar.setVisibility(View.GONE);
                            if (mFlPastDueContainer.getVisibility() == View.GONE) {
                                mTvErrorTips.setVisibility(View.VISIBLE);
                                mTvErrorTips.setText("加载失败");
                            }
                        }
                        // Posts whatever runnable is queued, including one set by onSuccess while
                        // this load was running.
                        performDelayLoad();
                    }
                });
    }

    private void showBitmap(final String finalUrl, final int finalPosition, Bitmap resource) {
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
        // The map step runs on the io scheduler because it may read or write files; the result is
        // applied on the main thread.
        mSubscribe = Flowable.just(resource).map(new Function<Bitmap, ImageLoadResult>() {
            @Override
            public ImageLoadResult apply(Bitmap bitmap) throws Exception {
                ImageLoadResult loadResult = new ImageLoadResult();

                // Position changed: an empty result is returned and the subscriber drops it
                // anyway.
                if (finalPosition != getCurPosition()) {
                    return loadResult;
                }
                //获取相应的bitmap信息给予下面处理
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                // isLongImage always receives the shorter side first, so wide and tall images are
                // tested the same way.
                boolean isLongImg = bitmapWidth > bitmapHeight ? PictureMimeType.isLongImage(bitmapHeight, bitmapWidth)
                        : PictureMimeType.isLongImage(bitmapWidth, bitmapHeight);
                loadResult.setLongImg(isLongImg);
                // Long-image handling needs a URL; Uri loads pass null and always go to the
                // PhotoView.
                if (isLongImg && !TextUtils.isEmpty(finalUrl)) {
                    if (finalUrl.equals(getSrcUrl())) {//原图
                        loadResult.setSrcImg(true);
                    } else {
                        loadResult.setSrcImg(false);
                    }
                    String longImgPath;
                    // The subsampling view is fed a file when possible: finalUrl if it is a file,
                    // else the manager's stored file for it, else the bitmap saved to a file; if
                    // still no file exists, the bitmap itself is passed on.
                    if (FileUtils.isFileExists(finalUrl)) {
                        longImgPath = finalUrl;
                        loadResult.setLongImgPath(longImgPath);
                    } else {
                        longImgPath = PreviewDownloadManger.getInstance().getLongImgFromFile(finalUrl);
                        if (!FileUtils.isFileExists(longImgPath)) {
                            LogUtils.d("saveBitmapToFile ------ finalUrl：" + finalUrl);
                            longImgPath = PreviewDownloadManger.getInstance().saveBitmapToFile(finalUrl, bitmap);
                        }
                        if (FileUtils.isFileExists(longImgPath)) {
                            loadResult.setLongImgPath(longImgPath);
                        } else {
                            LogUtils.w("long img not exists! finalUrl:" + finalUrl);
                            loadResult.setBitmap(bitmap);
                        }
                    }
                    // Orientation selects the minimum scale type in displayLocalLongPic; a square
                    // image counts as 0.
                    int loadIamgeOrientation = bitmapWidth <= bitmapHeight ? 0 : 1;//0竖图，1横图
                    loadResult.setType(loadIamgeOrientation);
                } else {
                    loadResult.setLongImg(false);
                    loadResult.setBitmap(bitmap);
                }
                return loadResult;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ImageLoadResult>() {
                    @Override
                    public void accept(ImageLoadResult imageLoadResult) throws Exception {
                        if (finalPosition != getCurPosition()) {
                            return;
                        }
                        if (imageLoadResult.isLongImg()) {
                            mIvPreviewImg.setVisibility(View.GONE);
                            if (imageLoadResult.isSrcImg()) {//原图
                                showLongSrcImg(imageLoadResult.getBitmap(), imageLoadResult.getLongImgPath(), finalUrl, imageLoadResult.getType());
                            } else {//查看图
                                showLongPreviewImg(imageLoadResult.getBitmap(), imageLoadResult.getLongImgPath(), finalUrl, imageLoadResult.getType());
                            }
                            startTransition();
                        } else {
                            startTransition();
                            mPreviewLongImg.setVisibility(View.GONE);
                            mSrcLongImg.setVisibility(View.GONE);
                            mIvPreviewImg.setVisibility(View.VISIBLE);
                            mIvPreviewImg.setImageDrawable(new BitmapDrawable(Utils.getContext().getResources(), imageLoadResult.getBitmap()));
                            // The tag marks what is shown, which the duplicate check in loadImg
                            // and isShowSrcNow rely on.
                            mIvPreviewImg.setTag(finalUrl);
                        }
                        mProgressBar.setVisibility(View.GONE);
                        isGlideLoading = false;
                        // At most one upgrade is queued: the HD file when it alone is on disk,
                        // else the source; if onSuccess already queued a downloaded file, neither
                        // is created and that file is posted instead.
                        if (!isShowSrcNow() && !hasSrcImgInLocal() && hasHdImgInLocal() && mDelayLoadSrcImgRunnable == null) {//如果没有查看原图，延迟加载本地查看图
                            mDelayLoadSrcImgRunnable = new DelayLoadLocalSrcRunnable(getHdImageUrl(), mData.getHdId());
                        }
                        if (!isShowSrcNow() && hasSrcImgInLocal() && mDelayLoadSrcImgRunnable == null) {//如果没有查看原图，延迟加载本地原图
                            mDelayLoadSrcImgRunnable = new DelayLoadLocalSrcRunnable(getSrcUrl(), mData.getId());
                        }
                        performDelayLoad();
                    }

                });
    }


    /**
     * Upgrade load waiting to be posted; non-null only between creation and performDelayLoad, and
     * while set, refreshUI and the queue checks avoid picking the local files themselves.
     */
    private Runnable mDelayLoadSrcImgRunnable;

    private void performDelayLoad() {
        if (mDelayLoadSrcImgRunnable != null) {
            // Nulling after posting lets the next display queue a new upgrade; the posted runnable
            // still runs after 500 ms.
            mIvPreviewImg.postDelayed(mDelayLoadSrcImgRunnable, 500);
            mDelayLoadSrcImgRunnable = null;
        }
    }

    /**
     * Loads a local file later, only if the holder still shows the same item, ignoring HD/ORIGIN
     * markers, and is on screen.
     */
    private class DelayLoadLocalSrcRunnable implements Runnable {

        String url, id;

        public DelayLoadLocalSrcRunnable(String filePath, String id) {
            url = filePath;
            this.id = id;
        }

        @Override
        public void run() {
            if (!TextUtils.isEmpty(url) && !isChange(id) && isShowing()) {
                loadImg(url);
            }
        }
    }

    private void displayLocalLongPic(PreviewLongImageView previewLongImg, Bitmap bitmap, String path, int loadImageOrientation) {
        if (previewLongImg == null) {
            return;
        }
        int degree = 0;
        // Gesture settings are reapplied on every display because the same view is reused across
        // items.
        previewLongImg.setQuickScaleEnabled(false);
        previewLongImg.setZoomEnabled(true);
        previewLongImg.setPanEnabled(true);
        previewLongImg.setDoubleTapZoomDuration(100);
        if (loadImageOrientation == 0) {//竖的就用宽放大
            previewLongImg.setMinimumScaleType(2);//宽放大
        } else {
            previewLongImg.setMinimumScaleType(3);//高放大
        }
        previewLongImg.setDoubleTapZoomDpi(2);
        ImageSource image = null;
        // A file path is preferred over the bitmap, and only a path supplies a rotation via
        // readPictureDegree; a bitmap source is shown with degree 0.
        if (!TextUtils.isEmpty(path)) {
            image = ImageSource.uri(path);
            degree = ImageCompressUtils.readPictureDegree(path);
        } else if (bitmap != null) {
            image = ImageSource.bitmap(bitmap);
        }
        if (image != null) {
            previewLongImg.setImage(image, new ImageViewState(0, new PointF(0, 0), degree));
        } else {
            LogUtils.e("displayLocalLongPic error: No bitmap resource!");
        }
    }

    /***查看图***/
    private void showLongPreviewImg(Bitmap bitmap, String path, String url, int loadImageOrientation) {
        mPreviewLongImg.setVisibility(View.VISIBLE);
        // The source view stays visible until the preview view has loaded, then is hidden and its
        // bitmap freed.
        mPreviewLongImg.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            @Override
            public void onImageLoaded() {
                //查看图显示以后，自动回收原图
                mSrcLongImg.setVisibility(View.GONE);
                mSrcLongImg.realRecycleBitmap();
            }
        });
        mPreviewLongImg.setTag(url);
        // Clearing the other tag keeps getCurrentShowUrl, which checks the source view first, from
        // still reporting the source as shown.
        mSrcLongImg.setTag(null);
        displayLocalLongPic(mPreviewLongImg, bitmap, path, loadImageOrientation);
    }

    /***查看原图***/
    private void showLongSrcImg(Bitmap bitmap, String path, String url, int loadImageOrientation) {
        mSrcLongImg.setVisibility(View.VISIBLE);
        // Mirror of the preview case: the preview view stays visible until the source has loaded,
        // then is freed.
        mSrcLongImg.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            @Override
            public void onImageLoaded() {
                //原图显示以后，自动回收查看图
                mPreviewLongImg.setVisibility(View.GONE);
                mPreviewLongImg.realRecycleBitmap();
            }
        });
        mSrcLongImg.setTag(url);
        mPreviewLongImg.setTag(null);
        displayLocalLongPic(mSrcLongImg, bitmap, path, loadImageOrientation);
    }


    /**
     * Ids are compared with every "HD" and "ORIGIN" removed, e.g. "HD123" against bound "123" is
     * not a change; any mismatch, or no bound data, counts as changed and callers ignore the
     * event.
     */
    private boolean isChange(String id) {
        //去掉HD和ORIGIN标记后比较id
        return mData == null || !Objects.equals(id.replace("HD", "").replace("ORIGIN", ""), mData.getId().replace("HD", "").replace("ORIGIN", ""));
    }

    @Override
    public void onStart(String id) {
        // Only downloads for the bound item show the foreground ring.
        if (mForegroundProgressBar != null && !isChange(id)) {
            if (mForegroundProgressBar.getVisibility() != View.VISIBLE) {
                mForegroundProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onProgress(int progress, String id) {
        if (mForegroundProgressBar != null && !isChange(id)) {
            if (mForegroundProgressBar.getVisibility() != View.VISIBLE) {
                mForegroundProgressBar.setVisibility(View.VISIBLE);
            }
            mForegroundProgressBar.setProgress(progress);
        }
    }

    @Override
    public void onSuccess(File resource, String id) {
        if (isChange(id)) {
            return;
        }
        if (mForegroundProgressBar != null && mForegroundProgressBar.getVisibility() != View.GONE) {
            mForegroundProgressBar.setVisibility(View.GONE);
        }
        if (resource != null && resource.exists()) {
            // A newer finished file replaces any queued upgrade that has not been posted.
            if (mDelayLoadSrcImgRunnable != null) {
                mIvPreviewImg.removeCallbacks(mDelayLoadSrcImgRunnable);
            }
            // The file goes through loadImg like any other path, keeping the duplicate check and
            // the 500 ms delay.
            mDelayLoadSrcImgRunnable = new DelayLoadLocalSrcRunnable(resource.getAbsolutePath(), id);
            if (!isGlideLoading) performDelayLoad();//当前图片加载完成后才去加载下载好的图
        }
    }

    @Override
    public void onFail(int errorId, String errMsg, String id) {
        if (mForegroundProgressBar != null && !isChange(id)) {
            if (mForegroundProgressBar.getVisibility() != View.GONE) {
                mForegroundProgressBar.setVisibility(View.GONE);
            }
            if (errorId == 100) {//图片过期
                // 100 * 1024 = 102,400 bytes: non-HD items of at least that size only get a toast
                // and keep their current image; others show the past-due layout.
                if (!id.startsWith("HD") && mData.getSrcImgSize() >= 100 * 1024) {//不是高清图，是原图且大于100k
                    ToastUtils.showShort("图片已过期或已被清理");
                } else {//高清图或较小的原图直接显示过期布局
                    ImageViewHolder.this.showPastDueLayout(true);
                }
            } else {
                ToastUtils.showShort("加载失败");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back hides only the past-due overlay; the image underneath is left as it is.
        mFlPastDueContainer.setVisibility(View.GONE);
    }

}
