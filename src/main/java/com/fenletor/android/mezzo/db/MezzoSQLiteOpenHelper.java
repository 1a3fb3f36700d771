/*
 * Opens and versions the app's SQLite database through Cupboard, a library that maps Java entity
 * classes to tables. The static initializer builds one Cupboard instance with JSON, enum, list and
 * map field converters and a table-naming entity converter. It installs that instance as the one
 * CupboardFactory.cupboard() returns and registers the entity classes. onCreate then creates a
 * table per registered entity plus a unique index. onUpgrade first lets Cupboard add missing
 * tables and columns, then runs data migrations in ascending version order, each gated on the
 * version found on disk. The public table and column constants name what the selections and
 * ContentValues in this class refer to, and getInStatement builds IN clauses from a collection of
 * ids.
 */
package com.fenletor.android.mezzo.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fenletor.android.mezzo.MezzoApplicationKt;
import com.fenletor.android.mezzo.api.model.SphereUser;
import com.fenletor.android.mezzo.api.model.UnitUser;
import com.fenletor.android.mezzo.api.model.WizardStatus;
import com.fenletor.android.mezzo.api.model.ZWaveColors;
import com.fenletor.android.mezzo.api.request.HubActivationStatus;
import com.fenletor.android.mezzo.api.response.json.userRequests.UserRequestStatus;
import com.fenletor.android.mezzo.db.util.DatabaseGsonConverterFactory;
import com.fenletor.android.mezzo.db.util.EnumFieldConverterWithDefaultValueFactory;
import com.fenletor.android.mezzo.db.util.SceneFieldConverterFactory;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigAboutDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigApplicationDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigAutomationDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigBaseDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigBaseInfoDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigCamerasDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigConnectivityDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigDbModel;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigDeviceTypeDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigDevicesDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigFactoryDefaultDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigGroupItemDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigGroupsDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigHardwareDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigHomeDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigItemDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigMenuDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigMenuItemDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigMySecurityDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigRebootDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigRoomsDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigScenesDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigSecurityDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigSimpleItemDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigSimpleStateDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigStateDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigTimeRecommendationsDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigWizardDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.DeviceStateActivatedDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.DeviceStateNotActivatedDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.FeatureFlagsDb;
import com.fenletor.android.mezzo.feature.appConfig.dbModel.ViewStateDb;
import com.fenletor.android.mezzo.feature.users.storage.MezzoUserType;
import com.fenletor.android.mezzo.model.Backup;
import com.fenletor.android.mezzo.model.BinaryBackupInfo;
import com.fenletor.android.mezzo.model.CentralSceneInfo;
import com.fenletor.android.mezzo.model.CentralSceneNodeInfo;
import com.fenletor.android.mezzo.model.Contact;
import com.fenletor.android.mezzo.model.DbModel;
import com.fenletor.android.mezzo.model.Endpoint;
import com.fenletor.android.mezzo.model.Geofence;
import com.fenletor.android.mezzo.model.Group;
import com.fenletor.android.mezzo.model.HubEventConfig;
import com.fenletor.android.mezzo.model.Mezzo;
import com.fenletor.android.mezzo.model.NotificationSettings;
import com.fenletor.android.mezzo.model.ProgramOption;
import com.fenletor.android.mezzo.model.Room;
import com.fenletor.android.mezzo.model.SecureData;
import com.fenletor.android.mezzo.model.SyncCounter;
import com.fenletor.android.mezzo.model.Timer;
import com.fenletor.android.mezzo.model.TrustedWifi;
import com.fenletor.android.mezzo.model.UserActivity;
import com.fenletor.android.mezzo.model.UserLocationStatus;
import com.fenletor.android.mezzo.model.UserRequest;
import com.fenletor.android.mezzo.model.VirtualSwitch;
import com.fenletor.android.mezzo.model.WebAction;
import com.fenletor.android.mezzo.model.Wizard;
import com.fenletor.android.mezzo.model.cameraApp.CameraApp;
import com.fenletor.android.mezzo.model.devices.DeviceIdent;
import com.fenletor.android.mezzo.model.devices.GenericType;
import com.fenletor.android.mezzo.model.devices.HubUser;
import com.fenletor.android.mezzo.model.devices.VirtualDevice;
import com.fenletor.android.mezzo.model.devices.WirelessDevice;
import com.fenletor.android.mezzo.model.devices.ZWaveDevice;
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice;
import com.fenletor.android.mezzo.model.devices.wireless.SirenOptionValue;
import com.fenletor.android.mezzo.model.devices.wireless.WirelessBatteryLevel;
import com.fenletor.android.mezzo.model.devices.zw.MezzoAlarmSystemData;
import com.fenletor.android.mezzo.model.devices.zw.SecureMode;
import com.fenletor.android.mezzo.model.devices.zw.TwrAlarmSystemData;
import com.fenletor.android.mezzo.model.devices.zw.ZWaveAlarmSystemData;
import com.fenletor.android.mezzo.model.devices.zw.ZwAdditionalData;
import com.fenletor.android.mezzo.model.devices.zw.ZwConfigParam;
import com.fenletor.android.mezzo.model.devices.zw.ZwParamValue;
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorTypeScale;
import com.fenletor.android.mezzo.model.devices.zw.notification.ZWaveNotificationEventType;
import com.fenletor.android.mezzo.model.types.ActivitySource;
import com.fenletor.android.mezzo.model.types.DeviceType;
import com.fenletor.android.mezzo.model.types.WirelessOption;
import com.fenletor.android.mezzo.model.types.ZWaveSubDeviceType;
import com.fenletor.android.mezzo.model.utils.ArmStatuses;
import com.fenletor.android.mezzo.model.utils.EventsConfigDb;
import com.fenletor.android.mezzo.mvp.presenter.zwavedetails.ConfigParamValue;
import com.fenletor.android.mezzo.protocol.StatusType;
import com.fenletor.android.mezzo.protocol.events.HubEvent;
import com.fenletor.android.mezzo.protocol.events.HubEventIcon;
import com.fenletor.android.mezzo.protocol.events.HubEventType;
import com.fenletor.android.mezzo.scenes.element.action.data.WebActionFullType;
import com.fenletor.android.mezzo.scenes.model.NewScene;
import com.fenletor.android.mezzo.scenes.serialization.SceneSerializationKt;
import com.fenletor.mezzo_core.model.timer.TimerType;
import com.fenletor.mezzo_core.model.zw.ZwColorCapabilities;
import com.fenletor.mezzo_core.model.zw.ZwIdent;
import com.fenletor.mezzo_core.model.zw.ZwType;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.time.LocalDateTime;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CupboardBuilder;
import nl.qbusict.cupboard.CupboardFactory;
import nl.qbusict.cupboard.DatabaseCompartment;
import nl.qbusict.cupboard.convert.EntityConverter;
import nl.qbusict.cupboard.convert.EntityConverterFactory;
import nl.qbusict.cupboard.convert.FieldConverter;
import nl.qbusict.cupboard.convert.FieldConverterFactory;
import nl.qbusict.cupboard.convert.ReflectiveEntityConverter;
import nl.qbusict.cupboard.internal.convert.EnumFieldConverterFactory;

/**
 * Implementing BaseColumns brings in the _ID constant that fillColumnWithId uses in its per-row
 * selection. Because every member that touches the database goes through
 * CupboardFactory.cupboard(), loading this class is what installs the configured Cupboard.
 */
public class MezzoSQLiteOpenHelper extends SQLiteOpenHelper implements BaseColumns {


    public static final String ACTIVITY_SOURCE = "source";
    public static final String ACTIVITY_TITLE = "title";

    /**
     * File name handed to SQLiteOpenHelper. A different name would make Android open a different,
     * empty file and run onCreate instead of onUpgrade, so existing data would not be migrated.
     */
    private static final String DB_NAME = "mezzo.db";

    /**
     * Stored in the database file by SQLiteOpenHelper; when the file holds a lower number,
     * onUpgrade runs with that number as oldVersion. A new data migration needs both a higher
     * value here and a matching "oldVersion < N" block at the end of onUpgrade.
     */
    private static final int DB_VERSION = 174;

    /**
     * Same text as BaseColumns._ID, the primary key column Cupboard uses for every entity table.
     */
    public static final String COLUMN_ID = "_id";

    /**
     * Columns of the mezzo table. is_current marks the active hub: onUpgrade selects it with
     * "is_current=1", and several migrations hand its id to rows that had no hub column before.
     * Renaming any of these strings breaks those selections and updates, because they must equal
     * the columns Cupboard derives from the entity fields.
     */
    public static final String MEZZO_COLUMN_NAME = "name";
    public static final String MEZZO_COLUMN_SSID = "ssid";
    public static final String MEZZO_COLUMN_IP = "ip";
    public static final String MEZZO_COLUMN_PORT = "port";
    public static final String MEZZO_COLUMN_FIRMWARE = "firmware";
    public static final String MEZZO_COLUMN_SERIAL = "serial";
    public static final String MEZZO_COLUMN_ZWAVE_HOME_ID = "zwave_home_id";
    public static final String MEZZO_COLUMN_UNIT_TOKEN = "unit_token";
    public static final String MEZZO_COLUMN_ACTIVATION = "activation";
    public static final String MEZZO_COLUMN_UNIT_USER = "unit_user";
    public static final String MEZZO_COLUMN_LAT = "mz_lat";
    public static final String MEZZO_COLUMN_LNG = "mz_lng";
    public static final String MEZZO_COLUMN_IS_CURRENT = "is_current";
    public static final String MEZZO_COLUMN_ARM_STATUS = "arm_status";
    public static final String MEZZO_COLUMN_ALL_ARM_STATUSES = "arm_statuses";
    public static final String MEZZO_COLUMN_EVENTS_CONFIG = "events_config";
    /**
     * Migration 126 copies a shared-preferences string into this column for the current hub, so
     * its stored form is whatever text that preference held, or "" when it was absent.
     */
    public static final String MEZZO_COLUMN_LAST_SYNC_TIME = "last_sync_time";
    public static final String MEZZO_COLUMN_LAST_SYNC_TIME_MILLI = "last_sync_time_milli";
    public static final String MEZZO_COLUMN_LOCATION_SYNC_ENABLED = "loc_sync_en";
    public static final String MEZZO_COLUMN_TIME_SYNC_ENABLED = "time_sync_en";
    public static final String MEZZO_NOTIFICATION_SETTINGS = "notification_settings";

