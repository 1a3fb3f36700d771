/*
 * Builds one ordered list from four kinds of stored devices and saves a new ordering, both locally
 * and, when the hub is activated, to the remote sphere. getDevices loads the four kinds
 * concurrently on the background dispatcher. It tags each device with its SortedDevice type and
 * sorts the combined list. setDevicesPositions writes positions to storage before any remote call,
 * and it wraps failures in Result.
 */
package com.fenletor.android.mezzo.devicesList.sorting.useCase

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.request.SortedEntitiesOrderRequest
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ISphereSortApiRequester
import com.fenletor.android.mezzo.devicesList.sorting.dao.SortingDevicesStorage
import com.fenletor.android.mezzo.devicesList.sorting.model.SortedDevice
import com.fenletor.android.mezzo.model.devices.Device
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import com.fenletor.android.mezzo.model.types.DeviceType
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sharedCore.utils.Result
import java.util.concurrent.CancellationException
import kotlin.comparisons.compareBy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class DevicesSortingRepository(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val storage: SortingDevicesStorage,
    private val requester: ISphereSortApiRequester,
    private val hubProvider: HubProvider,
) {
    suspend fun getDevices(): List<SortedDevice> = withContext(backgroundDispatcher) {
        // awaitAll waits for all four loads. A failure in any one of them fails the whole call.
        // Ties on position fall back to createdAt, so two devices at position 3 appear oldest
        // first.
        val devices = awaitAll(
            async {
                // Any virtual type other than LIGHTS or VIRTUAL_SWITCHES throws through error,
                // which makes getDevices fail.
                storage.getVirtualDevices().map { device ->
                    when (device.virtualDeviceType) {
                        DeviceType.LIGHTS -> device.toSortedDevice(SortedDevice.Type.MEZZO_LIGHTS)
                        DeviceType.VIRTUAL_SWITCHES -> device.toSortedDevice(SortedDevice.Type.VIRTUAL_SWITCHES)
                        else -> error("Unsupported virtual device type: ${device.virtualDeviceType}")
                    }
                }
            },
            async { storage.getZWaveDevices().map { it.toSortedDevice(SortedDevice.Type.Z_WAVE) } },
            async { storage.getWirelessDevices().map { it.toSortedDevice(SortedDevice.Type.WIRELESS) } },
            async { storage.getSubDevices().map { it.toSortedDevice(SortedDevice.Type.Z_WAVE_SUB_DEVICE) } }
        )
            .flatten()
            .sortedWith(compareBy({ it.position }, { it.createdAt }))
        return@withContext devices
    }

    suspend fun setDevicesPositions(sortedDevices: List<SortedDevice>): Result<Unit> = withContext(backgroundDispatcher) {
        try {
            // Storage is written first, so local positions stay changed even if the remote update
            // then fails and Failure is returned.
            storage.updateDevicesPositions(sortedDevices)
            if (hubProvider.isHubActivated()) {
                updateSortOrderOnSphere(sortedDevices)
            }
            Result.Success(Unit)
        } catch (t: Throwable) {
            // Cancellation is rethrown so the coroutine still cancels instead of being reported as
            // a Failure.
            if (t is CancellationException) throw t
            Result.Failure(t)
        }
    }

    private suspend fun updateSortOrderOnSphere(sortedDevices: List<SortedDevice>) {
        withContext(backgroundDispatcher) {
            // Each device gets its index after sorting by position, so positions 5, 2 and 9 are
            // sent as indices 1, 0 and 2.
            val orders = sortedDevices
                .sortedBy { it.position }
                .mapIndexed { index, device -> device.toSortedEntityOrderRequest(index) }
            val request = SortedEntitiesOrderRequest("devices", orders)
            requester.updateEntitiesSortOrder(request, UserActivityType.SPHERE_PUT_DEVICES_ORDER)
        }
    }

    private suspend fun Device<*>.toSortedDevice(type: SortedDevice.Type): SortedDevice {
        // The number field comes from a different property for each kind, always as a string.
        val number = when(this) {
            is WirelessDevice -> number.toString()
            is ZWaveSubDevice -> subDeviceNumber.toString()
            else -> deviceNumber.toString()
        }
        // This does one storage lookup per sub-device. It yields null when the parent Z-Wave
        // device is not found.
        val parentDeviceNumber: Int? = if (this is ZWaveSubDevice) {
            storage.getZWaveDevice(parentDeviceId)?.deviceNumber?.toInt()
        } else null
        // isKey is the negation of isDetector for wireless devices and null for every other kind.
        val isSensor: Boolean? = if (this is WirelessDevice) !isDetector else null
        return SortedDevice(
            modelId = this.id,
            name = this.name,
            iconResId = icon.icon,
            number = number,
            position = this.position,
            createdAt = this.createdAt,
            type = type,
            isKey = isSensor,
            parentNumber = parentDeviceNumber
        )
    }
}
