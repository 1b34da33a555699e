/*
 * Shows a date picker dialog pinned to the bottom of the screen. The user picks a date either on
 * Gregorian wheels (TimeWheel2) or lunar wheels (OptionsWheel2) and can switch between the two. A
 * Builder fills one PickerConfig, and build() attaches it to a new dialog before it is shown;
 * onCreateDialog then runs initView, which builds both wheel sets from that shared config.
 * Switching tabs converts the current selection into the other set, so only the visible set holds
 * the live choice. On confirm, the visible set's date, the lunar flag and the year-switch state go
 * to the OnLunarDatev2SetListener, and then the dialog closes.
 */
package com.elrolia.basic.dialog.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.data.Type;
import com.elrolia.basic.dialog.picker.data.WheelCalendar;
import com.elrolia.basic.dialog.picker.listener.OnDateSetListener;
import com.elrolia.basic.dialog.picker.listener.OnLunarDatev2SetListener;
import com.elrolia.basic.dialog.picker.wheel.OptionsWheel2;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The view fields are null until onCreateDialog has run initView, so the tab handlers, showYear
 * and sureClicked all depend on that order.
 */
public class LunarTimev2PickerDialog extends DialogFragment implements View.OnClickListener {

    /**
     * This is the same object the Builder filled, not a copy. Builder setters and setLunarCallBack
     * called after build() still change what this dialog reads.
     */
    PickerConfig            mPickerConfig;
    private View            mTimeContainer;//公历布局
    private View            mLunarContainer;//农历布局
    private TimeWheel2      mTimeWheel;
    /**
     * Converts back to a Gregorian Calendar through getLunarTimeToCalendar(true) and shows or
     * hides its own year column through setYearVisiable.
     */
    private OptionsWheel2   mOptionsWheel;
    private TextView        mTvGongli;
    private TextView        mTvNongli;
    private long            mCurrentMillSeconds;

    /**
     * Tells which wheel set is in front. showYear reads it to choose which set the year switch
     * acts on, and sureClicked passes it to the listener so the caller knows how the Date was
     * picked.
     */
    private boolean isSelectLunar = false;
    /**
     * showYear keeps this equal to the year switch state for the Gregorian wheels, so hiding the
     * year also turns the week display off.
     */
    private boolean isShowWeek    = true;


