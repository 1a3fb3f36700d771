/*
 * Checks GetLastSensorEventUseCase against the cloud used by the signed-in test setup. The test
 * takes the HTTP client and the use case from the app's Koin context and posts a Z-Wave device 7
 * with one sensor reading. It then asks the use case for device 7 and for device 99, which was
 * never posted, and deletes device 7 again. The two results are compared only after the background
 * block returns.
 */
package com.fenletor.mezzo.zwavedevices

import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.zwavedevices.domain.model.SensorEvent
import com.fenletor.mezzo.zwavedevices.domain.useCase.GetLastSensorEventUseCase
import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The last readings of a Z-Wave device's multilevel sensors, as the device info screen's sync reads them from the cloud. */
@RunWith(RobolectricTestRunner::class)
class GetLastSensorEventUseCaseTest {

    @Test
    fun lastReadingsComeFromTheCloudAndAnUnknownDeviceFails() {
        // Starts the signed-in app, which provides the Koin context read below.
        SignedInHub.launch()
        val client = GlobalContext.get().get<HttpClient>()
        val useCase = GlobalContext.get().get<GetLastSensorEventUseCase>()
        // The cloud calls run inside SignedInHub.inBackground, and the pair of results it returns
        // is checked on the test's thread.
        val read = SignedInHub.inBackground {
            runBlocking {
                // device 7 as the hub reported it to the cloud, with one temperature reading
                client.post {
                    url { encodedPath = "/api/v4/zwave/devices" }
                    contentType(ContentType.Application.Json)
                    setBody("""{"number": 7, "sensor_events": [{"type": 1, "scale": 0, "value": 21.5, "timestamp": 1700000000}]}""")
                }
                try {
                    // Both lookups run before the finally block, which deletes device 7 even when
                    // a lookup throws.
                    useCase.execute(7) to useCase.execute(99)
                } finally {
                    client.delete { url { encodedPath = "/api/v4/zwave/devices/7" } }
                }
            }
        }
        // The reading comes back with the type, scale, value and timestamp exactly as posted.
        assertEquals(listOf(SensorEvent(1, 0, 21.5, 1700000000)), (read.first as Result.Success).result)
        assertTrue(read.second is Result.Failure)
    }
}
