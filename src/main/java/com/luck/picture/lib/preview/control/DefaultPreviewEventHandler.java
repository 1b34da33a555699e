/*
 * Handles a long press on a preview item by showing a bottom popup. For an image backed by a
 * Bitmap the menu offers save, share and, when a QR code is decoded from the bitmap, opening it;
 * for a video it offers a single save entry. Every save runs as a one-item Flowable: the copy or
 * encode happens on the io scheduler and yields 1 or 0, then a toast reports the result on the
 * main thread. A successful save also broadcasts a media-scanner intent for the new file. Which
 * entries appear depends on the three enable flags fixed at construction.
 */
package com.luck.picture.lib.preview.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.preview.Preview;
import com.luck.picture.lib.preview.bean.PreviewInfo;
import com.luck.picture.lib.utils.BitmapUtils;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.chat.MediaBean;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.constants.MediaConstants;
import com.elrolia.basic.dialog.BottomPopupWindow;
import com.elrolia.basic.dialog.SuperDialog;
import com.elrolia.basic.dialog.UmengShareBottomPopup;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.QRIdentifyUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.json.GsonUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 默认的长按事件处理实现
 */
public class DefaultPreviewEventHandler implements PreviewEventHandler {

    /**
     * These three flags default to true, so the Activity constructor, which does not touch them,
     * enables save, share and video save.
     */
    private boolean shareBitmapEnable = true;
    private boolean saveBitmapEnable = true;
    private boolean saveVideoEnable = true;
    private Activity mActivity;
    /**
     * Overwritten from the QR decode result on every image popup, so a value set through
     * setIdentifyQRCode only lasts until the next popup.
     */
    private boolean mIdentifyQRCode = false;

    /**
     * With this constructor mActivity stays null, so a QR link is opened through the application
     * context.
     */
    public DefaultPreviewEventHandler(boolean shareBitmapEnable, boolean saveBitmapEnable, boolean saveVideoEnable) {
        this.shareBitmapEnable = shareBitmapEnable;
        this.saveBitmapEnable = saveBitmapEnable;
        this.saveVideoEnable = saveVideoEnable;
    }

    public void setIdentifyQRCode(boolean enableQRCode) {
        mIdentifyQRCode = enableQRCode;
    }

    /**
     * Only this constructor sets mActivity, which identifyQrCode prefers for starting the browser
     * intent; with the other constructor the application context is used instead.
     */
    public DefaultPreviewEventHandler(Activity activity) {
        mActivity = activity;
    }

    /**
     * Returns true only when a popup was shown, so the caller can treat false as not handled. An
     * image needs the bitmap argument to be a real Bitmap and save or share to be enabled; a video
     * needs saveVideoEnable.
     */
    @Override
    public boolean onLongClickEvent(final Activity activity, View view, final PreviewInfo data, Object bitmap) {
        if (data == null) {
            return false;
        }

        // Item types handled here: an image or a video; any other type falls through to
        // false.
        int itemType = data.getItemType();//2,图片;3,视频
        if (itemType == Preview.ItemType.TYPE_IMG) {
            //如果加载的是图片类型的数据
            if (bitmap instanceof Bitmap) {
                // A decoded QR code alone does not open the menu: with save and share both off
                // this returns false.
                if (shareBitmapEnable || saveBitmapEnable) {
                    showImgHandlePopup(activity, view, (Bitmap) bitmap, data);
                    return true;
                }
            }
        } else if (itemType == Preview.ItemType.TYPE_VIDEO) {
            if (saveVideoEnable) {
                //弹出视频处理
                showHandleVideoPopup(activity, view, data);
                return true;
            }
        }

        return false;
    }


