/*
 * Helpers that style text in TextViews. Search results are cut so the first keyword hit stays in
 * view, and that hit is coloured. URLs found by StringUtil become spans, strings are trimmed,
 * shortened or turned into columns, and folder labels get a bell icon. Search display runs
 * setSearchContentText into setContentStyle or setContentStyleColor, which take match offsets from
 * keyWordPosition. The bell image depends on budgeNum and isNotification, with budgeNum 2 taking
 * precedence, and is placed through VerticalImageSpan or the nested CenterImageSpan, both of which
 * centre it on the middle of the text.
 */
package com.elrolia.basic.utils.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.utils.MyURLSpan;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.StringUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.SelectSpan;

import java.util.ArrayList;
import java.util.List;

public class TextUtils {

    /**
     * Two lines' worth of width (screen width less 43 dp, doubled), computed once when the class
     * is initialised, so it keeps the screen width of that moment.
     */
    private static int maxWidth = ( ScreenUtils.getScreenWidth() -  SizeUtils.dp2px(43) ) * 2;

    //textview 的内容搜索后，高亮设置
    public static void setSearchContentText(String find,String content,TextView tvContent,TextView tvMore){
        // Newlines are dropped first, so all offsets below refer to the flattened string. The text
        // up to the end of the first exact match is measured. If it is at least maxWidth pixels
        // wide, tvMore is shown and the text is cut to start SEARCH_CONTENT_LENGTH characters
        // before the first case-insensitive match. For a match at 12 the text is kept from 7; a
        // match at 5 or earlier keeps everything.
        String str = content.replace("\n","");
        if(tvMore != null  && StringUtils.contains(str,find)){
            TextPaint tp = tvContent.getPaint();
            String text = str.substring(0,str.indexOf(find) +find.length());
            int contentMax = (int) tp.measureText(text);
            if( contentMax  >= maxWidth  ){
                tvMore.setVisibility(View.VISIBLE);
                int index = 0;
                int start = str.toUpperCase().indexOf(find.toUpperCase());
                if(start > SEARCH_CONTENT_LENGTH ){
                    index = start - SEARCH_CONTENT_LENGTH;
                }
                str = str.substring(index);
            }
        }
        setContentStyle(tvContent, str, find);
    }

    //高亮设置
    public static void setContentStyle( TextView tvContent,String content,String find){
        // The plain text is set before the guard, so the view is updated even when content or find
        // is null or empty and no colouring happens.
        tvContent.setText(content);
        if(content == null || find == null || android.text.TextUtils.isEmpty(content) ||android.text.TextUtils.isEmpty(find))
            return;

        SpannableString  msp = new SpannableString(content);

        // keyWordPosition returns every match, but the break after the first setSpan leaves only
        // the earliest match coloured, using the color_ff3030 resource.
        List<Integer> items = keyWordPosition(content,find);
        for(Integer i :items){
            msp.setSpan(new ForegroundColorSpan(Utils.getContext().getResources().getColor(R.color.color_ff3030)),i,i.intValue() +find.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            break;
        }
        tvContent.setText(msp);
    }

    private static String htmlStart = "<font color='#FF3030'>";
    private static String htmlEnd = "</font>";

    /**
     * Number of characters kept ahead of the match when search text is cut.
     */
    private final static int SEARCH_CONTENT_LENGTH = 5;

    //搜索高亮显示
    public static void setSearchContentText(String find,String content,TextView tvContent,TextView tvMore,int color){
        // Same flow as the other overload, except the cut starts once the text up to the match
        // reaches one line's width (screen width less 60 dp, measured on each call), and the
        // result goes to setContentStyleColor.
        String str = content.replace("\n","");
        if(tvMore != null  && StringUtils.contains(str,find)){
            TextPaint tp = tvContent.getPaint();

            String text = str.substring(0,str.indexOf(find) +find.length());
            int contentMax = (int) tp.measureText(text);
            if( contentMax  >= (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60) )  ){
                tvMore.setVisibility(View.VISIBLE);
                int index = 0;
                int start = str.toUpperCase().indexOf(find.toUpperCase());
                if(start > SEARCH_CONTENT_LENGTH ){
                    index = start - SEARCH_CONTENT_LENGTH;
                }
                str = str.substring(index);
            }
        }
        setContentStyleColor(tvContent, str, find,color);
    }

