/*
 * Shows one festival card in a home-screen widget. onUpdateContent redraws at once from the last
 * loaded FestivalCardBean, if there is one, then asks loadData for fresh data and redraws on each
 * result. Each redraw builds a new RemoteViews, fills the text and icon in updateUI and pushes it
 * with updateWidget. If updateUI recorded an icon address, loadImage fetches it through Glide as a
 * 36dp bitmap, caches it in mImg and redraws with it. The pending intent for the root view opens
 * the main activity with the holiday screen on top.
 */
package cn.mc.module.calendar.appwidget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.FestivalCardBean;
import cn.mc.module.calendar.ui.HolidayAndFestivalActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elrolia.basic.appwidget.LockSupportAppWidget;
import com.elrolia.basic.appwidget.McAppWidgetProvider;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.glide.GlideCircleTransform;

/**
 * 节日提醒
 */

public class FestivalRemindWidget extends LockSupportAppWidget<FestivalRemindWidget.FestivalRemindWidgetProvider> {

    /**
     * Icon address that updateUI sets when it has no usable bitmap; loadImage takes it and clears
     * it, so it is non-null only between those two steps.
     */
    private String mImgUrl;
    /**
     * Last icon that loaded, with its address; updateUI reuses this bitmap only when that address
     * equals the current card's icon, so a changed icon is fetched again.
     */
    private Img mImg = new Img();
    /**
     * Latest card data. While it is null, updateView and updateUI draw nothing; onError sets it to
     * null, so nothing new is drawn until a later load succeeds.
     */
    private FestivalCardBean mRowsBean;

    @Override
    protected String getTitle(Context context) {
        return context.getResources().getString(R.string.title_festival_remind_widget);
    }

    private RemoteViews getRemoteView(Context context) {
        return new RemoteViews(context.getPackageName(), R.layout.layout_festival_remind_widget);
    }

    /**
     * Draws without a fresh bitmap, so updateUI falls back to the cached icon or records the
     * address for a load.
     */
    private void updateView(Context context) {
        updateView(context, null);
    }

    /**
     * The text is pushed first and the icon follows in a second update. The mImgUrl check has to
     * come after updateUI, because updateUI is what sets it. When loadImage calls back with a
     * bitmap, updateUI takes the bitmap branch and leaves mImgUrl null, so no further load starts.
     */
    private void updateView(Context context, Bitmap bitmap) {
        if (mRowsBean == null) {
            return;
        }

        RemoteViews remoteViews = getRemoteView(context);
        updateUI(context, remoteViews, bitmap);
        updateWidget(context, remoteViews);
        if (!TextUtils.isEmpty(mImgUrl)) {
            loadImage(context);
        }
    }

    /**
     * Shows cached data straight away so the widget is not blank while the request runs, then
     * replaces it with whatever loadData delivers.
     */
    @Override
    protected void onUpdateContent(Context context) {
        if (mRowsBean != null) {
            updateView(context);
        }

        // Uses the application context because the callbacks below run after this call returns.
        final Context finalContext = context.getApplicationContext();

        Class<FestivalCardBean> mClass = FestivalCardBean.class;
        loadData(finalContext, mClass, new McSubscriber<FestivalCardBean>() {
            @Override
            public void onNext(FestivalCardBean rowBean) {
                LogUtils.e("返回", "mRowsBean==" + rowBean.toString());
                mRowsBean = rowBean;
                updateView(finalContext);
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("返回", "onError==" + e.getMessage());
                mRowsBean = null;
                updateView(finalContext);
            }
        });
    }

    @Override
    public int getTypeId() {
        return 2;
    }

