/*
 * Binds navigation menu entries to rows of navigation_item_menu, setting each icon and name from
 * its SmartNavigationBean. Only the entry whose menu id equals SmartNavigationActivity.MESSAGE
 * gets a red-dot count, which is the sum of unread news and unread chats queried from the two DAOs
 * at bind time.
 */
package com.elrolia.basic.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.adapter.commonadapter.LvCommonAdapter;
import com.elrolia.basic.adapter.commonadapter.LvViewHolder;
import com.elrolia.basic.base.SmartNavigationActivity;
import com.elrolia.basic.bean.SmartNavigationBean;
import com.elrolia.basic.dao.ChatDao;
import com.elrolia.basic.dao.NewsDbManager;
import com.elrolia.basic.views.texts.PointTextView;

import java.util.List;

public class MenuNavigationAdapter extends LvCommonAdapter<SmartNavigationBean> {

    public MenuNavigationAdapter(Context context, List<SmartNavigationBean> data) {
        super(context, data, R.layout.navigation_item_menu);
    }

    @Override
    public void convert(LvViewHolder holder, int position, SmartNavigationBean item) {
        ImageView menuIcon = (ImageView) holder.getView(R.id.menu_icon);
        TextView menuName = (TextView) holder.getView(R.id.menu_name);
        PointTextView unReadNumV = (PointTextView) holder.getView(R.id.tv_little_red);
        menuIcon.setImageResource(item.getMenuRes());
        menuName.setText(item.getMenuName());
        if (SmartNavigationActivity.MESSAGE == item.getMenuId()) {//消息显示红点数
            initRedPointNum(unReadNumV);
        }
    }

    private void initRedPointNum(PointTextView unReadNumV) {
        // Both counts are read again each time the message row is bound, so the badge follows the
        // database whenever the list redraws. For example, 3 unread news items plus 2 unread chats
        // shows 5.
        int newsUnReadCount = NewsDbManager.getInstance().queryAllUnReadCount();
        int chatUnReadCount = ChatDao.getInstance().queryUnReadCount();
        unReadNumV.setTextNum(newsUnReadCount + chatUnReadCount);
    }
}
