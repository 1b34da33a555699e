/*
 * Builds the launch arguments for the preview gallery screen and starts it. The static of()
 * methods wrap the items into an Options builder, whose setters write flags and positions into one
 * Bundle or keep the two callback objects in fields. Each start first hands those callbacks to the
 * shared OutsideEventManager singleton and then copies the Bundle into an Intent for
 * PreviewGalleryActivity, so the most recent start sets the callbacks for the screen. The nested
 * constant classes hold the item kinds and the download-state codes stored on each PreviewInfo.
 */
package com.luck.picture.lib.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.luck.picture.lib.R;
import com.luck.picture.lib.preview.bean.PreviewInfo;
import com.luck.picture.lib.preview.control.OutsideEventManager;
import com.luck.picture.lib.preview.control.PreviewContentProvider;
import com.luck.picture.lib.preview.control.PreviewEventHandler;
import com.elrolia.basic.utils.JumpUtils;

import java.util.ArrayList;

public class Preview {

    /**
     * The list goes into the Bundle under EXTRA_DATA, so its elements must be Parcelable
     * PreviewInfo objects for the Intent to carry them.
     */
    public static Options of(ArrayList<PreviewInfo> list) {
        return new Options(list);
    }

    /**
     * A single item is wrapped in a one-element list, so the receiving side always gets a list; a
     * null info becomes a list holding one null.
     */
    public static Options of(PreviewInfo info) {
        ArrayList<PreviewInfo> infoArrayList = new ArrayList<>();
        infoArrayList.add(info);
        return new Options(infoArrayList);
    }

    /**
     * Collects the launch arguments into one Bundle that is copied into the Intent on each start.
     * The handler and provider are not written to the Bundle: each start hands them to
     * OutsideEventManager, where the preview screen reads them.
     */
    public static class Options {
        /**
         * Keys under which the setters write into the Bundle that becomes the Intent extras, so
         * the reading side must use the same strings.
         */
        public static final String EXTRA_DATA = "extra_data";
        public static final String EXTRA_RECYCLE_VIEW_POSITION = "extra_recycle_view_position";
        public static final String EXTRA_AUTO_DOWNLOAD_SRC_IMG_ENABLE = "extra_auto_download_src_img_enable";
        public static final String EXTRA_SUPPORT_PAGE = "extra_support_page";
        public static final String EXTRA_INDEX_NUMBER = "extra_index_number";
        public static final String EXTRA_SELECT_POSITION = "extra_select_position";
        public static final String EXTRA_ENTER_POSITION = "extra_enter_position";
        public static final String EXTRA_TRANSITION_NAME = "extra_transition_name";
        /**
         * These two objects are not put into the Bundle; they stay in fields until createIntent
         * passes them to OutsideEventManager.
         */
        private PreviewEventHandler previewEventHandler;
        private PreviewContentProvider previewContentProvider;
        /**
         * One Bundle per Options; putExtras copies its entries into each new Intent, so starting
         * twice reuses the same values.
         */
        private Bundle bundle = new Bundle();

        private Options(ArrayList<PreviewInfo> list) {
            bundle.putParcelableArrayList(EXTRA_DATA, list);
        }

        /**
         * 共享元素动画起始位置
         *
         * @param selPos
         * @return
         */
        public Options setSelectedPos(int selPos) {
            bundle.putInt(EXTRA_SELECT_POSITION, selPos);
            return this;
        }

        /**
         * 从RecyclerView进入预览时 recycleView得位置
         *
         * @param recyclerViewPosition
         * @return
         */
        public Options setRecyclerViewPosition(int recyclerViewPosition) {
            bundle.putInt(EXTRA_RECYCLE_VIEW_POSITION, recyclerViewPosition);
            return this;
        }

        /**
         * 设置true后 ，可显示页面如X/XX
         *
         * @param supportPage
         * @return
         */
        public Options setSupportPage(boolean supportPage) {
            bundle.putBoolean(EXTRA_SUPPORT_PAGE, supportPage);
            return this;
        }

        /**
         * A flag that is never set is simply absent from the Bundle, so the reader's default
         * applies.
         */
        public Options setIndexNumber(boolean isShowNumber) {
            bundle.putBoolean(EXTRA_INDEX_NUMBER, isShowNumber);
            return this;
        }

        public Options setAutoDownloadSrcImgEnable(boolean autoDownloadSrcImgEnable) {
            bundle.putBoolean(EXTRA_AUTO_DOWNLOAD_SRC_IMG_ENABLE, autoDownloadSrcImgEnable);
            return this;
        }

        /**
         * Only stored here; it reaches the manager when a start builds the Intent, so setting it
         * after start does not affect that launch.
         */
        public Options setPreviewContentProvider(PreviewContentProvider previewContentProvider) {
            this.previewContentProvider = previewContentProvider;
            return this;
        }

        public Options setPreviewEventHandler(PreviewEventHandler previewEventHandler) {
            this.previewEventHandler = previewEventHandler;
            return this;
        }

        private Intent createIntent(Context context) {
            // The singleton is written before the Intent is built, and null is written when no
            // callback was set, replacing whatever an earlier start left there.
            OutsideEventManager.getInstance().setPreviewContentProvider(previewContentProvider);
            OutsideEventManager.getInstance().setPreviewEventHandler(previewEventHandler);
            Intent intent = new Intent(context, PreviewGalleryActivity.class);
            intent.putExtras(bundle);
            return intent;
        }

        /**
         * A non-Activity context is started through JumpUtils.startAt; an Activity goes through
         * the Activity path with no transition view, which also applies the fade animation.
         */
        public void start(Context context) {
            if (context instanceof Activity) {
                start((Activity) context, null);
            } else {
                JumpUtils.startAt(context, createIntent(context));
            }
        }

        public void start(Activity activity, View transitionView) {
            start(activity, transitionView, true);
        }

        public void start(Activity activity, View transitionView, boolean enterOrExitAnim) {
            activity.startActivity(createIntent(activity));
            // overridePendingTransition must follow startActivity to apply to this launch,
            // replacing the default window animation with the alpha in/out pair.
            activity.overridePendingTransition(R.anim.anim_activity_alpha_in, R.anim.anim_activity_alpha_out);
        }

        private void startTransition(Activity activity, View transitionView) {
            bundle.putString(EXTRA_TRANSITION_NAME, transitionView.getTransitionName());
            activity.startActivityForResult(createIntent(activity), 0,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transitionView,
                            transitionView.getTransitionName()).toBundle());
            activity.overridePendingTransition(0, 0);
        }
    }

    public static class ItemType {
        // 空、语音、图片、视频
        public static final int TYPE_EMPTY = 0, TYPE_VOICE = 1, TYPE_IMG = 2, TYPE_VIDEO = 3;
    }

    /**
     * 消息下载状态
     */
    public static class DownloadState {
        /**
         * PreviewAdapter writes these into PreviewInfo from download callbacks: DOWNLOADING on
         * start, DOWNLOAD_COMPLETED or DOWNLOAD_FAIL on success depending on whether the file
         * exists, and SRC_PAST_DUE or DOWNLOAD_FAIL on failure.
         */
        public static final int IDLE = 0;
        /**
         * 下载中
         */
        public static final int DOWNLOADING = 1;
        /**
         * 下载完成
         */
        public static final int DOWNLOAD_COMPLETED = 2;
        /**
         * 下载失败
         */
        public static final int DOWNLOAD_FAIL = 3;
        /**
         * 源文件过期
         */
        public static final int SRC_PAST_DUE = 4;

    }
}
