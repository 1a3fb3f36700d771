/*
 * Abstract base for device records that Cupboard maps to content-provider tables through the
 * @Column fields here. Each subclass supplies its DeviceType, entity class and table URI. The
 * static helpers build a selection on the mezzo_id column and run it through the application's
 * Cupboard instance. The hub id comes either from HubManager's current hub or from the caller,
 * which scopes every query to one hub.
 */
package com.fenletor.android.mezzo.model.devices;

import android.net.Uri;

import com.fenletor.android.mezzo.MezzoApplicationKt;
import com.fenletor.android.mezzo.model.DbModel;
import com.fenletor.android.mezzo.model.DeviceIcon;
import com.fenletor.android.mezzo.model.types.DeviceType;
import com.fenletor.android.mezzo.utils.HubManager;

import java.util.List;

import nl.qbusict.cupboard.annotation.Column;

public abstract class Device<T extends DbModel> extends DbModel<T> {

    /**
     * Integer.MAX_VALUE is the starting position of every new device unless a subclass changes it,
     * as Lights does with -1001.
     */
    private static final int POSITION_DEFAULT = Integer.MAX_VALUE;

    @Column("mezzo_id")
    public long mezzoId;

    @Column("name")
    private String name;

    @Column("position")
    public int position = POSITION_DEFAULT;

    @Column("number")
    public long deviceNumber;

    @Column("group_id")
    public int groupId;

    @Column("room_id")
    public int roomId;

    @Column("icon_code")
    private int iconCode;

    /**
     * Set in milliseconds since the epoch when the object is constructed.
     */
    @Column("created_at")
    public long createdAt = System.currentTimeMillis();

    protected Device(Long id) {
        super(id);
    }

    public Device() {
        this((Long) null);
    }

    /**
     * There is no explicit super call, so the parent's no-argument constructor runs and the id is
     * left to it.
     */
    protected Device(String name, int roomId, int groupId) {
        this.groupId = groupId;
        this.roomId = roomId;
        this.name = name;
    }

    protected Device(String name, int iconCode) {
        this(null, name, iconCode, 0, 0);
    }

    protected Device(Long id, String name, int iconCode, int roomId, int groupId) {
        this(id, name, roomId, groupId);
        this.iconCode = iconCode;
    }

    protected Device(Long id, String name, int roomId, int groupId) {
        super(id);
        this.groupId = groupId;
        this.roomId = roomId;

        this.name = name;
    }

    public abstract DeviceType getType();

    public String getName() {
        return name;
    }

    /**
     * Goes through getName, so a subclass override of getName, such as the one in Lights, also
     * changes this text.
     */
    public String getNameFormat() {
        return getName();
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconCode() {
        return iconCode;
    }

    public void setIconCode(int iconCode) {
        this.iconCode = iconCode;
    }

    public long getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(long deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public DeviceIcon getIcon() {
        return DeviceIcon.getByCode(iconCode);
    }

    public boolean isWireless() {
        return getType() == DeviceType.WIRELESS;
    }

    /**
     * The hub is resolved on each call, so the result follows whichever hub HubManager holds at
     * that moment.
     */
    public static <T extends Device> List<T> getAllByCurrentMezzo(Uri contentUri, Class<T> entityClass) {
        return Device.getAllForCertainHub(contentUri, entityClass, HubManager.INSTANCE.requireHub().getId());
    }

    public static <T extends Device> List<T> getAllForCertainHub(Uri contentUri, Class<T> entityClass, Long hubId) {
        String hubIdColumn = "mezzo_id";
        // The id is concatenated into the selection text, so hubId 7 gives "mezzo_id = 7".
        String selectSection = hubIdColumn + " = " + hubId;

        return MezzoApplicationKt.getCupboard()
                .query(contentUri, entityClass)
                .withSelection(selectSection)
                .list();
    }

    public static <T extends Device> T byNumberAndCurrentMezzo(Long number, Uri contentUri,
                                                               Class<T> entityClass) {
        // For number 1005 and current hub id 7 this reads "number = 1005 AND mezzo_id = 7". Here
        // get() yields a single entity rather than a list.
        String selectSection = "number" + " = " + number + " AND mezzo_id = "
                + HubManager.INSTANCE.requireHub().getId();

        return MezzoApplicationKt.getCupboard()
                .query(contentUri, entityClass)
                .withSelection(selectSection)
                .get();
    }
}
