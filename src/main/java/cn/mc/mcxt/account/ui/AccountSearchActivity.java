/*
 * Searches account entries by keyword and shows the results as a list grouped by month. Each text
 * change stores the keyword and asks the view model for results. The data observer then rebuilds
 * the shared list: it sorts entries newest first, inserts a header row before each month and
 * refreshes the adapter. Tapping a row opens its details with that row's list position. A
 * main-thread delete event later removes that position, and also removes the month header when the
 * month is left empty.
 */
package cn.mc.mcxt.account.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.adapter.AccountSearchAdapter;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.kpswitch.util.KeyboardUtil;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.views.SearchTitleView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSearchActivity extends BaseAacActivity<AcountApiViewModule> implements View.OnClickListener {


    private SearchTitleView searchView;
    private RecyclerView rvSearchAccount;
    /**
     * Backing list shared with the adapter. It holds both header rows (group flag set) and real
     * entries, is mutated in place and is never reassigned.
     */
    private List<NewAccountIndexBean> newAccountIndexBeanList = new ArrayList<>();
    private AccountSearchAdapter newAccountSearchAdapter;
    /**
     * Index of the last row removed by a delete event.
     */
    private int deletePosition;


    public static void startAt(Context mContext) {
        Intent intent = new Intent(mContext, AccountSearchActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // initView must run first because initData attaches the adapter to the RecyclerView that
        // initView looks up.
        initView();
        addObServer();
        initData();
    }

    private void initData() {
        newAccountSearchAdapter = new AccountSearchAdapter(this, newAccountIndexBeanList);
        rvSearchAccount.setLayoutManager(new LinearLayoutManager(AccountSearchActivity.this, LinearLayoutManager.VERTICAL, false));
        rvSearchAccount.setAdapter(newAccountSearchAdapter);
        // position is the adapter position in the mixed list, so header rows are counted in it;
        // the same number is passed on to the details screen.
        newAccountSearchAdapter.setOnItemClickListener(position -> {
            hideKeyboard();
            AccountDetailsActivity.startAccountDetailActivity(mActivity, newAccountIndexBeanList.get(position), false, position);
        });
        rvSearchAccount.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void addObServer() {
        // Only errors are acted on here, and they are just logged; the start and complete states
        // do nothing.
        mViewmodel.searchAccountResult.observeState(this, stateData -> {
            if (stateData.isStart()) {
            } else if (stateData.isComplete()) {
            } else if (stateData.isError()) {
                LogUtils.i(stateData.throwable.getMessage());
            }

        });
        mViewmodel.searchAccountResult.observeData(this, data -> {
            // A null result leaves the current list unchanged rather than clearing it.
            if (data == null) {
                return;
            }
            setAccountListData(data);
        });
    }

    private void initView() {
        searchView = (SearchTitleView) findViewById(R.id.searchView);
        rvSearchAccount = (RecyclerView) findViewById(R.id.rv_search_account);
        searchView.setOnEditStatusListener(onEditStatusListener);
        searchView.setSearchHint(R.string.search_account_hint);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_search;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the last non-empty search each time the screen resumes, such as after returning
        // from the details screen, so the results are fetched again.
        if (!TextUtils.isEmpty(currentSearchKey)) {
            requestSearchResult(currentSearchKey);
        }
    }

    private void setAccountListData(BaseResultBean<List<NewAccountIndexBean>> data) {
        // The list is cleared even when the result holds no entries, so an empty result shows an
        // empty list.
        newAccountIndexBeanList.clear();
        if (data.getData() != null && data.getData().size() > 0) {
            List<NewAccountIndexBean> mdata = data.getData();
            // Sorts the returned list itself by event date, newest first, so entries of the same
            // month end up next to each other.
            Collections.sort(mdata, (o1, o2) -> {
                long l1 = o1.getEventDate();
                long l2 = o2.getEventDate();

                return Long.compare(l2, l1);
            });

            for (int i = 0; i < mdata.size(); i++) {

                // A header is inserted whenever this entry's year-month text differs from the
                // previous entry's. Each header copies the date, expenses and income of the first
                // (newest) entry of its month. Example: dates in May, May and April give
                // header(May), e1, e2, header(April), e3.
                if (i > 0) {
                    if (!((DateUtil.dateFormat(String.valueOf(mdata.get(i - 1).getEventDate()), "yyyy年M月")).equals(DateUtil.dateFormat(String.valueOf(mdata.get(i).getEventDate()), "yyyy年M月")))) {
                        NewAccountIndexBean NewAccountIndexBean = new NewAccountIndexBean();
                        NewAccountIndexBean.setGroup(true);
                        NewAccountIndexBean.setEventDate(mdata.get(i).getEventDate());
                        NewAccountIndexBean.setExpenses(mdata.get(i).getExpenses());
                        NewAccountIndexBean.setIncome(mdata.get(i).getIncome());
                        newAccountIndexBeanList.add(NewAccountIndexBean);
                    }
                } else {
                    NewAccountIndexBean NewAccountIndexBean = new NewAccountIndexBean();
                    NewAccountIndexBean.setGroup(true);
                    NewAccountIndexBean.setEventDate(mdata.get(i).getEventDate());
                    NewAccountIndexBean.setExpenses(mdata.get(i).getExpenses());
                    NewAccountIndexBean.setIncome(mdata.get(i).getIncome());
                    // At i = 0 the list was just cleared, so inserting at index 0 puts the first
                    // header at the top.
                    newAccountIndexBeanList.add(0, NewAccountIndexBean);
                }
                newAccountIndexBeanList.add(mdata.get(i));
            }
        }
        newAccountSearchAdapter.notifyDataSetChanged();
    }

    SearchTitleView.OnEditStatusListener onEditStatusListener = new SearchTitleView.OnEditStatusListener() {

        @Override
        public void onTextChange(String content) {
            // Stored so that onResume can repeat the search.
            currentSearchKey = content;
            // An empty keyword clears the results locally without sending a request.
            if (StringUtils.isEmpty(currentSearchKey)) {
                newAccountIndexBeanList.clear();
                newAccountSearchAdapter.notifyDataSetChanged();
            } else {
                // The keyword is handed to the adapter before the request, and the text is passed
                // to the view model exactly as typed.
                newAccountSearchAdapter.setKeyword(currentSearchKey);
                requestSearchResult(currentSearchKey);
            }
        }

        @Override
        public void onCancelEdit() {

        }

        @Override
        public void onFinish() {
            // Closes this screen when the search title reports finish.
            finishActivity();

        }
    };

    /**
     * 请求搜索网络接口
     */
    private void requestSearchResult(String enCoderStr) {
        mViewmodel.getSearchAccountData(enCoderStr);
    }

    // 编码
    private String enCoderStr(String keyword) {
        try {
            keyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (Exception e) {
        }
        return keyword;
    }

    private String currentSearchKey;

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Shows the soft keyboard whenever the window gains focus, so typing can start at
            // once.
            searchView.showSoftWare();
        }
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        // When no view has focus, getCurrentFocus returns null and nothing is hidden.
        if (view != null) {
            KeyboardUtil.hideKeyboard(view);
        }
    }
    /**
     * Runs on the main thread because it mutates the adapter's list and notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAccountList(RxEvent.DeleteAccountBill deleteAccountBill) {
        // Positions past the end of the list are ignored.
        if(deleteAccountBill.position > newAccountIndexBeanList.size()-1){
            return;
        }
        deletePosition = deleteAccountBill.position;
        // The row just above tells whether the deleted entry is the first of its month.
        boolean isGroup = newAccountIndexBeanList.get(deletePosition-1).isGroup();
        if(isGroup){
            // If the next row is also a header, or there is no next row, the month would keep only
            // its header, so both rows are removed; otherwise only the entry is removed.
            if(deletePosition + 1 <= newAccountIndexBeanList.size()-1){
                if(newAccountIndexBeanList.get(deletePosition + 1).isGroup()){//上一条和下一条是分组，删除本条和分组
                    // The entry is removed before its header so that the header's index,
                    // deletePosition - 1, is still valid. Example: in [H, a, H, b], deleting
                    // position 3 removes b, then index 2, leaving [H, a].
                    newAccountIndexBeanList.remove(deletePosition);//本条
                    newAccountIndexBeanList.remove(deletePosition-1);//分组
                    newAccountSearchAdapter.notifyDataSetChanged();
                }else{//上一条是分组，删除本条
                    newAccountIndexBeanList.remove(deletePosition);//本条
                    // A single removal is animated, and the rows after it are rebound because
                    // their positions shifted.
                    newAccountSearchAdapter.notifyItemRemoved(deletePosition);
                    newAccountSearchAdapter.notifyItemRangeChanged(deletePosition,newAccountIndexBeanList.size());
                }
            }else{//最后一条，删除本条和分组
                newAccountIndexBeanList.remove(deletePosition);//本条
                newAccountIndexBeanList.remove(deletePosition-1);//分组
                newAccountSearchAdapter.notifyDataSetChanged();
            }
        }else{//删除本条
            // The previous row is an entry of the same month, so only this row is removed and its
            // month header stays.
            newAccountIndexBeanList.remove(deletePosition);//本条
            newAccountSearchAdapter.notifyItemRemoved(deletePosition);
            newAccountSearchAdapter.notifyItemRangeChanged(deletePosition,newAccountIndexBeanList.size());
        }
    }
}
