/*
 * Shows a tappable label offering the full-size original of an image preview item. It also
 * downloads the original on its own when the file is small or auto download is on. update uses the
 * item's data path, stored size and download state to choose between starting a download, showing
 * the label with the size, or staying hidden, and it may also fetch a separate HD image. Downloads
 * run through the PreviewDownloadManger singleton, and a listener registered at creation shows the
 * view again when a user-started download of the current item fails.
 */
package com.luck.picture.lib.preview.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.preview.Preview;
import com.luck.picture.lib.preview.bean.PreviewInfo;
import com.luck.picture.lib.preview.download.PreviewDownloadListener;
import com.luck.picture.lib.preview.download.PreviewDownloadManger;
import com.luck.picture.lib.preview.download.SimplePreviewDownloadListener;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Objects;

/**
 * 加载原图的view
 */
public class SrcImgDownloadView extends FrameLayout {

    private TextView mTvTpsText;
    private PreviewInfo mPreviewInfo;
    /**
     * This is true when the current download was started by update rather than by a click;
     * download results are then ignored, so an automatic failure leaves the view hidden.
     */
    private boolean isAutoDownload;
    /**
     * Originals smaller than this many bytes are downloaded without asking.
     */
    public static final long MIN_LIMIT_SRC_SIZE = 102400;
    public static final long MAX_LOADING_SIZE = 4194304;
    public static final String EMPTY_DEFINITETIME_ORIGINID = "0";
    public static final String EMPTY_ORIGINID = "0,1";

    public SrcImgDownloadView(@NonNull Context context) {
        this(context, null);
    }

