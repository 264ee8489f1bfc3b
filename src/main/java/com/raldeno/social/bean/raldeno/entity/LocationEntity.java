/*
 * Holds five location strings: province, roaming city, city, latitude and longitude. All five are
 * set by one constructor and exposed through getters and setters. The coordinates stay text and
 * are never parsed here, so any string, including an empty one or null, is accepted.
 */
package com.raldeno.social.bean.raldeno.entity;

public class LocationEntity {



    /*
    参数名称	        参数说明
    province_name	    省份名称
    mLat                纬度
    mLng                经度
    */

    String province_name;
    /**
     * The table above does not cover this field or city_name; both are plain strings kept exactly
     * as given.
     */
    String roaming_city;
    String city_name;
    String mLat;
    String mLng;

    public String getmLat() {
        return mLat;
    }

    public void setmLat(String mLat) {
        this.mLat = mLat;
    }

    public String getmLng() {
        return mLng;
    }

    public void setmLng(String mLng) {
        this.mLng = mLng;
    }

    /**
     * All five parameters are Strings, so the compiler cannot catch a swap. The order must be
     * province, roaming city, city, latitude, longitude to match the fields.
     */
    public LocationEntity(String province_name, String roaming_city, String city_name, String mLat, String mLng) {
        this.province_name = province_name;
        this.roaming_city = roaming_city;
        this.city_name = city_name;
        this.mLat = mLat;
        this.mLng = mLng;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getRoaming_city() {
        return roaming_city;
    }

    public void setRoaming_city(String roaming_city) {
        this.roaming_city = roaming_city;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
