/*
 * Tests ZWaveSetColourUseCase on three java.lang.reflect.Proxy fakes that record the cloud
 * colours, the hub socket calls and the saved devices. The device is looked up by id 3 but
 * addressed on the hub and in the cloud by its device number 7. A success must update the colours
 * and keep the whites, and a failed hub answer must store nothing.
 */
package com.fenletor.android.mezzo.mvi.useCase.zWave

import com.fenletor.android.mezzo.api.exception.CommandFailedException
import com.fenletor.android.mezzo.api.model.ZWaveColors
import com.fenletor.android.mezzo.api.request.ZwColorSwitchRgbRequest
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IZWaveApiRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.api.response.BaseResponse
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.mezzo_core.model.ColorSwitchComponentEnum
import com.fenletor.mezzo_core.model.zw.ZwColorCapabilities
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZWaveSetColourUseCaseTest {

    /**
     * Device number 7 differs from the lookup id 3, so the asserts can tell which of the two each
     * call uses; whites 10 and 20 must survive an RGB change.
     */
    private val device = ZWaveDevice().apply {
        deviceNumber = 7
        zwColors = ZWaveColors(whiteWarm = 10, whiteCold = 20)
        zwColorCapabilities = ZwColorCapabilities(true, true, true, true, true, false, false, false, false)
    }
    /**
     * Records every socket call's arguments, whatever the method name.
     */
    private val hubCalls = mutableListOf<Array<Any?>>()
    private val cloudColours = mutableListOf<Pair<Long, ZWaveColors>>()
    private val savedDevices = mutableListOf<ZWaveDevice>()
    /**
     * Code 0 is the answer both tests expect to succeed; the second test swaps it for an error.
     */
    private var hubAnswer: BaseResponse = object : BaseResponse() {
        override fun getCode(): Int = 0
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private val useCase = ZWaveSetColourUseCase(
        fake(IZWaveApiRequester::class.java) { name, args ->
            if (name == "setZWaveColors") cloudColours += (args[0] as Long) to (args[1] as ZWaveColors)
            BaseJsonResponse()
        },
        fake(IZwaveSocketRequester::class.java) { _, args ->
            hubCalls += args
            hubAnswer
        },
        fake(ZWaveDeviceDatabase::class.java) { name, args ->
            when (name) {
                "getZWaveDeviceById" -> device.takeIf { args[0] == 3L }
                "updateZWaveDevice" -> savedDevices += args[0] as ZWaveDevice
                else -> null
            }
        }
    )

    @Test
    fun rgbColourGoesToTheHubByDeviceNumberAndIsStoredKeepingTheWhites() {
        useCase.setRgbColor(3L, 255, 128, 0)

        // The request carries the device number 7, not the id 3.
        val request = hubCalls.single()[0] as ZwColorSwitchRgbRequest
        assertEquals(7L, request.number)
        assertEquals(listOf(255, 128, 0), listOf(request.red, request.green, request.blue))
        // The whites 10 and 20 stay in the stored colours, next to the new red, green and blue.
        val expected = ZWaveColors(whiteWarm = 10, whiteCold = 20, red = 255, green = 128, blue = 0)
        assertEquals(listOf(7L to expected), cloudColours)
        assertEquals(expected, savedDevices.single().zwColors)
    }

    @Test
    fun whiteComponentIsSentWithItsComponentIdAndFailureSavesNothing() {
        useCase.setZWaveColorComponent(3L, ColorSwitchComponentEnum.MZ_ZWAVE_COLOR_WHITE_COLD, 60)
        // The first three arguments are the device number 7, the component's id (1 for white cold
        // here) and the value 60.
        assertEquals(listOf<Any?>(7L, 1, 60), hubCalls.single().take(3))
        // The in-memory device's colours change on success.
        assertEquals(60, device.zwColors.whiteCold)

        hubAnswer = BaseResponse.buildWithError("no answer")
        val thrown = runCatching {
            useCase.setZWaveColorComponent(3L, ColorSwitchComponentEnum.MZ_ZWAVE_COLOR_WHITE_WARM, 99)
        }.exceptionOrNull()
        assertTrue(thrown is CommandFailedException)
        // White warm stays 10, and the saved count stays at 1 from the earlier call, so a failed
        // command stores nothing.
        assertEquals(10, device.zwColors.whiteWarm)
        assertEquals(1, savedDevices.size)
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownDeviceIsRefused() {
        // Id 4 finds no device in the fake database, which the use case must refuse.
        useCase.setRgbColor(4L, 1, 2, 3)
    }
}
