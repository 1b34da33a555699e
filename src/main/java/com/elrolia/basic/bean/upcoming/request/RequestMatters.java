/*
 * Wraps items in a public list on a BaseRequestBean; the single-item constructor builds a new
 * one-element ArrayList.
 */
package com.elrolia.basic.bean.upcoming.request;

import com.elrolia.basic.base.BaseRequestBean;

import java.util.ArrayList;
import java.util.List;

public class RequestMatters<T> extends BaseRequestBean {
    public RequestMatters(List<T> list) {
        this.list = list;
    }

    public RequestMatters(T t){
        list=new ArrayList<>();
        list.add(t);
    }

    public List<T>list;
}
