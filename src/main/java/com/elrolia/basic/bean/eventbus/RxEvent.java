/*
 * Defines a catalogue of small message classes that one part of the app builds and another part
 * reads. A sender fills a message through its constructor or public fields, and a receiver tells
 * the kind of message by its class, so the many empty classes carry meaning through their type
 * alone. No instance shares state with another, and the only static members are final int and
 * String constants. Beyond constructors and plain getters and setters, the only logic is the
 * remark-over-name fallback in UpdateFriendInfo.getName and the string built by
 * EventIcon.toString. Several payloads keep references to caller-owned objects such as a Bundle,
 * List or Map, so later changes by the sender show up for the receiver.
 */
package com.elrolia.basic.bean.eventbus;

import android.os.Bundle;

import com.elrolia.basic.bean.AccountSaveRequestBean;
import com.elrolia.basic.bean.GraspReadBean;
import com.elrolia.basic.bean.appsetting.MenstrualRemindSetting;
import com.elrolia.basic.bean.chat.ConversationBean;
import com.elrolia.basic.table.record.TabRecord;
import com.elrolia.basic.table.upcoming.TableUpcoming;
import com.elrolia.basic.table.v1ShortHand.TabShortHand;
import com.elrolia.basic.utils.StringUtils;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Has no fields or methods of its own and acts only as a namespace. Every nested class is static,
 * so a message is created as new RxEvent.Name(...) with no RxEvent instance.
 */
public class RxEvent {

    /**
     * Carries no data, so a receiver can only react to an instance of this type arriving.
     */
    public static class UpdateAccountInfo{
    }

    public static class RefreshExpenditureRanking{
        /**
         * Holds the caller's Bundle reference, not a copy, so keys the sender changes after
         * construction are seen by whoever reads this field. A null Bundle is accepted as is.
         */
        public Bundle bundle;

        public RefreshExpenditureRanking(Bundle bundle) {
            this.bundle = bundle;
        }
    }

    public static class RefreshExpenditureCategory{
        /**
         * Has exactly the same single-Bundle shape as RefreshExpenditureRanking, so the class is
         * the only thing that tells the two messages apart.
         */
        public Bundle bundle;

        public RefreshExpenditureCategory(Bundle bundle) {
            this.bundle = bundle;
        }
    }

    public static class SearchNav{
        public int type;
        public int index;

        /**
         * Takes type first, then index. Both are unchecked ints, so swapping the arguments still
         * compiles and silently changes the meaning.
         */
        public SearchNav(int type, int index) {
            this.type = type;
            this.index = index;
        }
    }

    public static class SmartSearchPage{
        /**
         * The key is stored exactly as passed, so null or an empty string reaches the receiver
         * unchanged.
         */
        public String key;

        public SmartSearchPage(String key) {
            this.key = key;
        }
    }

    public static class RefreshSuperBellPre{
    }

    public static class FinishActivity{
    }

    public static class SuperBellRealtimeBlurView{
        public boolean isOpen;

        public SuperBellRealtimeBlurView(boolean isOpen) {
            this.isOpen = isOpen;
        }
    }

    public static class AlarmPreview{
    }

    public static class CountDownEnd{
        /**
         * Declared long, so totals beyond the int range fit without overflow.
         */
        public long finalTotalCountDownTime;

        public CountDownEnd(long finalTotalCountDownTime) {
            this.finalTotalCountDownTime = finalTotalCountDownTime;
        }
    }

    public static class TellTimeRing{
        public String tellTimeRing;
        /**
         * superBell is an int here but a String in RemindNotify, so a value moved between the two
         * classes has to be converted.
         */
        public int superBell;

        public TellTimeRing(String tellTimeRing, int superBell) {
            this.tellTimeRing = tellTimeRing;
            this.superBell = superBell;
        }
    }

    public static class CountdownService{
        public String countdownRing;
        public long totalTime;
        public int type;

        /**
         * Argument order is ring, total, type, and totalTime is the only long among them.
         */
        public CountdownService(String countdownRing, long totalTime, int type) {
            this.countdownRing = countdownRing;
            this.totalTime = totalTime;
            this.type = type;
        }
    }

    public static class CountdownRing{
        public String countdownRing;
        public int countdownVolume;
        public int countdownVibration;

        /**
         * Takes the ring first, then volume and vibration as ints. AlarmRing takes the same three
         * values in the opposite order, with volume as a double.
         */
        public CountdownRing(String countdownRing, int countdownVolume, int countdownVibration) {
            this.countdownRing = countdownRing;
            this.countdownVolume = countdownVolume;
            this.countdownVibration = countdownVibration;
        }
    }

    public static class AlarmRing{
        public int vibration;
        /**
         * volume is a double here, an int in CountdownRing and a String in RemindNotify, so each
         * receiver must read the type its own class declares.
         */
        public double volume;
        public String alarmRing;

        /**
         * Order is vibration, volume, ring, which is the reverse of CountdownRing's constructor.
         */
        public AlarmRing(int vibration, double volume, String alarmRing) {
            this.vibration = vibration;
            this.volume = volume;
            this.alarmRing = alarmRing;
        }
    }

    public static class AlarmClockStopMode{
        public int mode;
        /**
         * Sent together with mode, so one message carries both the stop mode and the sleep flag.
         */
        public boolean allowSleep;

        public AlarmClockStopMode(int mode, boolean allowSleep) {
            this.mode = mode;
            this.allowSleep = allowSleep;
        }
    }

    /**
     * Pairs one of the TYPE_ constants below with a clientUuid string, so a single message class
     * covers add, delete, update and both refresh kinds.
     */
    public static class AlarmClockOperateEvent{
        /**
         * The codes run from 1 to 5, so an int left at its default of 0 matches none of them.
         */
        public static final int TYPE_ADD = 1;
        public static final int TYPE_DELETE = 2;
        public static final int TYPE_UPDATE = 3;
        public static final int TYPE_REFRESH = 4;
        public static final int TYPE_REFRESH_LIST = 5;
        /**
         * The constructor does not check type against the TYPE_ constants, so any int is accepted
         * and passed along.
         */
        public int type;
        public String clientUuid;

        public AlarmClockOperateEvent(int type, String clientUuid) {
            this.type = type;
            // clientUuid is stored as given, so the refresh codes can be sent with null when no
            // single item is meant.
            this.clientUuid = clientUuid;
        }

        //操作类型标注
        @Retention(RetentionPolicy.SOURCE)
        @interface AlarmClockOperateType {
        }
    }

    public static class AccountHomeColor{
        public boolean isHidden;

        public AccountHomeColor(boolean isHidden) {
            this.isHidden = isHidden;
        }
    }

    public static class RefreshTodayView{
    }

    public static class VideoRetry{
        /**
         * The position is an unchecked int, so a receiver indexing a list with it has to
         * bound-check it first.
         */
        public int position;

        public VideoRetry(int position) {
            this.position = position;
        }
    }

    public static class CalendarSelectDayXY{
        public int x;
        public int y;