    /**
     * Builds a two-activity stack: the main activity first, then HolidayAndFestivalActivity with
     * position 0 on top, so Back from the holiday screen lands on the main activity. With
     * FLAG_UPDATE_CURRENT, an existing matching pending intent with request code 0 keeps its
     * identity but takes these extras.
     */
    @Override
    protected PendingIntent getRootViewClickPendingIntent(Context context) {
        Intent intent = new Intent(context, HolidayAndFestivalActivity.class);
        intent.putExtra("position", 0);
        Intent intent01 = new Intent();
        intent01.setClassName(context, "cn.mc.mcxt.main.MainActivity");
        return PendingIntent.getActivities(context, 0,
                new Intent[]{intent01, intent},
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Fills name, content line, status and icon. When the lunar text is present the line reads
     * date, the lunar text in parentheses, then the weekday, e.g. "12月25日 (冬月初八) 周一". When it is
     * absent, the date and weekday are joined by plain spaces.
     */
    private void updateUI(Context context, RemoteViews remoteViews,
                          Bitmap bitmap) {
        if (null == mRowsBean) {
            return;
        }

        remoteViews.setTextViewText(R.id.tv_name, mRowsBean.getName());

        if (TextUtils.isEmpty(mRowsBean.getLunarChineseText())) {
            remoteViews.setTextViewText(R.id.tv_content, mRowsBean.getDateText() + "  " + mRowsBean.getWeekText() + "   " + mRowsBean.getLunarChineseText());
        } else {
            remoteViews.setTextViewText(R.id.tv_content, mRowsBean.getDateText() + " (" + mRowsBean.getLunarChineseText() + ") " + mRowsBean.getWeekText());
        }

        // The status is red only for the exact label "今天"; every other label uses #bf222222, a
        // dark grey whose alpha byte bf is about 75% opacity.
        if (mRowsBean.getLeftDay().equals("今天")) {
            remoteViews.setTextColor(R.id.tv_status, Color.parseColor("#ff5050"));
        } else {
            remoteViews.setTextColor(R.id.tv_status, Color.parseColor("#bf222222"));
        }

        remoteViews.setTextViewText(R.id.tv_status, mRowsBean.getLeftDay());

        // 优先用传入的图，其次用已缓存的同地址图片，否则记下地址待加载
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(R.id.iv_icon, bitmap);
        } else if (mImg.bitmap != null && !TextUtils.isEmpty(mImg.url) && mImg.url.equals(mRowsBean.getIcon())) {
          remoteViews.setImageViewBitmap(R.id.iv_icon, mImg.bitmap);
        } else {
            mImgUrl = mRowsBean.getIcon();
        }

    }

    /**
     * Copies mImgUrl and clears it before the asynchronous request, so each recorded address
     * starts exactly one load. The target asks Glide for a 36dp by 36dp bitmap, cached on disk in
     * all forms and passed through GlideCircleTransform with the color_dddddd color.
     */
    private void loadImage(Context context) {
        final Context finalContext = context.getApplicationContext();
        final String url = mImgUrl;
        mImgUrl = null;
        Glide.with(finalContext)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(context, ContextCompat.getColor(context, com.elrolia.basic.R.color.color_dddddd)))
                .into(new SimpleTarget<Bitmap>(Utils.dp2px(finalContext, 36), Utils.dp2px(finalContext, 36)) {

                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> arg1) {
                        // Ignores null or recycled bitmaps. It stores the bitmap and its address
                        // in mImg before the redraw, so later redraws for the same icon skip the
                        // download.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            mImg.url = url;
                            mImg.bitmap = bitmap;
                            updateView(finalContext, bitmap);
                        }
                    }
                });
    }

    /**
     * One-slot cache pairing a bitmap with the address it came from.
     */
    private class Img {
        String url;
        Bitmap bitmap;
    }

    /**
     * Gives the provider a new widget instance whose fields start empty, so it has no cached card
     * or icon until a load completes.
     */
    public static class FestivalRemindWidgetProvider extends McAppWidgetProvider<FestivalRemindWidget> {
        @Override
        protected FestivalRemindWidget bindAppWidget(Context context) {
            return new FestivalRemindWidget();
        }
    }

}
