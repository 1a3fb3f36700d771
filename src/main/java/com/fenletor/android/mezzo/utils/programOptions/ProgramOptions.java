/*
 * Builds the catalogue of program options as public static constants, each pairing a numeric
 * option id with a title string resource inside an IntPoSpec, BoolPoSpec or StrPoSpec. Most specs
 * are wrapped in DatabasePo along with their value type and a third value. For six integer
 * options, that third value is the lower range bound that PoInfoProvider reports for the same id.
 * PO_APN goes through SetFilterPo with a mapping lambda: "  " becomes null, while "internet" and
 * null pass through unchanged. PO_UNIT_TOKEN uses HubPropertyPo with Mezzo accessors, and several
 * specs stay bare. Every field is built in textual order when the class initializes.
 */
package com.fenletor.android.mezzo.utils.programOptions;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.model.Mezzo;
import com.fenletor.android.mezzo.utils.programOptions.po_info.PoInfoProvider;
import com.fenletor.android.mezzo.utils.programOptions.specs.BoolPoSpec;
import com.fenletor.android.mezzo.utils.programOptions.specs.IPoSpec;
import com.fenletor.android.mezzo.utils.programOptions.specs.IntPoSpec;
import com.fenletor.android.mezzo.utils.programOptions.specs.StrPoSpec;
import com.fenletor.android.mezzo.utils.programOptions.specs.decor.DatabasePo;
import com.fenletor.android.mezzo.utils.programOptions.specs.decor.HubPropertyPo;
import com.fenletor.android.mezzo.utils.programOptions.specs.decor.SetFilterPo;
import com.fenletor.mezzo_core.constants.NumberOfZones;
import com.fenletor.mezzo_core.constants.program_options.PoCloudConnectionValue;

import rx.functions.Action2;
import rx.functions.Func1;

/**
 * The class holds only static constants and one private helper, and final stops it from being
 * subclassed, so callers only read its fields.
 */
public final class ProgramOptions {

    /**
     * These are plain int values 0 and 1 that sit beside the specs; they carry no option id and
     * are not specs themselves.
     */
    public static final int CLOCK_MODE_AUTO = 0;
    public static final int CLOCK_MODE_MANUAL = 1;

    /**
     * Id 1300 is written twice, in IntPoSpec and in getValue, and both must change together or the
     * third value would come from another option's range. getValue runs during class
     * initialization, so if PoInfoProvider returns null for 1300, the resulting
     * NullPointerException surfaces as ExceptionInInitializerError on the first access to
     * ProgramOptions.
     */
    public static final IPoSpec<Integer> PO_ENTRY_DELAY = new DatabasePo<>(
            new IntPoSpec(
                    1300,
                    R.string.program_options_my_activity_entry_delay_time),
            Integer.class,
            getValue(1300));

    /**
     * This follows the same pattern as entry delay, keyed by 1301 in both places.
     */
    public static final IPoSpec<Integer> PO_EXIT_DELAY = new DatabasePo<>(
            new IntPoSpec(
                    1301,
                    R.string.program_options_my_activity_exit_delay_time),
            Integer.class,
            getValue(1301));

    /**
     * Ids need not follow field order: this field uses 1309 and the next one uses 1308, and each
     * getValue call must repeat its own spec's id.
     */
    public static final IPoSpec<Integer> PO_MEDICAL_ABORT_TIME = new DatabasePo<>(
            new IntPoSpec(
                    1309,
                    R.string.program_options_my_activity_security_alarm_abort_time),
            Integer.class,
            getValue(1309));

    public static final IPoSpec<Integer> PO_ABORT_TIME = new DatabasePo<>(
            new IntPoSpec(
                    1308,
                    R.string.program_options_my_activity_panic_alarm_abort_time),
            Integer.class,
            getValue(1308));

    /**
     * The third value again comes from a PoInfoProvider range lookup, so the volume and light
     * options also depend on range info being available at class load.
     */
    public static final IPoSpec<Integer> PO_VOLUME = new DatabasePo<>(
            new IntPoSpec(
                    1312,
                    R.string.program_options_my_activity_main_volume),
            Integer.class,
            getValue(1312));

