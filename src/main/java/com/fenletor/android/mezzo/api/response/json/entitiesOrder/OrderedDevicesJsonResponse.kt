/*
 * Holds a response body whose device order arrives split by category under the JSON keys in the
 * SerializedName annotations. getAllDevices merges those groups into one list for callers.
 */
package com.fenletor.android.mezzo.api.response.json.entitiesOrder

import com.google.gson.annotations.SerializedName
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

data class OrderedDevicesJsonResponse(
        val sphereSorts: OrderedDevicesLists
): BaseJsonResponse() {

    /**
     * Lights and virtual switches arrive as one entry each rather than a list, so they are added
     * singly.
     */
    class OrderedDevicesLists(
            @SerializedName("zwave_device") private val zWaveDevices: List<OrderedEntity>,
            @SerializedName("zwave_sub_device") private val zWaveSubDevices: List<OrderedEntity>?,
            @SerializedName("twr_device") private val wirelessDevices: List<OrderedEntity>,
            @SerializedName("unit_lights") private val mezzoLights: OrderedEntity?,
            @SerializedName("virtual_switch") private val virtualSwitches: OrderedEntity?,
            @SerializedName("cam") private val cameras: List<OrderedEntity>
    ) {

        fun getAllDevices(): List<OrderedEntity> {
            val allDevices = arrayListOf<OrderedEntity>()
            // Merged order is cameras, wireless, Z-Wave, then lights, virtual switches and
            // sub-devices. Any nullable group that is absent is skipped rather than failing.
            allDevices.addAll(cameras + wirelessDevices + zWaveDevices)
            mezzoLights?.let {
                allDevices.add(it)
            }
            virtualSwitches?.let {
                allDevices.add(it)
            }
            zWaveSubDevices?.let {
                allDevices.addAll(it)
            }
            return allDevices
        }
    }
}
