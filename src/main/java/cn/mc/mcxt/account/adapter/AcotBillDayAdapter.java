/*
 * Binds one day's account entries through BaseQuickAdapter, which supplies the holder and calls
 * convert for each bean. Each row shows the category image, a name that falls back to the category
 * name, the place, and a signed amount formatted from the bean's amount.
 */
package cn.mc.mcxt.account.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.mcxt.account.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.math.BigDecimal;
import java.util.List;

public class AcotBillDayAdapter extends BaseQuickAdapter<NewAccountIndexBean, BaseViewHolder> {

    public AcotBillDayAdapter(int layoutResId, @Nullable List<NewAccountIndexBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewAccountIndexBean item) {
        View top_placeholder = helper.getView(R.id.top_placeholder);
        // Only the row at layout position 0 shows the top spacer, so it appears once, above the
        // first entry.
        if (helper.getLayoutPosition() == 0) {
            top_placeholder.setVisibility(View.VISIBLE);
        } else {
            top_placeholder.setVisibility(View.GONE);
        }

        ImageView iv = (ImageView) helper.getView(R.id.iv_account_icon);
        TextView tv_account_name = (TextView) helper.getView(R.id.tv_account_name);
        TextView tv_account_place = (TextView) helper.getView(R.id.tv_account_place);
        TextView tv_account_money = (TextView) helper.getView(R.id.tv_account_money);
        //账目信息
        View ll_bottom_layout = helper.getView(R.id.ll_bottom_layout);

        //账本cover
        ImageGlideUtils.defaultLoadImageView(Utils.getContext(), item.getCategoryImg(), iv, item.getCategoryImgResouse());
        //账目名称
        if (StringUtils.isEmpty(item.getIntroduce())) {
            tv_account_name.setText(item.getCategoryName());
        } else {
            tv_account_name.setText(item.getIntroduce());
        }
        tv_account_place.setText(item.getPlace());
        // The bottom block holding the place is hidden when the entry has no place.
        if(TextUtils.isEmpty(item.getPlace())){
            ll_bottom_layout.setVisibility(View.GONE);
        }else{
            ll_bottom_layout.setVisibility(View.VISIBLE);
        }

        // Trade type 1 shows plus and green, others minus and dark. A null amount leaves the text
        // empty.
        tv_account_money.setText("");
        // Clearing the text just above means a recycled row whose amount is null shows nothing
        // instead of an earlier entry's amount. A non-numeric amount makes the BigDecimal
        // constructor throw.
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
