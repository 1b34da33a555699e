/*
 * Shows a flat list of bill rows in a RecyclerView, where each NewAccountIndexBean is either a day
 * header or a single entry, depending on its isGroup() flag. getItemViewType maps each index to
 * one of two type constants, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * fills header rows with the date and that day's income and expense totals. It fills entry rows
 * with a title, place, icon, signed amount and time. A tap on an entry row passes the bound
 * position to the listener registered through setOnItemClickListener.
 */
package cn.mc.mcxt.account.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;

import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AccountBillListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list reference, so later changes
     * by the caller appear only after the adapter is notified.
     */
    private List<NewAccountIndexBean> newAccountIndexBeans = new ArrayList<>();

    /**
     * These are the values getItemViewType returns and onCreateViewHolder tests; any other value,
     * such as the 0 returned for an out-of-range index, falls to the entry layout.
     */
    public static final int GROUP_ITEM_TYPE = 0x0001;//分组布局Type
    public static final int CONTENT_ITEM_TYPE = 0x0002;//内容布局Type

    private OnItemClickListener itemClickListener;

    public AccountBillListAdapter(Context context, List<NewAccountIndexBean> newAccountIndexBeans) {
        this.context = context;
        this.newAccountIndexBeans = newAccountIndexBeans;
    }

    public interface OnItemClickListener {
        void onItemListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP_ITEM_TYPE) {
            // Inflating with a null parent means the layout parameters on the item XML's root are
            // not applied when the row is created.
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_account_group, null);
            return new AccountBillListAdapter.GroupViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_account_list, null);
            return new AccountBillListAdapter.ContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The same index decides the data and, through getItemViewType, the holder kind, so the
        // bean here always matches the branch taken below.
        final NewAccountIndexBean bean = newAccountIndexBeans.get(position);
        if (holder instanceof GroupViewHolder) {
            AccountBillListAdapter.GroupViewHolder groupViewHolder = (AccountBillListAdapter.GroupViewHolder) holder;
            // eventDate is turned into a string and formatted as month and day followed by the
            // full weekday name.
            groupViewHolder.tvAccountDate.setText(DateUtil.dateFormat(String.valueOf(bean.getEventDate()), "M月d日 EEEE"));
            groupViewHolder.tvIncome.setText("收入: " + MoneyUtils.moneyFormat(bean.getIncome()));
            groupViewHolder.tvExpenses.setText("支出: " + MoneyUtils.moneyFormat(bean.getExpenses()));

            // The first header's divider gets no top margin, while every later header gets 8dp
            // above it, which separates each day block from the one before.
            if (position==0){
                SizeUtils.setViewMargin(groupViewHolder.vItemLine,false, SizeUtils.dp2px(16),SizeUtils.dp2px(16),0,0);
            }else {
                SizeUtils.setViewMargin(groupViewHolder.vItemLine,false, SizeUtils.dp2px(16),SizeUtils.dp2px(16),SizeUtils.dp2px(8),0);
            }

        } else {
            AccountBillListAdapter.ContentViewHolder contentHolder = (AccountBillListAdapter.ContentViewHolder) holder;
            // With no note, the entry's title falls back to its category name, so the title line
            // still shows text.
            if (TextUtils.isEmpty(bean.getIntroduce())) {
                contentHolder.tvIntroduce.setText(bean.getCategoryName());
            } else {
                contentHolder.tvIntroduce.setText(bean.getIntroduce());
            }
            contentHolder.tvAccountplace.setText(bean.getPlace());
            ImageGlideUtils.defaultLoadImageView(context, bean.getCategoryImg(), contentHolder.ivCategoryImg, bean.getCategoryImgResouse());
            // Only tradeType 1 gets a plus sign and the green-coded color; every other value is
            // shown with a minus sign and dark text.
            if (bean.getTradeType() == 1) {
                // new BigDecimal throws on a null or non-numeric amount, which crashes the bind.
                contentHolder.tvAmount.setText("+" + MoneyUtils.moneyFormat(new BigDecimal(bean.getAmount())));
                contentHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.color_48b57c));
            } else {
                contentHolder.tvAmount.setText("-" + MoneyUtils.moneyFormat(new BigDecimal(bean.getAmount())));
                contentHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.color_222222));
            }
            // The same eventDate used for header dates is shown here as hour and minute, and the
            // single "H" means 9:05 appears as "9:05" without a leading zero.
            String time = DateUtil.timeStampToString(bean.getEventDate(), "H:mm");

            contentHolder.tvAccountTime.setText(time);
            // The time-and-place row is hidden only when the place is empty and dateFlag is 1.
            // Both branches set visibility because a recycled holder keeps whatever state its last
            // bind left.
            if (TextUtils.isEmpty(bean.getPlace())&&bean.getDateFlag()==1){
                contentHolder.llTimeAd.setVisibility(View.GONE);
            }else {
                contentHolder.llTimeAd.setVisibility(View.VISIBLE);
            }

            // The click handler captures the position as of this bind, so it reports that index
            // until the row is bound again.
            contentHolder.rlPart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemListener(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is attempted.
        return newAccountIndexBeans == null ? 0 : newAccountIndexBeans.size();
    }

    /**
     * 根据position判断是哪个类型的View
     */
    @Override
    public int getItemViewType(int position) {
        // An out-of-range index returns 0 instead of throwing; 0 matches neither type constant.
        if (position < 0 || position >= newAccountIndexBeans.size()) {
            //越界返回0
            return 0;
        }
        return newAccountIndexBeans.get(position).isGroup() ? GROUP_ITEM_TYPE : CONTENT_ITEM_TYPE;
    }

    /**
     * Holds the header row's views, which are looked up once at creation and then reused on every
     * bind.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView tvAccountDate;
        TextView tvIncome;
        TextView tvExpenses;
        View vItemLine;

        public GroupViewHolder(View itemView) {
            super(itemView);
            tvAccountDate = (TextView) itemView.findViewById(R.id.tv_bk_date);
            tvIncome = (TextView) itemView.findViewById(R.id.tv_income);
            tvExpenses = (TextView) itemView.findViewById(R.id.tv_expenses);
            vItemLine = itemView.findViewById(R.id.v_item_line);
        }
    }

    /**
     * Holds the entry row's views: rlPart is the click target, and llTimeAd is the row whose
     * visibility depends on place and dateFlag.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCategoryImg;
        TextView tvIntroduce;
        TextView tvAmount;
        TextView tvAccountTime;
        TextView tvAccountplace;
        RelativeLayout rlPart;
        LinearLayout llTimeAd;
        public ContentViewHolder(View itemView) {
            super(itemView);
            ivCategoryImg = (ImageView) itemView.findViewById(R.id.iv_categoryImg);
            tvIntroduce = (TextView) itemView.findViewById(R.id.tv_introduce);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
            tvAccountTime = (TextView) itemView.findViewById(R.id.tv_bk_time);
            tvAccountplace = (TextView) itemView.findViewById(R.id.tv_bk_place);
            rlPart = (RelativeLayout) itemView.findViewById(R.id.rl_part_two);
            llTimeAd=(LinearLayout) itemView.findViewById(R.id.ll_time_ad);
        }
    }
}
