package com.elrolia.basic.dialog;

import java.util.List;

/**
 * A province of the address picker (from assets/province.json) with its cities.
 */
public class BeProvince {

    private String name;
    /**
     * Cities of this province, read from the same JSON entry.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
