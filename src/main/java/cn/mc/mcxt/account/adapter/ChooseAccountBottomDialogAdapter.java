/*
 * Binds bank-account choices (TabBankAccoutType) for a picker list through BaseQuickAdapter's
 * convert callback, which runs for each row as it is bound. Each row marks the chosen account,
 * shows the account type and card number under the name, and picks an icon, with a separate icon
 * for the entry that stands for choosing no account. The layout of the name line depends on
 * whether the tip line is shown, so every branch sets gravity and size again to undo state left by
 * a recycled row.
 */
package cn.mc.mcxt.account.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.util.BankConfigCommon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.table.account.TabBankAccoutType;
import com.elrolia.basic.utils.MediaDisPlaySizeUtils;
import com.elrolia.basic.utils.SizeUtils;

import java.util.List;

public class ChooseAccountBottomDialogAdapter extends BaseQuickAdapter<TabBankAccoutType, BaseViewHolder> {
    private Context context;
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ChooseAccountBottomDialogAdapter(int layoutResId, @Nullable List<TabBankAccoutType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TabBankAccoutType item) {
        ImageView iv_account_icon = holder.getView(R.id.iv_account_icon);
        ImageView iv_check = holder.getView(R.id.iv_check);
        TextView tv_account_name = holder.getView(R.id.tv_account_name);
        TextView tv_account_tips = holder.getView(R.id.tv_account_tips);
        // selectStatus 1 marks the chosen account with a check icon and the highlight color; any
        // other value hides the check and uses the normal name color.
        if (item.selectStatus == 1) {
            iv_check.setVisibility(View.VISIBLE);
            tv_account_name.setTextColor(mContext.getResources().getColor(R.color.color_ff9000));
        } else {
            iv_check.setVisibility(View.GONE);
            tv_account_name.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        }
        tv_account_name.setText(item.name);
        //2储蓄卡账户 3信用账户
        if (TextUtils.isEmpty(item.cardNumber)) {
            if (item.type == 3) {
                tv_account_tips.setText("信用卡");
                tv_account_tips.setVisibility(View.VISIBLE);
                tv_account_name.setGravity(Gravity.TOP);
                MediaDisPlaySizeUtils.setViewSize(tv_account_name,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            } else if (item.type == 2) {
                tv_account_tips.setText("储蓄卡");
                tv_account_tips.setVisibility(View.VISIBLE);
                tv_account_name.setGravity(Gravity.TOP);
                MediaDisPlaySizeUtils.setViewSize(tv_account_name,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            } else {
                // Without a tip line the name is centered in a fixed 36dp height; for example,
                // type 1 with an empty cardNumber lands here.
                tv_account_tips.setVisibility(View.GONE);
                tv_account_name.setGravity(Gravity.CENTER);
                MediaDisPlaySizeUtils.setViewHeightSize(tv_account_name,SizeUtils.dp2px(36));


            }
        } else {
            // With a card number the tip always shows, prefixed by the type label for types 3 and
            // 2; for example, type 2 with number 1234 shows the label, a space, then 1234.
            tv_account_name.setGravity(Gravity.TOP);
            MediaDisPlaySizeUtils.setViewSize(tv_account_name,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv_account_tips.setVisibility(View.VISIBLE);
            if (item.type == 3) {
                tv_account_tips.setText("信用卡 "+item.cardNumber);

            }else if(item.type == 2){
                tv_account_tips.setText("储蓄卡 "+item.cardNumber);
            }else{
                tv_account_tips.setText(item.cardNumber);
            }

        }
        // Only the entry whose clientUuid is "0" and whose name is the no-account label gets the
        // no-selection icon; every other entry takes its icon from BankConfigCommon by type,
        // custom flag and name.
        if (item.clientUuid.equals("0") && item.name.equals("不选账户"))
        {
            iv_account_icon.setImageResource(R.drawable.account3_no_selected);

        }else{
            iv_account_icon.setImageResource(BankConfigCommon.getAccountIcon(item.type, item.isCustom, item.name));

        }


    }

    public interface OnItemClickListener {
        void onItemListener(int position);
    }
}
