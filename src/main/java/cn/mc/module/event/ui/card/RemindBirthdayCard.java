/*
 * Shows the birthday and anniversary card. inflateView builds the body and wires the "view all"
 * link and a settings menu. updateView turns each EventCardBean into one row with an age label,
 * name, date, countdown, icon and click target. The menu's count option opens a selector dialog,
 * and save sends the chosen count to the server through EventApi. Only a successful reply updates
 * the static currentNum and posts RxEvent.HomeByIdEvent with "22" on EventBus. Because currentNum
 * is shared by every instance, the dialog preselects the last value saved from any card.
 */
package cn.mc.module.event.ui.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.EventCardBean;
import cn.mc.module.event.data.api.EventApi;
import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.event.ui.mediacine.MediacineAcitvity;

import com.elrolia.basic.base.card.BaseCardView;
import com.elrolia.basic.bean.SaveCardInfoByIndexBean;
import com.elrolia.basic.bean.SaveNumberResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.calendardialog.dialog.SingleTimesSelectorDialog;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.json.Json;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class RemindBirthdayCard extends BaseCardView<List<EventCardBean>> {

    private LinearLayout llImportanceList;
    private View inflate;
    /**
     * Static, so one value is shared by all instances and kept after a card is rebuilt. It is
     * seeded from the card bean's num on first use and afterwards set only by a successful save.
     */
    private static String currentNum;
    private TextView queryAll;
    /**
     * Created lazily on the first count change and reused afterwards, so its listener is
     * registered only once.
     */
    private SingleTimesSelectorDialog timesSelectorDialog;

    public RemindBirthdayCard(Context context) {
        super(context);
    }

    @Override
    public void inflateView(ViewGroup cardLlLeft) {
        inflate = LayoutInflater.from(mContext).inflate(R.layout.card_event, null);
        llImportanceList = inflate.findViewById(R.id.ll_importance_list);
        cardLlLeft.addView(inflate);

        queryAll = inflate.findViewById(R.id.tv_query_all);
        queryAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpDetail();
            }
        });
        // The listener switches on the clicked view's id. Id 0 creates a new event, 2 changes the
        // display count, and 1 and 3 both open the birthday list; other ids do nothing.
        setSetting(getResources().getStringArray(R.array.card_remind_birthday_menu_names), new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case 0:
                        addEvent();
                        break;
                    case 1:
                        jumpDetail();
                        break;
                    case 2:
                        alterShowlength();
                        break;
                    case 3:
                        jumpDetail();
                        break;
                }
            }
        });
    }

    @Override
    protected int getEmptyContent() {
        return R.string.no_birth;
    }

    /**
     * Opens the count selector. currentNum is filled from cardBean.num only while it is empty, so
     * after a save the dialog starts from the saved value rather than from the bean.
     */
    public void alterShowlength() {
        if (StringUtils.isEmpty(currentNum))
            currentNum = cardBean.num;
        if (timesSelectorDialog == null) {
            timesSelectorDialog = new SingleTimesSelectorDialog(getContext(), 20);
            timesSelectorDialog.setOnTimeSelectorListener(new SingleTimesSelectorDialog.OnSelectorTimesListener() {
                @Override
                public void onSelectedTimes(int position) {
                    // The selected position is sent as the new count under the fixed index "22",
                    // with empty content.
                    save("22", "" + position, "");
                }
            });
        }
        // Checking isShowing keeps repeated taps from resetting the selection of a dialog that is
        // already on screen.
        if (!timesSelectorDialog.isShowing()) {
            timesSelectorDialog.setCurrentSelected(ParseUtil.parseInt(currentNum));
            timesSelectorDialog.show();
        }
    }

    /**
     * Posts the index, count and content as JSON. The request runs on the shared thread pool and
     * its callbacks run on the main thread, so onNext can change state that the UI reads.
     */
    public void save(String index, String num, String content) {
        SaveCardInfoByIndexBean cardInfoByIndexBean = new SaveCardInfoByIndexBean(index, num, content);
        HttpManager.getHttpApi(mContext).create(EventApi.class).saveNumberByIndex(cardInfoByIndexBean.toJson())
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SaveNumberResultBean>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requesting Integer.MAX_VALUE lifts the backpressure limit, so the reply
                        // is delivered as soon as it arrives.
                        s.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(SaveNumberResultBean saveNumberResultBean) {
                        LogUtils.i("saveNumberResultBean", Json.get().toJson(saveNumberResultBean));
                        // currentNum changes only here. On error it keeps its previous value, so
                        // the next dialog still shows the old count.
                        currentNum = num;
                        // The posted event carries the same index "22" that was just saved.
                        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("22"));
                    }

                    @Override
                    public void onError(Throwable e) {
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
        JumpUtils.toBirthdayRemindListActivity(mContext, 1);
    }

    @Override
    public void addEvent() {
        EventCreateActivity.startActivity(mContext, 1);
    }

    @Override
    public Bitmap getCardBitmap() {
        return BitmapFactory.decodeResource(getResources(), R.drawable.img_car_small_birthday);
    }

    @Override
    public int getCardTitle() {
        return R.string.card_title_birthday;
    }

    @Override
    public void updateView(List<EventCardBean> eventCardBeans) {
        // Clears old rows first, so each update fully replaces the list. An empty list leaves the
        // card with no rows, which isEmpty then reports.
        llImportanceList.removeAllViews();
        if (!ListUtils.isEmpty(eventCardBeans)) {
            for (EventCardBean eventCardBean : eventCardBeans) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.event_item_case, null);
                LinearLayout llContent = inflate.findViewById(R.id.ll_content);
                CircleImageView ivCase = inflate.findViewById(R.id.iv_case);
                TextView tvCaseNameTab = inflate.findViewById(R.id.tv_case_name);
                TextView tvTime = inflate.findViewById(R.id.tv_time);
                TextView tvYearsOld = inflate.findViewById(R.id.tv_yearsOld);
                TextView tvCaseDate = inflate.findViewById(R.id.tv_case_date);
                TextView tvLine = inflate.findViewById(R.id.tv_line);

                // Type 1 rows get a birthday label and type 2 rows an anniversary label; any other
                // type keeps the layout's default text. For type 1, a preBirthdayType of 1 to 3
                // picks a fixed label and takes priority, while values above 3 set nothing.
                if (eventCardBean.type == 1) {
                    if (eventCardBean.preBirthdayType > 0) {
                        if (eventCardBean.preBirthdayType == 1) {
                            tvYearsOld.setText("满月");
                        } else if (eventCardBean.preBirthdayType == 2) {
                            tvYearsOld.setText("百天");
                        } else if (eventCardBean.preBirthdayType == 3) {
                            tvYearsOld.setText("半岁");
                        }
                    } else {
                        // When the year is ignored, only the lunar or solar birthday label is
                        // shown. Otherwise ageText wins if present. Failing that, the label is
                        // built from parts: lunar 0 and age 30 gives the solar prefix, then 30,
                        // then the age suffix.
                        if (eventCardBean.ignoreYear) {
                            tvYearsOld.setText((eventCardBean.lunar == 1 ? "农历" : "公历") + "生日");
                        } else if (!TextUtils.isEmpty(eventCardBean.ageText)) {
                            tvYearsOld.setText(eventCardBean.ageText);
                        } else {
                            tvYearsOld.setText((eventCardBean.lunar == 1 ? "农历" : "公历") + eventCardBean.age + "周岁");
                        }
                    }
                } else if (eventCardBean.type == 2) {
                    if (!TextUtils.isEmpty(eventCardBean.ageText)) {
                        tvYearsOld.setText(eventCardBean.ageText);
                    } else {
                        tvYearsOld.setText(eventCardBean.age + "周年");
                    }
                }


                // Only superBell equal to 1 gets styled text, and the bean's enable flag and
                // status are passed to the shared helper.
                if (eventCardBean.superBell == 1) {
                    tvCaseNameTab.setText(com.elrolia.basic.utils.text.TextUtils.setStrongBellText(mContext, eventCardBean.introduce, eventCardBean.enable, eventCardBean.status));
                } else {
                    tvCaseNameTab.setText(eventCardBean.introduce);
                }
                tvCaseDate.setText("" + eventCardBean.noticeTimeText);
                // The final flag is true for every type other than 1 and 2, so the time helper
                // treats birthdays and anniversaries differently from other events.
                TimeUtils.setTvTimeContent(tvTime, eventCardBean.intervalDay + "", eventCardBean.noticeTimeText, (Integer) eventCardBean.intervalTime, !(eventCardBean.type == 1 || eventCardBean.type == 2));


                // An icon is set only when exactly one source is present. iconBase64 alone is
                // loaded through ImageGlideUtils with festival_error as the fallback, and icon
                // alone is resolved to a drawable by name. With both or neither, the layout's
                // default image stays.
                if (TextUtils.isEmpty(eventCardBean.icon) && !TextUtils.isEmpty(eventCardBean.iconBase64)) {
                    ImageGlideUtils.showBorderRoundImage(ivCase.getContext(), eventCardBean.iconBase64, ivCase, R.drawable.festival_error);
                } else if (!TextUtils.isEmpty(eventCardBean.icon) && TextUtils.isEmpty(eventCardBean.iconBase64)) {
                    ivCase.setImageResource(ResourcesUtils.getDrableId(ivCase.getContext(), eventCardBean.icon));
                }

                // Hides the divider on the last row. With three beans, index 2 is not less than 3
                // - 1, so only that row loses its line.
                if (eventCardBeans.indexOf(eventCardBean) >= eventCardBeans.size() - 1) {
                    tvLine.setVisibility(View.GONE);
                }
                // The bean is stored as the view's tag so the click listener can read it back from
                // the clicked view.
                inflate.setTag(eventCardBean);
                inflate.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventCardBean tag = (EventCardBean) v.getTag();
                        // Types 1 and 2 both open the event list with 1. Type 18 opens
                        // MediacineAcitvity with the id as text, and any other type opens the
                        // important-event detail screen.
                        if (tag.type == 1) {
                            JumpUtils.toEventListActivity(mContext, 1);
                        } else if (tag.type == 2) {
                            JumpUtils.toEventListActivity(mContext, 1);
                        } else if (tag.type == 18) {
                            MediacineAcitvity.start(mContext, tag.id + "");
                        } else {
                            ImportantEventDetailActivity.startActivity(mContext, tag.id);
                        }
                    }
                });
                llImportanceList.addView(inflate);
            }
        }
    }

    @Override
    public boolean isEmpty() {
        // Null until inflateView runs; otherwise true when the last update added no rows.
        return llImportanceList == null || llImportanceList.getChildCount() < 1;
    }
}
