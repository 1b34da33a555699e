// Stand-in for LiteOrm's ConflictAlgorithm: what an insert or update does when it breaks a constraint.
package com.litesuits.orm.db.model;

import android.database.sqlite.SQLiteDatabase;

public enum ConflictAlgorithm {
    None(SQLiteDatabase.CONFLICT_NONE),
    Replace(SQLiteDatabase.CONFLICT_REPLACE),
    Fail(SQLiteDatabase.CONFLICT_FAIL);

    private final int sqliteAlgorithm;

    ConflictAlgorithm(int sqliteAlgorithm) {
        this.sqliteAlgorithm = sqliteAlgorithm;
    }

    /** The SQLiteDatabase.CONFLICT_* value. */
    public int getSqliteAlgorithm() {
        return sqliteAlgorithm;
    }
}
