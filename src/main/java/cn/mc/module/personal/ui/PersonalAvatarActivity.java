/*
 * Shows an avatar image from a URL and offers a popup menu to replace it with a camera shot or a
 * gallery pick, or to save the shown image to the gallery. New pictures come back through
 * onActivityResult and are Base64-encoded in uploadAvatar, which sends them through the view
 * model. The observer registered in create then caches the returned user, shows the new URL and
 * posts an event. url holds the image currently shown and is replaced after each successful
 * upload. When the from_chat_avatar extra is true, the two change entries are hidden and only
 * saving remains.
 */
package cn.mc.module.personal.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.requestBean.RequestChangHeadDataBean;
import cn.mc.module.personal.utils.PhotoCompressUtils;
import cn.mc.module.personal.view.PersonalAvatarPopupwindow;
import cn.mc.module.personal.viewmodel.UserInfoViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.ucrop.UCrop;
import com.luck.picture.lib.utils.PicJumpUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 头像：大图显示头像 url。自己的头像可以拍照或从相册换一张（裁成正方形后上传），也可以保存到相册；
 * 从聊天打开（from_chat_avatar）时只看和保存。
 */
public class PersonalAvatarActivity extends BaseAacActivity<UserInfoViewModel> {

    /**
     * Request code for the gallery picker; onActivityResult uses it to tell picker results apart
     * from crop results under UCrop.REQUEST_CROP.
     */
    private static final int REQUEST_SELECT_PHOTO = 1003;

    private ImageView ivAvatar;
    private String url;
    /**
     * Read once from the intent and false by default, so the change entries show unless the caller
     * sets the extra to true.
     */
    private boolean fromChatAvatar;
    private PersonalAvatarPopupwindow avatarPopupwindow;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, PersonalAvatarActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_avatar;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        fromChatAvatar = getIntent().getBooleanExtra("from_chat_avatar", false);
        setTitle("头像");
        ivAvatar = findViewById(R.id.iv_avatar);
        showAvatar(url);

        // Built once and reused for every menu tap; showMenu sets the entries' visibility again on
        // each show.
        avatarPopupwindow = new PersonalAvatarPopupwindow(this);
        getRightTv().setText(R.string.avatar_more);
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(v);
            }
        });
        addObserver();
    }

    private void addObserver() {
        mViewmodel.mChangeHeadIconRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> result) {
                // Closes the dialog opened in uploadAvatar first, whatever the outcome.
                closeDialog();
                if (result == null || result.code != 0 || result.data == null) {
                    // A null result shows the local failure text; a non-zero code or missing data
                    // shows the server's message instead.
                    ToastUtils.showShort(result == null ? getString(R.string.avatar_upload_fail) : result.message);
                    return;
                }
                // The user is cached before the event is posted below, and the page shows the
                // returned URL rather than the picture it sent.
                UserInfo.getInstance().saveUserInfo(result.data);
                url = result.data.getHeadPicUrl();
                showAvatar(url);
                // Screens that show the avatar read it again from the cached user.
                EventBus.getDefault().post(new RxEvent.UploadAvast());
                ToastUtils.showShort(R.string.avatar_upload_success);
            }
        });
    }

    private void showAvatar(String path) {
        ImageGlideUtils.defaultLoadImageView(this, path, ivAvatar, R.mipmap.user_head_defalut);
    }

    private void showMenu(View anchor) {
        avatarPopupwindow.showPopupwindow(anchor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_take_picture) {
                    takePicture();
                } else if (id == R.id.tv_select_photo) {
                    // Started with REQUEST_SELECT_PHOTO, so its result lands in the second branch
                    // of onActivityResult.
                    PicJumpUtils.startActivityCrop(PersonalAvatarActivity.this, REQUEST_SELECT_PHOTO, false, true, false, 1, 1);
                } else if (id == R.id.tv_save) {
                    saveAvatar();
                }
            }
        });
        // Someone else's avatar can only be saved.
        int changeVisibility = fromChatAvatar ? View.GONE : View.VISIBLE;
        avatarPopupwindow.getContentView().findViewById(R.id.tv_take_picture).setVisibility(changeVisibility);
        avatarPopupwindow.getContentView().findViewById(R.id.tv_select_photo).setVisibility(changeVisibility);
    }

    /**
     * The camera's result path goes to PhotoCompressUtils.startCrop; an upload only happens once a
     * result under UCrop.REQUEST_CROP reaches onActivityResult.
     */
    private void takePicture() {
        Album.camera(this).image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                        PhotoCompressUtils.startCrop(PersonalAvatarActivity.this, result);
                    }
                })
                .start();
    }

    /**
     * Saves whatever drawable the image view shows, not the file at url: the drawable is drawn
     * onto a new ARGB_8888 bitmap of its intrinsic size, which is then written to the gallery.
     */
    private void saveAvatar() {
        Drawable drawable = ivAvatar.getDrawable();
        // A drawable without an intrinsic size reports -1, and createBitmap rejects zero or
        // negative sizes, so both cases are reported as a failure.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            ToastUtils.showShort(R.string.avatar_save_fail);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must match the bitmap, or the drawable would draw at whatever bounds it had
        // before.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        ToastUtils.showShort(FileUtils.saveImageToGallery(this, bitmap) ? R.string.avatar_save_success : R.string.avatar_save_fail);
    }

    private void uploadAvatar(String path) {
        // When the Base64 string is empty the upload stops here, before the dialog opens, so no
        // request is sent.
        String iconBase64 = Utils.base64encode(path);
        if (StringUtils.isEmpty(iconBase64)) {
            ToastUtils.showShort(R.string.avatar_upload_fail);
            return;
        }
        // The dialog stays up until the observer receives the reply.
        showDialog();
        RequestChangHeadDataBean bean = new RequestChangHeadDataBean();
        bean.setIconBase64(iconBase64);
        mViewmodel.getChangeHeadIconData(bean.toJson());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results from either request are ignored and the current avatar stays.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == UCrop.REQUEST_CROP) {
            // Only the cropped file's path is uploaded; a missing output Uri does nothing.
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                uploadAvatar(resultUri.getPath());
            }
        } else if (requestCode == REQUEST_SELECT_PHOTO) {
            List<LocalMedia> selectImages = PictureSelector.obtainMultipleResult(data);
            if (!selectImages.isEmpty()) {
                LocalMedia media = selectImages.get(0);
                // Only the first selected item is used. Its cropped file is preferred when the
                // picker cropped it and gave a path; otherwise the original path is uploaded.
                String path = media.isCut() && !TextUtils.isEmpty(media.getCutPath()) ? media.getCutPath() : media.getPath();
                uploadAvatar(path);
            }
        }
    }
}
