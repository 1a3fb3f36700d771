/*
 * Immutable, serializable latitude and longitude, which setLocation passes straight to
 * MezzoTimeLocation.setLocation.
 */
package com.fenletor.android.mezzo.api.request;

import java.io.Serializable;

public class SetLocationRequest implements Serializable {

    public final double lat;
    public final double lon;

    public SetLocationRequest(double newLatitude, double newLongitude) {

        this.lat = newLatitude;
        this.lon = newLongitude;
    }
}
