/*
 * Lists the categories of one type, most recently used first, and lets each row be edited or
 * deleted through a shared popup menu. initData binds the list and reads the type from the
 * arguments. lazyLoadData then requests the categories and registers observers for the list result
 * and the delete result. A row's more button records that row's bean, and the popup actions use it
 * to open the category editor or, after a confirm dialog, to ask the view model to delete the
 * category. A successful delete updates the budget data and posts a RefreshCustomCategory event
 * for this type.
 */
package cn.mc.mcxt.account.ui.fragment;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.CategoryBudgetBean;
import cn.mc.mcxt.account.ui.AccountCategoryActivity;
import cn.mc.mcxt.account.view.AccountPopupwin;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.OnMultiClickListener;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AccountCustomFragment extends BaseAacFragment<AcountApiViewModule> implements View.OnClickListener {
    /**
     * Holds 2 until initUI replaces it with the type argument.
     */
    private int mType = 2;
    private RecyclerView recyclerView;
    private AccountCustomAdapter adapter;
    private List<CategoryBudgetBean> categoryBudgetBeanList = new ArrayList<>();
    private int mCurrentPosition;
    private LinearLayout llEmpty;
    private AccountPopupwin accountPopupwin;
    /**
     * The category whose more button was tapped last; both the edit and the delete actions act on
     * it.
     */
    private CategoryBudgetBean bean;


    public static AccountCustomFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        // The position is stored under the type key that initUI reads back into mType.
        bundle.putInt("type", position);
        AccountCustomFragment fragment = new AccountCustomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_custom;
    }

    @Override
    protected void initData() {
        initUI();
    }

    @Override
    protected void lazyLoadData() {
        // addObserver only starts the category request for mType; the observers themselves are
        // registered by getCategoryData.
        addObserver(mType);
        getCategoryData();
    }


    public void addObserver(int type) {
        viewModel.getAllCategorys(type, 1);
    }


    private void getCategoryData() {
        viewModel.categoryBudgetResult.observeData(this,
                new Observer<BaseResultBean<List<CategoryBudgetBean>>>() {
                    @Override
                    public void onChanged(@Nullable BaseResultBean<List<CategoryBudgetBean>> listBaseResultBean) {
                        // Results without data are skipped, so the list and the empty view keep
                        // their previous state.
                        if (listBaseResultBean != null && listBaseResultBean.getData() != null) {
                            setFilterData(listBaseResultBean);
                        }
                    }
                });

        viewModel.delCategoryResult.observeData(this, new Observer<BaseResultBean<String>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<String> baseResultBean) {
                if (baseResultBean != null && baseResultBean.isSuccess()) {
                    // The result's data goes to deleteCategoryBudget before the event is posted,
                    // so listeners refresh after the budget update.
                    viewModel.deleteCategoryBudget(baseResultBean.data);
                    //删除后更新当前类别的数据  和 总类别的改变
                    EventBus.getDefault().post(new RxEvent.RefreshCustomCategory(mType, true));
                }
            }
        });
    }

    private void setFilterData(BaseResultBean<List<CategoryBudgetBean>> listBaseResultBean) {

        categoryBudgetBeanList.clear();
        categoryBudgetBeanList = listBaseResultBean.getData();

        // An empty list shows the placeholder instead of the RecyclerView; the adapter still
        // receives the empty list below.
        if (ListUtils.isEmpty(categoryBudgetBeanList)) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // The comparison swaps its arguments, giving descending useLastTime: times 5 and 9 compare
        // as Long.compare(9, 5) = 1, so the row with 9 comes first.
        Collections.sort(categoryBudgetBeanList, new Comparator<CategoryBudgetBean>() {
            @Override
            public int compare(CategoryBudgetBean categoryBudgetBean2, CategoryBudgetBean categoryBudgetBean) {
                return Long.compare(categoryBudgetBean.getUseLastTime(), categoryBudgetBean2.getUseLastTime());
            }
        });

        adapter.setNewData(categoryBudgetBeanList);

    }

    private void initUI() {
        mType = getArguments().getInt("type");
        recyclerView = findViewById(R.id.recyclerview);
        llEmpty = findViewById(R.id.ll_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // The adapter starts on the field's empty list; setFilterData later gives it the result
        // list.
        adapter = new AccountCustomAdapter(R.layout.item_account_custom, categoryBudgetBeanList);
        recyclerView.setAdapter(adapter);
    }


    class AccountCustomAdapter extends BaseQuickAdapter<CategoryBudgetBean, BaseViewHolder> {
        public AccountCustomAdapter(int layoutResId, @Nullable List<CategoryBudgetBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryBudgetBean item) {
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            TextView tvName = helper.getView(cn.mc.module.login.R.id.tv_name);
            ImageView ivMore = helper.getView(R.id.iv_more);

            ImageGlideUtils.defaultLoadImageView(mContext, item.getCategoryImg(), ivIcon, item.getCategoryImgResouse());
            tvName.setText(item.getCategoryName());
            // The click handler reads this row's bean back from the tag.
            ivMore.setTag(item);

            ivMore.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Position and bean are stored before the popup opens, because its actions run
                    // later in onNoDoubleClick.
                    mCurrentPosition = helper.getLayoutPosition();
                    bean = (CategoryBudgetBean) v.getTag();
                    showPopupWindw(v);
                }
            });
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);

        int id = v.getId();
        if (id == R.id.tv_account_one) {//编辑分类
            // Opens the category editor for this type with the selected bean, then closes the
            // menu.
            AccountCategoryActivity.startActivity(mActivity, mType, bean, true);
            accountPopupwin.dismiss();
        } else if (id == R.id.tv_account_two) {//删除分类
            // This only opens the confirm dialog; the delete itself runs when Yes is chosen.
            deleteCategory();
            accountPopupwin.dismiss();
        }


    }

    private void showPopupWindw(final View v) {
        // Built once and reused for every row; clicks on its items return to onNoDoubleClick.
        if (accountPopupwin == null) {
            accountPopupwin = new AccountPopupwin(mActivity);
            accountPopupwin.setOnClickListener(this);
        }
        PopupWindowManagerUtils.getInstance().addPopupWindow(accountPopupwin);
        final ViewGroup root = (ViewGroup) getActivity().getWindow().getDecorView().getRootView();
        Utils.applyDim(root, 0.5f);
        accountPopupwin.setAssetsBackground(1, false);
        accountPopupwin.showPopupwindow(v);
        accountPopupwin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.clearDim(root);
                // Dismissal clears the dim and empties the manager's whole popup list.
                PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
            }
        });
    }

    private void deleteCategory() {
        DialogUtils.getInstance().showClearCacheDialog(mActivity, "确定删除类别", "删除类别后，你无法在记账页选择该类别，该类别下原有的账单保持不变。",
                new DialogInterface.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        // The result comes back through delCategoryResult, which updates the
                        // budget data and posts the refresh event.
                        viewModel.deleteCategory(bean.getCategoryId());
                    }
                }, new DialogInterface.OnClickNoListener() {
                    // Cancel runs nothing, and the selected bean stays as it was.
                    @Override
                    public void onClickNo() {
                    }
                }, true, true, getString(R.string.delete));
    }
}
