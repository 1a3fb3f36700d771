/*
 * One endpoint of a multichannel Z-Wave device, stored in the sub-device table. It is tied to its
 * parent by parent_device_id and identified there by sub_device_id. fromCore builds an endpoint
 * from core endpoint info with a placeholder parent id of -1 that the caller replaces. byId looks
 * up a single endpoint by that pair of ids.
 */
package com.fenletor.android.mezzo.model.devices;

import android.net.Uri;

import com.fenletor.android.mezzo.MezzoApplicationKt;
import com.fenletor.android.mezzo.db.MezzoContentProvider;
import com.fenletor.android.mezzo.model.types.DeviceType;
import com.fenletor.android.mezzo.model.types.ZWaveSubDeviceType;
import com.fenletor.mezzo_core.model.zw.ZwaveMultichannelEndpointInfo;

import java.util.Arrays;
import java.util.List;

import nl.qbusict.cupboard.CupboardFactory;
import nl.qbusict.cupboard.annotation.Column;

public class ZWaveSubDevice extends Device<ZWaveSubDevice> {
    @Column("command_classes")
    private List<Integer> commandClasses;

    @Column("sub_device_type")
    private ZWaveSubDeviceType type;

    @Column("parent_device_id")
    private long parentDeviceId;

    @Column("sub_device_id")
    private long subDeviceNumber;

    @Column("enabled")
    private boolean enabled;

    @Column("value")
    private int value;

    @Column("is_progress")
    public boolean isProgress;

    @Column("next_value")
    public Integer nextValue;

    /**
     * New endpoints start hidden until setHidden changes it.
     */
    @Column("sub_device_hidden")
    private boolean hidden = true;

    public ZWaveSubDevice() {
        super();
        isProgress = false;
        nextValue = null;
    }

    /**
     * Creates a record with a null id and a value of 0. Name and icon are filled through the
     * inherited setters.
     */
    public ZWaveSubDevice(String name, int icon, ZWaveSubDeviceType type, long parentDeviceId, boolean enabled,
                          long subDeviceNumber, List<Integer> commandClasses) {
        super((Long) null);
        this.type = type;
        this.parentDeviceId = parentDeviceId;
        this.enabled = enabled;
        this.subDeviceNumber = subDeviceNumber;
        this.commandClasses = commandClasses;
        this.value = 0;
        setName(name);
        setIconCode(icon);
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Needed after fromCore, which leaves the parent id at -1; ZWaveDevice.fromCoreFormat calls
     * this with the parent's device id.
     */
    public void setParentDeviceId(long parentDeviceId) {
        this.parentDeviceId = parentDeviceId;
    }

    public long getSubDeviceNumber() {
        return subDeviceNumber;
    }

    public void setSubDeviceNumber(long subDeviceNumber) {
        this.subDeviceNumber = subDeviceNumber;
    }

    public void setType(ZWaveSubDeviceType type) {
        this.type = type;
    }

    public ZWaveSubDeviceType getZWType() {
        return type;
    }

    public long getParentDeviceId() {
        return parentDeviceId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    protected Class<ZWaveSubDevice> getEntityClass() {
        return ZWaveSubDevice.class;
    }

    @Override
    public Uri getTableUri() {
        return MezzoContentProvider.CONTENT_URI_ZW_SUB_DEVICES;
    }

    @Override
    public DeviceType getType() {
        return DeviceType.Z_WAVE_SUB_DEVICE;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public List<Integer> getCommandClasses() {
        return commandClasses;
    }

    /**
     * Compares the stored generic type code with SWITCH_BINARY's unique code. type must be set or
     * the field access throws, and the result is boxed.
     */
    public Boolean isBinarySwitch() {
        return type.generic == GenericType.SWITCH_BINARY.getUniqueCode();
    }

    public static ZWaveSubDevice fromCore(ZwaveMultichannelEndpointInfo data) {

        // The parent id -1 is a placeholder for the caller to replace. Arrays.asList gives a
        // fixed-size list backed by the array, so command classes cannot be added or removed
        // later.
        return new ZWaveSubDevice(
                data.getName(),
                data.getIcon(),
                new ZWaveSubDeviceType(
                        data.getType().getGeneric(),
                        data.getType().getSpecific()
                ),
                -1,
                data.getEnabled(),
                data.getId(),
                Arrays.asList(data.getCommandClasses())
        );
    }

    @SuppressWarnings("SameParameterValue")
    public static ZWaveSubDevice byId(long parentId, long subDeviceNumber) {
        return CupboardFactory.cupboard().withContext(MezzoApplicationKt.getAppContext())
                .query(MezzoContentProvider.CONTENT_URI_ZW_SUB_DEVICES, ZWaveSubDevice.class)
                .withSelection(
                        "parent_device_id=? AND sub_device_id=?",
                        String.valueOf(parentId),
                        String.valueOf(subDeviceNumber))
                .get();
    }
}
