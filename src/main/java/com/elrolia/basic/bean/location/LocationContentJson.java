/*
 * Carries the settings and state of a location-triggered task: region center and radius, time
 * window, reminder sound and volume, repeat counts, recipient details and trigger history. Most
 * setters return this, so a task can be built in one chained expression. The setters for
 * contentText, lastTriggerTimeStatus, lastTriggerTime, checkFlag, updateOrCreate, conditionsCount
 * and countStr return void and must be called as separate statements. There is no logic beyond
 * storing values, and toString renders most fields into a single line.
 */
package com.elrolia.basic.bean.location;

public class LocationContentJson {
    /**
     * Starts false and changes only through setCheckFlag. toString leaves it out.
     */
    private boolean checkFlag = false;
    /**
     * Public and also reachable through getCountStr and setCountStr, so callers can assign it
     * directly without the setter. toString does not include it.
     */
    public String countStr;
    /**
     * Like isUpdateOrCreate below, it is written through a void setter and is absent from
     * toString.
     */
    private int conditionsCount;
    private boolean isUpdateOrCreate;
    private int regionRadius; // 区域半径
    private int type;
    private long endTime; // 任务结束时间
    private long startTime; // 任务开始时间
    private String regionIdentifier; // 区域名称
    private String icon; // 图标
    /**
     * Both coordinates default to 0.0, so an object whose position was never set reports the point
     * 0,0 rather than an absent value.
     */
    private double longitude; // 经度
    private double latitude; // 纬度
    private int per;
    private String introduce;
    private boolean enable;
    private boolean single;
    private int status;

    /**
     * Returns the stored value unchanged. A task that never called setCycleInterval reads 0.
     */
    public int getCycleInterval() {
        return cycleInterval;
    }

    /**
     * Stores the argument with no range check, so zero or negative intervals pass through as
     * given.
     */
    public LocationContentJson setCycleInterval(int cycVleInterval) {
        this.cycleInterval = cycVleInterval;
        return this;
    }

    private int cycleInterval;
    private String signature;
    private String receiverName;
    private String phone;
    /**
     * Read with isToOther() and written with setToOther(), so the setter name drops the is prefix
     * of the field.
     */
    private boolean isToOther;

    public String getSignature() {
        return signature;
    }

    public LocationContentJson setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public LocationContentJson setReceiverName(String receiverName) {
        this.receiverName = receiverName;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public LocationContentJson setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public boolean isToOther() {
        return isToOther;
    }

    public LocationContentJson setToOther(boolean toOther) {
        isToOther = toOther;
        return this;
    }


    private String ring;
    private String identifier;

    /**
     * Returned as a double, so fractional intervals survive; a value never set reads 0.0.
     */
    public double getTimeInterval() {
        return timeInterval;
    }

    public LocationContentJson setTimeInterval(double timeInterval) {
        this.timeInterval = timeInterval;
        return this;
    }

    private double timeInterval;

    public int getId() {
        return id;
    }

    /**
     * Chainable like most setters here, for example new
     * LocationContentJson().setId(7).setLatitude(31.2).setLongitude(121.5) builds and positions a
     * task in one expression.
     */
    public LocationContentJson setId(int id) {
        this.id = id;
        return this;
    }

    private int id;

    public String getDetailAddress() {
        return detailAddress;
    }

    /**
     * Stores the reference as given; a null address is kept and later prints as
     * detailAddress='null' in toString.
     */
    public LocationContentJson setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
        return this;
    }

    private String detailAddress;
    private int cycleCount;

    public int getCycleCount() {
        return cycleCount;
    }

    public LocationContentJson setCycleCount(int cycleCount) {
        this.cycleCount = cycleCount;
        return this;
    }

    public String getMark() {
        return mark;
    }

    public LocationContentJson setMark(String mark) {
        this.mark = mark;
        return this;
    }

    public int getMarkType() {
        return markType;
    }

    public LocationContentJson setMarkType(int markType) {
        this.markType = markType;
        return this;
    }

    private String mark;
    private int markType;

    public double getDistance() {
        return distance;
    }

