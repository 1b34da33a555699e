/*
 * Binds each reminder row of a list view. Each row gets a left-hand label chosen from its type and
 * repeat mode, plus an age or anniversary badge and an icon, and rows next to each other that
 * share a time label are drawn as one rounded card by comparing each row's label with its
 * neighbours' labels. Rows with status 2 are faded and their switch is hidden. Other rows get a
 * live switch whose toggle updates the bean, sends a change-status request through the view model
 * and, 300 ms later, posts an EventBus refresh event. The constructor subscribes to the view
 * model's result data so that each reply shows a toast.
 */
package cn.mc.module.event.adapter;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.bean.request.ChangeStatusRequest;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.viewmodel.EventListViewModel;

import com.bumptech.glide.util.Util;
import com.elrolia.basic.adapter.commonadapter.LvCommonAdapter;
import com.elrolia.basic.adapter.commonadapter.LvViewHolder;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.OnMultiClickListener;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.ViewClickUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.event.CustomDateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.text.TextUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件列表适配器Adapter
 */
public class EventRemindListAdapter extends LvCommonAdapter<EventListBean.RowsBean> {


    private Context mContext;
    /**
     * Decides whether the boundary line between the last expired row and the next active row is
     * shown; setShowLine rebinds the list when it changes.
     */
    private boolean mIsShowLine;

    /**
     * A non-empty keyword switches title rendering to search highlighting in convert.
     */
    private String keyWord = "";
    private ItemOnclickListener itemOnclickListener;
    private EventListViewModel viewModel;
    private Fragment fragment;
    /**
     * Holds the switch of the row bound most recently; isUpdateStatus acts on this field, so it is
     * only meaningful during the convert call that set it.
     */
    private SwitchButton switchBtn;

    /**
     * The context comes from the fragment, and the observer for status-change results is
     * registered once per adapter instance here.
     */
    public EventRemindListAdapter(Fragment fragment, List<EventListBean.RowsBean> datas, EventListViewModel viewModel) {
        super(fragment.getContext(), datas, R.layout.item_event_list_adapter);
        this.viewModel = viewModel;
        mContext = fragment.getContext();
        this.fragment = fragment;
        addObserver();
    }

    /**
     * onItemPartCloseClick receives the row bean and the row's partial-close text view, so the
     * caller can update that view.
     */
    public interface ItemOnclickListener {
        void onItemClick(int position);

        void onItemLongClick(View v);

        void onItemPartCloseClick(EventListBean.RowsBean bean, TextView tv);
    }

    /**
     * Must be called before any row is pressed, because the click, long-press and partial-close
     * handlers call this listener without a null check.
     */
    public void setItemOnClickListener(ItemOnclickListener l) {
        itemOnclickListener = l;
    }

