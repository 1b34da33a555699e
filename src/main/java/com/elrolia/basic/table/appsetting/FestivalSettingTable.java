/*
 * Stores one data string per type value in festival_setting, so each type has at most one row;
 * TYPE names that key column.
 */
package com.elrolia.basic.table.appsetting;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("festival_setting")
public class FestivalSettingTable {
    @Ignore
    public static String TYPE = "type";

    @PrimaryKey(AssignType.BY_MYSELF)
    public String type;

    public String data;


}