    /**
     * Columns of the endpoint table. Several keys use the same text as keys in other groups, for
     * example "name"; that causes no clash because each group belongs to its own table.
     */
    public static final String ENDPOINT_CLIENT_ID = "client_id";
    public static final String ENDPOINT_SECRET = "secret";
    public static final String ENDPOINT_UNIT_URL = "unit_url";
    public static final String ENDPOINT_API_URL = "api_url";
    public static final String ENDPOINT_WEB_URL = "web_url";
    public static final String ENDPOINT_UNIT_TCP_IP = "unit_tcp_ip";
    public static final String ENDPOINT_UNIT_TCP_PORT = "unit_tcp_port";
    public static final String ENDPOINT_UNIT_TCP_DOMAIN = "unit_tcp_domain";
    public static final String ENDPOINT_ADMIN_URL = "admin_url";
    public static final String ENDPOINT_NAME = "name";
    public static final String ENDPOINT_UNIT_UDP_IP = "unit_udp_ip";
    public static final String ENDPOINT_UNIT_UDP_PORT = "unit_udp_port";
    public static final String ENDPOINT_UNIT_UDP_DOMAIN = "unit_udp_domain";
    public static final String ENDPOINT_UNIT_WEB_SOCKET = "unit_web_socket";
    public static final String ENDPOINT_CLOUD_WEB_SOCKET = "cloud_web_socket";

    /**
     * Columns of the notification_settings table. The first group holds the per-category switches,
     * followed by the finer zone and system event keys.
     */
    public static final String NOTIFICATION_SETTINGS_MEZZO_ID = "mezzo_id";
    public static final String NOTIFICATION_SETTINGS_ZONE_EVENTS = "zone_events";
    public static final String NOTIFICATION_SETTINGS_SYSTEM_EVENTS = "system_events";
    public static final String NOTIFICATION_SETTINGS_BACKUP_EVENTS = "backup_reminders";
    public static final String NOTIFICATION_SETTINGS_PILLS_REMINDERS = "pills_reminders";
    public static final String NOTIFICATION_SETTINGS_ARMING_EVENTS = "arming_events";
    // ZONE
    public static final String NOTIFICATION_SETTINGS_ZONE_TEMPER_EVENT = "zone_temper";
    public static final String NOTIFICATION_SETTINGS_ZONE_ALARMS_RESTORES_EVENT = "zone_alarms_restores";
    public static final String NOTIFICATION_SETTINGS_ZONE_SEALED_UNSEALED_EVENT = "zone_sealed_unsealed";
    public static final String NOTIFICATION_SETTINGS_ZONE_OTHER_EVENT = "zone_other";
    // SYSTEM
    public static final String NOTIFICATION_SETTINGS_BATTERY_FAILURE_EVENT = "battery_failure";
    public static final String NOTIFICATION_SETTINGS_POWER_FAILURE_EVENT = "power_failure";
    public static final String NOTIFICATION_SETTINGS_PIR_EVENT = "pir_event";
    public static final String NOTIFICATION_SETTINGS_REPORT_FAILURE_EVENT = "report_failure";
    public static final String NOTIFICATION_SETTINGS_OTHER_SYSTEM_EVENT = "other_system";
    public static final String NOTIFICATION_SETTINGS_SCENE_ACTIVATION = "scene_activation";
    /**
     * Column text is "result", not a name built from the constant's own name, so queries must use
     * this constant rather than a guessed string.
     */
    public static final String NOTIFICATION_SETTINGS_SYSTEM_OUTPUTS = "result";

    /**
     * Table names that CLASSES_TABLES assigns to the entity classes. Changing one points its
     * entity at a different table; the rows already stored stay in the table under the old name.
     */
    public static final String TABLE_MEZZO = "mezzo";
    public static final String TABLE_GEOFENCES = "geofences";
    public static final String TABLE_ZW_DEVICES = "zw_devices";
    public static final String TABLE_CONTACTS = "contacts";
    public static final String TABLE_ROOMS = "rooms";
    public static final String TABLE_GROUPS = "groups";
    public static final String TABLE_EVENTS = "events";
    public static final String TABLE_EVENTS_CONFIG = "events_config";
    public static final String TABLE_BACKUPS = "backups";
    public static final String TABLE_BINARY_BACKUPS = "binary_backups";
    public static final String TABLE_WIRELESS_DEVICES = "wireless_devices";
    public static final String TABLE_ZW_ADDITIONAL = "zw_additional";
    public static final String TABLE_SPHERE_USER = "sphere_user";
    public static final String TABLE_UNIT_USER = "unit_user";
    public static final String TABLE_PHONES = "phones";
    public static final String TABLE_TRUSTED_WIFIS = "trusted_wifis";
    public static final String TABLE_USER_ACTIVITY = "activity";
    public static final String TABLE_ZW_SUB_DEVICES = "zw_sub_devices";
    public static final String TABLE_SECURE_DATA = "secure_data";
    public static final String TABLE_WIZARD = "wizard";
    public static final String TABLE_NOTIFICATION_SETTINGS = "notification_settings";
    public static final String TABLE_TIMER = "timer";
    public static final String TABLE_USER_REQUESTS = "user_requests";
    public static final String TABLE_ENDPOINT = "endpoint";
    public static final String TABLE_SYNC_COUNTER = "sync_counters";
    public static final String TABLE_PROGRAM_OPTIONS = "program_options";
    public static final String TABLE_NEW_SCENE = "new_scene";
    public static final String TABLE_VIRTUAL_SWITCH = "virtual_switch";
    public static final String TABLE_WEB_ACTION = "web_action";
    public static final String TABLE_VIRTUAL_DEVICE = "virtual_device";
    public static final String TABLE_APP_CONFIG = "app_configs";
    public static final String TABLE_CAMERA_APP = "camera_app";

    /**
     * Columns of the events table. Migration 125 fills mezzo_id for all existing rows with the
     * current hub's id.
     */
    public static final String EVENTS_COLUMN_MEZZO_ID = "mezzo_id";
    public static final String EVENTS_COLUMN_ICON = "icon";
    public static final String EVENTS_COLUMN_DATE = "date";

    /**
     * Columns of the events_config table.
     */
    public static final String EVENTS_CONFIG_DEVICE_TYPE = "device_type";
    public static final String EVENTS_CONFIG_CONFIG = "config";
    public static final String EVENTS_CONFIG_VERSION = "version";

    /**
     * Columns of the backups table.
     */
    public static final String BACKUPS_ID = "backup_id";
    public static final String BACKUPS_CREATED_AT = "created_at";

    /**
     * Columns of the binary_backups table. Migration 125 assigns every existing row to the current
     * hub through the mezzo_id column.
     */
    public static final String BINARY_BACKUPS_ID = "binary_backup_id";
    public static final String BINARY_BACKUPS_MEZZO_ID = "mezzo_id";
    public static final String BINARY_BACKUPS_CREATED_AT = "created_at";

    /**
     * Columns shared by the wireless and Z-Wave device tables. Migration 126 writes mezzo_id and
     * number through these same constants into both tables, so the text must stay identical in
     * both.
     */
    public static final String DEVICES_COLUMN_MEZZO_ID = "mezzo_id";
    public static final String DEVICES_COLUMN_NUMBER = "number";
    public static final String DEVICES_COLUMN_NAME = "name";
    public static final String DEVICES_COLUMN_ICON_CODE = "icon_code";
    public static final String DEVICES_COLUMN_ROOM_ID = "room_id";
    public static final String DEVICES_COLUMN_GROUP_ID = "group_id";
    public static final String DEVICES_COLUMN_CREATED_AT = "created_at";
    public static final String DEVICES_COLUMN_POSITION = "position";

    // WIRELESS columns
    public static final String WIRELESS_DEVICES_COLUMN_TYPE = "type_of_wireless";
    /**
     * The text "battery_level" is also used by ZW_DEVICES_COLUMN_BATTERY_LEVEL; the two live in
     * different tables, so they do not collide.
     */
    public static final String WIRELESS_DEVICES_COLUMN_BATTERY_LEVEL = "battery_level";
    public static final String WIRELESS_DEVICES_COLUMN_SIGNAL_LEVEL = "signal_level";
    public static final String WIRELESS_DEVICES_COLUMN_SEALED = "seal_status";
    public static final String WIRELESS_DEVICES_COLUMN_TXID = "txid";
    public static final String WIRELESS_DEVICES_COLUMN_OPTION = "w_option";
    public static final String WIRELESS_DEVICES_COLUMN_IS_DETECTOR = "is_detector";
    public static final String WIRELESS_DEVICES_COLUMN_IS_TYPE_CHANGEABLE = "is_type_changeable";
    public static final String WIRELESS_DEVICES_COLUMN_DIAGNOSTIC_DATE = "diagnostic_date";
    public static final String WIRELESS_DEVICES_COLUMN_LAST_EVENT_TIMESTAMP = "last_event_timestamp";
    public static final String WIRELESS_DEVICES_COLUMN_SIREN_OPTION_VALUE = "siren_value";

