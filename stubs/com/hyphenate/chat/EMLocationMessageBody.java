/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMLocationMessageBody: a location message's
 * address and coordinates.
 */
package com.hyphenate.chat;

public class EMLocationMessageBody extends EMMessageBody {

    private final String address;
    private final double latitude;
    private final double longitude;

    public EMLocationMessageBody(String address, double latitude, double longitude) {
        this.address = address == null ? "" : address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    EMMessageBody copy() {
        return new EMLocationMessageBody(address, latitude, longitude);
    }
}
