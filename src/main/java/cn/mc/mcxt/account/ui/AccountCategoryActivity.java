/*
 * Adds a new custom category or edits an existing one, depending on the intent extras that
 * startActivity writes. Two AccountEditFragment pages sit in a pager with setNoScroll(true): page
 * 0 handles payout (type 2) and page 1 handles income (type 1), and every page-to-type conversion
 * here uses that mapping. Saving asks the current page to validate, then calls the view model's
 * edit or save method. The matching LiveData observer then either posts RefreshCustomCategory and
 * closes the screen, or shows a tip dialog. create binds the views in initUI before initListener
 * attaches listeners to them.
 */
package cn.mc.mcxt.account.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import com.elrolia.basic.adapter.BaseSimplePagerAdapter;
import cn.mc.mcxt.account.bean.CategoryBudgetBean;
import cn.mc.mcxt.account.ui.fragment.AccountEditFragment;
import cn.mc.mcxt.account.view.TabTitleView;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.listener.OnPageSelectedListener;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.views.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AccountCategoryActivity extends BaseAacActivity<AcountApiViewModule> implements View.OnClickListener {

    private TextView tvSave;

    private NoScrollViewPager infoTypePages;
    private TabTitleView tabTitleView;

    private List<BaseAacFragment> pages;
    private int mCurrentPosition = 0;
    // 2 为支出，1 为收入
    private int mType = 2;
    private CategoryBudgetBean mBean;
    /**
     * When true, the type tabs are hidden, so the page, and with it the type, cannot change while
     * editing.
     */
    private boolean isEditCategory;
    private AccountEditFragment fragment;

    @Override
    protected void create(Bundle savedInstanceState) {
        initUI();
        initListener();
        addObserve();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_category;
    }

    /**
     * With isEdit true, bean must be non-null, because the save path reads its category id.
     */
    public static void startActivity(Context context, int type, CategoryBudgetBean bean, boolean isEdit) {
        Intent intent = new Intent(context, AccountCategoryActivity.class);
        intent.putExtra("account_type", type);
        intent.putExtra("categoryBean", bean);
        intent.putExtra("isEditCategory", isEdit);
        context.startActivity(intent);
    }

    private void initUI() {
        mBean = (CategoryBudgetBean) getIntent().getSerializableExtra("categoryBean");
        // A missing extra gives 0, which, like any value other than 2, selects the income page.
        mType = getIntent().getIntExtra("account_type", 0);
        isEditCategory = getIntent().getBooleanExtra("isEditCategory", false);
        if (isEditCategory) {
            if (mType == 2) {
                setTitle("编辑支出类别");
            } else {
                setTitle("编辑收入类别");
            }
        } else {
            setTitle("添加类别");
        }
        tvSave = findViewById(R.id.right_tv);
        tvSave.setText(R.string.save);

        infoTypePages = findViewById(R.id.viewpager);
        tabTitleView = findViewById(R.id.tv_tab_title);

        pages = new ArrayList<>(2);
        pages.add(AccountEditFragment.newInstance(2));
        pages.add(AccountEditFragment.newInstance(1));
        BaseSimplePagerAdapter infoPagerAdapter = new BaseSimplePagerAdapter(getSupportFragmentManager(), pages);

        infoTypePages.setAdapter(infoPagerAdapter);
        infoTypePages.setNoScroll(true);
        tabTitleView.setVisibility(isEditCategory ? View.GONE : View.VISIBLE);
        // The pager, the tab and mCurrentPosition are set to the same index, so later saves and
        // events use the type on screen.
        infoTypePages.setCurrentItem(mType == 2 ? 0 : 1);
        tabTitleView.setTabSelect(mType == 2 ? 0 : 1);
        mCurrentPosition = mType == 2 ? 0 : 1;
        // Only the page for the initial type receives the existing category; the other page starts
        // without it.
        if (mBean != null) {
            ((AccountEditFragment) pages.get(infoTypePages.getCurrentItem())).setEditCategory(mBean);
        }
    }


    /**
     * A count above zero enables the save button at full opacity; zero or less dims it to half
     * opacity and disables it.
     */
    public void setSave(int count) {
        if (count > 0) {
            tvSave.setAlpha(1f);
            tvSave.setFocusable(true);
            tvSave.setEnabled(true);
        } else {
            tvSave.setAlpha(.5f);
            tvSave.setFocusable(false);
            tvSave.setEnabled(false);
        }
    }

    private void initListener() {
        tvSave.setOnClickListener(this);
        // Keeps mCurrentPosition in step with the pager, because the observers read it to choose
        // the event type.
        tabTitleView.setOnPageSelectedListener(new OnPageSelectedListener() {
            @Override
            public void onSelectedPosition(int position) {
                mCurrentPosition = position;
                infoTypePages.setCurrentItem(position);
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        if (v.getId() == R.id.right_tv) {
            fragment = (AccountEditFragment) pages.get(infoTypePages.getCurrentItem());
            // Nothing is sent unless the current fragment's checkEdit passes.
            if (fragment.checkEdit()) {
                if (isEditCategory) {
                    // Editing sends the original category id, the type of the current page (0 → 2,
                    // 1 → 1), and the fragment's name, id and image.
                    mViewmodel.editSelectCategorys(mBean.getCategoryId(), infoTypePages.getCurrentItem() == 0 ? 2 : 1,
                            fragment.getCategoryName(), fragment.getCategoryId(), fragment.getCategoryImg());
                } else {
                    // A new category sends the current type with the fragment's name and id, but
                    // no image.
                    mViewmodel.saveSelectCategorys("", infoTypePages.getCurrentItem() == 0 ? 2 : 1,
                            fragment.getCategoryName(), fragment.getCategoryId());
                }
            }
        }
    }

    private void addObserve() {
        // On success, RefreshCustomCategory is posted with the current type, which
        // AccountCustomActivity uses to switch pages, and this screen finishes. Otherwise the
        // cannot_same message is shown in a dialog that does not close on an outside touch and
        // whose confirm button does nothing more.
        mViewmodel.saveAddCategory.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    EventBus.getDefault().post(new RxEvent.RefreshCustomCategory((mCurrentPosition == 0 ? 2 : 1), true));
                    finish();
                } else {
                    DialogUtils.getInstance().showMessageTips(mActivity, R.string.account_tips, R.string.cannot_same, R.string.sure,
                            new DialogInterface.OnClickYesListener() {
                                @Override
                                public void onClickYes() {
                                }
                            }
                    ).setCanceledOnTouchOutside(false);
                }
            }
        });

        // Handles the edit result exactly as the save result above.
        mViewmodel.editAddCategory.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    EventBus.getDefault().post(new RxEvent.RefreshCustomCategory((mCurrentPosition == 0 ? 2 : 1), true));
                    finish();
                } else {
                    DialogUtils.getInstance().showMessageTips(mActivity, R.string.account_tips, R.string.cannot_same, R.string.sure,
                            new DialogInterface.OnClickYesListener() {
                                @Override
                                public void onClickYes() {
                                }
                            }
                    ).setCanceledOnTouchOutside(false);
                }
            }
        });
    }
}
