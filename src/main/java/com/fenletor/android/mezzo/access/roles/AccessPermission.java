package com.fenletor.android.mezzo.access.roles;

/**
 * Every constant needs a resolver registered in the AccessPolitics constructor. Once a hub is
 * authorized, checking an unregistered one throws IllegalStateException.
 */
public enum AccessPermission {
    //devices
    DEVICE_ADD,
    DEVICE_EDIT,
    DEVICE_REMOVE,

    //color options
    COLOR_OPTIONS,

    //camera
    CAMERA,

    //zone
    ZONE_EDIT,

    //scene
    SCENE_ADD,
    SCENE_DELETE,
    SCENE_EDIT,
    SCENE_ACTIVATE,
    SCENE_LIST,
    SCENE_CHANGE_ACTIVATION_STATUS,

    //security
    SECURITY_RULES,

    //settings
    MEZZO_SETTINGS,
    ZWAVE_SETTINGS,
    CLOUD_CONNECTION,
    BUY_DEVICES,
    FIRMWARE_UPDATE,
    DEVELOPER_OPTIONS,

    //geofences
    GEOFENCES_EDIT,
    GEOFENCES,

    //rooms & groups
    ROOMS_GROUPS_EDIT,

    //alarm
    ARM_DISARM,
    ARM_PERIMETER,
    PANIC,
    HEALTH_ALERT,

    //reset
    RESET,

    //timer
    TIMERS_EDIT,

    //wifi
    WIFI_EDIT
}