    public TextView      tv_year_tag; //年度标志
    private LinearLayout llayout_year_tag; //这个布局包含年度标志，可以设置是否显示
    public TextView      tv_month_tag; //月份标志
    public TextView      tv_day_tag;//日期标志
    private LinearLayout rlayout_isShowYear;//是否显示年计数
    private TextView     tv_year_line;//年横线
    private WheelView    year;//年轮，作用为是否显示年轮
    private SwitchButton sb_isShowYear;//是否显示年计数开关按钮




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden in the host activity's window while the picker is open.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Re-created by the system (rotation, process restore) without the Builder's config, which
        // holds the callbacks and is not saved: close instead of building the view.
        if (mPickerConfig == null) {
            setShowsDialog(false);
            dismiss();
        }
    }


    /**
     * The Builder's only creation path. It attaches the config before the fragment is added,
     * because onCreate dismisses any instance that has no config.
     */
    private static LunarTimev2PickerDialog newIntance(PickerConfig pickerConfig) {
        LunarTimev2PickerDialog timePicker = new LunarTimev2PickerDialog();
        timePicker.initialize(pickerConfig);
        return timePicker;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is sized here rather than in onCreateDialog: full screen width, height
        // wrapping the inflated content, anchored at the bottom.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    private void initialize(PickerConfig pickerConfig) {
        mPickerConfig = pickerConfig;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A back press or a tap outside closes the dialog without calling any listener; only the
        // confirm button reports a date.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(initView());
        return dialog;
    }

    /**
     * 初始化view
     *
     * @return
     */
    View initView() {
        // Inflated with no parent, so the window's size comes from onResume rather than from the
        // root's layout params.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.lunar_v2_layout, null);
        TextView tv_cancel = (TextView) root.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        TextView tv_sure = (TextView) root.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);

        tv_year_tag = (TextView) root.findViewById(R.id.tv_year_tag);
        llayout_year_tag = (LinearLayout) root.findViewById(R.id.llayout_year_tag);
        tv_year_line = (TextView)root.findViewById(R.id.tv_year_line);
        year = (WheelView)root.findViewById(R.id.year);

        tv_month_tag = (TextView) root.findViewById(R.id.tv_month_tag);
        tv_day_tag = (TextView) root.findViewById(R.id.tv_day_tag);

        rlayout_isShowYear = (LinearLayout) root.findViewById(R.id.rlayout_isShowYear);
        sb_isShowYear = (SwitchButton) root.findViewById(R.id.sb_isShowYear);



        tv_cancel.setText(mPickerConfig.mCancelString);
        tv_sure.setText(mPickerConfig.mSureString);

        LinearLayout ll_lunar_container = (LinearLayout) root.findViewById(R.id.ll_lunar_container);
        TextView tv_title = (TextView) root.findViewById(R.id.tv_title);

        // The Gregorian/lunar tab bar and the title never show together. When the tabs are off,
        // the text from Builder.title() is shown instead; mTitleString is not used by this dialog.
        if(mPickerConfig.isShowLunarContainer) {
            ll_lunar_container.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
        }else{
            ll_lunar_container.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(mPickerConfig.title);
        }

        mLunarContainer = root.findViewById(R.id.linear_wheel2);
        mTimeContainer = root.findViewById(R.id.linear_wheel);

        // TimeWheel2 receives the three unit tag views together with the root and the config.
        mTimeWheel = new TimeWheel2(root, mPickerConfig,tv_year_tag,tv_month_tag,tv_day_tag);

        // Overwrites any positions in the config with index 0 for each of the three lunar columns.
        // This must happen before OptionsWheel2 is built from the same config.
        ArrayList<Integer> alPositions = new ArrayList<>();
        alPositions.add(0);
        alPositions.add(0);
        alPositions.add(0);//日
        mPickerConfig.mAlPositions = alPositions;
        mOptionsWheel = new OptionsWheel2(root, mPickerConfig);


        mTvGongli = (TextView) root.findViewById(R.id.lunar_gongli);
        mTvGongli.setSelected(true);//第一次打开诗词是公历界面
        mTvNongli = (TextView) root.findViewById(R.id.lunar_nongli);

        // Switch to Gregorian: restore the unit tags, convert the lunar selection to a Calendar
        // and load it into the Gregorian wheels, then swap containers. isSelectLunar must already
        // be false when showYear runs; otherwise the year switch would be applied to the lunar
        // wheels instead.
        mTvGongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_year_tag.setVisibility(View.VISIBLE);
                tv_month_tag.setVisibility(View.VISIBLE);
                tv_day_tag.setVisibility(View.VISIBLE);

                tv_year_tag.setText("年");
                tv_month_tag.setText("月");

                mTvGongli.setSelected(true);
                mTvNongli.setSelected(false);

                //lunar-》中国公历
                Calendar calendar=mOptionsWheel.getLunarTimeToCalendar(true);
                //calendar to 中国公历
                mTimeWheel.setNewDate(calendar);//设置日期

                mLunarContainer.setVisibility(View.GONE);
                mTimeContainer.setVisibility(View.VISIBLE);
                isSelectLunar = false;

                //中国公历切换星期
                mTimeWheel.initWeek(isShowWeek);
                showYear(sb_isShowYear.isChecked());
            }
        });
        // Switch to lunar. isSelectLunar is set first so the closing showYear call targets the
        // lunar wheels. The Gregorian date is read before its container is hidden and is handed to
        // setNewDate, which converts it into lunar positions.
        mTvNongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectLunar = true;

                tv_year_tag.setVisibility(View.GONE);
                tv_month_tag.setVisibility(View.GONE);
                tv_day_tag.setVisibility(View.GONE);


                mTvNongli.setSelected(true);
                mTvGongli.setSelected(false);

                Calendar calendar = mTimeWheel.getDate();//被选择的日期
                mOptionsWheel.setNewDate(calendar);

                mTimeContainer.setVisibility(View.GONE);
                mLunarContainer.setVisibility(View.VISIBLE);

                mOptionsWheel.setGanzhi();
                showYear(sb_isShowYear.isChecked());
            }
        });

        //可以传入两个参数，isLunar，时间戳
        if (mPickerConfig.isLunar) {
            isSelectLunar = true;
            mOptionsWheel.setGanzhi();
            mTvNongli.setSelected(true);
            mTvGongli.setSelected(false);

            //创建农历日
            mOptionsWheel.setNewDate(mPickerConfig.mCurrentCalendar.getCalendar());
            mTimeContainer.setVisibility(View.GONE);
            mLunarContainer.setVisibility(View.VISIBLE);

        } else {
            isSelectLunar = false;

            // The week is shown at first; the showYear call further down may turn it off again to
            // match the switch.
            mTimeWheel.initWeek(isShowWeek);//默认显示星期


            mTvGongli.setSelected(true);//第一次打开诗词是公历界面
            mTvNongli.setSelected(false);

            Calendar calendar = mPickerConfig.mCurrentCalendar.getCalendar();

            mTimeWheel.setNewDate(calendar);
            mLunarContainer.setVisibility(View.GONE);
            mTimeContainer.setVisibility(View.VISIBLE);
        }

        //是否需要显示控制年度布局
        if (mPickerConfig.isControlShowYear) {
            rlayout_isShowYear.setVisibility(View.VISIBLE);
        } else {
            rlayout_isShowYear.setVisibility(View.GONE);
        }


        //根据传入参数的值判断是否开启
        sb_isShowYear.setChecked(mPickerConfig.isHideYear);
        showYear(mPickerConfig.isHideYear);

        sb_isShowYear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                showYear(isChecked);
            }
        });


        return root;
    }

    /**
     * 是否显示控制年度布局
     * @param isChecked
     */
    private void showYear(boolean isChecked) {
        // Acts only on the visible wheel set. On the Gregorian side it toggles the week, year tag,
        // year line and year wheel together; on the lunar side it delegates to OptionsWheel2. The
        // hidden set is left unchanged, which is why both tab handlers call this again after
        // switching.
        if (isChecked) {
            //显示年增加判断，
            if(!isSelectLunar) {
                isShowWeek = true;

                //中国公历切换星期
                mTimeWheel.initWeek(isShowWeek);
                llayout_year_tag.setVisibility(View.VISIBLE);
                tv_year_line.setVisibility(View.VISIBLE);
                year.setVisibility(View.VISIBLE);
            }else{//农历
                mOptionsWheel.setYearVisiable(true);
            }
        } else {
            if(!isSelectLunar) {
                //公历
                isShowWeek = false;
                //中国公历切换星期
                mTimeWheel.initWeek(isShowWeek);
                llayout_year_tag.setVisibility(View.GONE);
                tv_year_line.setVisibility(View.GONE);
                year.setVisibility(View.GONE);
            }else{//农历
                mOptionsWheel.setYearVisiable(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            sureClicked();
        }
    }

    void sureClicked() {
        Date date = new Date();
        // Chooses the source by the lunar container's visibility. Every path in initView and in
        // both tab handlers sets that visibility together with isSelectLunar, so the two agree. A
        // lunar pick is converted to a Gregorian Calendar, so the listener always receives an
        // ordinary Date.
        if (mLunarContainer.getVisibility() == View.VISIBLE) {//农历
            date.setTime(mOptionsWheel.getLunarTimeToCalendar(true).getTimeInMillis());
        } else {//公历
            date.setTime(mTimeWheel.getDate().getTimeInMillis());
        }

        if (mPickerConfig.onLunarDatev2SetListener != null) {
            mPickerConfig.onLunarDatev2SetListener.onDateSet(this, date, isSelectLunar, sb_isShowYear.isChecked());
        }
        // Closes even when no listener is set, so confirming without a callback just dismisses.
        dismiss();
    }

    /**
     * Writes the listener into the shared config. sureClicked reads it at click time, so calling
     * this after build() still takes effect on the next confirm.
     */
    public void setLunarCallBack(OnLunarDatev2SetListener callBack) {
        mPickerConfig.onLunarDatev2SetListener = callBack;
    }


    /**
     * Every setter writes into this single PickerConfig and returns the builder for chaining. No
     * setter validates its input, and no defaults are filled in here.
     */
    public static class Builder {
        PickerConfig mPickerConfig = new PickerConfig();

        /**
         * 设置显示的样式
         *
         * @param type
         * @return
         */
        public Builder setType(Type type) {
            mPickerConfig.mType = type;
            return this;
        }

        /**
         * 设置主题颜色
         *
         * @param themeColor
         * @return
         */
        public Builder setThemeColor(int themeColor) {
            mPickerConfig.mThemeColor = themeColor;
            return this;
        }


        /**
         * 设置取消标题id
         *
         * @param cancelString
         * @return
         */
        public LunarTimev2PickerDialog.Builder setCancelStringId(String cancelString) {
            mPickerConfig.mCancelString = cancelString;
            return this;
        }

        /**
         * 设置确定标题id
         *
         * @param sureString
         * @return
         */
        public LunarTimev2PickerDialog.Builder setSureStringId(String sureString) {
            mPickerConfig.mSureString = sureString;
            return this;
        }

        /**
         * 设置标题id
         *
         * @param titleString
         * @return
         */
        public LunarTimev2PickerDialog.Builder setTitleStringId(String titleString) {
            mPickerConfig.mTitleString = titleString;
            return this;
        }


        /**
         * 设置顶部toolbar 组件的颜色
         *
         * @param toolBarTVColor
         * @return
         */
        public LunarTimev2PickerDialog.Builder setToolBarTextColor(int toolBarTVColor) {
            mPickerConfig.mToolBarTVColor = toolBarTVColor;
            return this;
        }

        /**
         * @param wheelTVNormalColor
         * @return
         */
        public LunarTimev2PickerDialog.Builder setWheelItemTextNormalColor(int wheelTVNormalColor) {
            mPickerConfig.mWheelTVNormalColor = wheelTVNormalColor;
            return this;
        }

        /**
         * @param wheelTVSelectorColor
         * @return
         */
        public LunarTimev2PickerDialog.Builder setWheelItemTextSelectorColor(int wheelTVSelectorColor) {
            mPickerConfig.mWheelTVSelectorColor = wheelTVSelectorColor;
            return this;
        }

        /**
         * 设置字体大小
         *
         * @param wheelTVSize 正常状态下字体大小
         * @return
         */
        public LunarTimev2PickerDialog.Builder setWheelItemTextSize(int wheelTVSize) {
            mPickerConfig.mWheelTVSize = wheelTVSize;
            return this;
        }

        /**
         * 设置是否滚动循环
         *
         * @param cyclic
         * @return
         */
        public LunarTimev2PickerDialog.Builder setCyclic(boolean cyclic) {
            mPickerConfig.cyclic = cyclic;
            return this;
        }

        /**
         * 设置最小日期，时间戳形式
         *
         * @param minMillseconds
         * @return
         */
        public LunarTimev2PickerDialog.Builder setMinMillseconds(long minMillseconds) {
            // Stored as a WheelCalendar built from the epoch-millisecond value; the same applies
            // to the max and current setters.
            mPickerConfig.mMinCalendar = new WheelCalendar(minMillseconds);
            return this;
        }

        /**
         * 设置最大日期，时间戳形式
         *
         * @param maxMillseconds
         * @return
         */
        public LunarTimev2PickerDialog.Builder setMaxMillseconds(long maxMillseconds) {
            mPickerConfig.mMaxCalendar = new WheelCalendar(maxMillseconds);
            return this;
        }

        /**
         * 当前时间,时间戳
         *
         * @param currentMillseconds
         * @return
         */
        public LunarTimev2PickerDialog.Builder setCurrentMillseconds(long currentMillseconds) {
            // initView reads this as the opening date for both the Gregorian and the lunar
            // branches.
            mPickerConfig.mCurrentCalendar = new WheelCalendar(currentMillseconds);
            return this;
        }

        /**
         * 设置时间后缀，如年
         *
         * @param year
         * @return
         */
        public LunarTimev2PickerDialog.Builder setYearText(String year) {
            mPickerConfig.mYear = year;
            return this;
        }

        /**
         * 设置时间后缀，如月
         *
         * @param month
         * @return
         */
        public LunarTimev2PickerDialog.Builder setMonthText(String month) {
            mPickerConfig.mMonth = month;
            return this;
        }

        /**
         * 设置时间后缀，如日
         *
         * @param day
         * @return
         */
        public LunarTimev2PickerDialog.Builder setDayText(String day) {
            mPickerConfig.mDay = day;
            return this;
        }

        /**
         * 设置时间后缀，如时
         *
         * @param hour
         * @return
         */
        public LunarTimev2PickerDialog.Builder setHourText(String hour) {
            mPickerConfig.mHour = hour;
            return this;
        }

        /**
         * 设置时间后缀，如分
         *
         * @param minute
         * @return
         */
        public LunarTimev2PickerDialog.Builder setMinuteText(String minute) {
            mPickerConfig.mMinute = minute;
            return this;
        }

        /**
         * 设置回调
         *
         * @param callBack
         * @return
         */
        public LunarTimev2PickerDialog.Builder setCallBack(OnDateSetListener callBack) {
            mPickerConfig.mCallBack = callBack;
            return this;
        }


        /**
         * 设置选中的是否是农历
         *
         * @param isLunarDate
         * @return
         */
        public LunarTimev2PickerDialog.Builder setLunar(boolean isLunarDate) {
            mPickerConfig.isLunar = isLunarDate;
            return this;
        }


        /**
         * 设置是否显示月历切换的布局
         *
         * @param showLunarContainer
         * @return
         */
        public LunarTimev2PickerDialog.Builder showLunarContainer(boolean showLunarContainer) {
            mPickerConfig.isShowLunarContainer = showLunarContainer;
            return this;
        }

        /**
         * @param title if isShowLunarContainer is false, show this title
         * @return
         */
        public LunarTimev2PickerDialog.Builder title(String title) {
            mPickerConfig.title = title;
            return this;
        }

        /**
         * 设置是否显示控制年度选择布局
         *
         * @param isControlShowYear
         * @return
         */
        public LunarTimev2PickerDialog.Builder showYearLayout(boolean isControlShowYear) {
            mPickerConfig.isControlShowYear = isControlShowYear;
            return this;
        }

        /**
         * The argument is stored as isHideYear, but initView uses it as the switch's checked
         * state, and checked means the year wheel is shown. For example, showYear(true) opens with
         * the year visible.
         */
        public LunarTimev2PickerDialog.Builder showYear(boolean isHideYear) {
            mPickerConfig.isHideYear = isHideYear;
            return this;
        }


        /**
         * @param callBack
         * @return
         */
        public LunarTimev2PickerDialog.Builder setLunarCallBack(OnLunarDatev2SetListener callBack) {
            // Stores the listener that sureClicked calls; setCallBack's mCallBack is not read
            // anywhere in this dialog.
            mPickerConfig.onLunarDatev2SetListener = callBack;
            return this;
        }

        /**
         * Each call creates a new dialog, but all of them share this builder's single
         * PickerConfig.
         */
        public LunarTimev2PickerDialog build() {
            return LunarTimev2PickerDialog.newIntance(mPickerConfig);
        }
    }
}
