/*
 * Serializable list of simple item entities, with fixed string codes for group actions.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AppConfigGroupsEntity(
    val items: List<AppConfigSimpleItemEntity>
) {
    /**
     * The codes are compile-time constants and are never written into the serialized JSON.
     */
    companion object {
        const val CODE_GROUP_ADD = "add"
        const val CODE_GROUP_DELETE = "delete"
        const val CODE_GROUP_EDIT = "edit"

        const val CODE_GROUP_ADD_DEVICE = "add_device"
        const val CODE_GROUP_DELETE_DEVICE = "delete_device"
    }
}
