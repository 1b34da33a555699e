/*
 * Handles connectivity changes reported through the NetworkConnectChangedReceiver callback. It
 * reads the Wi-Fi state itself and posts it as an RxEvent.NetChange. When offline, it resets the
 * record sync loop, stops the MQTT timer and marks MQTT DISCONNECTED. When online, it resets the
 * same loop, starts the upload, download and sync jobs in turn, marks MQTT CONNECTING if needed
 * and turns the timer back on.
 */
package com.elrolia.basic.receiver;

import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dao.NewsDbManager;
import com.elrolia.basic.data.DownLoadAccountData;
import com.elrolia.basic.data.DownLoadMenstrualData;
import com.elrolia.basic.data.DownloadRecordData;
import com.elrolia.basic.data.SynChatMessageData;
import com.elrolia.basic.data.SynRecordData;
import com.elrolia.basic.data.SynUpcomingData;
import com.elrolia.basic.data.SyncNotesData;
import com.elrolia.basic.data.SyncWiFiLocationData;
import com.elrolia.basic.mqtt.paho.MQTTPahoManager;
import com.elrolia.basic.service.UpLoadLockService;
import com.elrolia.basic.table.recycle.SynRecycleData;
import com.elrolia.basic.utils.AppSettingHttpUtil;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class NetWorkListener implements NetworkConnectChangedReceiver.onNetChanged {


    @Override
    public void changed(int type) {
        // The state comes from AppUtils.isWifi, not from the type argument. The branch below
        // handles 0 as no network and any other value as online.
        int wifi = AppUtils.isWifi(Utils.getContext());
        EventBus.getDefault().post(new RxEvent.NetChange(wifi));
        if (wifi == 0) {// 无网络
            // resetLoop runs in both branches, so the record sync loop starts from a reset state
            // whether the device goes offline or comes back online.
            SynRecordData.getInstance().resetLoop();
            MQTTPahoManager.getInstance().switchTimer(false);
            MQTTPahoManager.getInstance().refreshConnectStatus(MQTTPahoManager.DISCONNECTED);
        } else {
            LogUtils.i("ossuploadwatch", "changed: 检测到网络变化开启同步服务器数据");

            // Each call below starts its own job through a singleton, in the order written. The
            // status and timer changes follow after all of them have started.
            SynRecordData.getInstance().resetLoop();
            UpLoadLockService.getInstance().startUploadLock();
            DownLoadAccountData.getInstance().startDownLoad();
            NewsDbManager.getInstance().startDownloadNewsList();
            DownLoadMenstrualData.getInstance().startDownLoad();
            DownloadRecordData.getInstance().startDownloadRecord();
            SynUpcomingData.getInstance().startUpdate();
            SynRecycleData.getInstance().startTiming();
            SyncNotesData.getInstance().startSync();
            AppSettingHttpUtil.updateSetting(Utils.getContext(), "35");
            SynChatMessageData.getInstance().startDownload();
            SynChatMessageData.getInstance().startDownloadInvitation();
            SynChatMessageData.getInstance().startDownloadMessageData();
            SyncWiFiLocationData.getInstance().startSync();

            // Only a client that is not connected is marked CONNECTING, so a live connection keeps
            // its status. The timer is switched on in both cases.
            if (!MQTTPahoManager.getInstance().checkMqttConnect()) {
                MQTTPahoManager.getInstance().refreshConnectStatus(MQTTPahoManager.CONNECTING);
            }
            MQTTPahoManager.getInstance().switchTimer(true);
        }
    }
}
