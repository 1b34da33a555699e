/*
 * Carries one conversation-list or message row: peer identity, latest content and its type, time,
 * pin, unread, draft, disturb, playback and transfer state, plus optional audio, media, rich-text,
 * event and person-card payloads. Through MultiItemEntity, a BaseRecyclerViewAdapterHelper
 * multi-type adapter calls getItemType to choose the row layout, and getItemType returns whatever
 * setItemType stored. Public fields and getter/setter pairs reach the same storage without copying
 * or checks. Nothing in the class ties a payload to contentTypet or itemType, so the matching
 * payload has to be filled separately.
 */
package com.elrolia.basic.bean.chat;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrolia.basic.bean.EventResult;

import java.io.Serializable;

public class ConversationBean implements MultiItemEntity, Serializable {

    /**
     * Private and written only through setItemType. It stays 0 until set, and getItemType hands it
     * to the multi-item adapter to pick the row layout.
     */
    private int itemType;
    // 0借口会话列表 N个item,  1文本 2图片 3视频 4语音 5会话记录 6文件 7原创文章 8事件 9个人名片 10群名片
    public String avatar;                                           // 头像
    /**
     * Spelled contentTypet in the field and in both accessors; renaming it changes the accessor
     * names and the Java-serialized field name.
     */
    public int contentTypet;                                        // 类型
    public String content;                                          // 内容
    public long time;                                               // 时间-发的通讯记录
    public long updateTime;                                         // 标识-消息更新時間

    public int msgType;                                             // 跳转业务是否有会话
    public int conversationType;                                    // 会话类型
    public long id;                                                 // 消息id
    public String lastContent;                                      // 消息内容
    public String identify;                                         // 标识(对方userId)
    public String name;                                             // 名称
    public int sendStatus;                                          // 发送状态
    public int topFlag;                                             // 是否置顶（0否1是）
    public long topFlagTime;                                        // 置顶时间
    public long timing;                                             // 定时
    public int uniqueRingSwitch; //是否开启独特铃声
    public int newMessage;                                          //接收阅后即焚状态： 0.不是阅后即焚 1.是阅后即焚
    public int lunar;                                               // 闹钟类型
    /**
     * A public field that shares its name with the isDownloading() getter; Java allows this
     * because fields and methods live in separate namespaces.
     */
    public boolean isDownloading;                                     //下载中 true下载中 false没有下载
    public int uploadProgress;                                        //上传进度

    /**
     * Starts at 0, and setUnreadNum accepts any int, negative values included.
     */
    public int unreadNum;
    public String charId;                                              // 对话通道标识，也是不同的字符表
    /**
     * Private selection flag, false until setSelect is called and reachable only through
     * isSelect().
     */
    private boolean isSelect;                                         // 选中
    /**
     * Has getDraft but no setter, so writers assign the public field directly.
     */
    public String draft;                                            //草稿(backgroudMq 使用，其他不用)
    public String draftTime;                                        //草稿时间

    public int isDisturb; //免打扰开关 1开启 0关闭
    public int isCustomer; //是否是客服缺省值1：查找；2：不查找

    /**
     * AudioBean is Serializable, so it travels with this bean; it is null until setAudioBean or a
     * direct write fills it.
     */
    public AudioBean audioBean;                                     // 语音信息

    public int superBell;                                           //0 关闭超级铃声1 开启超级铃声

    public int playStatus;   // 播放状态

    /**
     * Private and false by default, exposed as isShowTime()/setShowTime().
     */
    private boolean isShowTime;

    public String getDraft() {
        return draft;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public int getIsDisturb() {
        return isDisturb;
    }

    public void setIsDisturb(int isDisturb) {
        this.isDisturb = isDisturb;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }

    public AudioBean getAudioBean() {
        return audioBean;
    }

    public void setAudioBean(AudioBean audioBean) {
        this.audioBean = audioBean;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public long getTopFlagTime() {
        return topFlagTime;
    }

    public void setTopFlagTime(long topFlagTime) {
        this.topFlagTime = topFlagTime;
    }

    public long getTiming() {
        return timing;
    }

    public void setTiming(long timing) {
        this.timing = timing;
    }

    public int getLunar() {
        return lunar;
    }

    public void setLunar(int lunar) {
        this.lunar = lunar;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Defaults to -1 so that a new bean reads as not converted; the plain int default of 0 would
     * instead read as converting. It is declared among the methods, which Java permits.
     */
    private int voiceToWordState = -1; // 转文状态 -1未转 0转换中 1转换完成 2转换失败

    public int getVoiceToWordState() {
        return voiceToWordState;
    }

    public void setVoiceToWordState(int voiceToWordState) {
        this.voiceToWordState = voiceToWordState;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * Separate from the int playStatus; no code here keeps isPlaying and playStatus consistent, so
     * setting one does not change the other.
     */
    private boolean isPlaying;

    public String getCharId() {
        return charId;
    }

    public void setCharId(String charId) {
        this.charId = charId;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastContent() {
        return lastContent;
    }

    public void setLastContent(String lastContent) {
        this.lastContent = lastContent;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getContentTypet() {
        return contentTypet;
    }

    public void setContentTypet(int contentTypet) {
        this.contentTypet = contentTypet;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The payload objects eventResult, mediaBean, personCard and richMessageBean are all optional
     * and null until set. Java serialization of this bean writes each non-null one, so each must
     * be serializable in that case, as MediaBean and RichMessageBean are.
     */
    public EventResult eventResult;

    public EventResult getEventResult() {
        return eventResult;
    }

    public void setEventResult(EventResult eventResult) {
        this.eventResult = eventResult;
    }

    public MediaBean mediaBean;

    public MediaBean getMediaBean() {
        return mediaBean;
    }

    public void setMediaBean(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
    }

    public PersonCard personCard;

    public PersonCard getPersonCard() {
        return personCard;
    }

    public void setPersonCard(PersonCard personCard) {
        this.personCard = personCard;
    }

    /**
     * The adapter reads getItemType when it lays out the row, so call this before the item is
     * shown; otherwise the row reports type 0.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public RichMessageBean richMessageBean;

    public RichMessageBean getRichMessageBean() {
        return richMessageBean;
    }

    public void setRichMessageBean(RichMessageBean richMessageBean) {
        this.richMessageBean = richMessageBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Public with no accessor and declared last; nothing here derives it from content or
     * lastContent.
     */
    public String originalText;                                     // 原创文章 原文
}
