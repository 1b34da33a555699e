// Stand-in for the picture library's PhotoView: the zoomable image view of photoview 1.2.4 (uk.co.senab.photoview), with this library's tap listeners.
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnViewTapListener(final OnViewTapListener listener) {
        if (listener == null) {
            super.setOnViewTapListener(null);
            return;
        }
        super.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                listener.onViewTap(view, x, y);
            }
        });
    }

    /**
     * The zoom handler takes the touches of a view showing an image, so a click is delivered as a
     * view tap as well. It replaces any view tap listener set before.
     */
    @Override
    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(listener);
        if (listener == null) {
            super.setOnViewTapListener(null);
            return;
        }
        super.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                listener.onClick(view);
            }
        });
    }
}
