/*
 * Shows a multi-column picker pinned to the bottom of the screen, where each column holds a list
 * of strings; it reports the index selected in each column. The Builder, or the instance setters,
 * fill a PickerConfig with the column contents (mAlContents) and the starting indices
 * (mAlPositions). onCreateDialog then builds the view and an OptionsWheel from that config, so the
 * contents must be in place before the dialog is shown. Confirm hands
 * OptionsWheel.getPositionSelect() to the OnOptionsDateSetListener and closes. Cancel, back or a
 * tap outside closes without any callback.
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
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.data.Type;
import com.elrolia.basic.dialog.picker.data.WheelCalendar;
import com.elrolia.basic.dialog.picker.listener.OnOptionsDateSetListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用选择器
 */
public class OptionsPickerDialog extends DialogFragment implements View.OnClickListener {
    /**
     * This is the Builder's object, not a copy. The instance setters below and the Builder setters
     * all write into the same config that initView reads.
     */
    PickerConfig mPickerConfig;
    private OptionsWheel mOptionsWheel;
    private long mCurrentMillSeconds;

    /**
     * The Builder's only creation path. The config must be attached before the fragment is added,
     * because onCreate dismisses an instance that has none.
     */
    private static OptionsPickerDialog newIntance(PickerConfig pickerConfig) {
        OptionsPickerDialog optionsPickerDialog = new OptionsPickerDialog();
        optionsPickerDialog.initialize(pickerConfig);
        return optionsPickerDialog;
    }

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
     * Replaces the column contents on the shared config. initView builds the OptionsWheel from
     * this config, so call this before the dialog is shown for it to affect the wheels.
     */
    public void setAlString(List<List<String>> alEachWheelContents) {
        mPickerConfig.mAlContents = alEachWheelContents;
    }

