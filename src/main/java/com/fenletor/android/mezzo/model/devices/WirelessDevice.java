/*
 * Wireless device record kept in the wireless devices table and converted to and from the core
 * UserWirelessData model. patch fills the record from core data using the current hub from
 * HubManager, and toCoreData builds the reverse. Detector device numbers are stored offset by 1000
 * from the core key: keyDecoding adds the offset on the way in and keyCoding strips it on the way
 * out. The txid prefix decides siren and take-on-board status and, together with the hub type,
 * whether the wireless type may be changed.
 */
package com.fenletor.android.mezzo.model.devices;

import android.net.Uri;

import com.fenletor.android.mezzo.db.MezzoContentProvider;
import com.fenletor.android.mezzo.model.IModelName;
import com.fenletor.android.mezzo.model.Mezzo;
import com.fenletor.android.mezzo.model.devices.wireless.SirenOptionValue;
import com.fenletor.android.mezzo.model.devices.wireless.WirelessBatteryLevel;
import com.fenletor.android.mezzo.model.types.DeviceType;
import com.fenletor.android.mezzo.model.types.WirelessOption;
import com.fenletor.android.mezzo.model.types.WirelessType;
import com.fenletor.android.mezzo.utils.HubManager;
import com.fenletor.mezzo_core.model.UserWirelessData;

import java.time.LocalDateTime;
import java.util.Date;

import nl.qbusict.cupboard.annotation.Column;

public class WirelessDevice extends Device<WirelessDevice> implements IModelName {

    /**
     * Both prefixes are matched against the start of txid by isTakeOnBoard, isSiren and initData.
     */
    public static final String TAKE_ON_BOARD_PREFIX = "3A0";
    public static final String SIREN_PREFIX = "340";

    @Column("txid")
    public String txid;

    @Column("is_detector")
    public boolean isDetector;

    @Column("is_type_changeable")
    public boolean isTypeChangeable;

    @Column("w_option")
    public WirelessOption option;

    @Column("siren_value")
    public SirenOptionValue sirenOption;

    @Column("battery_level")
    public WirelessBatteryLevel batteryLevel;

    @Column("signal_level")
    public int signalLevel;

    @Column("seal_status")
    public boolean isSealed;

    @Column("diagnostic_date")
    public Date lastDiagnosticDate;

    @Column("last_event_timestamp")
    public LocalDateTime lastStateEventTimestamp;

    @Column("type_of_wireless")
    public WirelessType wirelessType;


    public WirelessDevice() {
        super((Long) null);
    }

    public WirelessDevice(String name, boolean isDetector, String txid, WirelessType type,
                          WirelessOption option, int room, int group) {
        this(null, name, isDetector, txid, type, option, room, group);
    }

    public WirelessDevice(Long id, String name, boolean isDetector, String txid, WirelessType type,
                          WirelessOption option, int room, int group) {
        super(id, name, room, group);
        initData(isDetector, txid, type, option);
    }

    /**
     * txid must be non-null because startsWith is called on it. isTypeChangeable is recomputed on
     * every call from the prefix and the current hub's type, so it reflects the hub selected when
     * this runs.
     */
    private void initData(boolean isDetector, String txid, WirelessType type, WirelessOption option) {
        this.isDetector = isDetector;
        this.txid = txid;
        this.option = option;
        wirelessType = type;
        isTypeChangeable = txid.startsWith(TAKE_ON_BOARD_PREFIX)
                && !HubManager.INSTANCE.requireHub().getType().isNessCentralOrNessCentralGen2();
    }

    @Override
    protected Class<WirelessDevice> getEntityClass() {
        return WirelessDevice.class;
    }

    @Override
    public Uri getTableUri() {
        return MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES;
    }

    /**
     * Inverse of keyDecoding for detectors: stored number 1005 gives key 5, while a non-detector
     * number 5 stays 5. The result is narrowed to int.
     */
    public static int keyCoding(long id, boolean isDetector) {
        if (isDetector) {
            return (int) (id % 1000);
        } else {
            return (int) id;
        }
    }

    public boolean isSiren() {
        return txid.startsWith(SIREN_PREFIX);
    }

    public boolean isTakeOnBoard() {
        return txid.startsWith(TAKE_ON_BOARD_PREFIX);
    }

    @SuppressWarnings("WeakerAccess")
    public int getNumber() {
        return keyCoding(this.getDeviceNumber(), isDetector);
    }

    @Override
    public DeviceType getType() {
        return DeviceType.WIRELESS;
    }

    public static WirelessDevice fromCoreData(UserWirelessData data) {
        return new WirelessDevice().patch(data);
    }

    public WirelessDevice patch(UserWirelessData data) {
        // The current hub supplies both the owning mezzoId and the hub type that the wireless type
        // lookup depends on.
        Mezzo hub = HubManager.INSTANCE.requireHub();
        mezzoId = hub.getId();

        // A core detector key of 5 becomes device number 1005; a non-detector key stays unchanged.
        long key = keyDecoding(data.key, data.isDetector);
        WirelessType type = WirelessType.getByCode(data.type, hub.getType().isNessCentralOrNessCentralGen2());
        // Option codes are resolved relative to the wireless type just found, so this lookup must
        // follow the type lookup.
        WirelessOption option = WirelessOption.getByCode(type, data.option);

        this.setDeviceNumber(key);
        this.setName(data.name);
        this.roomId = data.room;
        this.groupId = data.group;
        initData(data.isDetector, data.txid, type, option);
        this.sirenOption = data.sirenOption != null
                ? SirenOptionValue.getByCode(data.sirenOption)
                : null;
        // Battery level is reset to UNKNOWN on every patch rather than kept from before.
        batteryLevel = WirelessBatteryLevel.UNKNOWN;
        return this;
    }

    /**
     * wirelessType and option are dereferenced, so both must be set before calling. A null
     * sirenOption is passed on as null.
     */
    public UserWirelessData toCoreData() {
        int key = keyCoding(this.getDeviceNumber(), isDetector);

        return new UserWirelessData(
                key,
                isDetector,
                txid,
                wirelessType.code,
                option.getCode(),
                getIconCode(),
                getName(),
                roomId,
                groupId,
                sirenOption != null ? sirenOption.getUniqueCode() : null
        );
    }

    @Override
    public String getNameForReplacement() {
        return getName();
    }

    /**
     * Works on stored device numbers: 1005 counts as a detector, and 5 does not.
     */
    public static boolean isDetector(long key) {
        return key >= 1000;
    }

    public static long keyDecoding(int key, boolean isDetector) {
        if (isDetector) {
            return key + 1000;
        } else {
            return key;
        }
    }

    /**
     * Applies the same +1000 detector offset as the int overload, for keys already held as long.
     */
    public static long keyDecoding(long key, boolean isDetector) {
        if (isDetector) {
            return key + 1000;
        } else {
            return key;
        }
    }
}
