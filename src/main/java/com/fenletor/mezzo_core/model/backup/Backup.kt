/*
 * Models a hub backup as program options keyed by number plus one list per section. Each entry
 * wraps the model it saves, and scenes are kept as the hub's JSON text. These types only hold data
 * and do no serialising themselves.
 */
package com.fenletor.mezzo_core.model.backup

import com.fenletor.mezzo_core.model.HubGroup
import com.fenletor.mezzo_core.model.HubRoom
import com.fenletor.mezzo_core.model.UserWirelessData
import com.fenletor.mezzo_core.model.zw.ZwaveData

/**
 * A JSON backup of the hub, section by section.
 */
class Backup(
    val programOptions: Map<Int, ProgramOptionBackup>,
    val wirelessDevices: List<WirelessDeviceBackup>,
    val zwaveDevices: List<ZwaveDeviceBackup>,
    val scenes: List<ScenesBackup>,
    val rooms: List<RoomsBackup>,
    val groups: List<GroupsBackup>
)

class ProgramOptionBackup(val number: Int, val value: String)

class WirelessDeviceBackup(val device: UserWirelessData)

class ZwaveDeviceBackup(val device: ZwaveData)

/**
 * One scene as the hub's JSON.
 */
class ScenesBackup(val scene: String)

class RoomsBackup(val room: HubRoom)

class GroupsBackup(val group: HubGroup)
