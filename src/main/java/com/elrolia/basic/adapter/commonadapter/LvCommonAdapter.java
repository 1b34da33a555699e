package com.elrolia.basic.adapter.commonadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list of items with one or more row layouts. A subclass with several
 * layouts picks one per row by calling setItemSelect(index) in getItemViewType before super.
 */
public abstract class LvCommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int[] mLayoutIds;
    private int mItemSelect;

    public LvCommonAdapter(Context context, List<T> datas, int... layoutIds) {
        mContext = context;
        mDatas = datas;
        mLayoutIds = layoutIds;
    }

    /**
     * The layout (index into the constructor's layouts) of the row being asked about.
     */
    public void setItemSelect(int itemSelect) {
        mItemSelect = itemSelect;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs at least one view type, even when no layout ids were given.
        return Math.max(1, mLayoutIds.length);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns whatever setItemSelect stored last, so it must be set for each row and stay
        // below getViewTypeCount.
        return mItemSelect;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // The row type picks the layout. getHolder reuses a recycled row only when it was built
        // for that same layout.
        LvViewHolder holder = LvViewHolder.getHolder(mContext, convertView, parent, mLayoutIds[type], position);
        convert(holder, position, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(LvViewHolder holder, int position, T item);
}
