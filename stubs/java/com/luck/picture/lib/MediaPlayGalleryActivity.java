// Stand-in for the picture library's media gallery screen: pages through MediaBaseInfo items (picture, video, voice) as MediaDisPlayView pages and downloads the remote ones they ask for.
package com.luck.picture.lib;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.elrolia.basic.bean.smart.MediaBaseInfo;
import com.elrolia.basic.data.OssFileHelper;
import com.elrolia.basic.listener.OssFileDownLoadCallBack;
import com.luck.picture.lib.adapter.DisPalyPagerAdapter;
import com.luck.picture.lib.widget.DismissFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MediaPlayGalleryActivity extends AppCompatActivity {

    /**
     * Extras: the items (an ArrayList of MediaBaseInfo) and the one to open at.
     */
    public static final String EXTRA_MEDIA_LIST = "mediaList";
    public static final String EXTRA_POSITION = "position";

    public List<MediaBaseInfo> mediaList = new ArrayList<>();
    private final List<MediaDisPlayView> pages = new ArrayList<>();
    private final Set<MediaBaseInfo> downloading = new HashSet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ViewPager viewPager;
    private int currentPage = -1;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object list = getIntent().getSerializableExtra(EXTRA_MEDIA_LIST);
        if (list instanceof List) {
            mediaList = new ArrayList<>((List<MediaBaseInfo>) list);
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        for (int i = 0; i < mediaList.size(); i++) {
            pages.add(MediaDisPlayView.newInstance(this, i, position, mediaList.get(i)));
        }

        viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new DisPalyPagerAdapter(pages, new DismissFrameLayout.OnDismissListener() {
            @Override
            public void onScaleProgress(float scale) {
                // Fades the black backdrop as the page shrinks (scale 1 to 0.5).
                viewPager.setBackgroundColor(Color.argb(Math.round(255 * (scale - 0.5f) * 2), 0, 0, 0));
            }

            @Override
            public void onDismiss() {
                finish();
            }

            @Override
            public void onCancel() {
                viewPager.setBackgroundColor(Color.BLACK);
            }
        }));
        setContentView(viewPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (position > 0 && position < pages.size()) {
            viewPager.setCurrentItem(position, false);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        if (!pages.isEmpty()) {
            // The pager lays the pages out on the next frame; the first one is told it is shown then.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    showPage(viewPager.getCurrentItem());
                }
            });
        }
    }

    private void showPage(int position) {
        if (currentPage == position) {
            return;
        }
        if (currentPage >= 0 && currentPage < pages.size()) {
            pages.get(currentPage).setUserVisibleHint(false);
        }
        currentPage = position;
        if (position >= 0 && position < pages.size()) {
            pages.get(position).setUserVisibleHint(true);
        }
    }

    /**
     * Downloads a remote item by its file id (once at a time per item). Progress, the local path
     * and failures go to its page; the item is then marked as a local file.
     */
    public void addDownQueen(final MediaBaseInfo mediaBaseInfo) {
        if (mediaBaseInfo == null || !downloading.add(mediaBaseInfo)) {
            return;
        }
        OssFileHelper.downOssFileInfo(mediaBaseInfo.getOssFileId(), new OssFileDownLoadCallBack() {
            @Override
            public void onSuccess(String objectKey, String filePath) {
            }

            @Override
            public void onSuccess(final String filePath) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloading.remove(mediaBaseInfo);
                        mediaBaseInfo.setPrePath(filePath);
                        mediaBaseInfo.setResourceType(0);
                        MediaDisPlayView page = pageOf(mediaBaseInfo);
                        if (page != null) {
                            page.onSuccess(filePath, mediaBaseInfo.getFileType());
                        }
                    }
                });
            }

            @Override
            public void onProgross(String objectKey, long totalSize, long currentSize) {
            }

            @Override
            public void onProgross(long totalSize, long currentSize) {
                MediaDisPlayView page = pageOf(mediaBaseInfo);
                if (page != null && totalSize > 0) {
                    page.onProgress((int) (currentSize * 100 / totalSize));
                }
            }

            @Override
            public void onError(String error) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloading.remove(mediaBaseInfo);
                        MediaDisPlayView page = pageOf(mediaBaseInfo);
                        if (page != null) {
                            page.onFailure(mediaBaseInfo.getFileType());
                        }
                    }
                });
            }

            @Override
            public void onError(String objectKey, String error) {
            }
        });
    }

    private MediaDisPlayView pageOf(MediaBaseInfo mediaBaseInfo) {
        int index = mediaList.indexOf(mediaBaseInfo);
        return index >= 0 && index < pages.size() ? pages.get(index) : null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (currentPage >= 0 && currentPage < pages.size()) {
            pages.get(currentPage).onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (MediaDisPlayView page : pages) {
            page.releaseBitmap();
        }
    }
}
