/*
 * Renders a home-screen widget card for the birthday or anniversary event held in mEventCardBean,
 * or an empty layout with an add prompt when there is none. onUpdateContent redraws from the
 * cached bean first. It then asks loadData for a fresh EventCardBean, redrawing with it on success
 * or clearing it on error. Each redraw builds new RemoteViews, fills them in updateUI, attaches
 * the tap in setupClickEvent and pushes them with updateWidget. It then starts loadImage if
 * updateUI queued an avatar source in mImgUrl, and the loaded circular bitmap, cached in mImg,
 * triggers one more redraw.
 */
package cn.mc.module.event.appwidget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.EventCardBean;
import cn.mc.module.event.ui.EventListActivity;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elrolia.basic.appwidget.LockSupportAppWidget;
import com.elrolia.basic.appwidget.McAppWidgetProvider;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.constants.LockConstants;
import com.elrolia.basic.utils.LockPageUtils;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.glide.GlideCircleTransform;

/**
 * Description: 生日提醒
 */
public class RemindBirthdayWidget extends LockSupportAppWidget<RemindBirthdayWidget.RemindBirthdayWidgetProvider> {
    /**
     * Most recent event card; null means there is nothing to show, and updateView then falls back
     * to the empty layout.
     */
    private EventCardBean mEventCardBean;
    /**
     * Avatar source queued by updateUI for loadImage. loadImage clears it before requesting, so
     * later redraws do not start the same load again.
     */
    private String mImgUrl;
    /**
     * Last avatar that finished loading. updateUI reuses it while the card's iconBase64 still
     * equals its url, so redraws avoid a new Glide request.
     */
    private Img mImg = new Img();

    @Override
    protected String getTitle(Context context) {
        return context.getResources().getString(R.string.title_remind_birthday_widget);
    }

    /**
     * A new RemoteViews is built on every redraw, so any view state the card needs must be set
     * again in updateUI.
     */
    private RemoteViews getRemoteView(Context context) {
        return new RemoteViews(context.getPackageName(), R.layout.layout_remind_birthday_widget);
    }

    private void updateView(Context context) {
        updateView(context, null);
    }

    /**
     * bitmap is non-null only when called back from loadImage. Order matters: updateUI may set
     * mImgUrl, and the check after updateWidget reads it, so the text is pushed before the avatar
     * arrives.
     */
    private void updateView(Context context, Bitmap bitmap) {
        if (mEventCardBean == null) {
            showEmptyLayout(context, "添加生日提醒");
            return;
        }
        RemoteViews remoteViews = getRemoteView(context);
        updateUI(context, remoteViews, bitmap);
        setupClickEvent(context, remoteViews);
        updateWidget(context, remoteViews);
        if (!TextUtils.isEmpty(mImgUrl)) {
            loadImage(context);
        }
    }

    /**
     * Drawing the cached bean before loading shows the last known content at once. The callbacks
     * use the application context rather than the caller's.
     */
    @Override
    protected void onUpdateContent(Context context) {
        if (mEventCardBean != null) {
            updateView(context);
        }
        Context finalContext = context.getApplicationContext();
        loadData(finalContext, EventCardBean.class, new McSubscriber<EventCardBean>() {
            @Override
            public void onNext(EventCardBean eventCardBean) {
                mEventCardBean = eventCardBean;
                updateView(finalContext);
            }

            @Override
            public void onError(Throwable e) {
                // A failed load blanks the card instead of keeping stale data, so updateView shows
                // the empty layout.
                mEventCardBean = null;
                updateView(finalContext);
            }
        });
    }