    /**
     * Starting index for each column, read from the config together with the contents when the
     * wheel is built in initView.
     */
    public void setAlints(ArrayList<Integer> alints) {
        mPickerConfig.mAlPositions = alints;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike a wrap-content height, this window takes a fixed height from the picker_height
        // dimension resource, at full width and anchored at the bottom.
        int height = getResources().getDimensionPixelSize(R.dimen.picker_height);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    private void initialize(PickerConfig pickerConfig) {
        mPickerConfig = pickerConfig;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A back press or a tap outside closes the dialog without calling the options callback.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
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
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.optionspicker_layout, null);
        TextView tv_cancel = (TextView) root.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        TextView tv_sure = (TextView) root.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        TextView tv_title = (TextView) root.findViewById(R.id.tv_title);
        // The bar with the title and buttons takes the theme color as its background; the text
        // colors are left as the layout defines them.
        View bottomBar = root.findViewById(R.id.toolbar);
        tv_title.setText(mPickerConfig.mTitleString);
        tv_cancel.setText(mPickerConfig.mCancelString);
        tv_sure.setText(mPickerConfig.mSureString);
        bottomBar.setBackgroundColor(mPickerConfig.mThemeColor);
        // Built last, from the same config whose contents and positions were set before showing.
        // sureClicked reads the user's selection from this object.
        mOptionsWheel = new OptionsWheel(root, mPickerConfig, false);
        return root;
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

    public long getCurrentMillSeconds() {
        // A value of zero means unset and falls back to the current system time, so the result is
        // always a usable timestamp.
        return mCurrentMillSeconds == 0 ? System.currentTimeMillis() : mCurrentMillSeconds;
    }

    /**
     * Reports only the selected positions, one per column as OptionsWheel returns them. The caller
     * maps them back to strings in its own mAlContents lists.
     */
    void sureClicked() {
        if(mPickerConfig.mOptionsCallBack != null) {
            mPickerConfig.mOptionsCallBack.onDateSet(this, mOptionsWheel.getPositionSelect());
        }
        dismiss();
    }


    /**
     * Every setter writes into one PickerConfig and returns the builder for chaining; nothing is
     * validated or defaulted here.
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
         * @param themeColor
         * @return
         */
        public Builder setThemeColor(int themeColor) {
            mPickerConfig.mThemeColor = themeColor;
            return this;
        }



        /**
         * 设置取消标题id
         * @param cancelString
         * @return
         */
        public Builder setCancelStringId(String cancelString) {
            mPickerConfig.mCancelString = cancelString;
            return this;
        }

        /**
         * 设置确定标题id
         * @param sureString
         * @return
         */
        public Builder setSureStringId(String sureString) {
            mPickerConfig.mSureString = sureString;
            return this;
        }

        /**
         * 设置标题id
         * @param titleString
         * @return
         */
        public Builder setTitleStringId(String titleString) {
            mPickerConfig.mTitleString = titleString;
            return this;
        }


        /**
         * 设置level级别
         * @param alContents
         * @return
         */
        public Builder setAlString(List<List<String>> alContents) {
            // One inner list per wheel column, each holding that column's item strings in display
            // order.
            mPickerConfig.mAlContents = alContents;
            return this;
        }

        /**
         * 设置alints
         * @param alPositions
         * @return
         */
        public Builder setAlints(ArrayList<Integer> alPositions) {
            // Starting index for each column, matched to the columns of setAlString by order.
            mPickerConfig.mAlPositions = alPositions;
            return this;
        }

        /**
         * 设置顶部toolbar 组件的颜色
         * @param toolBarTVColor
         * @return
         */
        public Builder setToolBarTextColor(int toolBarTVColor) {
            mPickerConfig.mToolBarTVColor = toolBarTVColor;
            return this;
        }

        /**
         *
         * @param wheelTVNormalColor
         * @return
         */
        public Builder setWheelItemTextNormalColor(int wheelTVNormalColor) {
            mPickerConfig.mWheelTVNormalColor = wheelTVNormalColor;
            return this;
        }

        /**
         *
         * @param wheelTVSelectorColor
         * @return
         */
        public Builder setWheelItemTextSelectorColor(int wheelTVSelectorColor) {
            mPickerConfig.mWheelTVSelectorColor = wheelTVSelectorColor;
            return this;
        }

        /**
         * 设置字体大小
         * @param wheelTVSize 正常状态下字体大小
         * @return
         */
        public Builder setWheelItemTextSize(int wheelTVSize) {
            mPickerConfig.mWheelTVSize = wheelTVSize;
            return this;
        }

        /**
         * 设置是否滚动循环
         * @param cyclic
         * @return
         */
        public Builder setCyclic(boolean cyclic) {
            mPickerConfig.cyclic = cyclic;
            return this;
        }

        /**
         * 设置最小日期，时间戳形式
         * @param minMillseconds
         * @return
         */
        public Builder setMinMillseconds(long minMillseconds) {
            mPickerConfig.mMinCalendar = new WheelCalendar(minMillseconds);
            return this;
        }

        /**
         * 设置最大日期，时间戳形式
         * @param maxMillseconds
         * @return
         */
        public Builder setMaxMillseconds(long maxMillseconds) {
            mPickerConfig.mMaxCalendar = new WheelCalendar(maxMillseconds);
            return this;
        }

        /**
         * 当前时间,时间戳
         * @param currentMillseconds
         * @return
         */
        public Builder setCurrentMillseconds(long currentMillseconds) {
            mPickerConfig.mCurrentCalendar = new WheelCalendar(currentMillseconds);
            return this;
        }

        /**
         * 设置时间后缀，如年
         * @param year
         * @return
         */
        public Builder setYearText(String year) {
            mPickerConfig.mYear = year;
            return this;
        }

        /**
         * 设置时间后缀，如月
         * @param month
         * @return
         */
        public Builder setMonthText(String month) {
            mPickerConfig.mMonth = month;
            return this;
        }

        /**
         * 设置时间后缀，如日
         * @param day
         * @return
         */
        public Builder setDayText(String day) {
            mPickerConfig.mDay = day;
            return this;
        }

        /**
         * 设置时间后缀，如时
         * @param hour
         * @return
         */
        public Builder setHourText(String hour) {
            mPickerConfig.mHour = hour;
            return this;
        }

        /**
         * 设置时间后缀，如分
         * @param minute
         * @return
         */
        public Builder setMinuteText(String minute) {
            mPickerConfig.mMinute = minute;
            return this;
        }

        /**
         * 设置回调
         * @param callBack
         * @return
         */
        public Builder setCallBack(OnOptionsDateSetListener callBack) {
            // Stored as mOptionsCallBack, the field sureClicked calls with the selected positions.
            // It is separate from the date callback field used by the other pickers.
            mPickerConfig.mOptionsCallBack = callBack;
            return this;
        }

        /**
         * Each call creates a new dialog, but all of them share this builder's single
         * PickerConfig, so later setter calls affect every dialog built from it.
         */
        public OptionsPickerDialog build() {
            return OptionsPickerDialog.newIntance(mPickerConfig);
        }
    }
}
