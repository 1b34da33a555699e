/*
 * Collects feedback text, a contact and up to MAX_PIC pictures, and sends them through
 * FeedBackViewModel. Pictures come from the PictureSelector chooser via onActivityResult into
 * mImgList. The adapter shows them in a four-column grid with an add tile while there is room, and
 * removing a tile deletes the list entry at that position. submit checks the text fields with
 * feedbackUtils, Base64-encodes each picture path and posts one request. The answer's message is
 * always shown, and the screen closes only on code 0.
 */
package cn.mc.module.personal.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.mc.module.personal.Adapter.AddFeedBackPicAdapter;
import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.FeedBackImg;
import cn.mc.module.personal.beans.FeedBackListBean;
import cn.mc.module.personal.beans.requestBean.RequestFeedBackBean;
import cn.mc.module.personal.utils.feedbackUtils;
import cn.mc.module.personal.view.FeedBackSpacesItemDecoration;
import cn.mc.module.personal.viewmodel.FeedBackViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.PicJumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈：反馈内容、联系方式（邮箱或QQ）和最多四张图片，带上来源模块 modularId 一起提交。
 */
public class FeedBackActivity extends BaseAacActivity<FeedBackViewModel> implements View.OnClickListener {

    private static final int REQUEST_CHOOSE_PIC = 1002;
    private static final int MAX_PIC = 4;
    /**
     * Picture chooser selection mode that lets several pictures be picked at once.
     */
    private static final int SELECT_MULTIPLE = 2;

    private EditText edt_content, edt_contact;
    private RecyclerView rcv_pic;
    private Button btn_submit;
    private AddFeedBackPicAdapter mAdapter;
    /**
     * Paths of the chosen pictures, in the order shown; never grows past MAX_PIC because
     * onActivityResult stops at the limit.
     */
    private List<FeedBackImg> mImgList = new ArrayList<>();
    private String modularId;

    public static void startActivity(Context context, String modularId) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra("modularId", modularId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        modularId = getIntent().getStringExtra("modularId");
        setTitle("意见反馈");
        initUI();
        addObserver();
    }

    private void initUI() {
        edt_content = findViewById(R.id.edt_content);
        edt_contact = findViewById(R.id.edt_contact);
        rcv_pic = findViewById(R.id.rcv_pic);
        btn_submit = findViewById(R.id.btn_submit);

        mAdapter = new AddFeedBackPicAdapter(this, mImgList);
        mAdapter.setOnImageItemClickListener(new AddFeedBackPicAdapter.OnImageItemClickListener() {
            @Override
            public void onAddView(View view, int position) {
                // Asks only for the room left: with one picture already chosen, the chooser allows
                // up to 3 more.
                PicJumpUtils.jumpMultChooseAlbum(FeedBackActivity.this, MAX_PIC - mImgList.size(), SELECT_MULTIPLE,
                        REQUEST_CHOOSE_PIC, true, PictureMimeType.ofImage());
            }

            @Override
            public void onRemoveView(View view, int position) {
                // The position is used as an index into mImgList, so adapter positions must follow
                // list order.
                mImgList.remove(position);
                refreshPics();
            }
        });
        // The span count equals MAX_PIC, so all four pictures fit in one row.
        rcv_pic.setLayoutManager(new GridLayoutManager(this, MAX_PIC));
        rcv_pic.addItemDecoration(new FeedBackSpacesItemDecoration());
        rcv_pic.setAdapter(mAdapter);
        btn_submit.setOnClickListener(this);
    }

    private void addObserver() {
        mViewmodel.feedBackListBeanRxLiveData.observeData(this, new Observer<FeedBackListBean>() {
            @Override
            public void onChanged(@Nullable FeedBackListBean feedBackListBean) {
                closeDialog();
                // With no answer the dialog closes and the screen stays open, with no message.
                if (feedBackListBean == null) {
                    return;
                }
                ToastUtils.showShort(feedBackListBean.message);
                if (feedBackListBean.code == 0) {
                    finish();
                }
            }
        });
    }

    /**
     * The add tile goes away once the pictures are at the limit.
     */
    private void refreshPics() {
        mAdapter.setAddViewStatus(mImgList.size() < MAX_PIC);
        mAdapter.notifyDataSetChanged();
    }

    private void submit() {
        String content = edt_content.getText().toString().trim();
        String contact = edt_contact.getText().toString().trim();
        // feedbackUtils.check decides what is valid; a false return stops the submit before any
        // request.
        if (!feedbackUtils.getInstance().check(this, content, contact)) {
            return;
        }
        List<String> images = new ArrayList<>();
        for (FeedBackImg img : mImgList) {
            // A picture whose encoding comes back empty is left out rather than sent as an empty
            // string, so fewer images than shown may be sent.
            String base64 = Utils.base64encode(img.getPath());
            if (!StringUtils.isEmpty(base64)) {
                images.add(base64);
            }
        }
        Utils.hideSoftInput(this);
        showDialog();
        mViewmodel.getFeedBackData(new RequestFeedBackBean(content, contact, modularId, images).toJson());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled choices, other request codes and a null intent change nothing.
        if (requestCode == REQUEST_CHOOSE_PIC && resultCode == Activity.RESULT_OK && data != null) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Caps the list even if the chooser returns more pictures than asked for.
                if (mImgList.size() >= MAX_PIC) {
                    break;
                }
                // The chooser compresses the pictures; the original is the fallback.
                mImgList.add(new FeedBackImg(media.isCompressed() ? media.getCompressPath() : media.getPath()));
            }
            refreshPics();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            submit();
        }
    }
}
