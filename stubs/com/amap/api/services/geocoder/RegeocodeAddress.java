/*
 * Stand-in for the AMap search SDK's RegeocodeAddress: the address a reverse geocode answers.
 */
package com.amap.api.services.geocoder;

/**
 * This class holds only five values, while the SDK's RegeocodeAddress also carries roads, nearby
 * places and more.
 */
public class RegeocodeAddress {

    private final String province;
    private final String city;
    private final String district;
    private final String township;
    private final String formatAddress;

    RegeocodeAddress(String province, String city, String district, String township, String formatAddress) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.township = township;
        this.formatAddress = formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