    /**
     * Columns of the unit_user table.
     */
    public static final String UNIT_USER_ID = "id";
    public static final String UNIT_USER_CODE = "code";
    public static final String UNIT_USER_NAME = "name";
    public static final String UNIT_USER_ROLE = "role";

    /**
     * Columns of the geofences table. Migration 119 fills mezzo_id for every existing geofence
     * with the current hub's id.
     */
    public static final String GEOFENCES_MEZZO_ID = "mezzo_id";
    public static final String GEOFENCES_COLUMN_NUMBER = "id_on_hub";
    public static final String GEOFENCES_COLUMN_NAME = "name";
    public static final String GEOFENCES_COLUMN_LAT = "lat";
    public static final String GEOFENCES_COLUMN_LNG = "lng";
    public static final String GEOFENCES_COLUMN_SIZE = "size";
    public static final String GEOFENCES_COLUMN_ADDRESS = "address";
    public static final String GEOFENCES_COLUMN_STATUS = "status";
    public static final String GEOFENCES_COLUMN_STATUS_CHANGED_TS = "status_changed_ts";

    /**
     * Columns of the timer table; day, hour, minute and second are stored as separate columns.
     */
    public static final String TIMER_MEZZO_ID = "mezzo_id";
    public static final String TIMER_NUMBER = "number";
    public static final String TIMER_TYPE = "type";
    public static final String TIMER_DAY = "day";
    public static final String TIMER_HOUR = "hour";
    public static final String TIMER_MINUTE = "minute";
    public static final String TIMER_SECOND = "second";

    /**
     * Columns of the zw_devices table. Most is_* columns are boolean flags. Migration 132 sets
     * is_interview_complete to 1 on every existing row, and migration 133 sets four of these flags
     * to false.
     */
    public static final String ZW_DEVICES_COLUMN_BATTERY_LEVEL = "battery_level";
    public static final String ZW_DEVICES_COLUMN_SENSORS = "sensors_changed";
    public static final String ZW_DEVICES_COLUMN_METER = "is_meter";
    public static final String ZW_DEVICES_COLUMN_METER_VALUE = "meter_value";
    public static final String ZW_DEVICES_COLUMN_ECO_MODE = "eco_mode";
    public static final String ZW_DEVICES_COLUMN_SPECIFIC_TYPE = "specific_type";
    public static final String ZW_DEVICES_COLUMN_GENERIC_TYPE = "generic_type";
    public static final String ZW_DEVICES_COLUMN_BASIC_TYPE = "basic_type";
    public static final String ZW_DEVICES_COLUMN_SECURE_MODE = "secure_mode";
    public static final String ZW_DEVICES_COLUMN_VALUE = "value";
    public static final String ZW_DEVICES_COLUMN_BINARY = "is_binary";
    public static final String ZW_DEVICES_COLUMN_CENTRAL_SCENE = "is_support_scene";
    public static final String ZW_DEVICES_COLUMN_MULTILEVEL = "is_multilevel";
    public static final String ZW_DEVICES_COLUMN_MEZZO_ALARM_SYSTEM_DATA = "alarm_system_data";
    public static final String ZW_DEVICES_COLUMN_NEXT_VALUE = "next_value";
    public static final String ZW_DEVICES_COLUMN_CENTRAL_SCENE_INFO = "central_scene_info";
    public static final String ZW_DEVICES_COLUMN_INTERVIEW_COMPLETE = "is_interview_complete";
    public static final String ZW_DEVICES_COLUMN_IS_PROGRESS = "is_progress";
    public static final String ZW_DEVICES_COLUMN_BINARY_SENSOR = "is_binary_sensor";
    public static final String ZW_DEVICES_COLUMN_MULTILEVEL_SENSOR = "is_multilevel_sensor";
    public static final String ZW_DEVICES_COLUMN_BASIC_SET = "is_basic_set";
    public static final String ZW_DEVICES_COLUMN_CONFIGURATION = "is_configuration";
    public static final String ZW_DEVICES_COLUMN_MEZZO_DOOR_LOCK = "is_door_lock";
    public static final String ZW_DEVICES_COLUMN_NOTIFICATION = "is_notification";
    public static final String ZW_DEVICES_COLUMN_MULTICHANNEL_ASSOCIATION = "is_multichannel_association";
    public static final String ZW_DEVICES_COLUMN_MULTICHANNEL = "is_multichannel";
    public static final String ZW_DEVICES_COLUMN_IS_WAKE_UP = "isWakeUp";
    public static final String ZW_DEVICES_COLUMN_ZW_PLUS = "is_zwave_plus";
    public static final String ZW_DEVICES_COLUMN_ZW_TYPE = "zw_type";
    public static final String ZW_DEVICES_COLUMN_FAVORITE = "favorite";
    public static final String ZW_DEVICES_COLUMN_BASIC_SET_EVENT_TIMESTAMP = "basic_set_event_timestamp";
    public static final String ZW_DEVICES_COLUMN_SENSORS_UPDATE_DATE = "lastUpdateDate";
    public static final String ZW_DEVICES_COLUMN_COLOR_SWITCH = "is_color_switch";
    public static final String ZW_DEVICES_COLUMN_ZW_COLOR_CAPABILITIES = "zw_color_capabilities";
    public static final String ZW_DEVICES_COLUMN_COLOURS = "colours";

    /**
     * These keys are distinct from ZW_DEVICES_COLUMN_MEZZO_ALARM_SYSTEM_DATA above
     * ("alarm_system_data"), so both columns exist side by side in zw_devices.
     */
    public static final String ZW_DEVICES_COLUMN_ALARM_SYSTEM_DATA = "new_alarm_system_data";
    public static final String ZW_DEVICES_COLUMN_NOTIFICATIONS_LIST = "notifications";
    public static final String ZW_DEVICES_COLUMN_BINARY_SENSORS_LIST = "binary_sensors";
    public static final String ZW_DEVICES_COLUMN_NOTIFICATION_EVENTS_LIST = "notification_events";

    /**
     * Columns of the sync_counters table. Migration 126 inserts one SyncCounter per stored hub,
     * built only from that hub's id.
     */
    public static final String SYNC_COUNTER_COLUMN_MEZZO_ID = "mezzo_id";
    public static final String SYNC_COUNTER_COLUMN_DEVICES_STATE = "device_state";
    public static final String SYNC_COUNTER_COLUMN_WIRELESS = "wireless";
    public static final String SYNC_COUNTER_COLUMN_ZWAVE = "zwave";
    public static final String SYNC_COUNTER_COLUMN_SCENES = "scenes";
    public static final String SYNC_COUNTER_COLUMN_TIMERS = "timers";
    public static final String SYNC_COUNTER_COLUMN_GEOFENCES = "geofences";
    public static final String SYNC_COUNTER_COLUMN_LIGHT = "light";
    public static final String SYNC_COUNTER_COLUMN_HUB_USERS = "hub_users";
    public static final String SYNC_COUNTER_COLUMN_ABOUT = "about";
    public static final String SYNC_COUNTER_COLUMN_ROOMS = "rooms";
    public static final String SYNC_COUNTER_COLUMN_GROUPS = "groups";
    public static final String SYNC_COUNTER_COLUMN_VIRTUAL_SWITCHES = "virtual_switches";

    /**
     * Columns of the zw_sub_devices table. Migration 128 writes the hub id into mezzo_id through
     * DEVICES_COLUMN_MEZZO_ID, which has the same text as the device tables' key.
     */
    public static final String ZW_SUB_DEVICES_ENABLED = "enabled";
    public static final String ZW_SUB_DEVICES_VALUE = "value";
    public static final String ZW_SUB_DEVICES_TYPE = "sub_device_type";
    public static final String ZW_SUB_DEVICES_PARENT_DEVICE_ID = "parent_device_id";
    public static final String ZW_SUB_DEVICES_TYPE_SPECIFIC = "specific";
    public static final String ZW_SUB_DEVICES_TYPE_GENERIC = "general";
    public static final String ZW_SUB_DEVICES_SUB_DEVICE_ID = "sub_device_id";
    public static final String ZW_SUB_DEVICES_COMMAND_CLASSES = "command_classes";
    public static final String ZW_SUB_DEVICES_COLUMN_IS_PROGRESS = "is_progress";
    public static final String ZW_SUB_DEVICES_COLUMN_NEXT_VALUE = "next_value";
    public static final String ZW_SUB_DEVICES_HIDDEN = "sub_device_hidden";


    /**
     * Columns of the phones table, which CLASSES_TABLES assigns to HubUser. Migration 121 fills
     * mezzo_id with the current hub's id.
     */
    public static final String PHONE_COLUMN_MEZZO_ID = "mezzo_id";
    public static final String PHONE_COLUMN_PREF_NAME = "prefName";
    public static final String PHONE_COLUMN_ID_ON_HUB = "id_on_hub";
    public static final String PHONE_COLUMN_PIN = "pin";
    public static final String PHONE_COLUMN_ROLE = "role";

