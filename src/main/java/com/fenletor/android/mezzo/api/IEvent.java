/*
 * Holds integer code constants named after wireless and Z-Wave device, room, group, timer, user
 * and hub operations. It also declares the single getCode method through which an implementation
 * reports its code. Because the interface extends Serializable, every implementing class is
 * serializable too.
 */
package com.fenletor.android.mezzo.api;

import java.io.Serializable;

public interface IEvent extends Serializable {
    int CODE_WIZARD_SYNC = 80;
    /**
     * This value is negative, which keeps it apart from every other code here, since all of them
     * are positive.
     */
    int CODE_UNSUPPORTED = -1;
    int CODE_MEZZO_WIFI_SETTINGS = 3;

    int CODE_PROGRAM_OPTION = 61;
    int CODE_UPDATE_DETECTORS_STATE = 50;
    int CODE_ADD_WIRELESS_DEVICE = 8;
    int CODE_EDIT_WIRELESS_DEVICE = 9;
    int CODE_REMOVE_WIRELESS_DEVICE = 10;
    int CODE_ADD_ZWAVE_DEVICE = 11;
    int CODE_EDIT_ZWAVE_DEVICE = 12;
    int CODE_REMOVE_ZWAVE_DEVICE = 13;
    int CODE_REPLACE_ZWAVE_DEVICE = 14;
    int CODE_GET_WIRELESS_DEVICES = 7; // get list of wireless devices


    int CODE_ADD_ROOM = 22;  // Add/Update Rooms
    int CODE_GET_HUB_USERS = 82;
    int CODE_PATCH_UNIT_DEVICE = 83;

    int CODE_UPDATE_ROOM = 23;  // Add/Update Rooms
    int CODE_DELETE_ROOM = 24;
    int CODE_GET_ROOMS = 28;

    int CODE_GET_SCENES_ORDER_LIST = 96;
    int CODE_GET_DEVICES_ORDER_LIST = 97;
    int CODE_GROUP_PROGRAM_OPTION = 98;

    int CODE_ADD_GROUP = 25;
    int CODE_UPDATE_GROUP = 26;
    int CODE_DELETE_GROUP = 27;
    int CODE_GET_GROUPS = 29;

    int CODE_GET_ZWAVE_STATE = 45;
    int CODE_SET_FACTORY_DEFAULT = 46;
    int CODE_GET_BATARY_CHARGE_INFO = 21;
    int CODE_UPDATE_ZWAVE_ALARM_SYSTEM = 69;
    int CODE_GET_ZWAVE_NOTIFICATIONS = 95;

    int CODE_UPDATE_UNIT_DEVICE = 86;

    int CODE_GET_ZWAVE_DEVICES = 19; // get list of Z-Wave devices
    int CODE_GET_SIGNAL_LEVEL = 68;

    int CODE_GET_ZWAVE_METER_VALUE = 99;


    // Timers
    int CODE_SET_TIMER = 94;
    /**
     * The timer codes occupy 89 to 92 and 94, with CODE_SET_DEVISES_ICONS taking 93 between them.
     */
    int CODE_RESET_ALL_TIMERS = 90;
    int CODE_RESET_TIMER = 91;
    int CODE_SET_ENDPOINTS = 92;
    int CODE_GET_TIMERS = 89;


    int CODE_SET_DEVISES_ICONS = 93;


    int CODE_ZW_DEVICE_STATE_LIST = 62;
    int CODE_SET_DAYLIGHT_SAVING = 22;
    int CODE_PHONE_LIST = 54;
    int CODE_GET_ZWAVE_SUB_DEVICE_STATE = 67;
    int CODE_EDIT_ZWAVE_SUB_DEVICE = 64;
    int CODE_BINARY_BACKUP_LIST = 70;
    int CODE_AUTH_TOKEN = 73;
    int CODE_UNIT_TOKEN = 74;
    int CODE_SPHERE_USER = 76;
    int CODE_IS_ADMIN_EXIST = 71;
    int CODE_ROUTER_MODE = 72;
    int CODE_UNIT_DEVICES_LIST = 75;
    int CODE_CHANGE_HUB_USER = 77;
    int CODE_USER_REQUEST = 78;
    int CODE_UNIT_DEVICE = 79;
    int CODE_MOBILE_DEVICE = 81;
    int CODE_CONTACTS_LIST = 84;

    /**
     * The return type is a plain int, so nothing forces an implementation to return one of the
     * constants above.
     */
    int getCode();
}
