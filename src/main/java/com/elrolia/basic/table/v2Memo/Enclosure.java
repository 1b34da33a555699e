/*
 * Bundles a recording's audio link, its text and its attached images, with setters that return
 * this for chaining.
 */
package com.elrolia.basic.table.v2Memo;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

public class Enclosure implements Serializable {
    public String audio; //音频链接
  public String text; //录音时候的文字
  /**
   * Lets the list be read by iteration while another thread adds to it, without
   * ConcurrentModificationException.
   */
  public  CopyOnWriteArrayList<String> iav; //配图

    public Enclosure setAudio(String audio) {
        this.audio = audio;
        return this;
    }

    public Enclosure setText(String text) {
        this.text = text;
        return this;
    }

    public Enclosure setIav(CopyOnWriteArrayList<String> iav) {
        this.iav = iav;
        return this;
    }
}
