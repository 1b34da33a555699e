package com.elrolia.basic.adapter.commonadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of a ListView: inflates the row once, keeps itself as the row's tag and caches the
 * row's child views by id.
 */
public class LvViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;
    private final int mLayoutId;

    private LvViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mPosition = position;
        mLayoutId = layoutId;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how getHolder finds this holder again on a recycled row.
        mConvertView.setTag(this);
    }

    /**
     * The holder of convertView when it was made for the same layout, else a new row.
     */
    public static LvViewHolder getHolder(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView != null && convertView.getTag() instanceof LvViewHolder) {
            LvViewHolder holder = (LvViewHolder) convertView.getTag();
            // A recycled row of another layout is not reused, and a new row is inflated instead.
            if (holder.mLayoutId == layoutId) {
                holder.mPosition = position;
                return holder;
            }
        }
        return new LvViewHolder(context, parent, layoutId, position);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // An id that is not in the row stores null, so it is searched again on every call.
            mViews.put(viewId, view);
        }
        // The cast is unchecked. A view of another type fails only where the caller assigns it.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }
}
