/*
 * Two-tab header that switches between a waiting list and an ended list: a tap notifies the
 * OnPageSelectedListener with position 0 or 1 and then marks that tab's text and underline as
 * selected. setEventNumber writes each tab's count into its label.
 */
package cn.mc.module.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.R;

import com.elrolia.basic.listener.OnPageSelectedListener;

/**
 * 首页-事正经列表Tab自定义TabView
 */

public class EventTabTitleView extends RelativeLayout implements View.OnClickListener{
    private OnPageSelectedListener listener;

    public EventTabTitleView(Context context) {
        super(context);
    }

    private TextView tvWait;
    private RelativeLayout rlWait;
    private TextView tvOver;
    private RelativeLayout rlOver;
    private View tvWaitLine,tvOverLine;
    /**
     * Only this constructor inflates the layout and binds the views, so setEventNumber and
     * setTabSelect need an instance built through it, as happens when the view comes from XML.
     */
    public EventTabTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EventTabTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        inflate(getContext(), R.layout.event_tab_title_view, this);
        rlWait = findViewById(R.id.rl_wait_remind);
        rlOver = findViewById(R.id.rl_over_remind);
        tvWait = findViewById(R.id.tv_wait_remind);
        tvWaitLine=findViewById(R.id.tv_wait_line);
        tvOver = findViewById(R.id.tv_over_remind);
        tvOverLine=findViewById(R.id.tv_over_line);
        rlWait.setOnClickListener(this);
        rlOver.setOnClickListener(this);
        // Runs during construction, before any listener can be set, so it only selects tab 0 and
        // notifies nobody.
        rlWait.performClick();
    }

    //设置事项提醒数字
    public void setEventNumber(int wait,int over ){
        // Replaces the whole label on each call; for example wait = 3 gives 待提醒(3).
        tvWait.setText("待提醒(" + wait + ")");
        tvOver.setText("已结束(" + over + ")");
    }

    @Override
    public void onClick(View v) {
        // The listener is optional; the tab state changes even when none is set.
        if (R.id.rl_wait_remind==v.getId()){
            if(listener != null){
                listener.onSelectedPosition(0);
            }
            setTabSelect(0);
        }else if(R.id.rl_over_remind==v.getId()){
            if(listener != null){
                listener.onSelectedPosition(1);
            }
            setTabSelect(1);
        }
    }

    /**
     * 改变状态
     * 改变下划线
     *
     * @param position
     */
    public void setTabSelect(int position) {
        // Any position other than 0 selects the ended tab. The unselected tab's underline is made
        // INVISIBLE, so it still takes up its space and the layout does not shift.
        if(position ==0){
            tvWait.setSelected(true);
            tvWaitLine.setSelected(true);
            tvOver.setSelected(false);
            tvOverLine.setSelected(false);
            tvWaitLine.setVisibility(VISIBLE);
            tvOverLine.setVisibility(INVISIBLE);
        }else {
            tvWait.setSelected(false);
            tvWaitLine.setSelected(false);
            tvOver.setSelected(true);
            tvOverLine.setSelected(true);
            tvWaitLine.setVisibility(INVISIBLE);
            tvOverLine.setVisibility(VISIBLE);
        }
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        this.listener = listener;
    }
}
