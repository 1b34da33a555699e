/*
 * Mutable settings holder with only getters and setters and no logic, so every value is whatever a
 * caller or deserializer last stored. Fields come in parallel groups told apart by a numeric
 * suffix: an unsuffixed group, a group ending in 2, and, for superBell and volume only, a third
 * group ending in 3. Primitive fields start at 0 or 0.0, while the String fields and the wfCities
 * list start as null, so readers must handle unset values. Declaration order is scattered, so some
 * fields such as superBell3, volume3 and alarmBpText sit below the accessors that use them.
 */
package com.elrolia.basic.bean.appsetting;

import java.util.List;

public class AppWeatherConfig
{

    /**
     * count is stored separately from wfCities; setWfCities does not change it, so callers must
     * keep the two in step themselves if they rely on both.
     */
    private int count;

    private String todayBpText;
    private String tomorrowBpText;
    private int status;
    private String alarmCityNames;

    private String cityName;
    private String beginTime;
    private int cityId;
    private String ring;
    private int superBell;
    private int superBell2;
    private double volume;
    private double volume2;

    /**
     * setWfCities stores the list reference as given, with no copy, so later changes made to that
     * list through another reference are visible here.
     */
    private List<AppWfCities> wfCities;

    public int getSuperBell()
    {
        return superBell;
    }

    public void setSuperBell(int superBell)
    {
        this.superBell = superBell;
    }

    public int getSuperBell2()
    {
        return superBell2;
    }

    public void setSuperBell2(int superBell2)
    {
        this.superBell2 = superBell2;
    }

    public int getSuperBell3()
    {
        return superBell3;
    }

    public void setSuperBell3(int superBell3)
    {
        this.superBell3 = superBell3;
    }

    /**
     * Java allows a field to be declared after the methods that use it, so this placement has no
     * effect on initialization; superBell3 starts at 0 like the other ints.
     */
    private int superBell3;

    public double getVolume()
    {
        return volume;
    }

    public void setVolume(double volume)
    {
        this.volume = volume;
    }

    public double getVolume2()
    {
        return volume2;
    }

    public void setVolume2(double volume2)
    {
        this.volume2 = volume2;
    }

    public double getVolume3()
    {
        return volume3;
    }

    public void setVolume3(double volume3)
    {
        this.volume3 = volume3;
    }

    /**
     * Declared after its accessors like superBell3; it stays 0.0 until setVolume3 runs.
     */
    private double volume3;

    public void setWfCities(List<AppWfCities> wfCities)
    {
        this.wfCities = wfCities;
    }

    public List<AppWfCities> getWfCities()
    {
        return wfCities;
    }

    /**
     * Second group of city fields, parallel to cityName, ring, localFlag, beginTime, cityId and
     * status above; no setter copies values between the two groups.
     */
    private String cityName2;
    private String ring2;
    private int localFlag2;
    private String beginTime2;
    private String alarmRing;


    private int cityId2;
    private int localFlag;

    private int status2;
    private int alarmStatus;

    public void setCityName2(String cityName2)
    {
        this.cityName2 = cityName2;
    }

    public String getCityName2()
    {
        return cityName2;
    }

    public void setRing(String ring)
    {
        this.ring = ring;
    }

    public String getRing()
    {
        return ring;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public int getCount()
    {
        return count;
    }

    public void setLocalFlag2(int localFlag2)
    {
        this.localFlag2 = localFlag2;
    }

    public int getLocalFlag2()
    {
        return localFlag2;
    }

    public void setAlarmCityNames(String alarmCityNames)
    {
        this.alarmCityNames = alarmCityNames;
    }

    public String getAlarmCityNames()
    {
        return alarmCityNames;
    }

    public void setCityId(int cityId)
    {
        this.cityId = cityId;
    }

    public int getCityId()
    {
        return cityId;
    }

    public void setStatus2(int status2)
    {
        this.status2 = status2;
    }

    public int getStatus2()
    {
        return status2;
    }

    public void setAlarmStatus(int alarmStatus)
    {
        this.alarmStatus = alarmStatus;
    }

    public int getAlarmStatus()
    {
        return alarmStatus;
    }

    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }

    public String getCityName()
    {
        return cityName;
    }

    public void setLocalFlag(int localFlag)
    {
        this.localFlag = localFlag;
    }

    public int getLocalFlag()
    {
        return localFlag;
    }

    public void setRing2(String ring2)
    {
        this.ring2 = ring2;
    }

    public String getRing2()
    {
        return ring2;
    }

    public void setBeginTime2(String beginTime2)
    {
        this.beginTime2 = beginTime2;
    }

    public String getBeginTime2()
    {
        return beginTime2;
    }

    public void setAlarmRing(String alarmRing)
    {
        this.alarmRing = alarmRing;
    }

    public String getAlarmRing()
    {
        return alarmRing;
    }

    /**
     * alarmBpText is read and written by the accessors at the end of the class, next to
     * todayBpText and tomorrowBpText.
     */
    private String alarmBpText;

    public void setBeginTime(String beginTime)
    {
        this.beginTime = beginTime;
    }

    public String getBeginTime()
    {
        return beginTime;
    }

    public void setCityId2(int cityId2)
    {
        this.cityId2 = cityId2;
    }

    public int getCityId2()
    {
        return cityId2;
    }

    /**
     * alarmCityIds and alarmCityNames are two separate Strings; nothing here parses them or keeps
     * them consistent with each other.
     */
    private String alarmCityIds;

    public void setAlarmCityIds(String alarmCityIds)
    {
        this.alarmCityIds = alarmCityIds;
    }

    public String getAlarmCityIds()
    {
        return alarmCityIds;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public int getStatus()
    {
        return status;
    }

    public String getTodayBpText()
    {
        return todayBpText;
    }

    public void setTodayBpText(String todayBpText)
    {
        this.todayBpText = todayBpText;
    }

    public String getTomorrowBpText()
    {
        return tomorrowBpText;
    }

    public void setTomorrowBpText(String tomorrowBpText)
    {
        this.tomorrowBpText = tomorrowBpText;
    }

    public String getAlarmBpText()
    {
        return alarmBpText;
    }

    public void setAlarmBpText(String alarmBpText)
    {
        this.alarmBpText = alarmBpText;
    }
}
