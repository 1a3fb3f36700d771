/*
 * Maps each spec string to the kind of item being sorted. The companion object implements
 * Deserializer, so one string can be turned back into its constant.
 */
package com.fenletor.android.mezzo.api.response.json.entitiesOrder

import com.fenletor.android.mezzo.api.utils.Deserializer

enum class SphereSortedEntityType(val spec: String) {
    Z_WAVE("zwave_device"),
    Z_WAVE_SUB_DEVICE("zwave_sub_device"),
    WIRELESS("twr_device"),
    MEZZO_LIGHTS("unit_lights"),
    VIRTUAL_SWITCHES("virtual_switches"),
    SCENE("scene");

    companion object: Deserializer<SphereSortedEntityType> {
        override fun getBySpec(spec: String): SphereSortedEntityType {
            // Matching is exact and case-sensitive: "scene" gives SCENE, but "Scene" or an empty
            // string falls to else and throws IllegalArgumentException with the input in the
            // message.
            return when(spec) {
                Z_WAVE.spec -> Z_WAVE
                Z_WAVE_SUB_DEVICE.spec -> Z_WAVE_SUB_DEVICE
                WIRELESS.spec -> WIRELESS
                MEZZO_LIGHTS.spec -> MEZZO_LIGHTS
                VIRTUAL_SWITCHES.spec -> VIRTUAL_SWITCHES
                SCENE.spec -> SCENE
                else -> throw IllegalArgumentException("Invalid input string data: $spec")
            }
        }
    }
}
