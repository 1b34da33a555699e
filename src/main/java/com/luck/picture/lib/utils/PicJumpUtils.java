/*
 * Opens the picture selector, the camera screen, and a multi-image preview screen from an Activity
 * or a Fragment. The public entry points wrap the caller with PictureSelector.create and pass it
 * to a private startPhoto or to the public startCrop. Each of those chains the selector's options
 * and ends with forResult(requestCode), so the result returns to that caller under the given
 * request code. The three startPhoto overloads set the same options and differ in one extra
 * argument. The camera and preview helpers skip PictureSelector and start their activities
 * directly with explicit Intents.
 */
package com.luck.picture.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.CameraActivity;
import com.luck.picture.lib.PicturePreviewListActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureMimeType;

/**
 *
 * des:图片的跳转相关
 *
 **/
public class PicJumpUtils {
    /**
     * 多选照片
     */
    public static void jumpMultChooseAlbumByFragment(Fragment fragment, int maxSelect, int selectMode
            , int requestCode, boolean isCamera, int type) {
        // The theme is fixed here rather than chosen by the caller. This call goes to the
        // seven-argument startPhoto, so compression is always on.
        startPhoto(PictureSelector.create(fragment), maxSelect, selectMode
                , requestCode, isCamera, type,
                R.style.picture_QQ_style);
    }

    /**
     * 多选照片
     */
    public static void jumpMultChooseAlbum(Activity activity, int maxSelect, int selectMode
            , int requestCode, boolean isCamera, int type) {
        startPhoto(PictureSelector.create(activity), maxSelect, selectMode
                , requestCode, isCamera, type,
                R.style.picture_QQ_style);
    }


    /**
     * Adding c_compress makes Java pick the boolean startPhoto overload, which lets the caller
     * switch compression off.
     */
    public static void jumpMultChooseAlbum(Activity activity, int maxSelect, int selectMode
            , int requestCode, boolean isCamera, int type, boolean c_compress) {
        startPhoto(PictureSelector.create(activity), maxSelect, selectMode
                , requestCode, isCamera, type,
                R.style.picture_QQ_style, c_compress);
    }

    /**
     * Same as the Activity version above, but the selector is built from the fragment.
     */
    public static void jumpMultChooseAlbumByFragment(Fragment fragment, int maxSelect, int selectMode
            , int requestCode, boolean isCamera, int type, boolean c_compress) {
        startPhoto(PictureSelector.create(fragment), maxSelect, selectMode
                , requestCode, isCamera, type,
                R.style.picture_QQ_style, c_compress);
    }

