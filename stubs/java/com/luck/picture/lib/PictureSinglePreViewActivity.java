// Stand-in for the picture library's single preview: one picture in a zoomable view, or one video in the platform player with its cover shown until it plays.
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoView;

public class PictureSinglePreViewActivity extends Activity {

    /**
     * picType values: a picture and a video.
     */
    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_VIDEO = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String loadPath = getIntent().getStringExtra("loadPath");
        int picType = getIntent().getIntExtra("picType", TYPE_PICTURE);
        String videoThumb = getIntent().getStringExtra("videoThums");

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        setContentView(root);
        if (TextUtils.isEmpty(loadPath)) {
            return;
        }
        if (picType == TYPE_VIDEO) {
            showVideo(root, loadPath, videoThumb);
        } else {
            PhotoView photoView = new PhotoView(this);
            photoView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }
            });
            root.addView(photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(this).load(loadPath).into(photoView);
        }
    }

    private void showVideo(FrameLayout root, String path, String thumb) {
        VideoView videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        final ImageView cover = new ImageView(this);
        cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!TextUtils.isEmpty(thumb)) {
            Glide.with(this).load(thumb).into(cover);
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                cover.setVisibility(View.GONE);
            }
        });
        videoView.setVideoPath(path);
        videoView.start();
    }
}