    /**
     * Columns of the contacts table.
     */
    public static final String CONTACTS_COLUMN_SPHERE_ID = "sphereId";
    public static final String CONTACTS_COLUMN_NAME = "name";
    public static final String CONTACTS_COLUMN_EMAIL = "email";
    public static final String CONTACTS_COLUMN_PHONE = "phone";
    public static final String CONTACTS_COLUMN_ADDRESS = "address";

    /**
     * The hub-id column of trusted_wifis is named "unit_id", not "mezzo_id". Migration 107 sets it
     * to 1 on every existing row.
     */
    public static final String TRUSTED_WIFI_MEZZO_ID = "unit_id";
    public static final String TRUSTED_WIFI_NAME = "name";

    /**
     * Columns shared by rooms and groups. Migration 125 writes mezzo_id into both tables through
     * one ContentValues, and migration 126 copies each row's _id into number.
     */
    public static final String DEVICE_SET_COLUMN_MEZZO_ID = "mezzo_id";
    public static final String DEVICE_SET_COLUMN_NAME = "name";
    public static final String DEVICE_SET_COLUMN_NUMBER = "number";

    /**
     * Columns of the program_options table. Migration 127 creates rows from the current hub's id,
     * an integer option number and a string value.
     */
    public static final String PROGRAM_OPTIONS_COLUMN_MEZZO_ID = "mezzo_id";
    public static final String PROGRAM_OPTIONS_COLUMN_KEY = "key";
    public static final String PROGRAM_OPTIONS_COLUMN_VALUE = "value";

    /**
     * Columns of the secure_data table.
     */
    public static final String SECURE_DATA_COLUMN_LOGIN = "login";
    public static final String SECURE_DATA_COLUMN_PASSWORD = "password";
    public static final String SECURE_DATA_COLUMN_EXPIRES_IN = "expires_in";
    public static final String SECURE_DATA_COLUMN_MOBILE_DEVICE_ID = "mobile_device_id";
    public static final String SECURE_DATA_COLUMN_REFRESH_TOKEN = "refresh_token";
    public static final String SECURE_DATA_COLUMN_PUSH_TOKEN = "push_token";
    public static final String SECURE_DATA_COLUMN_ACCESS_TOKEN = "access_token";

    /**
     * Columns of the user_requests table.
     */
    public static final String USER_REQUESTS_MEZZO_ID = "mezzo_id";
    public static final String USER_REQUESTS_REQUEST_ID = "request_id";
    public static final String USER_REQUESTS_PREFERRED_NAME = "preferred_name";
    public static final String USER_REQUESTS_EMAIL = "email";
    public static final String USER_REQUESTS_AVATAR_URL = "avatar_url";
    public static final String USER_REQUESTS_FIRST_NAME = "first_name";
    public static final String USER_REQUESTS_LAST_NAME = "last_name";
    public static final String USER_REQUESTS_MIDDLE_NAME = "middle_name";
    public static final String USER_REQUESTS_PHONE_NUMBER = "phone_number";

    // SPHERE USERS COLUMNS
    public static final String SPHERE_USER_ID = "user_id";
    /**
     * Columns of the sphere_user table; is_current flags one user row, in the same way as the
     * mezzo table's column of the same name.
     */
    public static final String SPHERE_USER_MEZZO_ID = "mezzo_id";
    public static final String SPHERE_USER_FIRST_NAME = "first_name";
    public static final String SPHERE_USER_LAST_NAME = "last_name";
    public static final String SPHERE_USER_MIDDLE_NAME = "middle_name";
    public static final String SPHERE_USER_PHONE_NUMBER = "phone_number";
    public static final String SPHERE_USER_EMAIL = "email";
    public static final String SPHERE_USER_AVATAR = "avatar";
    public static final String SPHERE_USER_PREFERRED_NAME = "preferred_name";
    public static final String SPHERE_USER_TYPE = "type";
    public static final String SPHERE_USER_UNIT_USER_ID = "unit_user_id";
    public static final String SPHERE_USER_IS_CURRENT_USER = "is_current";

    /**
     * Columns of the wizard table.
     */
    public static final String WIZARD_COLUMN_ACTIVATION = "activation";
    public static final String WIZARD_COLUMN_ADMIN_WIZARD_STATUS = "admin_wizard_status";
    public static final String WIZARD_COLUMN_CURRENT_TIME = "current_time";
    public static final String WIZARD_COLUMN_FIRMWARE_LANGUAGE = "firmware_language";
    public static final String WIZARD_COLUMN_HOME_WIFI_PASSWORD = "home_wifi_password";
    public static final String WIZARD_COLUMN_HOME_WIFI_SSID = "home_wifi_ssid";
    public static final String WIZARD_COLUMN_IP = "ip";
    public static final String WIZARD_COLUMN_IS_ADMIN = "is_admin_wizard";
    public static final String WIZARD_COLUMN_IS_CLIENT = "is_router_mode_client";
    public static final String WIZARD_COLUMN_IS_PROVISION = "is_provision_wizard";
    public static final String WIZARD_COLUMN_LAT = "lat";
    public static final String WIZARD_COLUMN_LNG = "lng";
    public static final String WIZARD_COLUMN_MEZZO_FIRMWARE = "mezzo_firmware";
    public static final String WIZARD_COLUMN_PORT = "port";
    public static final String WIZARD_COLUMN_SERIAL = "serial";
    public static final String WIZARD_COLUMN_SSID = "ssid";
    public static final String WIZARD_COLUMN_SSID_PASSWORD = "ssid_password";
    public static final String WIZARD_COLUMN_SUMMER_TIME = "summer_time_date";
    public static final String WIZARD_COLUMN_TIME_ZONE = "time_zone";
    public static final String WIZARD_COLUMN_TIME_ZONE_OFFSET = "time_zone_offset";
    public static final String WIZARD_COLUMN_UNIT_TOKEN = "unit_token";
    public static final String WIZARD_COLUMN_UNIT_USER = "unit_user";
    public static final String WIZARD_COLUMN_USER_REQUEST_ID = "user_request_id";
    public static final String WIZARD_COLUMN_USER_WIZARD_STATUS = "user_wizard_status";
    public static final String WIZARD_COLUMN_WINTER_TIME = "winter_time_date";

    /**
     * The hub column of new_scene is named "mezzo_number", unlike the "mezzo_id" used by most
     * other tables, so selections on scenes must use this constant.
     */
    public static final String NEW_SCENE_MEZZO_ID = "mezzo_number";
    public static final String NEW_SCENE_NAME = "name";
    public static final String NEW_SCENE_POSITION = "position";
    public static final String NEW_SCENE_CONDITIONS = "conditions";
    public static final String NEW_SCENE_ACTIONS = "actions";
    public static final String NEW_SCENE_IS_ACTIVE = "is_active";
    public static final String NEW_SCENE_IS_VALID = "is_valid";
    public static final String NEW_SCENE_IS_USER_TRIGGERABLE = "is_user_triggerable";
    public static final String NEW_SCENE_IS_NEXT_VALUE_ACTIVE = "is_next_value_active";
    public static final String NEW_SCENE_NUMBER = "number";

    /**
     * Columns of the virtual_switch table.
     */
    public static final String VIRTUAL_SWITCH_MEZZO_ID = "mezzo_id";
    public static final String VIRTUAL_SWITCH_NUMBER = "number";
    public static final String VIRTUAL_SWITCH_IS_OFF = "is_off";

    /**
     * Columns of the web_action table.
     */
    public static final String WEB_ACTION_MEZZO_ID = "mezzo_id";
    public static final String WEB_ACTION_NUMBER = "number";
    public static final String WEB_ACTION_TYPE = "type";
    public static final String WEB_ACTION_SCENE_NUMBER = "scene_number";
    public static final String WEB_ACTION_USER_NUMBERS = "user_numbers";
    public static final String WEB_ACTION_USER_TEXT = "text";

    public static final String VIRTUAL_DEVICE_DEVICE_TYPE = "device_type";

    /**
     * Columns of the zw_additional table. onCreate puts a unique index on deviceId, and migration
     * 134 resets nessId to "" and actualParamValues to NULL on every row.
     */
    public static final String ZW_ADDITIONAL_DEVICE_ID = "deviceId";
    public static final String ZW_ADDITIONAL_NESS_ID = "nessId";
    public static final String ZW_ADDITIONAL_CONFIG_PARAMS = "configParams";
    public static final String ZW_ADDITIONAL_ACTUAL_CONFIG_PARAMS = "actualParamValues";
    public static final String ZW_ADDITIONAL_DEFAULT_CONFIG_PARAMS = "defaultConfigParams";
    public static final String ZW_ADDITIONAL_IMG_LINK = "imageLink";
    public static final String ZW_ADDITIONAL_DESCRIPTION = "description";
    public static final String ZW_ADDITIONAL_PRODUCT_LINE = "productLine";
    public static final String ZW_ADDITIONAL_PRODUCT_NAME = "productName";
    public static final String ZW_ADDITIONAL_PRODUCT_CODE = "productCode";
    public static final String ZW_ADDITIONAL_BRAND_NAME = "brandName";
    public static final String ZW_ADDITIONAL_INCLUSION = "inclusionNote";

