/*
 * Binds each RowsBean reminder to one list row: extra notice style, date text, title, a left-hand
 * label for the repeat rule or the event title, an age or anniversary tag, an icon, a countdown
 * status and an on/off switch, plus corner backgrounds that group the first redSize rows into one
 * card. convert does all the binding on each bind. The switch and its part-closed label go through
 * showPartClose for display, then showCurrentDialog or isChangeStatus when toggled. Clicks, long
 * clicks and part-closed taps are passed to the ItemOnclickListener, which must be set before the
 * user touches a row because it is called without a null check.
 */
package cn.mc.module.event.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.EventListBean.RowsBean;
import cn.mc.module.event.custome.EventItem;

import com.bumptech.glide.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.OnMultiClickListener;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.event.CustomDateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.text.TextUtils;

public class EventRemindItemAdapter extends BaseQuickAdapter<RowsBean, BaseViewHolder> {
    /**
     * Count of rows in the group that gets rounded top and bottom corners; compared against the
     * layout position in convert.
     */
    private int redSize;
    private ItemOnclickListener itemOnclickListener;

    public EventRemindItemAdapter(int layoutResId, int size) {
        super(layoutResId);
        this.redSize = size;
    }

    /**
     * Callbacks for row taps, long presses and taps on the part-closed label of a switch.
     */
    public interface ItemOnclickListener {
        void onItemClick(RowsBean rowsBean);

        void onItemLongClick(View v, RowsBean rowsBean);

        void onItemPartCloseClick(RowsBean rowsBean, TextView tv);
    }

    /**
     * Must be called before any row is clicked, since every row callback calls the listener
     * directly.
     */
    public void setItemOnClickListener(ItemOnclickListener onItemOnClickListener) {
        this.itemOnclickListener = onItemOnClickListener;

    }

