/*
 * Stores virtual switches through cupboard and the app content provider. saveSwitch upserts by hub
 * id and switch number. setSwitchState writes is_off for the hub that HubProvider reports as
 * current. deleteAllSwitches removes a hub's records whose numbers are not in a kept list.
 */
package com.fenletor.android.mezzo.api.requester.virtual.switches.database

import android.content.ContentValues

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.VirtualSwitch
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

class VirtualSwitchesDatabase(private val hubProvider: HubProvider) : IVirtualSwitchesDatabase {

    /**
     * If a record with the same hub and number exists, only isOff is copied onto it and that
     * stored object is returned, so other fields of the passed switch are dropped; otherwise the
     * passed switch itself is written and returned.
     */
    override fun saveSwitch(switch: VirtualSwitch): VirtualSwitch {
        val existing =
            VirtualSwitch.byNumberAndSpecifiedHub(switch.mezzoId.toLong(), switch.number.toLong())
        if (existing != null) {
            existing.isOff = switch.isOff
            existing.updateDb()
            return existing
        }
        switch.updateDb()
        return switch
    }

    override fun setSwitchState(switchNumber: Int, isOff: Boolean) {
        val values = ContentValues()
        values.put("is_off", isOff)
        // Updates every row matching the current hub id and the switch number; the !! throws if
        // the hub's id is null.
        cupboard.update(
            MezzoContentProvider.CONTENT_URI_VIRTUAL_SWITCH,
            values,
            "mezzo_id = ? AND number = ?",
            hubProvider.requireHub().id!!.toString(),
            switchNumber.toString()
        )
    }

    /**
     * Deletes each non-kept switch one by one; an empty keep list deletes all of that hub's
     * switches.
     */
    override fun deleteAllSwitches(mezzoId: Int, keepSwitchesWithNumbers: List<Int>) {
        VirtualSwitch.getAll(mezzoId)
            .filter { !keepSwitchesWithNumbers.contains(it.number) }
            .forEach { it.delete() }
    }

}
