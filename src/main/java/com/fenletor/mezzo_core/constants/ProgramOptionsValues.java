/*
 * Integer codes for program options, kept in an interface that holds only constants, so code
 * reaches them by implementing it or by static reference. The codes are grouped into numeric
 * bands. Indexed items take contiguous ranges with inclusive first and last bounds, single options
 * sit in the 1300s, and a few more codes sit at 2000 and above. Numbers within the single-option
 * band are not consecutive, so code must not assume a missing value is valid.
 */
package com.fenletor.mezzo_core.constants;

public interface ProgramOptionsValues {
    int MEZZO_PO_PROGRAM = 0;
    /**
     * User devices take the inclusive range 1 to 127, which is 127 codes; the nth device is n.
     */
    int MEZZO_PO_USER_DEVICE_FIRST = 1;
    int MEZZO_PO_USER_DEVICE_LAST = 127;

    /**
     * Sensors use the same 127 slots shifted by 1000, so sensor n is 1000 + n; for example, 1
     * gives 1001 and 127 gives 1127.
     */
    int MEZZO_PO_SENSOR_FIRST = 1001;
    int MEZZO_PO_SENSOR_LAST = 1127;
    /**
     * Eight consecutive phone-number codes, 1200 to 1207; entry n is 1199 + n.
     */
    int MEZZO_PO_PHONE_NUMBER_1 = 1200;
    int MEZZO_PO_PHONE_NUMBER_2 = 1201;
    int MEZZO_PO_PHONE_NUMBER_3 = 1202;
    int MEZZO_PO_PHONE_NUMBER_4 = 1203;
    int MEZZO_PO_PHONE_NUMBER_5 = 1204;
    int MEZZO_PO_PHONE_NUMBER_6 = 1205;
    int MEZZO_PO_PHONE_NUMBER_7 = 1206;
    int MEZZO_PO_PHONE_NUMBER_8 = 1207;

    int MEZZO_PO_DEVICE_SIGNAL = 1230;
    int MEZZO_PO_GSM_SIGNAL = 1231;

    int MEZZO_PO_LAST_PROGRAMMED_USER = 1240;
    int MEZZO_PO_LAST_PROGRAMMED_DETECTOR = 1241;
    int MEZZO_PO_GET_ERROR_CODE = 1242;

    /**
     * LAST_GROUP sits one below GROUP_1, outside the indexed range. Groups run from 1501 to 1530
     * inclusive, 30 codes, and GROUP_MAX is an alias for the upper bound.
     */
    int MEZZO_PO_LAST_GROUP = 1500;
    int MEZZO_PO_GROUP_1 = 1501;
    int MEZZO_PO_GROUP_30 = 1530;
    int MEZZO_PO_GROUP_MAX = MEZZO_PO_GROUP_30;


    /**
     * Rooms mirror groups 100 lower: LAST_ROOM is 1400, room n is 1400 + n, and there are 30 of
     * them, up to ROOM_MAX = 1430.
     */
    int MEZZO_PO_LAST_ROOM = 1400;
    int MEZZO_PO_ROOM_1 = 1401;
    int MEZZO_PO_ROOM_30 = 1430;
    int MEZZO_PO_ROOM_MAX = MEZZO_PO_ROOM_30;


    /**
     * Associate-sensor codes cover 127 slots offset by 1600; for example, slot 5 is 1605. Only the
     * end points are named.
     */
    int MEZZO_PO_ASSOCIATE_SENSOR_1 = 1601;
    int MEZZO_PO_ASSOCIATE_SENSOR_127 = 1727;

