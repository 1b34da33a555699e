/*
 * Levels are normalised so the loudest is 1, whether they come from frame gains or stored points.
 * At draw time they are regrouped into as many bars as fit the padded width. The shown progress
 * changes only through setPlayProgress, setPlayFinish or reset. Touches just report clamped
 * positions to the listener and leave the progress as it is.
 */
package com.elrolia.basic.views.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Waveform of a recording as vertical bars, the played part in the accent color. The bars come
 * from a decoded SoundFile or from a stored list of levels. Dragging across it scrubs: the
 * listener hears the start, each progress (0 to 1) and the release.
 */
public class AudioWaveView extends View {

    private static final int COLOR_PLAYED = 0xFFFF8000;
    private static final int COLOR_NOT_PLAYED = 0xFFCCCCCC;

    /**
     * Call order per gesture: onEventStart on down, then onScaleProgress for each move, then one
     * more onScaleProgress and onRestart on up or cancel.
     */
    public interface OnScaleProgressListener {
        void onEventStart();

        void onScaleProgress(float progress);

        void onRestart();
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth;
    private final float barGap;
    /** Levels scaled 0 to 1. */
    private final List<Float> levels = new ArrayList<>();
    private float playProgress;
    /** 1 once playing reached the end, else 0. */
    private int playFinish;
    private OnScaleProgressListener onScaleProgressListener;

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        barGap = barWidth;
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setStrokeWidth(barWidth);
    }

    public void setOnScaleProgressListener(OnScaleProgressListener listener) {
        this.onScaleProgressListener = listener;
    }

    /**
     * The waveform of a decoded file.
     */
    public void setSoundFile(SoundFile soundFile) {
        levels.clear();
        if (soundFile != null && soundFile.getFrameGains() != null) {
            // max starts at 1, so an empty or all-zero array divides safely and gives levels of 0.
            // Example: gains 10, 40 and 20 give 0.25, 1 and 0.5.
            int max = 1;
            for (int gain : soundFile.getFrameGains()) {
                max = Math.max(max, gain);
            }
            for (int gain : soundFile.getFrameGains()) {
                levels.add((float) gain / max);
            }
        }
        invalidate();
    }

    /**
     * The waveform from stored levels (any positive scale).
     */
    public void setPointList(List<Integer> points) {
        levels.clear();
        if (points != null) {
            // Null points count as silence and are left out of the maximum. A negative point gives
            // a negative level, which onDraw never picks over its starting 0.
            int max = 1;
            for (Integer point : points) {
                if (point != null) {
                    max = Math.max(max, point);
                }
            }
            for (Integer point : points) {
                levels.add(point == null ? 0f : (float) point / max);
            }
        }
        invalidate();
    }

    /**
     * How far playing has come, 0 to 1.
     */
    public void setPlayProgress(float progress) {
        playProgress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public void setPlayFinish(int playFinish) {
        this.playFinish = playFinish;
        // Only the value 1 moves progress to the end; any other value is just stored.
        if (playFinish == 1) {
            playProgress = 1f;
            invalidate();
        }
    }

    public int getPlayFinish() {
        return playFinish;
    }

    /**
     * Back to the start: nothing played.
     */
    public void reset() {
        playProgress = 0f;
        playFinish = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout, or with no levels, touches get default handling and nothing is reported.
        if (levels.isEmpty() || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        // x is mapped into the padded content width and clamped, so dragging past either end
        // reports 0 or 1. Example: with padding 20 on both sides of a 440-wide view, a touch at
        // 220 gives (220 - 20) / 400 = 0.5.
        float progress = Math.max(0f, Math.min(1f, (event.getX() - getPaddingLeft())
                / (getWidth() - getPaddingLeft() - getPaddingRight())));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (onScaleProgressListener != null) {
                    onScaleProgressListener.onEventStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (onScaleProgressListener != null) {
                    onScaleProgressListener.onScaleProgress(progress);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onScaleProgressListener != null) {
                    onScaleProgressListener.onScaleProgress(progress);
                    onScaleProgressListener.onRestart();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (levels.isEmpty()) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerY = getPaddingTop() + height / 2f;
        // Example: with 2dp bars and 2dp gaps at 3x density, each bar takes 12 px, so 600 px of
        // content holds 50 bars.
        int bars = Math.max(1, (int) (width / (barWidth + barGap)));
        float playedX = left + width * playProgress;
        for (int i = 0; i < bars; i++) {
            // each bar shows the loudest level of its share of the recording
            int from = (int) ((long) i * levels.size() / bars);
            // The levels are shared evenly among the bars, and the long product avoids int
            // overflow. When there are fewer levels than bars, to is at least from + 1, so each
            // bar still shows one level. Example: 1000 levels over 50 bars puts levels 60 to 79 in
            // bar 3.
            int to = Math.max(from + 1, (int) ((long) (i + 1) * levels.size() / bars));
            float level = 0f;
            for (int j = from; j < to && j < levels.size(); j++) {
                level = Math.max(level, levels.get(j));
            }
            float x = left + i * (barWidth + barGap) + barWidth / 2f;
            // Quiet bars keep half the bar width as their minimum half-height, so with round caps
            // they show as a dot.
            float half = Math.max(barWidth / 2f, level * height / 2f);
            barPaint.setColor(x <= playedX ? COLOR_PLAYED : COLOR_NOT_PLAYED);
            canvas.drawLine(x, centerY - half, x, centerY + half, barPaint);
        }
    }
}
