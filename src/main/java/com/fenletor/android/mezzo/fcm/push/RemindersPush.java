/*
 * Push payload adding a single eid string to the BasePush fields.
 */
package com.fenletor.android.mezzo.fcm.push;

public class RemindersPush extends BasePush {

    public String eid;
}
