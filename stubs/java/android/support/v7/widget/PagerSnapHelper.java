// Stand-in for the support library's PagerSnapHelper: snaps the item nearest the centre to the centre, one page per fling.
package android.support.v7.widget;

import android.view.View;

public class PagerSnapHelper extends SnapHelper {

    private static int center(RecyclerView.LayoutManager lm, boolean horizontal) {
        return horizontal
                ? lm.getPaddingLeft() + (lm.getWidth() - lm.getPaddingLeft() - lm.getPaddingRight()) / 2
                : lm.getPaddingTop() + (lm.getHeight() - lm.getPaddingTop() - lm.getPaddingBottom()) / 2;
    }

    private static int childCenter(RecyclerView.LayoutManager lm, View child, boolean horizontal) {
        return horizontal
                ? (lm.getDecoratedLeft(child) + lm.getDecoratedRight(child)) / 2
                : (lm.getDecoratedTop(child) + lm.getDecoratedBottom(child)) / 2;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = childCenter(layoutManager, targetView, true) - center(layoutManager, true);
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = childCenter(layoutManager, targetView, false) - center(layoutManager, false);
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        boolean horizontal = layoutManager.canScrollHorizontally();
        if (!horizontal && !layoutManager.canScrollVertically()) {
            return null;
        }
        int center = center(layoutManager, horizontal);
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int d = Math.abs(childCenter(layoutManager, child, horizontal) - center);
            if (d < best) {
                best = d;
                closest = child;
            }
        }
        return closest;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0 || layoutManager.getChildCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        boolean horizontal = layoutManager.canScrollHorizontally();
        int startEdge = horizontal ? layoutManager.getPaddingLeft() : layoutManager.getPaddingTop();
        // the page that covers the start edge is the one being left (forward) or returned to (backward)
        View leading = null;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int end = horizontal ? layoutManager.getDecoratedRight(child) : layoutManager.getDecoratedBottom(child);
            if (end > startEdge) {
                leading = child;
                break;
            }
        }
        if (leading == null) {
            return RecyclerView.NO_POSITION;
        }
        int position = layoutManager.getPosition(leading);
        boolean forward = horizontal ? velocityX > 0 : velocityY > 0;
        int target = forward ? position + 1 : position;
        return Math.max(0, Math.min(target, itemCount - 1));
    }
}
