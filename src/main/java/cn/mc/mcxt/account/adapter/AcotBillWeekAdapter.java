/*
 * Shows a week view as one flat list that mixes week title rows with single entry rows, each
 * AcotWeekAdapterBean carrying its own type. getItemViewType returns that type,
 * onCreateDefViewHolder picks the week layout for titles and the day-item layout for the rest, and
 * convert fills the matching branch. Title rows show the week's pay and income totals. Entry rows
 * show the wrapped account bean and add a gap after the last entry before a title. Each row stores
 * its bean and bind-time position as view tags, and a tap on an entry forwards the account bean
 * and that position to the listener set through setOnAccountItemClick.
 */
package cn.mc.mcxt.account.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.AcotWeekAdapterBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.views.DinMediumNumberTextView;
import com.elrolia.basic.views.DinRegularNumberTextView;

import java.math.BigDecimal;
import java.util.List;

public class AcotBillWeekAdapter extends BaseQuickAdapter<AcotWeekAdapterBean, BaseViewHolder> {
    /**
     * Type codes stored in each bean. ACCOUNT_WEEK_TITLE selects the title layout, and every other
     * value selects the day-item layout.
     */
    public static final int ACCOUNT_WEEK_TITLE = 0;
    public static final int ACCOUNT_WEEK_CONTENT = 1;

    private OnAccountItemClick mAccountItemClick;

    public interface OnAccountItemClick {
        void onAccountItemClick(NewAccountIndexBean item, int position);
    }

    public void setOnAccountItemClick(OnAccountItemClick mAccountItemClick) {
        this.mAccountItemClick = mAccountItemClick;
    }

