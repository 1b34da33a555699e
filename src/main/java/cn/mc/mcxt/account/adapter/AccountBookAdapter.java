/*
 * Lists account books in a RecyclerView under group headers, treating each BookBean as a header, a
 * system book or a custom book according to isGroup() and isCustom(). getItemViewType picks one of
 * three type constants, and onCreateViewHolder inflates a header layout or the one book layout
 * shared by both book kinds. onBindViewHolder fills each book row with its name, its remaining
 * budget for the current budget period and its cover image. It also sets a background that depends
 * on the row's position and a check mark taken from isBookSelected(). A tap on a book row passes
 * the bound position to the registered listener.
 */
package cn.mc.mcxt.account.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.BookBean;
import cn.mc.mcxt.account.util.BillUtilsKt;

import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<BookBean> bookBeanList = new ArrayList<>();

    public static final int GROUP_ITEM_TYPE = 0x0001;//分组布局Type
    public static final int SYSCHILD_ITEM_TYPE = 0x0002;//内容布局Type
    public static final int CUSCHILD_ITEM_TYPE = 0x0003;//内容布局Type

    private OnItemClickListener itemClickListener;
    /**
     * setSelection writes this field, but binding reads selection from each bean's
     * isBookSelected() flag rather than from this value.
     */
    private int selected;

    public AccountBookAdapter(Context context, List<BookBean> bookBeanList) {
        this.context = context;
        this.bookBeanList = bookBeanList;
    }

    /**
     * Stores the index and redraws every row through notifyDataSetChanged.
     */
    public void setSelection(int position) {
        this.selected = position;
        notifyDataSetChanged();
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
            View view = LayoutInflater.from(context).inflate(R.layout.item_account_book_head, null);
            return new GroupViewHolder(view);
        } else if (viewType == SYSCHILD_ITEM_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_account_book, null);
            return new ChildViewHolder(view);
        } else {
            // Custom books use the same layout as system books; their separate view type only
            // keeps them in their own recycling pool.
            View view = LayoutInflater.from(context).inflate(R.layout.item_account_book, null);
            return new ChildViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BookBean bean = bookBeanList.get(position);
        if (holder instanceof GroupViewHolder) {
            ((GroupViewHolder) holder).tvBookType.setText(bean.getGroupName());
        } else {
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            childViewHolder.tvBookName.setText(bean.getBookName());
            // The budget line is hidden only when the remaining budget is exactly "0.00" or "0.0";
            // other zero spellings such as "0" still show it.
            if (bean.getSurplusBudget().equals("0.00") || bean.getSurplusBudget().equals("0.0")) {
                childViewHolder.tvBookBudget.setVisibility(View.GONE);
            } else {
                childViewHolder.tvBookBudget.setVisibility(View.VISIBLE);
            }

            // Asks for the start and end of the budget period containing the current time, based
            // on the book's budget day, and the first element is read below as the period's start
            // timestamp.
            List budgetDateList = BillUtilsKt.getBillStartTimeEndTime(System.currentTimeMillis(), bean.getBudgetDay(), 4);
            // The start timestamp is formatted as a month number with the month suffix, so the
            // label names the month in which the current budget period began.
            String name = DateUtil.dateFormat(String.valueOf(((Long) budgetDateList.get(0)).longValue()), "M月");
            // The budget text is parsed to a float before money formatting, so the label shows the
            // formatted figure rather than the raw string.
            childViewHolder.tvBookBudget.setText(name + "剩余预算：¥" + MoneyUtils.moneyFormat(ParseUtil.parseFloat(bean.getSurplusBudget())));

            ImageGlideUtils.defaultLoadImageView(context, bean.getBookImg(), childViewHolder.ivBook, bean.getBookResouse());

            // Header rows never reach this branch, so these position checks decorate book rows
            // only. A book at index 0 gets the top spacer and a rounded top, the book in the last
            // row gets the bottom spacer, and all other books get neither spacer.
            if (position == 0) {
                childViewHolder.viewTopMargin.setVisibility(View.VISIBLE);
                childViewHolder.viewBottomMargin.setVisibility(View.GONE);
                childViewHolder.rlRoot.setBackgroundResource(R.drawable.bg_round_top_10_ffffff);
            } else if (position == getItemCount() - 1) {
                childViewHolder.viewTopMargin.setVisibility(View.GONE);
                childViewHolder.viewBottomMargin.setVisibility(View.VISIBLE);
                childViewHolder.rlRoot.setBackgroundResource(R.drawable.bg_default_ffffff);
            } else {
                childViewHolder.viewTopMargin.setVisibility(View.GONE);
                childViewHolder.viewBottomMargin.setVisibility(View.GONE);
                childViewHolder.rlRoot.setBackgroundResource(R.drawable.bg_default_ffffff);
            }

            // Both branches set the check mark's visibility so that a reused holder does not keep
            // a mark from its previous book.
            if (bean.isBookSelected()) {
                childViewHolder.ivCheck.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.ivCheck.setVisibility(View.GONE);
            }

            childViewHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemListener(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return bookBeanList == null ? 0 : bookBeanList.size();
    }

    /**
     * 根据position判断是哪个类型的View
     */
    @Override
    public int getItemViewType(int position) {
        // An out-of-range index returns 0, which matches no type constant and so reaches the final
        // branch of onCreateViewHolder.
        if (position < 0 || position >= bookBeanList.size()) {
            //越界返回0
            return 0;
        }

        // The header test comes first, so a bean flagged as both a group and a custom book is
        // shown as a header.
        return bookBeanList.get(position).isGroup() ? GROUP_ITEM_TYPE : bookBeanList.get(position).isCustom() ? CUSCHILD_ITEM_TYPE : SYSCHILD_ITEM_TYPE;
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView tvBookType;

        public GroupViewHolder(View itemView) {
            super(itemView);
            tvBookType = (TextView) itemView.findViewById(R.id.tv_book_type);
        }
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        TextView tvBookName;
        ImageView ivBook;
        ImageView ivCheck;
        TextView tvBookBudget;
        RelativeLayout rlRoot;
        View viewTopMargin;
        View viewBottomMargin;

        public ChildViewHolder(View itemView) {
            super(itemView);
            tvBookName = (TextView) itemView.findViewById(R.id.tv_book_name);
            ivBook = (ImageView) itemView.findViewById(R.id.iv_book);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
            rlRoot = itemView.findViewById(R.id.rl_root);
            viewTopMargin = itemView.findViewById(R.id.view_top_margin);
            tvBookBudget = itemView.findViewById(R.id.tv_book_budget);
            viewBottomMargin = itemView.findViewById(R.id.view_bottom_margin);
        }
    }
}