    public static final IPoSpec<Integer> PO_LIGHT = new DatabasePo<>(
            new IntPoSpec(
                    1315,
                    R.string.program_options_my_activity_light_level),
            Integer.class,
            getValue(1315));

    /**
     * From here on, the boolean options pass a literal third value instead of a range lookup, so
     * they make no PoInfoProvider call during initialization.
     */
    public static final IPoSpec<Boolean> PO_SUPERVISION_TIME = new DatabasePo<>(
            new BoolPoSpec(
                    1302,
                    R.string.program_options_my_activity_supervision_time),
            Boolean.class,
            false);

    public static final IPoSpec<Boolean> PO_DISABLE_ALL_VOICES = new DatabasePo<>(
            new BoolPoSpec(
                    1325,
                    R.string.program_options_my_activity_voice_all),
            Boolean.class,
            false);

    /**
     * Voice on arm and voice on alarm pass true, unlike the other boolean entries, which pass
     * false.
     */
    public static final IPoSpec<Boolean> PO_VOICE_ON_ARM = new DatabasePo<>(
            new BoolPoSpec(
                    1304,
                    R.string.program_options_my_activity_voice_arm),
            Boolean.class,
            true);

    public static final IPoSpec<Boolean> PO_VOICE_ON_ALARM = new DatabasePo<>(
            new BoolPoSpec(
                    1305,
                    R.string.program_options_my_activity_voice_alarm),
            Boolean.class,
            true);

    public static final IPoSpec<Boolean> PO_PIR_EVENT_REPORT_TO_CLOUD = new DatabasePo<>(
            new BoolPoSpec(
                    1372,
                    R.string.program_options_my_activity_pir_event_reports_to_cloud),
            Boolean.class,
            false);

    /**
     * This is an IntPoSpec, yet it passes a literal 0 rather than calling getValue; only the six
     * options above read their third value from a range.
     */
    public static final IPoSpec<Integer> PO_EXTERNAL_ANTENNA = new DatabasePo<>(
            new IntPoSpec(
                    1339,
                    R.string.program_options_my_activity_external_antenna),
            Integer.class,
            0);

    /**
     * The third value is the raw integer of PoCloudConnectionValue.UNKNOWN, read while this field
     * initializes, so that class is loaded whenever ProgramOptions is.
     */
    public static final IPoSpec<Integer> PO_CLOUD_CONNECTION = new DatabasePo<>(
            new IntPoSpec(
                    1347,
                    R.string.program_options_my_activity_cloud_connection_method),
            Integer.class,
            PoCloudConnectionValue.UNKNOWN.getRawValue());

    public static final IPoSpec<Integer> PO_LOW_POWER_MODE = new DatabasePo<>(
            new IntPoSpec(
                    1342,
                    R.string.program_options_my_activity_low_power_operation),
            Integer.class,
            0);

    // Blank APN values are stored as null
    public static final IPoSpec<String> PO_APN = new SetFilterPo<>(
            new StrPoSpec(
                    1326,
                    R.string.program_options_my_activity_apn),
            (Func1<String, String>) s -> (s != null) && (s.trim().isEmpty()) ? null : s
    );

    /**
     * String options wrapped in DatabasePo pass an empty string as their third value, whereas
     * PO_APN's SetFilterPo takes neither a type class nor a third value.
     */
    public static final IPoSpec<String> PO_HOME_SSID = new DatabasePo<>(
            new StrPoSpec(
                    1318,
                    R.string.program_options_my_activity_home_ssid),
            String.class,
            "");

    public static final IPoSpec<String> PO_HOME_PASSWORD = new DatabasePo<>(
            new StrPoSpec(
                    1319,
                    R.string.program_options_my_activity_home_password),
            String.class,
            "");

    public static final IPoSpec<String> PO_MEZZO_SSID = new DatabasePo<>(
            new StrPoSpec(
                    1316,
                    R.string.program_options_my_activity_mezzo_ssid),
            String.class,
            "");

