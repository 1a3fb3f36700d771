/*
 * One sortable item as read from JSON: its id, its kind, its position value, and optional key-fob
 * flag, model number and parent number.
 */
package com.fenletor.android.mezzo.api.response.json.entitiesOrder

import com.google.gson.annotations.SerializedName

data class OrderedEntity(
        @SerializedName("id") val sphereModelId: Int,
        @SerializedName("model_type") val type: SphereSortedEntityType,
        val modelNumber: String?,
        @SerializedName("value") val position: Int,
        @SerializedName("is_keyfob") val isKey: Boolean?,
        @SerializedName("parent_number") val parentNumber: Int?
)
