/*
 * Deletes one room or group row of the current hub when a delete event arrives.
 */
package com.fenletor.android.mezzo.api.events.processors

import android.net.Uri
import com.fenletor.android.mezzo.MezzoApplication
import com.fenletor.android.mezzo.api.events.EventProcessor
import com.fenletor.android.mezzo.api.response.HubSimpleModelResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.DeviceSet
import com.fenletor.android.mezzo.model.Group
import com.fenletor.android.mezzo.model.Room
import com.fenletor.android.mezzo.utils.HubManager

class DeviceSetDeleteEventProcessor<T: DeviceSet<T>>(private val clazz: DeviceSet<T>): EventProcessor<HubSimpleModelResponse> {

    /**
     * The id and hub id are written into the selection string, so no selection arguments are
     * passed. The row whose number equals the event's model id is removed.
     */
    override fun process(event: HubSimpleModelResponse) {
        MezzoApplication.instance.cupboard.delete(selectUri(),
                "number = ${event.hubSimpleModel.id} AND mezzo_id = ${HubManager.requireHub().id.toLong()}",
                *emptyArray<String>())
    }

    /**
     * Chooses the table from the runtime type of the instance passed in. Any DeviceSet that is
     * neither a Room nor a Group throws.
     */
    private fun selectUri(): Uri {
        return when (clazz) {
            is Room -> MezzoContentProvider.CONTENT_URI_ROOMS
            is Group -> MezzoContentProvider.CONTENT_URI_GROUPS
            else -> throw IllegalStateException("Could't select uri. Unknown class")
        }
    }
}
