// Stand-in for the preview module's gallery screen: pages through the PreviewInfo items Preview.Options sends, with drag-down to close and the registered long-press handler.
package com.luck.picture.lib.preview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.preview.bean.PreviewInfo;
import com.luck.picture.lib.preview.control.OutsideEventManager;
import com.luck.picture.lib.preview.control.PreviewEventHandler;
import com.luck.picture.lib.preview.holder.BasePreviewViewHolder;
import com.luck.picture.lib.preview.widget.DragCloseLayout;

import java.util.ArrayList;

public class PreviewGalleryActivity extends Activity {

    private PreviewAdapter adapter;
    private FrameLayout root;
    private DragCloseLayout dragCloseLayout;
    private TextView indexView;
    private boolean showIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        ArrayList<PreviewInfo> list = extras.getParcelableArrayList(Preview.Options.EXTRA_DATA);
        if (list == null) {
            list = new ArrayList<>();
        }
        int selectPosition = extras.getInt(Preview.Options.EXTRA_SELECT_POSITION, 0);
        showIndex = extras.getBoolean(Preview.Options.EXTRA_SUPPORT_PAGE, false)
                || extras.getBoolean(Preview.Options.EXTRA_INDEX_NUMBER, false);

        root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        dragCloseLayout = new DragCloseLayout(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dragCloseLayout.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(dragCloseLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indexView = new TextView(this);
        indexView.setTextColor(Color.WHITE);
        indexView.setTextSize(16);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        indexView.setPadding(padding, padding, padding, padding);
        root.addView(indexView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        final int count = list.size();
        adapter = new PreviewAdapter(recyclerView, list);
        adapter.initAdapterDataObserver();
        adapter.setPageSelectedListener(new PreviewAdapter.PageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position, count);
            }
        });
        adapter.setOnItemClickListener(new PreviewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                close();
            }
        });
        adapter.setOnItemLongClickListener(new PreviewAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position, BasePreviewViewHolder holder) {
                PreviewEventHandler handler = OutsideEventManager.getInstance().getPreviewEventHandler();
                return handler != null && handler.onLongClickEvent(PreviewGalleryActivity.this, view,
                        adapter.getItem(position), holder.getExtra());
            }
        });
        recyclerView.setAdapter(adapter);
        if (selectPosition > 0 && selectPosition < count) {
            recyclerView.scrollToPosition(selectPosition);
        }
        showIndex(selectPosition, count);

        dragCloseLayout.setCloseListener(new DragCloseLayout.CloseListener() {
            @Override
            public void onScaleChange(float scrollPercent) {
                // Fades the black backdrop with the drag (1 untouched, 0 at the smallest scale).
                root.setBackgroundColor(Color.argb(Math.round(255 * scrollPercent), 0, 0, 0));
            }

            @Override
            public void onClose() {
                close();
            }
        });
    }

    private void showIndex(int position, int count) {
        indexView.setText(showIndex && count > 1 ? (position + 1) + "/" + count : "");
    }

    private void close() {
        finish();
        overridePendingTransition(R.anim.anim_activity_alpha_in, R.anim.anim_activity_alpha_out);
    }

    @Override
    public void onBackPressed() {
        BasePreviewViewHolder holder = adapter.getCurShowViewHolder();
        if (holder != null) {
            holder.onBackPressed();
        }
        close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adapter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.onDestroy();
    }
}
