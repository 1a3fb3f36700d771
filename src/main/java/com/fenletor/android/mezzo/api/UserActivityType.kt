/*
 * Builds the readable text that describes user and system activities. Each activity is an object
 * whose text is looked up from an Android string resource when the object is constructed. The
 * abstract base supplies a protected lookup helper and a single getMessage contract. The four
 * nested subclasses differ only in which format arguments they pass to that lookup: none, a second
 * resolved resource, an integer, or caller strings. The companion holds a long list of shared,
 * preformatted instances, plus fromArmType, which maps an arm state onto one of them. Because
 * every companion constant resolves its string in its own initializer, the first use of the
 * companion formats all of them together.
 */
package com.fenletor.android.mezzo.api

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.mezzo_core.utils.ArmType

/**
 * Subclasses must provide getMessage. Every subclass shown computes its text in a property
 * initializer and then returns the stored value, so repeated calls return the same String and do
 * no further lookup. A message built this way reflects the resources as they stood at construction
 * and is not resolved again later.
 */
abstract class UserActivityType
{
    // Forwards the resource id and the arguments to getStringBy, spreading the array back into
    // separate arguments. Without the spread operator the whole array would arrive as one
    // argument. The helper reads no instance state, so subclasses can call it from their property
    // initializers, which run during construction after the base constructor has finished.
    protected fun getString(resId: Int, vararg args: Any?): String = getStringBy(resId, *args)

    // Returns the text for this activity. Each subclass here returns the string it cached at
    // construction rather than building it on each call.
    abstract fun getMessage(): String

    // Holds a message whose template needs no format arguments, so the resource id is its only
    // input. Every constant declared in the companion is an instance of this class.
    class StringResDefined(private val messageRes: Int) : UserActivityType()
    {
        /**
         * Resolved once, here. messageRes is a constructor property, so it is already assigned
         * when this initializer runs and the lookup sees the real id.
         */
        private val message: String = getString(messageRes)

        override fun getMessage(): String = message
    }

    // Builds a message from two resources: messageRes is the template, and programOptionNameRes
    // names the option that is inserted into it. Instances come from the two factories below, or
    // from a direct constructor call with any template.
    class ProgramOption(private val messageRes: Int, private val programOptionNameRes: Int) : UserActivityType()
    {
        /**
         * The inner lookup runs first and turns the option-name resource into a String, which then
         * becomes the single format argument of the outer template. Example: createSetActivity(n)
         * resolves n to its text and places that text into the set-program-options template.
         */
        private val message: String = getString(messageRes, getString(programOptionNameRes))

        override fun getMessage() : String = message

        companion object
        {
            // @JvmStatic lets Java call ProgramOption.createSetActivity directly instead of going
            // through Companion. The factory only fixes the template to set-program-options and
            // builds a new instance on every call, unlike the shared companion constants.
            @JvmStatic
            fun createSetActivity(programOptionNameRes: Int): ProgramOption
                    = ProgramOption(R.string.my_activity_mezzo_set_program_options, programOptionNameRes)

            // Same as createSetActivity, but with the get-program-options template. Two calls with
            // the same argument produce two separate objects with equal text.
            @JvmStatic
            fun createGetActivity(programOptionNameRes: Int): ProgramOption
                    = ProgramOption(R.string.my_activity_mezzo_get_program_options, programOptionNameRes)
        }
    }

    // Variant of ProgramOption whose format argument is a raw integer instead of a resolved name.
    // programOptionValue is a plain constructor parameter: only the initializer below uses it, and
    // it is not kept as a field.
    class GroupProgramOption(private val messageRes: Int, programOptionValue: Int) : UserActivityType()
    {
        /**
         * The integer goes straight into the template with no second lookup. Example:
         * createGetActivity(5) formats the get-program-options template with 5 as its only
         * argument.
         */
        private val message: String = getString(messageRes, programOptionValue)

        override fun getMessage() : String = message

        companion object
        {
            // Uses the same get-program-options template as ProgramOption.createGetActivity, so
            // both build messages from one template, one with a name string and one with a number.
            // Without @JvmStatic, Java callers reach this method through
            // GroupProgramOption.Companion.
            fun createGetActivity(programOptionValue: Int): GroupProgramOption
                    = GroupProgramOption(R.string.my_activity_mezzo_get_program_options, programOptionValue)
        }
    }

    // Formats the geofence event template with the strings the caller passes, in the order given.
    // Only the finished message is stored, not the arguments. The vararg also accepts zero
    // strings, in which case the template receives no arguments.
    class GeofenceEvent(vararg args: String) : UserActivityType(){
        /**
         * The spread keeps each caller string as a separate format argument. For
         * GeofenceEvent("a", "b") the template receives two arguments, not a single array.
         */
        private val message: String = getString(R.string.my_activity_geofence_event, *args)

