/*
 * Defines the modes a wireless device can be set to, each pairing a numeric code from
 * WirelessOptions with a short and a detailed text resource. The static arrays group these modes
 * by device family, and WirelessType uses them as its allowed options. getByCode searches only the
 * options allowed for a given WirelessType and falls back to SENSOR_ALARM, so the same code can
 * resolve differently depending on the type passed.
 */
package com.fenletor.android.mezzo.model.types;

import com.fenletor.android.mezzo.MezzoApplicationKt;
import com.fenletor.android.mezzo.R;
import com.fenletor.mezzo_core.constants.wireless.WirelessOptions;

public enum WirelessOption {
    SENSOR_ALARM(WirelessOptions.OPTION_R_DETECTOR_ALARM, R.string.device_option_alarm,
            R.string.device_option_description_alarm),
    SENSOR_HOME(WirelessOptions.OPTION_R_DETECTOR_HOME, R.string.device_option_home,
            R.string.device_option_description_home),
    SENSOR_FIRE24(WirelessOptions.OPTION_R_DETECTOR_FIRE_24, R.string.device_option_fire,
            R.string.device_option_description_fire),
    SENSOR_CHIME(WirelessOptions.OPTION_R_DETECTOR_CHIME, R.string.device_option_chime,
            R.string.device_option_description_chime),
    SENSOR_ALARM_CHIME(WirelessOptions.OPTION_R_DETECTOR_ALARM_CHIME, R.string.device_option_alarm_chime,
            R.string.device_option_description_alarm_chime),
    SENSOR_SILENT(WirelessOptions.OPTION_R_DETECTOR_SILENT, R.string.device_option_silent,
            R.string.device_option_description_silent),
    SENSOR_NO_ALARM(WirelessOptions.OPTION_NO_ALARM, R.string.device_option_no_alarm,
            R.string.device_option_description_no_alarm),

    /**
     * All pendant modes use the same no-description text resource.
     */
    PENDANT_PANIC(WirelessOptions.OPTION_R_KEY_KEY_PANIC, R.string.device_option_panic,
            R.string.device_option_description_no_description),
    PENDANT_DURESS(WirelessOptions.OPTION_R_KEY_DURESS, R.string.device_option_duress,
            R.string.device_option_description_no_description),
    PENDANT_MEDIC(WirelessOptions.OPTION_R_KEY_MEDIC, R.string.device_option_medic,
            R.string.device_option_description_no_description),
    PENDANT_BELL(WirelessOptions.OPTION_R_KEY_BELL, R.string.device_option_bell,
            R.string.device_option_description_no_description),
    PENDANT_NO_PANIC(WirelessOptions.OPTION_R_KEY_NO_PANIC, R.string.device_option_no_panic,
            R.string.device_option_description_no_description);

    /**
     * Static fields of an enum are set after its constants, so these arrays can list them.
     * WirelessType holds references to these same array objects.
     */
    public static final WirelessOption[] DETECTOR_OPTIONS = {
            SENSOR_ALARM,
            SENSOR_HOME,
            SENSOR_FIRE24,
            SENSOR_CHIME,
            SENSOR_ALARM_CHIME,
            SENSOR_SILENT,
            SENSOR_NO_ALARM
    };

    public static final WirelessOption[] KEY_FOB_OPTIONS = {
            PENDANT_PANIC,
            PENDANT_DURESS,
            PENDANT_MEDIC,
            PENDANT_BELL,
            PENDANT_NO_PANIC
    };

    /**
     * The same array object as DETECTOR_OPTIONS, so a ZW_TWR offers exactly the detector modes.
     */
    public static final WirelessOption[] ZW_TWR_OPTIONS = DETECTOR_OPTIONS;

    /**
     * Zones offer a single mode, SENSOR_HOME.
     */
    public static final WirelessOption[] ZONE_OPTIONS = {
            SENSOR_HOME,
    };

    private final int code;
    private final int desc;
    private final int detailedDescription;



    WirelessOption(int code, int desc, int detailedDescription) {
        this.code = code;
        this.desc = desc;
        this.detailedDescription = detailedDescription;
    }

    /**
     * Checks code against type.options in array order and returns the first match. If the type has
     * no options (UNKNOWN, DEMENTIA, MOBILE_PHONE, INTERCOM) or nothing matches, it returns
     * SENSOR_ALARM. This holds even for key-fob types, whose list does not contain SENSOR_ALARM: a
     * key fob with an unmatched code still yields SENSOR_ALARM. A null type throws at
     * type.options.
     */
    public static WirelessOption getByCode(WirelessType type, int code) {
       if (type.options == null) return SENSOR_ALARM;
        for (WirelessOption option : type.options) {
            if (code == option.code) {
                return option;
            }
        }
        return SENSOR_ALARM;
    }


    public int getCode() {
        return code;
    }

    /**
     * Looks the text up from the stored resource id on every call.
     */
    public String getDesc() {
        return MezzoApplicationKt.getStringBy(desc);
    }

    public String getDetailedDescription() {
        return MezzoApplicationKt.getStringBy(detailedDescription);
    }
}
