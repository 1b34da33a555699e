/*
 * Runs the account sync end to end against a StubServer on the port in the stub.port system
 * property, 18088 by default, with a new server for each test stopped in finally. savedAndSynced
 * registers the device, saves a bill through AccountResitory and runs SyncAccountData once.
 * uploadFromAnotherDevice posts a row straight through AcotSyncApi, and download runs
 * DownLoadAccountData until its refresh event has arrived and the upload that follows it has
 * ended. Every wait goes through await, which polls and drains the main looper so the work posted
 * there can finish. The note test instead switches Robolectric's network capabilities around an
 * UploadRecordImage run.
 */
package com.elrolia.basic.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import cn.mc.mcxt.account.repository.AccountResitory;
import com.elrolia.basic.account.AcountNormalUtils;
import com.elrolia.basic.api.AcotSyncApi;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.account.AccountUploadRequestBean;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.RecordDao;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;
import com.elrolia.basic.table.account.TabAccount;
import com.elrolia.basic.table.record.TabRecord;
import com.elrolia.basic.table.record.TabRecordMedia;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.calendar.DateUtil;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubs.server.StubServer;

/**
 * The bookkeeping sync: SyncAccountData uploads the unsynced rows through AcotSyncApi (bodies
 * encrypted by McInterceptor) and DownLoadAccountData reads them back from the back-end stand-in;
 * and the attachment sync of a note (BaseUploadRecord).
 */
@RunWith(RobolectricTestRunner.class)
public class SyncAccountDataTest {
    /**
     * Book id for every saved bill and every day-statistics query; bill() also uses the same
     * string as the bank account uuid.
     */
    private static final String BOOK = "default1";