    public static final IPoSpec<String> PO_MEZZO_PASSWORD = new DatabasePo<>(
            new StrPoSpec(
                    1317,
                    R.string.program_options_my_activity_mezzo_password),
            String.class,
            "");

    public static final IPoSpec<String> PO_CELLULAR_MAC = new DatabasePo<>(
            new StrPoSpec(
                    1324,
                    R.string.program_options_my_activity_cellular_mac),
            String.class,
            "");

    /**
     * Instead of a type class and a third value, this wrapper receives a setter and a getter on
     * Mezzo. The casts give each method reference its target type, Action2 or Func1.
     */
    public static final IPoSpec<String> PO_UNIT_TOKEN = new HubPropertyPo<>(
            new StrPoSpec(1337, R.string.program_options_my_activity_unit_token),
            (Action2<Mezzo, String>) Mezzo::setUnitToken,
            (Func1<Mezzo, String>) Mezzo::getUnitToken);

    public static final IPoSpec<String> PO_SERIAL = new DatabasePo<>(
            new StrPoSpec(
                    1333,
                    R.string.program_options_my_activity_serial),
            String.class,
            "");

    public static final IPoSpec<String> PO_FIRMWARE_REV = new DatabasePo<>(
            new StrPoSpec(
                    1340,
                    R.string.program_options_my_activity_firmware_version),
            String.class,
            "");

    /**
     * Id 1231 lies outside the 13xx block used by most neighbours; every id is written out as
     * given and never derived from the field's position.
     */
    public static final IPoSpec<Integer> PO_GSM_SIGNAL = new DatabasePo<>(
            new IntPoSpec(
                    1231,
                    R.string.program_options_my_activity_gsm_signal),
            Integer.class,
            0);

    /**
     * This is a bare IntPoSpec with no decorator, so no value type or third value is attached; the
     * same holds for the other undecorated specs below.
     */
    public static final IPoSpec<Integer> PO_CLOCK_MODE = new IntPoSpec(
            1336,
            R.string.program_options_my_activity_clock_mode
    );

    public static final IPoSpec<String> PO_SECURENET_IP = new StrPoSpec(
            1321,
            R.string.program_options_my_activity_cloud_ip
    );

    public static final IPoSpec<Integer> PO_SECURENET_PORT = new IntPoSpec(
            1322,
            R.string.program_options_my_activity_cloud_port
    );

    /**
     * Ids 2000 and 2003 (reboot router, below) are bare IntPoSpec entries, like clock mode.
     */
    public static final IPoSpec<Integer> PO_FACTORY_DEFAULT = new IntPoSpec(
            2000,
            R.string.program_options_my_activity_factory_reset
    );

    /**
     * The literal 3 is the third value here, and nothing in this class checks it against a range.
     */
    public static final IPoSpec<Integer> PO_ROUTER_MODE = new DatabasePo<>(
            new IntPoSpec(
                    1320,
                    R.string.program_options_my_activity_router_mode),
            Integer.class,
            3);

    public static final IPoSpec<Integer> PO_RESET_MODULE = new IntPoSpec(
            2003,
            R.string.program_options_my_activity_reboot_router
    );

    public static final IPoSpec<Integer> PO_HOME_PROTECTION = new DatabasePo<>(
            new IntPoSpec(
                    1334,
                    R.string.program_options_my_activity_home_protection),
            Integer.class,
            0);

    public static final IPoSpec<Integer> PO_SYNC_MODE = new IntPoSpec(
            1350,
            R.string.program_options_my_activity_sync_mode
    );

    /**
     * Its third value of -1 is the only negative literal among these specs.
     */
    public static final IPoSpec<Integer> PO_FIRMWARE_VERSION_MODE = new DatabasePo<>(
            new IntPoSpec(
                    1378,
                    R.string.program_options_my_activity_firmware_update_mode),
            Integer.class,
            -1);

    public static final IPoSpec<String> PO_CELLULAR_TYPE = new DatabasePo<>(
            new StrPoSpec(
                    1374,
                    R.string.program_options_my_activity_cellular_type),
            String.class,
            "");

