/*
 * Maps numeric wireless device type codes to named types. Each type has a display-name string
 * resource and the WirelessOption array it may use, or null when it has no selectable options.
 * getByCode turns a code into a type and takes a separate zone flag, because ZONE and
 * DOOR_WINDOW_SENSOR share code 0x03.
 */
package com.fenletor.android.mezzo.model.types;

import com.fenletor.android.mezzo.MezzoApplicationKt;
import com.fenletor.android.mezzo.R;

public enum WirelessType {
    UNKNOWN(0x00, R.string.unknown_twr_type, null),
    MOTION_SENSOR(0x01, R.string.new_devices_motion_sensor, WirelessOption.DETECTOR_OPTIONS),
    ENVIRONMENTAL_SENSOR(0x06, R.string.new_devices_enviro_ensor, WirelessOption.DETECTOR_OPTIONS),
    GLASS_VIBRATION_SENSOR(0x02, R.string.new_devices_glass_break, WirelessOption.DETECTOR_OPTIONS),
    DOOR_WINDOW_SENSOR(0x03, R.string.new_devices_reed_switch, WirelessOption.DETECTOR_OPTIONS),
    SMOKE_ALARM(0x04, R.string.new_devices_smoke_alarm, WirelessOption.DETECTOR_OPTIONS),
    DEMENTIA(0x09, R.string.dementia, null),
    THREE_BUTTON_KEYFOB(0x05, R.string.button_3_key, WirelessOption.KEY_FOB_OPTIONS),
    FOUR_BUTTON_KEYFOB(0x08, R.string.button_4_key, WirelessOption.KEY_FOB_OPTIONS),
    PANIC_BUTTON_KEYFOB(0x07, R.string.button_1_key, WirelessOption.KEY_FOB_OPTIONS),
    MOBILE_PHONE(0x0A, R.string.mobile_phone, null),
    INTERCOM(0x0B, R.string.intercom, null),
    ZW_TWR(0x0C, R.string.zwave_twr, WirelessOption.ZW_TWR_OPTIONS),
    ZONE(0x03, R.string.ncentral_zone, WirelessOption.ZONE_OPTIONS);
    public final int code;
    /**
     * May be null; WirelessOption.getByCode checks for that before iterating.
     */
    public final WirelessOption[] options;
    public final int nameRes;

    WirelessType(int code, int nameRes,
                 WirelessOption[] options) {
        this.code = code;
        this.options = options;
        this.nameRes = nameRes;
    }

    public String getName() {
        return MezzoApplicationKt.getStringBy(nameRes);
    }

    /**
     * Scans values() in declaration order and returns the first code match, so 0x03 with isZone
     * false always gives DOOR_WINDOW_SENSOR. With isZone true the code is ignored, so (0x01, true)
     * gives ZONE. An unmatched code such as 0x0D gives UNKNOWN, and 0x00 matches UNKNOWN directly.
     */
    public static WirelessType getByCode(int code, boolean isZone) {
        // ZONE shares its code with DOOR_WINDOW_SENSOR, so it is chosen by flag
        if(isZone) {
            return WirelessType.ZONE;
        }
        for (WirelessType wirelessType : values()) {
            if (code == wirelessType.code) return wirelessType;
        }
        return UNKNOWN;
    }
}
