/*
 * Renders the festival card: one row per upcoming festival, plus a banner of the festivals whose
 * left-day text is "今天". inflateView builds the container, the "query all" link and the settings
 * menu. updateView rebuilds the rows and the banner from each new list. The menu's count option
 * opens a number dialog, saves the chosen value to the server with id "2", and on success posts
 * HomeByIdEvent("2"). The last saved count is kept in a static field shared by every instance of
 * the card.
 */
package cn.mc.module.calendar.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.FestivalCardBean;

import com.bumptech.glide.Glide;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.card.BaseCardView;
import com.elrolia.basic.bean.SaveCardInfoByIndexBean;
import com.elrolia.basic.bean.SaveNumberResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.calendardialog.dialog.SingleTimesSelectorDialog;
import com.elrolia.basic.data.PublicRequestApi;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.json.Json;
import com.elrolia.basic.views.banner.MZBannerView;
import com.elrolia.basic.views.banner.MZHolderCreator;
import com.elrolia.basic.views.banner.MZViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 节日卡片
 */
public class FestivalCardView extends BaseCardView<List<FestivalCardBean>> {
    /**
     * Static, so all cards share it. It is seeded from cardBean.num the first time the dialog
     * opens and replaced only after a save succeeds.
     */
    private static String festivalcurrentNum;
    /**
     * These row view fields are reassigned for each row in updateView, so afterwards they point at
     * the last row's views.
     */
    TextView tv_name;
    TextView tv_time;
    TextView tv_line;
    MZBannerView mBannerView;
    LinearLayout mContentLayout;
    TextView queryAll;
    TextView tv_times;
    ImageView iv_icon_left;
    RelativeLayout rl_layout;
    TextView tv_holidayText;
    /**
     * Created lazily on the first count-menu click and reused after that.
     */
    private SingleTimesSelectorDialog timesSelectorDialog;


    @Override
    public void addEvent() {
    }

    public FestivalCardView(Context context) {
        super(context);
    }

