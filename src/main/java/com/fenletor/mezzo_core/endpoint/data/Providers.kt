/*
 * Single-method interfaces through which a backup reads each section of the hub for a native
 * context. Because they are fun interfaces, each one can be supplied as a lambda, as
 * EndpointsFactory does. The program option reader also takes a retry flag.
 */
package com.fenletor.mezzo_core.endpoint.data

import com.fenletor.mezzo_core.model.HubGroup
import com.fenletor.mezzo_core.model.HubRoom
import com.fenletor.mezzo_core.model.UserWirelessData
import com.fenletor.mezzo_core.model.zw.ZwaveData
import com.fenletor.mezzo_core.response.GetProgramOptionResponse

fun interface IProgramOptionProvider {
    fun get(context: Long, programOption: Int, needRetries: Boolean): GetProgramOptionResponse
}

fun interface IZwaveDevicesProvider {
    fun get(context: Long): List<ZwaveData>
}

fun interface IWirelessDevicesProvider {
    fun get(context: Long): List<UserWirelessData>
}

fun interface IRoomsProvider {
    fun get(context: Long): List<HubRoom>
}

fun interface IGroupsProvider {
    fun get(context: Long): List<HubGroup>
}
