/*
 * Single callback reporting loading progress as a done amount against a total.
 */
package com.elrolia.basic.listener;

/**
 * 进度监听
 */

public interface HttpCallBack {
    void onLoading(long progress, long total);
}
