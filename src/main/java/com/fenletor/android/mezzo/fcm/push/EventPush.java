/*
 * Push payload for an event. It carries a device serial, a date, a raw packet wrapped in
 * EventRawPacket, and three ints read from separate keys into eventEvent, eventId and eventData.
 */
package com.fenletor.android.mezzo.fcm.push;

import com.fenletor.android.mezzo.model.EventRawPacket;
import com.fenletor.android.mezzo.utils.bundle.DeserializedName;

import java.util.Date;

public class EventPush extends BasePush {

    @DeserializedName("unit_device")
    public String deviceSerial;

    @DeserializedName("dd")
    public Date date;
    @DeserializedName("rp")
    public EventRawPacket rawPacket;
    @DeserializedName("bytes_first")
    public int eventEvent;
    @DeserializedName("bytes_second")
    public int eventId;
    @DeserializedName("bytes_third")
    public int eventData;
}
