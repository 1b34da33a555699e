/*
 * Single-method contract for a component that is asked whether it handles a back press.
 */
package com.elrolia.basic.callback;

public interface HandleBackInterface {
    /**
     * 判断是否处理back事件
     * @return true:已处理，false：未处理
     */
    public boolean onBackPressed();
}
