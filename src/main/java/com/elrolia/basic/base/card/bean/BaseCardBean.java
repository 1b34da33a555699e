/*
 * Holds one card's payload, with its data typed by the generic parameter.
 */
package com.elrolia.basic.base.card.bean;

import java.io.Serializable;
import java.util.Objects;

public class BaseCardBean<T> implements Serializable {
    public boolean isUnLoadEmpty ;
    public int tabId;

    public String name;
    public String sort;
    public T data;
    public String baseUrl;
    public String num;

    public class Setting implements Serializable {
        public String desc;

    }

    /**
     * Equality and hash use only tabId, so beans with the same id but different data are equal,
     * for example in indexOf.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseCardBean)) return false;
        BaseCardBean that = (BaseCardBean) o;
        return tabId == that.tabId;
}

@Override
public int hashCode() {
    return Objects.hash(tabId);
}
}
