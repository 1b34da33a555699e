package com.elrolia.basic.base;

import android.arch.lifecycle.ViewModel;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.elrolia.basic.adapter.MenuNavigationAdapter;
import com.elrolia.basic.bean.SmartNavigationBean;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.ToastUtils;

import java.util.List;

/**
 * A module's main screen: its UI (getUI) sits in contentLayout, and the module's menu entries
 * (getMenuList) open from the menu key or showNavigationMenu; a picked entry goes to menuClick
 * with its id.
 */
public abstract class SmartNavigationActivity<M extends ViewModel> extends BaseAacActivity<M> {
    /**
     * Menu ids shared by the modules.
     */
    public static final int EVENT = 1;
    public static final int SETTING = 2;
    public static final int SEARCH = 3;
    public static final int MESSAGE = 4;
    public static final int REMIND = 5;

    /**
     * Root of the screen, holding the module's UI.
     */
    protected LinearLayout contentLayout;
    private PopupWindow menuWindow;

    /**
     * Screens that may lay out under the system bars on full-screen phones.
     */
    public interface FullScreenAdaptation {
        boolean needAdaptation();
    }

    /**
     * The module's menu entries.
     */
    public abstract List<SmartNavigationBean> getMenuList();

    public abstract void menuClick(int id);

    /**
     * The module's UI, put into contentLayout.
     */
    protected abstract View getUI();

    /**
     * Id of this module screen.
     */
    public abstract int getCurrentActivityId();

    /**
     * Color of the system navigation bar under this screen.
     */
    @ColorInt
    public int bottomColor() {
        return Color.WHITE;
    }

    /**
     * The menu starts to open.
     */
    public void onMenuAnimStart() {
    }

    /**
     * The menu has closed.
     */
    public void onMenuAnimEnd() {
    }

    /**
     * The layout id only says that there is a UI: the UI comes from getUI().
     */
    @Override
    public void setContentView(int layoutResID) {
        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        View ui = getUI();
        contentLayout.addView(ui, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (this instanceof FullScreenAdaptation && !((FullScreenAdaptation) this).needAdaptation()) {
            contentLayout.setFitsSystemWindows(true);
        }
        super.setContentView(contentLayout);
        ButterKnife.bind(this);
        getWindow().setNavigationBarColor(bottomColor());
    }

    /**
     * Tells the user how the voice command is going ("识别中", "未识别" ...).
     */
    protected void loadingVoiceIdentify(String message) {
        ToastUtils.showLoading(message);
    }

    /**
     * Closes what loadingVoiceIdentify showed.
     */
    protected void closeVoiceIdentifyDialog() {
        ToastUtils.closeLoading();
    }

    /**
     * Opens the menu entries under the anchor.
     */
    public void showNavigationMenu(View anchor) {
        final List<SmartNavigationBean> items = getMenuList();
        if (items == null || items.isEmpty()) {
            return;
        }
        if (menuWindow != null && menuWindow.isShowing()) {
            menuWindow.dismiss();
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new MenuNavigationAdapter(this, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menuWindow.dismiss();
                menuClick(items.get(position).getMenuId());
            }
        });
        menuWindow = new PopupWindow(listView, SizeUtils.dp2px(160), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        menuWindow.setOutsideTouchable(true);
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onMenuAnimEnd();
            }
        });
        onMenuAnimStart();
        menuWindow.showAtLocation(anchor, Gravity.TOP | Gravity.END, 0, anchor.getHeight());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && contentLayout != null) {
            showNavigationMenu(contentLayout);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (menuWindow != null && menuWindow.isShowing()) {
            menuWindow.dismiss();
        }
        super.onDestroy();
    }
}
