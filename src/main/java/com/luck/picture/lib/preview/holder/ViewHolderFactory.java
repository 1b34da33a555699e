package com.luck.picture.lib.preview.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.luck.picture.lib.preview.control.ShareElementTransitionController;

public class ViewHolderFactory {

    /**
     * Type 1 is voice, 2 image, 3 video; any other value gets an empty page rather than an error.
     */
    public static BasePreviewViewHolder createViewHolder(ViewGroup parent, int type, ShareElementTransitionController shareElementTransitionController) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (type == 1) {
            return new VoiceViewHolder(inflater, parent, shareElementTransitionController);
        } else if (type == 2) {
            return new ImageViewHolder(inflater, parent, shareElementTransitionController);
        } else if (type == 3) {
            return new VideoViewHolder(inflater, parent, shareElementTransitionController);
        }
        return new EmptyViewHolder(inflater, parent, shareElementTransitionController);
    }
}
