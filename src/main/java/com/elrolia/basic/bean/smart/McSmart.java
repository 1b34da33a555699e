/*
 * Models one message in the smart companion chat list. The list adapter calls getItemType to get
 * one of the static type codes and picks a layout from it, and the other fields carry what that
 * layout shows: text, attached media, the bookkeeping request and result, reply tips, menu entries
 * and loading state. The item type is fixed by the constructor and has no setter, while every
 * other field starts as null, 0 or false and is filled through setters. getTime returns no stored
 * value; it formats the current clock each time it is called.
 */
package com.elrolia.basic.bean.smart;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrolia.basic.bean.AccountSaveRequestBean;
import com.elrolia.basic.bean.EventResult;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @des 智能陪伴的消息实体类
 */
public class McSmart implements MultiItemEntity, Serializable {


    /**
     * Item type codes for the adapter. This group covers 0 to 9, and the second group below adds
     * 10, 11, 12, 14 and 21, so a new code must differ from all of them or two kinds of message
     * would share one layout.
     */
    public static final int SENDMSG = 0;//发送消息
    public static final int NOTICE = 1;//公告消息
    public static final int BOOKEEPING = 2;//记账
    public static final int MEMO = 3;//备忘录
    public static final int TEXT = 4;//语音播报
    public static final int IMAGE_VIDEO = 5;//富媒体
    public static final int VOICE_TEXT = 6;//行车卫士
    public static final int MEMO_TEXT = 7;
    public static final int TEXT_LEFT = 8;
    public static final int MEMO_ALL = 9;
    /**
     * Written only by the constructors, so a message cannot change its layout type after it is
     * created.
     */
    private int itemType;
    private String content;//消息内容
    private String time;//消息创建时间


    /**
     * Filled by the two-argument constructor or by setEventResult; the one-argument constructor
     * leaves it null.
     */
    private EventResult eventResult;
    private List<McMedia> localMediaList;//发送消息携带的媒体文件
    private AccountSaveRequestBean accountSaveRequestBean;//记账上传请求实体
    private BookKeeping bookKeeping;//记录消息对应的服务器的请求的结果数据包括记账id等等
    private String convertsationTips;//智能回复的内容

    public int getDelete_state() {
        return delete_state;
    }

    public void setDelete_state(int delete_state) {
        this.delete_state = delete_state;
    }

    private int delete_state;
    private boolean isRecycle;
    private boolean isBookkeep;

    /**
     * Second group of item type codes; 13 and 15 to 20 are unused here.
     */
    public static final int BOOKEEPINGSEARCH = 10;
    public static final int TEXT_LEFT_TIME = 11;
    public static final int MCLOADING = 12;
    public static final int CLOCK = 21;
    public static final int REMIDNDIALOG = 14;
    private boolean isEvent;
    private boolean isVoiceText;//是否为行车卫士

    public boolean isVoiceText() {
        return isVoiceText;
    }

    public void setVoiceText(boolean voiceText) {
        isVoiceText = voiceText;
    }

    private List<TipsMenu> tipsMenu;
    /**
     * Starts at 0 until setMediaPosition is called, and 0 is also the index of the first item.
     */
    private int mediaPosition;//记录当前正在播放的语音item
    /**
     * Typed as ArrayList rather than List, so the getter and setter accept and return only that
     * concrete type; it stays null until set.
     */
    private ArrayList<MediaBaseInfo> mediaBaseInfoList;
    private String clientUuid;
    private String identify;

    private String mediaCountTips;
    private boolean isLoading;

    public String getLoadingTips() {
        return loadingTips;
    }

    public void setLoadingTips(String loadingTips) {
        this.loadingTips = loadingTips;
    }

    private String loadingTips;

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public String getConvertsationTips() {
        return convertsationTips;
    }

    public void setConvertsationTips(String convertsationTips) {
        this.convertsationTips = convertsationTips;
    }

    public boolean isRecycle() {
        return isRecycle;
    }

    public void setRecycle(boolean recycle) {
        isRecycle = recycle;
    }

    public boolean isEvent() {
        return isEvent;
    }

    public void setEvent(boolean event) {
        isEvent = event;
    }

    /**
     * Fixes the item type and attaches the event result; all other fields keep their default
     * values until their setters run.
     */
    public McSmart(int itemType, EventResult eventResult) {
        this.itemType = itemType;
        this.eventResult = eventResult;
    }

    /**
     * Fixes only the item type and leaves eventResult null, for messages that carry no event.
     */
    public McSmart(int itemType) {
        this.itemType = itemType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public EventResult getEventResult() {
        return eventResult;
    }

    public void setEventResult(EventResult eventResult) {
        this.eventResult = eventResult;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTime() {
        // Builds the string from the clock at the moment of the call, so two calls can return
        // different values. Example: at 14:05 the result is the DateUtil.parseDate string for that
        // millisecond count, then a space, then "14:05".
        long ldate = System.currentTimeMillis();
        String year = DateUtil.parseDate("" + ldate);
        String ctime = DateUtil.timeStampToString(ldate, "HH:mm");

        return year + " " + ctime;
    }

    public void setTime(String time) {

        this.time = time;
    }

    public List<McMedia> getLocalMediaList() {
        return localMediaList;
    }

    public void setLocalMediaList(List<McMedia> localMediaList) {
        this.localMediaList = localMediaList;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public String getMediaCountTips() {
        return mediaCountTips;
    }

    public void setMediaCountTips(String mediaCountTips) {
        this.mediaCountTips = mediaCountTips;
    }

    public BookKeeping getBookKeeping() {
        return bookKeeping;
    }

    public void setBookKeeping(BookKeeping bookKeeping) {
        this.bookKeeping = bookKeeping;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Separate from the time field: getCreateTime returns exactly what setCreateTime stored, while
     * getTime always reads the clock.
     */
    private String createTime;



    public AccountSaveRequestBean getAccountSaveRequestBean() {
        return accountSaveRequestBean;
    }

    public void setAccountSaveRequestBean(AccountSaveRequestBean accountSaveRequestBean) {
        this.accountSaveRequestBean = accountSaveRequestBean;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public List<TipsMenu> getTipsMenu() {
        return tipsMenu;
    }

    public void setTipsMenu(List<TipsMenu> tipsMenu) {
        this.tipsMenu = tipsMenu;
    }

    public int getMediaPosition() {
        return mediaPosition;
    }

    public void setMediaPosition(int mediaPosition) {
        this.mediaPosition = mediaPosition;
    }

    public ArrayList<MediaBaseInfo> getMediaBaseInfoList() {
        return mediaBaseInfoList;
    }

    public void setMediaBaseInfoList(ArrayList<MediaBaseInfo> mediaBaseInfoList) {
        this.mediaBaseInfoList = mediaBaseInfoList;
    }

    public boolean isBookkeep() {
        return isBookkeep;
    }

    public void setBookkeep(boolean bookkeep) {
        isBookkeep = bookkeep;
    }
}
