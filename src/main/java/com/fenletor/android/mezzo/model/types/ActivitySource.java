/*
 * Two possible origins of an activity: HUB or NESSOSPHERE.
 */
package com.fenletor.android.mezzo.model.types;

public enum ActivitySource {
    HUB, NESSOSPHERE
}
