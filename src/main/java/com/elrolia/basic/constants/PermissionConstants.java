/*
 * Holds request codes for runtime permission prompts, so a result callback can tell which request
 * it is answering, along with groups of permissions that are asked for together.
 */
package com.elrolia.basic.constants;

import android.Manifest;

public class PermissionConstants {
    //网络定位权限
    public static final int QUEST_CODE_LOCTION = 0x01;

    //Wifi定位权限
    public static final int QUEST_CODE_WIFI_LOCTION = 0x11001;

    //发送短信
    public static final int QUEST_CODE_SEND_SMS = 0x02;

    //拍照
    public static final int QUEST_CODE_CAMERA = 0x03;

    //存储
    public static final int QUEST_CODE_ALL = 0x04;

    //外部存储的读写权限
    public static final int QUEST_WRITE_EXTERNAL_STORAGE=0x05;

    public static final int QUEST_READ_CONTACTS=0x06;

    public static final int QUEST_READ_WRITE_SETTING=0x07;

    public static final int QUEST_RECORD_AUDIO=0x08;

    public static final int QUEST_CALENDAR=0x09;

    /**
     * Coarse location and camera are bundled into one array so that both can be requested in a
     * single call.
     */
    public static final String[] permArray = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.CAMERA};

    public static final String[] calendarPermArray= new String[]{Manifest.permission.READ_CALENDAR,Manifest.permission.WRITE_CALENDAR};
}
