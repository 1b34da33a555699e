package com.elrolia.basic.bean.upcoming;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list wrapper; ids and times are kept as strings because they may arrive as null.
 */
public class BeUpcoming<T> implements Serializable {

    /**
     * memberId :
     * maxId : null
     * maxLastTime : 1523501775270
     * requestMaxId : null
     * isLastPage : true
     * list : []
     */



    public String memberId;
    public String maxId;
    public String maxLastTime;
    public String requestMaxId;
    public boolean isLastPage;
    public List<T> list;
}