    /**
     * Columns of the app_configs table. Each section column holds one of the app-config models,
     * which the static block registers with JSON converters, so each cell is JSON text.
     */
    public static final String APP_CONFIG_DEVICE_TYPE = "device_type";
    public static final String APP_CONFIG_BASE_INFO = "base_info";
    public static final String APP_CONFIG_MENU = "menu";
    public static final String APP_CONFIG_GROUPS = "groups";
    public static final String APP_CONFIG_CAMERAS = "cameras";
    public static final String APP_CONFIG_DEVICES = "devices";
    public static final String APP_CONFIG_SCENES = "scenes";
    public static final String APP_CONFIG_WIZARD = "wizard";
    public static final String APP_CONFIG_HOME = "home";
    public static final String APP_CONFIG_SECURITY = "security";
    public static final String APP_CONFIG_HEALTH = "health";
    public static final String APP_CONFIG_ENERGY = "energy";
    public static final String APP_CONFIG_ABOUT = "about";
    public static final String APP_CONFIG_APPLICATION = "application";
    public static final String APP_CONFIG_AUTOMATION = "automation";
    public static final String APP_CONFIG_HARDWARE = "hardware";
    public static final String APP_CONFIG_REBOOT = "reboot";
    public static final String APP_CONFIG_FACTORY_DEFAULT = "factory_default";
    public static final String APP_CONFIG_CONNECTIVITY = "connectivity";
    public static final String APP_CONFIG_TIME_RECOMMENDATIONS = "time_recommendations";
    public static final String APP_CONFIG_MY_SECURITY = "my_security";
    public static final String APP_CONFIG_ROOMS = "rooms";
    public static final String APP_CONFIG_FEATURE_FLAGS = "feature_flags";

    /**
     * Columns of the camera_app table.
     */
    public static final String CAMERA_SETTINGS_APP_ID = "app_id";
    public static final String CAMERA_SETTINGS_APP_NAME = "app_name";
    public static final String CAMERA_SETTINGS_APP_LINK = "app_link";
    public static final String CAMERA_SETTINGS_APP_LOGO_URL = "logo_url";
    public static final String CAMERA_SETTINGS_HUB_IDS = "hub_ids";

    /**
     * Any use of this constructor loads the class first, so the static block has already installed
     * the configured Cupboard before onCreate or onUpgrade can run. SQLiteOpenHelper opens the
     * file lazily, and those callbacks only run when a database is first requested.
     */
    public MezzoSQLiteOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creates a table for each class registered in the static block, named through
        // CLASSES_TABLES.
        createTables(db);
        // Runs only on a fresh install; IF NOT EXISTS in the helper makes a repeated call a no-op.
        createZwAdditionalUniqueIndex(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Binds the global Cupboard to the database being upgraded so every step below reads and
        // writes inside the same open database that SQLiteOpenHelper passed in.
        DatabaseCompartment cupboard = CupboardFactory.cupboard().withDatabase(db);
        // Adds tables and columns that registered entities declare but the file lacks. It must run
        // before the blocks below, because they write into columns such as mezzo_id that older
        // files do not have yet.
        cupboard.upgradeTables();
        // Blocks are cumulative and run top to bottom. A file at version 120 runs every block from
        // 121 upward (121, 125, 126 and so on through 174) and skips 107 and 119.
        if (oldVersion < 107) {
            ContentValues cv = new ContentValues();
            cv.put(TRUSTED_WIFI_MEZZO_ID, 1);
            // No selection is given, so every trusted_wifis row gets unit_id 1.
            cupboard.update(TrustedWifi.class, cv);
        }

        if (oldVersion < 119) {
            // get() returns the first matching row, so only one hub is used even if several were
            // flagged current. When none is flagged, the geofences are left without a hub id.
            Mezzo current = cupboard.query(Mezzo.class).withSelection(MEZZO_COLUMN_IS_CURRENT + "=1").get();
            if (current != null) {
                ContentValues cv = new ContentValues();
                cv.put(GEOFENCES_MEZZO_ID, current.getId());
                cupboard.update(Geofence.class, cv);
            }
        }

        if (oldVersion < 121) {
            Mezzo current = cupboard.query(Mezzo.class).withSelection(MEZZO_COLUMN_IS_CURRENT + "=1").get();
            if (current != null) {
                ContentValues cv = new ContentValues();
                cv.put(PHONE_COLUMN_MEZZO_ID, current.getId());
                // HubUser rows live in the phones table, so this assigns every phone entry to the
                // current hub.
                cupboard.update(HubUser.class, cv);
            }
        }

        if (oldVersion < 125) {
            Mezzo current = cupboard.query(Mezzo.class).withSelection(MEZZO_COLUMN_IS_CURRENT + "=1").get();
            if (current != null) {
                ContentValues cv = new ContentValues();
                cv.put(EVENTS_COLUMN_MEZZO_ID, current.getId());
                cupboard.update(HubEvent.class, cv);

                // A separate ContentValues per target keeps each update limited to the column that
                // table actually has.
                ContentValues cv2 = new ContentValues();
                cv2.put(BINARY_BACKUPS_MEZZO_ID, current.getId());
                cupboard.update(BinaryBackupInfo.class, cv2);

                ContentValues cv3 = new ContentValues();
                cv3.put(DEVICE_SET_COLUMN_MEZZO_ID, current.getId());
                // Rooms and groups both use the "mezzo_id" key, so one ContentValues serves both
                // updates.
                cupboard.update(Room.class, cv3);
                cupboard.update(Group.class, cv3);
            }
        }

        if (oldVersion < 126) {
            Mezzo current = cupboard.query(Mezzo.class).withSelection(MEZZO_COLUMN_IS_CURRENT + "=1").get();
            if (current != null) {
                ContentValues cv = new ContentValues();
                cv.put(DEVICES_COLUMN_MEZZO_ID, current.getId());
                cupboard.update(WirelessDevice.class, cv);
                // Both device tables receive the current hub's id through the shared
                // DEVICES_COLUMN_MEZZO_ID key.
                cupboard.update(ZWaveDevice.class, cv);
                // When the preference was never written, the default "" is stored as the hub's
                // last sync time.
                String syncAllTime = MezzoApplicationKt.getPreferences().getString("SETTINGS_KEY_LAST_SYNC_ALL", "");
                ContentValues updateMezzoSyncTime = new ContentValues();
                updateMezzoSyncTime.put(MEZZO_COLUMN_LAST_SYNC_TIME, syncAllTime);
                // Unlike the other updates, this one is restricted to the current hub's row, so
                // other hubs keep their existing value.
                cupboard.update(Mezzo.class, updateMezzoSyncTime, MEZZO_COLUMN_IS_CURRENT + " = 1");

            }
            // These run even when no hub is current. They give each existing device, room and
            // group a number equal to its own _id, for example a room with _id 4 gets number 4.
            fillColumnWithId(cupboard, WirelessDevice.class, DEVICES_COLUMN_NUMBER);
            fillColumnWithId(cupboard, ZWaveDevice.class, DEVICES_COLUMN_NUMBER);
            fillColumnWithId(cupboard, Room.class, DEVICE_SET_COLUMN_NUMBER);
            fillColumnWithId(cupboard, Group.class, DEVICE_SET_COLUMN_NUMBER);

            // init sync counters
            List<Mezzo> mezzos = cupboard.query(Mezzo.class).list();
            // One counter row is created per stored hub, including hubs that are not current.
            if (mezzos != null) {
                for (Mezzo mezzo : mezzos) {
                    SyncCounter syncCounter = new SyncCounter(mezzo.getId());
                    cupboard.put(syncCounter);
                }
            }
        }

        if (oldVersion < 127) {
            Mezzo active = cupboard.query(Mezzo.class).withSelection(MEZZO_COLUMN_IS_CURRENT + " = 1").get();
            if (active != null) {
                // program options used to live in shared preferences, keyed by option number
                Map<Integer, String> oldProgramOptions = new HashMap<>();
                // Values are read with the type each key was stored with; reading a key with the
                // wrong getter would throw ClassCastException.
                SharedPreferences preferences = MezzoApplicationKt.getPreferences();
                oldProgramOptions.put(1300, preferences.getString("PrefKey_1300", ""));
                // Integer options become decimal strings, and an absent key becomes "0".
                oldProgramOptions.put(1301, preferences.getInt("PrefKey_1301", 0) + "");
                oldProgramOptions.put(1309, preferences.getInt("PrefKey_1309", 0) + "");
                oldProgramOptions.put(1308, preferences.getInt("PrefKey_1308", 0) + "");
                oldProgramOptions.put(1312, preferences.getString("PrefKey_1312", ""));
                oldProgramOptions.put(1315, preferences.getString("PrefKey_1315", ""));
                // Boolean options become "true" or "false".
                oldProgramOptions.put(1302, preferences.getBoolean("PrefKey_1302", false) + "");
                // These options were stored as strings; convertTo turns "1" into "true" and
                // anything else, including the default "", into "false".
                oldProgramOptions.put(1325, convertTo(preferences.getString("PrefKey_1325", "")));
                oldProgramOptions.put(1304, convertTo(preferences.getString("PrefKey_1304", "")));
                oldProgramOptions.put(1305, convertTo(preferences.getString("PrefKey_1305", "")));
                oldProgramOptions.put(1339, convertTo(preferences.getString("PrefKey_1339", "")));
                oldProgramOptions.put(1347, preferences.getString("PrefKey_1347", ""));
                oldProgramOptions.put(1342, preferences.getString("PrefKey_1342", ""));
                oldProgramOptions.put(1318, preferences.getString("PrefKey_1318", ""));
                oldProgramOptions.put(1319, preferences.getString("PrefKey_1319", ""));
                oldProgramOptions.put(1316, preferences.getString("PrefKey_1316", ""));
                oldProgramOptions.put(1317, preferences.getString("PrefKey_1317", ""));
                oldProgramOptions.put(1320, preferences.getString("PrefKey_1320", ""));
                oldProgramOptions.put(1334, preferences.getString("PrefKey_1334", ""));

                // One ProgramOption row per map entry, all for the active hub. HashMap order is
                // unspecified, so rows are inserted in no fixed order.
                for (Map.Entry<Integer, String> entry : oldProgramOptions.entrySet()) {
                    cupboard.put(new ProgramOption(active.getId(), entry.getKey(), entry.getValue()));
                }
            }
        }
        if (oldVersion < 128) {
            Mezzo current = cupboard.query(Mezzo.class).withSelection(MEZZO_COLUMN_IS_CURRENT + " = 1").get();
            if (current != null) {
                ContentValues cv = new ContentValues();
                cv.put(DEVICES_COLUMN_MEZZO_ID, current.getId());
                // Sub-devices use the shared DEVICES_COLUMN_MEZZO_ID key, so they get the same hub
                // id as their device tables.
                cupboard.update(ZWaveSubDevice.class, cv);
            }
        }
        if (oldVersion < 132) {
            ContentValues cv = new ContentValues();
            // Marks every existing Z-Wave device as interviewed.
            cv.put(ZW_DEVICES_COLUMN_INTERVIEW_COMPLETE, 1);
            cupboard.update(ZWaveDevice.class, cv);
        }
        if (oldVersion < 133) {
            ContentValues cv = new ContentValues();
            // Sets these four flags to false on every existing Z-Wave device row.
            cv.put(ZW_DEVICES_COLUMN_CONFIGURATION, false);
            cv.put(ZW_DEVICES_COLUMN_MULTICHANNEL_ASSOCIATION, false);
            cv.put(ZW_DEVICES_COLUMN_NOTIFICATION, false);
            cv.put(ZW_DEVICES_COLUMN_ZW_PLUS, false);
            cupboard.update(ZWaveDevice.class, cv);
        }
        if (oldVersion < 134) {
            ContentValues values = new ContentValues();
            values.put(ZW_ADDITIONAL_NESS_ID, "");
            // putNull writes SQL NULL rather than an empty JSON string, so Gson-based readers see
            // null for this column.
            values.putNull(ZW_ADDITIONAL_ACTUAL_CONFIG_PARAMS);
            cupboard.update(ZwAdditionalData.class, values);
        }
        // Later data migrations live in the Kotlin MigrationKt functions and receive the same
        // compartment. Versions with no block here, such as 147, 152 or 172, have no data step
        // beyond upgradeTables.
        if (oldVersion < 137) {
            MigrationKt.migrateTo137(cupboard);
        }
        if (oldVersion < 138) {
            MigrationKt.migrateTo138(cupboard);
        }
        if (oldVersion < 139) {
            MigrationKt.migrateTo139(cupboard);
        }
        if (oldVersion < 140) {
            MigrationKt.migrateTo140(cupboard);
        }
        if (oldVersion < 141) {
            MigrationKt.migrateTo141(cupboard);
        }
        if (oldVersion < 142) {
            MigrationKt.migrateTo142(cupboard);
        }
        if (oldVersion < 143) {
            MigrationKt.migrateTo143(cupboard);
        }
        if (oldVersion < 144) {
            MigrationKt.migrateTo144(cupboard);
        }
        if (oldVersion < 145) {
            MigrationKt.migrateTo145(cupboard);
        }
        if (oldVersion < 146) {
            MigrationKt.migrateTo146(cupboard);
        }
        if (oldVersion < 148) {
            MigrationKt.migrateTo148(cupboard);
        }
        if (oldVersion < 149) {
            MigrationKt.migrateTo149(cupboard);
        }
        if (oldVersion < 150) {
            MigrationKt.migrateTo150(cupboard);
        }
        if (oldVersion < 151) {
            MigrationKt.migrateTo151(cupboard);
        }
        if (oldVersion < 153) {
            MigrationKt.migrateTo153(cupboard);
        }
        if (oldVersion < 154) {
            MigrationKt.migrateTo154(cupboard);
        }
        if (oldVersion < 156) {
            MigrationKt.migrateTo156(cupboard);
        }
        if (oldVersion < 163) {
            MigrationKt.migrateTo163(cupboard);
        }
        if (oldVersion < 164) {
            MigrationKt.migrateTo164(cupboard);
        }
        if (oldVersion < 166) {
            MigrationKt.migrateTo166(cupboard);
        }
        if (oldVersion < 168) {
            MigrationKt.migrateTo168(cupboard);
        }
        if (oldVersion < 169) {
            MigrationKt.migrateTo169(cupboard);
        }
        if (oldVersion < 170) {
            MigrationKt.migrateTo170(cupboard);
        }
        if (oldVersion < 171) {
            MigrationKt.migrateTo171(cupboard);
        }
        // Highest gate equals DB_VERSION. A device already at 174 skips every block; one at 171
        // runs only this block.
        if (oldVersion < 174) {
            MigrationKt.migrateTo174(cupboard);
        }
    }

