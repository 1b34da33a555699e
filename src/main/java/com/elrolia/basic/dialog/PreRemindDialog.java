/*
 * Shows a grid of advance-reminder choices, lets the user toggle several, and on confirm posts the
 * chosen set as an RxEvent.PerRemind on the default EventBus. The constructor runs initUI,
 * initData and initListener in that order. initUI maps the type code to a list kind and fills the
 * adapter, as a flat list or, for birthdays, as groups. initData splits the saved selection and
 * marks the matching items, and initListener connects the taps. Every change to the selection goes
 * through perRemindSure, which rebuilds the display text and the computed value in shared fields
 * that onClick reads.
 */
package com.elrolia.basic.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.elrolia.basic.R;
import com.elrolia.basic.adapter.PreRemindNewAdapter;
import com.elrolia.basic.bean.event.WeekSelectBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.calendardialog.dialog.AnimationDialog;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.event.CustomDateUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PreRemindDialog extends AnimationDialog implements View.OnClickListener {
    private View cancelLl;
    private View sureLl;
    /**
     * Reused by perRemindSure, which empties it before each rebuild so earlier choices do not
     * carry over.
     */
    private StringBuilder sbPerTimes = new StringBuilder();
    /**
     * Stays null until perRemindSure first runs; onClick reads it only when strSelectResult is
     * non-empty.
     */
    private String strResult;
    private String strSelectResult = "";//提前提醒的选中时间
    private String strSelectPerRemind = "";//外部传进来要显示的时间段
    private String strPerType = "";
    /**
     * List-kind code set in initUI; it stays null for a type other than 1 to 4, which leaves the
     * adapter empty.
     */
    private String datePoor;
    private RecyclerView rv_per_times;
    private PreRemindNewAdapter perTimeAdapter;
    private Context mContext;
    private List<String> mTimeLists = new ArrayList<>();
    private List<String> minuteLists = new ArrayList<>();
    private List<String> hourLists = new ArrayList<>();
    private List<String> dayLists = new ArrayList<>();
    private List<String> timesLists = new ArrayList<>();
    private boolean isBirthday;
    private long secondsPoor;
    private List<WeekSelectBean> mUpPerTimeList = new ArrayList<>();
    private List<WeekSelectBean> mDownPerTimeList = new ArrayList<>();
    private List<WeekSelectBean> mList = new ArrayList<>();
    /**
     * Insertion order is kept, so the unlabelled group is shown before the labelled one.
     */
    private LinkedHashMap<String, List<WeekSelectBean>> groupMap = new LinkedHashMap<>();

    public PreRemindDialog(@NonNull Context context, String result, String type, boolean isBirthday, long secondsPoor) {
        super(context);
        this.mContext = context;
        this.strSelectPerRemind = result;
        this.strPerType = type;
        this.isBirthday = isBirthday;
        this.secondsPoor = secondsPoor;
        setContentView(R.layout.dialog_pre_remind);
        setCanceledOnTouchOutside(false);
        // initUI must run first, because it creates perTimeAdapter, which initData and
        // initListener both use.
        initUI();
        initData();
        initListener();
    }

    private void initUI() {
        cancelLl = findViewById(R.id.ll_cancel);
        sureLl = findViewById(R.id.ll_sure);
        rv_per_times = findViewById(R.id.rv_per_times);

        // strPerType must not be null, since equals is called on it. Type 1 maps to 3, 3 maps to 5
        // (birthday), 4 maps to 4, and 2 takes whatever DateUtil.getPerType derives from
        // secondsPoor.
        if (strPerType.equals("1")) {
            datePoor = "3";
        } else if (strPerType.equals("2")) {
            datePoor = DateUtil.getPerType(secondsPoor);
        } else if (strPerType.equals("3")) {
            datePoor = "5";
        } else if (strPerType.equals("4")) {
            datePoor = "4";
        }

        perTimeAdapter = new PreRemindNewAdapter();

        // Codes 0 to 4 all load the same flat list; only code 5 groups it.
        if ("0".equals(datePoor)) {
            perTimeAdapter.replaceList(CustomDateUtil.getPerTimesArray(secondsPoor));
        } else if ("1".equals(datePoor)) {
            perTimeAdapter.replaceList(CustomDateUtil.getPerTimesArray(secondsPoor));
        } else if ("2".equals(datePoor) || "4".equals(datePoor)) {
            perTimeAdapter.replaceList(CustomDateUtil.getPerTimesArray(secondsPoor));
        } else if ("3".equals(datePoor)) { ///返回提醒时间
            perTimeAdapter.replaceList(CustomDateUtil.getPerTimesArray(secondsPoor));
        } else if ("5".equals(datePoor)) {///生日
            birthdayTimeData();
        }
    }

    ///重置数据
    private void resetData() {
        mUpPerTimeList.clear();
        mDownPerTimeList.clear();
        groupMap.clear();
        mList.clear();
    }

    ///设置生日的提醒时间
    private void birthdayTimeData() {
        // Clearing first keeps a repeated call from adding the same items twice.
        resetData();
        mList.addAll(CustomDateUtil.getPerTimesArray(secondsPoor));

        ///时间段
        for (int i = 0; i < mList.size(); i++) {
            // Items whose text contains ':' go into the labelled group; all others go into the
            // unlabelled one.
            if (mList.get(i).getWeek().contains(":")) {
                mDownPerTimeList.add(mList.get(i));
            } else {
                mUpPerTimeList.add(mList.get(i));
            }
        }

        groupMap.put("", mUpPerTimeList);
        groupMap.put("生日前一天晚上", mDownPerTimeList);

        perTimeAdapter.replaceList(groupMap);
    }

    private void initData() {
        // 按分钟、小时、天、含"`"的时间分组后依次排列
        if (!TextUtils.isEmpty(strSelectPerRemind)) {
            // Each piece must be non-empty, because substring(0, 1) throws on an empty piece;
            // split already drops trailing empty pieces. A piece without a backquote that starts
            // with any other character is skipped. A day piece listed before a minute piece comes
            // out minute first, and backquoted pieces always come last.
            String[] splits = strSelectPerRemind.split(",");
            for (int i = 0; i < splits.length; i++) {
                if (!splits[i].contains("`")) {
                    if (splits[i].substring(0, 1).equals("1")) {//分钟
                        minuteLists.add(splits[i]);
                    } else if (splits[i].substring(0, 1).equals("2")) {//小时
                        hourLists.add(splits[i]);
                    } else if (splits[i].substring(0, 1).equals("3")) {//天
                        dayLists.add(splits[i]);
                    }
                } else {//日程
                    mTimeLists.add(splits[i]);
                }
            }
            // 排序
            timesLists.addAll(minuteLists);
            timesLists.addAll(hourLists);
            timesLists.addAll(dayLists);
            timesLists.addAll(mTimeLists);

        }
        getCreateEventPer();

    }

    private void getCreateEventPer() {
        // Saved items are marked only when the saved selection is non-empty; the adapter is bound
        // to the grid in both cases.
        if (!TextUtils.isEmpty(strSelectPerRemind)) {
            getShowPerRemind(timesLists, perTimeAdapter);
        }

        getAdapterData(rv_per_times, perTimeAdapter);
    }

    /**
     * 显示已选中的时间
     */
    private void getShowPerRemind(List<String> timesLists, PreRemindNewAdapter perTimeAdapter) {

        if (timesLists.size() > 0) {
            for (int i = 0; i < timesLists.size(); i++) {
                // For each saved string, the first item whose formatted text equals it is toggled
                // and the scan stops. One string therefore marks at most one item, and a string
                // listed twice toggles that item back off.
                for (int j = 0; j < perTimeAdapter.getItemCount(); j++) {
                    if (isBirthday) {
                        // The formatter is chosen by the isBirthday flag, not by the type code.
                        if (CustomDateUtil.birthdayPerTimeFormat(perTimeAdapter.getItem(j).getWeek()).equals(timesLists.get(i))) {
                            perTimeAdapter.getItem(j).setSelected(!perTimeAdapter.getItem(j).isSelected());
                            break;
                        }
                    } else {
                        if (CustomDateUtil.TimeFormat(perTimeAdapter.getItem(j).getWeek()).equals(timesLists.get(i))) {
                            perTimeAdapter.getItem(j).setSelected(!perTimeAdapter.getItem(j).isSelected());
                            break;
                        }
                    }
                }
            }
            // Rebuilding the results here makes a confirm with no taps return the saved selection.
            perRemindSure();
            perTimeAdapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        cancelLl.setOnClickListener(this);
        sureLl.setOnClickListener(this);

        getAdapterOnItemClick(perTimeAdapter);
    }

    /**
     * 获取提前提醒的数据
     */
    private void getAdapterData(RecyclerView recyclerView, final PreRemindNewAdapter perRemindAdapter) {
        /*
         * 类型为1的项占满一行，其余每行三列
         */
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With three spans, a type-1 item returns 3 and fills its row; every other item
                // returns 1, so three items share a row.
                return perRemindAdapter.getItemViewType(position) == 1
                        ? gridLayoutManager.getSpanCount() : 1;
            }
        });

        recyclerView.setAdapter(perRemindAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void getAdapterOnItemClick(PreRemindNewAdapter perRemindAdapter) {
        perRemindAdapter.setOnItemClickListener(new PreRemindNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Items with empty text are not toggled, but perRemindSure still runs after every
                // tap.
                if (!"".equals(perRemindAdapter.getItem(position).getWeek())) {
                    perRemindAdapter.getItem(position).setSelected(!perRemindAdapter.getItem(position).isSelected());
                    perRemindAdapter.notifyDataSetChanged();
                }

                perRemindSure();
            }
        });
    }

    private void perRemindSure() {
        //多选提醒数据
        List<WeekSelectBean> list2 = perTimeAdapter.getSelectList();
        sbPerTimes.setLength(0);//清空stringBuilder里面的值
        // Joins the selected items in adapter order, each followed by a full-width comma, so
        // selections A and B give A，B，. The later split drops the trailing empty piece, which
        // leaves getPerRemindArray one entry per item.
        for (int i = 0; i < list2.size(); i++) {
            // Removes every '前' from the item text before appending it.
            if (list2.get(i).getWeek().contains("前")) {
                sbPerTimes.append(list2.get(i).getWeek().replace("前", "")).append("，");
            } else {
                sbPerTimes.append(list2.get(i).getWeek()).append("，");
            }
        }
        //页面显示值
        strSelectResult = sbPerTimes.toString();
        //实际运算值
        List<String> list = CustomDateUtil.getPerRemindArray(strSelectResult.split("，"));
        // strResult is the list's own toString(): each code followed by a comma, e.g. "1:0,3:7,".
        strResult = list.toString();
    }

    @Override
    public void onClick(View v) {
        int tapId = v.getId();
        if (R.id.ll_cancel == tapId) {
            dismiss();
        } else if (R.id.ll_sure == tapId) {
            String result = "";
            if (strSelectResult.length() > 0) {
                // Drops the last character of strResult, its trailing comma. This is only done
                // when something is selected.
                result = strResult.substring(0, strResult.length() - 1);
            }
            // If the count of unselected items equals the item count, nothing is selected. This
            // includes an empty adapter, where both counts are 0, and in that case both strings
            // are sent empty.
            int resultSize = 0;
            for (int j = 0; j < perTimeAdapter.getItemCount(); j++) {
                if (!perTimeAdapter.getItem(j).isSelected()) {
                    resultSize += 1;
                }
            }
            if (perTimeAdapter.getItemCount() == resultSize) {
                result = "";
                strSelectResult = "";
            }

            // The event carries the display text, the computed value and the original type code.
            RxEvent.PerRemind perRemind = new RxEvent.PerRemind(strSelectResult, result, strPerType);
            EventBus.getDefault().post(perRemind);
            dismiss();
        }
    }
}