    public static void setContentStyleColor( TextView tvContent,String content,String find,int color){
        int color_ff3030 = R.color.color_ff3030;
        // Sets content, then colours the first match of find with the color_ff3030 resource; null
        // or empty input leaves the plain text.
        tvContent.setText(content);
        if(content == null || find == null || android.text.TextUtils.isEmpty(content) ||android.text.TextUtils.isEmpty(find))
            return;

        SpannableString  msp = new SpannableString(content);

        List<Integer> items = keyWordPosition(content,find);
        for(Integer i :items){
            msp.setSpan(new ForegroundColorSpan(Utils.getContext().getResources().getColor(color_ff3030)),i,i.intValue() +find.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            break;
        }
        tvContent.setText(msp);
    }

    /*
    *
    * 搜索关键字的位置
    *
    *
    * */
    private static List<Integer> keyWordPosition(String original,String find){
        List<Integer> items = new ArrayList<>(3);
        // Collects every start offset of find in original. Each search resumes one past the
        // previous hit, so overlapping matches count: "aaa" with "aa" gives 0 and 1. The loop
        // stops once indexOf returns -1, so an absent find gives an empty list.
        int i = StringUtils.indexOf(original, find);
        if (i != -1){
            items.add(i);
        }
        while (i != -1){
            int start = i +1;
            i = StringUtils.indexOf(original,find,start);
            if (i != -1){
                items.add(i);
            }
        }
        return items;
    }


    ///识别字符串中的链接
    public static void setTextUrl(TextView tv) {
        // Each range that StringUtil.urlDataPosition reports is read under keys 0 to size-1 as a
        // start and an exclusive end, and is wrapped in a MyURLSpan that holds that URL text.
        // Building on a SpannableStringBuilder copy keeps spans already on the text.
        // EXCLUSIVE_INCLUSIVE lets text inserted at a URL's end join its span.
        CharSequence text = tv.getText();
        SparseArray<int[]> st = StringUtil.urlDataPosition(text.toString());
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        if (st != null && st.size() > 0) {
            for (int i = 0; i < st.size(); i++) {
                int[] url = st.get(i);
                style.setSpan(new MyURLSpan(AppManager.getAppManager().getContext(), text.toString().substring(url[0], url[1])), url[0], url[1],
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        tv.setText(style);
    }

    ///识别字符串中的链接
    public static void setSelectTextUrl(TextView tv) {
        // Same as setTextUrl, but each range gets a SelectSpan instead of a MyURLSpan.
        CharSequence text = tv.getText();
        SparseArray<int[]> st = StringUtil.urlDataPosition(text.toString());
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        if (st != null && st.size() > 0) {
            for (int i = 0; i < st.size(); i++) {
                int[] url = st.get(i);
                style.setSpan(new SelectSpan(AppManager.getAppManager().getContext(), text.toString().substring(url[0], url[1])), url[0], url[1],
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        tv.setText(style);
    }

    /**
     * 设置EditText是否可以编辑，是否显示键盘等等
     *
     * @param editText
     * @param focus    true 可以编辑，显示键盘 false 不可编辑，不显示键盘
     */
    public static void setKeyBoardFocus(EditText editText, boolean focus) {
        // Only the enabled state changes; no focus request or keyboard call is made here.
        editText.setEnabled(focus);
    }


    /**
     * 去除前后空格和换行符
     *
     * @param content
     * @return
     */

    public static String clearSpan(String content) {
        // Skips leading and trailing characters at or below the space character, which covers
        // spaces, tabs, newlines and other control characters. Null gives an empty string, as does
        // any exception during the scan. An all-whitespace string also ends empty, because st
        // reaches len. When nothing is trimmed the same object is returned.
        if (content == null) {
            return "".trim();
        }
        int st = 0;
        int len = content.length();
        try {
            while ((st < len) && (((content.charAt(st)) <= ' ') || (content.charAt(st)) <= '\n')) {
                st++;
            }
            while ((st < len) && (((content.charAt(len - 1)) <= ' ') || (content.charAt(len - 1)) <= '\n')) {
                len--;
            }
            return ((st > 0) || (len < content.length())) ? content
                    .substring(st, len) : content;
        } catch (Exception e) {
            return "".trim();
        }
    }

    /**
     * 去除前面的空格和换行符
     *
     * @param content
     * @return
     */
    public static String clearFirstSpan(String content) {
        if (content == null) {
            return "".trim();
        }
        // Leading-only form of clearSpan: len never moves, so only st sets the cut, and "  a "
        // gives "a ".
        int st = 0;
        int len = content.length();
        try {
            while ((st < len) && (((content.charAt(st)) <= ' ') || (content.charAt(st)) <= '\n')) {
                st++;
            }
            return ((st > 0) || (len < content.length())) ? content
                    .substring(st, len) : content;
        } catch (Exception e) {
            return "".trim();
        }

    }




    /**
     * 去除后面面的空格和换行符
     *
     * @param content
     * @return
     */
    public static String clearEndSpan(String content) {
        if (StringUtils.isEmpty(content)) {
            return "";
        }

        // Counts back over trailing characters at or below the space character, so "a \n" gives
        // "a"; empty input returns an empty string. A log line is written for each character
        // removed.
        int i = content.length();

        while (i > 0 && ((content.charAt(i - 1)) <= ' ' || (content.charAt(i - 1)) <= '\n')) {
            Log.i("textoperation", "clearEndSpan: ------");
            --i;
        }

        return (i < content.length()) ? content.substring(0, i) : content;
    }

    /**
     * to do list 删除分组提示语
     *
     * @param tip
     * @return
     */
    public static String getDeleteTitleContent(final String tip) {

        String content;

        // Tips longer than 8 characters are cut to their first 7 plus an ellipsis, so a
        // 10-character tip becomes 8 characters, while one of exactly 8 is kept. The result fills
        // the tip_delete_group_to_do_list string resource; tip must not be null.
        if (tip.length() > 8) {

            content = tip.substring(0, 7) + "…";
        } else {
            content = tip;
        }
        return Utils.getContext().getResources().getString(R.string.tip_delete_group_to_do_list, content);
    }

    /**
     * 横向文本转竖向
     *
     * @param content
     * @return
     */
    public static String getTextHtoV(String content) {

        String result = "";

        // Transposes lines into columns: output row i holds character i of every input line,
        // separated by spaces, and a full-width space pads lines that are too short. For "ab\nc"
        // vChar is 2, giving the row "a c" and then "b", a space and a full-width space, each row
        // ending in a newline. An empty string gives an empty result.
        String[] hh = content.split("\n");//横向换行

        int hNum = hh.length;//横向换行数

        char[][] aa = new char[hNum][];

        int vChar = 0;           //每行字数，最多的为vChar

        //每行转换成字符数组
        for (int i = 0; i < hNum; i++) {
            int size = hh[i].length();
            if (size > vChar) vChar = size;
            aa[i] = hh[i].toCharArray();
        }

        for (int i = 0; i < vChar; i++) {

            for (int j = 0; j < hNum; j++) {

                result += String.valueOf(i < aa[j].length ? aa[j][i] : '　');

                if (j < hNum - 1) result += " ";//每个字符用空格隔开，在这里修改分隔符
            }
            result += "\n";
        }

        return result;

    }

    /**
     * 设置分组后面强响铃文字
     *
     * @param textTitle
     * @param label
     * @param folderType     分组状态
     */
    public static void setTextSeparator(final TextView textTitle, final String label, final int folderType) {

        // Folder type 0 returns before the view is touched, so its old text stays. An empty label
        // shows only the bell text. A non-empty label comes first, then a light grey bar; the
        // label goes through Html.fromHtml unescaped, so any markup in it is interpreted.
        if (folderType == 0) return;

        if( android.text.TextUtils.isEmpty(label)){
            textTitle.setText("强响铃");
        }else {
            textTitle.setText(Html.fromHtml(label + " <font color='#eeeeee'>|</font>" +" 强响铃"));
        }
    }


    /**
     * 设置分组后面强响图标
     *
     * @param textTitle
     * @param label
     * @param folderType     分组状态
     * @param isNotification 强响铃是否打开
     */
    public static void setTextSeparatorIcon(final TextView textTitle, final String label, final int folderType, final boolean isNotification) {

        if (folderType == 0) return;

        // Chooses the open or closed bell from isNotification; folder type 0 leaves the view
        // untouched.
        int res = isNotification ? R.drawable.strong_bell_open : R.drawable.strong_bell_close;

        Drawable drawable = textTitle.getContext().getResources().getDrawable(res);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Spanned html = Html.fromHtml(label + "&nbsp;&nbsp;<font color='#eeeeee'>|</font>&nbsp;&nbsp; 强响铃");
        SpannableString spannableString = new SpannableString(html);
        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
        // The image replaces the character just before the last "强", which is one of the
        // non-breaking spaces from &nbsp;. A "强" inside label itself does not move the icon.
        int start = html.toString().lastIndexOf("强") - 1;
        int end = html.toString().lastIndexOf("强");
        spannableString.setSpan(imageSpan, start, end, ImageSpan.ALIGN_BASELINE);
        textTitle.setText(spannableString);

    }


    /**
     * 设置文本尾部域控制
     *
     * @param textTitle
     * @param label
     * @param folderType     分组状态
     * @param isNotification 强响铃是否打开
     */
    public static void setTextSeparator(final TextView textTitle, final String label, final int folderType, final double TextSize, final int budgeNum, final boolean isNotification) {

        if (folderType == 0) return;

        int res = R.drawable.strong_bell_open;
        // Laid out like setTextSeparatorIcon, but budgeNum 2 chooses strong_bell_over whatever
        // isNotification is, and there is no plain space before the bell text. For label "Work",
        // the &nbsp; entities become non-breaking spaces at 4, 5, 7 and 8, with the bar at 6 and
        // the first bell character at 9, so the image covers offset 8. A null label appears as the
        // text "null".
        res = budgeNum == 2 ? R.drawable.strong_bell_over : (isNotification ? R.drawable.strong_bell_open : R.drawable.strong_bell_close);
        Drawable drawable = textTitle.getContext().getResources().getDrawable(res);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Spanned html = Html.fromHtml(label + "&nbsp;&nbsp;<font color='#eeeeee'>|</font>&nbsp;&nbsp;强响铃");
        SpannableString spannableString = new SpannableString(html);
        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
        int start = html.toString().lastIndexOf("强") - 1;
        int end = html.toString().lastIndexOf("强");
        spannableString.setSpan(imageSpan, start, end, ImageSpan.ALIGN_BASELINE);

        textTitle.setText(spannableString);

    }

    public static void setSearchStrongBellText(Context context, int folderId, TextView textView, boolean isNotification,int budgeNum) {
        // Only folder id 1 gets the bell, as the left compound drawable with a 6 dp gap; any other
        // id clears all four compound drawables, which removes an earlier icon.
        // setCompoundDrawables draws with the drawable's own bounds, so setBounds comes first.
        if (folderId == 1) {
            final Drawable right = getDrawable(context, isNotification,budgeNum);
            right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
            textView.setCompoundDrawables(right, null, null, null);
            textView.setCompoundDrawablePadding(SizeUtils.dp2px(6));
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    public static SpannableString setStrongBellText(Context context, String tag, boolean isNotification, int budgeNum) {
        // The leading space is a placeholder that the CenterImageSpan covers at offsets 0 to 1,
        // which puts the icon before tag.
        SpannableString spannableString = new SpannableString(" " + tag);
        Drawable right = getDrawable(context, isNotification,budgeNum);
        right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        spannableString.setSpan(new CenterImageSpan(right), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private static Drawable getDrawable(Context context, boolean isNotification, int budgeNum) {
        Drawable right;
        // budgeNum 2 chooses strong_bell_over whatever isNotification is; otherwise isNotification
        // picks the open or closed bell. getSuperBellDrawable makes the same choice but returns
        // the resource id.
        if(budgeNum==2){
            right = ContextCompat.getDrawable(context, R.drawable.strong_bell_over);
        }else {
            right = isNotification ? ContextCompat.getDrawable(context, R.drawable.strong_bell_open) : ContextCompat.getDrawable(context, R.drawable.strong_bell_close);
        }
        return right;
    }

    @DrawableRes
    public static int getSuperBellDrawable(boolean isNotification, int budgeNum) {
        // Kept in step with getDrawable so that views built from the id and views built from the
        // drawable show the same bell.
        int res;
        if(budgeNum==2){
            res = R.drawable.strong_bell_over;
        }else {
            res =  isNotification ? R.drawable.strong_bell_open : R.drawable.strong_bell_close;
        }
        return res;
    }

    /**
     * Draws its drawable centred on the middle of the text and reserves its width plus 6 dp; its
     * code matches VerticalImageSpan.
     */
    private static class CenterImageSpan extends ImageSpan {
        public CenterImageSpan(Drawable d) {
            super(d);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            canvas.save();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            int fontHeight = fm.descent - fm.ascent;
            // The text box runs from ascent to descent around baseline y, so its middle is y +
            // descent - fontHeight/2, and subtracting half the drawable's height centres the
            // drawable there. With y 100, ascent -30, descent 10 and a 24 px drawable, transY is
            // 100 + 10 - 20 - 12 = 78, so the image spans 78 to 102 around 90. save and restore
            // keep the translation out of later drawing.
            int transY = y + fm.descent - fontHeight / 2 - (b.getBounds().bottom - b.getBounds().top) / 2;
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            Rect bounds = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                int fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
                int drHeight = bounds.bottom - bounds.top;
                // The line metrics are replaced, not merged: ascent and top, descent and bottom
                // become the drawable's height centred on the font's middle. With ascent -30,
                // descent 10 and a 24 px drawable, centerY is -10, giving ascent -22 and descent
                // 2.
                int centerY = fontMetricsInt.ascent + fontHeight / 2;

                fm.ascent = centerY - drHeight / 2;
                fm.top = fm.ascent;
                fm.bottom = centerY + drHeight / 2;
                fm.descent = fm.bottom;
            }
            // The width is the drawable's right bound plus a 6 dp gap after it.
            return bounds.right + SizeUtils.dp2px(6);
        }
    }
}