    /**
     * Single options start at 1300. Values are skipped at 1343, 1344, 1348, 1351 and elsewhere, so
     * iterating from ENTRY_DELAY to FIRMWARE_UPDATE_MODE would also hit unnamed codes.
     */
    int MEZZO_PO_ENTRY_DELAY = 1300;
    int MEZZO_PO_EXIT_DELAY = 1301;
    int MEZZO_PO_SUPERVISION_TIME = 1302;
    int MEZZO_PO_LOCK_OUT = 1303;
    int MEZZO_PO_VOICE_ON_ARM = 1304;
    int MEZZO_PO_VOICE_ON_ALARM = 1305;
    int MEZZO_PO_OPEN_CLOSE = 1306;
    int MEZZO_PO_LOW_BATTERY = 1307;
    int MEZZO_PO_ABORT_TIME = 1308;
    int MEZZO_PO_MEDICAL_ABORT_TIME = 1309;
    int MEZZO_PO_TEST_CALL = 1310;
    int MEZZO_PO_CID_DIALLER = 1311;
    int MEZZO_PO_MAIN_VOLUME = 1312;
    int MEZZO_PO_DOOR_BELL = 1313;
    int MEZZO_PO_DOOR_BELL_VOLUME = 1314;
    int MEZZO_PO_LIGHTS = 1315;
    int MEZZO_PO_MEZZO_SSID = 1316;
    int MEZZO_PO_MEZZO_PASSWORD = 1317;
    int MEZZO_PO_HOME_SSID = 1318;
    int MEZZO_PO_HOME_PASSWORD = 1319;
    int MEZZO_PO_ROUTER_MODE = 1320;
    int MEZZO_PO_SECURINET_IP = 1321;
    int MEZZO_PO_SECURENET_PORT = 1322;
    int MEZZO_PO_CUSTOMER = 1323;
    int MEZZO_PO_CELLULAR_MAC = 1324;
    int MEZZO_PO_DISABLE_ALL_VOICE = 1325;
    int MEZZO_PO_APN = 1326;
    int MEZZO_PO_MAIN_BOARD_REV = 1327;
    int MEZZO_PO_ZWAVE_REV = 1328;
    int MEZZO_PO_BOOT_LOADER_REV = 1329;
    int MEZZO_PO_VOICE_REV = 1330;
    int MEZZO_PO_CELLULAR_REV = 1331;
    int MEZZO_PO_ROUTER_REV = 1332;
    int MEZZO_PO_PRODUCT_SERIAL = 1333;
    int MEZZO_PO_ROUTER_SECURITY = 1334;
    int MEZZO_PO_SENSITIVITY_MEZZO_UNIT_TAMPER = 1335;
    int MEZZO_PO_CLOCK_MODE = 1336;
    int MEZZO_PO_TOKEN = 1337;
    int MEZZO_PO_ZWAVE_NEW_HOME_ID = 1338;
    int MEZZO_PO_CELLULAR_ANTENNA = 1339;
    int MEZZO_PO_FIRMWARE_REV = 1340;
    int MEZZO_PO_CELLULAR_IMEI_NUMBER = 1341;
    int MEZZO_PO_LOW_POWER_OPERATION = 1342;
    int MEZZO_PO_DEFAULT_SSID = 1345;
    int MEZZO_PO_DEFAULT_PASSWORD = 1346;
    int MEZZO_PO_CLOUD_CONNECTION = 1347;
    int MEZZO_PO_HOME_ROUTER_IP = 1349;
    int MEZZO_PO_SYNC_MODE = 1350;
    int MEZZO_PO_SIM_ICCID = 1352;
    int MEZZO_PO_SECONDARY_NESS_CLOUD_IP = 1358;
    int MEZZO_PO_SECONDARY_NESS_CLOUD_PORT = 1359;
    int MEZZO_PO_PRIMARY_CLOUD_DOMAIN_NAME = 1367;
    int MEZZO_PO_SECONDARY_CLOUD_DOMAIN_NAME = 1368;
    int MEZZO_PO_PIR_EVENT_REPORT_TO_CLOUD = 1372;
    int MEZZO_PO_CELLULAR_TYPE = 1374;
    int MEZZO_PO_NUMBER_OF_ZONES = 1375;
    int MEZZO_PO_DEVICE_DEFAULT_STATE = 1376;
    int MEZZO_PO_FIRMWARE_UPDATE_MODE = 1378;


    /**
     * A separate band from 2000, apart from every indexed range and from the option codes. 2002
     * has no name.
     */
    int MEZZO_PO_CHANGE_TO_FACTORY = 2000;
    int MEZZO_PO_PROGRAM_MODE = 2001;
    int MEZZO_PO_RESET_MODULE = 2003;

}
