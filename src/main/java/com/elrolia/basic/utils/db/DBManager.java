/*
 * Hands out one LiteOrm database wrapper per member id, each opening a file named by the id
 * followed by mctx_memo.db, and passes insert, save, delete and update calls through to it.
 * Instances are cached in a static map and created in cascade mode on first request. The schema
 * version is 9, and the upgrade listener adds columns by old version: each case runs its ALTER
 * statements, then stops, falls into the next case, or calls onUpdate again as version 3 so the
 * later steps run as well.
 */
package com.elrolia.basic.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.elrolia.basic.utils.LogUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DBManager {
	/**
	 * Set in the constructor to a single-table or cascade LiteOrm, depending on the mode.
	 */
	public LiteOrm liteOrm;
	private static final String tag = "DBManager";
	/**
	 * Keyed by member id; getCascadeInstance and getSingleInstance use the empty id.
	 */
	private static Map<String, DBManager> dbMap = new HashMap<String, DBManager>();
	private static DBManager dbManager;

	public static DBManager getSingleInstance(Context context) {
		// Delegates to getCascadeInstance, so it returns the same cascade-mode instance.
		return getCascadeInstance(context);
	}

	public static DBManager getCascadeInstance(Context context) {
		return getCascadeInstanceByMemberId("",context);
	}

	public static DBManager getCascadeInstanceByMemberId(String memberid,Context context) {
		// The check is repeated inside the class lock, so a thread that lost the race reuses the
		// instance the first one stored instead of opening a second wrapper for the same id.
		if (dbMap.get(memberid) == null) {
			synchronized (DBManager.class){
				if (dbMap.get(memberid) == null) {
					// Mode 2 takes the cascade branch of the constructor; only 1 gives a
					// single-table instance.
					dbMap.put(memberid, new DBManager(memberid,context, 2));
				}
			}
		}
		return dbMap.get(memberid);
	}

	// cascadeMode: 1 为单表模式, 其他为级联模式
	private DBManager(String oowner,Context context,int cascadeMode) {
		// Member id "42" opens "42mctx_memo.db"; trim only strips surrounding whitespace from that
		// concatenation.
		String dbName = oowner + "mctx_memo.db";
    	DataBaseConfig config =new DataBaseConfig(context);  
        config.dbName=( dbName.toString().trim());  
        config.debugged=false;
        config.dbVersion=9;//升级数据库版本至  将dbVersion加1，会执行onUpdateListener中的进行更新
        // Field initializers run before the constructor body, so updateListener is already
        // assigned here.
        config.onUpdateListener=updateListener;
        if(cascadeMode==1) {
        	liteOrm=LiteOrm.newSingleInstance(config);
        }
        else{
        	liteOrm=LiteOrm.newCascadeInstance(config);
        }
        liteOrm.setDebugged(config.debugged);
	}

    /**
     * 新增一条 
     */
    public <T> void insert(Object object) {
        liteOrm.insert(object);
    }

    /**
     * 批量插入 
     */
    public <T> void insert(Collection<T> collection) {
        liteOrm.insert(collection);
    }

    /**
     * 保存一条 
     */
    public <T> void save(Object object) {
				// The save runs while the log string is built; its result is logged and not
				// returned to the caller.
				LogUtils.i(tag, "save " + object.getClass().getName() +" result:"+liteOrm.save(object));
    }

    /**
     * 批量保存 
     */
    public <T> void save(Collection<T> collection) {
				LogUtils.i(tag, "save " + collection.getClass().getName() +" result:"+liteOrm.save(collection));
    }

    /**
     * 删除 
     */
    public <T> void delete(T entity) {
        liteOrm.delete(entity);
    }
    
    /**
     * 更新 
     */
    public <T> int update(Object object) {
    	// With ConflictAlgorithm.Replace, a row that clashes on a unique constraint is replaced
    	// rather than failing the update; LiteOrm's returned count is passed back.
    	int result = liteOrm.update(object, ConflictAlgorithm.Replace);
    	LogUtils.i(tag, "update " + object.getClass().getName() + " result:"
    			+ result);
    	return result;
    }

    /**
     * 批量更新 
     */
    public <T> int update(Collection<T> collection) {
    	int result = liteOrm.update(collection, ConflictAlgorithm.Replace);
    	LogUtils.i(tag, "update " + collection.getClass().getName() + " result:"
    			+ result);
    	return result;
    }
    
	// 数据库更新监听器
	SQLiteHelper.OnUpdateListener updateListener = new SQLiteHelper.OnUpdateListener() {
		@Override
		public void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Both versions are logged before any statement runs.
			LogUtils.e("oldVersion", oldVersion);
			LogUtils.e("newVersion", newVersion);
			try {
				// Cases without a break fall into the next one, so a database at version 3 or 4
				// also runs the version 5 statements.
				switch (oldVersion) {
				case 0:
				case 1:
					// 表结构升级
					execSQL(db, "ALTER TABLE sh_img ADD ossFileInfoId INTEGER");
					execSQL(db, "ALTER TABLE sh_img ADD ossFileInfoScaleId INTEGER");
					execSQL(db, "ALTER TABLE sh_sound ADD ossFileInfoId INTEGER");
					execSQL(db, "ALTER TABLE sh_sound ADD soundLevels VARCHAR");
					execSQL(db, "ALTER TABLE sh_video ADD ossFileInfoId INTEGER");
					execSQL(db, "ALTER TABLE sh_video ADD ossFileInfoScaleId INTEGER");
					execSQL(db, "ALTER TABLE tab_notes_record ADD styleType1 INTEGER");
					// 将styleType数据更新到styleType1中
					execSQL(db, "UPDATE tab_notes_record SET styleType1 = styleType  where status = 0");
					// Calling again with 3 as the old version runs the blocks for 3, 4 and 5 after
					// these statements; the break then ends this call.
					onUpdate(db, 3, newVersion);
					break;
				// Version 2 gets the tab_notes_record column and the data copy, then the version 3 steps.
				case 2:
					// 表结构升级
					execSQL(db, "ALTER TABLE tab_notes_record ADD styleType1 INTEGER");
					// 将styleType数据更新到styleType1中
					execSQL(db, "UPDATE tab_notes_record SET styleType1 = styleType  where status = 0");
					onUpdate(db, 3, newVersion);
					break;
				case 3:
				case 4:
					// This block has no break, so control continues into case 5, which repeats
					// most of these statements.
					execSQL(db, "ALTER TABLE tab_conversation ADD draft VARCHAR");
					execSQL(db, "ALTER TABLE tab_conversation ADD draftTime VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD sound VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD volume VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD superBell VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD friendNameSwitch VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD uniqueRingSwitch VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD isBlacklist VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD isCustomer VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD isReply VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD isShow VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD bpText VARCHAR");
					execSQL(db, "ALTER TABLE tab_conversation ADD superBell VARCHAR");
					execSQL(db, "ALTER TABLE tab_conversation ADD uniqueRingSwitch VARCHAR");
					execSQL(db, "ALTER TABLE tab_conversation ADD isCustomer VARCHAR");
					execSQL(db, "ALTER TABLE tab_chat_record_instant ADD readStatus VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD remarkHeadPicUrl VARCHAR");
					// SQLite accepts Long as a type name and gives the column numeric affinity.
					execSQL(db, "ALTER TABLE tab_contact ADD updateTime Long");
					execSQL(db, "ALTER TABLE tab_account ADD bankClientUuid VARCHAR");
					// SQLite needs a default value to add a NOT NULL column to an existing table,
					// so each NOT NULL addition carries one.
					execSQL(db, "ALTER TABLE tab_account ADD accountChangeType INTEGER NOT NULL Default 0");
					execSQL(db, "ALTER TABLE tab_account ADD linkClientUuid VARCHAR");
					execSQL(db, "ALTER TABLE tab_book ADD budget VARCHAR");
					execSQL(db, "ALTER TABLE tab_book ADD budgetDay INTEGER NOT NULL Default 1");
					execSQL(db, "ALTER TABLE tab_account ADD changeBeforeAmount VARCHAR");
					execSQL(db, "ALTER TABLE tab_account ADD changeAfterAmount VARCHAR");
				case 5:
					execSQL(db, "ALTER TABLE tab_contact ADD sound VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD volume VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD superBell VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD friendNameSwitch VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD uniqueRingSwitch VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD isBlacklist VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD isCustomer VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD isReply VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD isShow VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD bpText VARCHAR");
					execSQL(db, "ALTER TABLE tab_conversation ADD superBell VARCHAR");
					execSQL(db, "ALTER TABLE tab_conversation ADD uniqueRingSwitch VARCHAR");
					execSQL(db, "ALTER TABLE tab_conversation ADD isCustomer VARCHAR");
					execSQL(db, "ALTER TABLE tab_chat_record_instant ADD readStatus VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD remarkHeadPicUrl VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD updateTime Long");
					execSQL(db, "ALTER TABLE tab_account ADD bankClientUuid VARCHAR");
					execSQL(db, "ALTER TABLE tab_account ADD accountChangeType INTEGER NOT NULL Default 0");
					execSQL(db, "ALTER TABLE tab_account ADD linkClientUuid VARCHAR");
					execSQL(db, "ALTER TABLE tab_book ADD budget VARCHAR");
					execSQL(db, "ALTER TABLE tab_book ADD budgetDay INTEGER NOT NULL Default 1");
					execSQL(db, "ALTER TABLE tab_account ADD changeBeforeAmount VARCHAR");
					execSQL(db, "ALTER TABLE tab_account ADD changeAfterAmount VARCHAR");
					break;
				case 6:
					// Falls into case 7, which repeats the last nine of these statements, and ends
					// at case 7's break.
					execSQL(db, "ALTER TABLE tab_conversation ADD isCustomer VARCHAR");
					execSQL(db, "ALTER TABLE tab_chat_record_instant ADD readStatus VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD remarkHeadPicUrl VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD updateTime Long");
					execSQL(db, "ALTER TABLE tab_account ADD bankClientUuid VARCHAR");
					execSQL(db, "ALTER TABLE tab_account ADD accountChangeType INTEGER NOT NULL Default 0");
					execSQL(db, "ALTER TABLE tab_account ADD linkClientUuid VARCHAR");
					execSQL(db, "ALTER TABLE tab_book ADD budget VARCHAR");
					execSQL(db, "ALTER TABLE tab_book ADD budgetDay INTEGER NOT NULL Default 1");
					execSQL(db, "ALTER TABLE tab_account ADD changeBeforeAmount VARCHAR");
					execSQL(db, "ALTER TABLE tab_account ADD changeAfterAmount VARCHAR");
				case 7:
					execSQL(db, "ALTER TABLE tab_contact ADD remarkHeadPicUrl VARCHAR");
					execSQL(db, "ALTER TABLE tab_contact ADD updateTime Long");
					execSQL(db, "ALTER TABLE tab_account ADD bankClientUuid VARCHAR");
					execSQL(db, "ALTER TABLE tab_account ADD accountChangeType INTEGER NOT NULL Default 0");
					execSQL(db, "ALTER TABLE tab_account ADD linkClientUuid VARCHAR");
					execSQL(db, "ALTER TABLE tab_book ADD budget VARCHAR");
					execSQL(db, "ALTER TABLE tab_book ADD budgetDay INTEGER NOT NULL Default 1");
					execSQL(db, "ALTER TABLE tab_account ADD changeBeforeAmount VARCHAR");
					execSQL(db, "ALTER TABLE tab_account ADD changeAfterAmount VARCHAR");
					break;
				case 8:
					// A version 8 database gets only these tab_account and tab_book columns.
					execSQL(db, "ALTER TABLE tab_account ADD bankClientUuid VARCHAR");
					execSQL(db, "ALTER TABLE tab_account ADD accountChangeType INTEGER NOT NULL Default 0");
					execSQL(db, "ALTER TABLE tab_account ADD linkClientUuid VARCHAR");
					execSQL(db, "ALTER TABLE tab_book ADD budget VARCHAR");
					execSQL(db, "ALTER TABLE tab_book ADD budgetDay INTEGER NOT NULL Default 1");
					execSQL(db, "ALTER TABLE tab_account ADD changeBeforeAmount VARCHAR");
					execSQL(db, "ALTER TABLE tab_account ADD changeAfterAmount VARCHAR");
					break;
				default:
					break;
				}
			} catch (Exception e) {
				// Only the message is logged, and the method still returns normally.
				LogUtils.e(e.getMessage());
			}
		}

		// A statement that fails (a column already added by an earlier case, a table this database
		// never made) is logged and skipped, so the statements after it still run.
		private void execSQL(SQLiteDatabase db, String sql) {
			try {
				db.execSQL(sql);
			} catch (Exception e) {
				LogUtils.e(e.getMessage());
			}
		}
	};
}