        override fun getMessage(): String = message
    }

    // The shared instances are created when the companion is initialized, in declaration order,
    // and each initializer calls getStringBy. So the first use of any member here, including
    // fromArmType, resolves every message listed below. An exception from any one lookup fails
    // companion initialization as a whole.
    companion object
    {
        // Returns one of the shared MEZZO_* constants rather than a new object, so repeated calls
        // with the same ArmType give the identical instance and callers can compare the result by
        // reference. @JvmStatic exposes it to Java as a static method on UserActivityType.
        @JvmStatic
        fun fromArmType(armType: ArmType): UserActivityType
        {
            // The when is used as an expression with no else branch, so the compiler requires it
            // to cover every ArmType value. Adding a value to ArmType stops the build until a
            // branch for it is added here.
            return when(armType) {
                // Each arm state maps to exactly one message constant. For example, ArmType.PANIC
                // returns MEZZO_PANIC, whose text comes from my_activity_mezzo_panic.
                ArmType.ARM     -> MEZZO_ARMED
                ArmType.DISARM  -> MEZZO_DISARMED
                ArmType.HOME    -> MEZZO_HOME
                ArmType.PANIC   -> MEZZO_PANIC
                ArmType.MEDICAL -> MEZZO_MEDICAL
                ArmType.DURESS  -> MEZZO_DURESS
                ArmType.FIRE    -> MEZZO_FIRE
                // These constants are declared further down the companion. The order does not
                // matter, because they are read only when the function runs, not while the
                // companion initializer is setting them.
                ArmType.BELL    -> MEZZO_BELL
            }
        }

        //Cloud activities
        @JvmField val CLOUD_GET_EVENTS_CONFIG                     = StringResDefined(R.string.my_activity_cloud_get_events_config)
        // With @JvmField each constant becomes a public static field on UserActivityType that Java
        // reads without a getter. The cloud entries in this block follow that pattern, except
        // CLOUD_GET_OFFSET.
        @JvmField val CLOUD_GET_LOCATION_ADDRESS                  = StringResDefined(R.string.my_activity_cloud_get_location_address)
        @JvmField val CLOUD_GET_LOCATION_LAT                      = StringResDefined(R.string.my_activity_cloud_get_location_lat)
        // Declared without @JvmField, so Java code must read it through
        // UserActivityType.Companion.getCLOUD_GET_OFFSET(). Kotlin callers see no difference.
        val CLOUD_GET_OFFSET                            = StringResDefined(R.string.my_activity_cloud_get_offset)
        @JvmField val CLOUD_SIGN_UP                               = StringResDefined(R.string.my_activity_cloud_sign_up)
        @JvmField val CLOUD_CHECK_REQUEST                         = StringResDefined(R.string.my_activity_cloud_check_request)
        @JvmField val CLOUD_UPDATE_USER                           = StringResDefined(R.string.my_activity_cloud_update_user)
        @JvmField val CLOUD_UPDATE_USER_AVATAR                    = StringResDefined(R.string.my_activity_cloud_update_user_avatar)
        @JvmField val CLOUD_SIGN_IN                               = StringResDefined(R.string.my_activity_cloud_sign_in)
        // The constant name and its resource key differ here (post versus create), so a search by
        // one of them will not find the other.
        @JvmField val CLOUD_POST_USER_REQUEST                     = StringResDefined(R.string.my_activity_cloud_create_user_request)
        @JvmField val CLOUD_PUT_MOBILE_DEVICE                     = StringResDefined(R.string.my_activity_cloud_mobile_device_request)
        // Also named differently from its key: DELETE in the constant, release in the resource.
        // CLOUD_DELETE_SCENE below follows the same pairing.
        @JvmField val CLOUD_DELETE_MOBILE_DEVICE                  = StringResDefined(R.string.my_activity_cloud_release_mobile_device)
        @JvmField val CLOUD_PUT_SCENE                             = StringResDefined(R.string.my_activity_cloud_scene_request)
        @JvmField val CLOUD_SET_SCENE_ACTIVATION                  = StringResDefined(R.string.my_activity_cloud_set_scene_activation_request)
        @JvmField val CLOUD_DELETE_SCENE                          = StringResDefined(R.string.my_activity_cloud_release_scene)
        @JvmField val CLOUD_GET_AUTH_TOKEN                        = StringResDefined(R.string.my_activity_cloud_get_auth_token)
        @JvmField val CLOUD_REFRESH_AUTH_TOKEN                    = StringResDefined(R.string.my_activity_cloud_refresh_auth_token)
        @JvmField val CLOUD_REVOKE_AUTH_TOKEN                     = StringResDefined(R.string.my_activity_cloud_revoke_auth_token)
        @JvmField val CLOUD_RESET_PASSWORD                        = StringResDefined(R.string.my_activity_cloud_reset_password)
        @JvmField val CLOUD_CHECK_RESET_CODE                      = StringResDefined(R.string.my_activity_cloud_check_reset_code)
        @JvmField val CLOUD_CHANGE_PASSWORD_BY_RESET_CODE         = StringResDefined(R.string.my_activity_cloud_change_password_by_reset_code)
        // GENERATE in the name corresponds to post_unit_token in the key. Keep both in mind when
        // tracing a message back to its constant.
        @JvmField val CLOUD_GENERATE_UNIT_TOKEN                   = StringResDefined(R.string.my_activity_cloud_post_unit_token)
        @JvmField val CLOUD_RESET_DEVICE                          = StringResDefined(R.string.my_activity_cloud_reset_device)
        @JvmField val CLOUD_RESET_SCENES                          = StringResDefined(R.string.my_activity_cloud_reset_scenes)
        @JvmField val CLOUD_RESET_ZWAVE_DEVICES                   = StringResDefined(R.string.my_activity_cloud_reset_zwave_devices)
        @JvmField val CLOUD_RESET_WIRELESS_DEVICES                = StringResDefined(R.string.my_activity_cloud_reset_wireless_devices)
        @JvmField val CLOUD_GET_DAYLIGHT_SAVING                   = StringResDefined(R.string.my_activity_cloud_get_daylight_saving)
        @JvmField val CLOUD_GET_SHORT_URL                         = StringResDefined(R.string.my_activity_cloud_get_short_url)
        @JvmField val CLOUD_ACTIVATE_SIM_CART                     = StringResDefined(R.string.my_activity_cloud_activate_sim_cart)
        @JvmField val CLOUD_GET_LANG_LIST                         = StringResDefined(R.string.my_activity_cloud_get_lang_list)
        @JvmField val CLOUD_GET_PROVIDERS                         = StringResDefined(R.string.my_activity_cloud_get_providers)
        @JvmField val CLOUD_RESET_ALL                             = StringResDefined(R.string.my_activity_cloud_reset_all)
        @JvmField val CLOUD_RESET_USERS                           = StringResDefined(R.string.my_activity_cloud_reset_users)
        @JvmField val CLOUD_CREATE_BINARY_BACKUP                  = StringResDefined(R.string.my_activity_cloud_create_binary_backup)
        @JvmField val CLOUD_GET_BINARY_BACKUP                     = StringResDefined(R.string.my_activity_cloud_get_binary_backup)
        // Unlike its neighbours, this key has no cloud segment, so it sits apart from the other
        // cloud strings in the resource files.
        @JvmField val CLOUD_UPDATE_BINARY_BACKUP_LIST             = StringResDefined(R.string.my_activity_update_binary_backup_list)
        @JvmField val CLOUD_ANSWER_REMINDER                       = StringResDefined(R.string.my_activity_cloud_answer_reminder)
        @JvmField val CLOUD_GET_UNIT_DEVICE_INFO                  = StringResDefined(R.string.my_activity_cloud_get_unit_device_info)
        @JvmField val CLOUD_GET_WIZARD_STATUS                     = StringResDefined(R.string.my_activity_cloud_get_wizard_status)
        @JvmField val CLOUD_POST_UNIT_DEVICE                      = StringResDefined(R.string.my_activity_cloud_post_unit_device)
        @JvmField val CLOUD_CHECK_WIZARD                          = StringResDefined(R.string.my_activity_cloud_check_wizard)
        @JvmField val CLOUD_GET_ZW_INFO                           = StringResDefined(R.string.my_activity_cloud_get_zw_info)
        @JvmField val CLOUD_GET_TWR_DEVICE_INFO                   = StringResDefined(R.string.my_activity_cloud_get_twr_device_info)
        @JvmField val CLOUD_POST_PROVISION_SIGN_IN                = StringResDefined(R.string.my_activity_cloud_post_provision_sing_in)
        @JvmField val CLOUD_GET_UNIT_DEVICES_LIST                 = StringResDefined(R.string.my_activity_cloud_get_unit_devices_list)
        @JvmField val CLOUD_GET_UNIT_DEVICE_HEALTH                = StringResDefined(R.string.my_activity_cloud_get_unit_device_health)
        @JvmField val CLOUD_DELETE_TRUSTED_WIFI                   = StringResDefined(R.string.my_activity_cloud_delete_trusted_wifi)
        @JvmField val CLOUD_PUT_TRUSTED_WIFI                      = StringResDefined(R.string.my_activity_cloud_put_trusted_wifi)
        @JvmField val CLOUD_USE_UNIT_DEVICE                       = StringResDefined(R.string.my_activity_cloud_use_unit_device)
        @JvmField val CLOUD_GET_FIRMWARE_LANG                     = StringResDefined(R.string.my_activity_cloud_get_firmware_lang)
        @JvmField val CLOUD_POST_TRUSTED_WIFI                     = StringResDefined(R.string.my_activity_cloud_post_trusted_wifi)
        @JvmField val CLOUD_POST_UNIT_ADMIN                       = StringResDefined(R.string.my_activity_cloud_post_unit_admin)
        @JvmField val CLOUD_SET_TIME_LOCATION                     = StringResDefined(R.string.my_activity_cloud_set_time_location)
        @JvmField val CLOUD_UPDATE_UNIT_DEVICE                    = StringResDefined(R.string.my_activity_cloud_update_unit_device)
        @JvmField val CLOUD_ADD_ZWAVE_DEVICE                      = StringResDefined(R.string.my_activity_cloud_add_zwave_device)
        @JvmField val CLOUD_UPDATE_ZWAVE_DEVICE                   = StringResDefined(R.string.my_activity_cloud_update_zwave_device)
        @JvmField val CLOUD_UPDATE_ZWAVE_DEVICE_INFO              = StringResDefined(R.string.my_activity_cloud_update_zwave_device_info)
        @JvmField val CLOUD_UPDATE_ZWAVE_DEVICE_CAPABILITY        = StringResDefined(R.string.my_activity_cloud_update_zwave_device_capability)
        @JvmField val CLOUD_UPDATE_ZWAVE_DEVICE_ICON              = StringResDefined(R.string.my_activity_cloud_update_zwave_device_icon)
        @JvmField val CLOUD_UPDATE_ZWAVE_DEVICE_SECURITY_OPTION   = StringResDefined(R.string.my_activity_cloud_update_zwave_device_security_option)
        @JvmField val CLOUD_DELETE_ZWAVE_DEVICE                   = StringResDefined(R.string.my_activity_cloud_delete_zwave_device)
        @JvmField val CLOUD_GET_ZWAVE_COLORS                      = StringResDefined(R.string.my_activity_cloud_get_zwave_colors)
        @JvmField val CLOUD_SET_ZWAVE_COLORS                      = StringResDefined(R.string.my_activity_cloud_set_zwave_colors)
        @JvmField val CLOUD_GET_ZWAVE_NOTIFICATIONS               = StringResDefined(R.string.my_activity_cloud_get_zwave_notifications)
        @JvmField val CLOUD_PUT_WIRELESS_DEVICE                   = StringResDefined(R.string.my_activity_cloud_put_wireless_device)
        @JvmField val CLOUD_DELETE_WIRELESS_DEVICE                = StringResDefined(R.string.my_activity_cloud_delete_wireless_device)
        @JvmField val CLOUD_GET_ME                                = StringResDefined(R.string.my_activity_cloud_get_me)
        @JvmField val CLOUD_SEND_ENTER_GEOFENCE_TRIGGER           = StringResDefined(R.string.my_activity_cloud_send_enter_geofence_trigger)
        @JvmField val CLOUD_SEND_EXIT_GEOFENCE_TRIGGER            = StringResDefined(R.string.my_activity_cloud_send_exit_geofence_trigger)
        @JvmField val CLOUD_PATCH_USER_REQUEST_STATUS             = StringResDefined(R.string.my_activity_cloud_patch_user_request_status)
        // None of these objects overrides equals, so two constants are equal only when they are
        // the same reference, even if they were ever built from the same resource.
        @JvmField val CLOUD_GET_USER_REQUESTS                     = StringResDefined(R.string.my_activity_cloud_get_user_requests)
        //Mezzo activities
        @JvmField val MEZZO_ARMED             = StringResDefined(R.string.my_activity_mezzo_armed)
        // This block, from MEZZO_ARMED through MEZZO_BELL, holds the eight targets of fromArmType.
        // Renaming or removing one of them requires changing that function as well.
        @JvmField val MEZZO_DISARMED          = StringResDefined(R.string.my_activity_mezzo_disarmed)
        @JvmField val MEZZO_HOME              = StringResDefined(R.string.my_activity_mezzo_home)
        @JvmField val MEZZO_PANIC             = StringResDefined(R.string.my_activity_mezzo_panic)
        @JvmField val MEZZO_MEDICAL           = StringResDefined(R.string.my_activity_mezzo_medical)
        @JvmField val MEZZO_DURESS            = StringResDefined(R.string.my_activity_mezzo_duress)
        @JvmField val MEZZO_FIRE              = StringResDefined(R.string.my_activity_mezzo_fire)
        @JvmField val MEZZO_BELL              = StringResDefined(R.string.my_activity_mezzo_bell)
        // Constants from here down are not returned by fromArmType. They are reachable only by
        // naming them directly.
        @JvmField val MEZZO_UPDATE_USER       = StringResDefined(R.string.my_activity_mezzo_update_user)
        @JvmField val MEZZO_CHECK_VERSION_FIRMWARE = StringResDefined(R.string.my_activity_mezzo_check_version_firmware)
        @JvmField val MEZZO_REBOOT            = StringResDefined(R.string.my_activity_mezzo_reboot)
        @JvmField val MEZZO_GET_BACKUP        = StringResDefined(R.string.my_activity_mezzo_get_backup)
        @JvmField val MEZZO_SET_ROUTER_SETTINGS=StringResDefined(R.string.my_activity_mezzo_set_router_settings)
        @JvmField val MEZZO_SET_HOME_WIFI_SSID= StringResDefined(R.string.my_activity_mezzo_set_home_wifi_ssid)
        @JvmField val MEZZO_SET_MEZZO_WIFI_SETTINGS = StringResDefined(R.string.my_activity_mezzo_set_mezzo_wifi_settings)
        @JvmField val MEZZO_SET_FACTORY_DEFAULT = StringResDefined(R.string.my_activity_mezzo_set_factory_default)
        @JvmField val MEZZO_GET_WIRELESS_DEVICES = StringResDefined(R.string.my_activity_mezzo_get_wireless_devices)
        @JvmField val MEZZO_ADD_WIRELESS_DEVICE = StringResDefined(R.string.my_activity_mezzo_add_wireless_device)
        @JvmField val MEZZO_CHANGE_HUB_USER   = StringResDefined(R.string.my_activity_mezzo_change_hub_user)
        @JvmField val MEZZO_GET_ADMIN         = StringResDefined(R.string.my_activity_mezzo_get_admin)
        @JvmField val MEZZO_UPDATE_PHONE_LIST = StringResDefined(R.string.my_activity_mezzo_update_phone_list)
        @JvmField val MEZZO_CHECK_ADMIN_EXIST = StringResDefined(R.string.my_activity_mezzo_check_admin_exist)
        @JvmField val MEZZO_CHANGE_WIRELESS_DEVICE = StringResDefined(R.string.my_activity_mezzo_change_wireless_device)
        @JvmField val MEZZO_REMOVE_WIRELESS_DEVICE = StringResDefined(R.string.my_activity_mezzo_remove_wireless_device)
        @JvmField val MEZZO_REMOVE_USER       = StringResDefined(R.string.my_activity_mezzo_remove_user)
        @JvmField val MEZZO_ADD_USER          = StringResDefined(R.string.my_activity_mezzo_add_user)
        // This key and the one below lack the mezzo segment that the surrounding MEZZO_ entries
        // use, so they group elsewhere in the resource files.
        @JvmField val MEZZO_EDIT_USER_ON_HUB  = StringResDefined(R.string.my_activity_edit_user_on_hub)
        @JvmField val MEZZO_GET_USER_FROM_HUB = StringResDefined(R.string.my_activity_get_users_from_hub)
        @JvmField val MEZZO_UPDATE_DETECTORS_STATE = StringResDefined(R.string.my_activity_mezzo_update_detectors_state)
        @JvmField val MEZZO_UPDATE_SINGLE_DETECTOR_STATE = StringResDefined(R.string.my_activity_mezzo_update_single_detector_state)
        @JvmField val MEZZO_SET_DATE_TIME    = StringResDefined(R.string.my_activity_mezzo_set_date_time)
        @JvmField val MEZZO_GET_DATE_TIME    = StringResDefined(R.string.my_activity_mezzo_get_date_time)
        @JvmField val MEZZO_SET_GEOLOCATION  = StringResDefined(R.string.my_activity_mezzo_set_geolocation)
        @JvmField val MEZZO_SET_LOCATION     = StringResDefined(R.string.my_activity_mezzo_set_location)
        @JvmField val MEZZO_GET_LOCATION     = StringResDefined(R.string.my_activity_mezzo_get_location)
        @JvmField val MEZZO_SET_DAYLIGHT_SAVING_START = StringResDefined(R.string.my_activity_mezzo_set_daylight_saving_start)
        @JvmField val MEZZO_GET_HUB_GROUP_LIST = StringResDefined(R.string.my_activity_mezzo_get_hub_group_list)
        @JvmField val MEZZO_GET_HUB_ROOM_LIST = StringResDefined(R.string.my_activity_mezzo_get_hub_room_list)
        @JvmField val MEZZO_ADD_GEOFENCE = StringResDefined(R.string.my_activity_mezzo_add_geofence)
        @JvmField val MEZZO_UPDATE_GEOFENCE = StringResDefined(R.string.my_activity_mezzo_update_geofence)
        @JvmField val MEZZO_GET_GEOFENCE = StringResDefined(R.string.my_activity_mezzo_get_geofence)
        @JvmField val MEZZO_REMOVE_GEOFENCE = StringResDefined(R.string.my_activity_mezzo_remove_geofence)
        @JvmField val MEZZO_GET_ALL_GEOFENCE = StringResDefined(R.string.my_activity_mezzo_get_all_geofence)
        @JvmField val MEZZO_GEOFENCE_ENTERED = StringResDefined(R.string.my_activity_mezzo_geofence_entered)
        @JvmField val MEZZO_GEOFENCE_EXITED = StringResDefined(R.string.my_activity_mezzo_geofence_exited)
        @JvmField val MEZZO_GET_SCENES_LIST = StringResDefined(R.string.my_activity_mezzo_get_scenes_list)
        @JvmField val MEZZO_CREATE_SCENE = StringResDefined(R.string.my_activity_mezzo_create_scene)
        @JvmField val MEZZO_UPDATE_SCENE = StringResDefined(R.string.my_activity_mezzo_update_scene)
        @JvmField val MEZZO_DELETE_SCENE = StringResDefined(R.string.my_activity_mezzo_delete_scene)
        @JvmField val MEZZO_TRIGGER_SCENE = StringResDefined(R.string.my_activity_mezzo_trigger_scene)
        @JvmField val MEZZO_SCENE_FORCE_ACTION = StringResDefined(R.string.my_activity_mezzo_scene_force_action)
        @JvmField val MEZZO_SCENE_REFRESH_STATUSES = StringResDefined(R.string.my_activity_mezzo_scene_refresh_statuses)
        // This is a separate object from CLOUD_SET_SCENE_ACTIVATION and has its own resource key,
        // so the two messages can be worded differently.
        @JvmField val MEZZO_SET_SCENE_ACTIVATION = StringResDefined(R.string.my_activity_mezzo_set_scene_activation)
        @JvmField val MEZZO_GET_SYNC_COUNTER_VALUE = StringResDefined(R.string.my_activity_mezzo_get_sync_counter_value)
        @JvmField val MEZZO_GET_ZWAVE_DEVICE_BATTERY_LEVEL = StringResDefined(R.string.my_activity_mezzo_get_zwave_device_battery_level)
        @JvmField val MEZZO_GET_ZWAVE_DEVICES = StringResDefined(R.string.my_activity_mezzo_get_zwave_devices)
        @JvmField val MEZZO_ADD_ZWAVE_DEVICE = StringResDefined(R.string.my_activity_mezzo_add_zwave_device)
        @JvmField val MEZZO_FORCE_INTERVIEW = StringResDefined(R.string.my_activity_mezzo_force_interview)
        @JvmField val MEZZO_GET_ZWAVE_DESCRIPTION = StringResDefined(R.string.my_activity_mezzo_get_zwave_description)
        @JvmField val MEZZO_EDIT_ZWAVE_DEVICE = StringResDefined(R.string.my_activity_mezzo_edit_zwave_device)
        @JvmField val MEZZO_REMOVE_ZWAVE_DEVICE = StringResDefined(R.string.my_activity_mezzo_remove_zwave_device)
        @JvmField val MEZZO_EXCLUDE_MODE_ON = StringResDefined(R.string.my_activity_mezzo_exclude_mode_on)
        @JvmField val MEZZO_CANCEL_INCLUDE_EXCLUDE_MODE = StringResDefined(R.string.my_activity_mezzo_cancel_include_exclude_mode)
        @JvmField val MEZZO_SET_CONFIG_PARAM = StringResDefined(R.string.my_activity_mezzo_set_config_param)
        @JvmField val MEZZO_SET_CONFIG_PARAM_DEFAULT = StringResDefined(R.string.my_activity_mezzo_set_config_param_default)
        @JvmField val MEZZO_GET_CONFIG_PARAM = StringResDefined(R.string.my_activity_mezzo_get_config_param)
        @JvmField val MEZZO_SET_ZWAVE_DEVICE_STATE = StringResDefined(R.string.my_activity_mezzo_set_zwave_device_state)
        @JvmField val MEZZO_GET_ZWAVE_DEVICE_STATE = StringResDefined(R.string.my_activity_mezzo_get_zwave_device_state)
        @JvmField val MEZZO_UPDATE_MULTISENSORS_STATE = StringResDefined(R.string.my_activity_mezzo_update_multisensors_state)
        @JvmField val MEZZO_RESET_ZW_METER_DEVICES = StringResDefined(R.string.my_activity_mezzo_reset_zw_meter_devices)
        @JvmField val MEZZO_GET_COLOUR_SWITCH_RGB = StringResDefined(R.string.my_activity_mezzo_get_colour_switch_rgb)
        @JvmField val MEZZO_SET_COLOUR_SWITCH_RGB = StringResDefined(R.string.my_activity_mezzo_set_colour_switch_rgb)
        @JvmField val MEZZO_GET_COLOUR_SWITCH_COMPONENT = StringResDefined(R.string.my_activity_mezzo_get_colour_switch_component)
        @JvmField val MEZZO_ADD_COLOUR_SWITCH_COMPONENT = StringResDefined(R.string.my_activity_mezzo_add_colour_switch_component)
        @JvmField val MEZZO_CHECK_DEVICE_FAILED = StringResDefined(R.string.my_activity_mezzo_check_device_failed)
        @JvmField val MEZZO_REMOVE_FAILED_DEVICE = StringResDefined(R.string.my_activity_mezzo_remove_failed_device)
        @JvmField val MEZZO_CHECK_ALL_DEVICES_FAILED = StringResDefined(R.string.my_activity_mezzo_check_all_devices_failed)
        @JvmField val MEZZO_INCLUDE_ZWAVE_DEVICE = StringResDefined(R.string.my_activity_mezzo_include_zwave_device)
        @JvmField val MEZZO_EXCLUDE_ZWAVE_DEVICE = StringResDefined(R.string.my_activity_mezzo_exclude_zwave_device)
        @JvmField val MEZZO_ADD_ROOM             = StringResDefined(R.string.my_activity_mezzo_add_room)
        @JvmField val MEZZO_DELETE_ROOM          = StringResDefined(R.string.my_activity_mezzo_delete_room)
        @JvmField val MEZZO_UPDATE_ROOM          = StringResDefined(R.string.my_activity_mezzo_update_room)
        @JvmField val MEZZO_ADD_GROUP            = StringResDefined(R.string.my_activity_mezzo_add_group)
        @JvmField val MEZZO_DELETE_GROUP         = StringResDefined(R.string.my_activity_mezzo_delete_group)
        @JvmField val MEZZO_UPDATE_GROUP         = StringResDefined(R.string.my_activity_mezzo_update_group)
        @JvmField val MEZZO_RESET_WIRELESS       = StringResDefined(R.string.my_activity_mezzo_reset_wireless)
        @JvmField val MEZZO_RESET_ZWAVE_DEVICE   = StringResDefined(R.string.my_activity_mezzo_reset_zwave_device)
        @JvmField val MEZZO_RESET_SCENES         = StringResDefined(R.string.my_activity_mezzo_reset_scenes)
        @JvmField val MEZZO_RESET_ENERGY         = StringResDefined(R.string.my_activity_mezzo_reset_energy)
        @JvmField val MEZZO_WIRELESS_GET_SIGNAL_LEVEL = StringResDefined(R.string.my_activity_mezzo_wireless_get_signal_level)
        @JvmField val MEZZO_ALARM_SYSTEM_CHANGE       = StringResDefined(R.string.my_activity_mezzo_alarm_system_change)

        // Names from here on mix prefixed and unprefixed forms. Every one is still a
        // StringResDefined created during companion initialization, just like the entries above.
        @JvmField val GET_CONTACTS_FROM_SPHERE = StringResDefined(R.string.my_activity_get_contacts_from_sphere)
        @JvmField val CHECK_CONTACT = StringResDefined(R.string.my_activity_check_contact)
        @JvmField val GET_STATUS = StringResDefined(R.string.my_activity_get_status)
        @JvmField val PUT_GEOFENCE = StringResDefined(R.string.my_activity_put_geofence)
        @JvmField val DELETE_GEOFENCE = StringResDefined(R.string.my_activity_delete_geofence)
        @JvmField val DELETE_WIZARD = StringResDefined(R.string.my_activity_delete_wizard)
        @JvmField val DELETE_USER_REQUEST = StringResDefined(R.string.my_activity_delete_user_request)
        @JvmField val GET_NOTIFICATION_SETTINGS = StringResDefined(R.string.my_activity_get_notification_settings)
        @JvmField val PATCH_NOTIFICATION_SETTINGS = StringResDefined(R.string.my_activity_patch_notification_settings)
        @JvmField val GET_ENDPOINTS_VERSION = StringResDefined(R.string.my_activity_get_endpoints_version)
        @JvmField val GET_ENDPOINT_BY_SERVER = StringResDefined(R.string.my_activity_get_endpoint_by_server)
        @JvmField val GET_TIME_FROM_SPHERE = StringResDefined(R.string.my_activity_get_time_from_sphere)
        @JvmField val SET_TIME_ON_SPHERE = StringResDefined(R.string.my_activity_set_time_on_sphere)
        @JvmField val GET_DEVICES_ICONS = StringResDefined(R.string.my_activity_get_devices_icons)

        // Its key lacks the mezzo segment that most MEZZO_ entries above carry in theirs.
        @JvmField val MEZZO_REPLACE_ZWAVE_DEVICE = StringResDefined(R.string.my_activity_replace_zwave_device)

        @JvmField val SET_VIRTUAL_SWITCH = StringResDefined(R.string.my_activity_set_virtual_switch)
        @JvmField val GET_VIRTUAL_SWITCHES = StringResDefined(R.string.my_activity_get_virtual_switches)

        @JvmField val MEZZO_NODE_NEIGHBOR_ROUTING_UPDATE = StringResDefined(R.string.my_activity_node_neighbor_routing_update)
        @JvmField val MEZZO_ZWAVE_NETWORK_UPDATE = StringResDefined(R.string.my_activity_zwave_network_update)
        // The word order differs between name and key (ZWAVE_GET_HOME_ID against
        // get_zwave_home_id).
        @JvmField val MEZZO_ZWAVE_GET_HOME_ID = StringResDefined(R.string.my_activity_get_zwave_home_id)

        @JvmField val SPHERE_GET_SCENES_ORDER = StringResDefined(R.string.my_activity_sphere_get_scenes_order)
        @JvmField val SPHERE_GET_DEVICES_ORDER = StringResDefined(R.string.my_activity_sphere_get_devices_order)
        @JvmField val SPHERE_PUT_SCENES_ORDER = StringResDefined(R.string.my_activity_sphere_put_scenes_order)

        @JvmField val CREATE_WEB_ACTIONS = StringResDefined(R.string.my_activity_create_web_actions)
        // Singular in the constant name but plural in the resource key.
        @JvmField val GET_WEB_ACTION = StringResDefined(R.string.my_activity_get_web_actions)
        @JvmField val DELETE_WEB_ACTIONS = StringResDefined(R.string.my_activity_delete_web_actions)

        @JvmField val SPHERE_PUT_DEVICES_ORDER = StringResDefined(R.string.my_activity_sphere_put_devices_order)
        @JvmField val MEZZO_GET_ZWAVE_DEVICE_METER_VALUE = StringResDefined(R.string.my_activity_mezzo_zwawe_get_device_meter_value)
        @JvmField val CLOUD_DELETE_USER = StringResDefined(R.string.my_activity_cloud_delete_user)
        // From SET_TIMER to the end of the companion, no constant carries @JvmField. Java reads
        // each one through a Companion getter, such as UserActivityType.Companion.getSET_TIMER().
        // Adding the annotation later would change those Java call sites.
        val SET_TIMER = StringResDefined(R.string.my_activity_set_timer)
        val GET_TIMERS = StringResDefined(R.string.my_activity_get_timers)
        val RESET_ALL_TIMERS = StringResDefined(R.string.my_activity_reset_all_timers)
        val RESET_TIMER = StringResDefined(R.string.my_activity_reset_timer)
        val START_TIMER = StringResDefined(R.string.my_activity_start_timer)
        val STOP_TIMER = StringResDefined(R.string.my_activity_stop_timer)
        // The sphere timer entries are distinct objects from the plain timer constants above, and
        // each is tied to its own resource key.
        val SET_TIMER_ON_SPHERE = StringResDefined(R.string.my_activity_set_timer_on_sphere)
        val RESET_TIMER_ON_SPHERE = StringResDefined(R.string.my_activity_reset_timer_on_sphere)
        val RESET_ALL_TIMERS_ON_SPHERE = StringResDefined(R.string.my_activity_reset_all_timers_on_sphere)
        // The constant name omits ALL, which its key contains. Search by the key when matching
        // shown text back to this constant.
        val GET_TIMERS_FROM_SPHERE = StringResDefined(R.string.my_activity_get_all_timers_from_sphere)
        val START_FIRMWARE_UPGRADE = StringResDefined(R.string.my_activity_start_firmware_upgrade)
        val GET_FIRMWARE_UPGRADE_STATUS = StringResDefined(R.string.my_activity_get_firmware_upgrade_status)
        val FULL_SYNC_REQUIRED = StringResDefined(R.string.my_activity_full_sync_required)
        val GET_FIRMWARE_RELEASE = StringResDefined(R.string.my_activity_get_firmware_release)
        val GET_FIRMWARE_ATTACHMENTS = StringResDefined(R.string.my_activity_get_firmware_attachments)
        val GET_CAMERA_APP_LIST = StringResDefined(R.string.my_activity_get_camera_app_list)
        val UPDATE_CAMERA_APP_SELECTION = StringResDefined(R.string.my_activity_update_camera_app_selection)
        val SEND_NEW_CONFIRMATION_EMAIL = StringResDefined(R.string.my_activity_send_new_confirmwation_email)
        val GET_CONNECTION_DATA = StringResDefined(R.string.my_activity_get_connection_data)
        // This is the last constant. Any entry appended after it follows the same rule: its string
        // is looked up as soon as the companion initializes, not when the entry is first used.
        val UPDATE_ZWAVE_SUB_DEVICE = StringResDefined(R.string.my_activity_update_zwave_sub_device)
    }
}
