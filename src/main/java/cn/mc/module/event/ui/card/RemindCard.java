/*
 * Home-page card that lists important events, birthdays and anniversaries as rows under a "view
 * all" link, with a settings menu for adding events, opening lists, changing how many rows to show
 * and opening remind settings. The base card supplies the data list to updateView, which rebuilds
 * every row from scratch; each row opens a detail screen chosen by the event's type. Choosing a
 * new row count goes through a selector dialog and then save, which sends the value to the server
 * and posts a home refresh event on success. The last saved count is kept in a static field shared
 * by every instance of this card.
 */
package cn.mc.module.event.ui.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.EventCardBean;
import cn.mc.module.event.data.api.EventApi;
import cn.mc.module.event.ui.BirthdayRemindActivity;
import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.EventRemindActivity;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.mediacine.MediacineAcitvity;

import com.elrolia.basic.base.card.BaseCardView;
import com.elrolia.basic.bean.SaveCardInfoByIndexBean;
import com.elrolia.basic.bean.SaveNumberResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.calendardialog.dialog.SingleTimesSelectorDialog;
import com.elrolia.basic.constants.PublicConstants;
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
import com.elrolia.basic.utils.text.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

//首页卡片的重要事件
public class RemindCard extends BaseCardView<List<EventCardBean>> {

    private TextView queryAll;
    private LinearLayout llImportanceList;
    private View inflate;

    public RemindCard(Context context) {
        super(context);
    }


