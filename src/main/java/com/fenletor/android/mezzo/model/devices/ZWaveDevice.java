/*
 * Z-Wave device record stored in the Z-Wave devices table, holding capability flags, sensor,
 * notification and alarm data from the hub. fromCoreFormat copies a core ZwaveData snapshot into
 * this record in place. toCoreFormat builds the smaller ZwaveUpdateData sent back, carrying only
 * number, name, icon, eco mode, room and group. Multichannel endpoints are kept in subDevices,
 * filled either from the core snapshot or by loadSubDevices from the sub-device table.
 */
package com.fenletor.android.mezzo.model.devices;

import android.net.Uri;

import com.fenletor.android.mezzo.MezzoApplicationKt;
import com.fenletor.android.mezzo.api.model.ZWaveColors;
import com.fenletor.android.mezzo.db.MezzoContentProvider;
import com.fenletor.android.mezzo.model.CentralSceneInfo;
import com.fenletor.android.mezzo.model.devices.zw.MezzoAlarmSystemData;
import com.fenletor.android.mezzo.model.devices.zw.SecureMode;
import com.fenletor.android.mezzo.model.devices.zw.ZWaveAlarmSystemData;
import com.fenletor.android.mezzo.model.devices.zw.binarysensor.BinarySensor;
import com.fenletor.android.mezzo.model.devices.zw.binarysensor.BinarySensorKt;
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.ZwaveMultilevelSensor;
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.ZwaveMultilevelSensorKt;
import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotification;
import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotificationKt;
import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotificationReceivedEvent;
import com.fenletor.android.mezzo.model.types.DeviceType;
import com.fenletor.mezzo_core.model.zw.ZwColorCapabilities;
import com.fenletor.mezzo_core.model.zw.ZwIdent;
import com.fenletor.mezzo_core.model.zw.ZwType;
import com.fenletor.mezzo_core.model.zw.ZwaveData;
import com.fenletor.mezzo_core.model.zw.ZwaveMultichannelEndpointInfo;
import com.fenletor.mezzo_core.model.zw.ZwaveUpdateData;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nl.qbusict.cupboard.annotation.Column;
import nl.qbusict.cupboard.annotation.Ignore;

public class ZWaveDevice extends Device<ZWaveDevice> {

    @Ignore
    public List<ZWaveSubDevice> subDevices;

    @Column("value")
    public int value;

    @Column("is_basic_set")
    public boolean isBasicSetOperated;

    @Column("favorite")
    public boolean isFavorite;

    @Column("eco_mode")
    public boolean isEcoMode;

    @Column("is_binary")
    public boolean isBinarySwitch;

    @Column("is_multilevel")
    public boolean isMultiLevelSwitch;

    @Column("is_multilevel_sensor")
    public boolean isMultiLevelSensor;

    @Column("is_binary_sensor")
    public boolean isBinarySensor;

    @Column("is_meter")
    public boolean isMeter;

    @Column("basic_set_event_timestamp")
    public LocalDateTime lastBasicSetEventTimestamp;

    @Column("is_color_switch")
    public boolean isColorSwitch;

    @Column("battery_level")
    public int batteryLevel;

    @Column("isWakeUp")
    public boolean isWakeUp;

    @Column("next_value")
    public Integer nextValue;

    @Column("zw_color_capabilities")
    public ZwColorCapabilities zwColorCapabilities;

    @Column("alarm_system_data")
    @Deprecated
    public MezzoAlarmSystemData deprecatedAlarmSystemData;

    @Column("new_alarm_system_data")
    public ZWaveAlarmSystemData alarmSystemData;

    @Column("generic_type")
    public GenericType genericType;

    @Column("specific_type")
    public int specificType;

    @Column("basic_type")
    public int basicType;

    @Column("is_zwave_plus")
    public boolean isZWavePlus;

    @Column("is_multichannel")
    public boolean isMultichannel;

    @Column("is_support_scene")
    public boolean isSupportCentralScene;

    @Column("central_scene_info")
    public CentralSceneInfo centralSceneInfo;

    @Column("is_door_lock")
    public boolean isDoorLock;

    @Column("is_configuration")
    public boolean isConfiguration;

    @Column("is_multichannel_association")
    public boolean isMultichannelAssociation;

    @Column("is_notification")
    public boolean isNotification;

    @Column("is_interview_complete")
    public boolean isInterviewComplete;

    @Column("binary_sensors")
    public List<BinarySensor> binarySensors;

    @Column("sensors_changed")
    public List<ZwaveMultilevelSensor> multilevelSensors;

    @Column("notifications")
    public List<ZWaveNotification> notifications;

    @Column("notification_events")
    public List<ZWaveNotificationReceivedEvent> notificationEvents;

    @Column("is_progress")
    public boolean isProgress;

    @Column("meter_value")
    public List<ZWaveEnergyData> meterValue;

    @Column("secure_mode")
    public SecureMode secureMode;

    @Column("zw_type")
    @Deprecated
    public ZwType zwType;

    @Column("colours")
    public ZWaveColors zwColors;

    @Column("lastUpdateDate")
    public Date sensorsUpdateDate;

    public boolean isMezzoSupported;

    public boolean isInterviewed;

    public ZwIdent ident;

    public boolean isBatteryOperated;

    /**
     * Device() passes a null id. This constructor also starts the record with no next value and no
     * progress flag.
     */
    public ZWaveDevice() {
        super();
        nextValue = null;
        isProgress = false;
    }

