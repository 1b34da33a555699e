/*
 * A general RecyclerView holder that finds child views by id the first time they are asked for and
 * caches them. The chainable setters go through getView, so each id is looked up only once for
 * each holder.
 */
package com.elrolia.basic.adapter.commonadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/***
 * 通用的RecyclerView的ViewHolder
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps view ids to child views that have already been found inside mConvertView.
     */
    private SparseArray<View> mViews;
    private View mConvertView;
    private Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mViews = new SparseArray<View>();
    }

    public static ViewHolder createViewHolder(Context context, View itemView) {
        return new ViewHolder(context , itemView);
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    /**
     * 通过view的id获取控件
     */
    public <T extends View> T getView(int viewId) {
        // On a cache miss the view is found under the item view and stored under its id; a null
        // result is stored as well, so missing ids are looked up again on the next call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the result is used, not here.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }


    /**
     * Each setter returns this, so several calls can be chained on one holder.
     */
    public ViewHolder setText(int id, String s) {
        TextView tv = getView(id);
        tv.setText(s);
        return this;
    }

    public ViewHolder setText(int id, StringBuffer s) {
        TextView tv = getView(id);
        tv.setText(s);
        return this;
    }

    /**
     * The id must belong to an ImageView, or the cast in getView fails.
     */
    public ViewHolder setImageResource(int viewId, int imgResId) {
        ImageView imgView = this.getView(viewId);
        imgView.setImageResource(imgResId);
        return this;
    }

    public ViewHolder setOnClickListener(int id, View.OnClickListener l) {
        View v = getView(id);
        v.setOnClickListener(l);
        return this;
    }


}
