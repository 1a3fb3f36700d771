/*
 * Immutable, serializable set of parameters for registering a wireless device: name, txid, type,
 * option, room, group and an optional siren setting.
 */
package com.fenletor.android.mezzo.api.request;

import java.io.Serializable;

public class AddWirelessDeviceRequest implements Serializable {
    public final String name;
    public final String txid;
    public final int type;
    public final int option;
    public final int roomId;
    public final int groupId;
    /**
     * Boxed so it can be null, unlike the other numeric fields.
     */
    public final Integer sirenOption;

    public AddWirelessDeviceRequest(String name, String txid, int type, int option, int roomId, int groupId, Integer sirenOption) {
        this.name = name;
        this.txid = txid;
        this.type = type;
        this.option = option;
        this.roomId = roomId;
        this.groupId = groupId;
        this.sirenOption = sirenOption;
    }
}
