/*
 * Opens a square crop screen for an image and runs a Luban compression on an image path. startCrop
 * styles the crop screen with grey bars, white toolbar controls, no frame or grid, quality 100,
 * hidden bottom controls and free-style cropping, then writes the result to a new file in the disk
 * cache dir. startCompress wraps one path for Luban and writes its output under the app root path.
 */
package cn.mc.module.personal.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import cn.mc.module.personal.R;

import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.ucrop.UCrop;
import com.elrolia.basic.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoCompressUtils {

    public static void startCrop(Context context, String data) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(context.getResources().getColor(R.color.bar_grey));
        options.setStatusBarColor(context.getResources().getColor(R.color.bar_grey));
        options.setToolbarWidgetColor(context.getResources().getColor(R.color.white));
        options.setCircleDimmedLayer(false);
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        //压缩后的画质设置
        options.setCompressionQuality(100);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);

        Uri uri;
        // Paths that PictureMimeType treats as http are parsed as they stand; every other string
        // is taken as a local file path and turned into a file Uri.
        if (PictureMimeType.isHttp(data)) {
            uri = Uri.parse(data);
        } else {
            File inFile = new File(data);
            uri = Uri.fromFile(inFile);
        }

        // The type taken from the input path is appended to the current time in milliseconds, so
        // each crop writes a new cache file rather than overwriting an earlier one.
        String name = PictureMimeType.getLastImgType(data);

        //圖片被裁減後的保存文件路徑
        File outFile = new File(PictureFileUtils.getDiskCacheDir(context), System.currentTimeMillis() + name);
        // start casts the context to Activity, so callers must pass an Activity; the crop result
        // comes back to that Activity as an activity result.
        Uri uriOut = Uri.fromFile(outFile);

        //宽和高的比例   1:1
        UCrop.of(uri, uriOut).withAspectRatio(1, 1).withOptions(options).start((Activity) context);
    }

    //压缩
    public void startCompress(Context context, String imgUrl) {
        Log.e("startCompress==",imgUrl);
        // Luban takes a list of LocalMedia, so the single path is wrapped in a one-item list.
        List<LocalMedia> selectList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(imgUrl);
        selectList.add(localMedia);
        // ignoreBy(100) leaves images smaller than about 100 KB uncompressed.
        Luban.with(context)
                .loadLocalMedia(selectList)
                .ignoreBy(100)
                .setTargetDir(Utils.getAppRootPath(context).getAbsolutePath()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<LocalMedia> list) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }).launch();
    }

}