    /**
     * Decodes the QR code from the bitmap on the calling thread before building the menu. Entries
     * are added in the order save, share, identify. The click callback compares the clicked label
     * with the same string resources, so the menu text and the branch checks must use matching
     * resources.
     */
    public void showImgHandlePopup(final Activity activity, View view, final Bitmap bitmap, final PreviewInfo previewInfo) {
        String result = QRIdentifyUtils.getReult(bitmap);
        mIdentifyQRCode = !TextUtils.isEmpty(result);
        final BottomPopupWindow bottomPopupWindow = new BottomPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        List<String> dataList = new ArrayList<>();
        if (saveBitmapEnable) {
            dataList.add(Utils.getContext().getString(R.string.picture_save));
        }
        if (shareBitmapEnable) {
            dataList.add(Utils.getContext().getString(R.string.picture_share));
        }
        if (mIdentifyQRCode) {
            dataList.add(Utils.getContext().getString(R.string.identify_qr_code));
        }
        // Only reachable when save, share and QR are all off; the popup is then never shown.
        if (dataList.isEmpty()) {
            LogUtils.w("showImgHandlePopup ignore: datas is empty!");
            return;
        }

        String[] datas = new String[dataList.size()];
        dataList.toArray(datas);
        bottomPopupWindow.initView(activity, datas);
        bottomPopupWindow.setOnclickCallBack(new BottomPopupWindow.OnclickCallBack() {
            @Override
            public void callBack(String clickItem) {
                // Save picks its source by priority: the data file if it exists and is non-empty,
                // else the HD file if it exists, else the bitmap on screen encoded to a new jpg.
                // For example, empty data and a missing HD file lead to the bitmap branch.
                if (Utils.getContext().getString(R.string.picture_save).equals(clickItem)) {
                    // A File built from an empty path never reports exists(), so empty data falls
                    // through to the HD check.
                    File sourceFile = new File("");
                    if (!StringUtils.isEmpty(previewInfo.getData())) {
                        sourceFile = new File(previewInfo.getData());
                    }
                    if (sourceFile.exists() && sourceFile.length() > 0) {//优先保存data
                        sourceFile = new File(previewInfo.getData());
                    } else if (!StringUtils.isEmpty(previewInfo.getHdImgPath()) && new File(previewInfo.getHdImgPath()).exists()) {//次之保存已下载的原图
                        sourceFile = new File(previewInfo.getHdImgPath());
                    } else {//都没有时直接保存当前显示的bitmap
                        // File name is the current time in milliseconds plus ".jpg", such as
                        // 12345.jpg, in the system picture directory.
                        String mediaObjId = System.currentTimeMillis() + ".jpg";
                        saveBitmapToLocal(FileConstant.getDir(FileConstant.SYS_PICTURE), mediaObjId, bitmap);
                        return;
                    }
                    // The target path is joined by string concatenation, unlike the bitmap branch,
                    // which uses File(parent, child); the extension is always .jpg whatever the
                    // source format.
                    File destFile = new File(FileConstant.getDir(FileConstant.SYS_PICTURE) + System.currentTimeMillis() + ".jpg");

                    saveBitmapToLocal(sourceFile, destFile);
                } else if (Utils.getContext().getString(R.string.picture_share).equals(clickItem)) {
                    shareDialog(activity, bitmap, previewInfo);
                } else if (Utils.getContext().getString(R.string.identify_qr_code).equals(clickItem)) {
                    // Uses the text decoded when the popup was built, not a fresh decode.
                    identifyQrCode(result);
                }

                bottomPopupWindow.dismiss();
            }
        });

        bottomPopupWindow.showButtom(view);
    }