    public SrcImgDownloadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_src_img_download, this);
        mTvTpsText = findViewById(R.id.tv_tips_text);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isImage()) {
                    return;
                }
                // Failure is detected from the label text, not from the item's state. A retry
                // resets the item's download state to 0 and reruns update to decide what to show.
                if (getContext().getString(R.string.preview_src_download_fail).equals(mTvTpsText.getText().toString())) {
                    if (mPreviewInfo != null) {
                        mPreviewInfo.setDownloadState(0);
                    }
                    update(mPreviewInfo);
                } else {
                    isAutoDownload = false;
                    downloadSrcImg();
                }
            }
        });
        // The listener receives results for every download the manager runs, so the handlers
        // filter by id.
        PreviewDownloadManger.getInstance().registerDownloadListener(mPreviewDownloadListener);
    }

    public void update(PreviewInfo info) {
        // The view is hidden at the start of every call, and only the branches below make it
        // visible.
        setVisibility(GONE);
        if (info == null) {
            return;
        }
        // The automatic flag is cleared on every update, so a new item is not treated as
        // auto-downloaded.
        isAutoDownload = false;
        mPreviewInfo = info;
        // item type 2 is an image
        if (info.getItemType() != 2) {
            return;
        }
        setClickable(true);
        String data = info.getData();
        // Empty data, or data equal to either constant, leaves no original to offer; only the HD
        // image is fetched, and only if its file is missing.
        if (TextUtils.isEmpty(data) || EMPTY_ORIGINID.equals(data) || EMPTY_DEFINITETIME_ORIGINID.equals(data)) {
            if (!TextUtils.isEmpty(info.getHdImgPath())) {
                File hdfile = new File(info.getHdImgPath());
                if (!hdfile.exists()) {
                    downloadHdSrcImg();
                }
            }
            return;
        }
        boolean autoDownload = PreviewDownloadManger.getInstance().isAutoDownloadSrcImgEnable();
        int downloadState = info.getDownloadState();
        File file = new File(data);
        // An existing file at the data path means the original is already local, so the view stays
        // hidden.
        if (!file.exists()) {
            long srcImgSize = info.getSrcImgSize();
            // DOWNLOAD_FAIL shows the view without changing the label, and only when the image is
            // large enough and auto download is off. DOWNLOADING and SRC_PAST_DUE fall through to
            // show the size label.
            if (downloadState == Preview.DownloadState.DOWNLOAD_FAIL) {
                if (!autoDownload && srcImgSize >= MIN_LIMIT_SRC_SIZE) {
                    setVisibility(VISIBLE);
                }
            } else if (downloadState != Preview.DownloadState.DOWNLOADING
                    && downloadState != Preview.DownloadState.SRC_PAST_DUE) {
                // For example, with auto download off and srcImgSize 50000, which is below 102400,
                // the original downloads silently; at 204800 the label shows 200K instead.
                if (autoDownload || srcImgSize < MIN_LIMIT_SRC_SIZE || EMPTY_ORIGINID.equals(data)) {
                    isAutoDownload = true;
                    downloadSrcImg();
                } else {
                    setVisibility(VISIBLE);
                    mTvTpsText.setText(String.format(getContext().getString(R.string.preview_src_picture), getMemorySize(srcImgSize)));
                    if (!TextUtils.isEmpty(info.getHdImgPath())) {
                        File hdfile = new File(info.getHdImgPath());
                        if (!hdfile.exists()) {
                            downloadHdSrcImg();
                        }
                    }
                }
            } else {
                // While downloading or expired, the label shows the size but starts nothing.
                setVisibility(VISIBLE);
                mTvTpsText.setText(String.format(getContext().getString(R.string.preview_src_picture), getMemorySize(srcImgSize)));
            }
        }
    }

    /**
     * Sizes use 1024-based units with up to two decimals, so 1572864 gives 1.5M and 204800 gives
     * 200K.
     */
    private String getMemorySize(long value) {
        if (value >= 1024 * 1024 * 1024) {
            DecimalFormat format = new DecimalFormat("#.##G");
            return format.format(value / (1024 * 1024 * 1024d));
        } else if (value >= 1024 * 1024) {
            DecimalFormat format = new DecimalFormat("#.##M");
            return format.format(value / (1024 * 1024d));
        } else {
            DecimalFormat format = new DecimalFormat("#.##K");
            return format.format(value / 1024d);
        }
    }

    private void downloadSrcImg() {
        if (mPreviewInfo != null && !TextUtils.isEmpty(mPreviewInfo.getData())) {
            // The view is hidden once the download runs, and the item's id tags the request so
            // results can be matched through isChange.
            setVisibility(GONE);
            PreviewDownloadManger.getInstance().downloadImg(mPreviewInfo.getData(), mPreviewInfo.getId());
        }
    }

    private void downloadHdSrcImg() {
        if (mPreviewInfo != null && !TextUtils.isEmpty(mPreviewInfo.getHdImgPath())) {
            PreviewDownloadManger.getInstance().downloadImg(mPreviewInfo.getHdImgPath(), mPreviewInfo.getHdId());
        }
    }

    private void downloadFail() {
        setVisibility(VISIBLE);
    }

    private PreviewDownloadListener mPreviewDownloadListener = new SimplePreviewDownloadListener() {
        @Override
        public void onSuccess(File file, String id) {
            if (isImage() && !isChange(id) && !isAutoDownload) {
                // A success with no file on disk counts as a failure, except for ids starting with
                // HD.
                if ((file == null || !file.exists()) && !id.startsWith("HD")) {
                    downloadFail();
                }
            }
        }

        @Override
        public void onFail(int code, String msg, String id) {
            if (isImage() && !isChange(id) && !isAutoDownload) {
                // ERROR_CODE_PAST_DUE is deliberately ignored, so the view stays hidden.
                if (code == PreviewDownloadManger.ERROR_CODE_PAST_DUE) {
                    return;
                }
                if (!id.startsWith("HD")) {
                    downloadFail();
                }
            }
        }
    };

    /**
     * This is true when a result belongs to an item other than the one shown, as happens after
     * update switches items; Objects.equals also accepts a null id.
     */
    private boolean isChange(String id) {
        return mPreviewInfo == null || !Objects.equals(id, mPreviewInfo.getId());
    }

    private boolean isImage() {
        return mPreviewInfo != null && mPreviewInfo.getItemType() == 2;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering drops the singleton's reference to this listener and, through it, to this
        // view.
        PreviewDownloadManger.getInstance().unregisterDownloadListener(mPreviewDownloadListener);
    }
}
