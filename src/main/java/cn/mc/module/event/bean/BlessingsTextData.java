/*
 * Groups blessing texts under one personType and description; each listed text carries its own id,
 * personType and sort value.
 */
package cn.mc.module.event.bean;

import java.util.List;

public class BlessingsTextData {

    public int personType;
    public String personDesc;
    public List<BlessingsTextListBean> blessingsTextList;

    public static class BlessingsTextListBean {

        public int id;
        public String text;
        public int personType;
        public int sort;
    }
}
