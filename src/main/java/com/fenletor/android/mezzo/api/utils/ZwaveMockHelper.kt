/*
 * Builds a fixed set of mock Z-Wave device records and loads them into a ZwaveMockSystem. Each
 * private factory passes an id, a title, a ZwType and capability flags to createZwaveData. Some
 * factories also pass ident, icon, central scene or multichannel endpoint data. The lazy mocks
 * list calls every factory once, with ids 100 to 107. createZwaveMockSystem makes a new system on
 * each call and adds the elements of that one list to it.
 */
package com.fenletor.android.mezzo.api.utils

import com.fenletor.android.mezzo.model.DeviceIcon
import com.fenletor.android.mezzo.model.devices.GenericType
import com.fenletor.android.mezzo.model.devices.SpecificType
import com.fenletor.mezzo_core.endpoint.zwave.ZwaveMockSystem
import com.fenletor.mezzo_core.endpoint.zwave.createZwaveData
import com.fenletor.mezzo_core.model.zw.CentralSceneInfo
import com.fenletor.mezzo_core.model.zw.CentralSceneNodeInfo
import com.fenletor.mezzo_core.model.zw.ZwFirmware
import com.fenletor.mezzo_core.model.zw.ZwIdent
import com.fenletor.mezzo_core.model.zw.ZwType
import com.fenletor.mezzo_core.model.zw.ZwaveCapabilities
import com.fenletor.mezzo_core.model.zw.ZwaveData
import com.fenletor.mezzo_core.model.zw.ZwaveEndpointType
import com.fenletor.mezzo_core.model.zw.ZwaveMultichannelEndpointInfo
import kotlin.jvm.JvmStatic

object ZwaveMockHelper {

    /**
     * One firmware value is shared by every ident built below, so all mocks that carry an ident
     * report the same firmware numbers.
     */
    private val zwFirmwareMock = ZwFirmware(1, 1, 1, 1, 1, 1)

    /**
     * Built on first access and kept afterwards, with devices in declaration order; the ids 100 to
     * 107 are distinct, so a new factory added here needs an id outside that range.
     */
    val mocks: List<ZwaveData> by lazy {
        listOf(
            createBinarySwitch(100),
            createDanaLockV3(101),
            createDoorLock(102),
            createZwave(103),
            createRgbZwave(104),
            createFibaro4ButtonRemoteZwave(105),
            createFibaro1ButtonZwave(106),
            createFibaroFGS223(107)
        )
    }

    @JvmStatic
    fun createZwaveMockSystem(): ZwaveMockSystem {
        // Each call creates a new system, but every system receives the same ZwaveData objects
        // from the cached mocks list rather than newly built ones.
        val zsystem = ZwaveMockSystem()
        mocks.forEach {
            zsystem.addDevice(it)
        }
        return zsystem
    }

    /**
     * This is the only mock that passes neither ident nor an 8- or 11-flag capability set, so
     * every value it leaves out comes from createZwaveData and ZwaveCapabilities.
     */
    private fun createBinarySwitch(id: Int): ZwaveData = createZwaveData(
        id = id,
        title = "Mock switch",
        zwtype = ZwType(0, SpecificType.SWITCH_TOGGLE_BINARY.code, GenericType.SWITCH_BINARY.uniqueCode),
        zwcaps = ZwaveCapabilities(false, false, false, false, true)
    )

    /**
     * Unlike the other factories, this title does not include the id, so only this one device is
     * named "Danalock".
     */
    private fun createDanaLockV3(id: Int): ZwaveData = createZwaveData(
        id = id,
        title = "Danalock",
        zwtype = ZwType(0, SpecificType.SECURE_KEYPAD_DOOR_LOCK.code, GenericType.ENTRY_CONTROL.uniqueCode),
        zwcaps = ZwaveCapabilities(false, true, false, false, false, false, false, false, false, false, true),
        ident = ZwIdent(zwid = 1, product = 9, type = 0, firmware = zwFirmwareMock)
    )

    /**
     * The id is interpolated into the title, so id 102 becomes "Lock #102".
     */
    private fun createDoorLock(id: Int): ZwaveData = createZwaveData(
        id = id,
        title = "Lock #$id",
        zwtype = ZwType(4, SpecificType.DOOR_LOCK.code, GenericType.ENTRY_CONTROL.uniqueCode),
        zwcaps = ZwaveCapabilities(false, true, false, false, false, false, false, false, false, false, true),
        ident = ZwIdent(zwid = 20556, product = 25419, type = 540, firmware = zwFirmwareMock)
    )

