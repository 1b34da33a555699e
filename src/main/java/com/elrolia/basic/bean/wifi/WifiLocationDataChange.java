package com.elrolia.basic.bean.wifi;

import com.elrolia.basic.table.wifi.WiFiDataTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies WiFi/location reminders between the server's form (WifiInfo) and the local table.
 */
public class WifiLocationDataChange {

    /**
     * A null list gives an empty list. A null element in the list throws NullPointerException in
     * tableToWifiLocationInfo.
     */
    public static List<WifiInfo> tableToWifiLocationInfoList(List<WiFiDataTable> tables) {
        List<WifiInfo> list = new ArrayList<>();
        if (tables == null) {
            return list;
        }
        for (WiFiDataTable table : tables) {
            list.add(tableToWifiLocationInfo(table));
        }
        return list;
    }

    /**
     * Copies every field one to one. A field added to both types must be added here and in
     * wifiLocationInfoToTable. A null table throws NullPointerException.
     */
    public static WifiInfo tableToWifiLocationInfo(WiFiDataTable table) {
        WifiInfo info = new WifiInfo();
        info.setId(table.getId());
        info.setClientUuid(table.getClientUuid());
        info.setWifiClientUuid(table.getWifiClientUuid());
        info.setMemberId(table.getMemberId());
        info.setType(table.getType());
        info.setWifiName(table.getWifiName());
        info.setContentJson(table.getContentJson());
        info.setSearchContent(table.getSearchContent());
        info.setExtraContent(table.getExtraContent());
        info.setPer(table.getPer());
        info.setEnable(table.getEnable());
        info.setRing(table.getRing());
        info.setVolume(table.getVolume());
        info.setSuperBell(table.isSuperBell());
        info.setStrikeTime(table.getStrikeTime());
        info.setStatus(table.getStatus());
        info.setCreateTime(table.getCreateTime());
        info.setUpdateTime(table.getUpdateTime());
        info.setLastTime(table.getLastTime());
        return info;
    }

    /**
     * A new local row for a reminder that came from the server; it counts as synchronised.
     */
    public static WiFiDataTable wifiLocationInfoToTable(WifiInfo info) {
        return wifiLocationInfoToTable(info, new WiFiDataTable());
    }

    /**
     * Writes the server's reminder over the local row (its local key is kept).
     */
    public static WiFiDataTable wifiLocationInfoToTable(WifiInfo info, WiFiDataTable table) {
        // info must not be null, or the first getter throws. Every field of the row is
        // overwritten, including ones the server left at 0 or null.
        table.setId(info.getId());
        table.setClientUuid(info.getClientUuid());
        table.setWifiClientUuid(info.getWifiClientUuid());
        table.setMemberId(info.getMemberId());
        table.setType(info.getType());
        table.setWifiName(info.getWifiName());
        table.setContentJson(info.getContentJson());
        table.setSearchContent(info.getSearchContent());
        table.setExtraContent(info.getExtraContent());
        table.setPer(info.getPer());
        table.setEnable(info.getEnable());
        table.setRing(info.getRing());
        table.setVolume(info.getVolume());
        table.setSuperBell(info.isSuperBell());
        table.setStrikeTime(info.getStrikeTime());
        table.setStatus(info.getStatus());
        table.setCreateTime(info.getCreateTime());
        table.setUpdateTime(info.getUpdateTime());
        table.setLastTime(info.getLastTime());
        // WifiInfo has no synState, so it is set here to 1 for every row written from the server,
        // and the other direction never carries it.
        table.setSynState(1);
        return table;
    }
}
