/*
 * Serializable holder for one map, msgMaxIds, from string keys to long values.
 */
package com.elrolia.basic.table.news;

import java.io.Serializable;
import java.util.Map;

public class TabNewsMaxId implements Serializable {
    public Map<String, Long> msgMaxIds;
}
