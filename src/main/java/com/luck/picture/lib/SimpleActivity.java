/*
 * Demo screen that wires buttons to the picker, the camera screen and the single-item preview
 * screen, and handles what they send back. The gallery button opens a multi-select picker whose
 * selection returns under request code 188 and is logged in onActivityResult. The camera button
 * goes through getPermissions, which launches the camera screen at once when storage, audio and
 * camera permissions are held and otherwise asks for them. onRequestPermissionsResult then
 * launches it once all three are granted. The two preview buttons pass a remote URL plus type
 * flags to the preview screen as intent extras.
 */
package com.luck.picture.lib;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.camera.util.DeviceUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SimpleActivity extends AppCompatActivity {

    private Button btn_test;
    private Button btn_take_pic;
    private Button btn_pic_load;
    private Button btn_video_load;
    private Button btn_load_image;
    private ImageView photo;
    private TextView device;

    private int themeId;
    /**
     * Upper bound on picked items passed to maxSelectNum; the picker also gets a minimum of 1.
     */
    private int maxSelectNum = 9;
    /**
     * Media kind passed to openGallery; ofAll lets images, videos and audio all be listed.
     */
    private int chooseMode = PictureMimeType.ofAll();
    /**
     * Used both as the permission request code and as the camera launch request code, so 100 tags
     * the permission callback and the camera screen's result alike.
     */
    private final int GET_PERMISSION_REQUEST = 100;
    /**
     * Replaced wholesale by each picker result under code 188, never appended to.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);

        btn_test = (Button) findViewById(R.id.btn_test);
        btn_take_pic = (Button) findViewById(R.id.btn_take_pic);
        btn_pic_load = (Button) findViewById(R.id.btn_pic_load);
        btn_video_load = (Button) findViewById(R.id.btn_video_load);
        btn_load_image = (Button) findViewById(R.id.btn_load_image);
        photo = (ImageView) findViewById(R.id.image_photo);
        device = (TextView) findViewById(R.id.device);
        device.setText(DeviceUtil.getDeviceInfo());
        // The theme is fixed here before any click, so every picker opened from btn_test uses it.
        themeId = R.style.picture_QQ_style;

        btn_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 188 given to forResult must match the case in onActivityResult, or
                // the selection is never read.
                PictureSelector.create(SimpleActivity.this)
                        .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(themeId)//主题样式设置
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(2)// 多选
                        .previewImage(true)// 是否可预览图片 true or false
                        .previewVideo(true)// 是否可预览视频 true or false
                        .enablePreviewAudio(true) // 是否可播放音频 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(false)// 图片列表点击 缩放效果
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .synOrAsy(true)//同步true或异步false 压缩
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .isGif(true)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(188);//结果回调onActivityResult code
            }
        });

        btn_take_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Permissions are checked again on every click, since they can be revoked between
                // launches.
                getPermissions();
            }
        });


        btn_pic_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Extras read by the preview screen: loadPath is the media URL, picType 1 marks a
                // network image, isNetWorkVideo is false, and videoThums is empty because an image
                // needs no cover.
                Intent intent = new Intent(SimpleActivity.this, PictureSinglePreViewActivity.class);
                intent.putExtra("loadPath","https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1530358738206&di=7395260b57a8729d9ee1953123b14013&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2Fa%2F52c622362952b.jpg");
                intent.putExtra("picType",1);
                intent.putExtra("isNetWorkVideo",false);
                intent.putExtra("videoThums","");
                startActivity(intent);
            }
        });
        btn_video_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*
                 * 视频地址设置到 loadPath;
                 * picType 1(网络图片) 2(网络视频)
                 * 网络视频设置 isNetWorkVideo(true), 封面设置到 videoThums
                 */
                Intent intent = new Intent(SimpleActivity.this, PictureSinglePreViewActivity.class);
                // Same extras as the image case, but picType 2 and isNetWorkVideo true, with the
                // cover image URL in videoThums.
                intent.putExtra("loadPath","https://static.smartisanos.cn/common/img/video/os/tnt/tnt-os-1.mp4");;
                intent.putExtra("picType",2);
                intent.putExtra("isNetWorkVideo",true);
                intent.putExtra("videoThums","https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1530358738206&di=7395260b57a8729d9ee1953123b14013&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2Fa%2F52c622362952b.jpg");
                startActivity(intent);
            }
        });

        btn_load_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is examined; a cancelled picker leaves selectList unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Each entry logs its path and whether it was compressed.
                    for(LocalMedia media:selectList){
                        Log.i("图片-----》",media.getPath());
                        Log.i("是否压缩-----》",media.isCompressed() + "");
                    }
                    break;
            }
        }

        // Result codes 101, 102 and 103 are tested without looking at requestCode, so they apply
        // to whichever launched activity returns them; they are custom codes distinct from
        // RESULT_OK.
        if(resultCode == 101){
            Log.i("CJT","picture");
            String path = data.getStringExtra("path");
            // The file at the returned path is decoded to a full-size bitmap and shown in photo; a
            // missing or undecodable file yields a null bitmap.
            photo.setImageBitmap(BitmapFactory.decodeFile(path));
        }

        if(resultCode == 102){
            Log.i("CJT","video");
            String path = data.getStringExtra("path");
        }

        if (resultCode == 103) {
            // Code 103 shows a toast asking the user to check the camera permission.
            Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
        }

    }

    private void getPermissions() {
        // Before API 23 permissions are granted at install time, so the else branch opens the
        // camera directly.
        if (Build.VERSION.SDK_INT >= 23) {
            int writeExternalStorage = ContextCompat.checkSelfPermission(SimpleActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int recordAudio = ContextCompat.checkSelfPermission(SimpleActivity.this,
                    Manifest.permission.RECORD_AUDIO);
            int camera = ContextCompat.checkSelfPermission(SimpleActivity.this,
                    Manifest.permission.CAMERA);

            // All three must be granted. If any is missing, all three are requested together, and
            // the answer arrives in onRequestPermissionsResult.
            if (writeExternalStorage == PackageManager.PERMISSION_GRANTED
                    && recordAudio == PackageManager.PERMISSION_GRANTED
                    && camera == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(SimpleActivity.this, CameraActivity.class), GET_PERMISSION_REQUEST);
            } else {
                ActivityCompat.requestPermissions(SimpleActivity.this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA},
                        GET_PERMISSION_REQUEST);
            }
        } else {
            startActivityForResult(new Intent(SimpleActivity.this, CameraActivity.class), GET_PERMISSION_REQUEST);
        }

    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case GET_PERMISSION_REQUEST:
                // An empty result array, which Android delivers when the request is interrupted,
                // skips both the toast and the launch.
                if (grantResults.length >= 1) {
                    // Indices 0, 1 and 2 follow the order of the array passed in getPermissions:
                    // storage, audio, camera.
                    int writeResult = grantResults[0];
                    boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;//读写内存权限
                    int recordPermissionResult = grantResults[1];
                    boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;//录音权限
                    int cameraPermissionResult = grantResults[2];
                    boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;//拍照权限
                    // Any single denial shows a toast pointing to the settings screen instead of
                    // opening the camera.
                    if (!writeGranted || !recordPermissionGranted || !cameraPermissionGranted) {
                        Toast.makeText(SimpleActivity.this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivityForResult(new Intent(SimpleActivity.this, CameraActivity.class), GET_PERMISSION_REQUEST);
                    }
                }
                break;
        }
    }

    /**
     * Opens this screen for a result only when the context is an Activity; any other context makes
     * the call do nothing.
     */
    public static void startActivityForResult(Context mContext, int requestCode) {
        Intent intent = new Intent(mContext, SimpleActivity.class);
        if (mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, requestCode);
        }
    }
}
