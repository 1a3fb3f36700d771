package com.fenletor.android.mezzo.protocol.events

import androidx.annotation.DrawableRes
import com.fenletor.android.mezzo.R

/**
 * The picture of a hub event. The events config names it by [id]; an event it names no picture for
 * shows UNIVERSAL.
 */
enum class HubEventIcon(val id: String, @DrawableRes val imageId: Int) {
    UNIVERSAL("universal", R.drawable.ic_hub),
    ARMED("armed", R.drawable.arm_icon_white_all_armed),
    AREA_ONE_ARMED("area_one_armed", R.drawable.arm_icon_white_area1_armed),
    AREA_TWO_ARMED("area_two_armed", R.drawable.arm_icon_white_area2_armed),
    HOME_ARMED("home_armed", R.drawable.arm_icon_white_perimeter_armed),
    DISARMED("disarmed", R.drawable.arm_icon_white_disarmed),
    ALARM("alarm", R.drawable.ic_home_security_alarm),
    PANIC("panic", R.drawable.security_panic),
    FIRE("fire", R.drawable.ic_fire),
    MEDICAL("medical", R.drawable.ic_medical),
    TAMPER("tamper", R.drawable.ic_sensor_tamper_detected),
    POWER("power", R.drawable.ic_power_button),
    SCENE("scene", R.drawable.ic_scene_timetable);

    companion object {
        @JvmStatic
        fun getById(id: String): HubEventIcon? = values().firstOrNull { it.id == id }
    }
}
