/*
 * Shows a full-width list of account books in a SwipeMenuRecyclerView, plus a bottom entry for
 * adding a book. setAccountBookData refills bookBeans, the list given to the adapter at
 * construction, then resizes the container and closes any open swipe menu. Tapping a row or a
 * swipe-menu item forwards indexes to the AccountBookClickListener. Neither path checks that
 * listener for null, so it must be set before the user can tap. showAsDropDown dims the host
 * Activity to half alpha, so the context must be an Activity.
 */
package cn.mc.mcxt.account.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.adapter.AccountBookAdapter;
import cn.mc.mcxt.account.bean.BookBean;

import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.MediaDisPlaySizeUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.ViewClickUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账本选择窗
 */

public class AccountBookPopupWin extends PopupWindow {
    private RelativeLayout rl_account_book;
    private LinearLayout ll_bottom;
    private View upCenterView, upLeftView;
    private View content;
    private SwipeMenuRecyclerView rvAccountBook;
    /**
     * Cleared and refilled in place and never reassigned. The swipe menu creator reads it by row
     * position to decide which rows get menu items.
     */
    private ArrayList<BookBean> bookBeans = new ArrayList<>();
    private AccountBookAdapter accountBookAdapter;
    private Context context;
    private AccountBookClickListener accountBookClickListener;
    /**
     * Adds 编辑 first and 删除 second, so their menu indexes are 0 and 1. Each item is 56dp wide with
     * white text on an orange or red background. A position outside bookBeans gets no items.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Every book the user created gets the edit and delete swipe items; the built-in books
            // and the "自定义" group header row get none.
            if (position >= 0 && position < bookBeans.size() && bookBeans.get(position).isCustom()) {
                SwipeMenuItem item = new SwipeMenuItem(context);
                item.setText("编辑");
                item.setWidth(ScreenUtils.dp2px(context, 56));
                item.setTextColorResource(R.color.white);
                item.setHeight(0);
                item.setLeftMargin(0);
                item.setTopMargin(0);
                item.setBottomMargin(0);
                item.setBackgroundColor(context.getResources().getColor(R.color.color_ff9000));
                rightMenu.addMenuItem(item);

                SwipeMenuItem item1 = new SwipeMenuItem(context);
                item1.setText("删除");
                item1.setWidth(ScreenUtils.dp2px(context, 56));
                item1.setTextColorResource(R.color.white);
                item1.setHeight(0);
                item1.setLeftMargin(0);
                item1.setTopMargin(0);
                item1.setBottomMargin(0);
                item1.setBackgroundColor(context.getResources().getColor(R.color.color_f03a3a));
                rightMenu.addMenuItem(item1);
            }
        }
    };

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge bridge) {
            bridge.getDirection(); // 获取方向
            // adapterPosition is the row's index in bookBeans. menuPosition is the item index
            // within the swiped menu, where 0 is 编辑 and 1 is 删除 as added by mSwipeMenuCreator.
            int adapterPosition = bridge.getAdapterPosition(); // item数据集合的索引
            int menuPosition = bridge.getPosition(); // 菜单在RecyclerView中的索引
            Log.e("menuPosition", menuPosition + "," + adapterPosition);
            // The menu is closed before forwarding, so the row is back in place when the listener
            // reacts.
            rvAccountBook.closeMenu();
            if (menuPosition == 0) {
                accountBookClickListener.onMenuClickListener(menuPosition, adapterPosition);
            } else {
                accountBookClickListener.onMenuClickListener(menuPosition, adapterPosition);
            }

        }
    };


    /**
     * popupWindow初始化
     */
    public AccountBookPopupWin(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        initView();
    }

    public void setAccountBookClickListener(AccountBookClickListener accountBookClickListener) {
        this.accountBookClickListener = accountBookClickListener;
    }

    private void initView() {
        content = LayoutInflater.from(context).inflate(R.layout.view_pop_account_book, null);
        setContentView(content);
        // 设置允许在外点击消失
        setOutsideTouchable(true);
        // 设置背景
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        setFocusable(true);
        rvAccountBook = content.findViewById(R.id.rv_account_book);
        ll_bottom = content.findViewById(R.id.ll_bottom);
        upCenterView = content.findViewById(R.id.up_center_view);
        upLeftView = content.findViewById(R.id.up_left_view);
        rl_account_book = content.findViewById(R.id.rl_account_book);
        rvAccountBook.setSwipeMenuCreator(mSwipeMenuCreator);
        rvAccountBook.setSwipeMenuItemClickListener(mMenuItemClickListener);
        rvAccountBook.setHasFixedSize(true);
        rvAccountBook.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        accountBookAdapter = new AccountBookAdapter(context, bookBeans);
        rvAccountBook.setAdapter(accountBookAdapter);

        ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that ViewClickUtils counts as too fast is ignored. Otherwise the add-book
                // screen opens with an empty argument and the popup closes.
                if (ViewClickUtils.isFastClick()) return;
                JumpUtils.toAddAccountBookActivity(context, "");
                dismiss();
            }
        });

        accountBookAdapter.setOnItemClickListener(new AccountBookAdapter.OnItemClickListener() {
            @Override
            public void onItemListener(int position) {
                // Forwards the tapped row index, which refers to the list last passed to
                // setAccountBookData, then closes the popup.
                accountBookClickListener.onItemClickListener(position);
                dismiss();
            }
        });
    }

    public void setAccountBookData(List<BookBean> list) {
        bookBeans.clear();
        bookBeans.addAll(list);
        accountBookAdapter.notifyDataSetChanged();
        // More than three books get the taller 390dp container, otherwise 308dp. For example, four
        // books give 390dp and three give 308dp.
        if (bookBeans.size() > 3) {
            MediaDisPlaySizeUtils.setViewHeightSize(rl_account_book, SizeUtils.dp2px_N(390));
        } else {
            MediaDisPlaySizeUtils.setViewHeightSize(rl_account_book, SizeUtils.dp2px_N(308));
        }
        // A swipe menu left open would sit over a row whose data was just replaced, so it is
        // closed after each refill.
        if (rvAccountBook != null && rvAccountBook.isMenuOpen()) {
            rvAccountBook.closeMenu();
        }
    }

    public void scrollToPosition(int position) {
        rvAccountBook.scrollToPosition(position);
    }

    /**
     * 弹窗
     *
     * @param parent
     */
    @Override
    public void showAsDropDown(View parent, int xoff, int yoff) {
        Utils.setBackgroundAlpha((Activity) context, 0.5f);
        super.showAsDropDown(parent, xoff, yoff);
    }

    /**
     * Hides the centered up view and shows the left-aligned one instead.
     */
    public void setShowLeftUpView() {
        upCenterView.setVisibility(View.GONE);
        upLeftView.setVisibility(View.VISIBLE);
    }

    /**
     * onMenuClickListener receives the swipe-menu item index (0 for 编辑, 1 for 删除) and the book's
     * row index. onItemClickListener receives the tapped row index.
     */
    public interface AccountBookClickListener {
        void onItemClickListener(int position);

        void onMenuClickListener(int menuPosition, int itemPosition);
    }

}
