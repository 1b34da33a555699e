/*
 * Lists FindBean modules as ActionBarView rows that each have a switch. The title comes from
 * getName, the switch state from isLock, and the switch tag holds getTabId so one shared listener
 * can tell rows apart. Rows are grouped by getGroupName: the top padding is hidden when a row is
 * in the same group as the row above, and the divider line depends on the next row.
 * notityModelSelected turns a page id into a module id and marks the first matching module as
 * locked.
 */
package cn.mc.module.personal.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import cn.mc.module.personal.R;

import com.elrolia.basic.bean.FindBean;
import com.elrolia.basic.constants.LockConstants;
import com.elrolia.basic.views.ActionBarView;

import java.util.Iterator;
import java.util.List;

public class LockModuleAdaper extends RecyclerView.Adapter<LockModuleAdaper.LockModuleViewHolder> {

    private List<FindBean> datas;

    private LayoutInflater inflater;

    private Context context;

    public LockModuleAdaper(List<FindBean> list, Context context) {
        datas = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public LockModuleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        return new LockModuleViewHolder(inflater.inflate(R.layout.item_lock_module, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LockModuleViewHolder lockModuleViewHolder, int i) {
        lockModuleViewHolder.setData(i);

    }

    /**
     * This listener is attached when each holder is created, so it must be set before the list
     * first creates its views; holders built earlier keep no listener.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return datas == null ? 0 : datas.size();
    }


    public class LockModuleViewHolder extends RecyclerView.ViewHolder {
        private ActionBarView moduleLock;
        private View line;
        private View topPadding;
        public LockModuleViewHolder(@NonNull View itemView) {
            super(itemView);
            moduleLock = itemView.findViewById(R.id.module_lock);
            if (onCheckedChangeListener != null) {
                // One listener is shared by all rows; it tells them apart by the tag set in
                // setData.
                moduleLock.setSwitchMode(onCheckedChangeListener);
            }
            line = itemView.findViewById(R.id.line);
            topPadding = itemView.findViewById(R.id.top_padding);
        }

        public void setData(int position) {
            FindBean findBean = datas.get(position);
            boolean isSameTopGroup;
            boolean isSameBottomGroup;

            moduleLock.setActionTitle(findBean.getName());
            // Binding sets the state without firing the listener, which is kept for the user's taps.
            moduleLock.getSwitchButton().setCheckedNoEvent(findBean.isLock());
            // The tab id in the tag identifies which module a switch change belongs to.
            moduleLock.getSwitchButton().setTag(findBean.getTabId());
            if (position > 0) {
                FindBean mFindBean = datas.get(position - 1);
                // True when this row is the last item or the next row has a different group name.
                // For groups A, A, B, the row at 1 gets true, so its line is hidden.
                isSameBottomGroup = position == getItemCount() - 1 ? true : !datas.get(position + 1).getGroupName().equals(findBean.getGroupName());
                // True when the previous row has the same group name, which removes the padding
                // between rows of one group.
                isSameTopGroup = !mFindBean.getGroupName().equals(findBean.getGroupName()) ? false : true;

                // the first item keeps its top padding untouched
                if (isSameTopGroup) {
                    topPadding.setVisibility(View.GONE);
                }else  {
                    topPadding.setVisibility(View.VISIBLE);
                }

            } else {
                // For the first row, the line is hidden only when it is the only item.
                isSameBottomGroup = getItemCount() == 1;
            }

            if (isSameBottomGroup) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

        }
    }

    /*****
     * 通知当前选的模块
     * @param page_id 选中的模块id
     */
    public void notityModelSelected(int page_id){
        // Page ids and module ids differ, so the page id is converted before it is compared with
        // getTabId.
        int module_id = LockConstants.pageIdToModuleId(page_id);
        FindBean findbean;
        int position = 0;
        // The index is counted alongside the iterator so that the changed row can be refreshed by
        // its position.
        Iterator<FindBean> data = datas.iterator();
        while (data.hasNext()){
            findbean = data.next();
            // Only the first matching module is locked and refreshed. If nothing matches, nothing
            // changes.
            if(findbean.getTabId() == module_id){
                findbean.setLock(true);
                notifyItemChanged(position);
                return;
            }
            position ++;
        }
    }

}
