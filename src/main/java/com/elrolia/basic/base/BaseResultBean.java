package com.elrolia.basic.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 基础返回：code 为 0 表示成功。Parcelling carries the status fields (code, message, time,
 * isLastPage); subclasses add their own.
 */
public class BaseResultBean<T> implements Serializable, Parcelable {
    public int code = -1;
    public String message;
    public long time;
    public T data;
    /**
     * 1 when this page is the last one of a paged list.
     */
    public int isLastPage;

    public BaseResultBean() {
    }

    public BaseResultBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    protected BaseResultBean(Parcel in) {
        code = in.readInt();
        message = in.readString();
        time = in.readLong();
        isLastPage = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeLong(time);
        dest.writeInt(isLastPage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
