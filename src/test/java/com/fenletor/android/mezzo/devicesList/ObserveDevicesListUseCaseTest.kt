/*
 * Checks ObserveDevicesListUseCase against a provider that hands it fixed wireless and Z-Wave
 * lists, a lights value and a virtual switch state, each as a one-item Observable. The test takes
 * the first list the use case emits and checks which row class each device becomes, their order,
 * the value read from each device's state and the model ids the rows carry. The provider's Flow
 * getters throw if called, so a use case that starts reading them fails here.
 */
package com.fenletor.android.mezzo.devicesList

import com.fenletor.android.mezzo.devicesList.dao.IDeviceProvider
import com.fenletor.android.mezzo.devicesList.model.BinarySwitchZWave
import com.fenletor.android.mezzo.devicesList.model.DoorWindowTwrSensor
import com.fenletor.android.mezzo.devicesList.model.MezzoLight
import com.fenletor.android.mezzo.devicesList.model.SimpleTwr
import com.fenletor.android.mezzo.devicesList.model.VirtualSwitches
import com.fenletor.android.mezzo.devicesList.model.value.BinarySwitchValue
import com.fenletor.android.mezzo.devicesList.model.value.TwrSensorValue
import com.fenletor.android.mezzo.devicesList.useCase.ObserveDevicesListUseCase
import com.fenletor.android.mezzo.model.devices.Lights
import com.fenletor.android.mezzo.model.devices.VirtualSwitchFakeDevice
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import com.fenletor.android.mezzo.model.types.WirelessType
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObserveDevicesListUseCaseTest {

    /**
     * Sets only the fields that ordering and row choice read; sealed defaults to true, so only a
     * device given sealed = false reads as unsealed.
     */
    private fun twr(id: Long, name: String, type: WirelessType, position: Int, createdAt: Long, sealed: Boolean = true) =
        WirelessDevice().apply {
            this.id = id
            this.name = name
            wirelessType = type
            isSealed = sealed
            this.position = position
            this.createdAt = createdAt
        }

    /**
     * Serves the two lists as given; both by-id lookups always return null.
     */
    private class FakeProvider(
        private val twr: List<WirelessDevice>,
        private val zWave: List<ZWaveDevice>
    ) : IDeviceProvider {
        override suspend fun getZWaveForCurrentMezzo(): Flow<List<ZWaveDevice>> = throw UnsupportedOperationException()
        override suspend fun fetchZWaveForCurrentMezzo(): List<ZWaveDevice> = zWave
        override suspend fun getZWaveById(id: Int): ZWaveDevice? = null
        override suspend fun getTWRForCurrentMezzo(): Flow<List<WirelessDevice>> = throw UnsupportedOperationException()
        override suspend fun fetchTWRForCurrentMezzo(): List<WirelessDevice> = twr
        override suspend fun getTWRById(id: Int): WirelessDevice? = null
        /**
         * Observable.just emits once and completes, so the use case sees exactly one version of
         * each source.
         */
        override fun observeZWave(): Observable<List<ZWaveDevice>> = Observable.just(zWave)
        override fun observeTwr(): Observable<List<WirelessDevice>> = Observable.just(twr)
        override fun observeMezzoLights(): Observable<Lights> = Observable.just(Lights().apply { value = 2 })
        override fun observeVirtualSwitch(): Observable<VirtualSwitchFakeDevice> = Observable.just(VirtualSwitchFakeDevice(false))
        /**
         * No sub-devices, so no row in this test comes from one.
         */
        override fun observeSubDevices(): Observable<List<ZWaveSubDevice>> = Observable.just(emptyList())
    }

    @Test
    fun devicesAreListedInTheUsersOrderAsTheRowsTheirKindNeeds() {
        // Value 255 is what the test expects to read as BinarySwitchValue.ON; position 1 ties with
        // the front door.
        val zWaveSwitch = ZWaveDevice().apply {
            id = 7L
            name = "Lamp"
            isBinarySwitch = true
            value = 255
            position = 1
            createdAt = 5
        }
        // Worked order: the lamp and the front door both sit at position 1, and the lamp's
        // createdAt 5 is below the door's 9, so the lamp comes first; the key fob at position 2
        // comes last although its createdAt of 1 is the lowest.
        val provider = FakeProvider(
            twr = listOf(
                twr(3, "Key fob", WirelessType.THREE_BUTTON_KEYFOB, position = 2, createdAt = 1),
                twr(2, "Front door", WirelessType.DOOR_WINDOW_SENSOR, position = 1, createdAt = 9, sealed = false),
            ),
            zWave = listOf(zWaveSwitch)
        )

        // blockingFirst blocks until the first combined list is emitted.
        val devices = ObserveDevicesListUseCase(provider).observeDevices().blockingFirst()

        // The hub lights and the virtual switches entry come first (their default positions are
        // below zero); equal positions keep the order in which the devices were added.
        assertEquals(
            listOf(MezzoLight::class, VirtualSwitches::class, BinarySwitchZWave::class, DoorWindowTwrSensor::class, SimpleTwr::class),
            devices.map { it::class }
        )
        assertEquals(TwrSensorValue.UNSEALED, (devices[3] as DoorWindowTwrSensor).value)
        assertEquals(BinarySwitchValue.ON, (devices[2] as BinarySwitchZWave).value)
        // Dropping the two fixed entries leaves 7, then 2, then 3, which are the source ids passed
        // through unchanged.
        assertEquals(listOf(7L, 2L, 3L), devices.drop(2).map { it.modelId })
    }
}
