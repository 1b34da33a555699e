/*
 * Represents one audio clip embedded in the rich editor's Editable. It builds the marker text that
 * stands for the clip and shows the clip as an ImageSpan over that marker. The caller sets url and
 * start, then calls initRichMedia to bind the Context and Editable and to compute sizes. After
 * that it calls either preLoad with a ready bitmap, or insertFinish, which draws an
 * AudioPlayerView off-screen, converts it to a bitmap on an IO thread and sets the span on the
 * main thread. Every method that sets a span reads mContext, editable, viewWidth and audioHeight,
 * so initRichMedia must run first.
 */
package com.elrolia.basic.richedit.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.richedit.util.SpannableType;
import com.elrolia.basic.utils.ImageCompressUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.pictrue.config.PictureMimeType;
import com.elrolia.basic.views.audio.AudioPlayerView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * describe  音频
 */
public class RichAudio {

    private Context mContext;
    private Editable editable;
    //音频在最终文本的开始下标
    private int start;
    private int audioHeight;
    private ImageSpan imageSpan;
    private String richContent; //软编辑富文本
    private String url; //音频路径

    private AlignmentSpan center;

    private int[] imageBounds;
    private int viewWidth;
    private List<Integer> volums;  //声量数据

    public String getUrl() {
        return url;
    }

    public void setUrl(String audioPath) {
        this.url = audioPath;
    }

    /**
     * Context and Editable are stored even when url is empty, but then viewWidth and audioHeight
     * stay 0, so any drawable sized from them later has zero size.
     */
    public void initRichMedia(Context mContext, Editable editable) {
        this.mContext = mContext;
        this.editable = editable;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The width is the screen width less 16sp of margin on each side; for example, a 1080px
        // screen where 16sp converts to 48px gives 1080 - 96 = 984.
        viewWidth = ScreenUtils.getScreenWidth() - ScreenUtils.sp2px(Utils.getContext(), 16) * 2;
        audioHeight = ScreenUtils.dp2px(mContext, 44);
    }

    public void preLoad(Bitmap rootBitmap) {
        Drawable drawable = new BitmapDrawable(mContext.getResources(), rootBitmap);
        drawable.setBounds(0, 0, viewWidth, audioHeight);
        initImageSpan(drawable);
        // The span covers the marker text minus its trailing "\n\n": with start 10 and a
        // 30-character marker it covers [10, 38), leaving the two line breaks as plain text.
        editable.setSpan(imageSpan, start, start + getRichContent().length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    public String getRichContent() {
        if (TextUtils.isEmpty(richContent)) {
            // The marker is built once and cached, so changing url afterwards does not change it.
            richContent = SpannableType.TYPE_AUDEO.getStart() + url + "+1" + SpannableType.TYPE_AUDEO.getEnd() + "\n\n";
        }
        return richContent;
    }

    /**
     * Each call replaces the field with a new ImageSpan, whereas the image and video classes keep
     * the first one.
     */
    private void initImageSpan(Drawable drawable) {
        imageSpan = new ImageSpan(drawable);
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

    public List<Integer> getVolums() {
        return volums;
    }

    public void setVolums(List<Integer> volums) {
        this.volums = volums;
    }

    public void insertFinish() {
        final AudioPlayerView view = new AudioPlayerView(mContext);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.EXACTLY);
        // The view is measured at 48dp tall, while the bitmap below is taken at audioHeight
        // (44dp).
        int heightSpec = View.MeasureSpec.makeMeasureSpec(ScreenUtils.dp2px(mContext, 48), View.MeasureSpec.EXACTLY);
        // The duration returned for the file is divided by 1000 before it reaches the view.
        view.setDurationTime(PictureMimeType.getLocalVideoDuration(url) / 1000);
        view.measure(widthSpec, heightSpec);
        // Volume samples are passed only when present; a null or empty list falls back to the
        // single-argument data source.
        if (volums != null && !volums.isEmpty()) {
            view.setDataSource(url, volums);
        } else {
            view.setDataSource(url);
        }
        final BitmapCombo combo = new BitmapCombo();
        combo.setDrawView(view);
        combo.setAudioPath(url);
        view.setDrawCallBack(new AudioPlayerView.DrawCallBack() {
            @Override
            public void finishOnDraw() {
                // This runs once the view reports it has finished drawing: the view-to-bitmap
                // conversion happens on an IO thread, and the span is set back on the main thread.
                Flowable.just(combo).observeOn(Schedulers.io())
                        .map(new Function<BitmapCombo, BitmapCombo>() {
                            @Override
                            public BitmapCombo apply(BitmapCombo bitmapCombo) throws Exception {
                                Bitmap bitmap =
                                        ImageCompressUtils.convertViewToBitmap(bitmapCombo.getDrawView(),
                                                viewWidth, audioHeight);
                                bitmapCombo.setBitmap(bitmap);
                                bitmapCombo.setBounds(ImageCompressUtils.getImageBounds(bitmap, viewWidth));
                                return bitmapCombo;
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new McSubscriber<BitmapCombo>() {
                            @Override
                            public void onNext(BitmapCombo o) {
                                Drawable drawable = new BitmapDrawable(mContext.getResources(),
                                        o.getBitmap());
                                // The drawable is sized to the same viewWidth x audioHeight as in
                                // preLoad, so the rendered clip takes the same space over the same
                                // marker range.
                                drawable.setBounds(0, 0, viewWidth, audioHeight);
                                initImageSpan(drawable);
                                editable.setSpan(imageSpan, start, start + getRichContent().length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        });
            }
        });
    }
}