        /**
         * Takes x before y, and both are plain ints with no range check.
         */
        public CalendarSelectDayXY(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Seven fields, five of them Strings, so volume and superBell are text here rather than
     * numbers.
     */
    public static class RemindNotify{
        public String superBell;
        public String sound;
        public String volume;
        public int eventType;
        public String bpText;
        public String fwText;
        public String autoVoiceUrl;
        /**
         * Strings and one int alternate in a long list (superBell, sound, volume, eventType,
         * bpText, fwText, autoVoiceUrl), so swapping two adjacent String arguments compiles
         * without error.
         */
        public RemindNotify(String superBell, String sound, String volume, int eventType, String bpText, String fwText,String autoVoiceUrl) {
            this.superBell = superBell;
            this.sound = sound;
            this.volume = volume;
            this.eventType = eventType;
            this.bpText = bpText;
            this.fwText = fwText;
            this.autoVoiceUrl = autoVoiceUrl;
        }
    }

    //卷角按鍵
    public static class VolumeStatus{
        public int keyCode;
        public int fromType;

        /**
         * Order is keyCode, then fromType, and both are ints.
         */
        public VolumeStatus(int keyCode, int fromType) {
            this.keyCode = keyCode;
            this.fromType = fromType;
        }
    }

    //移动端超级电话是否互斥
    public static class SupperBellMobileExclusive{
        /**
         * No constructor is declared, so the implicit one leaves phone and supperBell at 0 until
         * the sender assigns them.
         */
        public int phone;
        public int supperBell;
    }

    //下载语音
    public static class DownloadVoice{
        public int status;
        public DownloadVoice(int status) {
            this.status = status;
        }
    }

    //超级闹钟
    public static class SuperBell{
        public int superBell;
        public double volume;

        /**
         * superBell is an int code and volume a double, in that order.
         */
        public SuperBell(int superBell, double volume) {
            this.superBell = superBell;
            this.volume = volume;
        }
    }

    //同步本地数据
    public static class EndCycleStatus{
        /**
         * A single int, passed through unchanged.
         */
        public int per;
        public EndCycleStatus(int per) {
            this.per = per;
        }
    }

    //查询闹钟最新的数据
    public static class CheckAlarmClockStaus{
    }

    //查询日历最新的数据
    public static class CheckCalendarStaus{
    }

    //刷新绑定的设置
    public static class RefreshBindStatusBean{
    }

    public static class EndDateStatus{
        public int type;
        public EndDateStatus(int type) {
            this.type = type;
        }
    }

    //重新加载
    public static class ReloadData{
    }

    public static class UpdateRadioPlayCache {
    }

    public static class RadioListReplay {
        public int position;
        public RadioListReplay(int position) {
            this.position=position;
        }
    }

    public static class PlayItemChange {
    }

    public static class AudioPlayStatus {
        /**
         * Identifies the item by clientUuid and carries its status as an int, in that order.
         */
        public String clientUuid;
        public int status;

        public AudioPlayStatus(String clientUuid, int status) {
            this.clientUuid = clientUuid;
            this.status = status;
        }
    }

    public static class ChatAudioDownFinish {
        public String clientUuid;
        /**
         * Carries the clientUuid of the item together with the local file path it now has.
         */
        public String localPath;

        public ChatAudioDownFinish(String clientUuid, String localPath) {
            this.clientUuid = clientUuid;
            this.localPath = localPath;
        }
    }

    public static class RunBackgroundEvent{
        public boolean isRunBackground;

        public RunBackgroundEvent(boolean isRunBackground) {
            this.isRunBackground = isRunBackground;
        }
    }

    public static class RefreshContactsMainEvent{
        public int type;
        public RefreshContactsMainEvent(int type){
            this.type= type;
        }
    }

    public static class UnlockStatusEvent{
      /**
       * Indented differently but an ordinary public int set only by the constructor.
       */
      public int unlockStatus;

        public UnlockStatusEvent(int unlockStatus) {
            this.unlockStatus = unlockStatus;
        }
    }
    public static class  RadioHideFloatingCloseView{

    }

    public static class ContactUpdateProgress{
        /**
         * Progress is a long, so byte counts beyond the int range fit.
         */
        public long progress;

        public ContactUpdateProgress(long progress) {
            this.progress = progress;
        }
    }

    public static class  UploadChatProgress{
        public String clientMsgId;
        public long currentSize;
        public long totalSize;
        public int fileType;
        public String chatType;


        /**
         * Parameter order (clientMsgId, fileType, currentSize, totalSize, chatType) differs from
         * the field order. A percentage would be currentSize * 100 / totalSize, e.g. 512 of 2048
         * gives 25; with long arithmetic a totalSize of 0 throws ArithmeticException, so a
         * receiver doing that division must check for zero first.
         */
        public UploadChatProgress(String clientMsgId, int fileType, long currentSize, long totalSize, String chatType) {
            this.clientMsgId = clientMsgId;
            this.currentSize = currentSize;
            this.totalSize = totalSize;
            this.fileType = fileType;
            this.chatType = chatType;
        }
    }

    public static class ChatContactSearch {
        /**
         * Unlike most messages here, both fields are private and reached through getters and
         * setters, so a receiver can change them after the message is built.
         */
        private String unique;
        private int actionTo;

        public ChatContactSearch(String unique,int actionTo){
            this.unique = unique;
            this.actionTo = actionTo;
        }

        public String getUnique() {
            return unique;
        }

        public void setUnique(String unique) {
            this.unique = unique;
        }

        public int getActionTo() {
            return actionTo;
        }

        public void setActionTo(int actionTo) {
            this.actionTo = actionTo;
        }
    }


    public static class UpdateFriendInfo{
        /**
         * Ten constructor values copied one to one into public fields. Only getName below derives
         * anything from them.
         */
        public String chatId;
        public int topFlag;
        public long topTime;
        public String name;
        public String remark;
        public int isDisturb;
        public String mcId;
        public int superBell;
        public int uniqueRingSwitch;
        public String remakeHeadPicUrl;

        /**
         * The order (chatId, topFlag, topTime, name, remark, isDisturb, mcId, superBell,
         * uniqueRingSwitch, remakeHeadPicUrl) mixes several Strings and ints, so adjacent String
         * arguments such as name and remark can be swapped without a compile error.
         */
        public UpdateFriendInfo(String chatId, int topFlag, long topTime, String name, String remark, int isDisturb, String mcId, int superBell, int uniqueRingSwitch, String remakeHeadPicUrl) {
            this.chatId = chatId;
            this.topFlag = topFlag;
            this.topTime = topTime;
            this.name = name;
            this.remark = remark;
            this.isDisturb = isDisturb;
            this.mcId = mcId;
            this.superBell = superBell;
            this.uniqueRingSwitch = uniqueRingSwitch;
            this.remakeHeadPicUrl = remakeHeadPicUrl;
        }

        /**
         * Returns remark whenever StringUtils.isEmpty reports it non-empty, and otherwise falls
         * back to name. For example, remark "A" with name "B" gives "A", while an empty remark
         * with name "B" gives "B".
         */
        public String getName(){
            if(StringUtils.isEmpty(remark))
                return name;
            return remark;
        }

    }

    public static class ChatSendEvent{
        /**
         * Holds the message as JSON text. Nothing in this class parses or validates it, so
         * malformed text reaches the receiver unchanged.
         */
        public String msgConentJson;
        public int type;
        public int chatType;

        public ChatSendEvent(String msgConentJson,int type,int chatType){
            this.msgConentJson = msgConentJson;
            this.type = type;
            this.chatType = chatType;
        }
    }

    public static class MqttConnected{

    }


    public static  class AppOverByLock{
        public boolean isOver;

        public AppOverByLock(boolean isOver){
            this.isOver = isOver;
        }
    }

    public static class ChatSendPersonCar{
        /**
         * Typed as Object, so the receiver must cast it back to the concrete type the sender used;
         * a wrong cast fails only at run time.
         */
        private Object personCar;
        private int chatType;

        public int getChatType() {
            return chatType;
        }

        public void setChatType(int chatType) {
            this.chatType = chatType;
        }

        public Object getPersonCar() {
            return personCar;
        }

        public void setPersonCar(Object personCar) {
            this.personCar = personCar;
        }

        public ChatSendPersonCar(Object personCar,int chatType){
            this.personCar = personCar;
            this.chatType = chatType;
        }
        /**
         * Leaves personCar null and chatType 0, so the sender is expected to fill both through the
         * setters.
         */
        public ChatSendPersonCar(){

        }

    }

    public static class ChatForwardMessage{
        /**
         * The list reference is kept, not copied, so edits the sender makes to it after
         * construction are visible to the receiver.
         */
        private ArrayList<ConversationBean> conversationBeanArrayList;
        private Object contactBean;
        /**
         * Public and set only by the no-argument constructor below. The two-argument constructor
         * leaves it false.
         */
        public boolean mCancelForward;

        public Object getContactBean() {
            return contactBean;
        }

        public ArrayList<ConversationBean> getConversationBeanArrayList() {
            return conversationBeanArrayList;
        }

        public ChatForwardMessage(ArrayList<ConversationBean> conversationBeanArrayList, Object contactBean) {
            this.conversationBeanArrayList = conversationBeanArrayList;
            this.contactBean = contactBean;
        }

        /**
         * Builds a cancel message: the list and contact stay null and only mCancelForward is true,
         * so a receiver should check the flag before reading the list.
         */
        public ChatForwardMessage() {
            mCancelForward = true;
        }
    }

    public static class ChatDeleteMessage{
        private String chatId;

        public String getChatId() {
            return chatId;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        public ChatDeleteMessage(String chatId) {
            this.chatId = chatId;
        }

        /**
         * Leaves chatId null until setChatId is called.
         */
        public ChatDeleteMessage() {
        }
    }

    public static class SynChatConatct{


    }

    public static class ChatClearMessage{
        /**
         * Same private field, accessors and constructors as ChatDeleteMessage, so only the class
         * separates a clear from a delete.
         */
        private String chatId;

        public String getChatId() {
            return chatId;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        public ChatClearMessage(String chatId) {
            this.chatId = chatId;
        }

        public ChatClearMessage() {
        }
    }

    public static class ChatBlackList{
        private String chatId;
        /**
         * Public, while chatId is private with accessors. The one-argument and no-argument
         * constructors leave it false.
         */
        public boolean isBlackList;

        public String getChatId() {
            return chatId;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        public ChatBlackList(String chatId) {
            this.chatId = chatId;
        }

        public ChatBlackList(String chatId,boolean isBlackList) {
            this.chatId = chatId;
            this.isBlackList = isBlackList;
        }

        public ChatBlackList() {
        }
    }

    public static  class DeleteFriend{
        private String chatId;

        public String getChatId() {
            return chatId;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        /**
         * The only constructor requires a chatId, though setChatId can still replace it later.
         */
        public DeleteFriend(String chatId) {
            this.chatId = chatId;
        }
    }

    public static class AddNewFriend{
    }

    public static class VerifiedNewFriend{
        public String uniqueId;
        /**
         * Leaves uniqueId null, so a receiver has to handle a message without an id.
         */
        public VerifiedNewFriend(){

        }

        public VerifiedNewFriend(String uniqueId){
            this.uniqueId = uniqueId;
        }
    }

    public static class SameMoudleUpdateLock{
        public int lockStatus;
        public boolean isLock;

        /**
         * Carries both an int lockStatus and a boolean isLock, in that order. No check links the
         * two values.
         */
        public SameMoudleUpdateLock(int lockStatus,boolean isLock) {
            this.lockStatus = lockStatus;
            this.isLock = isLock;
        }
    }




    public static class MineMessage{
        public String clientMsgId;
        public MineMessage(String clientMsgId){
            this.clientMsgId = clientMsgId;
        }
    }

    public static class ChatMessageError{
        public int errorType;
        public String clientUuid;
        /**
         * Takes clientUuid first, then errorType, the reverse of the field declarations above.
         */
        public ChatMessageError(String clientUuid,int errorType) {
            this.errorType = errorType;
            this.clientUuid = clientUuid;
        }
    }

    public static class ChatMessageArrived{
        /**
         * identify, msgType and payload are not set by the constructor, so they stay null or 0
         * unless the sender assigns them afterwards.
         */
        public String identify;
        public int msgType;
        public String payload;
        /**
         * An untyped payload, so the receiver picks the cast from type.
         */
        public Object content;
        public int type;
        public ChatMessageArrived(Object content,int type){
            this.content = content;
            this.type = type;
        }
    }


    public static class RefreshCustomCategory{
        public int type;
        public boolean updateCategory;

        /**
         * Order is the int type, then the boolean updateCategory.
         */
        public RefreshCustomCategory(int type,boolean updateCategory) {
            this.type = type;
            this.updateCategory = updateCategory;
        }
    }

    public static class MonthAccountEmpty{
    }

    public static class AlertAccountBook{
    }


    public static class RefreshAccountByAccountBook{
        public String bookId;
        public long selectedTime;

        /**
         * Leaves selectedTime at 0, which a receiver cannot tell apart from an explicit zero.
         */
        public RefreshAccountByAccountBook(String bookId) {
            this.bookId = bookId;
        }

        public RefreshAccountByAccountBook(String bookId,long selectedTime) {
            this.bookId = bookId;
            this.selectedTime = selectedTime;
        }
    }

    public static class DeleteAccountBill{
        public int position;

        public DeleteAccountBill(int position) {
            this.position = position;
        }
    }

    /**
     * Describe: 记账详情操作后，定位刷新明细列表
     */
    public static class RefreshAccountPosition{
        public int position;

        public RefreshAccountPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Describe: 刷新某一天记账列表记录
     * 注意：createTime是时间戳，调用方要保证createTime是yyyy-MM-dd 00:00:00对应的时间戳
     */
    public static class RefreshAccountIndex{

        public long createTime;

        public RefreshAccountIndex(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * 添加的账单分类类型  收入分类 支出分类
     */
    public static class RefreshAccountListType{
        public String categoryId;
        public int tradeType;

        /**
         * categoryId is a String and tradeType an int, in that order.
         */
        public RefreshAccountListType(String categoryId, int tradeType) {
            this.categoryId = categoryId;
            this.tradeType = tradeType;
        }
    }

    /**
     * 更具分类id刷新添加账单内容列表
     */
    public static class RefreshAccountDetails{
        public String accountDetailsJson;

        /**
         * Leaves accountDetailsJson null, so a receiver must handle a message with no JSON.
         */
        public RefreshAccountDetails() {
        }

        public RefreshAccountDetails(String accountDetailsJson) {
            this.accountDetailsJson = accountDetailsJson;
        }
    }

    public static class RefreshAccount{
        public long time;

        /**
         * Leaves time at 0, so this form and new RefreshAccount(0) look the same to a receiver.
         */
        public RefreshAccount() {
        }

        public RefreshAccount(long time) {
            this.time = time;
        }
    }

    public static class RefreshAccountCategory{
    }

    /**
     * 更新账本名称
     */
    public static class RefreshAccountBookName{
        public String bookName;
        public String bookId;
        public long selectedTime;

        /**
         * bookName and bookId are adjacent Strings, so swapping them compiles and is not detected
         * here.
         */
        public RefreshAccountBookName(String bookName, String bookId, long selectedTime) {
            this.bookName = bookName;
            this.bookId = bookId;
            this.selectedTime = selectedTime;
        }
    }


    public static class RefreshAccountBook{

    }

    public static class DownloadedStatisticeAccount{

    }


    public static class ChatConversationUpdate{

    }


    public static class ReciverMqttChatMessage{
        public String content;

        public ReciverMqttChatMessage(String content) {
            this.content = content;
        }
    }


    public static class CurrentMsg{
    }

    public static class AppPause{

    }

    public static class UploadAvast{

    }

    /**
     * Describe: wifi地点编辑界面变化
     */
    public static class WifiLocationEditChange{
        /**
         * The two constructors fill disjoint fields: the first sets clientUuid, the second
         * mListMap, and whichever is not set stays null. Both set type.
         */
        public String clientUuid;//删除时的clientUuid
        public int type;//删除
        /**
         * The Map is kept by reference, so later changes to it by the sender are visible to the
         * receiver.
         */
        public Map<String, List<String>> mListMap;

        public WifiLocationEditChange(String clientUuid, int type) {
            this.clientUuid = clientUuid;
            this.type = type;
        }

        public WifiLocationEditChange(Map<String, List<String>> mListMap, int type) {
            this.mListMap = mListMap;
            this.type = type;
        }
    }

    public static class NoteEditChange{
        public String clientUuid;
        public int type;
        public int styleType;//文件夹风格
        public Map<String, List<String>> mListMap;

        public NoteEditChange(String clientUuid, int type) {
            this.clientUuid = clientUuid;
            this.type = type;
        }

        /**
         * The argument order is clientUuid, styleType, type, which puts styleType before type;
         * since both are ints, swapping them compiles.
         */
        public NoteEditChange(String clientUuid, int styleType,int type) {
            this.clientUuid = clientUuid;
            this.type = type;
            this.styleType = styleType;
        }


        /**
         * Sets only mListMap and type, leaving clientUuid null and styleType 0.
         */
        public NoteEditChange(Map<String, List<String>> mListMap, int type) {
            this.mListMap = mListMap;
            this.type = type;
        }
    }


    public static class NotityRefreshPassCheck{
    }

    public static class NotityPassCheck {
    }

    public static class PassWordOpen{
        public int openType;

        /**
         * openType is stored as given, with no check against a set of codes.
         */
        public PassWordOpen(int openType) {
            this.openType = openType;
        }
    }


    public static class NotifyCloseLockEvent {
        public int closeType;
        public NotifyCloseLockEvent(int closeType) {
            this.closeType = closeType;
        }
    }


    public static class NotifyLockEvent {

    }

    public static class CustomNotification {
        public String eventType;
        public String msgParam;
        public String className;
        public String title;
        public String text;
        public int largeIcon;

        /**
         * Leaves every String null and largeIcon 0, so the sender must fill the fields itself.
         */
        public CustomNotification() {
        }

        /**
         * Five String arguments come before the int largeIcon, so misordering two of them is not
         * caught by the compiler.
         */
        public CustomNotification(String eventType, String msgParam, String className, String title, String text, int largeIcon) {
            this.eventType = eventType;
            this.msgParam = msgParam;
            this.className = className;
            this.title = title;
            this.text = text;
            this.largeIcon = largeIcon;
        }
    }

    public static class MenstrualModifyLevelFlow {
    }

    public static class MenstrualModifyInfo {
    }

    public static class MenstrualSetting {
        public int cycleLength;
        public int mensesLength;

        /**
         * Takes cycleLength before mensesLength, and no check keeps mensesLength within
         * cycleLength.
         */
        public MenstrualSetting(int cycleLength, int mensesLength) {
            this.cycleLength = cycleLength;
            this.mensesLength = mensesLength;
        }
    }

    public static class MenstrualSyncSuccess {
    }

    public static class MenstrualDownSuccess {

    }

    public static class MenstrualUpdate {
        /**
         * Holds the caller's settings object by reference, not a copy.
         */
        public MenstrualRemindSetting menstrualRemindSetting;
        public MenstrualUpdate(MenstrualRemindSetting menstrualRemindSetting) {
            this.menstrualRemindSetting = menstrualRemindSetting;
        }
    }


    public static class ChooseTabMode {
        public int punchModeType;

        public ChooseTabMode(int punchModeType) {
            this.punchModeType = punchModeType;
        }
    }

    public static class HealthyDeleteOrAbandon {
        private long regularlifeId;
        private int type;

        /**
         * Leaves type at 0 when only the id is given.
         */
        public HealthyDeleteOrAbandon(long regularlifeId) {
            this.regularlifeId = regularlifeId;
        }

        public HealthyDeleteOrAbandon(long regularlifeId, int type) {
            this.regularlifeId = regularlifeId;
            this.type = type;
        }

        public long getRegularlifeId() {
            return regularlifeId;
        }

        public void setRegularlifeId(long regularlifeId) {
            this.regularlifeId = regularlifeId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class HealthyPunchCarStatus {
        /**
         * Private with getType and setType only; the constructors never set it, so it stays 0
         * until setType is called.
         */
        private int type;

        public boolean isTargetStatus() {
            return targetStatus;
        }

        public void setTargetStatus(boolean targetStatus) {
            this.targetStatus = targetStatus;
        }

        /**
         * Public and also exposed through isTargetStatus and setTargetStatus, so it can be read or
         * written either way. It is declared after its accessors, which Java allows.
         */
        public boolean targetStatus;

        public HealthyPunchCarStatus() {
        }

        public HealthyPunchCarStatus(boolean targetStatus) {
            this.targetStatus = targetStatus;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }


    public static class HealthyUpdateStatus {

        public int type;

        public boolean remindStatus;
        public String beginTime;
        public String endTime;

        /**
         * Sets only type; remindStatus stays false and both times null.
         */
        public HealthyUpdateStatus(int type) {
            this.type = type;
        }

        public HealthyUpdateStatus(int type, boolean remindStatus) {
            this.type = type;
            this.remindStatus = remindStatus;
        }

        /**
         * beginTime and endTime are Strings whose format is not checked here.
         */
        public HealthyUpdateStatus(int type, boolean remindStatus, String beginTime, String endTime) {
            this.type = type;
            this.remindStatus = remindStatus;
            this.beginTime = beginTime;
            this.endTime = endTime;
        }

    }

    public static class HealthyIcon {
        public String iconName;
        public String resource;
        public int iconType;

        /**
         * Order is iconName, resource, iconType. The body assigns them in a different order, which
         * has no effect.
         */
        public HealthyIcon(String iconName, String resource, int iconType) {
            this.iconName = iconName;
            this.iconType = iconType;
            this.resource = resource;
        }

    }

    public static class FinishTime {
        public int type;
        public String dateTime;
        public int per;


        /**
         * dateTime is a String stored without parsing, between the int type and per.
         */
        public FinishTime(int type, String dateTime, int per) {
            this.type = type;
            this.dateTime = dateTime;
            this.per = per;
        }
    }

    public static class RepeatCycle {
        public int repetitiveModeType;
        public int frequency;
        public int per;
        public String times;
        public boolean isLunarTimes;
        /**
         * des is not set by the constructor and stays null until assigned.
         */
        public String des;

        /**
         * isLunarTimes is a boolean here, while EventCustom carries the same idea as an int named
         * lunar.
         */
        public RepeatCycle(int repetitiveModeType, int frequency, int per, String times, boolean isLunarTimes) {
            this.repetitiveModeType = repetitiveModeType;
            this.frequency = frequency;
            this.per = per;
            this.times = times;
            this.isLunarTimes = isLunarTimes;
        }
    }

    public static class WeatherRefresh {

        /**
         * Private with a getter and no setter, so the value is fixed once the message is built.
         */
        private boolean isRefresh;

        public WeatherRefresh(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        public boolean isRefresh() {
            return isRefresh;
        }
    }

    public static class ReadingLogoutSuccess {

    }

    public static class CollectionRemoveList {
        /**
         * The list is kept by reference, so removing or adding items afterwards changes what the
         * receiver sees.
         */
        public List<GraspReadBean> datas;

        public CollectionRemoveList(List<GraspReadBean> datas) {
            this.datas = datas;
        }
    }

    public static class CollectionState {
        public String readId;
        public String id;
        public int favoritesStatus;
        public int type;

        /**
         * readId and id are adjacent Strings, so swapping them compiles.
         */
        public CollectionState(String readId, String id, int favoritesStatus, int type) {
            this.readId = readId;
            this.id = id;
            this.favoritesStatus = favoritesStatus;
            this.type = type;
        }
    }

    public static class ReciverMessage {
        public int connectStatus;
        public String content;

        /**
         * Takes the int connectStatus first, then the content string.
         */
        public ReciverMessage(int connectStatus, String content) {
            this.connectStatus = connectStatus;
            this.content = content;
        }
    }



    public static class RecordUploadProgress {
        public int progress;
        public String clientId;

        /**
         * progress is an int and comes before clientId.
         */
        public RecordUploadProgress(int progress, String clientId) {
            this.progress = progress;
            this.clientId = clientId;
        }
    }

    public static class UpcomingRefreshSuccess {
        public String contentClientUuid;
        /**
         * The constructor parameter is named clientUuid but stored in contentClientUuid.
         */
        public UpcomingRefreshSuccess(String clientUuid){
            this.contentClientUuid = clientUuid;
        }
    }

    public static class UpcomingDownloadSuccess {

    }


    public static class UpmSearchEvent {
        public String keyWord;
        public String clientId;

        /**
         * keyWord and clientId are both Strings, in that order.
         */
        public UpmSearchEvent(String keyWord, String clientId) {
            this.keyWord = keyWord;
            this.clientId = clientId;
        }
    }


    public static class UploadMediaStatus {
        public String relationUuid;
        public int fileType;
        /**
         * Leaves fileType at 0 when only the uuid is given.
         */
        public UploadMediaStatus(String relationUuid ) {
            this.relationUuid = relationUuid;
        }

        public UploadMediaStatus(String relationUuid,int fileType) {
            this.relationUuid = relationUuid;
            this.fileType = fileType;
        }
    }

    public static class UploadMediaProgress {
        public TabShortHand shortHand;
        public long totalSize;
        public long currentSize;
        public int fileType;
        /**
         * Follows UploadChatProgress: fileType comes before currentSize and totalSize, both longs,
         * and totalSize must be non-zero before any division.
         */
        public UploadMediaProgress(TabShortHand shortHand,int fileType, long currentSize, long totalSize) {
            this.shortHand = shortHand;
            this.currentSize = currentSize;
            this.totalSize = totalSize;
            this.fileType = fileType;
        }
    }



    public static class McLoginStatus {
        public int loginStatus;

        public int bindPhone;
        public int bindWechat;

        /**
         * Leaves bindPhone and bindWechat at 0 when only the login status is known.
         */
        public McLoginStatus(int loginStatus) {
            this.loginStatus = loginStatus;
        }

        public McLoginStatus(int loginStatus, int bindPhone, int bindWechat) {
            this.loginStatus = loginStatus;
            this.bindPhone = bindPhone;
            this.bindWechat = bindWechat;
        }
    }

    public static class McSmartRefresh {

    }

    public static class McSmartClear {
    }

    public static class McSmartEdit {
        public String content;
        public String smallId;
        public int type;
        public boolean isVoice;
        /**
         * Leaves isVoice false; the four-argument form below is the only way to set it at
         * construction.
         */
        public McSmartEdit(String content, String smallId, int type) {
            this.content = content;
            this.smallId = smallId;
            this.type = type;
        }

        public McSmartEdit(String content, String smallId, int type,boolean isVoice) {
            this.content = content;
            this.smallId = smallId;
            this.type = type;
            this.isVoice = isVoice;
        }
    }


    public static class McSmartFunctionDelete {
        public String funId;
        /**
         * Starts at 1. Field initializers run before the constructor body, so the one-argument
         * form keeps 1 and the two-argument form replaces it.
         */
        public int type = 1;

        public McSmartFunctionDelete(String funId) {
            this.funId = funId;
        }

        public McSmartFunctionDelete(String funId, int type) {
            this.funId = funId;
            this.type = type;
        }
    }



    public static class RecordEdit {
        /**
         * Holds the record object by reference, so the receiver sees the sender's instance, not a
         * snapshot.
         */
        public TabRecord tabRecord;

        public RecordEdit(TabRecord tabRecord) {
            this.tabRecord = tabRecord;
        }
    }

    public static class RecordSelectedStyleEvent {
        public int selectPosition;

        public RecordSelectedStyleEvent(int selectPosition) {
            this.selectPosition = selectPosition;
        }

    }

    public static class EditMCShortHand {
        public TabShortHand tabShortHand;

        public EditMCShortHand(TabShortHand tabShortHand) {
            this.tabShortHand = tabShortHand;
        }
    }

    public static class UpdateRecycleList {
        public String uuids;
        /**
         * Defaults to 1 as in McSmartFunctionDelete; only the two-argument constructor changes it.
         */
        public int type = 1;
        public UpdateRecycleList(String uuids) {
            this.uuids = uuids;
        }

        public UpdateRecycleList(String uuids, int type) {
            this.uuids = uuids;
            this.type = type;
        }
    }

    public static class UpmSelectedCancelEvent {

        public boolean cancel;
        public UpmSelectedCancelEvent(boolean cancel){
            this.cancel = cancel;
        }
    }

    public static class UpcUpdateSuccess {
        public String uuids;

        public UpcUpdateSuccess(String uuids) {
            this.uuids = uuids;
        }
    }

    public static class UpmSelectedWarnEvent {
        public List<String> times;
        public int status;

        /**
         * Takes status before times, the reverse of the field declarations.
         */
        public UpmSelectedWarnEvent(int status, List<String> times) {
            this.times = times;
            this.status = status;
        }
    }

    public static class UpmSelectedEvent {
        public int mode;
        public int type;

        /**
         * Takes type before mode, the reverse of the field order; both are ints, so a swap
         * compiles unnoticed.
         */
        public UpmSelectedEvent(int type, int mode) {
            this.mode = mode;
            this.type = type;
        }
    }

    public static class RecordSearchEvent {
        public String recordId;
        public String searchKey;

        /**
         * The parameter notesSearchKey is stored in the field searchKey.
         */
        public RecordSearchEvent(String recordId, String notesSearchKey) {
            this.recordId = recordId;
            this.searchKey = notesSearchKey;
        }
    }

    public static class NotesSelectedEvent {
        public int type;

        /**
         * The parameter selectedType is stored in the field type.
         */
        public NotesSelectedEvent(int selectedType) {
            this.type = selectedType;
        }
    }

    public static class RecordSelectedEvent {
        public int type;

        public RecordSelectedEvent(int selectedType) {
            this.type = selectedType;
        }
    }

    public static class UpmItemClickEvent {

        public String parentId;
        public String id;
        public String keyWord;
        /**
         * Three Strings in a row (parentId, id, keyWord), so argument order is not checked by the
         * compiler.
         */
        public UpmItemClickEvent(String parentId, String id,String keyWord) {
            this.parentId = parentId;
            this.id = id;
            this.keyWord = keyWord;
        }
    }

    public static class NewsUnreadChangeEvent {
        //未读数量  刷新未推送列表
        public int type;
        public NewsUnreadChangeEvent(int type) {
            this.type = type;
        }
    }


    public static class MessageDeleteEvent {

    }


    //横幅 新消息  朋友圈 通知数量赋值
    public static class NewsCountChangeEvent {
        //横幅 新消息  朋友圈 通知数量 如果为空 表示 所有的新数据
        //有值 赋值给 对应的聊天 type==0
        public String chatId;
        public NewsCountChangeEvent(){
        }

        /**
         * Any chatId, including null, is stored as given.
         */
        public NewsCountChangeEvent(String chatId){
            this.chatId = chatId;
        }
    }

    //会话页面ui刷新
    public static class updateReadStatusChangeEvent {

    }


    public static class NewsDataChangedEvent {
        //数据源变化刷新UI
        public int type;
        public NewsDataChangedEvent(int type) {
            this.type = type;
        }
    }

    public static class WifiOrLocationRefreshEvent {

    }

    public static class RegularlifeRefreshEvent {

    }

    public static class ReadRefreshEvent {

    }



    public static class RecordRefreshEvent {

    }

    public static class UpmItemRefreshEvent {

    }

    public static class UpcomingDownFinish {
        /**
         * Carries only the title string.
         */
        public String title;
        public UpcomingDownFinish(String title){
            this.title = title;
        }
    }

    public static class UpmItemChanged {
        /**
         * Holds the row object by reference, not a copy.
         */
        public TableUpcoming tableUpcoming;
        public UpmItemChanged(TableUpcoming tableUpcoming){
            this.tableUpcoming = tableUpcoming;
        }
    }

    public static class UpmItemCreateEvent {
        public String id;
        public String newTitle;
        /**
         * type is a String here, unlike the int type used by most other messages.
         */
        public String type;

        public UpmItemCreateEvent(String id, String newTitle,String type) {
            this.id = id;
            this.newTitle = newTitle;
            this.type = type;
        }
    }

    public static class AccountTransferEvent {

    }

    public static class AssetsChangeEvent {

    }

    public static class AccountDeleteEvent {

    }

    public static class AccountChangedEvent {
    }

    public static class RecordSynEvent {
        public String clientId;
        public RecordSynEvent(String clientId) {
            this.clientId = clientId;
        }
    }

    public static class AccountSaveEvent {
        public AccountSaveRequestBean bean;
        public String id;
        /**
         * Leaves id null when only the bean is given.
         */
        public AccountSaveEvent(AccountSaveRequestBean bean) {
            this.bean = bean;
        }

        public AccountSaveEvent(AccountSaveRequestBean bean, String id) {
            this.bean = bean;
            this.id = id;
        }
    }


    public static class MemoOpertionEvent {
        /**
         * type is a String here, compared by content rather than by number.
         */
        public String type;

        public MemoOpertionEvent(String type) {
            this.type = type;
        }
    }

    public static class AccountUpdateEvent {
        public int folderType;
        public AccountUpdateEvent(int folderType){
            this.folderType = folderType;
        }
    }

    public static class FolderUpdateEvent {
        /**
         * Same single-int shape as AccountUpdateEvent, so only the class tells them apart.
         */
        public int folderType;
        public FolderUpdateEvent(int folderType){
            this.folderType = folderType;
        }
    }

    public static class MemoTitleUpdateEvent {
        public String titleName;

        public MemoTitleUpdateEvent(String titleName) {
            this.titleName = titleName;
        }
    }

    public static class MemoDetailEditEvent {
        /**
         * Codes run from 1 to 4, so a zero type matches none of them.
         */
        public static final int TYPE_DELETE = 1;
        public static final int TYPE_UPDATE = 2;
        public static final int TYPE_INSERT = 3;
        public static final int TYPE_FOLDER = 4;
        /**
         * A String constant; compare it with getFrom using equals, since == checks only reference
         * identity.
         */
        public static final String FROM_XCZN = "from_xczn";
        /**
         * All three fields are private with getters and no setters, so a message cannot be changed
         * after construction.
         */
        private int type;
        private String clientUuId;
        private String from;

        public int getType() {
            return type;
        }

        public String getClientUuId() {
            return clientUuId;
        }

        /**
         * Leaves from null, so getFrom returns null for messages built this way.
         */
        public MemoDetailEditEvent(int type, String clientUuId) {
            this.type = type;
            this.clientUuId = clientUuId;
        }

        public MemoDetailEditEvent(int type, String clientUuId, String from) {
            this.type = type;
            this.clientUuId = clientUuId;
            this.from = from;
        }

        public String getFrom() {
            return from;
        }
    }

    public static class SaveLocationSuccess {

    }

    public static class NetChange {
        public int netStatus;

        public NetChange(int netStatus) {
            this.netStatus = netStatus;
        }
    }


    public static class ClearRed {}

    public static class ThemeDialogtoMain {}

    public static class MediaDownLoadStatus {
        public int status;
        public boolean needRefresh;
        /**
         * Order is the int status, then the boolean needRefresh.
         */
        public MediaDownLoadStatus(int status,boolean needRefresh) {
            this.status = status;
            this.needRefresh = needRefresh;
        }
    }

    public static class MediaDisPlayLoadStatus {
        public String fileId;
        public String path;
        /**
         * fileId and path are adjacent Strings, so swapping them compiles.
         */
        public MediaDisPlayLoadStatus(String fileId, String path) {
            this.fileId = fileId;
            this.path = path;
        }
    }

    public static class VideoDownLoadStatus {
        /**
         * Typed as TabShortHand, while EditShorthand below carries its shorthand as a plain
         * Object.
         */
        public TabShortHand shorthand;

        public VideoDownLoadStatus(TabShortHand shorthand) {
            this.shorthand = shorthand;
        }
    }

    /**
     * A separate type from FinishActivity above despite the similar name, so code must use the
     * exact class it means.
     */
    public static class finishActivty { }
    public static class  NetWork{}

    public static class EditShorthand {
        /**
         * Untyped, so the receiver must cast to the concrete type the sender used.
         */
        public Object shorthand;

        public EditShorthand(Object shorthand) {
            this.shorthand = shorthand;
        }
    }

    public static class AccountOnleChangeRefresh {}
    public static class InitAccountInfo {}



    public static class ShSearch {
        public String clientUuid;
        public String keyWorld;

        /**
         * Takes clientUuid first, then keyWorld, both Strings.
         */
        public ShSearch(String clientUuid, String keyWorld) {
            this.clientUuid = clientUuid;
            this.keyWorld = keyWorld;
        }
    }


    public static class RefreshMewMessage {}
    public static class ShorthandXEditTextUpdate {}
    public static class bindPhone {}

    public static class SelectAddressResult {
        public String selectAddress;

        public SelectAddressResult(String selectAddress) {
            this.selectAddress = selectAddress;
        }
    }

    public static class CityResult {
        public String selectCity;

        public CityResult(String selectCity) {
            this.selectCity = selectCity;
        }
    }


    public static class PayResult {
        public boolean isSuccess;
        public String resultInfo;

        /**
         * Takes the boolean outcome first, then the result text.
         */
        public PayResult(boolean isSuccess, String resultInfo) {
            this.isSuccess = isSuccess;
            this.resultInfo = resultInfo;
        }
    }

    public static class RefreshMcMode {
        public int mode;

        public RefreshMcMode(int mode) {
            this.mode = mode;
        }
    }


    public static class LoginExit {}

    public static class RefreshPosition {
        public String clientUuid;
        public RefreshPosition(String clientUuid){
            this.clientUuid = clientUuid;
        }
    }


    public static class LogCount {}

    public static class CityName {
        public String cityName;
        public int localFlag;

        /**
         * cityName is a String and localFlag an int, in that order.
         */
        public CityName(String cityName, int localFlag) {
            this.cityName = cityName;
            this.localFlag = localFlag;
        }
    }

    public static class BlessText {
        /**
         * No constructor is declared, so blessText stays null until the sender assigns it.
         */
        public String blessText;

    }

    public static class EventCustom {
        public String strCustomResult;
        public int repetitiveModeType;
        public int frequency;
        public int per;
        public String times;
        public int lunar;

        /**
         * lunar is an int here, while RepeatCycle and RepeatEvent use a boolean isLunarTimes for
         * the same kind of flag.
         */
        public EventCustom(String strCustomResult, int repetitiveModeType, int frequency, int per, String times, int lunar) {
            this.strCustomResult = strCustomResult;
            this.repetitiveModeType = repetitiveModeType;
            this.frequency = frequency;
            this.per = per;
            this.times = times;
            this.lunar = lunar;
        }
    }


    public static class DeleteMessageList {
        public String id;

        public DeleteMessageList(String id) {
            this.id = id;
        }
    }

    public static class EventMcList {
        public int type;
        public int eventId;
        public Object objectResult;
        public int tempType;

        /**
         * Sets only type; eventId and tempType stay 0 and objectResult null.
         */
        public EventMcList(int type) {
            this.type = type;
        }

        /**
         * A call such as EventMcList(3, 9) with an int literal binds here rather than to the
         * Object overload, because Java picks an overload needing no boxing first, so the 9 lands
         * in eventId.
         */
        public EventMcList(int type, int eventId) {
            this.type = type;
            this.eventId = eventId;
        }

        public EventMcList(int type, Object objectResult) {
            this.type = type;
            this.objectResult = objectResult;
        }

        /**
         * Takes objectResult second and eventId third, unlike the int overloads where eventId
         * comes second.
         */
        public EventMcList(int type, Object objectResult, int eventId, int tempType) {
            this.type = type;
            this.objectResult = objectResult;
            this.eventId = eventId;
            this.tempType = tempType;
        }
    }

    public static class EventList {
        public int type;
        public int eventId;
        public Object objectResult;
        public int tempType;
        public int statusType;

        /**
         * Each wider constructor adds one more field; any field a constructor does not take stays
         * 0 or null.
         */
        public EventList(int type) {
            this.type = type;
        }

        public EventList(int type, int eventId) {
            this.type = type;
            this.eventId = eventId;
        }

        public EventList(int type, int eventId, int tempType) {
            this.type = type;
            this.eventId = eventId;
            this.tempType = tempType;
        }

        /**
         * EventList(1, 7, 2, 0) with int literals binds here, since the all-int overload needs no
         * boxing. Passing an Integer variable as the second argument instead binds to the Object
         * overload, which moves eventId to third place.
         */
        public EventList(int type, int eventId, int tempType, int statusType) {
            this.type = type;
            this.eventId = eventId;
            this.tempType = tempType;
            this.statusType = statusType;
        }

        /**
         * Here objectResult is second and eventId third, the reverse of the int overloads'
         * placement of eventId.
         */
        public EventList(int type, Object objectResult, int eventId, int tempType) {
            this.type = type;
            this.objectResult = objectResult;
            this.eventId = eventId;
            this.tempType = tempType;
        }

    }


    public static class PerRemind {
        public String strPerRemind;
        public String strPerResult;
        /**
         * mSelectType is a String here but an int in MoreRemind and RxVoice.
         */
        public String mSelectType;

        public PerRemind(String strPerRemind, String strPerResult, String mSelectType) {
            this.strPerRemind = strPerRemind;
            this.strPerResult = strPerResult;
            this.mSelectType = mSelectType;
        }
    }

    public static class RepeatCycleEvent {
        public int type;
        public String content;

        public RepeatCycleEvent(int type, String content) {
            this.type = type;
            this.content = content;
        }
    }


    public static class RepeatEvent {
        public int repetitiveModeType;
        public int frequency;
        public int per;
        /**
         * The empty string is replaced by the constructor's argument, because initializers run
         * before the constructor body, so passing null leaves times null.
         */
        public String times = "";
        public String str;
        public boolean isLunarTimes;

        public RepeatEvent(int repetitiveModeType, int frequency, int per, String times, String str, boolean isLunarTimes) {
            this.repetitiveModeType = repetitiveModeType;
            this.frequency = frequency;
            this.per = per;
            this.times = times;
            this.str = str;
            this.isLunarTimes = isLunarTimes;
        }
    }

    public static class ReSetSuccess {
    }

    public static class EventDeleteStatus {
        public int eventId;

        public EventDeleteStatus(int eventId) {
            this.eventId = eventId;
        }
    }

    public static class RemindWayBind {
    }


    /**
     * The value is a long stored without conversion.
     */
    public static class CalendarJumpToDate {
        public long specifiedDateMillis;

        public CalendarJumpToDate(long specifiedDateMillis) {
            this.specifiedDateMillis = specifiedDateMillis;
        }
    }


    public static class LoginSuccess {

    }

    public static class SignResult {
        public String sign;

        public SignResult(String sign) {
            this.sign = sign;
        }
    }


    public static class HasNewHolidayData {
        public boolean hasNew;

        public HasNewHolidayData(boolean hasNew) {
            this.hasNew = hasNew;
        }
    }

    public static class SelectLunarShow {
        public boolean isShowLunar;

        public SelectLunarShow(boolean isShowLunar) {
            this.isShowLunar = isShowLunar;
        }
    }

    public static class SelectWeekStartDay {
        public String startDay;

        public SelectWeekStartDay(String startDay) {
            this.startDay = startDay;
        }
    }


    public static class GenderResult {
        public String gender;

        public GenderResult(String gender) {
            this.gender = gender;
        }
    }


    public static class McNumberResult {
        public String mcNumber;

        public McNumberResult(String mcNumber) {
            this.mcNumber = mcNumber;
        }
    }

    public static class BindSuccess {

    }

    public static class UnbindSuccess {

    }

    /**
     * Implements Serializable, and its voice field is an RxVoice, which also implements
     * Serializable, so Java serialization can write the whole object.
     */
    public static class MoreRemind implements Serializable {
        public int weixin;
        public int sms;
        public int phone;
        public int superBell;
        public RxVoice voice;
        public int mSelectType;
        /**
         * The order is weixin, sms, phone, superBell, then voice and mSelectType. The first four
         * are all ints, so a swap among them compiles.
         */
        public MoreRemind(int weixin, int sms, int phone, int superBell, RxVoice voice, int mSelectType) {
            this.weixin = weixin;
            this.sms = sms;
            this.phone = phone;
            this.superBell = superBell;
            this.voice = voice;
            this.mSelectType = mSelectType;
        }
    }

    public static class EventIcon {
        public String resource;
        public String resourceName;
        public int type;
        public int selectType;

        /**
         * selectType is stored along with the other three fields.
         */
        public EventIcon(String resource, String resourceName, int type, int selectType) {
            this.resource = resource;
            this.resourceName = resourceName;
            this.type = type;
            this.selectType = selectType;
        }
        /**
         * Builds the text from resource, resourceName and type in that order; selectType does not
         * appear in the output.
         */
        @Override
        public String toString() {
            return "EventIcon{" +
                    "resource='" + resource + '\'' +
                    ", resourceName='" + resourceName + '\'' +
                    ", type=" + type +
                    '}';
        }
    }

    public static class Lcation {
        public double latitude;
        public double longitude;
        public String provide;
        public String city;
        public String name;

        /**
         * Takes latitude before longitude, both doubles, so reversing them compiles.
         */
        public Lcation(double latitude, double longitude, String provide, String city, String name) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.provide = provide;
            this.city = city;
            this.name = name;
        }
    }

    public static class RxVoice implements Serializable {

        /**
         * Four String fields declared in one line; tabId and subItemId are not set by either
         * constructor.
         */
        public String cVoice,eVoice,tabId,subItemId;
        /**
         * Starts at -1 and no constructor sets it, so it stays -1 until assigned.
         */
        public int uniqueRingSwitch=-1;//唯一铃声开关
        public int friendNameSwitch;//是否开启了好友姓名播报 仅对好友姓名及它下面的新建日历提醒以及提醒项生效
        public int mSelectType;
        public int superBell;
        public double volume;
        /**
         * Starts at -1 and keeps that value with the five-argument constructor; only the
         * six-argument form replaces it.
         */
        public int fromPosition=-1;


        public RxVoice(String cVoice, String eVoice, int mSelectType, int superBell, double volume) {
            this.cVoice = cVoice;
            this.eVoice = eVoice;
            this.mSelectType = mSelectType;
            this.superBell = superBell;
            this.volume = volume;
        }
        public RxVoice(String cVoice, String eVoice, int mSelectType, int superBell, double volume,int fromPosition) {
            this.cVoice = cVoice;
            this.eVoice = eVoice;
            this.mSelectType = mSelectType;
            this.superBell = superBell;
            this.volume = volume;
            this.fromPosition = fromPosition;
        }
    }

    public static class WaringCity {

        public String cityName;
        public String cityIds;
        public String cityNames;
        public boolean isLocation;
        public String remindCity;
        public boolean iscloseWarning;

        /**
         * cityName and cityNames are adjacent Strings, as are the booleans isLocation and
         * iscloseWarning around remindCity, so swaps compile unnoticed.
         */
        public WaringCity(String cityName, String cityIds, String cityNames, boolean isLocation, String remindCity, boolean iscloseWarning) {
            this.cityName = cityName;
            this.cityIds = cityIds;
            this.cityNames = cityNames;
            this.isLocation = isLocation;
            this.remindCity = remindCity;
            this.iscloseWarning = iscloseWarning;
        }
    }


    public static class NotifyCity {
        public String city;
        public int cityId;
        public boolean isLocation;
        public String remindCity;
        /**
         * Set only by the String-first constructor below; the int-first constructors leave it
         * null.
         */
        public String cityIds;


        /**
         * Java picks between the int-first and String-first overloads by the first argument's
         * type: NotifyCity(12, ...) sets cityId, while NotifyCity("12", ...) sets cityIds and
         * leaves cityId at 0.
         */
        public NotifyCity(int cityId, String city, boolean isLocation) {
            this.city = city;
            this.cityId = cityId;
            this.isLocation = isLocation;
        }

        public NotifyCity(int cityId, String city, boolean isLocation, String remindCity) {
            this.city = city;
            this.cityId = cityId;
            this.isLocation = isLocation;
            this.remindCity = remindCity;
        }
        //支持多个城市
        public NotifyCity(String cityIds, String city, boolean isLocation, String remindCity) {
            // Leaves cityId at 0, so a receiver has to check cityIds for messages built this way.
            this.city = city;
            this.cityIds = cityIds;
            this.isLocation = isLocation;
            this.remindCity = remindCity;
        }
    }


    public static class WeatherRefreshCity {
        /**
         * No constructor sets it, so it stays 0 unless assigned.
         */
        public int type;
        public String currentCityId;

        public WeatherRefreshCity(String currentCityId) {
            this.currentCityId = currentCityId;
        }
    }

    public static class WeatherAddOrDelCity {
        public int type;
        public String currentCityId;
        public String cityIds;
        public boolean isDelete;

        /**
         * The leading String goes to currentCityId here, but to cityIds in the three-argument form
         * that ends with a boolean; the extra boolean alone decides which field gets it.
         */
        public WeatherAddOrDelCity(String currentCityId, int type) {
            this.type = type;
            this.currentCityId = currentCityId;
        }

        public WeatherAddOrDelCity(String cityIds, int type, boolean isDelete) {
            this.type = type;
            this.cityIds = cityIds;
            this.isDelete = isDelete;
        }

        /**
         * Sets both cityIds and currentCityId; isDelete stays false.
         */
        public WeatherAddOrDelCity(String cityIds,String currentCityId, int type) {
            this.cityIds = cityIds;
            this.currentCityId = currentCityId;
            this.type = type;
        }


        /**
         * Sets only type, leaving all Strings null and isDelete false.
         */
        public WeatherAddOrDelCity(int type) {
            this.type = type;
        }
    }

    public static class WeatherChanged {

    }

    public static class WeatherRefreshRetry {

    }

    public static class WeatherRefreshFinish {
        public int loadStatus;//0,1成功，2失败
        public WeatherRefreshFinish(int loadStatus) {
            this.loadStatus = loadStatus;
        }
    }

    public static class FestivalModify {
        public int type;//作用于哪里  0 详情修改 1 去掉  2 列表将要显示item
        public int remindSize;
        /**
         * Leaves type and remindSize at 0.
         */
        public FestivalModify() {
        }
        public FestivalModify(int type, int remindSize) {
            this.type = type;
            this.remindSize = remindSize;
        }
    }


    public static class RemindSetEvent {

    }


    public static class HomeByIdEvent {
        public String tabId;
        public String num;


        public HomeByIdEvent(String tabId, String num) {
            this.tabId = tabId;
            this.num = num;
        }

        /**
         * Leaves num null; num is a String, not a number.
         */
        public HomeByIdEvent(String tabId) {
            this.tabId = tabId;
        }
    }

    public static class SelectLotteryResult {
        public String selectLottery;

        public SelectLotteryResult(String selectLottery) {
            this.selectLottery = selectLottery;
        }

    }

    public static class HomeAllEvent {}

    public static class RegistDevice {
        public int type;

        /**
         * type is stored as given, with no check against a set of codes.
         */
        public RegistDevice(int type) {
            this.type = type;
        }
    }

}
