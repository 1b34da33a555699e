/*
 * Builds Android text spans for a rich-text editor: bold, italic, underline and strikethrough
 * character styles, paragraph alignment, plain and numbered list spans, and a click span for
 * media. The list factories write four ints into a Parcel and rewind it before handing it to the
 * span's Parcel constructor, which reads the values back in that order. inputTextStyle and
 * changeTextAlign attach these spans to a SpannableString over a start–end range with
 * SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not take on the style. analysisData
 * wraps raw rich and plain content in a RecordDetailData, passes it to AnalysisRichHtmlUtils and
 * returns the spannable read back from that holder.
 */
package com.elrolia.basic.richedit.util;

import android.graphics.Typeface;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.ParcelableSpan;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.elrolia.basic.R;
import com.elrolia.basic.richedit.bean.RecordDetailData;
import com.elrolia.basic.richedit.span.BulletNumSpan;
import com.elrolia.basic.richedit.span.BulletSpan;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.Utils;

import java.util.List;

public class SpannableUtil {

    //加粗Span
    public static ParcelableSpan addBoldStyleSpan(String contentHtml) {
        return new StyleSpan(Typeface.BOLD);
    }

    //斜体Span
    public static ParcelableSpan addItalicStyleSpan(String contentHtml) {

        return new StyleSpan(Typeface.ITALIC);
    }

    //正常字体
    public static CharacterStyle addNormalStyleSpan() {
        return new StyleSpan(Typeface.NORMAL);
    }

    //添加删除线Span
    public static StrikethroughSpan addStrikeSpan() {
        return new StrikethroughSpan();
    }

    //添加无序列表Span
    public static BulletSpan addBulletSpan() {
        // The write order must match the order in which the BulletSpan(Parcel) constructor reads:
        // a 5dp width, a zero int, the bullet color, then a 15sp size.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(ScreenUtils.dp2px(Utils.getContext(), 5));
        parcel.writeInt(0);
        parcel.writeInt(Utils.getContext().getResources().getColor(R.color.color_0a7fff));
        parcel.writeInt(ScreenUtils.sp2px(Utils.getContext(), 15));
        parcel.marshall();
        // Rewinding is required because the span reads from the current position; without it,
        // reading would start after the last written int.
        parcel.setDataPosition(0);
        return new BulletSpan(parcel);
    }

    //添加有序列表Span
    public static BulletNumSpan addNumBulletSpan(int index) {
        // Same parcel layout as addBulletSpan, but the first and last values depend on index:
        // index 999 gives 5dp and 15sp, index 1000 gives 10dp and 20sp.
        Parcel parcel = Parcel.obtain();
        if (index >= 1000) {
            //mNumStyle ：当数字达到4位数的时候需要增加间距
            parcel.writeInt(ScreenUtils.dp2px(Utils.getContext(), 10));
        } else {
            parcel.writeInt(ScreenUtils.dp2px(Utils.getContext(), 5));
        }

        parcel.writeInt(0);
        parcel.writeInt(Utils.getContext().getResources().getColor(R.color.color_0a7fff));
        if (index >= 1000) {
            //mNumStyle ：当数字达到4位数的时候,数字字体需要设置大一点，才与点点美观
            parcel.writeInt(ScreenUtils.sp2px(Utils.getContext(), 20));
        } else {
            parcel.writeInt(ScreenUtils.sp2px(Utils.getContext(), 15));
        }

        parcel.marshall();
        parcel.setDataPosition(0);
        // The color goes both into the parcel and into the constructor argument, and setIndex
        // gives the span its list number after it is built.
        BulletNumSpan span = new BulletNumSpan(parcel, Utils.getContext().getResources().getColor(R.color.color_0a7fff));
        span.setIndex(index);
        return span;
    }

    //添加下划线Span
    public static ParcelableSpan addUnderLineSpan(String contentHtml) {

        return new UnderlineSpan();
    }

    /**
     * Shared by the three alignment factories below, and each call returns a new span, so no
     * alignment span object is reused across ranges.
     */
    private static AlignmentSpan addAlignSpan(Layout.Alignment align) {
        return new AlignmentSpan.Standard(align);
    }

    public static AlignmentSpan addLeftAlignSpan() {
        return addAlignSpan(Layout.Alignment.ALIGN_LEFT);
    }

    public static AlignmentSpan addRightAlignSpan() {
        return addAlignSpan(Layout.Alignment.ALIGN_RIGHT);
    }