    /**
     * Checks run in order: no network shows a toast; text containing the face-to-face page
     * fragment shows a toast and opens nothing; text with no slash or that is not an http(s) URI
     * with a host is only logged; anything else is opened with a browsable VIEW intent. For
     * example, a decoded "abc" has no slash and is only logged.
     */
    private void identifyQrCode(String resultStr) {
        Log.i("QRShow", "result:" + resultStr);

        String findStr = "face-to-face/index.html";
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("无法连接网络，请稍后再试");
        } else if (resultStr.contains(findStr)) {
            ToastUtils.showShort("你已经安装了米橙");
        } else if (resultStr.lastIndexOf("/") == -1 || !isWebUri(Uri.parse(resultStr))) {
            Log.i("QRShow", "错误");
        } else {
            Log.i("QRShow", "跳转");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(resultStr.toString()));
            if (mActivity != null) {
                mActivity.startActivity(intent);
            } else {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getContext().startActivity(intent);
            }

        }
    }

    private static boolean isWebUri(Uri uri) {
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && !TextUtils.isEmpty(uri.getHost());
    }

    /**
     * Encodes the bitmap to path/fileName on the io scheduler; BitmapUtils.saveFile's boolean
     * becomes 1 or 0, and the subscriber turns that into a success or failure toast on the main
     * thread.
     */
    private void saveBitmapToLocal(final String path, final String fileName, final Bitmap bitmap) {
        Flowable.just(bitmap)
                .map(new Function<Bitmap, Integer>() {
                    @Override
                    public Integer apply(Bitmap bitmap) throws Exception {
                        if (bitmap == null) {
                            LogUtils.e("downMedialToLocal fail: bitmap == null");
                            return 0;
                        }
                        File file = new File(path, fileName);
                        if (BitmapUtils.saveFile(bitmap, file)) {
                            Uri fileUri = Uri.fromFile(file);
                            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
                            // Asks the media scanner to index the new file so it appears in
                            // gallery apps.
                            Utils.getContext().sendBroadcast(scannerIntent);
                            return 1;
                        }
                        return 0;
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<Integer>() {
            @Override
            public void onNext(Integer integer) {
                if (integer == 1) {
                    ToastUtils.showShort("保存成功");
                } else {
                    ToastUtils.showShort("保存失败");
                }
            }
        });
    }

    /**
     * Copies an existing file instead of encoding a bitmap; the result flows to the same 1/0 toast
     * handling as the bitmap overload.
     */
    private void saveBitmapToLocal(final File sourceFile, final File destFile) {


        Flowable.just(sourceFile)
                .map(new Function<File, Integer>() {
                    @Override
                    public Integer apply(File fileTmp) throws Exception {
                        // The existence check is repeated on the io thread because the file can
                        // change between the click and the moment this runs.
                        if (fileTmp == null || !sourceFile.exists()) {
                            LogUtils.e("downMedialToLocal fail: bitmap == null");
                            return 0;
                        }
                        if (FileUtils.copyFile(sourceFile, destFile)) {
                            Uri fileUri = Uri.fromFile(destFile);
                            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
                            Utils.getContext().sendBroadcast(scannerIntent);
                            return 1;
                        }
                        return 0;
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<Integer>() {
            @Override
            public void onNext(Integer integer) {
                if (integer == 1) {
                    ToastUtils.showShort("保存成功");
                } else {
                    ToastUtils.showShort("保存失败");
                }
            }
        });
    }

    //转发弹框
    private void shareDialog(Context context, Bitmap bm, PreviewInfo previewInfo) {
        // The popup gets the item id passed through reductionClientId and the item's share type;
        // the listeners below are attached before the bitmap check, so a null or recycled bitmap
        // leaves the dialog built but not shown.
        UmengShareBottomPopup dialog = new UmengShareBottomPopup(context, MediaConstants.reductionClientId(previewInfo.getId()), previewInfo.getShareType());
        dialog.setOnShareItemClickListener(new UmengShareBottomPopup.OnShareItemClickListener() {
            @Override
            public void shareItemClick(int position) {
                // Position 4, marked as the contacts entry, sends the local data path as MediaBean
                // JSON to the contact-share screen; other positions are left to the popup itself.
                if (position == 4) {//联系人
                    MediaBean mediaBean = new MediaBean();
                    mediaBean.localUrl = previewInfo.getData();
                    // Video or image is chosen from the local path's mime type; only the image
                    // call also passes the reduced client id.
                    if (PictureMimeType.isVideo(mediaBean.localUrl)) {
                        JumpUtils.shareImageVideoToMcImContactsActivity(context, GsonUtils.toJson(mediaBean), McImConstants.VIDEO);
                    } else {
                        JumpUtils.shareImageVideoToMcImContactsActivity(context, GsonUtils.toJson(mediaBean), McImConstants.IMAGE, MediaConstants.reductionClientId(previewInfo.getId()));
                    }
                }
            }
        });
        dialog.setOnShowShareLoadingListener(new UmengShareBottomPopup.ShowShareLoadingListener() {
            @Override
            public void loading(boolean showLoading) {
                // Show and close of the loading dialog only happen when the context is a
                // BaseActivity; other contexts ignore this callback.
                if (showLoading) {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showDialog();
                    }
                } else {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).closeDialog();
                    }
                }
            }
        });
        dialog.setOnDismissListener(new SuperDialog.OnDismissListener() {
            @Override
            public void onDismiss(boolean show) {
                // Only a true flag shows the host's loading dialog; false does nothing here.
                if (show) {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showDialog();
                    }
                }
            }
        });
        // Sharing as a picture needs a live bitmap; a recycled one cannot be drawn or encoded.
        if (bm == null || bm.isRecycled()) {
            return;
        }
        dialog.setSharePic(true);
        dialog.setBitmap(bm);
        dialog.show();
    }

    /**
     * The menu has one entry, so the callback does not inspect clickItem: any click saves the
     * video as <millis>.mp4 into the picture directory.
     */
    private void showHandleVideoPopup(Activity activity, View view, final PreviewInfo previewInfo) {
        final BottomPopupWindow bottomPopupWindow = new BottomPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bottomPopupWindow.initView(activity, new String[]{Utils.getContext().getString(R.string.video_save)});
        bottomPopupWindow.setOnclickCallBack(new BottomPopupWindow.OnclickCallBack() {
            @Override
            public void callBack(String clickItem) {
                String mediaObjId = System.currentTimeMillis() + ".mp4";
                downMedialToLocal(FileConstant.getDir(FileConstant.SYS_PICTURE), mediaObjId, previewInfo);
                bottomPopupWindow.dismiss();
            }
        });
        bottomPopupWindow.showButtom(view);
    }

    /**
     * Only copies a file that already exists locally at the item's data path; an empty or
     * non-local path yields 0 and the failure toast.
     */
    private void downMedialToLocal(final String path, final String fileName, PreviewInfo previewInfo) {
        Flowable.just(previewInfo.getData())
                .map(new Function<String, Integer>() {
                    @Override
                    public Integer apply(String sourcePath) throws Exception {
                        if (TextUtils.isEmpty(sourcePath) || !FileUtils.isLocalExists(sourcePath)) {
                            return 0;
                        }
                        File file = new File(path, fileName);
                        if (FileUtils.copyFile(new File(sourcePath), file)) {
                            Uri fileUri = Uri.fromFile(file);
                            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
                            Utils.getContext().sendBroadcast(scannerIntent);
                            return 1;
                        }
                        return 0;
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<Integer>() {
            @Override
            public void onNext(Integer integer) {
                if (integer == 1) {
                    ToastUtils.showShort("保存成功");
                } else {
                    ToastUtils.showShort("保存失败");
                }
            }
        });
    }
}
