/*
 * A bottom-anchored dialog that lists account types in a RecyclerView and reports which row was
 * tapped. The list passed to the constructor is stored as given and handed to the adapter in
 * onCreate, which also pins the window to the bottom at full screen width. A row tap forwards only
 * its position to the optional listener, and the close icon dismisses the dialog.
 */
package cn.mc.mcxt.account.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.adapter.ChooseAccountBottomDialogAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.dialog.SuperDialog;
import com.elrolia.basic.table.account.TabBankAccoutType;

import java.util.ArrayList;
import java.util.List;

public class ChooseAccountBottomPopup extends SuperDialog {
    private List<TabBankAccoutType> tabBankAccoutTypeList = new ArrayList<>();
    private ChooseAccountBottomDialogAdapter chooseAccountBottomPopup;
    /**
     * Public and may be null; row taps are ignored until it is set.
     */
    public OnItemClickListener onItemClickListener;
    private Context mContext;

    public ChooseAccountBottomPopup(Context context, List<TabBankAccoutType> list) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        tabBankAccoutTypeList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_account_bottom_layout);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Gravity and width are applied to the dialog window after setContentView, so the sheet
        // sits at the bottom and spans the default display's width.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕宽度
        window.setAttributes(p);     //设置生效

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ImageView iv_close = (ImageView) findViewById(R.id.iv_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        chooseAccountBottomPopup = new ChooseAccountBottomDialogAdapter(R.layout.item_dialog_choose_account, tabBankAccoutTypeList);
        recyclerView.setAdapter(chooseAccountBottomPopup);
        // Only the position is passed on; the caller looks up the item in the list it supplied.
        chooseAccountBottomPopup.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(null != onItemClickListener){
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // The close icon dismisses the dialog directly, with no callback.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
