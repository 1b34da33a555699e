/*
 * Subscriber whose onNext drops every item, for streams run only for their side effects.
 */
package com.elrolia.basic.appwidget;

import com.elrolia.basic.base.McSubscriber;

/**
 * @Describe appWidget 并不需要对数据进行处理，所以创建了一个空处理类
 */
public class EmptyMcSubscriber extends McSubscriber<Object> {
    @Override
    public void onNext(Object object) {}
}
