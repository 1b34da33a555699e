/*
 * Callback that receives a network status as a plain int code, with no codes defined here.
 */
package com.elrolia.basic.callback;

public interface OnNetWorkListener {
    public void onNetWorkStatus(int status);
}
