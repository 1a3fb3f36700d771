/*
 * Applies user edits to a stored Z-Wave device on the hub via the socket, in the database, and on
 * the Sphere API. editDevice mutates the loaded device and sends it. It then updates the
 * alarm-system option and the sub-devices, and finally pushes the re-read device to the Sphere. A
 * throw at any step stops the later ones.
 */
package com.fenletor.android.mezzo.mvi.useCase.zWave

import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.exception.MezzoApiError
import com.fenletor.android.mezzo.api.request.zwave.toZWaveInfoSphereRequest
import com.fenletor.android.mezzo.api.request.zwave.toZWaveSecurityOptionSphereRequest
import com.fenletor.android.mezzo.api.request.zwave.toZWaveUpdateRequest
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IZWaveApiRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.mvi.mvi.editDevice.SecurityOption
import com.fenletor.android.mezzo.mvp.model.subdevices.entities.SubDeviceDto
import com.fenletor.android.mezzo.utils.ILoggable

class EditZWaveDeviceUseCase(
    private val database: ZWaveDeviceDatabase,
    private val socketRequester: IZwaveSocketRequester,
    private val apiRequester: IZWaveApiRequester,
) : ILoggable {

    fun editDevice(
        changes: ZWaveDeviceChanges,
    ) {
        // A missing device fails with IllegalArgumentException from requireNotNull before anything
        // is sent. Room and group numbers are narrowed from Long to Int.
        val device = requireNotNull(database.getZWaveDeviceById(changes.modelId))
        device.apply {
            name = changes.name
            iconCode = changes.iconCode
            groupId = changes.groupNumber.toInt()
            roomId = changes.roomNumber.toInt()
        }
        EventProcessing.processResponse(
            socketRequester.editZwaveDevice(device)
        )
        editSecurityOption(device, changes.securityOption)
        editSubDevices(device, changes.subDevicesChange)

        editDeviceOnSphere(device)
    }

    private fun editSubDevices(device: ZWaveDevice, subDevicesChanges: List<SubDeviceDto>) {
        // Sub-devices are refreshed from the database first. A change whose subDeviceId matches no
        // subDeviceNumber is skipped, and a null sub-device list skips every change.
        val zwaveDevice = database.refreshZWaveDeviceSubdevices(device)
        subDevicesChanges.forEach { change ->
            val subDevice =
                zwaveDevice.subDevices?.firstOrNull { it.subDeviceNumber == change.subDeviceId }
                    ?: return@forEach
            // Only a changed name or hidden flag triggers work. The hub is told first, then the
            // database row is updated, and the socket result is not passed to EventProcessing.
            if (subDevice.name != change.name || subDevice.isHidden != change.isHidden) {
                subDevice.name = change.name
                subDevice.isHidden = change.isHidden

                socketRequester.editZwaveSubDevice(subDevice)
                database.updateZWaveSubDevice(subDevice)
            }
        }
    }

    private fun editSecurityOption(device: ZWaveDevice, securityOption: SecurityOption) {
        // Nothing is sent when the chosen code equals the current one. Otherwise NO_OPTION removes
        // the device from the alarm system, and any other option registers it with that option's
        // code.
        if (securityOption.code != device.alarmSystemData.option.code) {
            val response = if (securityOption != SecurityOption.NO_OPTION) {
                socketRequester.registerInMezzoAlarmSystem(
                    deviceId = device.id,
                    deviceNumber = device.deviceNumber,
                    option = securityOption.code
                )
            } else {
                socketRequester.deleteFromMezzoAlarmSystem(
                    deviceId = device.id,
                    deviceNumber = device.deviceNumber
                )
            }
            EventProcessing.processResponse(response)
        }
    }

    private fun editDeviceOnSphere(device: ZWaveDevice) {
        // Re-reads the device instead of reusing the in-memory copy, so the Sphere requests are
        // built from what the database holds after the earlier steps.
        val updatedDevice = requireNotNull(database.getZWaveDeviceById(device.id))

        // The four updates run in order, and the first MezzoApiError skips the rest. A 404 event
        // code falls back to adding the whole device, whose own errors are only logged. Other
        // exception types reach the caller.
        try {
            apiRequester.updateDevice(updatedDevice.toZWaveUpdateRequest())
            apiRequester.updateDeviceIcon(updatedDevice.deviceNumber.toInt(), updatedDevice.iconCode)
            apiRequester.updateDeviceInfo(updatedDevice.toZWaveInfoSphereRequest())
            apiRequester.updateDeviceSecurityOption(updatedDevice.toZWaveSecurityOptionSphereRequest())
        } catch (e: MezzoApiError) {
            log("ZWave partially updating on the Sphere error", e)
            if (e.eventCode == 404) {
                apiRequester.getFullAddDeviceCompletable(updatedDevice)
                    .blockingSubscribe({}, { log("ZWave full adding on the Sphere error", it) })
            }
        }
    }

    class ZWaveDeviceChanges(
        val modelId: Long,
        val name: String,
        val iconCode: Int,
        val roomNumber: Long,
        val groupNumber: Long,
        val securityOption: SecurityOption,
        val subDevicesChange: List<SubDeviceDto>
    )

}
