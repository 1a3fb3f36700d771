/*
 * Two states for a geofence: AVAILABLE or UNAVAILABLE.
 */
package com.fenletor.android.mezzo.model.types;

public enum GeofenceStatus {
    AVAILABLE,
    UNAVAILABLE
}
