/*
 * Maps numeric error codes from the hub API to user-facing messages, built either from literal
 * text or from string resources through an ErrorMessageFactory. The companion create() pulls an
 * Android Context from Koin, so Koin must be started before it is called. The code-to-message
 * table is built lazily on first lookup. Each getErrorMessage overload falls back to a message
 * made from the caller's default when the code is not in the table.
 */
package com.fenletor.android.mezzo.api.errors

import android.content.Context
import androidx.annotation.StringRes
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.utils.error.ErrorMapBuilder
import com.fenletor.android.mezzo.utils.error.ErrorMessage
import com.fenletor.android.mezzo.utils.error.ErrorMessageFactory
import com.fenletor.android.mezzo.utils.error.IErrorMap
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class MezzoErrorMessages(val factory: ErrorMessageFactory) {
    companion object : KoinComponent {

        private const val ERROR_TIMER_DOES_NOT_EXIST = -3011

        fun create(): MezzoErrorMessages {
            val contextKoin: Context = get()
            val factory = ErrorMessageFactory(contextKoin)
            return MezzoErrorMessages(factory)
        }

    }

    /**
     * Built once on first access and reused after that. Several codes share the same text, and any
     * code missing here gets only the caller's default.
     */
    val errorMap: IErrorMap by lazy {
        ErrorMapBuilder.createFrom(
            -46 to toMsg("Device is offline"),
            -203 to toMsg("Device is in boot mode"),
            -94 to toMsg("No devices for arm home"),
            -60 to toMsg("Device is offline"),
            -1002 to toMsg(R.string.error_parameters_not_correctly),
            -1009 to toMsg(R.string.add_device_error_already_programmed),
            -2004 to toMsg(R.string.zwave_base_error_sensor_not_exist),
            -2039 to toMsg(R.string.zwave_base_error_device_in_sleeping_mode),
            -2029 to toMsg(R.string.zwave_base_error_unit_not_disarmed),
            -144 to toMsg(R.string.operation_canceled_error),
            -2308 to toMsg(R.string.zwave_error_adding_zwave_is_failed),
            -2319 to toMsg(R.string.zwave_error_failed_node_not_found),
            -2009 to toMsg(R.string.zwave_error_already_programmed),
            -136 to toMsg(R.string.add_device_something_went_wrong),
            -43 to toMsg(R.string.add_device_something_went_wrong),
            -2046 to toMsg(R.string.zwave_error_central_scene_limit),
            -2036 to toMsg(R.string.zwave_error_multichannel_limit),

            //scene's
            -3018 to toMsg("You don't have permission"),
            -3002 to toMsg("The scene is too long. Please delete one condition or action."),
            -3004 to toMsg(R.string.scene_messages_max_scenes),
            -3001 to toMsg(R.string.scene_messages_error_code_minus_3001),

            //alert location
            -161 to toMsg(R.string.geofence_overload_error),
            -162 to toMsg(R.string.geofence_name_is_too_long),
            -164 to toMsg(R.string.geofence_doesnt_exist),

            //timers
            -3011 to toMsg(R.string.timers_reset_error_timer_doesnt_exist)

        ).build()
    }

    /**
     * The fallback message is created on every call, even when the code is found. For example,
     * code -162 returns the geofence-name text, while an unknown code returns text built from
     * defaultMessage.
     */
    fun getErrorMessage(errorCode: Int, defaultMessage: String): String =
        errorMap.get(errorCode, factory.create(defaultMessage))

    /**
     * Same lookup, but the default is a resource id that the factory resolves.
     */
    fun getErrorMessage(errorCode: Int, defaultMessage: Int): String =
        errorMap.get(errorCode, factory.create(defaultMessage))

    private fun toMsg(message: String): ErrorMessage = factory.create(message)

    private fun toMsg(@StringRes resId: Int): ErrorMessage = factory.create(resId)
}
