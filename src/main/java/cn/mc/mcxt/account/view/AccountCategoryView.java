/*
 * Shows CategoryBudgetBean categories as a paged grid of five columns with page dots below,
 * pageCount items per page (ten unless changed). setIconList copies the caller's list and appends
 * a sentinel bean with id "-1"; that last cell opens AccountCustomActivity instead of selecting a
 * category. The pages and dots are then rebuilt from the copy, and the three-argument overload
 * also rebuilds the pager height. Selection is held in each bean's select flag and reported
 * through OnAccountTypeListener. mType picks the dot style and is passed on to the custom-category
 * screen.
 */
package cn.mc.mcxt.account.view;

import android.animation.ValueAnimator;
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
import cn.mc.mcxt.account.adapter.AccountCategoryAdapter;
import cn.mc.mcxt.account.adapter.ViewPagerAdapter;
import cn.mc.mcxt.account.bean.CategoryBudgetBean;
import cn.mc.mcxt.account.ui.AccountCustomActivity;

import com.elrolia.basic.kpswitch.util.KeyboardUtil;
import com.elrolia.basic.utils.MediaDisPlaySizeUtils;
import com.elrolia.basic.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountCategoryView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private List<ImageView> ivDotList;
    private int typeLength;
    private Context mContext;
    private ViewPagerAdapter adapter;
    private ViewPager mViewPager;
    private List<View> mList;
    private LinearLayout llContent;
    private List<CategoryBudgetBean> mIconList = new ArrayList<>();
    private OnAccountTypeListener mOnAccountTypeListener;
    /**
     * 1-based position of the matched category, or -1 when the last scan found none.
     */
    private int mCurrentPosition = -1;
    private int mType = 2;
    /**
     * Items per page; setLength, initDate and all the page arithmetic divide by it.
     */
    private int pageCount =10;

    public AccountCategoryView(Context context)
    {
        super(context);
    }

    /**
     * Only this constructor stores the context and inflates the layout that the pager code needs.
     */
    public AccountCategoryView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public AccountCategoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Leaves only beans with this category id selected, across every page.
     */
    private void selectType(String type)
    {
        for (int i = 0; i < mIconList.size(); i++)
        {
            CategoryBudgetBean bean = mIconList.get(i);
            bean.setSelect(bean.getCategoryId().equals(type));
        }
    }

    /**
     * Walks the list in order. Reaching the "-1" sentinel, which setIconList puts last, means no
     * earlier id matched, so the first bean is selected and reported and the pager is not moved.
     * With an empty caller list, that first bean is the sentinel itself. A match is selected and
     * reported and its 1-based position is kept, while each miss before it resets the position to
     * -1. A null bean ends the method with no change.
     */
    public void setIconItemSelectedById(String itemId)
    {
        for (int i = 0; i < mIconList.size(); i++) {
            CategoryBudgetBean bean = mIconList.get(i);
            if (bean == null) return;
            if(mIconList.get(i).getCategoryId().equals("-1")){
                mIconList.get(0).setSelect(true);
                mOnAccountTypeListener.onClickAccountType(mIconList.get(0));
                return;
            }else if (bean.getCategoryId().equals(itemId)) {
                bean.setSelect(true);
                mCurrentPosition = i+1;
                mOnAccountTypeListener.onClickAccountType(bean);
                break;
            } else {
                mCurrentPosition = -1;
            }
        }
        if (mCurrentPosition != -1) {
            // Converts the 1-based position to a page. With pageCount 10, index 9 gives position
            // 10, a multiple of 10, so the page is 10/10-1 = 0. Index 10 gives position 11 and
            // page 11/10 = 1.
            if(mCurrentPosition%pageCount ==0){
                mViewPager.setCurrentItem( mCurrentPosition/pageCount-1);
            }else {
                mViewPager.setCurrentItem(mCurrentPosition / pageCount);
            }
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    public void setOnClickResultListener(OnAccountTypeListener listener)
    {
        this.mOnAccountTypeListener = listener;
    }

    public interface OnAccountTypeListener
    {
        void onClickAccountType(CategoryBudgetBean bean);
    }

    /**
     * Copies into mIconList, so appending the sentinel leaves the caller's list unchanged. The
     * beans themselves are shared, so select flags set here are visible to the caller.
     */
    public void setIconList(int type, List<CategoryBudgetBean> date)
    {
        mType = type;
        mIconList.clear();
        mIconList.addAll(date);
        mIconList.add(new CategoryBudgetBean("-1"));
        if (this.isInEditMode()) return;
        initDate();
        initDot();
    }

    /**
     * Works like the two-argument overload but sets pageCount before the pages are built, then
     * sizes the pager for it.
     */
    public void setIconList(int type, int pageCount, List<CategoryBudgetBean> date)
    {
        mType = type;
        this.pageCount=pageCount;
        mIconList.clear();
        mIconList.addAll(date);
        mIconList.add(new CategoryBudgetBean("-1"));
        if (this.isInEditMode()) return;
        initDate();
        initDot();
        setViewPageHeight(pageCount);
    }

    private void setViewPageHeight(int pageCount)
    {
        // With five columns, a count of 5 fills one row, so the height animates over 300ms from
        // two rows (2 × 76dp) down to one row of 76dp. Any other count hands a two-row height of
        // 152dp to MediaDisPlaySizeUtils.
        if(pageCount ==5){
            ValueAnimator va = ValueAnimator.ofInt(SizeUtils.dp2px(76)*2, SizeUtils.dp2px(76));
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(ValueAnimator animation)
                {
                    int currentValue = (Integer) animation.getAnimatedValue();
                    mViewPager.getLayoutParams().height = currentValue;
                    mViewPager.requestLayout();
                }
            });
            va.setDuration(300);
            va.start();
        }else {
            MediaDisPlaySizeUtils.setMatchParentHeightLayoutSize(mViewPager, SizeUtils.dp2px(76) * 2, true);
        }
    }

    private void initView()
    {
        View.inflate(mContext, R.layout.account_category_view, this);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
    }

    private void setLength()
    {
        // Equals ceil(size / pageCount) with a minimum of one page. The size includes the
        // sentinel, so 22 categories plus the sentinel with pageCount 10 give 3 pages.
        if (mIconList.size() >= pageCount)
        {
            if (mIconList.size() % pageCount == 0)
            {
                typeLength = mIconList.size() / pageCount;
            } else
            {
                typeLength = mIconList.size() / pageCount + 1;
            }
        } else
        {
            typeLength = 1;
        }
    }

    private void initDate()
    {
        mList = new ArrayList<>();
        setLength();
        for (int i = 0; i < typeLength; i++)
        {
            // Pages cover [i*pageCount, e) and the last page takes the remainder, so the 23 items
            // above become [0,10), [10,20) and [20,23).
            int s = i * pageCount;
            int e;
            if (typeLength > 1)
            {
                // 多个页面
                if (i == typeLength - 1)
                {
                    // 最后一个页
                    e = mIconList.size();
                } else
                {
                    e = i*pageCount+pageCount;
                }
            } else
            {
                // 只有一个页面
                e = mIconList.size();
            }
            GridView gridView = new GridView(mContext);
            // subList is backed by mIconList, so selectType on the whole list changes what each
            // page adapter draws.
            final AccountCategoryAdapter adapter = new AccountCategoryAdapter(mContext, mIconList.subList(s, e));
            adapter.setOnItemClickListener(new AccountCategoryAdapter.OnItemClickListener()
            {
                @Override
                public void onItemClick(CategoryBudgetBean bean)
                {
                    // The sentinel is never selected or reported; it opens the custom-category
                    // screen for the current mType and hides the keyboard. Other clicks are
                    // ignored until a listener is set, and only this page's adapter is refreshed.
                    if(bean.getCategoryId().equals("-1")){
                        AccountCustomActivity.startActivity(mContext,mType);
                        KeyboardUtil.hideKeyboard(gridView);
                    }else if (mOnAccountTypeListener != null)
                    {
                        selectType(bean.getCategoryId());
                        mOnAccountTypeListener.onClickAccountType(bean);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            gridView.setVerticalScrollBarEnabled(false);
            gridView.setNumColumns(5);
            gridView.setBackgroundColor(0);
            gridView.setHorizontalSpacing(1);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setCacheColorHint(0);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            gridView.setGravity(Gravity.CENTER);
            gridView.setAdapter(adapter);
            mList.add(gridView);
        }
        adapter = new ViewPagerAdapter(mList);
        if (!this.isInEditMode()) mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(this);
    }

    /**
     * Refreshes the ViewPagerAdapter field, not the per-page grid adapters, and needs initDate to
     * have run so that field exists.
     */
    public void selectCategoryByCategoryId(String categoryId)
    {
        selectType(categoryId);
        adapter.notifyDataSetChanged();
    }

    /**
     * The page is the 0-based index divided by pageCount, so index 10 with pageCount 10 is page 1.
     * The loop does not stop at a match, so with duplicate ids the last one decides; no match
     * leaves the pager where it is.
     */
    public void setCurrentCategoryPosition(String categoryId){
        for (int i = 0; i < mIconList.size(); i++) {
            if(mIconList.get(i).getCategoryId().equals(categoryId)){
                int currentPage = i/pageCount;
                mViewPager.setCurrentItem(currentPage);
            }
        }

    }

    private void initDot()
    {
        ivDotList = new ArrayList<>();
        // Old dots are removed first, so a rebuild does not stack a second row of dots.
        llContent.removeAllViews();
        if (typeLength > 1)
        {
            for (int i = 0; i < typeLength; i++)
            {
                ImageView imageView = new ImageView(mContext);
                imageView.setBackgroundResource(R.drawable.account3_circle_f0f0f2);
                LinearLayout.LayoutParams bau = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int ju = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        0, dm);
                int ju2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        0, dm);
                bau.leftMargin = ju;
                bau.rightMargin = ju2;
                llContent.addView(imageView, bau);
                ivDotList.add(imageView);
            }
            // The first dot is highlighted in the style that matches mType, the same choice
            // onPageSelected makes on later page changes.
            if(mType ==2){
                setDot(0);
            }else {
                setInComeDot(0);
            }
        } else
        {
            // A single page gets no dots, and the container gets a 16dp top margin instead.
            LinearLayout.LayoutParams pams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
            pams.setMargins(0, SizeUtils.dp2px(16), 0, 0);
        }
    }


    /**
     * Dot style for mType 2: the selected page's dot gets the highlighted drawable and every other
     * dot the plain one.
     */
    private void setDot(int selectType)
    {
        for (int i = 0; i < ivDotList.size(); i++)
        {
            if (selectType == i)
            {
                ivDotList.get(i).setBackgroundResource(R.drawable.account3_circle_ff8000_n);
            } else
            {
                ivDotList.get(i).setBackgroundResource(R.drawable.account3_circle_f0f0f2);
            }
        }
    }

    /**
     * Dot style for every other mType; it differs from setDot only in the selected dot's drawable.
     */
    private void setInComeDot(int selectType)
    {
        for (int i = 0; i < ivDotList.size(); i++)
        {
            if (selectType == i)
            {
                ivDotList.get(i).setBackgroundResource(R.drawable.account_dot_shape);
            } else
            {
                ivDotList.get(i).setBackgroundResource(R.drawable.account3_circle_f0f0f2);
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1)
    {

    }

    @Override
    public void onPageSelected(int i)
    {
        if(mType ==2){
            setDot(i);
        }else {
            setInComeDot(i);
        }
        // Refreshing the newly shown page's grid makes it draw selection changes made on other
        // pages.
        GridView gridView = (GridView) adapter.getViewHolder(i); // 获取当前页
        AccountCategoryAdapter adapters = (AccountCategoryAdapter) gridView.getAdapter();
        adapters.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {

    }

    /**
     * Only stores the value; the pages and dots are not rebuilt until setIconList runs again.
     */
    public void setPageCount(int pageCount)
    {
        this.pageCount=pageCount;
    }
}
