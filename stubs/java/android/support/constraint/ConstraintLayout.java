// Stand-in for the constraint-layout library's ConstraintLayout: lays children out against the parent or sibling edges named by their layout_constraint* attributes (chains and ratios are not supported; without constraints a child sits at the top left).
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ConstraintLayout extends ViewGroup {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    // one axis of a child: where its two edges are anchored
    private static final class Axis {
        int start;
        int end;
        boolean done;
    }

    private int mResolveWidth;
    private int mResolveHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        // measure children: match-constraint (0dp) or match_parent between parent edges take the available space
        int maxW = 0;
        int maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int availW = Math.max(0, wSize - padH - lp.leftMargin - lp.rightMargin);
            int availH = Math.max(0, hSize - padV - lp.topMargin - lp.bottomMargin);
            int cw = childSpec(lp.width, availW, wMode);
            int ch = childSpec(lp.height, availH, hMode);
            child.measure(cw, ch);
            maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        // A wrap_content width here is the widest child plus its margins and padding, so children
        // placed side by side are not added up; the library derives a wrapped width from the
        // horizontal constraints, as it does the height.
        int width = wMode == MeasureSpec.EXACTLY ? wSize : Math.max(getSuggestedMinimumWidth(), maxW + padH);
        int height = hMode == MeasureSpec.EXACTLY ? hSize : Math.max(getSuggestedMinimumHeight(), maxH + padV);
        if (wMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, wSize);
        }
        if (hMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, hSize);
        }
        if (hMode != MeasureSpec.EXACTLY) {
            // a wrap_content height follows the stacked constraints
            mResolveWidth = width;
            mResolveHeight = Integer.MAX_VALUE / 4;
            int bottom = resolve(false);
            if (bottom > 0) {
                height = Math.max(getSuggestedMinimumHeight(), bottom + getPaddingBottom());
                if (hMode == MeasureSpec.AT_MOST) {
                    height = Math.min(height, hSize);
                }
            }
        }
        setMeasuredDimension(width, height);
        // match-constraint children are sized to their anchors
        mResolveWidth = width;
        mResolveHeight = height;
        resolve(true);
    }

    private static int childSpec(int dim, int avail, int parentMode) {
        if (dim >= 0 && dim != LayoutParams.MATCH_CONSTRAINT) {
            return MeasureSpec.makeMeasureSpec(dim, MeasureSpec.EXACTLY);
        }
        if (dim == LayoutParams.MATCH_PARENT || dim == LayoutParams.MATCH_CONSTRAINT) {
            return MeasureSpec.makeMeasureSpec(avail, parentMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(avail, parentMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
    }

    // computes every child's frame into its LayoutParams; returns the lowest bottom edge
    private int resolve(boolean remeasure) {
        int n = getChildCount();
        Axis[] hs = new Axis[n];
        Axis[] vs = new Axis[n];
        for (int i = 0; i < n; i++) {
            hs[i] = new Axis();
            vs[i] = new Axis();
        }
        for (int pass = 0; pass < n + 1; pass++) {
            boolean progress = false;
            for (int i = 0; i < n; i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (!hs[i].done && resolveAxis(child, lp, true, hs, remeasure)) {
                    progress = true;
                }
                if (!vs[i].done && resolveAxis(child, lp, false, vs, remeasure)) {
                    progress = true;
                }
            }
            if (!progress) {
                break;
            }
        }
        int bottom = 0;
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (!hs[i].done) {
                hs[i].start = getPaddingLeft() + lp.leftMargin;
                hs[i].end = hs[i].start + child.getMeasuredWidth();
            }
            if (!vs[i].done) {
                vs[i].start = getPaddingTop() + lp.topMargin;
                vs[i].end = vs[i].start + child.getMeasuredHeight();
            }
            lp.mLeft = hs[i].start;
            lp.mRight = hs[i].end;
            lp.mTop = vs[i].start;
            lp.mBottom = vs[i].end;
            if (child.getVisibility() != GONE) {
                bottom = Math.max(bottom, vs[i].end + lp.bottomMargin);
            }
        }
        return bottom;
    }

    // anchor position of a target's edge: edge 0 = start (left/top), 1 = end (right/bottom); NaN-like MIN_VALUE if unknown
    private int anchor(int targetId, int edge, boolean horizontal, Axis[] axes) {
        if (targetId == LayoutParams.PARENT_ID) {
            if (edge == 1 && (horizontal ? mResolveWidth : mResolveHeight) >= Integer.MAX_VALUE / 8) {
                // sizing to the content: the parent's far edge is not known yet
                return LayoutParams.UNSET_POS;
            }
            if (horizontal) {
                return edge == 0 ? getPaddingLeft() : mResolveWidth - getPaddingRight();
            }
            return edge == 0 ? getPaddingTop() : mResolveHeight - getPaddingBottom();
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == targetId) {
                if (!axes[i].done) {
                    return Integer.MIN_VALUE;
                }
                View target = getChildAt(i);
                LayoutParams tlp = (LayoutParams) target.getLayoutParams();
                if (target.getVisibility() == GONE) {
                    // a gone view collapses to a point at its start edge
                    int base = axes[i].start - (horizontal ? tlp.leftMargin : tlp.topMargin);
                    return base;
                }
                return edge == 0 ? axes[i].start : axes[i].end;
            }
        }
        // an unknown id behaves as the parent
        return anchor(LayoutParams.PARENT_ID, edge, horizontal, axes);
    }

    private boolean resolveAxis(View child, LayoutParams lp, boolean horizontal, Axis[] axes, boolean remeasure) {
        int index = indexOfChild(child);
        int startToStart = horizontal ? lp.leftToLeft : lp.topToTop;
        int startToEnd = horizontal ? lp.leftToRight : lp.topToBottom;
        int endToStart = horizontal ? lp.rightToLeft : lp.bottomToTop;
        int endToEnd = horizontal ? lp.rightToRight : lp.bottomToBottom;
        int marginStart = horizontal ? lp.leftMargin : lp.topMargin;
        int marginEnd = horizontal ? lp.rightMargin : lp.bottomMargin;
        int startAnchor = LayoutParams.UNSET_POS;
        int endAnchor = LayoutParams.UNSET_POS;
        if (startToStart != LayoutParams.UNSET) {
            startAnchor = anchor(startToStart, 0, horizontal, axes);
        } else if (startToEnd != LayoutParams.UNSET) {
            startAnchor = anchor(startToEnd, 1, horizontal, axes);
        }
        if (endToEnd != LayoutParams.UNSET) {
            endAnchor = anchor(endToEnd, 1, horizontal, axes);
        } else if (endToStart != LayoutParams.UNSET) {
            endAnchor = anchor(endToStart, 0, horizontal, axes);
        }
        if (startAnchor == Integer.MIN_VALUE || endAnchor == Integer.MIN_VALUE) {
            return false;
        }
        // Baseline_toBaselineOf here puts this view's top at the target's top and drops the top
        // margin and any bottom constraint, whereas the library lines up the two views' text
        // baselines.
        if (!horizontal && lp.baselineToBaseline != LayoutParams.UNSET) {
            int top = anchor(lp.baselineToBaseline, 0, false, axes);
            if (top == Integer.MIN_VALUE) {
                return false;
            }
            startAnchor = top;
            endAnchor = LayoutParams.UNSET_POS;
            marginStart = 0;
        }
        boolean hasStart = startAnchor != LayoutParams.UNSET_POS;
        boolean hasEnd = endAnchor != LayoutParams.UNSET_POS;
        int dim = horizontal ? lp.width : lp.height;
        int size = horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
        float bias = horizontal ? lp.horizontalBias : lp.verticalBias;
        int start;
        if (hasStart && hasEnd) {
            int space = endAnchor - marginEnd - (startAnchor + marginStart);
            if (dim == LayoutParams.MATCH_CONSTRAINT && remeasure && child.getVisibility() != GONE) {
                size = Math.max(0, space);
                remeasureAxis(child, horizontal, size);
            }
            start = startAnchor + marginStart + (int) ((space - size) * bias + 0.5f);
        } else if (hasStart) {
            start = startAnchor + marginStart;
        } else if (hasEnd) {
            start = endAnchor - marginEnd - size;
        } else {
            int parentStart = horizontal ? getPaddingLeft() : getPaddingTop();
            start = parentStart + marginStart;
        }
        if (child.getVisibility() == GONE) {
            size = 0;
        }
        axes[index].start = start;
        axes[index].end = start + size;
        axes[index].done = true;
        return true;
    }

    private void remeasureAxis(View child, boolean horizontal, int size) {
        int exact = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        if (horizontal) {
            if (child.getMeasuredWidth() != size) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int ch = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), lp.height == LayoutParams.WRAP_CONTENT ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
                child.measure(exact, ch);
            }
        } else if (child.getMeasuredHeight() != size) {
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY), exact);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(lp.mLeft, lp.mTop, lp.mLeft + child.getMeasuredWidth(), lp.mTop + child.getMeasuredHeight());
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int MATCH_CONSTRAINT = 0;
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        static final int UNSET_POS = Integer.MIN_VALUE + 1;

        public int leftToLeft = UNSET;
        public int leftToRight = UNSET;
        public int rightToLeft = UNSET;
        public int rightToRight = UNSET;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToTop = UNSET;
        public int bottomToBottom = UNSET;
        public int baselineToBaseline = UNSET;
        public int startToStart = UNSET;
        public int startToEnd = UNSET;
        public int endToStart = UNSET;
        public int endToEnd = UNSET;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;
        int mLeft;
        int mTop;
        int mRight;
        int mBottom;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            if (attrs == null) {
                return;
            }
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (name == null || !name.startsWith("layout_constraint")) {
                    continue;
                }
                String key = name.substring("layout_constraint".length());
                if (key.equals("Horizontal_bias")) {
                    horizontalBias = attrs.getAttributeFloatValue(i, 0.5f);
                    continue;
                }
                if (key.equals("Vertical_bias")) {
                    verticalBias = attrs.getAttributeFloatValue(i, 0.5f);
                    continue;
                }
                // Only the edge constraints and the two bias attributes are read, so gone margins
                // and the Width/Height default, min, max and percent attributes have no effect
                // here, unlike the library, which applies them.
                int target = targetOf(attrs, i);
                switch (key) {
                    case "Left_toLeftOf": leftToLeft = target; break;
                    case "Left_toRightOf": leftToRight = target; break;
                    case "Right_toLeftOf": rightToLeft = target; break;
                    case "Right_toRightOf": rightToRight = target; break;
                    case "Top_toTopOf": topToTop = target; break;
                    case "Top_toBottomOf": topToBottom = target; break;
                    case "Bottom_toTopOf": bottomToTop = target; break;
                    case "Bottom_toBottomOf": bottomToBottom = target; break;
                    case "Baseline_toBaselineOf": baselineToBaseline = target; break;
                    case "Start_toStartOf": startToStart = target; break;
                    case "Start_toEndOf": startToEnd = target; break;
                    case "End_toStartOf": endToStart = target; break;
                    case "End_toEndOf": endToEnd = target; break;
                    default: break;
                }
            }
            // left-to-right layouts: start is left and end is right
            if (leftToLeft == UNSET && leftToRight == UNSET) {
                leftToLeft = startToStart;
                leftToRight = startToEnd;
            }
            if (rightToLeft == UNSET && rightToRight == UNSET) {
                rightToLeft = endToStart;
                rightToRight = endToEnd;
            }
        }

        // "parent" is PARENT_ID, "@id/x" a view id
        private static int targetOf(AttributeSet attrs, int index) {
            int res = attrs.getAttributeResourceValue(index, 0);
            if (res != 0) {
                return res;
            }
            String value = attrs.getAttributeValue(index);
            if ("parent".equals(value) || "0".equals(value)) {
                return PARENT_ID;
            }
            if (value != null && value.startsWith("@")) {
                try {
                    return Integer.parseInt(value.substring(1));
                } catch (NumberFormatException e) {
                    return UNSET;
                }
            }
            return UNSET;
        }
    }
}
