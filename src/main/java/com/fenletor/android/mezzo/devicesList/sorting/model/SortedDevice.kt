/*
 * Describes one device in a sortable list and builds its order request. The list type picks the
 * wire type spec, while number, key flag and parent number pass through unchanged.
 */
package com.fenletor.android.mezzo.devicesList.sorting.model

import androidx.annotation.DrawableRes
import com.fenletor.android.mezzo.api.request.SortedEntityOrderRequest
import com.fenletor.android.mezzo.api.response.json.entitiesOrder.SphereSortedEntityType

data class SortedDevice(
    val modelId: Long,
    val name: String,
    @DrawableRes val iconResId: Int,
    val number: String,
    var position: Int,
    val createdAt: Long,
    val type: Type,
    val isKey: Boolean? = null,
    val parentNumber: Int? = null
) {

    /**
     * Each constant maps to its same-named SphereSortedEntityType. The when below is exhaustive,
     * so a new constant won't compile until it gets a branch.
     */
    enum class Type {
        Z_WAVE,
        WIRELESS,
        MEZZO_LIGHTS,
        VIRTUAL_SWITCHES,
        Z_WAVE_SUB_DEVICE
    }

    /**
     * Sends newPosition and ignores the stored position.
     */
    fun toSortedEntityOrderRequest(newPosition: Int): SortedEntityOrderRequest {
        val spec = when (type) {
            Type.Z_WAVE -> SphereSortedEntityType.Z_WAVE.spec
            Type.Z_WAVE_SUB_DEVICE -> SphereSortedEntityType.Z_WAVE_SUB_DEVICE.spec
            Type.WIRELESS -> SphereSortedEntityType.WIRELESS.spec
            Type.MEZZO_LIGHTS -> SphereSortedEntityType.MEZZO_LIGHTS.spec
            Type.VIRTUAL_SWITCHES -> SphereSortedEntityType.VIRTUAL_SWITCHES.spec
        }
        return SortedEntityOrderRequest(number, spec, newPosition, isKey, parentNumber)
    }
}
