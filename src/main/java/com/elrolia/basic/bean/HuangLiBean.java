/*
 * Holds four text values and formats js and xs as short HTML snippets, while yi and ji fall back
 * to 无 when blank.
 */
package com.elrolia.basic.bean;

import android.util.Log;

import com.elrolia.basic.utils.StringUtils;

public class HuangLiBean {
    public String js;
    public String xs;
    public String yi;
    public String ji;

    public HuangLiBean(String js, String xs, String yi, String ji) {
        this.js = js;
        this.xs = xs;
        this.yi = yi;
        this.ji = ji;
    }

    /**
     * Splits on single spaces. Two parts or fewer return js unchanged. Otherwise at most the first
     * four parts are rebuilt, each followed by a space, with <br> before the third: "a b c d e"
     * gives "a b <br>c d ". A null js throws.
     */
    public String getJs() {
        String[] s = js.split(" ");

        if (s.length <= 2) return js;
        String js = "";
        for (int i = 0; i < (s.length > 4 ? 4 : s.length); i++) {
            if (i == 2) {
                js += "<br>";
            }
            js += s[i] + " ";
        }
        Log.e("getJs",js);
        return js;
    }

    /**
     * Same layout as getJs, applied to xs and without the log call.
     */
    public String getXs() {
        String[] s = xs.split(" ");
        if (s.length <= 2) return xs;
        String xs = "";
        for (int i = 0; i < (s.length > 4 ? 4 : s.length); i++) {
            if (i == 2) {
                xs += "<br>";
            }
            xs += s[i] + " ";
        }
        return xs;
    }

    /**
     * Trimming comes first, so whitespace-only text is also treated as empty and 无 is returned; a
     * null yi throws.
     */
    public String getYi() {
        return StringUtils.isEmpty(yi.trim()) ? "无" : yi;
    }

    public String getJi() {
        return StringUtils.isEmpty(ji.trim()) ? "无" : ji;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
