// Stand-in for the support library's SnapHelper: after a drag or fling ends, scrolls the RecyclerView so the snap view sits at its target spot.
package android.support.v7.widget;

import android.view.View;

/**
 * Snaps the list after scrolls and flings, as the support library's SnapHelper does, but without
 * its Scroller or createScroller and calculateScrollDistance. Subclasses still supply the three
 * abstract methods.
 */
public abstract class SnapHelper extends RecyclerView.OnFlingListener {

    RecyclerView mRecyclerView;
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        boolean mScrolled = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                mScrolled = false;
                snapToTargetExistingView();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                mScrolled = true;
            }
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
            mRecyclerView.setOnFlingListener(null);
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            if (recyclerView.getOnFlingListener() != null) {
                throw new IllegalStateException("An instance of OnFlingListener already set.");
            }
            recyclerView.addOnScrollListener(mScrollListener);
            recyclerView.setOnFlingListener(this);
            snapToTargetExistingView();
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null || mRecyclerView.getAdapter() == null) {
            return false;
        }
        int min = mRecyclerView.getMinFlingVelocity();
        if (Math.abs(velocityY) <= min && Math.abs(velocityX) <= min) {
            return false;
        }
        int target = findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (target == RecyclerView.NO_POSITION) {
            return false;
        }
        // Where the library starts a snapping SmoothScroller toward the target, this stub scrolls
        // by the snap distance only when the target view is laid out. Otherwise it jumps there
        // with scrollToPosition and does not snap.
        View view = layoutManager.findViewByPosition(target);
        if (view != null) {
            int[] distance = calculateDistanceToFinalSnap(layoutManager, view);
            if (distance[0] != 0 || distance[1] != 0) {
                mRecyclerView.smoothScrollBy(distance[0], distance[1]);
            } else {
                mRecyclerView.stopScroll();
            }
        } else {
            mRecyclerView.scrollToPosition(target);
            mRecyclerView.stopScroll();
        }
        return true;
    }

    void snapToTargetExistingView() {
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int[] distance = calculateDistanceToFinalSnap(layoutManager, snapView);
        if (distance[0] != 0 || distance[1] != 0) {
            mRecyclerView.smoothScrollBy(distance[0], distance[1]);
        }
    }

    public abstract int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView);

    public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

    public abstract int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY);
}
