/*
 * Serializable wrapper for a list of lottery results. Each nested Lottery entry extends
 * NewsDetailBase and adds name, issueno, number, refernumber, category id and top title.
 */
package com.elrolia.basic.bean.news;

import java.io.Serializable;
import java.util.List;

public class LotteryNews implements Serializable {

    public List<Lottery> list;

    public static class Lottery extends NewsDetailBase {
        public String name;

        public String issueno;

        public String number;

        public String refernumber;

        public int lotteryCategoryId;

        public String topTitle;
    }
}
