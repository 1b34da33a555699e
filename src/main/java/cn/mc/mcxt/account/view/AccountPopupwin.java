/*
 * Builds a small popup menu of up to four text actions next to an anchor view. The constructor
 * inflates and measures the content once and makes every item dismiss the popup.
 * setAssetsBackground then sets the labels, icons and visible rows for one of three menu types.
 * showPopupwindow places the popup below the anchor, or above it when the anchor is near the
 * bottom of the screen.
 */
package cn.mc.mcxt.account.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mc.mcxt.account.R;

import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.Utils;

public class AccountPopupwin extends PopupWindow
{

    private Context context;
    private View content;
    private View upView;
    private View downView;
    private int popupHeight;
    private int popupWidth;
    private TextView tvAccountOne;
    private TextView tvAccountTwo;
    private TextView tvAccountThree;
    private TextView tvAccountFour;

    public AccountPopupwin(Context context)
    {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        initView();
    }

    private void initView()
    {
        content = LayoutInflater.from(context).inflate(R.layout.account_item_popup, null);
        this.setContentView(content);
        upView = content.findViewById(R.id.up_view);
        downView = content.findViewById(R.id.down_view);
        tvAccountOne = content.findViewById(R.id.tv_account_one);
        tvAccountTwo = content.findViewById(R.id.tv_account_two);
        tvAccountThree = content.findViewById(R.id.tv_account_three);
        tvAccountFour = content.findViewById(R.id.tv_account_four);
        // Measured once with unspecified size, before setAssetsBackground changes which rows are
        // visible, so popupHeight reflects the layout as inflated. showPopupwindow uses it to
        // place the popup above the anchor.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupHeight = content.getMeasuredHeight();
        popupWidth = content.getMeasuredWidth();
        // Outside touches plus focus let a touch outside the popup close it.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // Default action for all four items. A later setOnClickListener replaces it, so the
        // caller's listener must dismiss the popup itself if the popup should close.
        this.setOnClickListener(v -> dismiss());
    }

    public void setOnClickListener(View.OnClickListener listener)
    {
        setViewsOnclick(listener, tvAccountOne, tvAccountTwo, tvAccountThree, tvAccountFour);
    }

    /**
     * Gives each view passed in the same listener, so callers tell items apart by the clicked
     * view.
     */
    public void setViewsOnclick(View.OnClickListener listener, View... views)
    {
        for (View view : views)
        {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Type 1 shows two category actions (edit, delete) and type 2 two asset actions (transfer, add
     * account). Type 3 shows four account actions (transfer out, transfer in, edit, delete),
     * hiding delete when isDeleted is true. Any other type keeps the texts and visibility as they
     * were and only sets the 9dp icon padding below.
     */
    public void setAssetsBackground(int type,boolean isDeleted)
    {
        if(type==1){
            tvAccountOne.setText("编辑类别");
            tvAccountTwo.setText("删除类别");
            tvAccountThree.setVisibility(View.GONE);
            tvAccountFour.setVisibility(View.GONE);

            tvAccountOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.account3_record_edit,0,0,0);
            tvAccountTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.account3_record_delete,0,0,0);
        }else  if (type == 2){
            tvAccountOne.setText("资产转移");
            tvAccountTwo.setText("新增账户");
            tvAccountThree.setVisibility(View.GONE);
            tvAccountFour.setVisibility(View.GONE);

            tvAccountOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.account3_assets_transfer,0,0,0);
            tvAccountTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.account3_add_account,0,0,0);
        }else  if (type == 3){
            tvAccountOne.setText("资产转出");
            tvAccountTwo.setText("资产转入");
            tvAccountThree.setText("编辑账户");
            tvAccountFour.setText("删除账户");

            tvAccountThree.setVisibility(View.VISIBLE);
            tvAccountFour.setVisibility(isDeleted?View.GONE:View.VISIBLE);

            tvAccountOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.account3_assets_transfer_out,0,0,0);
            tvAccountTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.account3_assets_transfer_in,0,0,0);
            tvAccountThree.setCompoundDrawablesWithIntrinsicBounds(R.drawable.account3_record_edit,0,0,0);
            tvAccountFour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.account3_record_delete,0,0,0);
        }
        tvAccountOne.setCompoundDrawablePadding(SizeUtils.dp2px(9));
        tvAccountTwo.setCompoundDrawablePadding(SizeUtils.dp2px(9));
        tvAccountThree.setCompoundDrawablePadding(SizeUtils.dp2px(9));
        tvAccountFour.setCompoundDrawablePadding(SizeUtils.dp2px(9));
    }

    public void showPopupwindow(View anchor)
    {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight = ScreenUtils.getScreenHeight();
        // Anchors whose top lies within 180dp of the screen bottom get the popup above them. On a
        // 2000px screen at 3x density the cutoff is 2000 - 540 = 1460px, so an anchor at y 1500
        // shows above. Only one of upView and downView is made visible, matching the side chosen.
        if (location[1] > screenHeight - Utils.dp2px(Utils.getContext(), 180))
        {
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] - popupHeight);
            upView.setVisibility(View.GONE);
            downView.setVisibility(View.VISIBLE);
        } else
        {
            // Otherwise the popup drops below the anchor, pulled up by 6dp.
            showAsDropDown(anchor, 0, -Utils.dp2px(Utils.getContext(), 6));
            upView.setVisibility(View.VISIBLE);
            downView.setVisibility(View.GONE);
        }
    }
}