    @Override
    protected PendingIntent getRootViewClickPendingIntent(Context context) {
        Intent detailIntent = new Intent(context, EventListActivity.class);
        detailIntent.putExtra("fragment_important_type", 1);
        detailIntent.putExtra("parentMoudel", -1);
        detailIntent.putExtra("ownerMoudel", 7);
        detailIntent.putExtra("parentLockStatus", 0);
        detailIntent.putExtra("isLock", LockPageUtils.getInstance(context).isModuleLocked(LockConstants.cardTypeMap(getTypeId())));
        Intent indexIntent = new Intent();
        indexIntent.setClassName(context, "cn.mc.mcxt.main.MainActivity");
        return PendingIntent.getActivities(context, 0, new Intent[]{indexIntent, detailIntent}, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * tv_yearsOld is set only for type 1 and type 2; for other types it keeps the layout's
     * default.
     */
    private void updateUI(Context context, RemoteViews remoteViews, Bitmap bitmap) {
        if (mEventCardBean == null) {
            return;
        }

        // preBirthdayType 1 to 3 each picks a fixed label, and any other positive value clears the
        // text. Otherwise, ignoreYear gives a calendar-only label, a non-empty ageText is used as
        // is, and if neither applies the label is built from lunar and age, e.g. lunar 0 and age 5
        // give "公历5周岁".
        if (mEventCardBean.type == 1) {
            if (mEventCardBean.preBirthdayType > 0) {
                String text;
                if (mEventCardBean.preBirthdayType == 1) {
                    text = "满月";
                } else if (mEventCardBean.preBirthdayType == 2) {
                    text = "百天";
                } else if (mEventCardBean.preBirthdayType == 3) {
                    text = "半岁";
                } else {
                    text = "";
                }
                remoteViews.setTextViewText(R.id.tv_yearsOld, text);
            } else {
                String text;
                if (mEventCardBean.ignoreYear) {
                    text = (mEventCardBean.lunar == 1 ? "农历" : "公历") + "生日";
                } else {
                    if (!TextUtils.isEmpty(mEventCardBean.ageText)) {
                        text = mEventCardBean.ageText;
                    } else {
                        text = (mEventCardBean.lunar == 1 ? "农历" : "公历") + mEventCardBean.age + "周岁";
                    }
                }
                remoteViews.setTextViewText(R.id.tv_yearsOld, text);
            }
        } else if (mEventCardBean.type == 2) {
            String text;
            if (!TextUtils.isEmpty(mEventCardBean.ageText)) {
                text = mEventCardBean.ageText;
            } else {
                text = mEventCardBean.age + "周年";
            }
            remoteViews.setTextViewText(R.id.tv_yearsOld, text);
        }

        //内容
        if (mEventCardBean.superBell == 1) {
            int resId = com.elrolia.basic.utils.text.TextUtils.getSuperBellDrawable(mEventCardBean.enable, mEventCardBean.status);
            remoteViews.setTextViewText(R.id.tv_case_name, " " + mEventCardBean.introduce);
            remoteViews.setTextViewCompoundDrawables(R.id.tv_case_name, resId, 0, 0, 0);
        } else {
            remoteViews.setTextViewText(R.id.tv_case_name, mEventCardBean.introduce);
            remoteViews.setTextViewCompoundDrawables(R.id.tv_case_name, 0, 0, 0, 0);
        }

        //时间
        remoteViews.setTextViewText(R.id.tv_case_date, mEventCardBean.noticeTimeText);
        // The last argument is true only when type is neither 1 nor 2.
        String timeText = TimeUtils.setTvTimeContent(mEventCardBean.intervalDay + "", mEventCardBean.noticeTimeText, mEventCardBean.intervalTime, mEventCardBean.type != 1 && mEventCardBean.type != 2);
        remoteViews.setTextViewText(R.id.tv_time, timeText);
        // Either of these two labels is drawn in the highlight colour; every other label uses the
        // grey.
        if ("进行中".equals(timeText) || "今天".equals(timeText)) {
            remoteViews.setTextColor(R.id.tv_time, context.getResources().getColor(com.elrolia.basic.R.color.color_ff5050));
        } else {
            remoteViews.setTextColor(R.id.tv_time, context.getResources().getColor(com.elrolia.basic.R.color.color_666666));
        }

        //头像
        if (TextUtils.isEmpty(mEventCardBean.icon) && !TextUtils.isEmpty(mEventCardBean.iconBase64)) {
            if (bitmap != null) {
                remoteViews.setImageViewBitmap(R.id.iv_case, bitmap);
            } else {
                // No bitmap was passed, so reuse mImg if it holds this exact source. Otherwise,
                // queue the source in mImgUrl for updateView to load after the text is pushed.
                if (mImg.bitmap != null && !TextUtils.isEmpty(mImg.url) && mImg.url.equals(mEventCardBean.iconBase64)) {
                    remoteViews.setImageViewBitmap(R.id.iv_case, mImg.bitmap);
                } else {
                    mImgUrl = mEventCardBean.iconBase64;
                }
            }
        } else if (!TextUtils.isEmpty(mEventCardBean.icon) && TextUtils.isEmpty(mEventCardBean.iconBase64)){
            // A resource avatar clears any queued source, so updateView starts no Glide load.
            mImgUrl = null;
            remoteViews.setImageViewResource(R.id.iv_case, ResourcesUtils.getDrableId(context, mEventCardBean.icon));
        }
    }

    /**
     * Tapping ll_content opens this event's detail screen above the main activity. The id is
     * passed as a string under "eventid".
     */
    private void setupClickEvent(Context context, RemoteViews remoteViews) {
        if (mEventCardBean != null) {
            Intent detailIntent = new Intent(context, BirthdayAnniversaryDetailActivity.class);
            detailIntent.putExtra("eventid", String.valueOf(mEventCardBean.id));
            detailIntent.putExtra("fragment_important_type", 0);
            detailIntent.putExtra("parentMoudel", -1);
            detailIntent.putExtra("ownerMoudel", 7);
            detailIntent.putExtra("parentLockStatus", 0);
            detailIntent.putExtra("isLock", LockPageUtils.getInstance(context).isModuleLocked(LockConstants.cardTypeMap(getTypeId())));
            Intent indexIntent = new Intent();
            indexIntent.setClassName(context, "cn.mc.mcxt.main.MainActivity");
            PendingIntent pendingIntent = PendingIntent.getActivities(context, 0, new Intent[]{indexIntent, detailIntent}, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.ll_content, pendingIntent);
        }
    }

    /**
     * Takes and clears mImgUrl, then loads it 36 dp square with a circular transform. On success
     * the bitmap and its url go into mImg before redrawing with it. Because that redraw passes the
     * bitmap, updateUI does not queue the source again, so no loop forms. A null or recycled
     * result is ignored.
     */
    private void loadImage(Context context) {
        Context applicationContext = context.getApplicationContext();
        final String url = mImgUrl;
        mImgUrl = null;
        Glide.with(applicationContext).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(context, ContextCompat.getColor(context, com.elrolia.basic.R.color.color_dddddd)))
                .into(new SimpleTarget<Bitmap>(Utils.dp2px(applicationContext, 36), Utils.dp2px(applicationContext, 36)) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null && !resource.isRecycled()) {
                            mImg.url = url;
                            mImg.bitmap = resource;
                            updateView(applicationContext, mImg.bitmap);
                        }
                    }
                });
    }

    /**
     * Also used with LockConstants.cardTypeMap to look up the lock state put into the tap intents.
     */
    @Override
    public int getTypeId() {
        return 22;
    }

    /**
     * bindAppWidget returns a new RemindBirthdayWidget on each call, so the card and avatar cache
     * belong to that returned instance.
     */
    public static class RemindBirthdayWidgetProvider extends McAppWidgetProvider<RemindBirthdayWidget> {

        @Override
        protected RemindBirthdayWidget bindAppWidget(Context context) {
            return new RemindBirthdayWidget();
        }

    }

    /**
     * Pairs a loaded bitmap with the source string it came from, so updateUI can tell whether it
     * still matches.
     */
    private class Img {
        String url;
        Bitmap bitmap;
    }

}