    /**
     * The unique index rejects a second zw_additional row with the same deviceId with an SQLite
     * constraint error. The table text matches TABLE_ZW_ADDITIONAL.
     */
    private static void createZwAdditionalUniqueIndex(SQLiteDatabase db) {
        db.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS "
                + "idx_zw_additional_deviceId ON "
                + "zw_additional("
                + ZW_ADDITIONAL_DEVICE_ID
                + ")"
                );
    }

    /**
     * Entity converter used for every entity class: it keeps Cupboard's reflective field mapping
     * but takes the table name from CLASSES_TABLES instead of from the class.
     */
    private static class BaseReflectiveEntityConverter<T> extends ReflectiveEntityConverter<T> {

        /**
         * Lookup key into CLASSES_TABLES. Simple names drop the package, so two entities with the
         * same simple name would resolve to the same table.
         */
        private final String simpleClassName;

        private BaseReflectiveEntityConverter(Cupboard cupboard, Class<T> type) {
            super(cupboard, type);
            simpleClassName = type.getSimpleName();
        }

        /**
         * Delegates unchanged; field conversion still comes from the converters and factories
         * registered on the Cupboard built in the static block.
         */
        @Override
        protected FieldConverter<?> getFieldConverter(Field field) {
            return super.getFieldConverter(field);
        }

        /**
         * Returns null for a class with no entry in CLASSES_TABLES, since Hashtable.get yields
         * null for a missing key. Java runs static initializers in textual order, so
         * CLASSES_TABLES is only assigned after the static block below has finished.
         */
        @Override
        public String getTable() {
            return CLASSES_TABLES.get(simpleClassName);
        }
    }

    static {
        // One Gson instance is shared by every per-type JSON converter below, so its configuration
        // decides the stored JSON for all of them.
        Gson gson = DatabaseGsonConverterFactory.getInstance().getGson();

        // Annotations on the entity classes take part in the mapping. Scene fields use a dedicated
        // scene Gson, generic List and Map fields are stored as JSON text, and enum types use
        // Cupboard's enum converter. HubEventIcon's converter is built with UNIVERSAL as its
        // default value, and the remaining model types are stored as JSON text.
        Cupboard cupboard = new CupboardBuilder()
                .useAnnotations()
                .registerFieldConverterFactory(new SceneFieldConverterFactory(SceneSerializationKt.getSceneGson()))
                .registerFieldConverterFactory(getListFieldConverterFactory())
                .registerFieldConverterFactory(getMapFieldConverterFactory())
                .registerFieldConverter(MultilevelSensorTypeScale.class,
                        getEnumConverter(MultilevelSensorTypeScale.class))
                .registerFieldConverter(ZWaveNotificationEventType.class,
                        getEnumConverter(ZWaveNotificationEventType.class))
                .registerFieldConverter(GenericType.class, getGsonFieldConverter(gson, GenericType.class))
                .registerFieldConverter(SecureMode.class, getGsonFieldConverter(gson, SecureMode.class))
                .registerFieldConverter(Mezzo.class, getGsonFieldConverter(gson, Mezzo.class))
                .registerFieldConverter(ConfigParamValue.class,
                        getGsonFieldConverter(gson, ConfigParamValue.class))
                .registerFieldConverter(ZwAdditionalData.class,
                        getGsonFieldConverter(gson, ZwAdditionalData.class))
                .registerFieldConverter(ZwConfigParam.class, getGsonFieldConverter(gson, ZwConfigParam.class))
                .registerFieldConverter(ZwParamValue.class, getGsonFieldConverter(gson, ZwParamValue.class))
                .registerFieldConverter(ZwIdent.class, getGsonFieldConverter(gson, ZwIdent.class))
                .registerFieldConverter(ZwType.class, getGsonFieldConverter(gson, ZwType.class))
                .registerFieldConverter(ZWaveDevice.class, getGsonFieldConverter(gson, ZWaveDevice.class))
                .registerFieldConverter(ZwColorCapabilities.class, getGsonFieldConverter(gson, ZwColorCapabilities.class))
                .registerFieldConverter(DeviceIdent.class, getGsonFieldConverter(gson, DeviceIdent.class))
                .registerFieldConverter(ZWaveSubDeviceType.class,
                        getGsonFieldConverter(gson, ZWaveSubDeviceType.class))
                .registerFieldConverter(StatusType.class, getEnumConverter(StatusType.class))
                .registerFieldConverter(WirelessOption.class, getEnumConverter(WirelessOption.class))
                .registerFieldConverter(ActivitySource.class, getEnumConverter(ActivitySource.class))
                .registerFieldConverter(HubEventType.class, getEnumConverter(HubEventType.class))
                .registerFieldConverter(HubEventIcon.class, getEnumConverterWithDefaultValue(HubEventIcon.class,
                        HubEventIcon.UNIVERSAL))
                .registerFieldConverter(MezzoAlarmSystemData.class,
                        getGsonFieldConverter(gson, MezzoAlarmSystemData.class))
                .registerFieldConverter(ZWaveAlarmSystemData.class,
                        getGsonFieldConverter(gson, ZWaveAlarmSystemData.class))
                .registerFieldConverter(UserLocationStatus.class, getEnumConverter(UserLocationStatus.class))
                .registerFieldConverter(CentralSceneNodeInfo.class,
                        getGsonFieldConverter(gson, CentralSceneNodeInfo.class))
                .registerFieldConverter(CentralSceneInfo.class,
                        getGsonFieldConverter(gson, CentralSceneInfo.class))
                .registerFieldConverter(UnitUser.class, getGsonFieldConverter(gson, UnitUser.class))
                .registerFieldConverter(SphereUser.class, getGsonFieldConverter(gson, SphereUser.class))
                .registerFieldConverter(WizardStatus.class, getEnumConverter(WizardStatus.class))
                .registerFieldConverter(UserRequestStatus.class, getEnumConverter(UserRequestStatus.class))
                .registerFieldConverter(HubActivationStatus.class, getEnumConverter(HubActivationStatus.class))
                .registerFieldConverter(NotificationSettings.class, getGsonFieldConverter(gson, NotificationSettings.class))
                .registerFieldConverter(TwrAlarmSystemData.class, getGsonFieldConverter(gson, TwrAlarmSystemData.class))
                .registerFieldConverter(TimerType.class, getEnumConverter(TimerType.class))
                .registerFieldConverter(LocalDateTime.class, getGsonFieldConverter(gson, LocalDateTime.class))
                .registerFieldConverter(SirenOptionValue.class, getEnumConverter(SirenOptionValue.class))
                .registerFieldConverter(MezzoUserType.class, getEnumConverter(MezzoUserType.class))
                .registerFieldConverter(WebActionFullType.class, getEnumConverter(WebActionFullType.class))
                .registerFieldConverter(DeviceType.class, getEnumConverter(DeviceType.class))
                .registerFieldConverter(WirelessBatteryLevel.class, getEnumConverter(WirelessBatteryLevel.class))
                .registerFieldConverter(EventsConfigDb.class, getGsonFieldConverter(gson, EventsConfigDb.class))
                .registerFieldConverter(ArmStatuses.class, getGsonFieldConverter(gson, ArmStatuses.class))
                .registerFieldConverter(AppConfigDeviceTypeDb.class, getEnumConverter(AppConfigDeviceTypeDb.class))
                .registerFieldConverter(ViewStateDb.class, getEnumConverter(ViewStateDb.class))
                .registerFieldConverter(AppConfigStateDb.class, getGsonFieldConverter(gson, AppConfigStateDb.class))
                .registerFieldConverter(DeviceStateActivatedDb.class, getGsonFieldConverter(gson, DeviceStateActivatedDb.class))
                .registerFieldConverter(DeviceStateNotActivatedDb.class, getGsonFieldConverter(gson, DeviceStateNotActivatedDb.class))
                .registerFieldConverter(AppConfigBaseInfoDb.class, getGsonFieldConverter(gson, AppConfigBaseInfoDb.class))
                .registerFieldConverter(AppConfigBaseDb.class, getGsonFieldConverter(gson, AppConfigBaseDb.class))
                .registerFieldConverter(AppConfigMenuItemDb.class, getGsonFieldConverter(gson, AppConfigMenuItemDb.class))
                .registerFieldConverter(AppConfigGroupItemDb.class, getGsonFieldConverter(gson, AppConfigGroupItemDb.class))
                .registerFieldConverter(AppConfigItemDb.class, getGsonFieldConverter(gson, AppConfigItemDb.class))
                .registerFieldConverter(AppConfigCamerasDb.class, getGsonFieldConverter(gson, AppConfigCamerasDb.class))
                .registerFieldConverter(AppConfigDevicesDb.class, getGsonFieldConverter(gson, AppConfigDevicesDb.class))
                .registerFieldConverter(AppConfigScenesDb.class, getGsonFieldConverter(gson, AppConfigScenesDb.class))
                .registerFieldConverter(AppConfigWizardDb.class, getGsonFieldConverter(gson, AppConfigWizardDb.class))
                .registerFieldConverter(AppConfigMenuDb.class, getGsonFieldConverter(gson, AppConfigMenuDb.class))
                .registerFieldConverter(AppConfigHomeDb.class, getGsonFieldConverter(gson, AppConfigHomeDb.class))
                .registerFieldConverter(AppConfigSecurityDb.class, getGsonFieldConverter(gson, AppConfigSecurityDb.class))
                .registerFieldConverter(AppConfigDevicesDb.AppConfigTwrDb.class, getGsonFieldConverter(gson, AppConfigDevicesDb.AppConfigTwrDb.class))
                .registerFieldConverter(AppConfigSimpleStateDb.class, getGsonFieldConverter(gson, AppConfigSimpleStateDb.class))
                .registerFieldConverter(AppConfigSimpleItemDb.class, getGsonFieldConverter(gson, AppConfigSimpleItemDb.class))
                .registerFieldConverter(AppConfigAboutDb.class, getGsonFieldConverter(gson, AppConfigAboutDb.class))
                .registerFieldConverter(AppConfigApplicationDb.class, getGsonFieldConverter(gson, AppConfigApplicationDb.class))
                .registerFieldConverter(AppConfigAutomationDb.class, getGsonFieldConverter(gson, AppConfigAutomationDb.class))
                .registerFieldConverter(AppConfigHardwareDb.class, getGsonFieldConverter(gson, AppConfigHardwareDb.class))
                .registerFieldConverter(AppConfigRebootDb.class, getGsonFieldConverter(gson, AppConfigRebootDb.class))
                .registerFieldConverter(AppConfigFactoryDefaultDb.class, getGsonFieldConverter(gson, AppConfigFactoryDefaultDb.class))
                .registerFieldConverter(AppConfigConnectivityDb.class, getGsonFieldConverter(gson, AppConfigConnectivityDb.class))
                .registerFieldConverter(AppConfigTimeRecommendationsDb.class, getGsonFieldConverter(gson, AppConfigTimeRecommendationsDb.class))
                .registerFieldConverter(AppConfigMySecurityDb.class, getGsonFieldConverter(gson, AppConfigMySecurityDb.class))
                .registerFieldConverter(AppConfigRoomsDb.class, getGsonFieldConverter(gson, AppConfigRoomsDb.class))
                .registerFieldConverter(AppConfigGroupsDb.class, getGsonFieldConverter(gson, AppConfigGroupsDb.class))
                .registerFieldConverter(FeatureFlagsDb.class, getGsonFieldConverter(gson, FeatureFlagsDb.class))
                .registerFieldConverter(JsonObject.class, getGsonFieldConverter(gson, JsonObject.class))
                .registerFieldConverter(ZWaveColors.class, getGsonFieldConverter(gson, ZWaveColors.class))
                .registerEntityConverterFactory(new EntityConverterFactory() {
                    // Called by Cupboard for each entity type it needs to convert, giving every
                    // entity the table lookup of BaseReflectiveEntityConverter.
                    @Override
                    public <T> EntityConverter<T> create(Cupboard cupboard1, Class<T> type) {
                        return new BaseReflectiveEntityConverter<>(cupboard1, type);
                    }
                })
                .build();

        // From here on CupboardFactory.cupboard() returns this instance, which onUpgrade,
        // createTables and the converter helpers rely on. During the builder chain above it still
        // returned the instance that was current before this call.
        CupboardFactory.setCupboard(cupboard);
        // Only registered classes get tables from createTables and upgradeTables. A newly
        // registered entity also needs a CLASSES_TABLES entry, because getTable reads its table
        // name from there.
        CupboardFactory.cupboard().register(Mezzo.class);
        CupboardFactory.cupboard().register(WirelessDevice.class);
        CupboardFactory.cupboard().register(ZWaveDevice.class);
        CupboardFactory.cupboard().register(ZWaveSubDevice.class);
        CupboardFactory.cupboard().register(ZwAdditionalData.class);
        CupboardFactory.cupboard().register(Contact.class);
        CupboardFactory.cupboard().register(Group.class);
        CupboardFactory.cupboard().register(Room.class);
        CupboardFactory.cupboard().register(HubEvent.class);
        CupboardFactory.cupboard().register(HubEventConfig.class);
        CupboardFactory.cupboard().register(HubUser.class);
        CupboardFactory.cupboard().register(UserActivity.class);
        CupboardFactory.cupboard().register(Backup.class);
        CupboardFactory.cupboard().register(BinaryBackupInfo.class);
        CupboardFactory.cupboard().register(MezzoAlarmSystemData.class);
        CupboardFactory.cupboard().register(TrustedWifi.class);
        CupboardFactory.cupboard().register(Geofence.class);
        CupboardFactory.cupboard().register(SphereUser.class);
        CupboardFactory.cupboard().register(SecureData.class);
        CupboardFactory.cupboard().register(Wizard.class);
        CupboardFactory.cupboard().register(NotificationSettings.class);
        CupboardFactory.cupboard().register(Timer.class);
        CupboardFactory.cupboard().register(Endpoint.class);
        CupboardFactory.cupboard().register(SyncCounter.class);
        CupboardFactory.cupboard().register(ProgramOption.class);
        CupboardFactory.cupboard().register(NewScene.class);
        CupboardFactory.cupboard().register(VirtualSwitch.class);
        CupboardFactory.cupboard().register(UserRequest.class);
        CupboardFactory.cupboard().register(WebAction.class);
        CupboardFactory.cupboard().register(VirtualDevice.class);
        CupboardFactory.cupboard().register(AppConfigDbModel.class);
        CupboardFactory.cupboard().register(CameraApp.class);
    }

    /**
     * Maps entity simple names to table names for BaseReflectiveEntityConverter. Hashtable
     * synchronizes each get, and the double-brace initializer fills it once during class
     * initialization.
     */
    private static final Map<String, String> CLASSES_TABLES = new Hashtable<String, String>() {{
        put(Mezzo.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_MEZZO);
        put(Geofence.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_GEOFENCES);
        put(ZWaveDevice.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_ZW_DEVICES);
        put(WirelessDevice.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_WIRELESS_DEVICES);
        put(Contact.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_CONTACTS);
        put(ZwAdditionalData.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_ZW_ADDITIONAL);
        put(Room.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_ROOMS);
        put(Group.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_GROUPS);
        put(HubEvent.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_EVENTS);
        put(HubEventConfig.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_EVENTS_CONFIG);
        put(Backup.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_BACKUPS);
        put(BinaryBackupInfo.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_BINARY_BACKUPS);
        put(SphereUser.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_SPHERE_USER);
        // HubUser is stored in the phones table, not a table named after the class.
        put(HubUser.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_PHONES);
        // UserActivity is stored in the activity table.
        put(UserActivity.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_USER_ACTIVITY);
        put(ZWaveSubDevice.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_ZW_SUB_DEVICES);
        put(TrustedWifi.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_TRUSTED_WIFIS);
        put(SecureData.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_SECURE_DATA);
        put(Wizard.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_WIZARD);
        put(NotificationSettings.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_NOTIFICATION_SETTINGS);
        put(Timer.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_TIMER);
        put(Endpoint.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_ENDPOINT);
        put(SyncCounter.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_SYNC_COUNTER);
        put(ProgramOption.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_PROGRAM_OPTIONS);
        put(NewScene.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_NEW_SCENE);
        put(VirtualSwitch.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_VIRTUAL_SWITCH);
        put(UserRequest.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_USER_REQUESTS);
        put(WebAction.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_WEB_ACTION);
        put(VirtualDevice.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_VIRTUAL_DEVICE);
        put(AppConfigDbModel.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_APP_CONFIG);
        put(CameraApp.class.getSimpleName(), MezzoSQLiteOpenHelper.TABLE_CAMERA_APP);
    }};

    /**
     * Public so the same table set can be created on any open database; Cupboard creates a table
     * for each registered entity.
     */
    public void createTables(SQLiteDatabase db) {
        CupboardFactory.cupboard().withDatabase(db).createTables();
    }

    /**
     * Delegates to Cupboard's own enum converter factory, so values are stored and read the way
     * that library handles enums; the cast is unchecked.
     */
    private static <T extends Enum> FieldConverter<T> getEnumConverter(Class<T> clazz) {
        return (FieldConverter<T>) new EnumFieldConverterFactory().create(CupboardFactory.cupboard(), clazz);
    }

    /**
     * Uses the project's factory with a fallback value; the static block uses it only for
     * HubEventIcon with UNIVERSAL.
     */
    private static <T extends Enum<T>> FieldConverter<T>
    getEnumConverterWithDefaultValue(Class<T> clazz, T defaultValue) {
        return new EnumFieldConverterWithDefaultValueFactory<>(defaultValue, clazz)
                .create(CupboardFactory.cupboard(), clazz);
    }

    /**
     * Builds "column IN (...)" with every id quoted as a text literal. Example: column "_id" with
     * ids [3, "a'b"] gives _id IN ('3', 'a''b'). Returns null for a null or empty collection, so
     * callers must handle that, and a null element throws NullPointerException at toString.
     */
    public static String getInStatement(String columnId, Collection ids) {
        if (ids == null || ids.size() == 0) return null;
        StringBuilder sb = new StringBuilder();
        sb.append(columnId).append(" IN (");
        // Counts appended ids so a comma follows every id except the last; three ids give 'a',
        // 'b', 'c'.
        int i = 0;
        for (Object id : ids) {
            // quotes are doubled so a value cannot terminate the SQL literal
            sb.append("'").append(id.toString().replace("'", "''")).append("'");
            i++;
            if (i < ids.size()) {
                sb.append(", ");
            }
        }
        // Closes the list opened after " IN (".
        sb.append(")");
        return sb.toString();
    }

    /**
     * Copies each row's _id into the given column, one UPDATE per row, selecting the row by its
     * own _id. All rows are loaded into memory first, so the work grows with table size.
     */
    private static <T extends DbModel> void fillColumnWithId(DatabaseCompartment cupboard, Class<T> clazz, String columnName) {
        List<T> objects = cupboard.query(clazz).list();
        if (objects != null) {
            for (T object : objects) {
                ContentValues values = new ContentValues();
                values.put(columnName, object.getId());
                // The selection limits each update to the single row whose _id was just read.
                cupboard.update(clazz, values, _ID + " = " + object.getId());
            }
        }
    }

    /**
     * Maps the stored preference text "1" to "true" and every other value, including "", "0" or
     * "yes", to "false". A null argument would throw NullPointerException.
     */
    private static String convertTo(String value) {
        return value.equals("1") ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
    }

    /**
     * Field converter factory for List-typed fields: values are written as Gson JSON in a TEXT
     * column and read back using the field's full generic type, so element types survive the round
     * trip.
     */
    private static FieldConverterFactory getListFieldConverterFactory() {
        Gson gson = DatabaseGsonConverterFactory.getInstance().getGson();
        return (cupboard, type) -> {
            // Accepts raw List.class, or a parameterized type whose raw type List can be assigned
            // to (List<X>, Collection<X>, Iterable<X>). List<String> passes, while
            // ArrayList<String> fails because ArrayList.class.isAssignableFrom(List.class) is
            // false.
            if (type != List.class && (!(type instanceof ParameterizedType)
                    || !((Class)((ParameterizedType)type).getRawType()).isAssignableFrom(List.class))) {
                // Returning null tells Cupboard this factory does not handle the type, so other
                // factories and converters can be tried.
                return null;
            }
            return new FieldConverter<List<?>>() {
                @Override
                public List<?> fromCursorValue(Cursor cursor, int columnIndex) {
                    // A NULL column gives a null string, which Gson turns into a null list.
                    String value = cursor.getString(columnIndex);
                    // Decodes using the field's declared type captured by the lambda, not just the
                    // raw List class.
                    return gson.fromJson(value, type);
                }

                @Override
                public void toContentValue(List<?> value, String key, ContentValues contentValues) {
                    // The whole list is serialized into one JSON string under the field's column
                    // key.
                    contentValues.put(key, gson.toJson(value));
                }

                @Override
                public EntityConverter.ColumnType getColumnType() {
                    // TEXT makes the generated column hold the JSON string.
                    return EntityConverter.ColumnType.TEXT;
                }
            };
        };
    }

    /**
     * Same scheme as the list factory, for Map-typed fields: JSON text written and read with the
     * field's generic type.
     */
    private static FieldConverterFactory getMapFieldConverterFactory() {
        Gson gson = DatabaseGsonConverterFactory.getInstance().getGson();
        return (cupboard, type) -> {
            // Accepts raw Map.class or a parameterized type whose raw type Map can be assigned to,
            // such as Map<String, Integer>. HashMap<String, Integer> is rejected, since
            // HashMap.class.isAssignableFrom(Map.class) is false.
            if (type != Map.class && (!(type instanceof ParameterizedType)
                    || !((Class)((ParameterizedType)type).getRawType()).isAssignableFrom(Map.class))) {
                return null;
            }
            return new FieldConverter<Map<?, ?>>() {
                @Override
                public Map<?, ?> fromCursorValue(Cursor cursor, int columnIndex) {
                    String value = cursor.getString(columnIndex);
                    // Decodes with the field's full generic type, so key and value types come from
                    // the declaration; a NULL column gives a null string, which Gson decodes as
                    // null.
                    return gson.fromJson(value, type);
                }

                @Override
                public void toContentValue(Map<?, ?> value, String key, ContentValues contentValues) {
                    // The whole map is serialized into one JSON string in the field's column.
                    contentValues.put(key, gson.toJson(value));
                }

                @Override
                public EntityConverter.ColumnType getColumnType() {
                    return EntityConverter.ColumnType.TEXT;
                }
            };
        };
    }

    /**
     * Converter for one exact class, stored as Gson JSON in a TEXT column. Changing the fields of
     * a class registered this way changes the JSON that new rows carry, while rows already stored
     * keep their old JSON until rewritten.
     */
    private static <T> FieldConverter<T> getGsonFieldConverter(Gson gson, Class<T> rawType) {
        return new FieldConverter<T>() {
            @Override
            public T fromCursorValue(Cursor cursor, int columnIndex) {
                String objectJson = cursor.getString(columnIndex);
                // Decodes with the raw class only; a NULL column yields a null string, which Gson
                // decodes as null.
                return gson.fromJson(objectJson, rawType);
            }

            @Override
            public void toContentValue(T value, String key, ContentValues values) {
                // Serializes with the shared database Gson, so its settings define the stored
                // text.
                String objectJson = gson.toJson(value);
                values.put(key, objectJson);
            }

            @Override
            public EntityConverter.ColumnType getColumnType() {
                // TEXT makes the generated column hold the JSON string.
                return EntityConverter.ColumnType.TEXT;
            }
        };
    }
}
