package com.elrolia.basic.dialog;

/**
 * Description：时间选择监听
 */
public interface OnTimeSelectorListener {
    /**
     * 选择时间结果
     *
     * @param start
     * @param end
     */
    void onTime(String start, String end);
}
