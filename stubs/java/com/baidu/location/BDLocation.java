/*
 * Stand-in for Baidu location's BDLocation (com.baidu.location), not the real library, which no registry serves.
 * One position report.
 */
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String address;

    BDLocation(double latitude, double longitude, String city, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return address;
    }

    /** Accuracy in metres: the setting is taken as exact. */
    public float getRadius() {
        return 0f;
    }

    public float getDirection() {
        return 0f;
    }

    /**
     * The position this machine is set to be at, from the system properties baidu.location.latitude
     * and baidu.location.longitude (with baidu.location.city and baidu.location.address), or null
     * when they are not set.
     */
    public static BDLocation fromSetting() {
        String latitude = System.getProperty("baidu.location.latitude");
        String longitude = System.getProperty("baidu.location.longitude");
        if (latitude == null || longitude == null) {
            return null;
        }
        return new BDLocation(Double.parseDouble(latitude), Double.parseDouble(longitude),
                System.getProperty("baidu.location.city", ""), System.getProperty("baidu.location.address", ""));
    }
}
