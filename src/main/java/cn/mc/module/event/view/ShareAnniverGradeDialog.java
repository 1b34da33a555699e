/*
 * Dialog listing a fixed table of wedding-anniversary levels. It highlights the current level and
 * shows how many days remain until the next one. currentYear is derived once from the detail
 * result; the adapter then styles each row from it, and the list scrolls so the current row is
 * visible. show sizes the window to 80% of the phone width, centers it and dims the activity;
 * dismiss restores full brightness.
 */
package cn.mc.module.event.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.BirthdayAniveryDetailResult;
import cn.mc.module.event.bean.MarriageRating;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.calendardialog.dialog.AnimationDialog;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 周年晒图 周年等级弹窗
 */
public class ShareAnniverGradeDialog extends AnimationDialog implements View.OnClickListener {
    private OnDialogListener mDialogListener;
    private String to;
    /**
     * A value of -1 means no detail result was given, which turns off all row highlighting and the
     * initial scroll.
     */
    private int currentYear = -1;
    private Activity activity;
    private BirthdayAniveryDetailResult birthdayAniveryDetailResult;

    /**
     * The context must be an Activity, since it is stored for the background-alpha changes in show
     * and dismiss.
     */
    public ShareAnniverGradeDialog(@NonNull Context context, BirthdayAniveryDetailResult birthdayAniveryDetailResult) {
        super(context);
        this.activity = (Activity) context;
        this.birthdayAniveryDetailResult = birthdayAniveryDetailResult;
        initView(R.layout.share_anniver_dialog_layout);
    }

    public void setOnDialogListener(OnDialogListener dialogListener) {
        mDialogListener = dialogListener;
    }

