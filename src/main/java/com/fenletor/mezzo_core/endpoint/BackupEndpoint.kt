/*
 * Assembles a Backup from six injected providers using the inherited mezzoContext. getBackup reads
 * the Request, fetches the listed program options by id and each enabled collection, and wraps
 * every item in its backup type. Each program-option response passes through a validator before it
 * is stored, while collections are mapped as returned. A disabled collection becomes an empty
 * list.
 */
package com.fenletor.mezzo_core.endpoint

import com.fenletor.mezzo_core.endpoint.data.IGroupsProvider
import com.fenletor.mezzo_core.endpoint.data.IProgramOptionProvider
import com.fenletor.mezzo_core.endpoint.data.IRoomsProvider
import com.fenletor.mezzo_core.endpoint.data.IWirelessDevicesProvider
import com.fenletor.mezzo_core.endpoint.data.IZwaveDevicesProvider
import com.fenletor.mezzo_core.endpoint.scene.ISceneProvider
import com.fenletor.mezzo_core.model.backup.Backup
import com.fenletor.mezzo_core.model.backup.GroupsBackup
import com.fenletor.mezzo_core.model.backup.ProgramOptionBackup
import com.fenletor.mezzo_core.model.backup.RoomsBackup
import com.fenletor.mezzo_core.model.backup.ScenesBackup
import com.fenletor.mezzo_core.model.backup.WirelessDeviceBackup
import com.fenletor.mezzo_core.model.backup.ZwaveDeviceBackup
import com.fenletor.mezzo_core.utils.ErrorValidatePolicy

class BackupEndpoint constructor(
    private val programOptionProvider: IProgramOptionProvider,
    private val zwaveDevicesProvider: IZwaveDevicesProvider,
    private val wirelessDevicesProvider: IWirelessDevicesProvider,
    private val scenesEndpoint: ISceneProvider,
    private val roomsEndpoint: IRoomsProvider,
    private val groupsEndpoint: IGroupsProvider
) : Endpoint() {

    /**
     * Fetches in a fixed order: options, Z-Wave, wireless, scenes, rooms, groups; Backup takes
     * wireless devices before Z-Wave devices, so keep the constructor arguments matched to its
     * parameters.
     */
    fun getBackup(request: Request): Backup {
        val poList = getProgramOptionsBackup(request.programOptions)
        val zwaveDevicesList = if (request.backupZwaveDevices) getZwaveDevicesBackup() else emptyList()
        val devicesList = if (request.backupWirelessDevices) getWirelessDevicesBackup() else emptyList()
        val sceneList = if (request.backupScenes) getScenesBackup() else emptyList()
        val roomsList = if (request.roomsBackup) getRoomsBackup() else emptyList()
        val groupsList = if (request.groupsBackup) getGroupsBackup() else emptyList()

        return Backup(poList, devicesList, zwaveDevicesList, sceneList, roomsList, groupsList)
    }

    /**
     * Keyed by id, so a duplicate id is fetched again and its later response overwrites the
     * earlier one; an empty list yields an empty map.
     */
    private fun getProgramOptionsBackup(programOptions: List<Int>): Map<Int, ProgramOptionBackup> {
        val poMap = HashMap<Int, ProgramOptionBackup>()
        for (poId in programOptions) {
            val validator = ErrorValidatePolicy.responseValidator
            val response = programOptionProvider.get(mezzoContext, poId, true)
            validator.validate(response)
            // The entry is written only after validate returns and keeps just the response's msg
            // alongside its id.
            poMap[poId] = ProgramOptionBackup(poId, response.msg)
        }
        return poMap
    }

    private fun getZwaveDevicesBackup(): List<ZwaveDeviceBackup> {
        return zwaveDevicesProvider.get(context = mezzoContext)
            .asSequence()
            .map { ZwaveDeviceBackup(it) }
            .toList()
    }

    private fun getWirelessDevicesBackup(): List<WirelessDeviceBackup> {
        return wirelessDevicesProvider.get(context = mezzoContext)
            .asSequence()
            .map { WirelessDeviceBackup(it) }
            .toList()
    }

    /**
     * The scene provider returns a wrapper, so its scenes list is mapped directly instead of
     * through a sequence.
     */
    private fun getScenesBackup(): List<ScenesBackup> {
        return scenesEndpoint.getSceneList(context = mezzoContext)
            .scenes
            .map { ScenesBackup(it) }
    }

    private fun getRoomsBackup(): List<RoomsBackup> {
        return roomsEndpoint.get(mezzoContext)
            .asSequence()
            .map { RoomsBackup(it) }
            .toList()
    }

    private fun getGroupsBackup(): List<GroupsBackup> {
        return groupsEndpoint.get(mezzoContext)
            .asSequence()
            .map { GroupsBackup(it) }
            .toList()
    }


    /**
     * Every collection flag defaults to true, so Request(listOf(5, 7)) backs up all collections
     * plus options 5 and 7; programOptions has no default and may be empty.
     */
    class Request constructor(
        val programOptions: List<Int>,
        val backupWirelessDevices: Boolean = true,
        val backupZwaveDevices: Boolean = true,
        val backupScenes: Boolean = true,
        val roomsBackup: Boolean = true,
        val groupsBackup: Boolean = true
    )
}