    @SuppressWarnings("SameParameterValue")
    public ZWaveDevice(String name, int icon, Integer number, int group, int room) {
        super(null, name, icon, room, group);
        setDeviceNumber(number);
    }

    @Override
    protected Class<ZWaveDevice> getEntityClass() {
        return ZWaveDevice.class;
    }

    @Override
    public Uri getTableUri() {
        return MezzoContentProvider.CONTENT_URI_ZW_DEVICES;
    }

    @Override
    public DeviceType getType() {
        return DeviceType.Z_WAVE;
    }

    /**
     * The long device number is narrowed to int for the core format.
     */
    public ZwaveUpdateData toCoreFormat() {
        return new ZwaveUpdateData((int) getDeviceNumber(), getName(), getIconCode(), isEcoMode,
                roomId, groupId);
    }

    public boolean isEcoMode() {
        return isEcoMode;
    }

    public void setEcoMode(boolean isEcoMode) {
        this.isEcoMode = isEcoMode;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    /**
     * Overwrites most fields in place. Fields guarded by a capability flag keep their previous
     * value when that flag is false, so an earlier state can survive a sync.
     */
    public void fromCoreFormat(ZwaveData data, Long hubId) {
        mezzoId = hubId;

        // An empty name from the hub keeps the local name. data.getName() must not be null, since
        // isEmpty is called on it.
        if (!data.getName().isEmpty()) setName(data.getName());

        setDeviceNumber(data.getId());
        groupId = data.getGroup();
        roomId = data.getRoom();
        isEcoMode = data.getEcoMode();

        // Capability flags are copied one to one from the core capabilities. The conditional
        // blocks further down read these new values, so this copying must come first.
        isWakeUp = data.getCapabilities().getWakeUp();
        isBatteryOperated = data.getCapabilities().getBatteryOperated();

        isMultiLevelSwitch = data.getCapabilities().getMultiLevelSwitch();
        isMultiLevelSensor = data.getCapabilities().getMultiLevelSensor();

        isBinarySwitch = data.getCapabilities().getBinarySwitch();
        isBinarySensor = data.getCapabilities().getBinarySensor();

        isColorSwitch = data.getCapabilities().getSwitchColor();
        isMeter = data.getCapabilities().getMeter();

        isMultichannel = data.getCapabilities().getMultichannel();
        isSupportCentralScene = data.getCapabilities().getCentralScene();
        isDoorLock = data.getCapabilities().getDoorLock();
        isConfiguration = data.getCapabilities().getConfiguration();
        isMultichannelAssociation = data.getCapabilities().getMultichannelAssociation();
        isNotification = data.getCapabilities().getNotification();

        isZWavePlus = data.getCapabilities().getZWavePlus();
        isBasicSetOperated = data.getCapabilities().getBasic();
        isMezzoSupported = data.isSupportedByMezzo();
        // Only status 1 counts as interviewed or complete; any other code gives false.
        isInterviewed = data.getInterviewStatus() == 1;
        isInterviewComplete = data.getInterviewCompleteStatus() == 1;

        ident = data.getIdent();
        zwColorCapabilities = data.getColorCapabilities();

        // GenericType and SecureMode are looked up from their codes, while the specific and basic
        // types stay raw ints.
        genericType = GenericType.getByCode(data.getType().generic);
        specificType = data.getType().specific;
        basicType = data.getType().basic;
        secureMode = SecureMode.getByCode(data.getSecureMode());
        alarmSystemData = ZWaveAlarmSystemData.fromCore(data.getMezzoAlarmSystemData());

        // Central scene info is replaced only when the device supports it and the snapshot carries
        // it; otherwise the previous value stays.
        if (isSupportCentralScene && data.getCentralSceneInfo() != null) {
            centralSceneInfo = CentralSceneInfo.fromCore(data.getCentralSceneInfo());
        }

        // Each endpoint gets the snapshot's device id as its parent id, replacing the -1 that
        // ZWaveSubDevice.fromCore sets. For a non-multichannel device subDevices is left
        // untouched.
        if (isMultichannel) {
            ArrayList<ZWaveSubDevice> list = new ArrayList<>(data.getSubDevices().length);

            for (ZwaveMultichannelEndpointInfo info : data.getSubDevices()) {
                ZWaveSubDevice subDevice = ZWaveSubDevice.fromCore(info);
                subDevice.setParentDeviceId(data.getId());
                list.add(subDevice);
            }

            subDevices = list;
        }

        // The current lists are handed to the converters along with the raw sensor data, so each
        // conversion receives the previous readings.
        if (isMultiLevelSensor) multilevelSensors = ZwaveMultilevelSensorKt.convertToMultilevelSensors(data.getSensorsRaw(), multilevelSensors);
        if (isBinarySensor) binarySensors = BinarySensorKt.convertToBinarySensors(data.getSensorsRaw(), binarySensors);
        // When notifications are supported but the snapshot has none, the list is cleared to null.
        // For devices without the capability it is left as it was.
        if (isNotification) {
            if (data.getNotificationsRaw() != null) {
                notifications = ZWaveNotificationKt.convertNotifications(data.getNotificationsRaw());
            } else {
                notifications = null;
            }
        }

    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Selects sub-device rows whose parent_device_id equals this record's id, passed as a bound
     * parameter. getId() must be non-null because toString is called on it.
     */
    public void loadSubDevices() {
        subDevices = MezzoApplicationKt.getCupboard()
                .query(MezzoContentProvider.CONTENT_URI_ZW_SUB_DEVICES, ZWaveSubDevice.class)
                .withSelection("parent_device_id=?", getId().toString())
                .list();
    }
}