    /**
     * This is one of two factories that pass iconId; the rest leave the icon to createZwaveData.
     */
    private fun createZwave(id: Int): ZwaveData = createZwaveData(
        id = id,
        title = "Door lock #$id",
        zwtype = ZwType(4, SpecificType.BASIC_ROUTING_SMOKE_SENSOR.code, GenericType.SENSOR_MULTILEVEL.uniqueCode),
        zwcaps = ZwaveCapabilities(false, false, false, false, true, false, false, true),
        ident = ZwIdent(zwid = 20556, product = 25419, type = 540, firmware = zwFirmwareMock),
        iconId = DeviceIcon.DOOR_LOCK.code
    )

    /**
     * It uses the same ZwType and capability flags as the four-button remote below; only the
     * title, ident and icon differ.
     */
    private fun createRgbZwave(id: Int): ZwaveData = createZwaveData(
        id = id,
        title = "Rgb lamp #$id",
        zwtype = ZwType(4, SpecificType.SWITCH_REMOTE_MULTILEVEL.code, GenericType.SWITCH_MULTILEVEL.uniqueCode),
        zwcaps = ZwaveCapabilities(false, false, true, false, false, false, true, true),
        ident = ZwIdent(zwid = 20556, product = 25419, type = 540, firmware = zwFirmwareMock),
        iconId = DeviceIcon.LAMP.code
    )

    /**
     * There is no space before the id, so id 105 becomes "4x Button Fibaro Remote105".
     */
    private fun createFibaro4ButtonRemoteZwave(id: Int): ZwaveData = createZwaveData(
        id = id,
        title = "4x Button Fibaro Remote$id",
        zwtype = ZwType(4, SpecificType.SWITCH_REMOTE_MULTILEVEL.code, GenericType.SWITCH_MULTILEVEL.uniqueCode),
        zwcaps = ZwaveCapabilities(false, false, true, false, false, false, true, true),
        ident = ZwIdent(zwid = 12288, product = 258, type = 271, firmware = zwFirmwareMock)
    )

    /**
     * It declares one central scene node on endpoint 1, with two-element keyAttributes and
     * keysWithAttributes arrays.
     */
    private fun createFibaro1ButtonZwave(id: Int): ZwaveData = createZwaveData(
        id = id,
        title = "1x Button Fibaro$id",
        zwtype = ZwType(4, SpecificType.BASIC_WALL_CONTROLLER.code, GenericType.WALL_CONTROLLER.uniqueCode),
        zwcaps = ZwaveCapabilities(true, true, true, false, false, false, false, false, false, true, false),
        ident = ZwIdent(zwid = 12288, product = 3841, type = 271, firmware = zwFirmwareMock),
        centralSceneInfo = CentralSceneInfo(nodeId = 0, centralSceneInfo = 1, nodes = arrayOf(
            CentralSceneNodeInfo(
                endPointId = 1,
                keyAttributes = arrayOf(0, 3),
                keysWithAttributes = arrayOf(0, 0)

            )
        ))
    )

    /**
     * It describes two endpoints, ids 1 and 2, both as central scene nodes and as multichannel
     * entries, so those ids appear in both arrays. Its ident fields, apart from firmware, are all
     * zero.
     */
    private fun createFibaroFGS223(id: Int): ZwaveData = createZwaveData(
        id = id,
        title = "Fibaro FGS-223$id",
        zwtype = ZwType(4, SpecificType.BASIC_WALL_CONTROLLER.code, GenericType.WALL_CONTROLLER.uniqueCode),
        zwcaps = ZwaveCapabilities(false, false, false, false, true, false, false, true, true, true, false),
        ident = ZwIdent(zwid = 0, product = 0, type = 0, firmware = zwFirmwareMock),
        centralSceneInfo = CentralSceneInfo(nodeId = 0, centralSceneInfo = 1, nodes = arrayOf(
            CentralSceneNodeInfo(
                endPointId = 1,
                keyAttributes = arrayOf(0, 3),
                keysWithAttributes = arrayOf(0, 0)
            ),
            CentralSceneNodeInfo(
                endPointId = 2,
                keyAttributes = arrayOf(0, 3),
                keysWithAttributes = arrayOf(0, 0)
            )
        )),
        multiEndpointInfo = arrayOf(
            ZwaveMultichannelEndpointInfo(
                1,
                ZwaveEndpointType(16, 1),
                arrayOf(0x5E, 0x86, 0x25, 0x85, 0x59, 0x8E, 0x32),
                0,
                true,
                "Sub 1"
            ),
            ZwaveMultichannelEndpointInfo(
                2,
                ZwaveEndpointType(16, 1),
                arrayOf(0x5E, 0x86, 0x25, 0x85, 0x59, 0x8E, 0x32),
                0,
                true,
                "Sub 2"
            )
        )
    )
}
