/*
 * Represents one image embedded in the editor. It computes display bounds from the file, produces
 * the marker text, and attaches ImageSpans plus a center-alignment span over that marker. The call
 * order is setUrl (or setRichContent) and setStart, then initRichMedia, then preLoad for a grey
 * placeholder and insert to load the real picture asynchronously through ImagePlateUtil.
 */
package com.elrolia.basic.richedit.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.ImageSpan;
import android.util.SparseArray;

import com.elrolia.basic.R;
import com.elrolia.basic.richedit.util.ImagePlateUtil;
import com.elrolia.basic.richedit.util.SpannableType;
import com.elrolia.basic.richedit.util.SpannableUtil;
import com.elrolia.basic.utils.ImageCompressUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.StringUtil;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.pictrue.config.PictureMimeType;

/**
 * describe  图片富媒体
 */
public class RichImage {

    private Context mContext;
    private Editable editable;
    //图片在最终文本的开始下标
    private int start;
    //图片的宽高
    private int[] imageBounds;
    private ImageSpan imageSpan;
    private String richContent; //软编辑富文本
    private String url; //图片路径

    private int viewWidth;

    private AlignmentSpan center;

    public String getUrl() {
        return url;
    }

    public void setUrl(String imagePath) {
        this.url = imagePath;
    }

    public void initRichMedia(Context mContext, Editable editable) {
        this.mContext = mContext;
        this.editable = editable;
        // preLoad and insert need a non-empty url here, because they read imageBounds, which is
        // only assigned below.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        imageBounds = ImageCompressUtils.getImageBounds(url);
        viewWidth = ScreenUtils.getScreenWidth() - ScreenUtils.sp2px(Utils.getContext(), 16) * 2;
        int degree = ImageCompressUtils.readPictureDegree(url);
        // The raw width and height decide the sizing rule: images flagged by isLongImage use
        // getImageBoundsByDegree, all others use getImageVideoBoundsByDgress; both take the degree
        // read from the file and the target viewWidth.
        if (PictureMimeType.isLongImage(imageBounds[0], imageBounds[1])) {
            imageBounds = ImageCompressUtils.getImageBoundsByDegree(degree, url, viewWidth);
        } else {
            imageBounds = ImageCompressUtils.getImageVideoBoundsByDgress(degree, url, viewWidth);
        }
        center = SpannableUtil.addCenterAlignSpan();
    }

    public void preLoad() {
        Drawable drawable = mContext.getResources().getDrawable(R.color.color_eeeeee);
        drawable.setBounds(0, 0, imageBounds[0], imageBounds[1]);
        // This placeholder span is local and not stored, so the imageSpan field is still null when
        // onLoaded later creates the real one.
        ImageSpan imageSpan = new ImageSpan(drawable);
        editable.setSpan(imageSpan, start, start + getRichContent().length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The alignment span covers the same [start, start + length - 2) range as the image,
        // excluding the trailing "\n\n".
        editable.setSpan(center, start, start + getRichContent().length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public String getRichContent() {
        if (TextUtils.isEmpty(richContent)) {
            // The marker is cached once built, so a marker passed through setRichContent is
            // returned unchanged.
            richContent = SpannableType.TYPE_IMG.getStart() + url + "+2" + SpannableType.TYPE_IMG.getEnd() + "\n\n";
        }
        return richContent;
    }

    public void setRichContent(String richContent) {
        this.richContent = richContent;
        // mediaPosition is expected to return a [begin, end) pair under key 0; that substring of
        // the marker becomes url.
        SparseArray<int[]> array = StringUtil.mediaPosition(this.richContent);
        this.url = this.richContent.substring(array.get(0)[0], array.get(0)[1]);
    }

    private void initImageSpan(Drawable drawable) {
        // Only the first drawable ever gets a span; later calls keep the existing one.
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
        // The load is requested with type 2 at the computed bounds; only the Drawable variant of
        // onLoaded acts, while the start, bitmap and failure callbacks do nothing.
        ImagePlateUtil.getInstance().loadResouce(mContext, url, 2, imageBounds[0], imageBounds[1], new ImagePlateUtil.OnLoadedBitmapListener() {
            @Override
            public void onLoadStart(String uri, Drawable drawable) {

            }

            @Override
            public void onLoaded(String uri, Bitmap bitmap) {

            }

            @Override
            public void onLoaded(String uri, Drawable drawable) {
                // The drawable is one pixel narrower than imageBounds[0].
                drawable.setBounds(0, 0, imageBounds[0] - 1, imageBounds[1]);
                initImageSpan(drawable);
                editable.setSpan(imageSpan, start, start + getRichContent().length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            @Override
            public void onLoadFail(String uri, Drawable drawable) {

            }
        });
    }
}
