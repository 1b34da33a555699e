/*
 * Request body for the sync call: a list of ShorthandBean entries, each pairing one record with
 * one of its attachments; SynRecycleData always sends a list of exactly one.
 */
package com.elrolia.basic.table.recycle;

import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.table.v1ShortHand.TabShortHand;
import com.elrolia.basic.table.v1ShortHand.TabShortHandImage;
import com.elrolia.basic.table.v1ShortHand.TabShortHandSound;
import com.elrolia.basic.table.v1ShortHand.TabShortHandVideo;

import java.util.ArrayList;
import java.util.List;

public class SynchDataBean extends BaseRequestBean {

    public List<ShorthandBean> list = new ArrayList<>();
    public String maxId;
    public String maxLastTime;
    public boolean isLastPage;

    public static class ShorthandBean {
        public TabShortHand shorthandAutotext;
        public TabShortHandSound shorthandSound;
        public TabShortHandImage shorthandImg;
        public TabShortHandVideo shorthandVideo;

        /**
         * Only the first non-null attachment among sound, image and video, in that order, is set,
         * so a record holding several sends only its sound.
         */
        public ShorthandBean(TabShortHand shorthandAutotext) {
            this.shorthandAutotext = shorthandAutotext;
            if (shorthandAutotext.soundFile != null) {
                this.shorthandSound = shorthandAutotext.soundFile;
            } else if (shorthandAutotext.imgFile != null) {
                this.shorthandImg = shorthandAutotext.imgFile;
            } else if (shorthandAutotext.videoFile != null) {
                this.shorthandVideo = shorthandAutotext.videoFile;
            }
        }

    }

    /**
     * Wraps exactly one entry; maxId, maxLastTime and isLastPage keep their defaults.
     */
    public SynchDataBean(ShorthandBean shorthandBean) {
        this.list.add(shorthandBean);
    }
}
