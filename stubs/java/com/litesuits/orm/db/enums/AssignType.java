// Stand-in for LiteOrm's AssignType: a primary key set by the app (BY_MYSELF) or by SQLite (AUTO_INCREMENT).
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF,
    AUTO_INCREMENT
}
