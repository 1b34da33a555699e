/*
 * Lists search results as a mix of month group headers and matching entry rows, taken from the
 * list passed to the constructor. getItemViewType picks the group layout for beans flagged as a
 * group and the entry layout otherwise, and onBindViewHolder fills each holder according to its
 * class. Entry rows style the introduction and place text that contain the current search keyword,
 * which is set through setKeyword. Tapping an entry's inner layout reports its position to the
 * listener set through setOnItemClickListener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;

import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, which may
     * be null; getItemCount treats null as no rows.
     */
    private List<NewAccountIndexBean> newAccountIndexBeans = new ArrayList<>();
    private Context context;

    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder builds a group holder only
     * for GROUP_ITEM_TYPE and an entry holder for anything else, including the 0 returned for an
     * out-of-range position.
     */
    public static final int GROUP_ITEM_TYPE = 1;
    public static final int CONTENT_ITEM_TYPE = 2;


    public interface OnItemClickListener {
        void onItemListener(int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private OnItemClickListener itemClickListener;

    public AccountSearchAdapter(Context context, List<NewAccountIndexBean> newAccountIndexBeans) {
        this.context = context;
        this.newAccountIndexBeans = newAccountIndexBeans;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP_ITEM_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_account_search_group, null);
            return new GroupViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_account_list, null);
            return new ContentViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewAccountIndexBean bean = newAccountIndexBeans.get(position);
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            // Group rows show the year and month of the event date, with the bean's income (收入)
            // and expenses (支出) totals passed through moneyFormat.
            groupHolder.tvAccountDate.setText(DateUtil.dateFormatShowYearMonth(String.valueOf(bean.getEventDate())));
            groupHolder.tvIncome.setText("收入: " + MoneyUtils.moneyFormat(bean.getIncome()));
            groupHolder.tvExpenses.setText("支出: " + MoneyUtils.moneyFormat(bean.getExpenses()));
        } else {
            ContentViewHolder itemHolder = (ContentViewHolder) holder;
            // Keyword styling takes priority. With keyword "coffee" and the introduction "coffee
            // shop", the text goes through setContentStyle. An empty introduction falls back to
            // the category name, which is never styled, and any other introduction is set as it
            // is.
            if (!TextUtils.isEmpty(keyword) && StringUtils.contains(bean.getIntroduce(), keyword)) {
                com.elrolia.basic.utils.text.TextUtils.setContentStyle(itemHolder.tvIntroduce, bean.getIntroduce(), keyword);
            } else if (TextUtils.isEmpty(bean.getIntroduce())) {
                itemHolder.tvIntroduce.setText(bean.getCategoryName());
            } else {
                itemHolder.tvIntroduce.setText(bean.getIntroduce());
            }

            // The place gets the same treatment: it is styled when it contains a non-empty
            // keyword, and set plainly otherwise.
            if (!TextUtils.isEmpty(keyword) && StringUtils.contains(bean.getPlace(), keyword)) {
                com.elrolia.basic.utils.text.TextUtils.setContentStyle(itemHolder.tvAccountplace, bean.getPlace(), keyword);
            } else {
                itemHolder.tvAccountplace.setText(bean.getPlace());
            }

            ImageGlideUtils.defaultLoadImageView(context, bean.getCategoryImg(), itemHolder.ivCategoryImg, bean.getCategoryImgResouse());

            // Trade type 1 gives "+" and the color_009245 colour; any other type gives "-" and
            // color_222222.
            if (bean.getTradeType() == 1) {
                itemHolder.tvAmount.setText("+" + bean.getAmount());
                itemHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.color_009245));
            } else {
                itemHolder.tvAmount.setText("-" + bean.getAmount());
                itemHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.color_222222));
            }

            // Entry times use a month, day, weekday and hour:minute pattern with Chinese month and
            // day markers.
            String s = DateUtil.dateFormat(String.valueOf(bean.getEventDate()), "M月d日 EEEE H:mm");
            itemHolder.tvAccountTime.setText(s);
            // The listener keeps the position given at this bind. The click listener is called
            // without a check, so it has to be set before a content row is tapped.
            itemHolder.rlPart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemListener(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return newAccountIndexBeans == null ? 0 : newAccountIndexBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside the list return 0, which onCreateViewHolder treats as an entry row.
        if (position < 0 || position >= newAccountIndexBeans.size()) {
            return 0;
        } else {
            NewAccountIndexBean accountBookBean = newAccountIndexBeans.get(position);
            if (accountBookBean.isGroup()) {
                return GROUP_ITEM_TYPE;
            } else {
                return CONTENT_ITEM_TYPE;
            }
        }

    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView tvAccountDate;
        TextView tvIncome;
        TextView tvExpenses;

        public GroupViewHolder(View itemView) {
            super(itemView);
            tvAccountDate = (TextView) itemView.findViewById(R.id.tv_bk_date);
            tvIncome = (TextView) itemView.findViewById(R.id.tv_income);
            tvExpenses = (TextView) itemView.findViewById(R.id.tv_expenses);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCategoryImg;
        TextView tvIntroduce;
        TextView tvAmount;
        TextView tvAccountTime;
        TextView tvAccountplace;
        RelativeLayout rlPart;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ivCategoryImg = (ImageView) itemView.findViewById(R.id.iv_categoryImg);
            tvIntroduce = (TextView) itemView.findViewById(R.id.tv_introduce);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
            tvAccountTime = (TextView) itemView.findViewById(R.id.tv_bk_time);
            tvAccountplace = (TextView) itemView.findViewById(R.id.tv_bk_place);
            rlPart = (RelativeLayout) itemView.findViewById(R.id.rl_part_two);
        }
    }


    /**
     * Search text used for styling; null or empty turns styling off. setKeyword only stores the
     * value, so rows already on screen change only when they are bound again.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