    private void initView(int contentId) {
        View inflate = LayoutInflater.from(getContext()).inflate(contentId, null);
        setContentView(inflate);
        if (birthdayAniveryDetailResult != null) {
            int age = birthdayAniveryDetailResult.getAge();
            // A nonzero intervalDay lowers age by one, never below 0. For example, age 5 with
            // intervalDay 30 gives currentYear 4, while age 5 with intervalDay 0 gives 5.
            if (birthdayAniveryDetailResult.getIntervalDay() != 0) {
                age = age > 0 ? age - 1 : 0;
            }
            currentYear = age;
        }
        View imgCancel = inflate.findViewById(R.id.img_cancel);
        imgCancel.setOnClickListener(this);
        RecyclerView rvGrade = inflate.findViewById(R.id.rv_grade);
        rvGrade.setLayoutManager(new LinearLayoutManager(rvGrade.getContext()));
        // Inside the anonymous adapter, getData() resolves to the adapter's own inherited list,
        // not the private method of the dialog.
        rvGrade.setAdapter(new BaseQuickAdapter<MarriageRating, BaseViewHolder>(R.layout.grade_item_layout, getData()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, MarriageRating item) {
                // Every color, image, typeface and visibility is reset first because rows are
                // recycled; otherwise a highlight would carry over to other levels.
                TextView tvLevel = helper.getView(R.id.tv_level);
                tvLevel.setText(item.getLevel() + "周年");
                tvLevel.setTextColor(tvLevel.getContext().getResources().getColor(R.color.color_f9eded));
                TextView tvLevelMean = helper.getView(R.id.tv_level_mean);
                tvLevelMean.setText(item.getLevelMean());
                tvLevelMean.setTextColor(tvLevel.getContext().getResources().getColor(R.color.color_f9eded));

                ImageView imgLine = helper.getView(R.id.img_line);
                imgLine.setImageResource(R.drawable.img_grade_line_bg);
                TextView tvIntervalDay = helper.getView(R.id.tv_interval_day);
                tvIntervalDay.setVisibility(View.GONE);
                helper.itemView.setVisibility(View.VISIBLE);
                tvLevel.setTypeface(null, Typeface.NORMAL);
                tvLevelMean.setTypeface(null, Typeface.NORMAL);
                // The final sentinel row stays in the list but is INVISIBLE, so it is not drawn
                // yet still takes up its layout space.
                if (helper.getLayoutPosition() == getData().size() - 1) { //最后一条
                    helper.itemView.setVisibility(View.INVISIBLE);
                }
                if (currentYear != -1) {
                    // Parsing works because every level string in the table is numeric, including
                    // the trailing "0".
                    int level = Integer.parseInt(item.getLevel());
                    // The gold, bold styling only applies on the exact anniversary day, that is,
                    // when intervalDay is 0.
                    if (currentYear == level && birthdayAniveryDetailResult.getIntervalDay() == 0) {
                        imgLine.setImageResource(R.drawable.img_current_grade_line_bg);
                        tvLevel.setTextColor(tvLevel.getContext().getResources().getColor(R.color.color_fbb03b));
                        tvLevelMean.setTextColor(tvLevel.getContext().getResources().getColor(R.color.color_fbb03b));
                        tvLevel.setTypeface(null, Typeface.BOLD);
                        tvLevelMean.setTypeface(null, Typeface.BOLD);
                    }
                    int nextLevelDays = birthdayAniveryDetailResult.nextLevelDays;
                    int nextLevel = birthdayAniveryDetailResult.nextLevel;
                    // When currentYear is 1, the block below also matches this row and sets its
                    // final text.
                    if (currentYear == 1 && level == currentYear) {
                        tvIntervalDay.setVisibility(View.VISIBLE);
                        tvIntervalDay.setText(nextLevelDays + "天后");
                    }

                    // Covers the current row and the row numbered one higher. The table jumps
                    // after 15, so for currentYear 16 to 19 that row does not exist; the nextLevel
                    // check below handles those cases. For example, currentYear 17 with nextLevel
                    // 20 marks row 20 with "N天后".
                    if (level == currentYear || level == currentYear + 1) {
                        tvIntervalDay.setVisibility(View.VISIBLE);
                        if (level == currentYear + 1) {
                            tvIntervalDay.setText(nextLevelDays + "天后");
                        } else {
                            if (birthdayAniveryDetailResult.getIntervalDay() == 0) {
                                tvIntervalDay.setText("当前");
                            } else {
                                tvIntervalDay.setText("");
                            }
                        }
                    }
                    // The current row shows "当前" only on the anniversary day and is blank
                    // otherwise.
                    if (level == currentYear || level == nextLevel) {
                        tvIntervalDay.setVisibility(View.VISIBLE);
                        if (level == nextLevel) {
                            tvIntervalDay.setText(nextLevelDays + "天后");
                        } else {
                            if (birthdayAniveryDetailResult.getIntervalDay() == 0) {
                                tvIntervalDay.setText("当前");
                            } else {
                                tvIntervalDay.setText("");
                            }
                        }
                    }
                }
            }
        });
        // Rows are scanned in table order. A row equal to currentYear is scrolled to directly. If
        // the nextLevel row is reached first, the list scrolls to the row before it; for example,
        // currentYear 17 with nextLevel 20 stops at index 15 and scrolls to index 14, which is
        // level 15.
        if (currentYear > 0) {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getLevel().equals(String.valueOf(currentYear))) {
                    rvGrade.scrollToPosition(i);
                    break;
                } else if (getData().get(i).getLevel().equals(String.valueOf(birthdayAniveryDetailResult.nextLevel))) {
                    // If the very first row is the next level, no scroll is made.
                    if (i > 0) {
                        i = i - 1;
                        rvGrade.scrollToPosition(i);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Builds a new list on each call. Row order matters, because the initial scroll uses indexes
     * into this same order.
     */
    private List<MarriageRating> getData() {
        List<MarriageRating> data = new ArrayList<>();
        data.add(new MarriageRating("1", "纸婚"));
        data.add(new MarriageRating("2", "布婚"));
        data.add(new MarriageRating("3", "皮婚"));
        data.add(new MarriageRating("4", "丝婚"));
        data.add(new MarriageRating("5", "木婚"));
        data.add(new MarriageRating("6", "铁婚"));
        data.add(new MarriageRating("7", "铜婚"));
        data.add(new MarriageRating("8", "陶婚"));
        data.add(new MarriageRating("9", "柳婚"));
        data.add(new MarriageRating("10", "锡婚"));
        data.add(new MarriageRating("11", "钢婚"));
        data.add(new MarriageRating("12", "链婚"));
        data.add(new MarriageRating("13", "花边婚"));
        data.add(new MarriageRating("14", "象牙婚"));
        data.add(new MarriageRating("15", "水晶婚"));
        data.add(new MarriageRating("20", "瓷婚"));
        data.add(new MarriageRating("25", "银婚"));
        data.add(new MarriageRating("30", "珍珠婚"));
        data.add(new MarriageRating("35", "珊瑚婚"));
        data.add(new MarriageRating("40", "红宝石婚"));
        data.add(new MarriageRating("45", "蓝宝石婚"));
        data.add(new MarriageRating("50", "金婚"));
        data.add(new MarriageRating("55", "翡翠婚"));
        data.add(new MarriageRating("60", "钻石婚"));
        data.add(new MarriageRating("70", "白金婚"));
        data.add(new MarriageRating("75", "金刚石婚"));
        data.add(new MarriageRating("0", "0"));
        return data;
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are applied after super.show(), once the dialog window has been shown.
        initWindow();
        Utils.setBackgroundAlpha(activity, 0.5f);
    }

    /**
     * 初始化窗口大小和位置
     */
    public void initWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();

        // For example, a 1080px-wide phone gives an 864px dialog width.
        float scale = 0.8f;
        int width = (int) (AppUtils.getPhoneWidth(getContext()) * scale);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = width;
        params.gravity = Gravity.CENTER;

        dialogWindow.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_cancel) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores the activity to full opacity after the 0.5 dimming set in show.
        Utils.setBackgroundAlpha(activity, 1f);
    }

    public interface OnDialogListener {
        void onClickSure();
    }
}
