/*
 * Shows a dialog pinned to the bottom of the screen at full screen width, with a four-column grid
 * of categories; the user picks exactly one, the picked position goes to a listener, and the
 * dialog closes. initView builds the window and grid once, whichever constructor runs.
 * setCategoryBudgetData later adds items to the list given to the adapter and refreshes it. A tap
 * rewrites the selection flags across that list, calls filterChooeseClickListener, then dismisses,
 * so setFilterChooeseClickListener must be called before the user can tap an item.
 */
package cn.mc.mcxt.account.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.adapter.CategoryFilterAdapter;
import cn.mc.mcxt.account.bean.CategoryBudgetBean;

import com.elrolia.basic.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类筛选弹框
 */
public class AccountFilterDialog extends Dialog implements View.OnClickListener{
    /**
     * The same list instance is passed to the adapter in initView; both setCategoryBudgetData and
     * the click handler change this list in place.
     */
    private List<CategoryBudgetBean>categoryBudgetBeanList=new ArrayList<>();   //分类实体集合
    private CategoryFilterAdapter categoryFilterAdapter;                        //分类筛选适配器
    private FilterChooeseClickListener filterChooeseClickListener;              //选择分类点击事件
    public AccountFilterDialog(@NonNull Context context) {
        // Defaults to R.style.mydialog; all three constructors run initView only after super, so
        // the window exists before content and layout params are set.
        super(context,R.style.mydialog);
        initView(context);
    }

    public AccountFilterDialog(@NonNull Context context, int themeResId) {
        super(context,themeResId);
        initView(context);
    }
    protected AccountFilterDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    public void setFilterChooeseClickListener(FilterChooeseClickListener filterChooeseClickListener){

        this.filterChooeseClickListener=filterChooeseClickListener;
    }


   private void initView(Context context){
        setContentView(R.layout.dialog_chose_filter);
       Window dialogWindow = this.getWindow();
       dialogWindow.setGravity(Gravity.BOTTOM);
       WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
       lp.width = ScreenUtils.getScreenWidth(); // 宽度
       dialogWindow.setAttributes(lp);
       dialogWindow.setDimAmount(0.5f);
       RecyclerView category_list=findViewById(R.id.category_list);
       View iv_close=findViewById(R.id.iv_close);   //关闭按钮
       GridLayoutManager layoutManager=new GridLayoutManager(context, 4);
       // View type 1 fills a whole row (span 4 of 4) and every other type takes one column; a
       // type-1 item followed by five ordinary items lays out as one full row, a row of four, then
       // a row holding the fifth.
       layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
           @Override
           public int getSpanSize(int position) {
               int type=categoryFilterAdapter.getItemViewType(position);
               return type==1? 4:1;
           }
       });
       category_list.setLayoutManager(layoutManager);
       categoryFilterAdapter=new CategoryFilterAdapter(context,categoryBudgetBeanList);
       categoryFilterAdapter.setOnItemClickListener(new CategoryFilterAdapter.OnItemClickListener() {
           @Override
           public void onItemListener(int position) {
               // Single choice: after the loop only the tapped position has select true, so
               // tapping position 2 in a five-item list clears entries 0, 1, 3 and 4.
               for (int i=0;i<categoryBudgetBeanList.size();i++){
                   CategoryBudgetBean categoryBudgetBean=categoryBudgetBeanList.get(i);
                   if (i==position){
                       categoryBudgetBean.setSelect(true);
                   }else {
                       categoryBudgetBean.setSelect(false);
                   }
                   categoryBudgetBeanList.set(i,categoryBudgetBean);
               }
               categoryFilterAdapter.notifyDataSetChanged();
               // The listener is called before dismiss, while the dialog and its list are still
               // intact.
               filterChooeseClickListener.onClickListener(position);
               dismiss();
           }
       });
       category_list.setAdapter(categoryFilterAdapter);
       iv_close.setOnClickListener(this);
   }


   public interface FilterChooeseClickListener{
        void onClickListener(int position);//分类选择点击事件
   }

    /**
     * 设置数据
     */
   public void setCategoryBudgetData(List<CategoryBudgetBean>data){
       // Appends rather than replaces, so calling this twice with the same data lists each item
       // twice; the refresh is needed for the grid to show the added items.
       categoryBudgetBeanList.addAll(data);
       categoryFilterAdapter.notifyDataSetChanged();
   }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {    //关闭
            dismiss();
        }
    }
}
