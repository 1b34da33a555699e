/*
 * Callback through which outside code handles preview events; the long press returns whether it
 * handled the event.
 */
package com.luck.picture.lib.preview.control;

import android.app.Activity;
import android.view.View;

import com.luck.picture.lib.preview.bean.PreviewInfo;

/**
 * 给外界响应事件的处理接口，用于处理预览模块一些单纯的事件行为。
 */

public interface PreviewEventHandler {

    boolean onLongClickEvent(Activity activity, View view, PreviewInfo info, Object data);
}
