/*
 * Lets the user pick an event icon from built-in mipmap grids, the sequence option, the photo
 * album or the camera, then posts the choice as an RxEvent.EventIcon on the EventBus and closes.
 * Launch extras choose the icon set (eventKeySelectPhone), the starting source type and the
 * preselected icon. onCreate reads them, builds the views through initView and refreshIcon, then
 * derives currentRes. Album and camera picks pass through cropping and onActivityResult into
 * startCompress. startCompress posts the compressed path, or the original path if compression
 * fails.
 */
package cn.mc.module.event.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.adapter.MyBaseAdapter;
import cn.mc.module.event.utils.IconUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.ucrop.UCrop;
import com.luck.picture.lib.utils.PicJumpUtils;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.ImageCameraWrapper;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class IconListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Prefix of the mipmap resource name, such as "eventicon_". refreshIcon sets it for the icon
     * set, and the confirm button joins it with currentResName1 to form the posted name.
     */
    public String currentResName = "";
    /**
     * The current selection. For built-in icons it is a mipmap resource id written as a decimal
     * string, for types 2 and 3 it is an image path, and for type 1 it is empty.
     */
    public String currentRes;
    /**
     * The part of the icon name after the first underscore, for example "01_03".
     */
    public String currentResName1 = "";
    private RelativeLayout rlSx;
    private RelativeLayout rlPhoto;
    private RelativeLayout rlCamera;
    /**
     * 1 顺序 2 相册 3 相机
     */
    public int type = 1;

    public static View view;
    private String stringExtra;
    private ImageView ivSelect;
    private ImageView ivSelect2;
    private ImageView ivSelect3;
    public LinearLayout iconListLayout;
    private View maskLayout2;
    private View maskLayout3;
    /**
     * Selects the icon set: 1 birthday, 2 anniversary, 0 important, 3 medicine. It defaults to 0
     * when the extra is absent.
     */
    private int eventKeySelectPhone;


    /**
     * No "isOpenYear" extra is put, so onCreate falls back to true and the sequence row can appear
     * for the birthday set.
     */
    public static void startAt(Context context, int eventKeySelectPhone, int type, int selectType, String selectPhoto) {
        Intent intent = new Intent(context, IconListActivity.class);
        intent.putExtra("event_key_select_phone", eventKeySelectPhone);
        intent.putExtra("type", type);
        intent.putExtra("selectType", selectType);
        intent.putExtra("event_key_select_icon", selectPhoto);
        context.startActivity(intent);
    }

    /**
     * 这这下加 是否打开农历日期性质
     */
    public static void startAt(Context context, int eventKeySelectPhone, int type, int selectType, String resources, boolean checkBoolean) {

        // checkBoolean travels as "isOpenYear", which refreshIcon checks before showing the
        // sequence row.
        Intent intent = new Intent(context, IconListActivity.class);
        intent.putExtra("event_key_select_phone", eventKeySelectPhone);
        intent.putExtra("type", type);
        intent.putExtra("selectType", selectType);
        intent.putExtra("isOpenYear", checkBoolean);
        intent.putExtra("event_key_select_icon", resources);
        context.startActivity(intent);
    }


    private String selectPhoto;

    private boolean spSxBoolean;
    public boolean isOpenYear;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icon_list);
        // These extras must be read before initView and refreshIcon, because both branch on type,
        // selectPhoto, eventKeySelectPhone and isOpenYear.
        eventKeySelectPhone = getIntent().getIntExtra("event_key_select_phone", 0);
        selectType = getIntent().getIntExtra("selectType", 0);
        type = getIntent().getIntExtra("type", 0);
        isOpenYear = getIntent().getBooleanExtra("isOpenYear", true);
        selectPhoto = getIntent().getStringExtra("event_key_select_icon");
        initView();
        refreshIcon();

        if (type == 2 || type == 3) {
            currentRes = selectPhoto;
        } else if (type == 1) {
            currentRes = "";
        } else {
            // 其他类型：由图标名解析出前缀和序号，再查找对应 mipmap 资源
            if (!StringUtils.isEmpty(selectPhoto)) {
                // Example: "eventicon_01_03" has its first underscore at index 9, giving prefix
                // "eventicon_" and suffix "01_03". With no underscore, indexOf is -1, so the
                // prefix becomes "" and the suffix is the whole string. Either way this overwrites
                // the prefix set by refreshIcon.
                currentResName = selectPhoto.substring(0, selectPhoto.indexOf("_") + 1);
                currentResName1 = selectPhoto.substring(selectPhoto.indexOf("_") + 1);
            } else {
                // With no preselected icon, refreshIcon's prefix is kept and the first icon name
                // "01_01" is assumed.
                currentResName1 = "01_01";
            }
            // getIdentifier returns 0 when no such mipmap exists, so currentRes becomes "0". That
            // value is non-empty and would still be posted on confirm.
            currentRes = mActivity.getResources().getIdentifier(currentResName + currentResName1,
                    "mipmap", mActivity.getPackageName()) + "";
        }


        // The back image is hidden and the right title text acts as the confirm button, handled in
        // onClick.
        findViewById(R.id.back_img).setVisibility(View.GONE);
        setLeftText(R.string.event_title_left);
        TextView tv = getRightTv();
        tv.setOnClickListener(this);
        tv.setText(R.string.event_title_right_ok);

    }


    /**
     * Hides all three selection marks and empties the selection. It leaves currentResName
     * untouched, so the set's prefix survives.
     */
    public void clearSelect() {
        ivSelect.setVisibility(View.GONE);
        ivSelect2.setVisibility(View.GONE);
        ivSelect3.setVisibility(View.GONE);
        currentRes = "";
        currentResName1 = "";
    }

    /**
     * The views are removed first so repeated calls don't stack sections. Values 1 and 2 match the
     * first chain and 0 and 3 the second, so each known value fills exactly one set. Any other
     * value adds nothing and keeps the previous prefix and title.
     */
    public void refreshIcon() {
        iconListLayout.removeAllViews();
        if (eventKeySelectPhone == 1) {
            currentResName = "headoflifestar_";
            if (isOpenYear) {
                rlSx.setVisibility(View.VISIBLE);
            }

            setTitle(getString(R.string.event_icon_title_birthday));
            addData(IconUtil.getBirthdayView());
        } else if (eventKeySelectPhone == 2) {
            currentResName = "eventicon_";
            setTitle(getString(R.string.event_icon_title_jinianri));

            Map<String, int[]> importantView = IconUtil.getImportantView();
            addData(importantView);
        }
        if (eventKeySelectPhone == 0) {
            currentResName = "eventicon_";
            setTitle(getString(R.string.event_icon_title_important));
            addData(IconUtil.getImportantView());
        } else if (eventKeySelectPhone == 3) {
            currentResName = "drugicon_";
            setTitle(getString(R.string.event_icon_title_medicine));
            addData(IconUtil.getMedcineView());
        }
    }

    /**
     * Source chosen before leaving for the picker (2 album, 3 camera). It is copied into type only
     * when a result comes back with RESULT_OK, so a cancelled pick keeps the old type.
     */
    int tempType;

    /**
     * Marks the starting source. Types 2 and 3 also show a mask and load selectPhoto as a rounded
     * preview, using the source's drawable as placeholder.
     */
    private void initView() {
        rlSx = findViewById(R.id.rl_sx);
        ImageView icon2 = findViewById(R.id.icon2);
        ImageView icon3 = findViewById(R.id.icon3);
        ivSelect = findViewById(R.id.iv_select);
        ivSelect2 = findViewById(R.id.iv_select2);
        ivSelect3 = findViewById(R.id.iv_select3);
        rlPhoto = findViewById(R.id.rl_photo);
        rlCamera = findViewById(R.id.rl_camera);
        iconListLayout = findViewById(R.id.icon_list_layout);
        maskLayout2 = findViewById(R.id.mask_layout2);
        maskLayout3 = findViewById(R.id.mask_layout3);
        rlSx.setOnClickListener(this);
        rlPhoto.setOnClickListener(this);
        rlCamera.setOnClickListener(this);
        if (type == 1) {
            spSxBoolean = true;
            ivSelect.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            maskLayout2.setVisibility(View.VISIBLE);
            ivSelect2.setVisibility(View.VISIBLE);
            ImageGlideUtils.showRoundImage(this, selectPhoto, icon2, R.drawable.event_from_the_picture_selection);
        } else if (type == 3) {
            maskLayout3.setVisibility(View.VISIBLE);
            ivSelect3.setVisibility(View.VISIBLE);
            ImageGlideUtils.showRoundImage(this, selectPhoto, icon3, R.drawable.event_from_camera_selection);
        }
    }

    /**
     * One adapter per section, refilled on each addData call.
     */
    public List<MyBaseAdapter> myBaseAdapters = new ArrayList<>();

    /**
     * Builds one titled grid per map key in the map's iteration order. Each adapter gets its icon
     * ids, the title and a 1-based section index i.
     */
    public void addData(Map<String, int[]> views) {
        Iterator<String> iterator = views.keySet().iterator();
        myBaseAdapters.clear();
        int i = 1;
        while (iterator.hasNext()) {
            String next = iterator.next();
            View inflate = LayoutInflater.from(this).inflate(R.layout.icon_item, null);
            TextView tvTitle = inflate.findViewById(R.id.tv_title);
            GridView gvIcon = inflate.findViewById(R.id.gv_icon);
            tvTitle.setText(next);
            MyBaseAdapter myBaseAdapter = new MyBaseAdapter(this, views.get(next), next, i);
            gvIcon.setAdapter(myBaseAdapter);
            // A transparent selector removes the grid's default press highlight.
            gvIcon.setSelector(new ColorDrawable(0));
            iconListLayout.addView(inflate);
            myBaseAdapters.add(myBaseAdapter);
            i++;
        }
        // A 50dp filler closes the list. Its layout params are read only after addView, which
        // assigns default LinearLayout params; before that the cast would get null.
        View bottomLayout = new View(this);
        bottomLayout.setBackgroundColor(getResources().getColor(R.color.common_bg_color));
        iconListLayout.addView(bottomLayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomLayout.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(50);
        bottomLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Switches to sequence mode: it clears any icon or photo choice, sets type 1 and reloads
        // the birthday grid.
        if (id == R.id.rl_sx) {
            clearSelect();
            type = 1;
            ivSelect.setVisibility(View.VISIBLE);
            iconListLayout.removeAllViews();
            addData(IconUtil.getBirthdayView());
        } else if (id == R.id.rl_camera) {

            // The camera opens only when the base class reports the permission granted, with
            // request code 3. The captured path goes to startCrop, and a cancel does nothing.
            if (isPermissionGranted("android.permission.CAMERA", 3)) {
                tempType = 3;
                Album.camera(this)
                        .image() // Image capture.
                        .requestCode(10011)
                        .onResult(new Action<String>() {
                            @Override
                            public void onAction(int requestCode, @NonNull String result) {
                                startCrop(result);
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(int requestCode, @NonNull String result) {

                            }
                        })
                        .start();
            }

        } else if (id == R.id.rl_photo) {
            // Opens the picker with cropping under PHOTO_REQUEST, whose result arrives as case
            // 1001.
            tempType = 2;
            PicJumpUtils.startActivityCrop(this, PHOTO_REQUEST, false, true, true, 1, 1);

        } else if (id == com.elrolia.basic.R.id.right_tv) {
            // A non-empty selection is posted unless it starts with "http". An empty one is posted
            // too, as sequence mode with name prefix plus suffix, and null posts nothing. The
            // screen closes in every case.
            if (!TextUtils.isEmpty(currentRes)) {
                if (!currentRes.startsWith("http")) {
                    EventBus.getDefault().post(new RxEvent.EventIcon("" + currentRes, currentResName + currentResName1, type, selectType));
                }
            } else {
                if (currentRes != null) {
                    EventBus.getDefault().post(new RxEvent.EventIcon("" + currentRes, currentResName + currentResName1, type, selectType));
                }

            }
            finishActivity();
        }
    }

    public int selectType;
    /**
     * Must stay 1001 to match the case label in onActivityResult.
     */
    public int PHOTO_REQUEST = 1001;
    private SPUtils instance;
    private String picPath;

    //开始剪切
    protected void startCrop(String imgPath) {
        // 裁剪
        UCrop.Options options = new UCrop.Options();
        // Sets up a circular dimmed overlay, no frame or grid, quality 80 and hidden bottom
        // controls, while still allowing free-style cropping.
        options.setToolbarColor(getResources().getColor(R.color.bar_grey));
        options.setStatusBarColor(getResources().getColor(R.color.bar_grey));
        options.setToolbarWidgetColor(getResources().getColor(R.color.white));
        options.setCircleDimmedLayer(true);
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        options.setCompressionQuality(80);
        options.setHideBottomControls(true);
        //自由裁剪
        options.setFreeStyleCropEnabled(true);
        // Web sources are parsed directly and local paths are wrapped as file Uris. The output
        // gets a fresh timestamp name in the disk cache dir, so crops never overwrite each other.
        boolean isHttp = PictureMimeType.isHttp(imgPath);
        String suffix = PictureMimeType.getLastImgType(imgPath);
        Uri sourceUri = isHttp ? Uri.parse(imgPath) : Uri.fromFile(new File(imgPath));
        UCrop.of(sourceUri, Uri.fromFile(new File(PictureFileUtils.getDiskCacheDir(this), System.currentTimeMillis() + suffix)))
                .withAspectRatio(1, 1)
                .withOptions(options)
                .start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled crop or pick leaves type and the
        // selection as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // A cropped item uses its compress path and an uncropped one its raw path.
                    // Each item is then passed to startCompress.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                        Log.i("是否压缩-----》", media.isCompressed() + "");
                        if (media.isCut()) {
                            picPath = media.getCompressPath();
                        } else {
                            //没剪切的图片
                            picPath = media.getPath();
                        }
                        type = tempType;
                        Log.e("picPath", picPath);

                        startCompress(picPath);

                    }
                    break;
                // The crop output is the cache file named in startCrop. Its path goes on to
                // compression.
                case UCrop.REQUEST_CROP:
                    type = tempType;

                    String cutPath = UCrop.getOutput(data).getPath();
                    startCompress(cutPath);

                    Log.e("cutPath", cutPath);
                    break;
                // The first Durban result is posted directly, uncompressed and with an empty name,
                // and the screen closes only if that path is non-empty.
                case 200:
                    type = tempType;
                    String resultIcon = Durban.parseResult(data).get(0);
                    if (!StringUtils.isEmpty(resultIcon)) {
                        EventBus.getDefault().post(new RxEvent.EventIcon(resultIcon, "", type, selectType));
                        finishActivity();
                    }

                    break;
            }
        }
    }


    /**
     * Wraps the single path in a LocalMedia for Luban, with files under the 100 threshold left as
     * they are. The callbacks run later and read type and selectType at that moment.
     */
    public void startCompress(String originndi) {
        Log.e("startCompress==", originndi);


        List<LocalMedia> selectList = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        media.setPath(originndi);
        selectList.add(media);
        // Captured by onError so the uncompressed image can still be posted.
        final String finalOriginndi = originndi;
        Luban.with(this)
                .loadLocalMedia(selectList)
                .ignoreBy(100)
                .setTargetDir(Utils.getAppRootPath(this).getAbsolutePath())
                .setCompressListener(new OnCompressListener() { //设置回调 catch to compression event auto execute method onError when something is wrong
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<LocalMedia> list) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        if (!StringUtils.isEmpty(list.get(0).getCompressPath())) {
                            Log.e("startCompress", list.get(0).getCompressPath());
                            EventBus.getDefault().post(new RxEvent.EventIcon(list.get(0).getCompressPath(), "", type, selectType));
                            finishActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩失败时使用原图路径
                        if (!StringUtils.isEmpty(finalOriginndi)) {
                            EventBus.getDefault().post(new RxEvent.EventIcon(finalOriginndi, "", type, selectType));
                            finishActivity();
                        }
                    }
                }).launch();//启动压缩
    }
}
