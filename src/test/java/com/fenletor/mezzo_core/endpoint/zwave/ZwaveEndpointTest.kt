package com.fenletor.mezzo_core.endpoint.zwave

import com.fenletor.mezzo_core.MezzoCore
import com.fenletor.mezzo_core.callback.ZwDeviceAddCallback
import com.fenletor.mezzo_core.endpoint.factory.EndpointsFactory
import com.fenletor.mezzo_core.errors.MezzoCoreError
import com.fenletor.mezzo_core.model.zw.ZwaveUpdateData
import com.fenletor.stubs.hub.StandInHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The hub's Z-Wave commands as the requester calls them, against the stand-in hub behind the
 * native library.
 */
// under Robolectric like the app's tests: the hub's native library loads once, in their class loader
@RunWith(RobolectricTestRunner::class)
class ZwaveEndpointTest {

    private val zwave = EndpointsFactory.getInstance().zwaveEndpoint

    @Before
    fun connect() {
        // Resetting first keeps devices added by an earlier test out of getDevices(), which the
        // first test compares against exactly two ids.
        StandInHub.reset()
        // The context must be on the endpoint before its first call, so every test gets a fresh
        // one here.
        zwave.mezzoContext = MezzoCore.openDirectConnection("127.0.0.1", 5000, 1, null)
    }

    private fun include(): Int {
        val states = ArrayList<Int>()
        val node = zwave.include(object : ZwDeviceAddCallback {
            override fun onStateChanged(state: Int) {
                states.add(state)
            }
        })
        // Both states are expected in this order, and no others, by the time include() has
        // returned, so they are recorded on the calling thread or before the return.
        assertEquals(listOf(ZwDeviceAddCallback.STATE_WAITING, ZwDeviceAddCallback.STATE_INTERVIEW), states)
        return node.id
    }

    @Test
    fun includedDeviceIsListedAndExcludeRemovesIt() {
        val bulb = include()
        val sensor = include()
        // Devices are expected back in the order they were added.
        assertEquals(listOf(bulb, sensor), zwave.getDevices().map { it.id })

        zwave.update(ZwaveUpdateData(bulb, "Lamp", 3, false, 1, 2))
        // Only the name and the room (the fifth argument, 1) are read back.
        assertEquals("Lamp" to 1, zwave.getDevice(bulb).let { it.name to it.room })

        assertEquals(bulb, zwave.exclude(bulb).id)
        // exclude() without a node is expected to remove the one device left, the sensor.
        assertEquals(sensor, zwave.exclude().id)
        assertEquals(emptyList<Int>(), zwave.getDevices().map { it.id })
        // A node that has already been excluded must be refused, not ignored.
        assertTrue(runCatching { zwave.exclude(bulb) }.exceptionOrNull() is MezzoCoreError)
    }

    @Test
    fun configParameterSetIsReadBackUntilResetToDefault() {
        val node = include()
        // A parameter that was never set reads as 0.
        assertEquals(0, zwave.getConfigParam(node, 7))

        zwave.setConfigParam(node, 7, 2, 300)
        assertEquals(300, zwave.getConfigParam(node, 7))

        // The same parameter written again with 3 in place of 2 as the third argument must be
        // refused.
        assertTrue(runCatching { zwave.setConfigParam(node, 7, 3, 1) }.exceptionOrNull() is MezzoCoreError)
        zwave.setConfigParamToDefault(node, 7)
        // After the reset to default the reading is back at 0.
        assertEquals(0, zwave.getConfigParam(node, 7))
    }

    @Test
    fun colourAndMeterFollowTheBulbOnlyWhereItHasThem() {
        val bulb = include()
        val sensor = include()

        zwave.setColorRgb(bulb, 10, 20, 30)
        assertEquals(listOf(10, 20, 30), zwave.getColorRgb(bulb).let { listOf(it.red, it.green, it.blue) })
        // A device without colour must refuse setColorRgb rather than store the values.
        assertTrue(runCatching { zwave.setColorRgb(sensor, 1, 2, 3) }.exceptionOrNull() is MezzoCoreError)

        zwave.setState(bulb, 99)
        // The bulb set to 99 is expected to read 9.0 on the 'W' meter, within 0.001.
        assertEquals(9.0, zwave.getMeterValue(bulb, 'W').value, 0.001)
        assertTrue(runCatching { zwave.getMeterValue(sensor, 'W') }.exceptionOrNull() is MezzoCoreError)

        zwave.addToAlarmSystem(sensor, 1)
        assertTrue(zwave.getDevice(sensor).mezzoAlarmSystemData.isAddedToMezzoAlarmSystem)
        // The bulb is refused by the alarm system, while the sensor is accepted.
        assertTrue(runCatching { zwave.addToAlarmSystem(bulb, 1) }.exceptionOrNull() is MezzoCoreError)
    }
}
