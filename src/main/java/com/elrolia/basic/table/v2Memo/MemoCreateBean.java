/*
 * Holds the content for creating a memo: text, a sound recording's URL and length, a creation time
 * string and the media list. The title is added later through setTitle. The constructor fills
 * every field except title, and each setter returns the same bean for chaining.
 */
package com.elrolia.basic.table.v2Memo;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

public class MemoCreateBean implements Serializable {

    private String title;


    private String text;
    private String soundUrl;
    private int soundTime;
    /**
     * Kept as text, and no format is checked.
     */
    private String createTime;
    private CopyOnWriteArrayList<MediaTuple> mediaTupleList;

    /**
     * Keeps the passed list itself, so entries added to it later appear in getMediaTupleList.
     */
    public MemoCreateBean(String text, String soundUrl, int soundTime, String createTime, CopyOnWriteArrayList<MediaTuple> mediaTupleList) {
        this.text = text;
        this.soundUrl = soundUrl;
        this.soundTime = soundTime;
        this.createTime = createTime;
        this.mediaTupleList = mediaTupleList;
    }


    public MemoCreateBean setTitle(String title) {
        this.title = title;

        return this;
    }


    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public int getSoundTime() {
        return soundTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public CopyOnWriteArrayList<MediaTuple> getMediaTupleList() {
        return mediaTupleList;
    }

    public MemoCreateBean setText(String text) {
        this.text = text;
        return this;
    }

    public MemoCreateBean setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
        return this;
    }

    public MemoCreateBean setSoundTime(int soundTime) {
        this.soundTime = soundTime;
        return this;
    }

    public MemoCreateBean setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public MemoCreateBean setMediaTupleList(CopyOnWriteArrayList<MediaTuple> mediaTupleList) {
        this.mediaTupleList = mediaTupleList;
        return this;
    }
}
