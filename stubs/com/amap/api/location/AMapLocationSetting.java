/*
 * Part of the AMap location stand-in (there is no GPS device here): the place every
 * AMapLocationClient reports, and that the AMap search stand-ins answer with, read from system
 * properties when asked for, so a test or the start can move the device:
 *   amap.location           "latitude,longitude"  (default 25.8311,114.9335, the centre of Ganzhou)
 *   amap.location.province  (default 江西省)   amap.location.city     (default 赣州市)
 *   amap.location.district  (default 章贡区)   amap.location.street   (default 红旗大道)
 *   amap.location.error     a non-zero error code makes every fix fail with it (default 0)
 */
package com.amap.api.location;

public final class AMapLocationSetting {

    public static final double DEFAULT_LATITUDE = 25.8311;
    public static final double DEFAULT_LONGITUDE = 114.9335;

    private AMapLocationSetting() {
    }

    public static double latitude() {
        return coordinate(0, DEFAULT_LATITUDE);
    }

    public static double longitude() {
        return coordinate(1, DEFAULT_LONGITUDE);
    }

    public static String province() {
        return System.getProperty("amap.location.province", "江西省");
    }

    public static String city() {
        return System.getProperty("amap.location.city", "赣州市");
    }

    public static String district() {
        return System.getProperty("amap.location.district", "章贡区");
    }

    public static String street() {
        return System.getProperty("amap.location.street", "红旗大道");
    }

    /** Province + city + district + street. */
    public static String address() {
        return province() + city() + district() + street();
    }

    public static int errorCode() {
        try {
            return Integer.parseInt(System.getProperty("amap.location.error", "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double coordinate(int index, double fallback) {
        String v = System.getProperty("amap.location");
        if (v == null) {
            return fallback;
        }
        String[] parts = v.split(",");
        if (parts.length != 2) {
            return fallback;
        }
        try {
            return Double.parseDouble(parts[index].trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
