package com.elrolia.basic.utils

/**
 * 点击延迟：同一个view 需间隔 SPACE_TIME 毫秒才可以再次点击，点击不同view 时立即响应。
 */
object ViewClickDelay {
    //时间间隔
    var SPACE_TIME = 500L
    //点击时间
    var lastClickTime: Long = 0
    //最后一次按下的view 的hash
    var hash = 0
}