    public LocationContentJson setDistance(double distance) {
        this.distance = distance;
        return this;
    }

    private double distance;

    public int getCount() {
        return count;
    }

    /**
     * No bound is enforced, so count and sendCount can be set independently and may disagree.
     */
    public LocationContentJson setCount(int count) {
        this.count = count;
        return this;
    }

    private int count;

    private int memberId;

    public int getMemberId() {
        return memberId;
    }

    public LocationContentJson setMemberId(int memberId) {
        this.memberId = memberId;
        return this;
    }

    public int getLocationType() {
        return locationType;
    }

    public LocationContentJson setLocationType(int locationType) {
        this.locationType = locationType;
        return this;
    }

    private int locationType;

    public String getPosition() {
        return position;
    }

    /**
     * Stores the triggerPosition argument in the position field, which getPosition returns
     * unchanged.
     */
    public LocationContentJson setPosition(String triggerPosition) {
        this.position = triggerPosition;
        return this;
    }

    private String position;
    private int sendCount;

    public int getSendCount() {
        return sendCount;
    }

    public LocationContentJson setSendCount(int sendCount) {
        this.sendCount = sendCount;
        return this;
    }

    /**
     * Autoboxes the primitive field into a Double, so the result is never null; an unset zoom
     * level reads as 0.0.
     */
    public Double getZoomLevel() {
        return zoomLevel;
    }

    /**
     * Takes a primitive double, so passing a null Double unboxes and throws a NullPointerException
     * before the assignment.
     */
    public LocationContentJson setZoomLevel(double zoomLevel) {
        this.zoomLevel = zoomLevel;
        return this;
    }

    private double zoomLevel;
    private String contentText; // 文字描述

    public String getContentText() {
        return contentText;
    }

    /**
     * Returns void, unlike most setters here, so it cannot sit inside a fluent chain; call it as
     * its own statement.
     */
    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public int getLastTriggerTimeStatus() {
        return lastTriggerTimeStatus;
    }

    /**
     * Void like setContentText. Neither this value nor lastTriggerTime appears in toString.
     */
    public void setLastTriggerTimeStatus(int lastTriggerTimeStatus) {
        this.lastTriggerTimeStatus = lastTriggerTimeStatus;
    }

    private int lastTriggerTimeStatus; //最后一次触发时间显示状态
    private long lastTriggerTime; //上次触发时间

    public long getLastTriggerTime() {
        return lastTriggerTime;
    }

    /**
     * Void setter, so after a chain the trigger time must be set in a separate call.
     */
    public void setLastTriggerTime(long lastTriggerTime) {
        this.lastTriggerTime = lastTriggerTime;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }

    /**
     * Void setter that pairs with the field's false default.
     */
    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    public boolean isSuperBell() {
        return superBell;
    }

    /**
     * Chainable, and its value appears in toString as superBell.
     */
    public LocationContentJson setSuperBell(boolean superBell) {
        this.superBell = superBell;
        return this;
    }

    private boolean superBell;

    public long getVolume() {
        return volume;
    }

    /**
     * Held as a long with no range check, so any value the caller passes is kept as is.
     */
    public LocationContentJson setVolume(long volume) {
        this.volume = volume;
        return this;
    }

    private long volume;

    public int getPostionType() {
        return postionType;
    }

    /**
     * The field is spelled postionType and the same spelling appears in toString, so any code
     * keyed on that name must use it exactly.
     */
    public LocationContentJson setPostionType(int postionType) {
        this.postionType = postionType;
        return this;
    }

    private int postionType;

    public int getRegionRadius() {
        return regionRadius;
    }

    /**
     * An int, so a radius given as a fractional value must be converted by the caller before it is
     * stored.
     */
    public LocationContentJson setRegionRadius(int regionRadius) {
        this.regionRadius = regionRadius;
        return this;
    }

    public int getType() {
        return type;
    }