    public static AlignmentSpan addCenterAlignSpan() {
        return addAlignSpan(Layout.Alignment.ALIGN_CENTER);
    }

    //多媒体点击监听事件
    public static ClickableSpan getMediaClickSpan(final String res) {
        // A click only logs the given resource string under the "SpanClick" tag, and drawing is
        // left to ClickableSpan's default.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.i("SpanClick", "onClick: " + res);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }

        };

        return clickableSpan;
    }

    /**
     * 初始化
     */
    public static SpannableString analysisData(String richContent, String normalContent) {

        // A null or empty rich string returns null, not an empty SpannableString, so callers must
        // check for null.
        if (TextUtils.isEmpty(richContent)) {
            return null;
        }

        RecordDetailData mRecordDetailData = new RecordDetailData();
        mRecordDetailData.setRichContent(richContent);
        mRecordDetailData.setNormalContent(normalContent);
        AnalysisRichHtmlUtils.analysisContentStyleNote(mRecordDetailData);
        return mRecordDetailData.getSpannableString();
    }

    /**
     * 对文本进行样式设置,仅用于插入子弹以及文本样式，图片，音频，视频通过别的方法
     *
     * @param span  SpannableString
     * @param types 文本样式
     * @param start 文本开始位置
     * @param end   文本结束位置
     * @param index 列表index
     * @return SpannableString
     */
    private static SpannableString inputTextStyle(SpannableString span, List<SpannableType> types,
                                                  int start, int end, int index) {
        // An empty list returns the input unchanged; a null list would throw here.
        if (types.isEmpty()) {
            return span;
        }

        ParcelableSpan curSpan = null;
        for (SpannableType type : types) {
            // Reset on each pass so a type that matches none of the four character styles does not
            // reapply the span from the previous pass.
            curSpan = null;

            if (type == SpannableType.TYPE_TEXT_BOLD) {
                curSpan = addBoldStyleSpan("");
            }
            if (type == SpannableType.TYPE_TEXT_ITALIC) {
                curSpan = addItalicStyleSpan("");
            }
            if (type == SpannableType.TYPE_TEXT_UNDER_LINE) {
                curSpan = addUnderLineSpan("");
            }
            if (type == SpannableType.TYPE_TEXT_STRIKE) {
                curSpan = addStrikeSpan();
            }

            span.setSpan(curSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        curSpan = null;
        // When both list types are present, the numbered span wins because its assignment runs
        // second and overwrites the plain bullet. At most one list span is attached per call.
        if (types.contains(SpannableType.TYPE_TEXT_BULLET) || types.contains(SpannableType.TYPE_TEXT_NUM_BULLET)) {

            //两种列表只能存在其之一，有序列表优先
            if (types.contains(SpannableType.TYPE_TEXT_BULLET)) {
                curSpan = addBulletSpan();
            }

            if (types.contains(SpannableType.TYPE_TEXT_NUM_BULLET)) {
                curSpan = addNumBulletSpan(index);
            }

            span.setSpan(curSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return span;
    }

    /**
     * 设置文本对其方式
     *
     * @param span 显示主体
     * @param type 对其类型
     */
    private static SpannableString changeTextAlign(SpannableString span, int start, int end, SpannableType type) {
        // Only the center, left and right types are mapped to an alignment span.
        AlignmentSpan align = null;
        if (type == SpannableType.TYPE_TEXT_CENTER) {
            align = addCenterAlignSpan();
        } else if (type == SpannableType.TYPE_TEXT_LEFT) {
            align = addLeftAlignSpan();
        } else if (type == SpannableType.TYPE_TEXT_RIGHT) {
            align = addRightAlignSpan();
        }
        span.setSpan(align, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    //刷新列表
    private int getBulletNumIndex(int start, int end, String content) {

        if (TextUtils.isEmpty(content)) {
            return 1;
        }

        int index = 1;
        String subString = content.substring(0, end);
        SparseArray<int[]> bulletNumList = AnalysisRichHtmlUtils.getPositionBySpan(subString);
        if (bulletNumList.size() == 0) {
            return 1;
        }
        for (int j = bulletNumList.size(); j > 0; j--) {
            int[] temp = bulletNumList.get(j - 1);

            //结束位置落在当前列表范围内时继续向前查找
            if (end >= temp[0] && end <= temp[1]) {
                continue;
            }
            break;

        }
        return index;
    }
}
