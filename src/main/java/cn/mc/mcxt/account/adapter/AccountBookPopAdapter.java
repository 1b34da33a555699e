/*
 * Shows a single-type list of account books for a pop-up picker, with one row per BookBean showing
 * its name and a check mark. Selection is drawn from each bean's isBookSelected() flag. A selected
 * book gets a visible check and an orange-coded name, and an unselected book gets a hidden check
 * and a dark name. A tap on a row passes the bound position to the registered listener.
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

import java.util.ArrayList;
import java.util.List;

public class AccountBookPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<BookBean> bookBeanList = new ArrayList<>();

    private OnItemClickListener itemClickListener;
    /**
     * setSelection writes this field, but onBindViewHolder reads the bean flag instead of this
     * value.
     */
    private int selected;

    public AccountBookPopAdapter(Context context, List<BookBean> bookBeanList) {
        this.context = context;
        this.bookBeanList = bookBeanList;
    }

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
        // With only one layout, getItemViewType is not overridden and every row shares a single
        // recycling pool.
        View view = LayoutInflater.from(context).inflate(R.layout.account3_item_pop_account_book, null);
        return new AccountBookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BookBean bean = bookBeanList.get(position);
        AccountBookViewHolder accountBookViewHolder = (AccountBookViewHolder) holder;
        accountBookViewHolder.tvBookName.setText(bean.getBookName());
        if (bean.isBookSelected()) {
            accountBookViewHolder.ivCheck.setVisibility(View.VISIBLE);
            accountBookViewHolder.tvBookName.setTextColor(context.getResources().getColor(R.color.color_ff8000));
        } else {
            // Using INVISIBLE instead of GONE keeps the check mark's space, so names line up
            // whether or not their book is selected.
            accountBookViewHolder.ivCheck.setVisibility(View.INVISIBLE);
            accountBookViewHolder.tvBookName.setTextColor(context.getResources().getColor(R.color.color_222222));
        }

        // The click handler captures the position as of this bind, so it reports that index until
        // the row is bound again.
        accountBookViewHolder.rlBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return bookBeanList == null ? 0 : bookBeanList.size();
    }

    class AccountBookViewHolder extends RecyclerView.ViewHolder {
        TextView tvBookName;
        ImageView ivCheck;
        RelativeLayout rlBook;

        public AccountBookViewHolder(View itemView) {
            super(itemView);
            tvBookName = (TextView) itemView.findViewById(R.id.tv_book_name);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
            rlBook = (RelativeLayout) itemView.findViewById(R.id.rl_book);
        }
    }
}