    /**
     * Does not refresh the list; the new keyword only appears when rows are bound again.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setShowLine(boolean isShowLine) {
        mIsShowLine = isShowLine;
        notifyDataSetChanged();
    }

    /**
     * 展示，修改，刷新分割线的值
     *
     * @param holder   LvViewHolder
     * @param position 当前对应的position
     * @param t        EventListBean.RowsBean
     */
    @Override
    public void convert(LvViewHolder holder, final int position, EventListBean.RowsBean t) {
        // Rows past the end of the data list are skipped, so a stale position bound after the list
        // shrank draws nothing.
        if (position >= mDatas.size()) {
            return;
        }
        final EventListBean.RowsBean rowsBean = mDatas.get(position);
        /*开关按钮*/
        final EventItem eventItem = holder.getView(R.id.ei_time);
        /*主布局*/
        final RelativeLayout relativeLayout_main = holder.getView(R.id.rl_main);
        /*展示的时间*/
        final TextView tvTime = holder.getView(R.id.tv_time);
        /*类型图标*/
        final ImageView img_type = holder.getView(R.id.img_type);
        /*展示文字的编辑TV*/
        final TextView tv_title = holder.getView(R.id.tv_title);
        /*展示的时间TV*/
        final TextView tv_data = holder.getView(R.id.tv_data);
        /*重复事件时间*/
        final TextView tv_over = holder.getView(R.id.tv_over);
        /*上面分割线*/
        final View v_line_top = holder.getView(R.id.v_line_top);
        /*小圆圈*/
        final TextView tv_small = holder.getView(R.id.tv_small);
        /*底部主线*/
        final View v_line_bottom = holder.getView(R.id.v_line_bottom);
        /*上面主布局*/
        final LinearLayout ll_content = holder.getView(R.id.ll_content);
        /*周岁*/
        final TextView tv_yearsold = holder.getView(R.id.tv_yearsOld);
        /*重复展示文字*/
        final TextView tv_remind_type = holder.getView(R.id.tv_remind_type);
        /*两个item中间分割线*/
        final View viewBottom = holder.getView(R.id.view_bottom);
        /*圆形布局*/
        final View rl_circular = holder.getView(R.id.rl_circular);

        // This assignment must run before either status branch below reaches isUpdateStatus, which
        // enables or disables this switch.
        switchBtn = eventItem.getSwitchBtn();

        /*判断是否已过期 设置文字颜色*/
        boolean endPost = rowsBean.getStatus() != 2;
        // Status 2 marks an expired row: its timeline views lose the selected state and its texts,
        // icon and switch drop to 40 percent opacity, while other rows stay selected and fully
        // opaque.
        setTimeContentColor(endPost, v_line_top, tv_small, v_line_bottom);
        setTextAlpha(endPost ? 1 : 0.4f, eventItem.getTvLeft(), eventItem.getSwitchBtn(), img_type, tv_title, tv_data, tvTime, tv_yearsold, tv_remind_type);
        getMoreType(tv_remind_type, t);
        tv_data.setText(rowsBean.getNoticeTimeText());
        /*展示部分关闭的颜色*/
        showPartClose(rowsBean, eventItem);
        // The click handler reads the index back from this tag instead of relying on a captured
        // value.
        ll_content.setTag(R.id.position, position);
        ll_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemOnclickListener.onItemLongClick(v);
                return true;
            }
        });
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag was set from the position of the bind that attached this handler.
                int i = (int) v.getTag(R.id.position);
                itemOnclickListener.onItemClick(i);
            }
        });
        // Every visibility path further down ends with tv_over hidden.
        tv_over.setEnabled(false);



        // With a search keyword the title is styled for the bell flag and then passed with the
        // keyword to setSearchContentText; without one, only rows whose superBell is 1 get the
        // styled bell text.
        if (!StringUtils.isEmpty(keyWord)) {
            /*事件加粗*/
            TextUtils.setSearchStrongBellText(mContext, rowsBean.getSuperBell(), tv_title, rowsBean.isEnable(), rowsBean.getStatus());
            /*事件关键字高亮*/
            TextUtils.setSearchContentText(keyWord, rowsBean.getIntroduce(), tv_title, null);
        } else {
            if (rowsBean.getSuperBell() == 1) {
                tv_title.setText(TextUtils.setStrongBellText(mContext, rowsBean.getIntroduce(), rowsBean.isEnable(), rowsBean.getStatus()));
            } else {
                tv_title.setText(rowsBean.getIntroduce());
            }
        }
        /*类型为18、2、1时显示标题，否则显示重复方式*/
        if (rowsBean.getType() == 18 || rowsBean.getType() == 2 || rowsBean.getType() == 1) {
            // Types 18, 2 and 1 always show their own title on the left, whatever their repeat
            // mode.
            eventItem.setTvLeft(rowsBean.getTitle());
        } else if ((rowsBean.getRepetitiveModeType() != 0) && (rowsBean.getRepetitiveModeType() <= 7)) {

            // For repeat modes 1 to 7 the label first comes from calcRepeat, given the frequency,
            // per, times and a lunar flag of 1 or 0. The switch below replaces it for modes 1 to
            // 6, so mode 7 keeps the calcRepeat text.
            eventItem.setTvLeft(CustomDateUtil.calcRepeat(
                    rowsBean.getFrequency(), rowsBean.getPer(), rowsBean.getTimes(), rowsBean.isLunarTimes() ? 1 : 0));
            // beginTime is held as a string and parsed here; a non-numeric value throws
            // NumberFormatException.
            long beginTime = Long.valueOf(rowsBean.getBeginTime());

            switch (rowsBean.getRepetitiveModeType()) {
                case 0:
                    eventItem.setTvLeft("一次性事件");
                    break;
                case 1:
                    eventItem.setTvLeft("每天");
                    break;
                case 2:
                    // The weekday name is formatted from the begin timestamp with the EEEE
                    // pattern.
                    eventItem.setTvLeft("每个" + DateUtil.timeStampToString(beginTime, "EEEE"));
                    break;
                case 3:
                    eventItem.setTvLeft("每2个星期的" + DateUtil.timeStampToString(beginTime, "EEEE"));
                    break;
                case 4:
                    if (rowsBean.getLunar() == 0) {
                        eventItem.setTvLeft("每月" + DateUtil.timeStampToString(beginTime, "d日"));
                    } else {
                        // For lunar monthly repeats only the last two characters of the lunar date
                        // string are kept as the day part of the label.
                        eventItem.setTvLeft("每月" + DateUtil.getDate(beginTime, true, false)
                                .substring(DateUtil.getDate(beginTime, true, false).length() - 2));
                    }
                    break;
                case 5:
                    // calendarWeek1 is indexed with dayOfMonth of the begin time minus one, so a
                    // dayOfMonth result of 1 reads the first entry.
                    eventItem.setTvLeft("每月" + "第" +
                            (DateUtil.calendarWeek1[DateUtil.dayOfMonth(beginTime) - 1]) + "个" +
                            DateUtil.timeStampToString(beginTime, "EEEE"));
                    break;
                case 6:
                    // Yearly labels use the lunar or solar form of the begin date, depending on
                    // isLunarTimes.
                    eventItem.setTvLeft("每年" + DateUtil.getDate(beginTime, rowsBean.isLunarTimes(), false));
                    break;
            }
        } else if (rowsBean.getRepetitiveModeType() == 0) {
            eventItem.setTvLeft("一次性事件");
        } else {
            // Modes outside 0 to 7 read labels from the repeat_method array. 15, 13 and 14 map to
            // entries 5, 6 and 7, and 16 builds an every-N-days text from per. Any other mode
            // reads entry mode minus 8, so mode 8 reads entry 0 and mode 12 reads entry 4.
            String[] repeat_method = mContext.getResources().getStringArray(R.array.repeat_method);
            if (rowsBean.getRepetitiveModeType() == 15) {
                eventItem.setTvLeft(repeat_method[5]);
            } else if (rowsBean.getRepetitiveModeType() == 13) {
                eventItem.setTvLeft(repeat_method[6]);
            } else if (rowsBean.getRepetitiveModeType() == 14) {
                eventItem.setTvLeft(repeat_method[7]);
            } else if (rowsBean.getRepetitiveModeType() == 16) {
                eventItem.setTvLeft("每" + rowsBean.getPer() + "天");
            } else {
                eventItem.setTvLeft(repeat_method[rowsBean.getRepetitiveModeType() - 8]);
            }
        }
        // Applied after every label branch, so all rows share the same left text size.
        eventItem.setTvLeftSize(12);
        // The age badge exists only for types 1 and 2; other types hide it.
        if (rowsBean.getType() == 1 || rowsBean.getType() == 2) {
            tv_yearsold.setVisibility(View.VISIBLE);
        } else {
            tv_yearsold.setVisibility(View.GONE);
        }
        /*周岁*/
        if (rowsBean.getType() == 1) {
            // Type 1 with a positive preBirthdayType shows a fixed milestone label for values 1, 2
            // or 3; any other positive value sets no text in this call.
            if (rowsBean.getPreBirthdayType() > 0) {
                if (rowsBean.getPreBirthdayType() == 1) {
                    tv_yearsold.setText("满月");
                } else if (rowsBean.getPreBirthdayType() == 2) {
                    tv_yearsold.setText("百天");
                } else if (rowsBean.getPreBirthdayType() == 3) {
                    tv_yearsold.setText("半岁");
                }
            } else {
                // When the year is ignored only the calendar kind is shown. Otherwise a
                // server-supplied ageText is preferred, and the text is only built from getAge
                // when ageText is empty.
                if (rowsBean.getIgnoreYear()) {
                    tv_yearsold.setText((rowsBean.getLunar() == 0 ? "公历" : "农历") + "生日");
                } else {
                    if (!android.text.TextUtils.isEmpty(rowsBean.getAgeText())) {
                        tv_yearsold.setText(rowsBean.getAgeText());
                    } else {
                        tv_yearsold.setText((rowsBean.getLunar() == 0 ? "公历" : "农历") + rowsBean.getAge() + "周岁");
                    }
                }
            }
        } else if (rowsBean.getType() == 2) {
            // Type 2 follows the same order: ageText first, then the age followed by the
            // anniversary suffix.
            if (!android.text.TextUtils.isEmpty(rowsBean.getAgeText())) {
                tv_yearsold.setText(rowsBean.getAgeText());
            } else {
                tv_yearsold.setText(rowsBean.getAge() + "周年");
            }
        }

        /* 展示图标 优先级的问题 当后台传回的是icon */
        if (android.text.TextUtils.isEmpty(rowsBean.getIcon()) && !android.text.TextUtils.isEmpty(rowsBean.getIconBase64()) && Util.isOnMainThread()) {
            // A base64 icon is drawn through Glide only when no named icon is given and the call
            // runs on the main thread. When both or neither icon fields are filled, the image is
            // not set in this call.
            ImageGlideUtils.showBorderRoundImage(mContext, rowsBean.getIconBase64(), img_type, R.drawable.festival_error);

        } else if (!android.text.TextUtils.isEmpty(rowsBean.getIcon()) && android.text.TextUtils.isEmpty(rowsBean.getIconBase64())) {
            // A named icon is resolved as a drawable resource by name; an id of 0 or less means
            // the name was not found.
            if (ResourcesUtils.getDrableId(mContext, rowsBean.getIcon()) > 0) {
                img_type.setImageResource(ResourcesUtils.getDrableId(mContext, rowsBean.getIcon()));
            } else {
                // For names that were not found, a fallback drawable is chosen by type: 1, 2, 18,
                // or a general default.
                if (rowsBean.getType() == 1) {
                    img_type.setImageResource(R.drawable.headoflifestar_01_01);
                } else if (rowsBean.getType() == 2) {
                    img_type.setImageResource(R.drawable.eventicon_01_08);
                } else if (rowsBean.getType() == 18) {
                    img_type.setImageResource(R.drawable.drugicon_01_01);
                } else {
                    img_type.setImageResource(R.drawable.eventicon_01_01);
                }
            }
        }
        // Receives setTimeContent's answer on whether the bottom line may show; the visibility
        // block below only turns the bottom line on when this is true.
        boolean isDel = true;
        // Expired rows compare labels built by setTvTimeOver. The next row's label is only taken
        // if that row is also expired, so the last expired row never joins an active row below it.
        // The previous row's label is taken whatever its status.
        if (t.getStatus() == 2) {
            eventItem.getSwitchBtn().setVisibility(View.GONE);
            String currentItem;
            String nextItem = "";
            String previousItem = "";
            int size = mDatas.size();
            if (size == 1) {
                // With one row there are no neighbours; next and previous stay empty, so the row
                // is drawn as a standalone card.
                currentItem = TimeUtils.setTvTimeOver(mDatas.get(0).getIntervalDay(), mDatas.get((0)).getIntervalTime());
            } else if (position < size - 1 && position > 0) {
                // Middle rows look at both neighbours.
                currentItem = TimeUtils.setTvTimeOver(mDatas.get(position).getIntervalDay(), mDatas.get(position).getIntervalTime());
                EventListBean.RowsBean rowsBeanNext = mDatas.get(position + 1);
                if (rowsBeanNext.getStatus() == 2) {
                    nextItem = TimeUtils.setTvTimeOver(rowsBeanNext.getIntervalDay(), rowsBeanNext.getIntervalTime());
                }
                previousItem = TimeUtils.setTvTimeOver(mDatas.get(position - 1).getIntervalDay(), mDatas.get(position - 1).getIntervalTime());
            } else if (position == 0) {
                // With more than one row, position 0 always has a row at position + 1, so this
                // read stays in range.
                currentItem = TimeUtils.setTvTimeOver(mDatas.get(position).getIntervalDay(), mDatas.get(position).getIntervalTime());
                EventListBean.RowsBean rowsBeanNext = mDatas.get(position + 1);
                if (rowsBeanNext.getStatus() == 2) {
                    nextItem = TimeUtils.setTvTimeOver(rowsBeanNext.getIntervalDay(), rowsBeanNext.getIntervalTime());
                }
            } else {
                // The last row of a longer list has only a previous neighbour.
                currentItem = TimeUtils.setTvTimeOver(mDatas.get(position).getIntervalDay(), mDatas.get(position).getIntervalTime());
                previousItem = TimeUtils.setTvTimeOver(mDatas.get(position - 1).getIntervalDay(), mDatas.get(position - 1).getIntervalTime());
            }
            isDel = setTimeContent(rl_circular, viewBottom, tv_small, tvTime, relativeLayout_main, currentItem, nextItem, previousItem, position, t.getStatus());
            tvTime.setTextColor(Utils.getContext().getResources().getColor(R.color.color_333333));
            // The big time text is written after setTimeContent has decided whether it is visible.
            tvTime.setText(TimeUtils.setTvTimeOver(rowsBean.getIntervalDay(), rowsBean.getIntervalTime()));
            /*开关按钮不可操作*/
            isUpdateStatus(false);

        } else {

            // Active rows compare labels built by setTvTimeContent. The next row's label is always
            // taken, but the previous one is skipped when that row is expired, so an active row
            // never joins an expired group above it.
            eventItem.getSwitchBtn().setVisibility(View.VISIBLE);
            String currentItem;
            String nextItem = "";
            String previousItem = "";
            int size = mDatas.size();
            if (size == 1) {
                currentItem = TimeUtils.setTvTimeContent(String.valueOf(mDatas.get(0).getIntervalDay()), mDatas.get(0).getNoticeTimeText(), mDatas.get(0).getIntervalTime(), true);
            } else if (position < size - 1 && position > 0) {
                currentItem = TimeUtils.setTvTimeContent(String.valueOf(mDatas.get(position).getIntervalDay()), mDatas.get(position).getNoticeTimeText(), mDatas.get(position).getIntervalTime(), true);
                nextItem = TimeUtils.setTvTimeContent(String.valueOf(mDatas.get(position + 1).getIntervalDay()), mDatas.get(position + 1).getNoticeTimeText(), mDatas.get(position + 1).getIntervalTime(), true);
                EventListBean.RowsBean entity = mDatas.get(position - 1);
                if (entity.getStatus() != 2) {
                    previousItem = TimeUtils.setTvTimeContent(String.valueOf(mDatas.get(position - 1).getIntervalDay()), mDatas.get(position - 1).getNoticeTimeText(), mDatas.get(position - 1).getIntervalTime(), true);
                }
            } else if (position == 0) {
                currentItem = TimeUtils.setTvTimeContent(String.valueOf(mDatas.get(position).getIntervalDay()), mDatas.get(position).getNoticeTimeText(), mDatas.get(position).getIntervalTime(), true);
                nextItem = TimeUtils.setTvTimeContent(String.valueOf(mDatas.get(position + 1).getIntervalDay()), mDatas.get(position + 1).getNoticeTimeText(), mDatas.get(position + 1).getIntervalTime(), true);
            } else {
                currentItem = TimeUtils.setTvTimeContent(String.valueOf(mDatas.get(position).getIntervalDay()), mDatas.get(position).getNoticeTimeText(), mDatas.get(position).getIntervalTime(), true);
                EventListBean.RowsBean entity = mDatas.get(position - 1);
                if (entity.getStatus() != 2) {
                    previousItem = TimeUtils.setTvTimeContent(String.valueOf(mDatas.get(position - 1).getIntervalDay()), mDatas.get(position - 1).getNoticeTimeText(), mDatas.get(position - 1).getIntervalTime(), true);
                }
            }
            isDel = setTimeContent(rl_circular, viewBottom, tv_small, tvTime, relativeLayout_main, currentItem, nextItem, previousItem, position, t.getStatus());

            // This overload writes the computed label straight into tvTime rather than returning
            // it.
            TimeUtils.setTvTimeContent(tvTime, String.valueOf(rowsBean.getIntervalDay()), rowsBean.getNoticeTimeText(), rowsBean.getIntervalTime(), true);

            /*开关按钮可操作*/
            isUpdateStatus(true);

            // The listener is set again on every bind, so it always refers to the row bean bound
            // last.
            eventItem.getSwitchBtn().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    // With no network, or on a rapid repeat tap, the switch is flipped back and
                    // nothing is sent.
                    if (NetworkUtils.isNoNetwork() || ViewClickUtils.isFastClick()) {
                        buttonView.setChecked(!isChecked);
                        return;
                    }
                    // Partly closed rows need confirmation through a dialog; other rows change
                    // status at once.
                    if (rowsBean.getPartlyClosed() == 1) {
                        showCurrentDialog(rowsBean, eventItem, isChecked);
                    } else {
                        isChangeStatus(rowsBean, isChecked, eventItem);
                    }
                }
            });
            eventItem.getTvPart().setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Without a network connection the partial-close tap is ignored.
                    if (NetworkUtils.isNoNetwork()) {
                        return;
                    }
                    itemOnclickListener.onItemPartCloseClick(rowsBean, eventItem.getTvPart());
                }
            });
        }
        /*size为 1*/
        if (mDatas.size() == 1) {
            // A single row needs no timeline lines.
            tv_over.setVisibility(View.GONE);
            v_line_top.setVisibility(View.GONE);
            v_line_bottom.setVisibility(View.GONE);
        } else if (mDatas.get(position).getStatus() == 2) {
            /*走到过期的事件是*/
            /*size大于1说明下面的数据还可能有提醒事件*/
            if (position < mDatas.size() - 1) {
                /*看状态是否和下面一样*/
                if (mDatas.get(position).getStatus() != mDatas.get(position + 1).getStatus()) {
                    //不相同说明是最后一条过期事件
                    tv_over.setVisibility(View.GONE);
                    // This is the last expired row before an active one, so its bottom line
                    // follows mIsShowLine.
                    v_line_top.setVisibility(View.VISIBLE);
                    if (mIsShowLine) {
                        v_line_bottom.setVisibility(View.VISIBLE);
                    } else {
                        v_line_bottom.setVisibility(View.GONE);
                    }
                } else {
                    /*如果相同说明还有过期事件 */
                    tv_over.setVisibility(View.GONE);
                    v_line_top.setVisibility(View.VISIBLE);
                    // Between two expired rows the bottom line is only turned on when
                    // setTimeContent allowed it; otherwise it keeps its earlier visibility.
                    if (isDel) {
                        v_line_bottom.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                /*position == mDatas.size() - 1，说明是最后一条数据是过期的，*/
                tv_over.setVisibility(View.GONE);
                // An expired row at the end of the list never shows a bottom line.
                v_line_top.setVisibility(View.VISIBLE);
                v_line_bottom.setVisibility(View.GONE);
            }
        } else {
            if (position > 0) {
                // This is the first active row after an expired one. Its top line follows
                // mIsShowLine and loses the selected state, and both time views are forced
                // visible, overriding what setTimeContent chose.
                if (mDatas.get(position - 1).getStatus() == 2) {
                    tv_over.setVisibility(View.GONE);
                    if (mIsShowLine) {
                        v_line_top.setVisibility(View.VISIBLE);
                    } else {
                        v_line_top.setVisibility(View.GONE);
                    }
                    v_line_top.setSelected(false);
                    if (isDel) {
                        v_line_bottom.setVisibility(View.VISIBLE);
                    }
                    tv_small.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    tv_over.setVisibility(View.GONE);
                    // Active rows following another active row keep the top line.
                    v_line_top.setVisibility(View.VISIBLE);
                    if (isDel) {
                        v_line_bottom.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // The first row never has a line above it.
                v_line_top.setVisibility(View.GONE);
                tv_over.setVisibility(View.GONE);
                if (isDel) {
                    v_line_bottom.setVisibility(View.VISIBLE);
                }
            }
        }
        // Final override: position 0 never shows a top line, and the last position never shows a
        // bottom line, whatever the branches above set.
        if (position == 0) {
            v_line_top.setVisibility(View.GONE);
        } else if (position == mDatas.size() - 1) {
            v_line_bottom.setVisibility(View.GONE);
            tv_over.setVisibility(View.GONE);
        }
    }

    /***
     * 判断从position开始的所有事件的时间是否都与time相同
     */
    public boolean isEndEvent(int position, String time) {

        // Rebuilds each row's label the same way convert does for its status and returns false at
        // the first label that differs from time. For labels A, B, B and time B, position 1 gives
        // true and position 0 gives false; a position at or past the end gives true.
        for (int i = position; i < mDatas.size(); i++) {
            EventListBean.RowsBean entity = mDatas.get(i);
            if (entity.getStatus() == 2) {
                if (!time.equals(TimeUtils.setTvTimeOver(entity.getIntervalDay(), entity.getIntervalTime()))) {
                    return false;
                }
            } else {
                if (!time.equals(TimeUtils.setTvTimeContent(String.valueOf(entity.getIntervalDay()), entity.getNoticeTimeText(), entity.getIntervalTime(), true))) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * 判断显示哪个布局的时间
     */
    private boolean setTimeContent(View view, View s, TextView smallTime, TextView bigTime, RelativeLayout
            relativeLayout_main, String thisTime, String nextTime, String previousTime, int position, int
                                           status) {
        // Places a row in its run of equal time labels by setting the card background, the top
        // margin, the divider s and the time visibility. It returns whether the row's bottom line
        // may show. Empty neighbour strings count as different labels.
        boolean isShowBottomLine;
        // The inner bottom line and the circle view are made visible first, so a view reused from
        // an earlier bind does not keep a hidden state.
        final View viewById = view.findViewById(R.id.v_line_bottom);
        viewById.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        // The label differs from both neighbours, so the row is a standalone fully rounded card
        // with an 8 dp top margin and no divider; labels A, B, C give this case at position 1.
        if (!thisTime.equals(previousTime) && !thisTime.equals(nextTime)) {
            smallTime.setVisibility(View.VISIBLE);
            bigTime.setVisibility(View.VISIBLE);
            setMargin(relativeLayout_main, false);
            relativeLayout_main.setBackgroundResource(R.drawable.bg_round_10_ffffff);
            s.setVisibility(View.GONE);
            isShowBottomLine = true;
        } else if (!thisTime.equals(previousTime)) {
            // The label starts a group: it differs from the previous label and equals the next.
            // The time is shown, the top is rounded and the divider is shown. If every row from
            // here to the end shares the label, the inner bottom line is hidden and false is
            // returned; labels A, B, B at position 1 do this.
            smallTime.setVisibility(View.VISIBLE);
            bigTime.setVisibility(View.VISIBLE);
            setMargin(relativeLayout_main, false);
            s.setVisibility(View.VISIBLE);
            relativeLayout_main.setBackgroundResource(R.drawable.bg_round_top_10_ffffff);
            isShowBottomLine = true;
            if (isEndEvent(position, thisTime)) {
                viewById.setVisibility(View.GONE);
                isShowBottomLine = false;
            }
        } else if (!thisTime.equals(nextTime)) {
            // The label ends a group. The small time is removed, while the big time stays
            // INVISIBLE so its space is kept, with no top margin and a bottom-rounded card; labels
            // B, B, C at position 1 give this case.
            smallTime.setVisibility(View.GONE);
            bigTime.setVisibility(View.INVISIBLE);
            isShowBottomLine = true;
            setMargin(relativeLayout_main, true);
            // If the rest of the list shares this label, the whole circle view is hidden while
            // still keeping its space.
            if (isEndEvent(position, thisTime)) {
                view.setVisibility(View.INVISIBLE);
            }
            s.setVisibility(View.GONE);
            relativeLayout_main.setBackgroundResource(R.drawable.bg_round_bottom_10_ffffff);
        } else {
            // Middle of a group: a square white card with the divider shown and the time hidden;
            // labels B, B, B give this case at position 1.
            smallTime.setVisibility(View.GONE);
            bigTime.setVisibility(View.INVISIBLE);
            isShowBottomLine = true;
            setMargin(relativeLayout_main, true);
            if (isEndEvent(position, thisTime)) {
                view.setVisibility(View.INVISIBLE);
            }
            s.setVisibility(View.VISIBLE);
            relativeLayout_main.setBackgroundResource(R.drawable.bg_round_white);
        }
        return isShowBottomLine;
    }

    /**
     * Sets the top margin to 0 when order is true and to 8 dp otherwise; the view's layout params
     * must be LinearLayout params, or the cast throws.
     */
    public void setMargin(View view, boolean order) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = Utils.dp2px(Utils.getContext(), order ? 0 : 8);
        view.setLayoutParams(params);
    }

    /**
     * 设置控件的透明度
     * alpha:1：不透明；0：透明
     */
    public void setTextAlpha(float alpha, View... view) {
        // Applies the same alpha to every view passed in.
        for (View v : view) {
            v.setAlpha(alpha);
        }
    }

    /**
     * Sets the same selected state on every view passed in; convert passes true for rows that are
     * not expired.
     */
    public void setTimeContentColor(boolean setSelected, View... v) {
        for (int i = 0; i < v.length; i++) {
            v[i].setSelected(setSelected);
        }

    }

    //展示部分关闭的关闭样式
    private void showPartClose(EventListBean.RowsBean rowsBean, EventItem eventItem) {
        // Partly closed rows get an orange thumb on a light track, the unchecked state and visible
        // partial text. Other rows get a white thumb on an orange or grey track and a checked
        // state that both follow isEnable.
        if (rowsBean.getPartlyClosed() == 1) {
            /*设置按钮的值 1.小圆圈；2背景*/
            eventItem.getSwitchBtn().setThumbColor(ContextCompat.getColorStateList(mContext, R.color.color_ff8000));
            eventItem.getSwitchBtn().setBackColor(ContextCompat.getColorStateList(mContext, R.color.color_FFE6CD));
            eventItem.getSwitchBtn().setCheckedImmediatelyNoEvent(false);
            /*部分关闭文字*/
            eventItem.getTvPart().setVisibility(View.VISIBLE);
        } else {
            eventItem.getSwitchBtn().setThumbColor(ContextCompat.getColorStateList(mContext, R.color.white));
            eventItem.getSwitchBtn().setBackColor(ContextCompat.getColorStateList(mContext, rowsBean.isEnable() ? R.color.color_ff8000 : R.color.color_C2C2C6));
            eventItem.getSwitchBtn().setCheckedImmediatelyNoEvent(rowsBean.isEnable());
            /*部分关闭文字*/
            eventItem.getTvPart().setVisibility(View.GONE);
        }
    }

    @SuppressLint("HandlerLeak")
    private void isChangeStatus(final EventListBean.RowsBean rowsBean, boolean isChecked, EventItem
            eventItem) {
        // The bean is updated before the request so a later bind shows the new state, and the
        // partly-closed flag is cleared in either direction.
        rowsBean.setEnable(isChecked);
        rowsBean.setPartlyClosed(0);
        eventItem.getSwitchBtn().setThumbColor(ContextCompat.getColorStateList(mContext, R.color.white));
        eventItem.getSwitchBtn().setBackColor(ContextCompat.getColorStateList(mContext, rowsBean.isEnable() ? R.color.color_ff8000 : R.color.color_C2C2C6));
        eventItem.getSwitchBtn().setCheckedNoEvent(rowsBean.isEnable());
        // The request carries 1 when the switch was turned off and 0 when it was turned on.
        viewModel.changeStatus(new ChangeStatusRequest(rowsBean.getId(), !isChecked ? 1 : 0));
        // A Handler created without a Looper binds to the calling thread's looper. The refresh
        // event is posted 300 ms later: types 1 and 2 send their type and id, and all other types
        // send type 0 with the id and the extra values 0 and 1.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                /*打开或者关闭后，延迟通知刷新事件列表*/
                if (rowsBean.getType() == 1 || rowsBean.getType() == 2) {
                    EventBus.getDefault().post(new RxEvent.EventList(rowsBean.getType(), rowsBean.getId()));
                } else {
                    EventBus.getDefault().post(new RxEvent.EventList(0, rowsBean.getId(), 0, 1));
                }
            }
        }.sendEmptyMessageDelayed(0, 300);
    }

    /**
     * fragment is already assigned by the constructor, which has dereferenced it, so the fragment
     * is the lifecycle owner here.
     */
    private void addObserver() {
        viewModel.changeStatusRxLiveData.observeData(fragment == null ? (LifecycleOwner) mContext : fragment, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                // Each status-change result shows its message as a short toast.
                ToastUtils.showShort(baseResultBean.getMessage());
            }
        }).observeStateForever(new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                state.isError();
            }
        });
    }

    /**
     * Asks the user to confirm turning a partly closed reminder back on, with the confirm button
     * labelled 开启. Confirming runs the same status change as a plain toggle, and cancelling
     * reapplies the partly-closed styling, which resets the switch to unchecked.
     */
    private void showCurrentDialog(final EventListBean.RowsBean rowsBean, final EventItem eventItem, final boolean isCheck) {
        DialogUtils.getInstance().showClearCacheDialog(mContext, "", mContext.getResources().getString(R.string.event_remind_status), new DialogInterface.OnClickYesListener() {
            @Override
            public void onClickYes() {
                isChangeStatus(rowsBean, isCheck, eventItem);
            }
        }, new DialogInterface.OnClickNoListener() {
            @Override
            public void onClickNo() {
                showPartClose(rowsBean, eventItem);
            }
        }, false, "开启");
    }

    /**
     * The notice style line is shown only when the row has non-empty text for it.
     */
    private void getMoreType(TextView tvType, EventListBean.RowsBean rowsBean) {
        if (!android.text.TextUtils.isEmpty(rowsBean.getNoticeStyleText())) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(rowsBean.getNoticeStyleText());
        } else {
            tvType.setVisibility(View.GONE);
        }
    }

    /*开关按钮是否可操作*/
    public void isUpdateStatus(boolean can) {
        // Acts on the switch stored in the field during the current convert call, enabling or
        // disabling both its input and its focus.
        switchBtn.setEnabled(can);
        switchBtn.setFocusable(can);
    }
}
