/*
 * Shows a month's account entries in a RecyclerView, one row per bean in the list given to the
 * constructor, which the adapter keeps as its own field and reads directly. Every row is inflated
 * from the same month-item layout, so the group and entry types that getItemViewType reports do
 * not change the layout. Binding fills the category image, a name, a signed and coloured amount,
 * the place and a formatted time, and hides the time and the time/place strip when they have
 * nothing to show. Tapping a row opens the details screen for the bean at the row's current
 * position, after a fast-click check.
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
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.ui.AccountDetailsActivity;

import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.ViewClickUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.util.List;

public class AccountMonthAdapter extends RecyclerView.Adapter<AccountMonthAdapter.AccountViewHolder> {
    private Context context;
    private List<NewAccountIndexBean> datas;
    private LayoutInflater inflater;

    /**
     * The inflater is built once from the given context and reused for every row created later.
     */
    public AccountMonthAdapter(final Context context, List<NewAccountIndexBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.item_account_month, parent, false);
        return new AccountViewHolder(view);
    }

    /**
     * Group beans report type 0 and all others type 1, and an empty or null list falls back to the
     * default type; onCreateViewHolder does not look at this value.
     */
    @Override
    public int getItemViewType(int position) {
        if (ListUtils.isEmpty(datas)) {
            return super.getItemViewType(position);
        } else {
            NewAccountIndexBean accountBookBean = datas.get(position);
            if (accountBookBean.isGroup()) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final AccountViewHolder holder, final int position) {
        getItemViewType(position);
        final NewAccountIndexBean bean = datas.get(position);

        // A layout without the bottom view leaves that holder field null, and the row is then left
        // unbound.
        if (holder.bottom == null)
            return;

            ImageGlideUtils.defaultLoadImageView(context, bean.getCategoryImg(), holder.categoryCoverIv, bean.getCategoryImgResouse());

            // The introduction wins, and an entry without one shows its category name instead.
            if (TextUtils.isEmpty(bean.getIntroduce())) {
                holder.accountNameTv.setText(bean.getCategoryName());
            } else {
                holder.accountNameTv.setText(bean.getIntroduce());
            }

            // Trade type 1 counts as income, so an amount of 35 shows as "+35" in green; every
            // other type, 0 or 2 alike, shows "-35" in dark grey.
            if (bean.getTradeType() == 1) {
                holder.accountCastTv.setText("+" + bean.getAmount());
                holder.accountCastTv.setTextColor(context.getResources().getColor(R.color.color_009245));

            } else {
                holder.accountCastTv.setText("-" + bean.getAmount());
                holder.accountCastTv.setTextColor(context.getResources().getColor(R.color.color_222222));
            }
            holder.accountPlace.setText(bean.getPlace());
            // The event date is turned into a string and reformatted as month-day, weekday name
            // and hour:minute; an empty result hides the time view below.
            String s = DateUtil.dateFormat(String.valueOf(bean.getEventDate()), "MM-dd EEEE H:mm");

            if(TextUtils.isEmpty(s)){
                holder.accountTimeTv.setVisibility(View.GONE);
            }else{
                holder.accountTimeTv.setVisibility(View.VISIBLE);
            }

            holder.accountTimeTv.setText(s);
            // The whole time/place strip is hidden only when both the place and the time are
            // empty, so either one alone keeps it visible.
            if(TextUtils.isEmpty(bean.getPlace()) && TextUtils.isEmpty(s)){
                holder.llTimeAd.setVisibility(View.GONE);
            }else{
                holder.llTimeAd.setVisibility(View.VISIBLE);
            }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    class AccountViewHolder extends RecyclerView.ViewHolder {
        private View bottom;
        private TextView dateTv;
        private TextView expensesTv;
        private ImageView categoryCoverIv;
        private TextView accountNameTv;
        private TextView accountCastTv;
        private TextView accountTimeTv;
        private TextView accountTradeType;
        private TextView accountPlace;
        private LinearLayout llTimeAd;

        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);
            bottom = itemView.findViewById(R.id.bottom);
            dateTv = itemView.findViewById(R.id.tv_date);
            expensesTv = itemView.findViewById(R.id.tv_expenses);
            categoryCoverIv = itemView.findViewById(R.id.iv_cate_cover);
            accountNameTv = itemView.findViewById(R.id.tv_category_name);
            accountCastTv = itemView.findViewById(R.id.tv_cast);
            accountTimeTv = itemView.findViewById(cn.mc.module.login.R.id.tv_time);
            accountTradeType = itemView.findViewById(R.id.tv_trade_type);
            accountPlace = itemView.findViewById(R.id.tv_bk_place);
            llTimeAd = itemView.findViewById(R.id.ll_time_ad);

            // The click listener is attached only when the layout has the category cover image, so
            // rows from a layout without it do nothing on tap.
            if (categoryCoverIv != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When isFastClick reports true, the tap is dropped before any position
                        // lookup.
                        if (ViewClickUtils.isFastClick()) {
                            return;
                        }
                        // The position is read at click time, so it follows moves; a row already
                        // removed gives NO_POSITION (-1) and the click is ignored.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The bean is read from the adapter's list at click time, so the details
                        // screen receives whatever that list holds now, not what was bound.
                        NewAccountIndexBean bean = datas.get(position);
                        if (bean != null) {
                            AccountDetailsActivity.startAccountDetailActivity(context, bean, false, getAdapterPosition());
                        }
                    }
                });
            }
        }
    }

}