    @Test
    public void anUploadedBillComesBackInADownload() throws Exception {
        // The finally block stops the server even when an assertion fails, so each test leaves no
        // server running.
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 18088));
        try {
            AccountDao dao = AccountDao.getInstance();
            TabAccount bill = savedAndSynced(2019, 2, 8);

            // The bill and its statistics are lost here; the download brings them back.
            dao.delAccount(bill);
            dao.deleteDayStatistics();
            // Proves the local delete removed the row, so the later query can only find it through
            // the download.
            assertNull(dao.queryAccount(bill.clientUuid));
            download();

            // The downloaded row must carry the fields bill() set, and the day statistics rebuilt
            // by the download must show the same amount as that day's expenses.
            TabAccount back = dao.queryAccount(bill.clientUuid);
            assertEquals("66.80", back.amount);
            assertEquals("1001", back.categoryId);
            assertEquals(bill.eventDate, back.eventDate);
            assertEquals("生日蛋糕", back.introduce);
            assertEquals("66.80", dao.querySingelDayStatistics(2019, 2, 8, BOOK).expenses);
        } finally {
            server.stop();
        }
    }

    @Test
    public void editsAndDeletesFromAnotherDeviceArriveInTheDownload() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 18088));
        try {
            AccountDao dao = AccountDao.getInstance();
            TabAccount bill = savedAndSynced(2019, 4, 11);

            // Raising updateTime by a second makes this copy newer than the stored one; the
            // assertions below expect the newer server row to replace the local row.
            bill.amount = "80.00";
            bill.updateTime += 1000;
            uploadFromAnotherDevice(bill);
            download();
            assertEquals("80.00", dao.queryAccount(bill.clientUuid).amount);
            assertEquals("80.00", dao.querySingelDayStatistics(2019, 4, 11, BOOK).expenses);

            // A status of 1 marks the row deleted; after the download the row is gone and that
            // day's expenses fall back to 0.00.
            bill.status = 1;
            bill.updateTime += 1000;
            uploadFromAnotherDevice(bill);
            download();
            assertNull(dao.queryAccount(bill.clientUuid));
            assertEquals("0.00", dao.querySingelDayStatistics(2019, 4, 11, BOOK).expenses);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aBillDeletedHereAndOnAnotherDeviceLeavesItsAmountOutOnce() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 18088));
        try {
            AccountDao dao = AccountDao.getInstance();
            TabAccount bill = savedAndSynced(2019, 6, 3);

            AtomicReference<BaseResultBean> deleted = new AtomicReference<>();
            // The local delete through the repository already takes the amount out of the day
            // statistics, as the next assertion checks.
            new AccountResitory(dao, TabBankAccoutTypeDao.getInstance()).delAccount(bill.clientUuid).subscribe(deleted::set);
            await(() -> deleted.get() != null);
            assertEquals("0.00", dao.querySingelDayStatistics(2019, 6, 3, BOOK).expenses);

            // The remote delete is stamped one minute ahead so it is newer than the local one;
            // expenses staying at 0.00, not -66.80, shows the amount is subtracted once.
            bill.status = 1;
            bill.updateTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1);
            uploadFromAnotherDevice(bill);
            download();
            assertNull(dao.queryAccount(bill.clientUuid));
            assertEquals("0.00", dao.querySingelDayStatistics(2019, 6, 3, BOOK).expenses);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aNoteAttachmentSyncThatLosesTheNetworkEndsAsFailed() throws Exception {
        // A note whose picture is uploaded and waits only for its attachment details to be sent;
        // the back end does not answer, and then the network goes.
        online(true);
        TabRecord note = new TabRecord();
        note.clientUuid = "note-without-network";
        // The member id comes from the current LoginInfo, so the note belongs to the member this
        // device is logged in as.
        note.memberId = LoginInfo.getInstance(RuntimeEnvironment.getApplication()).getMemberId();
        note.createTime = String.valueOf(System.currentTimeMillis());
        note.updateTime = note.createTime;
        TabRecordMedia picture = new TabRecordMedia(2, "/sdcard/DCIM/picture.jpg");
        picture.recordClientUuid = note.clientUuid;
        picture.localBigScalePath = picture.localPath;
        picture.isUpload = 1;
        picture.ossFileInfoId = "11";
        picture.ossFileInfoScaleId = "12";
        picture.ossFileInfoBigScaleId = "13";
        note.mediaFiles = new CopyOnWriteArrayList<>(Collections.singletonList(picture));
        RecordDao.getInstance().mLiteOrm.save(note);

        // A concurrent list, because the listener can be called on another thread while await
        // reads the list.
        List<Boolean> results = new CopyOnWriteArrayList<>();
        new UploadRecordImage(note, new IMediaUploadListener() {
            @Override
            public void hasUpLoadCount(String clientUuid, long size, boolean isAllUpLoad) {
            }

            @Override
            public void onMediaChange(String clientUuid) {
            }

            @Override
            public void onUploadResult(TabRecord record, boolean result) {
                results.add(result);
            }

            @Override
            public void onFail() {
            }
        });
        // The network is removed right after the upload starts; exactly one result, false, must
        // arrive.
        online(false);
        await(() -> !results.isEmpty());
        assertEquals(Collections.singletonList(false), results);
    }

    /** A bill saved as the add-bill screen saves it, by a registered device, then uploaded. */
    private static TabAccount savedAndSynced(int year, int month, int day) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device id from an earlier test's server is unknown to this one.
        SharedPreferencesUtil.setUID("");
        // Registration and local data loading finish asynchronously; the wait ends once a UID is
        // stored and category 1001, which bill() uses, exists.
        LoginInfo.registerDevices(app);
        AcountNormalUtils.getInstance().initLocalData();
        AccountDao dao = AccountDao.getInstance();
        await(() -> !SharedPreferencesUtil.getUID(app).isEmpty() && dao.queryCategory("1001") != null);
        AtomicReference<BaseResultBean> saved = new AtomicReference<>();
        // The bill is placed 19 hours into the given day, and querying that whole day in BOOK
        // returns it with the clientUuid the repository gave it.
        long date = DateUtil.getYMDTime(year, month, day);
        new AccountResitory(dao, TabBankAccoutTypeDao.getInstance()).saveAccount(bill(date + TimeUnit.HOURS.toMillis(19))).subscribe(saved::set);
        await(() -> saved.get() != null);
        TabAccount bill = dao.queryAllAccounts(date, date + TimeUnit.DAYS.toMillis(1), BOOK).get(0);

        // A sync from earlier work may still be running, so a new one starts only after it ends;
        // the second wait lets this sync finish before synState 1 and an empty unsynced list are
        // checked.
        await(() -> !SyncAccountData.getInstance().isSyncing());
        SyncAccountData.getInstance().startSyncData();
        await(() -> !SyncAccountData.getInstance().isSyncing());
        assertEquals(1, dao.queryAccount(bill.clientUuid).synState);
        assertEquals(0, dao.queryUnSyncAccounts().size());
        return bill;
    }

    /** What the other device's SyncAccountData sends for the row. */
    private static void uploadFromAnotherDevice(TabAccount row) {
        // The row goes in the same request body type, sent as JSON; blockingFirst waits for the
        // answer, and code 0 means the server accepted it.
        AccountUploadRequestBean body = new AccountUploadRequestBean();
        body.setList(Collections.singletonList(row));
        assertEquals(0, HttpManager.getHttpApi(RuntimeEnvironment.getApplication()).create(AcotSyncApi.class)
                .saveAccounts(RequestBody.create(MediaType.parse("application/json"), body.toJson())).blockingFirst().getCode());
    }

    /** A download, up to its end: the upload that it starts when all its parts are saved. */
    private static void download() throws InterruptedException {
        // Registered before startDownLoad so the refresh event cannot be missed, and unregistered
        // in finally so later tests no longer receive it.
        DownloadEnd end = new DownloadEnd();
        EventBus.getDefault().register(end);
        try {
            DownLoadAccountData.getInstance().startDownLoad();
            // Done only when the refresh event was seen and the upload it starts has ended.
            await(() -> end.seen && !SyncAccountData.getInstance().isSyncing());
        } finally {
            EventBus.getDefault().unregister(end);
        }
    }

    /**
     * Public because EventBus calls onEnd by reflection; seen is volatile since the event may be
     * delivered on a thread other than the one polling it.
     */
    public static class DownloadEnd {
        volatile boolean seen;

        @Subscribe
        public void onEnd(RxEvent.AccountOnleChangeRefresh event) {
            seen = true;
        }
    }

    /**
     * A trade type of 2 makes this count as an expense, as the expenses assertions show: 66.80 in
     * category 1001 in BOOK.
     */
    private static NewAccountIndexBean bill(long when) {
        NewAccountIndexBean bean = new NewAccountIndexBean();
        bean.setAmount("66.80");
        bean.setEventDate(when);
        bean.setTradeType(2);
        bean.setCategoryId("1001");
        bean.setBookId(BOOK);
        bean.setBankClientUuid("default1");
        bean.setIntroduce("生日蛋糕");
        bean.setPlace("");
        bean.setSource(4);
        return bean;
    }

    /** Robolectric's network has the internet capability only when a test gives it. */
    private static void online(boolean online) {
        // A new capabilities object replaces the active network's, so passing false leaves it
        // without the internet capability and the device reads as offline.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Up to 3000 rounds of a 10 ms sleep, about 30 seconds, idling the main looper each round so
     * posted work runs; fails with "timed out" if the condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