    @Override
    public void inflateView(ViewGroup group) {
        // The layout is inflated without a parent and then added to the group by hand, so
        // llImportanceList exists only after this method has run; updateView and isEmpty depend on
        // that.
        inflate = LayoutInflater.from(mContext).inflate(R.layout.card_event, null);
        llImportanceList = inflate.findViewById(R.id.ll_importance_list);
        group.addView(inflate);
        queryAll = inflate.findViewById(R.id.tv_query_all);
        queryAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpDetail();
            }
        });


        String[] nameArray = getResources().getStringArray(R.array.card_remind_menu_names);
        setSetting(nameArray, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view's id picks the action; ids 0 to 3 are handled and any other id
                // does nothing.
                switch (view.getId()) {
                    case 0:
                        addEvent();
                        break;
                    case 1:
                        // Sets a global value before opening the list screen, so anything that
                        // reads PublicConstants.eventType later sees 4.
                        PublicConstants.eventType = 4;
                        JumpUtils.toEventRemindListActivity(getContext(),0);
                        break;
                    case 2:
                        alterShowlength();
                        break;
                    case 3:
                        JumpUtils.toRemindSetActivity(mContext);
                        break;
                }
            }
        });

    }



    @Override
    protected int getEmptyContent() {
        return R.string.no_event;
    }

    /**
     * Static, so every RemindCard shares it; it holds the count last loaded or saved and seeds the
     * dialog's selection.
     */
    private static String currentNum;
    private SingleTimesSelectorDialog timesSelectorDialog;
    /**
     * Opens the row-count selector; the dialog is built once and reused, and calling again while
     * it is showing does nothing.
     */
    public void alterShowlength() {
        // Seeded from the card bean only while empty, so after a successful save the saved value
        // wins over cardBean.num.
        if(StringUtils.isEmpty(currentNum)) {
            currentNum = cardBean.num;
        }
        if(timesSelectorDialog == null) {
            timesSelectorDialog = new SingleTimesSelectorDialog(getContext(), 20);
            timesSelectorDialog.setOnTimeSelectorListener(new SingleTimesSelectorDialog.OnSelectorTimesListener() {
                @Override
                public void onSelectedTimes(int times) {
                    // The picked count becomes the num string, for example 5 becomes "5", with an
                    // empty content.
                    save("21", times+"", "");
                }
            });
        }
        if(!timesSelectorDialog.isShowing()) {
            timesSelectorDialog.setCurrentSelected(ParseUtil.parseInt(currentNum));
            timesSelectorDialog.show();
        }
    }


    /**
     * Sends the index, number and content to the server off the main thread and handles the reply
     * on the main thread.
     */
    public void save(String index, String num, String content) {
        SaveCardInfoByIndexBean saveCardInfoByIndexBean = new SaveCardInfoByIndexBean(index, num, content);
        HttpManager.getHttpApi(mContext).create(EventApi.class).saveNumberByIndex(saveCardInfoByIndexBean.toJson()).subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SaveNumberResultBean>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for Integer.MAX_VALUE items up front, so the subscriber never has
                        // to request more.
                        s.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(SaveNumberResultBean saveNumberResultBean) {
                        LogUtils.i("saveNumberResultBean", Json.get().toJson(saveNumberResultBean));
                        // Updated only on success, so the next dialog opens on the value the
                        // server accepted.
                        currentNum = num;
                        // Uses the same index string as the save call so the home screen reloads
                        // this card's data.
                        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("21"));

                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure only a log line is written; currentNum keeps its old value
                        // and no refresh is posted.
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
        BirthdayRemindActivity.start(mContext,0L, 1);
    }


    @Override
    public void addEvent() {
        EventCreateActivity.startActivity(mContext,0);
    }



    @Override
    public Bitmap getCardBitmap() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.img_car_small_important_event);
        return bitmap;
    }

    @Override
    public int getCardTitle() {
        return R.string.card_title_important;
    }

    @Override
    public void updateView(List<EventCardBean> list) {
        // Old rows are removed first, so each call fully replaces the list; a null or empty list
        // leaves it empty.
        llImportanceList.removeAllViews();
        if(!ListUtils.isEmpty(list)) {
            for (EventCardBean eventCardBean : list) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.event_item_case, null);
                LinearLayout llContent = view.findViewById(R.id.ll_content);
                CircleImageView ivCase = view.findViewById(R.id.iv_case);
                TextView tvCaseName = view.findViewById(R.id.tv_case_name);
                TextView tvTime = view.findViewById(R.id.tv_time);
                TextView tvYearsOld = view.findViewById(R.id.tv_yearsOld);
                TextView tvCaseDate = view.findViewById(R.id.tv_case_date);
                TextView tv_line = view.findViewById(R.id.tv_line);
                // Type 1 rows get a birthday label and type 2 rows get an anniversary count; other
                // types leave the age field unchanged.
                if (eventCardBean.type == 1) {
                    if (eventCardBean.preBirthdayType > 0) {
                        // preBirthdayType values 1, 2 and 3 each set a fixed label; any other
                        // positive value sets nothing.
                        if (eventCardBean.preBirthdayType == 1)
                            tvYearsOld.setText("满月");
                        else if (eventCardBean.preBirthdayType == 2)
                            tvYearsOld.setText("百天");
                        else if (eventCardBean.preBirthdayType == 3)
                            tvYearsOld.setText("半岁");
                    } else {
                        // When the year is ignored only the calendar kind is shown; otherwise the
                        // age is added, so age 30 with lunar 1 gives the lunar label followed by
                        // 30.
                        if (eventCardBean.ignoreYear)
                            tvYearsOld.setText(eventCardBean.lunar == 1 ? "农历生日" : "公历生日");
                        else
                            tvYearsOld.setText(eventCardBean.lunar == 1 ? "农历" + eventCardBean.age + "周岁" : "公历" + eventCardBean.age + "周岁");
                    }
                } else if (eventCardBean.type == 2) {
                    tvYearsOld.setText(eventCardBean.age + "周年");
                }
                // superBell set to 1 styles the name with the enable and status flags; any other
                // value shows the plain text.
                if (eventCardBean.superBell == 1) {
                    tvCaseName.setText(TextUtils.setStrongBellText(mContext,eventCardBean.introduce,eventCardBean.enable,eventCardBean.status));
                } else {
                    tvCaseName.setText(eventCardBean.introduce);
                }

                tvCaseDate.setText("" + eventCardBean.noticeTimeText);
                // The last argument is true for every type other than 1 and 2.
                TimeUtils.setTvTimeContent(tvTime, eventCardBean.intervalDay + "",eventCardBean.noticeTimeText, eventCardBean.intervalTime,eventCardBean.type != 1 && eventCardBean.type != 2);


                // An icon name and base64 data are used only when exactly one of them is present;
                // when both or neither are set the image is left as the layout defines it.
                if(android.text.TextUtils.isEmpty(eventCardBean.icon) && !android.text.TextUtils.isEmpty(eventCardBean.iconBase64)) {
                    ImageGlideUtils.showBorderRoundImage(ivCase.getContext(),eventCardBean.iconBase64,ivCase,R.drawable.festival_error);
                } else if(!android.text.TextUtils.isEmpty(eventCardBean.icon) && android.text.TextUtils.isEmpty(eventCardBean.iconBase64)) {
                    ivCase.setImageResource(ResourcesUtils.getDrableId(ivCase.getContext(), eventCardBean.icon));
                }

                // Hides the divider on the last row, so with three items only the third has no
                // line.
                if (list.indexOf(eventCardBean) >= list.size() - 1) {
                    tv_line.setVisibility(View.GONE);
}


                // The bean is stored in the tag and read back in the click handler.
                view.setTag(eventCardBean);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventCardBean eventCardBean1 = (EventCardBean) v.getTag();
                        // Types 1 and 2 both open the same detail screen with the id as a string,
                        // type 18 opens the medicine screen, and any other type opens the remind
                        // screen by its notice time.
                        if (eventCardBean1.type == 1) {
                            BirthdayAnniversaryDetailActivity.start(mContext, eventCardBean1.id + "");
                        } else if (eventCardBean1.type == 2) {
                            BirthdayAnniversaryDetailActivity.start(mContext, eventCardBean1.id + "");
                        }else if(eventCardBean1.type == 18){
                            MediacineAcitvity.start(mContext,""+eventCardBean1.id);
                        }else
                            EventRemindActivity.start(mContext, eventCardBean1.noticeTime, 1);
                    }
                });

                llImportanceList.addView(view);
            }
        }
    }

    @Override
    public boolean isEmpty() {
        // Counts rendered rows, so the card is also empty before inflateView has run.
        return llImportanceList == null || llImportanceList.getChildCount() < 1;
    }
}