    public LocationContentJson setType(int type) {
        this.type = type;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Start and end times are stored separately with no check that startTime comes before endTime.
     */
    public LocationContentJson setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public LocationContentJson setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getRegionIdentifier() {
        return regionIdentifier;
    }

    public LocationContentJson setRegionIdentifier(String regionIdentifier) {
        this.regionIdentifier = regionIdentifier;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public LocationContentJson setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public double getLongitude() {
        return longitude;
    }

    public LocationContentJson setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public LocationContentJson setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public int getPer() {
        return per;
    }

    public LocationContentJson setPer(int per) {
        this.per = per;
        return this;
    }

    public String getIntroduce() {
        return introduce;
    }

    public LocationContentJson setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Together with setSingle, these boolean setters default their fields to false until called.
     */
    public LocationContentJson setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public boolean isSingle() {
        return single;
    }

    public LocationContentJson setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public LocationContentJson setStatus(int status) {
        this.status = status;
        return this;
    }


    public String getRing() {
        return ring;
    }

    /**
     * Stores the reference as given; a null ring is kept.
     */
    public LocationContentJson setRing(String ring) {
        this.ring = ring;
        return this;
    }

    public String getIdentifier() {
        return identifier;
    }

    public LocationContentJson setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }


    /**
     * Read with isUpdateOrCreate() and written with setUpdateOrCreate(), so the setter drops the
     * is prefix while the field keeps it.
     */
    public boolean isUpdateOrCreate() {
        return isUpdateOrCreate;
    }

    public void setUpdateOrCreate(boolean updateOrCreate) {
        isUpdateOrCreate = updateOrCreate;
    }

    public int getConditionsCount() {
        return conditionsCount;
    }

    /**
     * Void setter, like setUpdateOrCreate and setCountStr below, so these three cannot be chained.
     */
    public void setConditionsCount(int conditionsCount) {
        this.conditionsCount = conditionsCount;
    }

    public String getCountStr() {
        return countStr;
    }

    public void setCountStr(String countStr) {
        this.countStr = countStr;
    }

    /**
     * Covers the stored fields except checkFlag, countStr, conditionsCount, isUpdateOrCreate,
     * contentText, lastTriggerTimeStatus and lastTriggerTime, and lists them in a fixed order
     * starting from regionRadius.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes by concatenation, so a null icon prints as
        // icon='null', while numbers and booleans print bare, for example enable=false.
        return "LocationContentJson{" +
                "regionRadius=" + regionRadius +    //区域半径
                ", type=" + type +
                ", endTime=" + endTime + //结束时间
                ", startTime=" + startTime +   //开始时间
                ", regionIdentifier='" + regionIdentifier + '\'' +
                ", icon='" + icon + '\'' +    //区域图片地址
                ", longitude=" + longitude +      //定位经度
                ", latitude=" + latitude +        //定位纬度
                ", per=" + per +                  //提醒百分比
                ", introduce='" + introduce + '\'' +  //一件事简介
                ", enable=" + enable +    //任务启用状态
                ", single=" + single +    //任务执行状态
                ", status=" + status +    //完成状态
                ", ring='" + ring + '\'' +   //语音提醒
                ", identifier='" + identifier + '\'' +  //标识
                ", timeInterval=" + timeInterval + // 循环提醒时间差
                ", postionType=" + postionType + // 地图类型
                ", volume=" + volume + // 音量
                ", superBell=" + superBell + // 是否为超强提醒
                ", zoomLevel=" + zoomLevel + // 缩放等级
                ", sendCount=" + sendCount + // 发送次数
                ", position='" + position + '\'' + //触发位置
                ", locationType=" + locationType + // 定位类型
                ", memberId=" + memberId + // 用户id
                ", count=" + count + //提醒次数
                ", distance=" + distance + // 偏移距离
                ", mark='" + mark + '\'' + // 标记
                ", markType=" + markType + // 标记类型
                ", cycleCount=" + cycleCount + //	循环次数
                ", cycleInterval=" + cycleInterval + //	循环间隔
                ", detailAddress='" + detailAddress + '\'' + //具体地址
                ", id=" + id + //任务id
                ", isToOther=" + isToOther + //是否提醒他人
                ", phone='" + phone + '\'' + //提醒人电话
                ", receiverName='" + receiverName + '\'' + //接收人名字
                ", signature='" + signature + '\'' +  //签名
                '}';
    }


}