    @Override
    public void inflateView(ViewGroup container) {
        // Inflated without a parent and then added to the container by hand; the root is made
        // non-focusable.
        LinearLayout fragment_card_festival = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_festival_layout, null);
        fragment_card_festival.setFocusable(false);
        mContentLayout = fragment_card_festival.findViewById(R.id.ll_festival);
        mBannerView = fragment_card_festival.findViewById(R.id.banner);
        queryAll = fragment_card_festival.findViewById(R.id.tv_query_all);
        queryAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpDetail();
            }
        });
        container.addView(fragment_card_festival);

        String[] menuNames = mContext.getResources().getStringArray(R.array.card_festival_menu_names);
        // Switches on the clicked view's id: 0 opens the detail screen, 1 the count dialog, and 2
        // the calendar settings, started from the app's current activity.
        setSetting(menuNames, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case 0:
                        jumpDetail();
                        break;
                    case 1:
                        alterShowlength();
                        break;
                    case 2:
                        CalendarSettingActivity.startAt(AppManager.getAppManager().getCurrentActivity());
                        break;
                }
            }
        });

    }


    public void alterShowlength() {
        // The shared value is seeded only while empty, so after a save the dialog reopens at the
        // saved count rather than the card's original one.
        if (StringUtils.isEmpty(festivalcurrentNum)) {
            festivalcurrentNum = cardBean.num;
        }
        if (timesSelectorDialog == null) {
            // The dialog is built with 20 as its second argument. A chosen value is sent through
            // save with id "2" and empty text.
            timesSelectorDialog = new SingleTimesSelectorDialog(getContext(), 20);
            timesSelectorDialog.setOnTimeSelectorListener(new SingleTimesSelectorDialog.OnSelectorTimesListener() {
                @Override
                public void onSelectedTimes(int times) {
                    save("2", "" + times, "");
                }
            });
        }
        // The isShowing check keeps a repeated menu click from showing the dialog a second time;
        // each opening preselects the parsed shared count.
        if (!timesSelectorDialog.isShowing()) {
            timesSelectorDialog.setCurrentSelected(ParseUtil.parseInt(festivalcurrentNum));
            timesSelectorDialog.show();
        }
    }

    public void save(String id, String num, String text) {
        final SaveCardInfoByIndexBean saveCardInfoByIndexBean = new SaveCardInfoByIndexBean(id, num, text);
        // The request runs on the shared thread-pool executor, and its result is delivered on the
        // main thread.
        HttpManager.getHttpApi(mContext)
                .create(PublicHttpApi.class)
                .saveNumberByIndex(saveCardInfoByIndexBean.toJson())
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SaveNumberResultBean>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests Integer.MAX_VALUE items, so the Subscriber gets every result
                        // without flow control.
                        s.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(SaveNumberResultBean saveNumberResultBean) {

                        LogUtils.i("saveNumberResultBean", Json.get().toJson(saveNumberResultBean));
                        // Only a successful response updates the shared count and posts the event.
                        // Errors are only logged, so the old count stays.
                        festivalcurrentNum = num;

                        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("2"));

                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.i("saveNumberResultBean");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("saveNumberResultBean");
                    }
                });
    }

    @Override
    public void jumpDetail() {
        // Reports a recent use with 2, then opens the festival screen with 1.
        PublicRequestApi.reportrRecently(2);
        JumpUtils.toCalFesvalActivityFromCar(mContext, 1);
    }


    @Override
    public Bitmap getCardBitmap() {
        // Decodes the card image from resources on every call; nothing is cached.
        return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.img_car_small_festival);
    }

    @Override
    public int getCardTitle() {
        return R.string.calendar_festival;
    }

    public void updateTodayFestval(List<FestivalCardBean> festivalBeans) {
        // Keeps only the entries whose left-day text equals "今天": with 4 entries and 1 such match,
        // the banner gets one page. With no match the banner is hidden.
        final List<FestivalCardBean> todayFestivalList = new ArrayList<>();
        for (int index = 0, len = festivalBeans.size(); index < len; index++) {
            if ("今天".equals(festivalBeans.get(index).getLeftDay())) {
                todayFestivalList.add(festivalBeans.get(index));
            }
        }
        if (ListUtils.isEmpty(todayFestivalList)) {
            mBannerView.setVisibility(View.GONE);
        } else {
            mBannerView.setIndicatorRes(R.drawable.indicator_festival_normal, R.drawable.indicator_festival_selected);
            mBannerView.setVisibility(View.VISIBLE);
            mBannerView.setPages(todayFestivalList, new MZHolderCreator<BannerPaddingViewHolder>() {
                @Override
                public BannerPaddingViewHolder createViewHolder() {
                    return new BannerPaddingViewHolder();
                }
            });

            mBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    // The position indexes the filtered list, so a click opens the details page
                    // for that day's festival id and date.
                    FestivalCardBean data = todayFestivalList.get(position);

                    FestivalDetailsH5Activity.start(mContext, data.getId(), data.getDate(), false);

                }
            });

            mBannerView.start();
        }

    }

    @Override
    public void updateView(List<FestivalCardBean> festivalBeans) {
        // Removes every row, then adds one row per entry. The banner is refreshed on each pass of
        // the loop with the same full list.
        mContentLayout.removeAllViews();
        int allSize = festivalBeans.size();
        for (int index = 0; index < allSize; index++) {
            final FestivalCardBean card = festivalBeans.get(index);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_festival_content, null);
            updateTodayFestval(festivalBeans);
            RelativeLayout rlLayout = inflate.findViewById(R.id.rl_layout);
            ImageView ivIconLeft = inflate.findViewById(R.id.iv_icon_left);
            tv_name = inflate.findViewById(R.id.tv_name);
            tv_times = inflate.findViewById(R.id.tv_times);
            tv_time = inflate.findViewById(R.id.tv_time);
            tv_line = inflate.findViewById(R.id.tv_line);
            tv_holidayText = inflate.findViewById(R.id.tv_holidayText);
            ImageGlideUtils.showRoundImage(Utils.getContext(), card.getIcon(), ivIconLeft, R.drawable.festival_error);
            tv_name.setText(card.getName() + "" );
            // With empty lunar text the line reads date, two spaces, week, then the empty lunar
            // text; otherwise it is date, lunar text in parentheses, then week, e.g. "date (lunar)
            // week".
            if (TextUtils.isEmpty(card.getLunarChineseText())) {
                tv_time.setText(card.getDateText() + "  " +
                        card.getWeekText() + "   " + card.getLunarChineseText());
            } else {
                tv_time.setText(card.getDateText() + " (" +
                        card.getLunarChineseText() + ") " + card.getWeekText());
            }

            // Holiday text is shown with ">" appended; a tap opens the holiday list only if the
            // text contains "放假".
            if (!TextUtils.isEmpty(card.getHolidayText())) {
                tv_holidayText.setText(card.getHolidayText() + ">");
                tv_holidayText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (card.getHolidayText().contains("放假")) {
                            HolidayListActivity.start(mContext);
                        }

                    }
                });
            }
            // A left-day text of "今天" gets a different color from every other value.
            if (card.getLeftDay().equals("今天")) {
                tv_times.setTextColor(Color.parseColor("#ff5050"));
            } else {
                tv_times.setTextColor(Color.parseColor("#bf222222"));
            }
            tv_times.setText(card.getLeftDay() + "" );
            // The row is tagged with its entry, and a tap opens the detail screen in both
            // branches.
            rlLayout.setTag(card);
            rlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FestivalCardBean tag = (FestivalCardBean) view.getTag();
                    if (!TextUtils.isEmpty(tag.getLunarChineseText())) {
                        jumpDetail();
                    } else {
                        jumpDetail();
                    }

                }
            });
            // The divider is hidden on the last row only.
            if (index == festivalBeans.size() - 1) {
                tv_line.setVisibility(View.GONE);
            } else {
                tv_line.setVisibility(View.VISIBLE);
            }
            mContentLayout.addView(inflate);
        }

    }

    @Override
    public boolean isEmpty() {
        // The card counts as empty before inflation or while it has no rows.
        return null == mContentLayout || mContentLayout.getChildCount() < 1;
    }


    /**
     * Banner pages for the today list: createView inflates the page and keeps its image view, and
     * onBind loads the entry's banner image into it with Glide.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<FestivalCardBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_zzq_banner, null);
            mImageView = view.findViewById(R.id.ivbg);
            return view;
        }

        @Override
        public void onBind(Context context, int position, FestivalCardBean data) {
            Glide.with(context).load(data.getBanner()).into(mImageView);
        }
    }


}
