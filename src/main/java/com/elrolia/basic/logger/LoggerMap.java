package com.elrolia.basic.logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * BuriedPoint.json: the launch setting, the pages and the clicks that are logged.
 */
public class LoggerMap implements Serializable {
    /**
     * The lists start empty, so a new map never holds null lists until one is set.
     */
    public List<Launch> launch = new ArrayList<>();
    public List<PageBean> page = new ArrayList<>();
    public List<ClickBean> click = new ArrayList<>();
}
