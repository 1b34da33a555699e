package com.elrolia.basic.richedit.listener;

import java.util.Set;

/**
 * styles holds the style ids active at the current selection.
 */
public interface OnStyleChangeListener {

    /**
     * 回调样式
     *
     * @param styles 样式
     */
    void onStyleChange(Set<Integer> styles);
}
