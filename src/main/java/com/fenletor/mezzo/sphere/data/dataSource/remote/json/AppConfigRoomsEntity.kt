/*
 * kotlinx-serialization model wrapping a list of simple config items for the rooms section of
 * remote JSON.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AppConfigRoomsEntity(
    val items: List<AppConfigSimpleItemEntity>
) {
    /**
     * Five string codes covering room add, edit and delete, plus adding and deleting devices.
     */
    companion object {
        const val CODE_ROOM_ADD = "add"
        const val CODE_ROOM_EDIT = "edit"
        const val CODE_ROOM_DELETE = "delete"
        const val CODE_ROOM_ADD_DEVICE = "add_device"
        const val CODE_ROOM_DELETE_DEVICE = "delete_device"
    }
}
