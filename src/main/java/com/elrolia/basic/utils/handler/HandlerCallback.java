/*
 * Callback interface that receives each Android Message handed back to it.
 */
package com.elrolia.basic.utils.handler;

import android.os.Message;

public interface HandlerCallback {
    public  void  onMessageBack(Message msg);
}
