/*
 * Builds ZwaveData values for the mock system with every constructor argument defaulted, so Kotlin
 * callers pass only what matters, for example createZwaveData(id = 5, name = "Lamp"). JvmName
 * fixes the Java class that holds the function, so Java code calls
 * ZwaveMockSystemKt.createZwaveData and must pass every argument, because there is no
 * @JvmOverloads.
 */
@file:JvmName("ZwaveMockSystemKt")

package com.fenletor.mezzo_core.endpoint.zwave

import com.fenletor.mezzo_core.model.zw.CentralSceneInfo
import com.fenletor.mezzo_core.model.zw.SensorDesc
import com.fenletor.mezzo_core.model.zw.ZWaveMezzoAlarmSystemData
import com.fenletor.mezzo_core.model.zw.ZwColorCapabilities
import com.fenletor.mezzo_core.model.zw.ZwFirmware
import com.fenletor.mezzo_core.model.zw.ZwIdent
import com.fenletor.mezzo_core.model.zw.ZwType
import com.fenletor.mezzo_core.model.zw.ZwaveCapabilities
import com.fenletor.mezzo_core.model.zw.ZwaveData
import com.fenletor.mezzo_core.model.zw.ZwaveMultichannelEndpointInfo

/**
 * Arguments are passed to ZwaveData by position, so their order must match its constructor.
 * Default objects and arrays are evaluated on each call, so two returned values never share them.
 */
fun createZwaveData(
    id: Int = 0,
    name: String = "Mock",
    icon: Int = 0,
    ecoMode: Boolean = false,
    secureMode: Int = 0,
    room: Int = 0,
    group: Int = 0,
    mezzoSupport: Boolean = true,
    type: ZwType = ZwType(0, 0, 0),
    capabilities: ZwaveCapabilities = ZwaveCapabilities(),
    ident: ZwIdent = ZwIdent(0, 0, 0, ZwFirmware(1, 1, 1, 1, 1, 1)),
    interviewStatus: Int = 1,
    interviewStatusComplete: Int = 1,
    sensors: Array<SensorDesc> = arrayOf(),
    colorCapabilities: ZwColorCapabilities =
        ZwColorCapabilities(false, false, false, false, false, false, false, false, false),
    subdevices: Array<ZwaveMultichannelEndpointInfo> = arrayOf(),
    centralSceneInfo: CentralSceneInfo = CentralSceneInfo(0, 0, arrayOf()),
    mezzoAlarmSystemData: ZWaveMezzoAlarmSystemData = ZWaveMezzoAlarmSystemData(false, false)
): ZwaveData = ZwaveData(
    id,
    name,
    icon,
    ecoMode,
    secureMode,
    room,
    group,
    mezzoSupport,
    type,
    capabilities,
    ident,
    interviewStatus,
    interviewStatusComplete,
    sensors,
    colorCapabilities,
    subdevices,
    centralSceneInfo,
    mezzoAlarmSystemData
)
