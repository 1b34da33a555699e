/*
 * Draws a RecyclerView list whose rows can use different layouts. Each row type is an
 * ItemViewDelegate, and the delegate chosen in getItemViewType is looked up again by that type
 * when holders are created and bound. Row clicks and long clicks go to one optional listener along
 * with the holder's current position. The data list is the caller's own object rather than a copy,
 * so clearAddallNotify changes the caller's list as well.
 */
package com.elrolia.basic.adapter.commonadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows come from ItemViewDelegates: each item is drawn by the first
 * delegate that says it is for that item.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private final SparseArray<ItemViewDelegate<T>> mDelegates = new SparseArray<>();
    private OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        // The key is the count before adding, so delegates get types 0, 1, 2… in the order they
        // were added. That order is also their priority: with two delegates that both accept an
        // item, the first one added draws it.
        mDelegates.put(mDelegates.size(), delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.valueAt(i).isForViewType(item, position)) {
                return mDelegates.keyAt(i);
            }
        }
        // An item that no delegate accepts throws here, during layout, instead of producing an
        // empty row.
        throw new IllegalArgumentException("No ItemViewDelegate for the item at position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType always comes from getItemViewType, which only returns keys of this array, so
        // the lookup finds a delegate.
        ItemViewDelegate<T> delegate = mDelegates.get(viewType);
        final ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, delegate.getItemViewLayoutId());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time, not when the holder is created, so a
                    // recycled or moved holder reports its current row. While the row has no
                    // position, such as during removal, the click is dropped.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v, holder, position);
                    }
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // Without a listener or a position the long click is not consumed, so the view's
                // default long-press handling continues.
                return mOnItemClickListener != null && position != RecyclerView.NO_POSITION
                        && mOnItemClickListener.onItemLongClick(v, holder, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = mDatas.get(position);
        // The delegate search runs again on every bind, so a delegate's isForViewType must give
        // the same answer here as it did when the holder was created, or the wrong layout gets
        // bound.
        mDelegates.get(getItemViewType(position)).convert(holder, item, position);
    }

    @Override
    public int getItemCount() {
        // RecyclerView only asks for positions below this count, so a null list simply draws
        // nothing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Replaces the items with these and redraws.
     */
    public void clearAddallNotify(List<T> datas) {
        // Passing the adapter's own list must not clear it first, because clear would also empty
        // the source; a redraw is all that is needed.
        if (datas == mDatas) {
            notifyDataSetChanged();
            return;
        }
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        // Refills the existing list object, which is the caller's list when one was given to the
        // constructor. Passing null leaves the list empty.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
