/*
 * Renders a home-screen widget card for the reminder event held in mEventCardBean, or an empty
 * layout with an add prompt when none is loaded. onUpdateContent redraws from the cached bean
 * first. It then subscribes to loadData, storing the new bean and redrawing on success, or
 * clearing it on error. A redraw fills new RemoteViews in updateUI, wires the detail tap in
 * setupClickEvent and pushes them with updateWidget. If updateUI queued an avatar source in
 * mImgUrl, loadImage then fetches a circular bitmap, caches it in mImg and redraws once more with
 * it.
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
import cn.mc.module.event.ui.EventRemindActivity;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;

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
 * Description:事件提醒
 */
public class RemindWidget extends LockSupportAppWidget<RemindWidget.RemindWidgetProvider> {
    /**
     * Current event card; null makes updateView show the empty layout instead.
     */
    private EventCardBean mEventCardBean;
    /**
     * Avatar source waiting to be loaded. It is set by updateUI and consumed and cleared by
     * loadImage.
     */
    private String mImgUrl;
    /**
     * Cache of the last loaded avatar and its source, matched against iconBase64 on each redraw.
     */
    private Img mImg = new Img();

    @Override
    protected String getTitle(Context context) {
        return context.getResources().getString(R.string.title_remind_widget);
    }

    private RemoteViews getRemoteView(Context context) {
        // Built anew on each redraw, so updateUI must set every value the card shows.
        return new RemoteViews(context.getPackageName(), R.layout.layout_remind_widget);
    }

    private void updateView(Context context) {
        updateView(context, null);
    }

    /**
     * The image load is started only after updateWidget, because updateUI is what decides whether
     * a load is needed; the text therefore appears before the avatar.
     */
    private void updateView(Context context, Bitmap bitmap) {
        if (mEventCardBean == null) {
            showEmptyLayout(context, "添加事件提醒");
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
     * Showing the cached card first avoids an empty widget while the new data loads.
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
                // An error drops the card, so the empty layout replaces stale content.
                mEventCardBean = null;
                updateView(finalContext);
            }
        });
    }

    @Override
    protected PendingIntent getRootViewClickPendingIntent(Context context) {
        Intent detailIntent = new Intent(context, EventRemindActivity.class);
        detailIntent.putExtra("fragment_important_type", 0);
        detailIntent.putExtra("temp", 0);
        detailIntent.putExtra("parentMoudel", -1);
        detailIntent.putExtra("ownerMoudel", 6);
        detailIntent.putExtra("parentLockStatus", 0);
        detailIntent.putExtra("isLock", LockPageUtils.getInstance(context).isModuleLocked(LockConstants.cardTypeMap(getTypeId())));
        Intent indexIntent = new Intent();
        indexIntent.setClassName(context, "cn.mc.mcxt.main.MainActivity");
        return PendingIntent.getActivities(context, 1, new Intent[]{indexIntent, detailIntent}, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * tv_yearsOld is written only for type 1 and type 2. Unlike the ageText-aware branches
     * elsewhere, labels here come only from lunar, ignoreYear and age.
     */
    private void updateUI(Context context, RemoteViews remoteViews, Bitmap bitmap) {
        if (mEventCardBean == null) {
            return;
        }

        // preBirthdayType 1, 2 or 3 maps to a fixed label, and other positive values give an empty
        // string. Otherwise, e.g. lunar 1, ignoreYear false and age 30 give "农历30周岁", and
        // ignoreYear true gives "农历生日".
        if (mEventCardBean.type == 1) {
            String text;
            if (mEventCardBean.preBirthdayType > 0) {
                if (mEventCardBean.preBirthdayType == 1) {
                    text = "满月";
                } else if (mEventCardBean.preBirthdayType == 2) {
                    text = "百天";
                } else if (mEventCardBean.preBirthdayType == 3) {
                    text = "半岁";
                } else {
                    text = "";
                }
            } else {
                text = (mEventCardBean.lunar == 1 ? "农历" : "公历") + (mEventCardBean.ignoreYear ? "生日" : mEventCardBean.age + "周岁");
            }
            remoteViews.setTextViewText(R.id.tv_yearsOld, text);
        } else if (mEventCardBean.type == 2) {
            remoteViews.setTextViewText(R.id.tv_yearsOld, mEventCardBean.age + "周年");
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
        // The final flag is true only for types other than 1 and 2.
        String timeText = TimeUtils.setTvTimeContent(mEventCardBean.intervalDay + "", mEventCardBean.noticeTimeText, mEventCardBean.intervalTime, mEventCardBean.type != 1 && mEventCardBean.type != 2);
        remoteViews.setTextViewText(R.id.tv_time, timeText);
        // Only these two labels get the highlight colour; the rest are grey.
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
                // A cached bitmap is used only if its source equals the current iconBase64.
                // Otherwise the source is queued for loadImage.
                if (mImg.bitmap != null && !TextUtils.isEmpty(mImg.url) && mImg.url.equals(mEventCardBean.iconBase64)) {
                    remoteViews.setImageViewBitmap(R.id.iv_case, mImg.bitmap);
                } else {
                    mImgUrl = mEventCardBean.iconBase64;
                }
            }
        } else if (!TextUtils.isEmpty(mEventCardBean.icon) && TextUtils.isEmpty(mEventCardBean.iconBase64)){
            // The resource avatar needs no network load, so any queued source is dropped.
            mImgUrl = null;
            remoteViews.setImageViewResource(R.id.iv_case, ResourcesUtils.getDrableId(context, mEventCardBean.icon));
        }
    }

    /**
     * The detail tap passes mEventCardBean.id under "eventId" with its own type, and stacks
     * ImportantEventDetailActivity above the main activity.
     */
    private void setupClickEvent(Context context, RemoteViews remoteViews) {
        if (mEventCardBean != null) {
            Intent detailIntent = new Intent(context, ImportantEventDetailActivity.class);
            detailIntent.putExtra("eventId", mEventCardBean.id);
            detailIntent.putExtra("fragment_important_type", 0);
            detailIntent.putExtra("parentMoudel", -1);
            detailIntent.putExtra("ownerMoudel", 6);
            detailIntent.putExtra("parentLockStatus", 0);
            detailIntent.putExtra("isLock", LockPageUtils.getInstance(context).isModuleLocked(LockConstants.cardTypeMap(getTypeId())));
            Intent indexIntent = new Intent();
            indexIntent.setClassName(context, "cn.mc.mcxt.main.MainActivity");
            PendingIntent pendingIntent = PendingIntent.getActivities(context, 0, new Intent[]{indexIntent, detailIntent}, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.ll_content, pendingIntent);
        }
    }

    /**
     * Clearing mImgUrl before the request stops later redraws from queuing a second load. On
     * success mImg is updated first, and the redraw with the bitmap does not requeue the source.
     * Null or recycled results leave the card unchanged.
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
     * Also used as the key for the lock-state lookup in both tap intents.
     */
    @Override
    public int getTypeId() {
        return 21;
    }

    /**
     * Each bindAppWidget call creates a separate RemindWidget with its own card and avatar cache.
     */
    public static class RemindWidgetProvider extends McAppWidgetProvider<RemindWidget> {

        @Override
        protected RemindWidget bindAppWidget(Context context) {
            return new RemindWidget();
        }

    }

    /**
     * Links a loaded bitmap to its source string for the reuse check in updateUI.
     */
    private class Img {
        String url;
        Bitmap bitmap;
    }

}
