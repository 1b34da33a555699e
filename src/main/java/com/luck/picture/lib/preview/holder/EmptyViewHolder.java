/*
 * A placeholder preview page that inflates item_preview_empty and shows nothing from the bound
 * data.
 */
package com.luck.picture.lib.preview.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.luck.picture.lib.R;
import com.luck.picture.lib.preview.bean.PreviewInfo;
import com.luck.picture.lib.preview.control.ShareElementTransitionController;

public class EmptyViewHolder extends BasePreviewViewHolder {
    public EmptyViewHolder(LayoutInflater inflater, ViewGroup parent,ShareElementTransitionController transController) {
        super(inflater.inflate(R.layout.item_preview_empty, parent,false),transController);
    }

    /**
     * Left empty without calling super, so binding this page never starts the shared-element
     * transition.
     */
    @Override
    public void bindData(PreviewInfo previewInfo) {
    }
}
