/*
 * Wraps NotesDao operations on notes in single-item RxJava Flowables that subscribe on the io
 * scheduler and deliver on the Android main thread. A lazily created singleton holds no other
 * state, and every method fetches NotesDao.getInstance() and passes its arguments straight
 * through. Only insertNotesRecord and queryAllUnsyncNotesRecords wrap the DAO call in
 * fromCallable. The other methods use Flowable.just, which runs the DAO call right away on the
 * caller's thread before anything subscribes.
 */
package com.elrolia.basic.table.notes.service;

import android.support.annotation.NonNull;

import com.elrolia.basic.dao.NotesDao;
import com.elrolia.basic.table.notes.NotesRecord;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public class NotesDBService {
    private static final String TAG = "NotesDBService";
    private static NotesDBService sNotesDBService;

    private NotesDBService() {
    }

    /**
     * Creates the instance on the first call and returns the same one after that; the assignment
     * inside the return both stores and returns it.
     */
    public static NotesDBService getInstance() {
        if (sNotesDBService == null) {
            return sNotesDBService = new NotesDBService();
        }
        return sNotesDBService;
    }

    //插入一条笔记
    public Flowable<Long> insertNotesRecord(final NotesRecord record) {
        // Flowable.fromCallable defers the DAO call until subscription, so it runs on the
        // io scheduler and the result is emitted on the main thread.
        return Flowable.fromCallable(new Callable<Long>() {
                    @Override
                    public Long call() throws Exception {
                        // The DAO result is boxed to Long, and any exception it throws reaches
                        // subscribers as onError.
                        return Long.valueOf(NotesDao.getInstance().insertNotesRecord(record));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //插入多条笔记
    public Flowable<Long> insertNotesRecords(List<NotesRecord> list) {
        // Unlike insertNotesRecord, the insert happens as soon as this method is called, on the
        // calling thread. subscribeOn(Schedulers.io()) only moves the emission of the finished
        // count, and an exception from the DAO is thrown to the caller instead of reaching
        // onError.
        return Flowable.just(Long.valueOf(NotesDao.getInstance().insertNotesRecords(list)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //根据clientUid查询笔记
    public Flowable<NotesRecord> queryNotesRecordByClientUuid(String clientUid) {
        // A null record from the DAO makes Flowable.just throw NullPointerException at call time
        // rather than emitting anything.
        return Flowable.just(NotesDao.getInstance().queryNotesRecordByClientUuid(clientUid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //查询笔记
    public Flowable<List<NotesRecord>> queryNotesRecords(int page, int pageCount, int status) {
        // page, pageCount and status go to the DAO unchanged; the list is read before
        // subscription, and turning the page into rows is left to the DAO.
        return Flowable.just(NotesDao.getInstance().queryNotesRecords(page, pageCount, status))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //查询笔记(offset)
    public Flowable<List<NotesRecord>> queryNotesRecordsOffset(int page, int pageCount, int status) {
        return Flowable.just(NotesDao.getInstance().queryNotesRecordsOffset(page, pageCount, status))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //修改一条笔记
    public Flowable<Long> updateNotesRecord(NotesRecord record) {
        return Flowable.just(Long.valueOf(NotesDao.getInstance().updateNotesRecord(record)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //修改多条笔记
    public Flowable<Long> updateNotesRecords(List<NotesRecord> list) {
        return Flowable.just(Long.valueOf(NotesDao.getInstance().updateNotesRecords(list)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //保存多条笔记
    public Flowable<Integer> saveNotesRecords(List<NotesRecord> list) {
        // Emits an Integer, where the other write wrappers emit Long.
        return Flowable.just(Integer.valueOf(NotesDao.getInstance().saveNotesRecords(list)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //搜索笔记的方法
    public Flowable<List<NotesRecord>> searchNotesRecords(String where, int state) {
        return Flowable.just(NotesDao.getInstance().searchNotesRecords(where, state))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取待同步的数据
    public Flowable<List<NotesRecord>> queryAllUnsyncNotesRecords() {
        // Deferred like insertNotesRecord, so the query runs on an io thread for each
        // subscription; in RxJava 2 a null list from the callable arrives as an onError
        // NullPointerException.
        return Flowable.fromCallable(new Callable<List<NotesRecord>>() {
                    @Override
                    public List<NotesRecord> call() throws Exception {
                        return NotesDao.getInstance().queryAllUnsyncNotesRecords();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //根据uuid删除笔记
    public Flowable<Long> deleteNotesRecord(String uuid) {
        return Flowable.just(Long.valueOf(NotesDao.getInstance().deleteNotesRecord(uuid)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //修改笔记的ＵＩ类型
    public Flowable<Long> updateRecordStyleType(String uuid, int styleType) {
        return Flowable.just(Long.valueOf(NotesDao.getInstance().updateRecordStyleType(uuid, styleType)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //删除记事
    public Flowable<Long> markRecordDeleted(String uuid) {
        return Flowable.just(Long.valueOf(NotesDao.getInstance().markRecordDeleted(uuid)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //保存编辑的内容
    public Flowable<String> saveEditRecord(String uuid, @NonNull String content, String where, int styleType) {
        // Emits the String returned by NotesDao.saveEditRecord; the @NonNull on content is a lint
        // hint and is not checked at runtime.
        return Flowable.just(NotesDao.getInstance().saveEditRecord(uuid, content, where, styleType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
