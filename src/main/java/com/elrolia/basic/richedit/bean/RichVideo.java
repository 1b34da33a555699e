/*
 * Represents one video embedded in the editor. initRichMedia reads duration, frame size and
 * rotation with MediaMetadataRetriever and scales the frame to the editor width. preLoad lays a
 * grey placeholder and center alignment over the marker text. insert loads a frame through
 * ImagePlateUtil, merges a play icon and a duration label into it on an IO thread, and sets the
 * resulting ImageSpan on the main thread. url and start must be set before initRichMedia, which
 * must run before the other methods.
 */
package com.elrolia.basic.richedit.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.ImageSpan;

import com.elrolia.basic.R;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.richedit.util.ImagePlateUtil;
import com.elrolia.basic.richedit.util.SpannableType;
import com.elrolia.basic.richedit.util.SpannableUtil;
import com.elrolia.basic.utils.ImageCompressUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import lombok.SneakyThrows;

/**
 * describe  视频
 */
public class RichVideo {

    private Context mContext;
    private Editable editable;
    //视频在最终文本的开始下标
    private int start;
    //视频的宽高
    private int[] imageBounds;
    private Bitmap thumbnailBitmap;
    private ImageSpan imageSpan;
    private String richContent; //软编辑富文本
    private String url; //视频路径


    private int viewWidth;

    private AlignmentSpan center;

    private String duringStr;
    private long durtion;

    public String getUrl() {
        return url;
    }

    public void setUrl(String videoPath) {
        this.url = videoPath;
    }

    /**
     * SneakyThrows lets checked exceptions from the retriever calls propagate without a throws
     * clause.
     */
    @SneakyThrows
    public void initRichMedia(Context mContext, Editable editable) {
        this.mContext = mContext;
        this.editable = editable;

        if (TextUtils.isEmpty(url)) {
            return;
        }
        viewWidth = ScreenUtils.getScreenWidth() - ScreenUtils.sp2px(Utils.getContext(), 16) * 2;
        MediaMetadataRetriever infoRetriever = new MediaMetadataRetriever();
        infoRetriever.setDataSource(url);

        // Duration metadata is in milliseconds: durtion keeps whole seconds and duringStr becomes
        // the formatted label, so "125000" gives durtion 125; a missing value gives "0:00".
        duringStr = infoRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (!TextUtils.isEmpty(duringStr)) {
            durtion = Long.parseLong(duringStr) / 1000;
            duringStr = TimeUtils.vidroPlareyDurationBySj(Long.parseLong(duringStr));
        } else {
            duringStr = "0:00";
        }
        // Height, width and rotation metadata are parsed directly, so the file must report all
        // three.
        float imageHeight = Float.parseFloat(infoRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        float imageWidth = Float.parseFloat(infoRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        float rotationValue = Float.parseFloat(infoRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        imageBounds = new int[2];

        // a rotated video swaps width and height
        if (rotationValue > 0) {
            imageBounds[0] = (int) imageHeight;
            imageBounds[1] = (int) imageWidth;
        } else {
            imageBounds[0] = (int) imageWidth;
            imageBounds[1] = (int) imageHeight;
        }
        // This scales to a width of viewWidth - 1 while keeping the aspect ratio, using integer
        // arithmetic. For example, a 1920x1080 frame with rotation 0 and viewWidth 984 gives a
        // height of 1080 * 983 / 1920 = 552 and a width of 983. With rotation 90 the bounds start
        // as [1080, 1920], giving a height of 1920 * 983 / 1080 = 1747.
        imageBounds[1] = (imageBounds[1] * (viewWidth - 1)) / imageBounds[0];
        imageBounds[0] = viewWidth - 1;
        // The retriever is released once all metadata has been read, and any IOException from
        // release is ignored.
        try {
            infoRetriever.release();
        } catch (java.io.IOException ignored) {
        }
        center = SpannableUtil.addCenterAlignSpan();
    }

    public void preLoad() {
        Drawable drawable = mContext.getResources().getDrawable(R.color.color_eeeeee);
        drawable.setBounds(0, 0, imageBounds[0], imageBounds[1]);
        // This placeholder span is local, so the imageSpan field stays null until the merged
        // bitmap arrives.
        ImageSpan imageSpan = new ImageSpan(drawable);
        editable.setSpan(imageSpan, start, start + getRichContent().length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editable.setSpan(center, start, start + getRichContent().length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public String getRichContent() {
        if (TextUtils.isEmpty(richContent)) {
            // The marker is cached after it is first built, with "+3" placed between url and the
            // end tag.
            richContent = SpannableType.TYPE_VIDEO.getStart() + url + "+3" + SpannableType.TYPE_VIDEO.getEnd() + "\n\n";
        }
        return richContent;
    }

    private void initImageSpan(Drawable drawable) {
        // Only the first merged drawable gets a span; later loads keep the existing one.
        if (imageSpan == null) {
            imageSpan = new ImageSpan(drawable);
        }
    }

    public ImageSpan getImageSpan() {
        return imageSpan;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void insert() {
        // The load is requested with type 3 at the scaled bounds, and only the Bitmap variant of
        // onLoaded produces a span.
        ImagePlateUtil.getInstance().loadResouce(mContext, url, 3, imageBounds[0], imageBounds[1], new ImagePlateUtil.OnLoadedBitmapListener() {
            @Override
            public void onLoadStart(String uri, Drawable drawable) {

            }

            @Override
            public void onLoaded(String uri, final Bitmap bitmap) {
                // Merging the frame with the play icon and duringStr runs on an IO thread; the
                // merged bitmap is then wrapped and sized to imageBounds on the main thread.
                Flowable.just(bitmap).observeOn(Schedulers.io())
                        .map(new Function<Bitmap, Bitmap>() {
                            @Override
                            public Bitmap apply(Bitmap bitmap) throws Exception {
                                 return ImageCompressUtils.mergeBitmap(mContext, bitmap, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.record_ic_video_play), duringStr, imageBounds);
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new McSubscriber<Bitmap>() {
                            @Override
                            public void onNext(Bitmap o) {
                                Drawable drawable = new BitmapDrawable(mContext.getResources(), o);
                                drawable.setBounds(0, 0, imageBounds[0], imageBounds[1]);
                                initImageSpan(drawable);
                                editable.setSpan(imageSpan, start, start + getRichContent().length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        });
            }

            @Override
            public void onLoaded(String uri, Drawable drawable) {

            }

            @Override
            public void onLoadFail(String uri, Drawable drawable) {

            }
        });
    }
}