    /**
     * Java picks among the three startPhoto overloads by the eighth argument: none picks this one,
     * a boolean picks the c_compress one, and an int picks the imageFromType one.
     */
    private static void startPhoto(PictureSelector ps, int maxSelect, int selectMode, int requestCode
            , boolean isCamera, int type, int theme) {
        // openGallery(type) has to come first because every other setter chains on the builder it
        // returns, and forResult must be last because it launches the screen. minSelectNum is
        // fixed at 1 whatever maxSelect is.
        ps
                .openGallery(type)
                .theme(theme)// 主题样式
                .maxSelectNum(maxSelect)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(selectMode)// 单选 或多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(false)// 图片列表点击 缩放效果
                .enableCrop(false)
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);//结果回调onActivityResult code
    }

    /**
     * 多选照片，带图片来源类型
     */
    public static void jumpMultChooseAlbumByIm(Activity activity, int maxSelect, int selectMode
            , int requestCode, boolean isCamera, int type, int imageFromType) {
        // The extra int goes through unchanged as the image-source type.
        startPhoto(PictureSelector.create(activity), maxSelect, selectMode
                , requestCode, isCamera, type,
                R.style.picture_QQ_style, imageFromType);
    }

    /**
     * Both theme and imageFromType are int. If they are swapped at a call site it still compiles
     * but sets the wrong values, so keep their order.
     */
    private static void startPhoto(PictureSelector ps, int maxSelect, int selectMode, int requestCode
            , boolean isCamera, int type, int theme, int imageFromType) {
        ps
                .openGallery(type)
                .theme(theme)// 主题样式
                .maxSelectNum(maxSelect)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(selectMode)// 单选 或多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(false)// 图片列表点击 缩放效果
                .enableCrop(false)
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .imageFromType(imageFromType)// 图片来源类型
                .forResult(requestCode);//结果回调onActivityResult code
    }

    private static void startPhoto(PictureSelector ps, int maxSelect, int selectMode, int requestCode
            , boolean isCamera, int type, int theme, boolean c_compress) {
        // This chain repeats the other two by hand, differing only in compress(c_compress). A
        // shared option changed in one copy has to be changed in all three.
        ps
                .openGallery(type)
                .theme(theme)// 主题样式
                .maxSelectNum(maxSelect)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(selectMode)// 单选 或多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(false)// 图片列表点击 缩放效果
                .enableCrop(false)
                .compress(c_compress)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);//结果回调onActivityResult code
    }


    /**
     * 拍照
     */
    public static void jumpTakePhone(Activity mActivity, int REQUEST_TAKE_CAMERA) {

        // An explicit Intent to CameraActivity, so none of the PictureSelector options above apply
        // to this path.
        Intent intent = new Intent(mActivity, CameraActivity.class);
        // The result comes back to mActivity's onActivityResult under REQUEST_TAKE_CAMERA.
        mActivity.startActivityForResult(intent, REQUEST_TAKE_CAMERA);
    }

    /**
     * 多图预览
     */
    public static void jumpPicturePreList(Context mContext, String[] pathList, int positon) {
        // An empty array does nothing. A null array throws, because length is read before any
        // check.
        if (pathList.length > 0) {
            Intent toPreviewPictures = new Intent(mContext, PicturePreviewListActivity.class);
            // The receiving activity must read the same "selectList" and "position" keys.
            toPreviewPictures.putExtra("selectList", pathList);
            // positon goes through as given and is not checked against pathList.length here.
            toPreviewPictures.putExtra("position", positon);
            // Uses plain startActivity, so no result comes back to the caller.
            mContext.startActivity(toPreviewPictures);
        }
    }

    /**
     * Builds the selector from the activity and passes every crop argument through to startCrop
     * unchanged.
     */
    public static void startActivityCrop(Activity activity, int requestCode, boolean iscamera, boolean isCrop, boolean isCircle, int aspect_ratio_x,
                                         int aspect_ratio_y) {
        startCrop(PictureSelector.create(activity), requestCode, iscamera, isCrop, isCircle, aspect_ratio_x, aspect_ratio_y);
    }

    /**
     * Fragment counterpart of startActivityCrop.
     */
    public static void startFragmentCrop(Fragment fragment, int requestCode, boolean iscamera, boolean isCrop, boolean isCircle, int aspect_ratio_x,
                                         int aspect_ratio_y) {
        startCrop(PictureSelector.create(fragment), requestCode, iscamera, isCrop, isCircle, aspect_ratio_x, aspect_ratio_y);
    }

    /**
     * This method is public, so callers can also pass a PictureSelector they built themselves.
     */
    public static void startCrop(PictureSelector ps, int requestCode, boolean iscamera, boolean isCrop, boolean isCircle, int aspect_ratio_x,
                                 int aspect_ratio_y) {
        // ofImage() limits the gallery to images. isCircle drives three options together: true
        // gives circleDimmedLayer(true), showCropFrame(false) and showCropGrid(false), and false
        // gives the reverse. The aspect arguments go straight to withAspectRatio; for example, 16
        // and 9 request a 16:9 crop box.
        ps.openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)// 主题样式
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(iscamera)// 是否显示拍照按钮
                .isZoomAnim(false)// 图片列表点击 缩放效果
                .enableCrop(isCrop)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                .hideBottomControls(true)// 隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(isCircle)// 是否圆形裁剪
                .showCropFrame(!isCircle)// 圆形裁剪时不显示裁剪矩形边框
                .showCropGrid(!isCircle)// 圆形裁剪时不显示裁剪矩形网格
                .cropCompressQuality(80)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);
    }

}