    /**
     * Binding order matters: showPartClose sets the switch state with no-event setters before the
     * new change listener is attached, so a recycled view does not fire the previous row's
     * listener.
     */
    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final RowsBean rowsBean) {
        final EventItem tvTime = helper.getView(R.id.ei_time);
        ImageView imgType = helper.getView(R.id.img_type);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvData = helper.getView(R.id.tv_data);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvYearsOld = helper.getView(R.id.tv_yearsOld);
        TextView tvRemindType = helper.getView(R.id.tv_remind_type);
        RelativeLayout rlContent = helper.getView(R.id.rl_content);
        View view_bottom = helper.getView(R.id.view_bottom);
        //附加提醒类型
        getMoreType(tvRemindType, rowsBean);
        //设置事件日期
        tvData.setText(rowsBean.getNoticeTimeText());
        //开关状态
        showPartClose(rowsBean, tvTime);

        // Stores the adapter position on the row view so the click handler can read it back from
        // the tag.
        helper.itemView.setTag(R.id.position, helper.getLayoutPosition());
        helper.itemView.setOnLongClickListener(v -> {
            itemOnclickListener.onItemLongClick(v, rowsBean);
            // Returning true consumes the long press, so a normal click does not follow it.
            return true;
        });
        helper.itemView.setOnClickListener(view -> {
            int position = (int) view.getTag(R.id.position);
            itemOnclickListener.onItemClick(rowsBean);
        });
        // Bell-style events (superBell 1) get title text built from the introduce text, enable
        // flag and status; others show the plain introduce text.
        if (rowsBean.getSuperBell() == 1) {
            tvTitle.setText(TextUtils.setStrongBellText(mContext, rowsBean.getIntroduce(), rowsBean.isEnable(), rowsBean.getStatus()));
        } else {
            tvTitle.setText(rowsBean.getIntroduce());
        }
        //设置标题内容
        if (rowsBean.getType() == 18 || rowsBean.getType() == 2 || rowsBean.getType() == 1) {
            tvTime.setTvLeft(rowsBean.getTitle());
        } else {
            // Modes other than zero and at most 7 first get the generic calcRepeat text. The
            // switch then overwrites it for modes 1 to 6, so only mode 7 and any negative mode
            // keep the calcRepeat text.
            if (rowsBean.getRepetitiveModeType() != 0 && rowsBean.getRepetitiveModeType() <= 7) {
                tvTime.setTvLeft(CustomDateUtil.calcRepeat(rowsBean.getFrequency(), rowsBean.getPer(), rowsBean.getTimes(), rowsBean.isLunarTimes() ? 1 : 0));
                // beginTime is a numeric string in milliseconds; Long.valueOf throws
                // NumberFormatException if it is not a number.
                long time = Long.valueOf(rowsBean.getBeginTime());
                switch (rowsBean.getRepetitiveModeType()) {
                    case 0:
                        tvTime.setTvLeft("一次性事件");
                        break;
                    case 1:
                        tvTime.setTvLeft("每天");
                        break;
                    case 2:
                        tvTime.setTvLeft("每个" + DateUtil.timeStampToString(time, "EEEE"));
                        break;
                    case 3:
                        tvTime.setTvLeft("每2个星期的" + DateUtil.timeStampToString(time, "EEEE"));
                        break;
                    case 4:
                        if (rowsBean.getLunar() == 0) {
                            tvTime.setTvLeft("每月" + DateUtil.timeStampToString(time, "d日"));
                        } else {
                            // For lunar monthly repeats the day is the last two characters of the
                            // lunar date string from DateUtil.getDate.
                            tvTime.setTvLeft("每月" + DateUtil.getDate(time, true, false).substring(DateUtil.getDate(time, true, false).length() - 2));
                        }
                        break;
                    case 5:
                        // The ordinal word comes from DateUtil.calendarWeek1, indexed by
                        // dayOfMonth(time) minus one.
                        tvTime.setTvLeft("每月第" + DateUtil.calendarWeek1[DateUtil.dayOfMonth(time) - 1] + "个" + DateUtil.timeStampToString(time, "EEEE"));
                        break;
                    case 6:
                        tvTime.setTvLeft("每年" + DateUtil.getDate(time, rowsBean.isLunarTimes(), false));
                        break;
                }
            } else {
                if (rowsBean.getRepetitiveModeType() == 0) {
                    tvTime.setTvLeft("一次性事件");
                } else {
                    // Modes 15, 13 and 14 map to entries 5, 6 and 7 of repeat_method. Mode 16 is
                    // built as "every per days". Any other mode uses entry mode minus 8, so mode 8
                    // reads entry 0 and mode 12 reads entry 4.
                    String[] repeatTypeArray = mContext.getResources().getStringArray(R.array.repeat_method);
                    if (rowsBean.getRepetitiveModeType() == 15) {
                        tvTime.setTvLeft(repeatTypeArray[5]);
                    } else if (rowsBean.getRepetitiveModeType() == 13) {
                        tvTime.setTvLeft(repeatTypeArray[6]);
                    } else if (rowsBean.getRepetitiveModeType() == 14) {
                        tvTime.setTvLeft(repeatTypeArray[7]);
                    } else if (rowsBean.getRepetitiveModeType() == 16) {
                        tvTime.setTvLeft("每" + rowsBean.getPer() + "天");
                    } else {
                        tvTime.setTvLeft(repeatTypeArray[rowsBean.getRepetitiveModeType() - 8]);
                    }
                }
            }
        }
        // Applied after every branch so the left label has the same size whichever text was
        // chosen.
        tvTime.setTvLeftSize(12);
        //设置年龄显示
        if (rowsBean.getType() == 1 || rowsBean.getType() == 2) {
            tvYearsOld.setVisibility(View.VISIBLE);
        } else {
            tvYearsOld.setVisibility(View.GONE);
        }
        // Birthday labels: a pre-birthday type of 1, 2 or 3 shows full month, hundred days or half
        // year. Otherwise, with the year ignored, only solar or lunar "birthday" is shown.
        // Otherwise the server age text is shown, or it is built from lunar flag and age, e.g.
        // lunar 0 and age 30 gives solar "30 full years".
        if (rowsBean.getType() == 1) {   //生日显示规则：预告提醒>>判断是否忽略年份>>显示正常生日
            if (rowsBean.getPreBirthdayType() > 0) {
                if (rowsBean.getPreBirthdayType() == 1) {
                    tvYearsOld.setText("满月");
                } else if (rowsBean.getPreBirthdayType() == 2) {
                    tvYearsOld.setText("百天");
                } else if (rowsBean.getPreBirthdayType() == 3) {
                    tvYearsOld.setText("半岁");
                }
            } else {
                if (rowsBean.getIgnoreYear()) {
                    tvYearsOld.setText((rowsBean.getLunar() == 0 ? "公历" : "农历") + "生日");
                } else {
                    if (!android.text.TextUtils.isEmpty(rowsBean.getAgeText())) {
                        tvYearsOld.setText(rowsBean.getAgeText());
                    } else {
                        tvYearsOld.setText((rowsBean.getLunar() == 0 ? "公历" : "农历") + rowsBean.getAge() + "周岁");
                    }
                }
            }
        } else if (rowsBean.getType() == 2) {   //纪念日显示
            if (!android.text.TextUtils.isEmpty(rowsBean.getAgeText())) {
                tvYearsOld.setText(rowsBean.getAgeText());
            } else {
                tvYearsOld.setText(rowsBean.getAge() + "周年");
            }
        }

        //设置图标
        if (android.text.TextUtils.isEmpty(rowsBean.getIcon()) && !android.text.TextUtils.isEmpty(rowsBean.getIconBase64()) && Util.isOnMainThread()) {
            ImageGlideUtils.showBorderRoundImage(mContext, rowsBean.getIconBase64(), imgType, R.drawable.festival_error);
        } else if (!android.text.TextUtils.isEmpty(rowsBean.getIcon()) && android.text.TextUtils.isEmpty(rowsBean.getIconBase64())) {
            // getDrableId returns a value above zero only for an existing drawable name; otherwise
            // a default icon per event type is used.
            if (ResourcesUtils.getDrableId(mContext, rowsBean.getIcon()) > 0) {
                imgType.setImageResource(ResourcesUtils.getDrableId(mContext, rowsBean.getIcon()));
            } else {
                if (rowsBean.getType() == 1) {
                    imgType.setImageResource(R.drawable.headoflifestar_01_01);
                } else if (rowsBean.getType() == 2) {
                    imgType.setImageResource(R.drawable.eventicon_01_08);
                } else if (rowsBean.getType() == 18) {
                    imgType.setImageResource(R.drawable.drugicon_01_01);
                } else {
                    imgType.setImageResource(R.drawable.eventicon_01_01);
                }
            }
        }
        //设置开关按钮状态
        CompoundButton switchBtn = tvTime.getSwitchBtn();
        tvStatus.setVisibility(View.INVISIBLE);
        // Status 2 rows have the switch hidden and disabled, and grey status text built from the
        // interval day and time.
        if (rowsBean.getStatus() == 2) {
            switchBtn.setVisibility(View.GONE);
            tvStatus.setTextColor(Utils.getContext().getResources().getColor(R.color.color_bbbbbb));
            tvStatus.setText(TimeUtils.setTvTimeOver(rowsBean.getIntervalDay(), rowsBean.getIntervalTime()));
            switchBtn.setEnabled(false);
            switchBtn.setFocusable(false);
        } else {   //状态为正常的设置
            // Birthdays and anniversaries pass false as the last countdown flag, while all other
            // types pass true.
            if (rowsBean.getType() == 1 || rowsBean.getType() == 2) {//生日与纪念日
                TimeUtils.setTvTimeContent(tvStatus, String.valueOf(rowsBean.getIntervalDay()), rowsBean.getNoticeTimeText(), rowsBean.getIntervalTime(), false);
            } else {
                TimeUtils.setTvTimeContent(tvStatus, String.valueOf(rowsBean.getIntervalDay()), rowsBean.getNoticeTimeText(), rowsBean.getIntervalTime(), true);
            }
            switchBtn.setVisibility(View.VISIBLE);
            switchBtn.setEnabled(true);
            switchBtn.setFocusable(true);
            switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // With no network the toggle is reverted at once and nothing else runs.
                    if (NetworkUtils.isNoNetwork()) {
                        buttonView.setChecked(!isChecked);
                        return;
                    }
                    // A partly closed event asks for confirmation before the change is applied;
                    // otherwise the new state is applied straight away.
                    if (rowsBean.getPartlyClosed() == 1) {
                        showCurrentDialog(rowsBean, tvTime, isChecked);
                    } else {
                        isChangeStatus(rowsBean, isChecked, tvTime);
                    }
                }
            });

            // OnMultiClickListener wraps the tap; when online, the tap goes to the row listener
            // together with the part label view so the caller can update it.
            tvTime.getTvPart().setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (NetworkUtils.isNoNetwork()) {
                        return;
                    }
                    itemOnclickListener.onItemPartCloseClick(rowsBean, tvTime.getTvPart());
                }
            });
        }
        //分组显示
        if (redSize > 2) {
            if (helper.getLayoutPosition() == 0) {
                rlContent.setBackgroundResource(R.drawable.bg_round_top_10_ffffff);
                view_bottom.setVisibility(View.VISIBLE);
            } else if (helper.getLayoutPosition() == redSize - 1) {
                rlContent.setBackgroundResource(R.drawable.bg_round_bottom_white);
                view_bottom.setVisibility(View.GONE);
            } else {
                rlContent.setBackgroundResource(R.drawable.bg_round_white);
                view_bottom.setVisibility(View.VISIBLE);
            }
        } else {
            if (redSize == 2) {
                if (helper.getLayoutPosition() == 0) {
                    rlContent.setBackgroundResource(R.drawable.bg_round_top_10_ffffff);
                    view_bottom.setVisibility(View.VISIBLE);
                } else if (helper.getLayoutPosition() == redSize - 1) {
                    rlContent.setBackgroundResource(R.drawable.bg_round_bottom_white);
                    view_bottom.setVisibility(View.GONE);
                }
            } else {
                rlContent.setBackgroundResource(R.drawable.bg_round_10_ffffff);
                view_bottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 部分关闭状态的开关显示
     */
    private void showPartClose(RowsBean rowsBean, EventItem tvTime) {
        // Partly closed: orange thumb on a light orange track, switch shown off and the part label
        // visible. Otherwise: white thumb, orange track when enabled or grey when disabled,
        // checked state equal to enable, and part label hidden. The immediate no-event setter
        // keeps this display update from reaching any change listener.
        if (rowsBean.getPartlyClosed() == 1) {
            tvTime.getSwitchBtn().setThumbColor(ContextCompat.getColorStateList(mContext, R.color.color_ff8000));
            tvTime.getSwitchBtn().setBackColor(ContextCompat.getColorStateList(mContext, R.color.color_FFE6CD));
            tvTime.getSwitchBtn().setCheckedImmediatelyNoEvent(false);
            tvTime.getTvPart().setVisibility(View.VISIBLE);
        } else {
            tvTime.getSwitchBtn().setThumbColor(ContextCompat.getColorStateList(mContext, R.color.white));
            tvTime.getSwitchBtn().setBackColor(ContextCompat.getColorStateList(mContext, rowsBean.isEnable() ? R.color.color_ff8000 : R.color.color_C2C2C6));
            tvTime.getSwitchBtn().setCheckedImmediatelyNoEvent(rowsBean.isEnable());
            tvTime.getTvPart().setVisibility(View.GONE);
        }
    }

    /**
     * Shows the notice style text when present, and hides the view when it is null or empty so the
     * row collapses.
     */
    private void getMoreType(TextView textView, RowsBean rowsBean) {
        if (!android.text.TextUtils.isEmpty(rowsBean.getNoticeStyleText())) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(rowsBean.getNoticeStyleText());
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the new state into the bean and clears the partly closed flag, so later rebinds
     * render a plain on/off switch. The colours are repainted to match. setCheckedNoEvent updates
     * the switch without calling onCheckedChanged again.
     */
    private void isChangeStatus(RowsBean rowsBean, boolean isChecked, EventItem tvTime) {
        rowsBean.setEnable(isChecked);
        rowsBean.setPartlyClosed(0);
        tvTime.getSwitchBtn().setThumbColor(ContextCompat.getColorStateList(mContext, R.color.white));
        tvTime.getSwitchBtn().setBackColor(ContextCompat.getColorStateList(mContext, rowsBean.isEnable() ? R.color.color_ff8000 : R.color.color_C2C2C6));
        tvTime.getSwitchBtn().setCheckedNoEvent(rowsBean.isEnable());

    }

    /**
     * 提醒弹窗
     */
    private void showCurrentDialog(final RowsBean rowsBean, final EventItem tvTime, final boolean isCheck) {
        // Confirming applies the requested state through isChangeStatus. Declining calls
        // showPartClose, which puts back the partly closed look and sets the switch off without an
        // event, undoing the user's toggle on screen.
        DialogUtils.getInstance().showClearCacheDialog(mContext, "", mContext.getResources().getString(R.string.event_remind_status),
                new DialogInterface.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        isChangeStatus(rowsBean, isCheck, tvTime);

                    }
                },
                new DialogInterface.OnClickNoListener() {
                    @Override
                    public void onClickNo() {
                        showPartClose(rowsBean, tvTime);
                    }
                }, false, "开启");
    }
}
