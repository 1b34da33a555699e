/*
 * Serializable request bean holding one long maxId.
 */
package com.elrolia.basic.bean.news;

import com.elrolia.basic.base.BaseRequestBean;

import java.io.Serializable;

public class NewsRequestBean extends BaseRequestBean implements Serializable {
    public long maxId;

    /**
     * The int argument widens to long, so an id above Integer.MAX_VALUE must be assigned to the
     * field directly after using the no-argument constructor.
     */
    public NewsRequestBean(int maxId) {
        this.maxId = maxId;
    }

    public NewsRequestBean() {

    }
}
