/*
 * Gives a Flow of the current hub's virtual switches by observing the virtual switch content URI
 * filtered on mezzo_id. The hub id is read once, when getVirtualSwitchesFlow is called, so a flow
 * keeps following the hub that was current at that moment.
 */
package com.fenletor.android.mezzo.devicesList.useCase

import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.VirtualSwitch
import com.fenletor.android.mezzo.utils.database.DatabaseObserver
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ObserveVirtualSwitchUseCase(
    private val hubProvider: HubProvider
) {
    private fun getCurrentMezzoId(): Int {
        return hubProvider.requireHub().id.toInt()
    }
    
    /**
     * The dispatcher is passed through unchanged to DatabaseObserver.observeEntity.
     */
    fun getVirtualSwitchesFlow(dispatcher: CoroutineDispatcher): Flow<List<VirtualSwitch>> {
        return DatabaseObserver.observeEntity(
            entityClass = VirtualSwitch::class.java,
            uri = MezzoContentProvider.CONTENT_URI_VIRTUAL_SWITCH,
            selection = "mezzo_id = ?",
            selectionArgs = arrayOf(getCurrentMezzoId().toString()),
            dispatcher = dispatcher
        )
    }
}