    public static final IPoSpec<String> PO_CELLULAR_IMEI_NUMBER = new DatabasePo<>(
            new StrPoSpec(
                    1341,
                    R.string.program_options_my_activity_imei),
            String.class,
            "");

    public static final IPoSpec<String> PO_SIM_ICCID = new DatabasePo<>(
            new StrPoSpec(
                    1352,
                    R.string.program_options_my_activity_sim_iccid),
            String.class,
            "");

    /**
     * The secondary IP and port are bare specs, like the primary IP and port declared earlier.
     */
    public static final IPoSpec<String> PO_SECONDARY_IP = new StrPoSpec(
            1358,
            R.string.program_options_my_activity_secondary_cloud_ip
    );

    public static final IPoSpec<Integer> PO_SECONDARY_PORT = new IntPoSpec(
            1359,
            R.string.program_options_my_activity_secondary_cloud_port
    );

    public static final IPoSpec<String> PO_MEZZO_ERRORS = new DatabasePo<>(
            new StrPoSpec(
                    1242,
                    R.string.program_options_my_activity_error_codes),
            String.class,
            "");

    public static final IPoSpec<String> PO_MAIN_BOARD_REV = new DatabasePo<>(
            new StrPoSpec(
                    1327,
                    R.string.program_options_my_activity_main_board_rev),
            String.class,
            "");

    public static final IPoSpec<String> PO_ZWAVE_REV = new DatabasePo<>(
            new StrPoSpec(
                    1328,
                    R.string.program_options_my_activity_zwave_rev),
            String.class,
            "");

    public static final IPoSpec<String> PO_BOOT_LOADER_REV = new DatabasePo<>(
            new StrPoSpec(
                    1329,
                    R.string.program_options_my_activity_bootloader_rev),
            String.class,
            "");

    public static final IPoSpec<String> PO_VOICE_REV = new DatabasePo<>(
            new StrPoSpec(
                    1330,
                    R.string.program_options_my_activity_voice_file_rev),
            String.class,
            "");

    public static final IPoSpec<String> PO_CELLULAR_REV = new DatabasePo<>(
            new StrPoSpec(
                    1331,
                    R.string.program_options_my_activity_cellular_module_rev),
            String.class,
            "");

    public static final IPoSpec<String> PO_ROUTER_REV = new DatabasePo<>(
            new StrPoSpec(
                    1332,
                    R.string.program_options_my_activity_router_rev),
            String.class,
            "");

    public static final IPoSpec<Integer> PO_CELLULAR_DIALLER = new DatabasePo<>(
            new IntPoSpec(
                    1311,
                    R.string.program_options_my_activity_celluar_op_mode),
            Integer.class,
            0);

    public static final IPoSpec<String> PO_HOME_ROUTER_IP = new DatabasePo<>(
            new StrPoSpec(
                    1349,
                    R.string.program_options_my_activity_home_wifi_ip),
            String.class,
            "");

    /**
     * The third value comes from a Kotlin object through INSTANCE and its generated getter, and it
     * is evaluated once when this field initializes.
     */
    public static final IPoSpec<String> PO_NUMBER_OF_ZONES = new DatabasePo<>(
            new StrPoSpec(
                    1375,
                    R.string.program_options_my_activity_number_of_zones),
            String.class,
            NumberOfZones.INSTANCE.getNUMBER_OF_ZONES_DEFAULT());

    /**
     * The primary and secondary cloud domains are bare StrPoSpec entries with no decorator.
     */
    public static final IPoSpec<String> PO_PRIMARY_CLOUD_DOMAIN = new StrPoSpec(
            1367,
            R.string.program_options_my_activity_primary_cloud_domain
    );

    public static final IPoSpec<String> PO_SECONDARY_CLOUD_DOMAIN = new StrPoSpec(
            1368,
            R.string.program_options_my_activity_secondary_cloud_domain
    );


    //****** Private methods ******//

    // Default value of an option is the lower bound of its allowed range
    private static Integer getValue(Integer poId) {
        // getRangeInfo and getMinValue are chained with no null check, and the poId here is the
        // same id that the calling field passes to its IntPoSpec.
        return PoInfoProvider.getRangeInfo(poId).getMinValue();
    }
}
