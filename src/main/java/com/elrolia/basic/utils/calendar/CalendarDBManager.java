/*
 * Looks up rows in a local SQLite database file and wraps the first match in a HuangLiBean,
 * through one shared instance held in a static field. getInstance creates that instance lazily
 * under a class lock. query opens the database from the given file on its first call and keeps the
 * handle in a field, so every later call reads the same database whatever file it is passed.
 */
package com.elrolia.basic.utils.calendar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrolia.basic.bean.HuangLiBean;

import java.io.File;

public class CalendarDBManager {

    private Context mContext;
    SQLiteDatabase sqLiteDatabase;
    private static CalendarDBManager calendarDbManager;

    /**
     * The field is checked twice, outside and inside the lock, so only the first caller constructs
     * the instance; only that first caller's context is kept, and later context arguments are
     * ignored.
     */
    public static CalendarDBManager getInstance(Context context) {

        if (calendarDbManager == null) {
            synchronized (CalendarDBManager.class) {
                if (calendarDbManager == null) {
                    calendarDbManager = new CalendarDBManager(context);
                }
            }
        }

        return calendarDbManager;
    }


    private CalendarDBManager(Context context) {
        this.mContext = context;
    }


    /**
     * With current 0 it reads js and xs from huanglijixiong into the first two bean arguments; any
     * other value reads ji and yi from huangli2012 into the last two, yi before ji. Both queries
     * filter on jx and gz and use only the first row; no row or any exception gives null.
     */
    public HuangLiBean query(File rawQuery, int current, String currentJx, String currentGz) {
        HuangLiBean temp = null;
        if (sqLiteDatabase == null) {
            sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(rawQuery, null);
        }
        try {
            if (current == 0) {
                Cursor query = sqLiteDatabase.rawQuery("select * from huanglijixiong where jx=? and gz = ?",
                        new String[]{currentJx, currentGz});
                if (query.moveToFirst()) {
                    String js = query.getString(query.getColumnIndex("js"));
                    String xs = query.getString(query.getColumnIndex("xs"));
                    temp = new HuangLiBean(js, xs, "", "");
                    query.moveToNext();
                    query.close();
                    return temp;

                }

            } else {
                Cursor query = sqLiteDatabase.rawQuery("select  ji,yi  from  huangli2012  where jx=? and gz=?",
                        new String[]{currentJx, currentGz});
                if (query.moveToFirst()) {
                    String ji = query.getString(query.getColumnIndex("ji"));
                    String yi = query.getString(query.getColumnIndex("yi"));
                    temp = new HuangLiBean("", "", yi, ji);
                    query.moveToNext();
                    query.close();
                    return temp;

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return temp;

    }


}
