/*
 * Keeps virtual switch states in step between the hub and the local database. Writes go to the
 * core through coreRequester first and then to the database. Syncs fetch number/value pairs from
 * the core, turn them into VirtualSwitch objects for the current hub and save them. The core uses
 * 0/1 values, while VirtualSwitch uses an isOff flag.
 */
package com.fenletor.android.mezzo.api.requester.virtual.switches

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.requester.basic.ICoreRequester
import com.fenletor.android.mezzo.api.requester.basic.ResultError
import com.fenletor.android.mezzo.api.requester.basic.ResultSuccess
import com.fenletor.android.mezzo.api.requester.virtual.switches.core.IVirtualSwitchesCoreInteractor
import com.fenletor.android.mezzo.api.requester.virtual.switches.database.IVirtualSwitchesDatabase
import com.fenletor.android.mezzo.model.VirtualSwitch
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo_core.response.FailResponse
import com.fenletor.mezzo_core.response.SuccessResponse

class VirtualSwitchesSocketRequester(
    private val databaseInteractor: IVirtualSwitchesDatabase,
    private val coreInteractor: IVirtualSwitchesCoreInteractor,
    private val coreRequester: ICoreRequester,
    private val hubProvider: HubProvider
) : IVirtualSwitchesSocketRequester, ILoggable {

    companion object {
        // Switch values as used by the core
        private const val OFF = 0
        private const val ON = 1
    }

    /**
     * If the core request throws, setSwitchState is never reached and the database keeps its old
     * state.
     */
    override fun setVirtualSwitch(switchNumber: Int, isOff: Boolean) {
        coreRequester.request(UserActivityType.SET_VIRTUAL_SWITCH) {
            coreInteractor.setVirtualSwitch(it, switchNumber, if (isOff) OFF else ON)
        }
        databaseInteractor.setSwitchState(switchNumber, isOff)
    }

    private fun getVirtualSwitches(): List<VirtualSwitch> {
        val switches = coreRequester.request(UserActivityType.GET_VIRTUAL_SWITCHES, {
            coreInteractor.getVirtualSwitchesWithQuantity(
                it,
                if (hubProvider.requireHub().type.isNessCentralOrNessCentralGen2()) {
                    1
                } else {
                    2
                }
            )
        }, {
            when (it) {
                is FailResponse -> ResultError(it.errorCode)
                is SuccessResponse -> ResultSuccess(it.switches)
            }
        })
        // Without a hub id the fetched switches are dropped: the method logs and returns an empty
        // list.
        val hub =
            hubProvider.hub?.id?.toInt() ?: run {
                log("Can't sync Virtual Switches. Current Hub is missing")
                return emptyList()
            }
        return switches.map { (number, value) ->
            VirtualSwitch(
                hub,
                number,
                when (value) {
                    // The mapping is inverted: core 0 gives isOff true and 1 gives false, so a
                    // pair (3, 0) becomes VirtualSwitch(hub, 3, true); any other value throws.
                    OFF -> true
                    ON -> false
                    else -> throw IllegalStateException("'value' can either be 0 or 1. Current value: $value")
                }
            )
        }
    }

    override fun syncVirtualSwitches(): List<VirtualSwitch> {
        val switches = getVirtualSwitches()
        hubProvider.hub?.id?.toInt()?.let { id ->
            switches.forEach {
                databaseInteractor.saveSwitch(it)
            }
            // Runs after all saves, with this hub's id and the fetched numbers; with no hub id,
            // neither the saving nor this call happens.
            databaseInteractor.deleteAllSwitches(id, switches.map { it.number })
        }
        return switches
    }
}
