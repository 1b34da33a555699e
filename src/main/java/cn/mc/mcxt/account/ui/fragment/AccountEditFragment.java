/*
 * Fragment for editing one account category: a name field, a preview image and an icon picker for
 * the account type passed in its arguments. When it lazily loads, it asks the view model for every
 * category of that type and observes the result. When the result arrives it fills the icon picker
 * and, if setEditCategory gave it an existing bean, fills the name, image and selected icon from
 * that bean. Each name change updates a length counter and sends the trimmed length to the host
 * activity through setSave. The host then calls checkEdit and the getters to read the name, id and
 * image to save. The host must be an AccountCategoryActivity, because mActivity is cast to it.
 */
package cn.mc.mcxt.account.ui.fragment;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.CategoryBudgetBean;
import cn.mc.mcxt.account.ui.AccountCategoryActivity;
import cn.mc.mcxt.account.view.AccountCategoryIconView;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule;

import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.bean.account.CoverBean;
import com.elrolia.basic.utils.SpaceLengthInputFilter;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.util.List;

public class AccountEditFragment extends BaseAacFragment<AcountApiViewModule> {


    /**
     * Stores the type in the arguments so that initUI can read it back under the same
     * "account_type" key after the fragment is recreated.
     */
    public static AccountEditFragment newInstance(int mType) {
        Bundle args = new Bundle();
        args.putInt("account_type",mType);
        AccountEditFragment fragment = new AccountEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ImageView ivCategory;
    private EditText etCategory;
    private TextView tvNumber;
    private AccountCategoryIconView accountCategoryIconView;
    /**
     * Overwritten in initUI from the arguments, so the value 2 applies only before initUI runs.
     */
    private int mType =2;
    /**
     * The category being edited; null means a new category is being created.
     */
    private CategoryBudgetBean mBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_edit;
    }

    @Override
    protected void initData() {
        initUI();
        initListener();
    }

    /**
     * Reads the type, binds the views, then reports the current trimmed name length to the host.
     * That length is 0 unless the field already holds text.
     */
    private void initUI() {
        mType = getArguments().getInt("account_type");
        ivCategory = (ImageView) findViewById(R.id.iv_category);
        etCategory = (EditText) findViewById(R.id.et_category);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        accountCategoryIconView = (AccountCategoryIconView) findViewById(R.id.account_category_icon);
        ((AccountCategoryActivity) mActivity).setSave(getCategoryName().length());
    }


    @Override
    protected void lazyLoadData() {
        // Despite its name, addObserver sends the request and getCategoryData registers the
        // observer.
        addObserver();
        getCategoryData();
    }

    /**
     * Must be called before the category result arrives, since setFilterData reads mBean only
     * once, when that result arrives.
     */
    public void setEditCategory(CategoryBudgetBean bean){
        mBean = bean;
    }


    /**
     * 请求当前类型的全部分类
     */
    private void addObserver() {
        viewModel.addAllCategorys(mType);
    }

    /**
     * 获取观察者结果并进行相应的处理
     */
    private void getCategoryData() {
        viewModel.addCategorysResult.observeData(this, new Observer<BaseResultBean<List<CoverBean>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<CoverBean>> data) {
                // Skips null results and results with no list, leaving the picker untouched.
                if(null!=data&&null!=data.getData()){
                    setFilterData(data);
                }
            }
        });
    }

    /**
     * @desc 设置账目分类
     */
    private void setFilterData(BaseResultBean<List<CoverBean>> data) {
        // The last argument is true only when an existing category is being edited.
        accountCategoryIconView.setIconList(data.data,mType,null==mBean?false:true);
        if (null != mBean) {
            etCategory.setText(mBean.getCategoryName());
            ImageGlideUtils.defaultLoadImageView(mActivity, mBean.getCategoryImg(), ivCategory, -1);
            accountCategoryIconView.setIconItemSelectedById(mBean);
        }
    }

    private void initListener() {
        // SpaceLengthInputFilter(4) limits input to match the "/4" shown by the counter below.
        etCategory.setFilters(new InputFilter[]{new SpaceLengthInputFilter(4)});
        etCategory.addTextChangedListener(new BaseTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Uses the trimmed length: for " ab " the counter shows "2/4" and setSave receives
                // 2.
                int length = etCategory.getText().toString().trim().length();
                tvNumber.setText(length+"/4");
                ((AccountCategoryActivity) mActivity).setSave(length);
            }
        });

        accountCategoryIconView.setOnClickResultListener(new AccountCategoryIconView.OnAccountTypeListener() {
            @Override
            public void onClickAccountType(CoverBean bean) {
                // In this class these fields are assigned only here, so getCategoryId and
                // getCategoryImg return null until this listener has fired.
                categoryId = bean.getId();
                categoryImg = bean.getImg();
                // The icon's local resource is passed as the Glide fallback, in place of the -1
                // used when prefilling from mBean.
                ImageGlideUtils.defaultLoadImageView(mActivity,bean.getImg(),ivCategory,bean.getImgResouce(mActivity));
            }
        });
    }

    /**
     * @desc 判断编辑内容
     */
    public boolean checkEdit() {
        // A name made only of spaces counts as empty, so the host gets false and a toast asking
        // for a category name.
        if(TextUtils.isEmpty(etCategory.getText().toString().trim())){
            ToastUtils.showShort("请输入类别名称");
            return  false;
        }
        return true;
    }

    public String getCategoryName() {
        return etCategory.getText().toString().trim();
    }

    private String categoryId;
    private String categoryImg;
    public String getCategoryId(){
        return categoryId;
    }

    public String getCategoryImg() {
        return categoryImg;
    }
}
