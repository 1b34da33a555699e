package com.elrolia.basic.bean;

import com.elrolia.basic.base.BaseResultBean;

import java.io.Serializable;

/**
 * Answer of the event detail query.
 */
public class EventDetailBean extends BaseResultBean<EventDetailBean.EventDetailResultBean> implements Serializable {

    /**
     * An event with its time, repeat and ways of reminding (the fields of an event list row).
     */
    public static class EventDetailResultBean implements Serializable {
        public int id;
        public int type;
        public int status;
        public boolean enable;
        public int partlyClosed;
        public String introduce;
        public String remark;
        public String icon;
        public String iconBase64;
        public int iconType;
        public String beginTime;
        public long endTime;
        public String timeText;
        public String beginning;
        public int lunar;
        public int repetitiveModeType;
        public int frequency;
        public int per;
        public String times;
        public boolean isLunarTimes;
        public String intercycle;
        public int count;
        public int endTimeType;
        public int valueOfEndTimeType;
        public boolean isLunarEndTime;
        public String ring;
        public int superBell;
        public double volume;
        public int remindMode;
        public int appPush;
        public int phone;
        public int sms;
        public int weixin;
        public boolean toOther;
        public ExtraJson extraJson;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public int getPartlyClosed() {
            return partlyClosed;
        }

        public void setPartlyClosed(int partlyClosed) {
            this.partlyClosed = partlyClosed;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getRemark() {
            return remark;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconBase64() {
            return iconBase64;
        }

        public int getIconType() {
            return iconType;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getTimeText() {
            return timeText;
        }

        public String getBeginning() {
            return beginning;
        }

        public int getLunar() {
            return lunar;
        }

        public int getRepetitiveModeType() {
            return repetitiveModeType;
        }

        public int getFrequency() {
            return frequency;
        }

        public int getPer() {
            return per;
        }

        public String getTimes() {
            return times;
        }

        public boolean isLunarTimes() {
            return isLunarTimes;
        }

        public String getIntercycle() {
            return intercycle;
        }

        public int getCount() {
            return count;
        }

        public int getEndTimeType() {
            return endTimeType;
        }

        public int getValueOfEndTimeType() {
            return valueOfEndTimeType;
        }

        public boolean isLunarEndTime() {
            return isLunarEndTime;
        }

        public String getRing() {
            return ring;
        }

        public int getSuperBell() {
            return superBell;
        }

        public double getVolume() {
            return volume;
        }

        public int getRemindMode() {
            return remindMode;
        }

        public int getAppPush() {
            return appPush;
        }

        public int getPhone() {
            return phone;
        }

        public int getSms() {
            return sms;
        }

        public int getWeixin() {
            return weixin;
        }

        public boolean isToOther() {
            return toOther;
        }

        /**
         * The greeting sent to the other person.
         */
        public static class ExtraJson implements Serializable {
            public String appellation;
            public String blessText;
            public String phone;
            public String receiverName;
            public String signature;

            public String getAppellation() {
                return appellation;
            }

            public void setAppellation(String appellation) {
                this.appellation = appellation;
            }

            public String getBlessText() {
                return blessText;
            }

            public void setBlessText(String blessText) {
                this.blessText = blessText;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }
        }
    }
}
