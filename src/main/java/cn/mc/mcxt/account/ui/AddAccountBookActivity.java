/*
 * Shows a form for naming an account book and picking its cover from a four-column grid, then
 * submits both through the view model. When the clientUuid extra is non-empty, the screen prefills
 * the name and preselects the cover whose image matches the bookCover extra. Otherwise the first
 * cover is preselected. Covers are requested once in create, and their observer fills
 * accountBookCoverList, the same list instance the adapter displays. Tapping the right-hand text
 * validates the trimmed name and the current cover, then calls saveAccountBook. A successful
 * result posts a refresh event and closes the screen.
 */
package cn.mc.mcxt.account.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.adapter.ChooseAccountIconAdapter;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.account.CoverBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.KeyboardUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddAccountBookActivity extends BaseAacActivity<AcountApiViewModule> {
    private RecyclerView rvAccountBook;
    private ChooseAccountIconAdapter chooseAccountIconAdapter;
    /**
     * Backing list handed to the adapter in initData; it is cleared and refilled in place, never
     * replaced, so the adapter always sees the current covers.
     */
    private List<CoverBean> accountBookCoverList = new ArrayList<>();
    private TextView rightTv;
    /**
     * Non-empty only when the screen is opened for an existing book; it switches initData and
     * setAccountCoverList into prefill mode and is sent as-is with the save request, even when
     * null.
     */
    private String clientUuid;
    private String bookName;
    /**
     * Compared against each cover's getImg() value, not its id, to find the cover to preselect.
     */
    private String bookCover;
    private EditText etBook;
    //当前选择的封面
    private CoverBean currentConvertBean;
    private String accountBookName;

    /**
     * Opens the screen with only the clientUuid extra, so bookName and bookCover read back as null
     * in initData.
     */
    public static void startAt(Context mContext, String ClientUuid) {
        Intent intent = new Intent(mContext, AddAccountBookActivity.class);
        intent.putExtra("clientUuid", ClientUuid);
        mContext.startActivity(intent);
    }

    /**
     * Opens the screen for an existing book, passing its id, name and cover image so initData and
     * setAccountCoverList can restore them.
     */
    public static void startAt(Context mContext, String clientUuid, String accountBookName, String bookCover) {
        Intent intent = new Intent(mContext, AddAccountBookActivity.class);
        intent.putExtra("clientUuid", clientUuid);
        intent.putExtra("bookName", accountBookName);
        intent.putExtra("bookCover", bookCover);
        mContext.startActivity(intent);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        initUI();
        initListener();
        initData();
        addObserver();
        fetchData();
    }

    private void initUI() {
        rvAccountBook = findViewById(R.id.rv_account_book);
        rightTv = findViewById(R.id.right_tv);
        etBook = findViewById(R.id.et_book);
        rightTv.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        rightTv.setOnClickListener(this);
    }

    private void initData() {
        rightTv.setText("保存");
        // The save text starts in the dimmed color and turns dark only once a name is present,
        // either prefilled just below or typed later.
        rightTv.setTextColor(getResources().getColor(R.color.color_66222222));
        setTitle("添加账本");
        clientUuid = getIntent().getStringExtra("clientUuid");
        bookName = getIntent().getStringExtra("bookName");
        bookCover = getIntent().getStringExtra("bookCover");
        if (!TextUtils.isEmpty(clientUuid)) {
            etBook.setText(bookName);
            rightTv.setTextColor(getResources().getColor(R.color.color_222222));

        }
        etBook.clearFocus();
        // With focus in touch mode off, the field does not take focus and raise the keyboard when
        // the screen opens; the touch listener below turns it back on at the first tap.
        etBook.setFocusableInTouchMode(false);
        // Replaces an inserted chunk that is exactly one space with empty text; returning null
        // keeps any other input as typed, so spaces inside longer pasted text still get through.
        InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
            if (source.equals(" ")) {
                return "";
            }
            return null;
        };
        // Filters run in array order: the 8-character length cap applies first, then the
        // single-space filter.
        etBook.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), emojiFilter});

        etBook.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                etBook.setFocusableInTouchMode(true);
                // Returning false lets the EditText handle the same touch normally, so it gains
                // focus on this tap now that focus in touch mode is allowed.
                return false;
            }
        });

        // Covers are laid out four per row, scrolling vertically.
        rvAccountBook.setLayoutManager(new GridLayoutManager(Utils.getContext(), 4, LinearLayoutManager.VERTICAL, false));


        chooseAccountIconAdapter = new ChooseAccountIconAdapter(R.layout.item_account_book_icon, accountBookCoverList);
        rvAccountBook.setAdapter(chooseAccountIconAdapter);
        chooseAccountIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                chooseAccountIconAdapter.setSelection(position);
                // The chosen cover is kept here because the save handler reads its id from this
                // field, not from the adapter's selection.
                currentConvertBean = accountBookCoverList.get(position);
            }
        });

        etBook.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recolors the save text on every edit: dark while the field holds at least one
                // character, dimmed when it is empty. Spaces count here even though the save check
                // trims them.
                if (editable.toString().length() > 0) {
                    rightTv.setTextColor(getResources().getColor(R.color.color_222222));
                } else {
                    rightTv.setTextColor(getResources().getColor(R.color.color_66222222));
                }
            }
        });


    }

    private void addObserver() {
        //获取账本封面列表
        mViewmodel.accountBookCoverResult.observeState(this, state -> {
            // Only the error branch acts, logging the failure message; start and completion leave
            // the screen unchanged.
            if (state.isStart()) {

            } else if (state.isComplete()) {

            } else if (state.isError()) {
                LogUtils.i(state.throwable.getMessage());
            } else {

            }
        });
        mViewmodel.accountBookCoverResult.observeData(this, new Observer<BaseResultBean<List<CoverBean>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<CoverBean>> result) {
                if (result == null) {
                    return;
                }
                // A null body from getData() goes to setAccountCoverList, which then leaves the
                // grid empty.
                setAccountCoverList(result.getData());
            }
        });


        //保存账本信息
        mViewmodel.saveAccountResult.observeState(this, state -> {
            if (state.isStart()) {

            } else if (state.isComplete()) {

            } else if (state.isError()) {
                LogUtils.i(state.throwable.getMessage());
            } else {

            }
        });
        mViewmodel.saveAccountResult.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                if (baseResultBean == null) {
                    return;
                }
                if (baseResultBean.isSuccess()) {
                    // Posting RefreshAccountBook lets subscribed screens reload their book lists
                    // before this one closes.
                    EventBus.getDefault().post(new RxEvent.RefreshAccountBook());
                    finish();
                } else if (baseResultBean.getCode() == -1) {
                    LogUtils.e(baseResultBean.getMessage());
                    DialogUtils.getInstance().showMessageTips(mActivity,
                            R.string.account_tips, R.string.account_tips_content, R.string.account_know, new DialogInterface.OnClickYesListener() {
                                @Override
                                public void onClickYes() {
                                }
                            }).setCanceledOnTouchOutside(false);
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_account_book;
    }

    private void fetchData() {
        //请求接口获取账本封面列表
        mViewmodel.getAccounntBookConver();
    }


    private void saveAccountBook(String bookName, String coverId) {
        mViewmodel.saveAccountBook(clientUuid, bookName, coverId);
    }

    /**
     * Replaces the cover list in place and picks the selection. With covers A, B, C and no
     * clientUuid, A at index 0 is selected. When editing with bookCover equal to C's image,
     * position 2 is selected. If no image matches, selection falls back to 0. With a null or empty
     * list the grid is emptied and currentConvertBean keeps its previous value.
     */
    private void setAccountCoverList(List<CoverBean> list) {
        accountBookCoverList.clear();
        if (list != null && list.size() > 0) {
            accountBookCoverList.addAll(list);
            if (TextUtils.isEmpty(clientUuid)) {
                chooseAccountIconAdapter.setSelection(0);
                currentConvertBean = accountBookCoverList.get(0);

            } else {
                int position = getAccountBooksCovertPosition(bookCover);
                if (position > -1) {
                    chooseAccountIconAdapter.setSelection(position);
                    currentConvertBean = accountBookCoverList.get(position);

                } else {
                    chooseAccountIconAdapter.setSelection(0);
                    currentConvertBean = accountBookCoverList.get(0);

                }
            }
        }
        chooseAccountIconAdapter.notifyDataSetChanged();


    }

    /**
     * Linear search that returns the first index whose image equals id, or -1 when nothing matches
     * or the list is empty.
     */
    private int getAccountBooksCovertPosition(String id) {
        if (accountBookCoverList != null && accountBookCoverList.size() > 0) {
            for (int i = 0; i < accountBookCoverList.size(); i++) {
                if (accountBookCoverList.get(i).getImg().equals(id)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        if (v.getId() == R.id.right_tv) {
            KeyboardUtils.hideKeyboard(etBook);
            // Validation and save run 100 ms after the keyboard is asked to hide, posted on the
            // decor view; each accepted tap schedules its own run.
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The name is trimmed, so input made only of spaces counts as empty and shows
                    // the prompt instead of saving.
                    accountBookName = etBook.getText().toString().trim();
                    if (TextUtils.isEmpty(accountBookName)) {
                        ToastUtils.showShort("请输入账本名称");
                        return;
                    }

                    if (currentConvertBean == null) {
                        ToastUtils.showShort("请选中账本封面");
                        return;
                    }

                    // The cover's id, not its image, is what gets saved with the book.
                    saveAccountBook(accountBookName, currentConvertBean.getId());//保存账本
                }
            }, 100);
        }

    }
}
