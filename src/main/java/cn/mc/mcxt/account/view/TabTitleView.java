/*
 * A two-tab header for payout and income. Clicking a tab first notifies an optional
 * OnPageSelectedListener with the tab's position, then restyles both tabs so only the chosen one
 * is bright and underlined. Payout is position 0 and income is position 1.
 */
package cn.mc.mcxt.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;

import com.elrolia.basic.listener.OnPageSelectedListener;

public class TabTitleView extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    private LinearLayout llIncome;
    private LinearLayout llPayout;
    private TextView tvIncome;
    private TextView tvIncomeLine;
    private TextView tvPayout;
    private TextView tvPayoutLine;
    private OnPageSelectedListener listener;

    public TabTitleView(Context context) {
        super(context);
    }

    public TabTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public TabTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initView() {
        inflate(mContext, R.layout.account_tab_title_view, this);

        llPayout = (LinearLayout) findViewById(R.id.ll_payout);
        llIncome = (LinearLayout) findViewById(R.id.ll_income);
        tvPayout = (TextView) findViewById(R.id.tv_payout);
        tvPayoutLine = (TextView) findViewById(R.id.tv_payout_line);
        tvIncome = (TextView) findViewById(R.id.tv_income);
        tvIncomeLine = (TextView) findViewById(R.id.tv_income_line);

        llPayout.setOnClickListener(this);
        llIncome.setOnClickListener(this);

        // Selects payout during inflation; no listener can be set yet, so this only applies the
        // visual state.
        llPayout.performClick();
    }

    @Override
    public void onClick(View v) {
        if (R.id.ll_payout == v.getId()) {
            if(listener != null){
                listener.onSelectedPosition(0);
            }
            setTabSelect(0);

        } else if (R.id.ll_income == v.getId()) {
            if(listener != null){
                listener.onSelectedPosition(1);
            }
            setTabSelect(1);
        }
    }

    /**
     * Any index other than 0 selects income. The active tab is fully opaque with its underline
     * visible; the other is half transparent with its underline INVISIBLE, so the row keeps its
     * layout.
     */
    public void setTabSelect(int index) {
        if (index == 0) {
            tvPayout.setAlpha(1.0f);
            tvPayoutLine.setVisibility(VISIBLE);
            tvIncome.setAlpha(0.5f);
            tvIncomeLine.setVisibility(INVISIBLE);
        } else {
            tvPayout.setAlpha(0.5f);
            tvPayoutLine.setVisibility(INVISIBLE);
            tvIncome.setAlpha(1.0f);
            tvIncomeLine.setVisibility(VISIBLE);
        }
    }

    /**
     * Setting a listener does not replay the initial payout selection.
     */
    public void setOnPageSelectedListener(OnPageSelectedListener l) {
        this.listener = l;
    }
}
