/*
 * Shows an empty-state panel in place of a list. It inflates event_null_layout into itself, and
 * init(type) picks the picture and message for one kind of record. The two setEmpty overloads
 * switch visibility between a caller's content view and this panel. recovery posts a short delayed
 * scroll of the inner ScrollView: to the bottom when isFirstOverIn is true, to the top otherwise.
 * showCurrentView only stores that flag, and resetMeasure copies a fragment's measured height onto
 * nullLayout so that the panel fills the page.
 */
package cn.mc.module.event.custome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.ui.OverEventListActivity;

import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewFooter;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 无数据提示view
 */

public class EventEmptyLayout extends RelativeLayout {

    private LinearLayout tvCompletedRemindevent1;
    private ImageView ivNomessage;
    private LinearLayout nullRootLayout;
    private TextView emptyText;
    public RelativeLayout nullLayout;
    private LinearLayout lineLayout;
    private int type;
    /**
     * Last height taken from the fragment in resetMeasure, which also returns it.
     */
    private int contentHeight;
    private ScrollView containerNoMessage;
    /**
     * Sets the scroll direction used by recovery. It starts as true, so without a call to
     * showCurrentView the scroll goes to the bottom.
     */
    private boolean isFirstOverIn = true;

    /**
     * Each constructor ends up here, so the layout is inflated and the child views are looked up
     * once per instance.
     */
    public EventEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public EventEmptyLayout(Context context) {
        this(context, null);
    }

    public EventEmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("WrongViewCast")
    public void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.event_null_layout, this);
        containerNoMessage = rootView.findViewById(R.id.container_no_message);
        nullRootLayout = rootView.findViewById(R.id.null_root_layout);
        tvCompletedRemindevent1 = rootView.findViewById(R.id.tv_completed_remindevent1);
        nullLayout = rootView.findViewById(R.id.null_layout);
        lineLayout = rootView.findViewById(R.id.line_layout);
        ivNomessage = rootView.findViewById(R.id.iv_nomessage);
        emptyText = rootView.findViewById(R.id.empty_text);

        // Tapping this row opens OverEventListActivity. init hides the row for every type, so it
        // can be tapped only after its visibility is set back to VISIBLE.
        tvCompletedRemindevent1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OverEventListActivity.start(getContext());
            }
        });
    }

    /**
     * Does nothing when the ScrollView was not found. Otherwise it creates a Handler on the
     * calling thread's Looper, so it must be called from a thread that has one, such as the main
     * thread. It then posts one message 10 ms later, and isFirstOverIn is read when that message
     * runs, not when it is posted.
     */
    @SuppressLint("HandlerLeak")
    public void recovery() {
        if (containerNoMessage != null) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    containerNoMessage.fullScroll(isFirstOverIn ? View.FOCUS_DOWN : View.FOCUS_UP);
                }
            }.sendEmptyMessageDelayed(0, 10);
        }
    }

    /**
     * Only stores the flag and does not scroll. The next recovery call, made by init or by
     * setEmpty when content is shown, applies it.
     */
    public void showCurrentView(boolean isFirstOverIn) {
        this.isFirstOverIn = isFirstOverIn;
    }

    /**
     * 初始化
     * <p>
     * 0、5：提醒
     * 1：生日
     * 2：纪念日
     * 3：用药
     * 其他：事件
     */
    public void init(int type) {
        // Types 0 and 5 share the reminder text and picture. The default branch reuses that
        // picture with a different message; for example, type 4 shows 暂无事件.
        this.type = type;
        switch (type) {
            case 0:
            case 5:
                emptyText.setText("你还没有添加提醒");
                ivNomessage.setImageResource(R.drawable.empty_import_remind_event);
                tvCompletedRemindevent1.setVisibility(View.GONE);
                break;
            case 1: //生日
                ivNomessage.setImageResource(R.drawable.empty_import_remind_birthday);
                tvCompletedRemindevent1.setVisibility(View.GONE);
                emptyText.setText("你还没有添加生日");
                break;
            case 2://纪念日
                ivNomessage.setImageResource(R.drawable.empty_import_remind_day);
                tvCompletedRemindevent1.setVisibility(View.GONE);
                emptyText.setText("你还没有添加纪念日");
                break;
            case 3: //用药
                ivNomessage.setImageResource(R.drawable.empty_import_remind_medicine);
                tvCompletedRemindevent1.setVisibility(View.GONE);
                emptyText.setText("暂无用药事件");
                break;
            default://事件
                ivNomessage.setImageResource(R.drawable.empty_import_remind_event);
                tvCompletedRemindevent1.setVisibility(View.GONE);
                emptyText.setText("暂无事件");
                break;
        }
        // Every type ends with a scroll reset, so a call to init also re-applies the isFirstOverIn
        // direction.
        recovery();
    }

    /**
     * 重置高度
     */
    public int resetMeasure(Fragment fragment) {
        // getView is null before the fragment's view exists and after it is destroyed, and the
        // measured height is 0 until a measure pass has run, so call this after layout.
        View contentView = fragment.getView();
        contentHeight = contentView.getMeasuredHeight();
        // The cast requires nullLayout's parent to be a LinearLayout; any other parent type makes
        // it throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) nullLayout.getLayoutParams();
        params.height = contentHeight;
        nullLayout.setLayoutParams(params);
        return contentHeight;
    }

    /**
     * Shows either the content or this panel, never both. Only the content branch calls recovery,
     * so showing the empty panel keeps its current scroll position.
     */
    public void setEmpty(View contentView , boolean showContent) {
        if (showContent) {
            contentView.setVisibility(View.VISIBLE);
            setVisibility(View.GONE);
            recovery();
        } else {
            contentView.setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
        }

    }

    public void setEmpty(SmartRefreshLayout refreshLayout, View contentView, boolean showContent) {
        // The casts require the refresh layout to hold SmartRefreshViewHeader and
        // SmartRefreshViewFooter instances; other types throw ClassCastException.
        SmartRefreshViewHeader refreshHeader = (SmartRefreshViewHeader) refreshLayout.getRefreshHeader();
        SmartRefreshViewFooter refreshFooter = (SmartRefreshViewFooter) refreshLayout.getRefreshFooter();
        // Background colours are set on every call, whichever way showContent goes; the visibility
        // switch after them matches the two-argument overload.
        refreshHeader.setBackColor(R.color.common_bg_color);
        refreshFooter.setBackColor(R.color.common_bg_color);
        refreshLayout.setBackgroundColor(getContext().getResources().getColor(R.color.common_bg_color));
        if (showContent) {
            contentView.setVisibility(View.VISIBLE);
            setVisibility(View.GONE);
            recovery();
        } else {
            contentView.setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
        }

    }
}
