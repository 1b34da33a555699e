/*
 * Shows a 200dp-wide drop-down list of the books passed at construction and scrolls once to the
 * first book flagged as selected. A row tap forwards its index to the OnItemClickListener and
 * dismisses the popup. Showing posts AccountHomeColor(true) on EventBus and dims the Activity to
 * half alpha. The dismiss listener posts AccountHomeColor(false) and restores full alpha.
 */
package cn.mc.mcxt.account.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.adapter.AccountBookPopAdapter;
import cn.mc.mcxt.account.bean.BookBean;

import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AccountBookPopupwindow extends PopupWindow {

    private View inflate;
    private Context context;
    private MaxHeightRecyclerView rvAccountBook;
    private AccountBookPopAdapter accountBookPopAdapter;
    private List<BookBean> allBook = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public AccountBookPopupwindow(AppCompatActivity context, List<BookBean> allBook) {
        super(Utils.dp2px(Utils.getContext(), 200), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        // The caller's list replaces the default empty one. It is handed to the adapter and
        // scanned for the initial scroll position.
        this.allBook = allBook;
        initView();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void initView() {
        inflate = LayoutInflater.from(context).inflate(R.layout.account3_pop_account_book, null);
        setContentView(inflate);
        rvAccountBook = (MaxHeightRecyclerView) findViewById(R.id.rv_book);
        rvAccountBook.setHasFixedSize(true);
        rvAccountBook.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        accountBookPopAdapter = new AccountBookPopAdapter(context, allBook);
        rvAccountBook.setAdapter(accountBookPopAdapter);
        // The scroll happens only here, at construction. A result of -1 means no book is selected,
        // and the list stays at its top.
        int accountBookSelectedPosition = getAccountBookSelectedPosition(allBook);
        if (accountBookSelectedPosition > -1) {
            rvAccountBook.scrollToPosition(accountBookSelectedPosition);
        }
        accountBookPopAdapter.setOnItemClickListener(new AccountBookPopAdapter.OnItemClickListener() {
            @Override
            public void onItemListener(int position) {
                // Called without a null check, so setOnItemClickListener must be called before the
                // popup can be tapped.
                itemClickListener.onItemListener(position);
                dismiss();
            }
        });
        // 设置允许在外点击消失
        setOutsideTouchable(true);
        // 设置背景
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        setFocusable(true);
        // 改变背景颜色
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new RxEvent.AccountHomeColor(false));
                Utils.setBackgroundAlpha((Activity) context, 1.0f);
            }
        });
    }

    /**
     * 弹窗
     *
     * @param parent
     */
    @Override
    public void showAsDropDown(View parent) {
        EventBus.getDefault().post(new RxEvent.AccountHomeColor(true));
        Utils.setBackgroundAlpha((Activity) context, 0.5f);
        // From API 19 the popup is right-aligned 10dp below the anchor. Earlier versions use the
        // default drop-down position.
        if (Build.VERSION.SDK_INT >= 19) {
            super.showAsDropDown(parent, 0, Utils.dp2px(Utils.getContext(), 10),
                    Gravity.RIGHT);
        } else {
            super.showAsDropDown(parent);
        }
    }

    public Object findViewById(int id) {
        return inflate.findViewById(id);
    }

    /**
     * Returns the index of the first book whose isBookSelected is true, or -1 for an empty list or
     * no selection. For example, flags [false, true, true] give 1.
     */
    private int getAccountBookSelectedPosition(List<BookBean> list) {
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isBookSelected()) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Only re-binds the existing rows after selection flags change. It does not repeat the initial
     * scroll.
     */
    public void setChooseAccountBookRefresh() {
        if (accountBookPopAdapter != null) {
            accountBookPopAdapter.notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemListener(int position);
    }

}
