/*
 * Shows a paged grid of CoverBean icons, twenty per page in five columns, with a row of dots
 * marking the current page. setIconList stores the list, then builds the GridView pages, the dots
 * and the pager height in that order. setIconItemSelectedById later moves the selection and the
 * pager to the icon whose image matches a budget category. Selection lives in each bean's select
 * flag, which every page adapter reads, and chosen icons are reported through
 * OnAccountTypeListener.
 */
package cn.mc.mcxt.account.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.adapter.AccountCategoryIconAdapter;
import cn.mc.mcxt.account.adapter.ViewPagerAdapter;
import cn.mc.mcxt.account.bean.CategoryBudgetBean;

import com.elrolia.basic.bean.account.CoverBean;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountCategoryIconView extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private List<ImageView> ivDotList;

    private Context mContext;

    private ViewPagerAdapter adapter;

    private ViewPager mViewPager;
    private List<View> mList;
    private LinearLayout llContent;

    private int typeLength; // 分页数

    private List<CoverBean> mIconList = new ArrayList<>();
    private int mType = 2;


    private OnAccountTypeListener mOnAccountTypeListener;
    /**
     * 1-based index of the icon last matched in setIconItemSelectedById, or -1 while none has
     * matched; it is turned into a page number there.
     */
    private int mCurrentPosition = -1;
    private CategoryBudgetBean budgetBean;

    public AccountCategoryIconView(Context context) {
        super(context);
    }

    /**
     * Only this constructor stores the context and inflates the layout, so the pager and dot
     * container that setIconList relies on exist only when the view is built through it.
     */
    public AccountCategoryIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public AccountCategoryIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        View.inflate(mContext, R.layout.activity_account_icon, this);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
    }

    /**
     * Leaves only beans with this id selected, across every page and not just the visible one.
     */
    private void selectType(String type) {
        for (CoverBean bean : mIconList) {
            bean.setSelect(bean.getId().equals(type));
        }
    }

    /**
     * 根据分类图片选中对应的图标
     */
    public void setIconItemSelectedById(CategoryBudgetBean budgetBean) {
        this.budgetBean = budgetBean;
        // Without icons there is nothing to match, so the pager is left where it is.
        if(ListUtils.isEmpty(mIconList)){
            return ;
        }
        for (int i = 0; i < mIconList.size(); i++) {
            CoverBean bean = mIconList.get(i);
            // Matches by image, not by id, and the first match wins and is reported to the
            // listener. Other beans keep the select flags they already had.
            if(bean.getImg().equals(this.budgetBean.getCategoryImg())){
                bean.setSelect(bean.getImg().equals(this.budgetBean.getCategoryImg()));
                this.mCurrentPosition = i+1;
                mOnAccountTypeListener.onClickAccountType(bean);
                break;
            }
        }
        // With twenty icons per page the page is (position - 1) / 20: index 19 gives position 20
        // and page 0, and index 20 gives position 21 and page 1.
        if (this.mCurrentPosition != -1) {
            // mCurrentPosition 从1开始计数
            mViewPager.setCurrentItem((this.mCurrentPosition - 1) / 20);
        } else {
            mViewPager.setCurrentItem(0);
        }
    }


    /**
     * 设置回调接口
     */
    public void setOnClickResultListener(OnAccountTypeListener listener) {
        this.mOnAccountTypeListener = listener;
    }

    /**
     * 回调选中类型的接口
     */
    public interface OnAccountTypeListener {
        void onClickAccountType(CoverBean bean);
    }

    /**
     * When bol is false, the first icon becomes the only selected one and is reported at once, so
     * the listener must already be set. When bol is true, the flags stay as the caller set them.
     * In the layout editor only the fields are stored and no pages are built.
     */
    public void setIconList(List<CoverBean> list, int type,boolean bol) {
        if(!bol){
            for (int i = 0; i < list.size(); i++) {
                CoverBean lits = list.get(i);
                if(i==0){
                    lits.setSelect(true);
                    mOnAccountTypeListener.onClickAccountType(lits);
                }else{
                    lits.setSelect(false);
                }
            }
        }
        mIconList = list;
        mType = type;
        if (this.isInEditMode()) {
            return;
        }
        initDate();
        initDot();
        initViewPagerHeight();
    }

    /**
     * The cast requires the pager's parent in the layout to be a LinearLayout. Type 2 gets 204dp
     * and any other type gets 173dp.
     */
    private void initViewPagerHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(mType == 2 ? 204f : 173f);
        mViewPager.setLayoutParams(layoutParams);
    }

    /**
     * 适配不知道有多少个数据 分页
     */

    private void setLength() {
        // Equals ceil(size / 20) with a minimum of one page: 40 icons give 2, 45 give 3, and an
        // empty list still gives 1.
        if (mIconList.size() >= 20) {
            if (mIconList.size() % 20 == 0) {
                typeLength = mIconList.size() / 20;
            } else {
                typeLength = mIconList.size() / 20 + 1;
            }
        } else {
            typeLength = 1;
        }
    }

    private void initDate() {
        mList = new ArrayList<>();
        setLength();
        // Each page shows the slice [i*20, e), and the last page takes the remainder, so 45 icons
        // become [0,20), [20,40) and [40,45).
        for (int i = 0; i < typeLength; i++) {
            int s = i * 20;
            int e;
            if (typeLength > 1) {
                // 多个页面
                if (i == typeLength - 1) {
                    // 最后一个页
                    e = mIconList.size();
                } else {
                    e = s + 20;
                }
            } else {
                // 只有一个页面
                e = mIconList.size();
            }
            GridView gridView = new GridView(mContext);
            // subList is a view backed by mIconList, so flags changed through selectType on the
            // whole list are what each page adapter draws.
            final AccountCategoryIconAdapter adapter = new AccountCategoryIconAdapter(mContext, mIconList.subList(s, e));
            adapter.setOnItemClickListener(new AccountCategoryIconAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(CoverBean bean) {
                    // Clicks are ignored until a listener is set. Only this page's adapter is
                    // refreshed here; other pages are refreshed when onPageSelected brings them
                    // into view.
                    if (mOnAccountTypeListener != null) {
                        selectType(bean.getId());
                        mOnAccountTypeListener.onClickAccountType(bean);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            gridView.setAdapter(adapter);
            gridView.setNumColumns(5);
            gridView.setBackgroundColor(0);
            gridView.setHorizontalSpacing(1);
            gridView.setVerticalSpacing(SizeUtils.dp2px(20));
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setCacheColorHint(0);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            gridView.setGravity(Gravity.CENTER);
            mList.add(gridView);
        }
        // A new ViewPagerAdapter replaces the field on each rebuild, and onPageSelected reads
        // pages back from this field.
        adapter = new ViewPagerAdapter(mList);
        if (!this.isInEditMode()) mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(this);
    }

    /**
     * Dots are added only when there is more than one page, one per page with 4dp margins on both
     * sides. The first dot is highlighted to match the pager's starting page. With a single page,
     * the container's margins are zeroed instead.
     */
    private void initDot() {
        ivDotList = new ArrayList<>();
        if (typeLength > 1) {
            for (int i = 0; i < typeLength; i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setBackgroundResource(R.drawable.account3_circle_grey);
                LinearLayout.LayoutParams bau = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int ju = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        4, dm);
                int ju2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        4, dm);
                bau.leftMargin = ju;
                bau.rightMargin = ju2;
                llContent.addView(imageView, bau);
                ivDotList.add(imageView);
            }
            setDot(0);
        } else {
            LinearLayout.LayoutParams pams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
            pams.setMargins(0, 0, 0, 0);
        }
    }

    /**
     * Highlights the dot at the given page index and resets every other dot to the grey
     * background.
     */
    private void setDot(int selectType) {
        for (int i = 0; i < ivDotList.size(); i++) {
            if (selectType == i) {
                ivDotList.get(i).setBackgroundResource(R.drawable.account3_circle_yelllo);
            } else {
                ivDotList.get(i).setBackgroundResource(R.drawable.account3_circle_grey);
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Refreshing the grid of the newly shown page makes it draw selection changes made while
        // another page was visible.
        setDot(i);
        GridView gridView = (GridView) adapter.getViewHolder(i); // 获取当前页
        AccountCategoryIconAdapter adapter = (AccountCategoryIconAdapter) gridView.getAdapter();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
