/*
 * A two-pane picker for blessing texts. The left list holds the groups returned by the view model,
 * and the right list holds the texts of the selected group. Selection lives in currentLeftPosition
 * and currentRightPosition. Binding the selected left row loads the right list, and binding the
 * selected right row records its text as the pending blessText. The confirm action in the title
 * bar posts that pending event on EventBus and closes the screen.
 */
package cn.mc.module.event.ui.birthday;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.BlessingsTextData;
import cn.mc.module.event.bean.request.BlessingsTextRequest;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.RxLiveData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GreetingsActivity extends BaseAacActivity<BirthdayAniversaryMedicineEventViewModel> {
    /**
     * Kept as a field so moveToPosition can scroll the right list; the left list gets its own
     * manager.
     */
    private LinearLayoutManager llManager;
    private RecyclerView rvLeft;
    private RecyclerView rvRight;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    /**
     * The pending pick. It stays null until a right row is bound as selected or tapped, and each
     * of those creates a new event object.
     */
    private RxEvent.BlessText blessText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_greetings;
    }

    public static void start(Activity context) {
        ActivityUtils.startActivity(context, GreetingsActivity.class);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        initUI();
        initData();
    }

    private void initUI() {
        // Sets the screen title and the text of the base activity's right-hand title view, which
        // acts as the confirm button.
        setTitle("祝福语");
        getRightTv().setText("确定");
        rvLeft = (RecyclerView) findViewById(R.id.rv_left);
        rvRight = (RecyclerView) findViewById(R.id.rv_Right);
        leftAdapter = new LeftAdapter(R.layout.item_greetings_left);
        rightAdapter = new RightAdapter(R.layout.item_greetings_right);
        llManager = new LinearLayoutManager(this);
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        rvRight.setLayoutManager(llManager);
        rvLeft.setAdapter(leftAdapter);
        rvRight.setAdapter(rightAdapter);
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts whatever blessText holds at click time; nothing is posted if no right row
                // has been bound yet.
                if (blessText != null) {
                    EventBus.getDefault().post(blessText);
                }
                finishActivity();
            }
        });
    }

    private void initData() {
        BlessingsTextRequest blessingsTextRequest = new BlessingsTextRequest();
        mViewmodel.blessingsText(blessingsTextRequest);
        mViewmodel.blessingsTextRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (state.isStart()) {
                    showDialog();
                }
                // Error only closes the dialog here; no error view or retry is shown.
                if (state.isComplete() || state.isError()) {
                    closeDialog();
                }
            }
        }).observeData(this, new Observer<BaseResultBean<List<BlessingsTextData>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<BlessingsTextData>> listBaseResultBean) {
                // Successful data goes only to the left list. The right list is filled when the
                // left adapter binds its selected row, which is group 0 at first.
                if (listBaseResultBean.isSuccess()) {
                    List<BlessingsTextData> data = listBaseResultBean.getData();
                    leftAdapter.replaceData(data);
                }
            }
        });

    }

    private void setBlessText(String text) {
        blessText = new RxEvent.BlessText();
        blessText.blessText = text;
    }

    /**
     * Scrolls the right list back to its first item with no offset, so a newly chosen group starts
     * at the top.
     */
    public void moveToPosition() {
        llManager.scrollToPositionWithOffset(0, 0);
    }

    public class LeftAdapter extends BaseQuickAdapter<BlessingsTextData, BaseViewHolder> {
        /**
         * Index of the highlighted group; starting at 0 preselects the first group.
         */
        private int currentLeftPosition = 0;

        public LeftAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BlessingsTextData item) {
            LinearLayout llTitle = helper.getView(R.id.ll_title);
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.personDesc);
            // Tapping a different group scrolls the right list up, resets its selection to 0,
            // loads that group's texts and redraws the left list so the highlight moves. For
            // example, with group 0 selected, a tap on row 2 shows group 2's texts with text 0
            // selected and sets currentLeftPosition to 2. Tapping the current group changes
            // nothing visible.
            llTitle.setOnClickListener(view -> {
                if (currentLeftPosition != helper.getLayoutPosition()) {
                    moveToPosition();
                    rightAdapter.setCurrentPosition(0);
                    rightAdapter.replaceData(item.blessingsTextList);
                    notifyDataSetChanged();
                }
                currentLeftPosition = helper.getLayoutPosition();
            });
            // Every bind of the selected row reloads the right list with its texts, which is how
            // the first result and any later redraw keep the right pane in step.
            if (currentLeftPosition == helper.getLayoutPosition()) {
                llTitle.setBackgroundColor(getResources().getColor(R.color.white));
                tvTitle.setBackgroundColor(getResources().getColor(R.color.white));
                tvTitle.setSelected(true);
                rightAdapter.replaceData(item.blessingsTextList);
            } else {
                llTitle.setBackgroundColor(getResources().getColor(R.color.color_f0f0f2));
                tvTitle.setBackgroundColor(getResources().getColor(R.color.color_f0f0f2));
                tvTitle.setSelected(false);
            }
        }
    }

    public class RightAdapter extends BaseQuickAdapter<BlessingsTextData.BlessingsTextListBean, BaseViewHolder> {
        /**
         * Index of the selected text within the current group; the left adapter resets it to 0 on
         * a group change.
         */
        private int currentRightPosition = 0;

        public RightAdapter(int layoutResId) {
            super(layoutResId);
        }

        public void setCurrentPosition(int position) {
            this.currentRightPosition = position;
        }

        @Override
        protected void convert(BaseViewHolder helper, BlessingsTextData.BlessingsTextListBean item) {
            LinearLayout llContent = helper.getView(R.id.ll_content);
            TextView tvContent = helper.getView(R.id.tv_content);
            TextView tvBottom = helper.getView(R.id.tv_bottom);
            tvContent.setText(item.text);
            // A tap stores the text as the pending pick, records its position and redraws all rows
            // so that only this one appears selected.
            llContent.setOnClickListener(view -> {
                setBlessText(item.text);
                currentRightPosition = helper.getLayoutPosition();
                notifyDataSetChanged();
            });
            // Binding the selected row also rewrites blessText. After a group switch, the new
            // group's first text therefore becomes the pending pick without a tap.
            if (currentRightPosition == helper.getLayoutPosition()) {
                llContent.setSelected(true);
                tvContent.setSelected(true);
                setBlessText(item.text);
            } else {
                llContent.setSelected(false);
                tvContent.setSelected(false);
            }

            // The bottom label appears only under the last text; with five texts, that is position
            // 4.
            if (helper.getLayoutPosition() == mData.size() - 1) {
                tvBottom.setVisibility(View.VISIBLE);
            } else {
                tvBottom.setVisibility(View.GONE);
            }
        }
    }
}