    public AcotBillWeekAdapter(int layoutResId, @Nullable List<AcotWeekAdapterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ACCOUNT_WEEK_TITLE) {
            return createBaseViewHolder(parent, R.layout.activity_bill_week_item);
        } else {
            return createBaseViewHolder(parent, R.layout.activity_bill_day_item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read straight from the bean at that index of getData(), not derived from the
        // bean's contents.
        return getData().get(position).getType();
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, AcotWeekAdapterBean item) {
        // Branches on the same type that chose the layout, so a title bean always meets the title
        // layout's views.
        if (item.getType() == ACCOUNT_WEEK_TITLE) {

            View top_placeholder = helper.getView(R.id.top_placeholder);
            // Only a title at layout position 0 shows the top spacer, while every title shows its
            // bottom spacer.
            if (helper.getLayoutPosition() == 0) {
                top_placeholder.setVisibility(View.VISIBLE);
            } else {
                top_placeholder.setVisibility(View.GONE);
            }

            TextView tv_pay = (TextView) helper.getView(R.id.tv_pay);
            TextView tv_income = (TextView) helper.getView(R.id.tv_income);
            View bottomV = helper.getView(R.id.bottom_placeholder);
            bottomV.setVisibility(View.VISIBLE);
            // The labels read 支出 (pay) and 收入 (income), each followed by its total passed through
            // moneyFormat.
            tv_pay.setText("支出:  " + MoneyUtils.moneyFormat(item.getPay()));
            tv_income.setText("收入:  " + MoneyUtils.moneyFormat(item.getIncome()));
        } else {
            // Entry beans are read through getAccountBean() throughout, so every content bean
            // needs a non-null account bean.
            View bottom_placeholder = helper.getView(R.id.bottom_placeholder);
            ImageView iv = (ImageView) helper.getView(R.id.iv_account_icon);
            TextView tv_account_name = (TextView) helper.getView(R.id.tv_account_name);
            TextView tvTime = (TextView) helper.getView(R.id.tv_account_time);
            tvTime.setVisibility(View.VISIBLE);
            TextView tv_account_place = (TextView) helper.getView(R.id.tv_account_place);
            DinMediumNumberTextView tv_account_money = helper.getView(R.id.tv_account_money);
            // the gap below an entry is shown only when the next row is a week title
            if (helper.getLayoutPosition() >= getData().size() - 1) {
                bottom_placeholder.setVisibility(View.GONE);
            } else {
                // Take the rows [title, entry, entry, title, entry]. The entry at 1 finds an
                // account bean next and hides its gap. The entry at 2 finds the title's null bean
                // and shows it. The last entry, at 4, hides it through the size check above. A
                // following title is recognised here by its null account bean, not by its type.
                AcotWeekAdapterBean acotWeekAdapterBean = getData().get(helper.getLayoutPosition() + 1);
                if (acotWeekAdapterBean.getAccountBean() == null) {
                    bottom_placeholder.setVisibility(View.VISIBLE);
                } else {
                    bottom_placeholder.setVisibility(View.GONE);
                }
            }
            //账本cover
            ImageGlideUtils.defaultLoadImageView(com.elrolia.basic.utils.Utils.getContext(), item.getAccountBean().getCategoryImg(), iv, item.getAccountBean().getCategoryImgResouse());
            // The time pattern asks for hour and minute, with no padding on the hour.
            tvTime.setText(DateUtil.timeStampToString(item.getAccountBean().getEventDate(), "H:mm"));
            //账目名称
            if (StringUtils.isEmpty(item.getAccountBean().getIntroduce())) {
                tv_account_name.setText(item.getAccountBean().getCategoryName());
            } else {
                tv_account_name.setText(item.getAccountBean().getIntroduce());
            }
            tv_account_place.setText(item.getAccountBean().getPlace());
            // The place line is removed when the place is empty, so no blank line is left.
            if(TextUtils.isEmpty(item.getAccountBean().getPlace())){
                tv_account_place.setVisibility(View.GONE);
            }else{
                tv_account_place.setVisibility(View.VISIBLE);
            }

            // Trade type 1 shows plus and green. A null amount leaves the money view empty,
            // and a non-numeric amount makes BigDecimal throw.
            tv_account_money.setText("");
            if (item.getAccountBean().getTradeType() == 1) {
                if (item.getAccountBean().getAmount() != null) {
                    tv_account_money.setText("+" + MoneyUtils.moneyFormat(new BigDecimal(item.getAccountBean().getAmount())));
                    tv_account_money.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.account3_color_48B57C));
                }
            } else {
                if (item.getAccountBean().getAmount() != null) {
                    tv_account_money.setText("-" + MoneyUtils.moneyFormat(new BigDecimal(item.getAccountBean().getAmount())));
                    tv_account_money.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_222222));

                }
            }
        }

        // The bean and the adapter position at bind time are stored as tags, and the listener
        // reads them back from the tapped view.
        helper.itemView.setTag(R.id.id_obj, item);
        helper.itemView.setTag(R.id.id_position, helper.getAdapterPosition());
        helper.itemView.setOnClickListener((v) -> {
            AcotWeekAdapterBean acotWeekAdapterBean = (AcotWeekAdapterBean) v.getTag(R.id.id_obj);
            int position = (int) v.getTag(R.id.id_position);
            // Title rows and entries without an account bean end the tap here. Otherwise the
            // listener gets the account bean and the stored position; it is called without a null
            // check, so it has to be set first.
            if (acotWeekAdapterBean.getType() != ACCOUNT_WEEK_CONTENT) {
                return;
            } else {
                NewAccountIndexBean item2 = acotWeekAdapterBean.getAccountBean();
                if (item2 == null) return;
            }
            mAccountItemClick.onAccountItemClick(acotWeekAdapterBean.getAccountBean(), position);
        });

    }

    /**
     * Inner, non-static adapter, so each instance belongs to an enclosing AcotBillWeekAdapter. It
     * binds plain account beans one per row, starts with no data list, and sets no click handling.
     */
    public class AcotBillWeekChildAdapter extends BaseQuickAdapter<NewAccountIndexBean, BaseViewHolder> {

        private int redSize;

        public AcotBillWeekChildAdapter(int layoutResId, int size) {
            super(layoutResId);
            redSize = size;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, NewAccountIndexBean item) {
            ImageView iv = (ImageView) helper.getView(R.id.iv_account_icon);
            TextView tv_account_name = (TextView) helper.getView(R.id.tv_account_name);
            TextView tvTime = (TextView) helper.getView(R.id.tv_account_time);
            tvTime.setVisibility(View.VISIBLE);
            TextView tv_account_place = (TextView) helper.getView(R.id.tv_account_place);
            DinRegularNumberTextView tv_account_money = helper.getView(R.id.tv_account_money);

            //账本cover
            ImageGlideUtils.defaultLoadImageView(com.elrolia.basic.utils.Utils.getContext(), item.getCategoryImg(), iv, item.getCategoryImgResouse());
            // This time pattern is HH:mm, so hours are zero-padded, unlike the H:mm of the outer
            // entry rows.
            tvTime.setText(DateUtil.timeStampToString(item.getEventDate(), "HH:mm"));
            //账目名称
            if (StringUtils.isEmpty(item.getIntroduce())) {
                tv_account_name.setText(item.getCategoryName());
            } else {
                tv_account_name.setText(item.getIntroduce());
            }
            tv_account_place.setText(item.getPlace());
            if(TextUtils.isEmpty(item.getPlace())){
                tv_account_place.setVisibility(View.GONE);
            }else{
                tv_account_place.setVisibility(View.VISIBLE);
            }
            // Same sign and colour rule as the outer entries. The money text is not cleared first
            // here, so a null amount touches neither the text nor the colour.
            if (item.getTradeType() == 1) {
                if (item.getAmount() != null) {
                    tv_account_money.setText("+" + MoneyUtils.moneyFormat(new BigDecimal(item.getAmount())));
                    tv_account_money.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.account3_color_48B57C));
                }
            } else {
                if (item.getAmount() != null) {
                    tv_account_money.setText("-" + MoneyUtils.moneyFormat(new BigDecimal(item.getAmount())));
                    tv_account_money.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_222222));

                }
            }

        }
    }
}
