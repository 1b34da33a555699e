/*
 * Parcelable city entry. writeToParcel writes localFlag, city, cityId, sort and check in that
 * order. The protected Parcel constructor, reached through CREATOR, reads them back in the same
 * order.
 */
package com.elrolia.basic.bean.appsetting;

import android.os.Parcel;
import android.os.Parcelable;

public class AppWfCities implements Parcelable
{
    private int localFlag;/*所在地*/
    private String city;/*城市名*/
    private int cityId;/*城市id*/
    private int sort;/*排序*/
    private int check; //0：未选中，1：选中



    /**
     * Empty constructor for building an entry through setters; the ints start at 0 and city starts
     * at null.
     */
    public AppWfCities()
    {

    }

    /**
     * Reads must mirror writeToParcel exactly. Because cityId and sort are both ints, swapping
     * their reads would silently exchange the two values instead of failing.
     */
    protected AppWfCities(Parcel in)
    {
        localFlag = in.readInt();
        city = in.readString();
        cityId = in.readInt();
        sort = in.readInt();
        check = in.readInt();
    }

    public static final Creator<AppWfCities> CREATOR = new Creator<AppWfCities>()
    {
        @Override
        public AppWfCities createFromParcel(Parcel in)
        {
            return new AppWfCities(in);
        }

        @Override
        public AppWfCities[] newArray(int size)
        {
            return new AppWfCities[size];
        }
    };

    public void setLocalFlag(int localFlag)
    {
        this.localFlag = localFlag;
    }

    public int getLocalFlag()
    {
        return localFlag;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getCity()
    {
        return city;
    }

    public void setCityId(int cityId)
    {
        this.cityId = cityId;
    }

    public int getCityId()
    {
        return cityId;
    }

    public void setSort(int sort)
    {
        this.sort = sort;
    }

    public int getSort()
    {
        return sort;
    }


    public int getCheck()
    {
        return check;
    }

    public void setCheck(int check)
    {
        this.check = check;
    }


    /**
     * Returns 0 because the object writes no file descriptors into the parcel.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(localFlag);
        dest.writeString(city);
        dest.writeInt(cityId);
        dest.writeInt(sort);
        dest.writeInt(check);
    }
}
