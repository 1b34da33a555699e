/*
 * Keeps one status (SUCCESS, EMPTY or ERROR) and sets child visibility to match it. The children
 * are the content (any child that is neither the notice nor the custom empty view), a built-in
 * notice of image and text, and an optional inflated empty layout. showContent, showEmpty and
 * showError set the status first and then the visibility. The chained setters only store values,
 * which the next show call reads. The notice joins the children in onFinishInflate after XML
 * inflation, or through ensureNotice when the layout is built in code.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the state of a screen's data over (or instead of) the views it holds: the content, an
 * empty notice or an error notice whose tap calls the retry listener. Laid out with no children,
 * it stands alone and hides itself while the content is shown.
 */
public class LoadingLayout extends FrameLayout {

    public static final int ERROR = 0;
    public static final int SUCCESS = 1;
    public static final int EMPTY = 2;

    /**
     * Starts as SUCCESS, so a tap on the notice does nothing until showError has run.
     */
    private int status = SUCCESS;

    private final LinearLayout noticeLayout;
    private final ImageView noticeImage;
    private final TextView noticeText;

    private int emptyImage;
    private String emptyText = "暂无数据";
    private int errorImage;
    private String errorText = "加载失败，点击重试";
    private OnClickListener retryListener;
    /** A layout of its own for the empty state (setEmpty), shown instead of the notice. */
    private View emptyView;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        noticeLayout = new LinearLayout(context);
        noticeLayout.setOrientation(LinearLayout.VERTICAL);
        noticeLayout.setGravity(Gravity.CENTER);
        noticeImage = new ImageView(context);
        noticeText = new TextView(context);
        noticeText.setTextColor(0xFF999999);
        noticeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        noticeText.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        noticeText.setPadding(padding, padding, padding, padding);
        noticeLayout.addView(noticeImage);
        noticeLayout.addView(noticeText);
        noticeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty state uses the same notice view, so only taps in the ERROR state reach
                // the retry listener.
                if (status == ERROR && retryListener != null) {
                    retryListener.onClick(v);
                }
            }
        });
        // Hidden until a show call makes it visible.
        noticeLayout.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the XML children, so it is the last child and is drawn over them in the
        // FrameLayout.
        addView(noticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void ensureNotice() {
        // A layout built in code never gets onFinishInflate, so the notice is added here on first
        // use. The parent check stops it from being added twice.
        if (noticeLayout.getParent() == null) {
            addView(noticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private boolean hasContent() {
        // Counts the children besides the notice (when attached) and the custom empty view. With 3
        // children, the notice attached and emptyView set, 3 > 2 leaves one content view.
        return getChildCount() > (noticeLayout.getParent() == this ? 1 : 0) + (emptyView != null ? 1 : 0);
    }

    private void setContentVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only content children are toggled; the callers handle the notice and emptyView.
            if (child != noticeLayout && child != emptyView) {
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }

    private void showNotice(int image, String text) {
        ensureNotice();
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
        // The layout itself may still be GONE from an earlier showContent that found no content.
        setVisibility(VISIBLE);
        setContentVisible(false);
        if (image != 0) {
            noticeImage.setImageResource(image);
            noticeImage.setVisibility(VISIBLE);
        } else {
            noticeImage.setVisibility(GONE);
        }
        noticeText.setText(text);
        // An empty text hides the TextView so its padding leaves no gap under the image.
        noticeText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        noticeLayout.setVisibility(VISIBLE);
    }

    public int getStatus() {
        return status;
    }

    public void showContent() {
        status = SUCCESS;
        noticeLayout.setVisibility(GONE);
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
        // With no content children, the whole layout goes GONE instead of showing a blank frame.
        if (hasContent()) {
            setContentVisible(true);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void showEmpty() {
        status = EMPTY;
        // Without a custom layout, the built-in notice is used with emptyImage and emptyText; an
        // image id of 0 hides the image.
        if (emptyView == null) {
            showNotice(emptyImage, emptyText);
            return;
        }
        setVisibility(VISIBLE);
        setContentVisible(false);
        noticeLayout.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
    }

    public void showError() {
        status = ERROR;
        showNotice(errorImage, errorText);
    }

    /**
     * Stored only: a notice already on screen keeps its old image until the next showEmpty or
     * showError.
     */
    public LoadingLayout setEmptyImage(int resId) {
        emptyImage = resId;
        return this;
    }

    /**
     * The empty state shows this layout instead of the image and text.
     */
    public LoadingLayout setEmpty(@LayoutRes int layoutId) {
        // The old empty view is removed so that hasContent subtracts exactly one custom empty
        // view.
        if (emptyView != null) {
            removeView(emptyView);
        }
        // Inflated against this FrameLayout for its layout params but not attached yet; the
        // addView below attaches it.
        emptyView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        // Matches the current status, so calling setEmpty while already EMPTY shows the new layout
        // at once.
        emptyView.setVisibility(status == EMPTY ? VISIBLE : GONE);
        addView(emptyView);
        return this;
    }

    public LoadingLayout setEmptyText(String text) {
        emptyText = text;
        return this;
    }

    public LoadingLayout setErrorImage(int resId) {
        errorImage = resId;
        return this;
    }

    public LoadingLayout setErrorText(String text) {
        errorText = text;
        return this;
    }

    public LoadingLayout setRetryListener(OnClickListener listener) {
        retryListener = listener;
        return this;
    }
}
