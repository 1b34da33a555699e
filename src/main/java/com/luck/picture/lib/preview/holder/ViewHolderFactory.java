/*
 * Maps a preview item type to the matching page holder, passing every holder the same parent and
 * transition controller.
 */
package com.luck.picture.lib.preview.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.luck.picture.lib.preview.Preview;
import com.luck.picture.lib.preview.control.ShareElementTransitionController;

public class ViewHolderFactory {

    /**
     * Voice, image and video types get their holders; any other value gets an empty page rather than an error.
     */
    public static BasePreviewViewHolder createViewHolder(ViewGroup parent, int type, ShareElementTransitionController shareElementTransitionController) {
        // The inflater comes from the parent's context, so each holder inflates its layout against
        // the context of the view that hosts it.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (type == Preview.ItemType.TYPE_VOICE) {
            return new VoiceViewHolder(inflater, parent, shareElementTransitionController);
        } else if (type == Preview.ItemType.TYPE_IMG) {
            return new ImageViewHolder(inflater, parent, shareElementTransitionController);
        } else if (type == Preview.ItemType.TYPE_VIDEO) {
            return new VideoViewHolder(inflater, parent, shareElementTransitionController);
        }
        return new EmptyViewHolder(inflater, parent, shareElementTransitionController);
    }
}
