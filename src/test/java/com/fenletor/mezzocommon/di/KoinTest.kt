/*
 * Checks that the Koin graph built by initKoin reaches the cloud at exactly the address the
 * dependencies give, with scheme and port. A JDK HTTP server on a free loopback port answers one
 * canned sensor_events reply for device 5. The test expects GetLastSensorEventUseCase to return
 * that reply parsed into a SensorEvent. The credentials storage holds nothing, and every other
 * provider throws, so the test fails if this path touches any of them. Koin is stopped before
 * initKoin, in case a context is still running, and again in tearDown along with the server.
 */
package com.fenletor.mezzocommon.di

import com.fenletor.mezzo.zwavedevices.domain.model.SensorEvent
import com.fenletor.mezzo.zwavedevices.domain.useCase.GetLastSensorEventUseCase
import com.fenletor.mezzocommon.restClient.credentials.Credentials
import com.fenletor.mezzocommon.restClient.credentials.CredentialsStorage
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The feature modules reach the cloud at the full address (scheme, host and port) that the platform gives. */
@RunWith(RobolectricTestRunner::class)
class KoinTest {

    /**
     * Port 0 lets the system pick a free port, which provideCloudHost reads back from the server's
     * address.
     */
    private val cloud = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The 5 in the path matches the device number passed to execute(5).
        createContext("/api/v4/zwave/devices/5/sensor_events/last") { exchange ->
            val body = """{"sensor_events":[{"type":1,"scale":0,"value":21.5,"timestamp":1700000000}]}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length is the byte count of the UTF-8 body, sent before the body is written.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    private val dependencies = object : MezzoCommonDependencies {
        // The full URL includes the runtime port, so the test fails if the modules build the
        // address from a fixed scheme or port.
        override fun provideCloudHost() = "http://127.0.0.1:${cloud.address.port}"
        override fun provideClientId() = "client"
        override fun provideClientSecret() = "secret"
        override fun provideCredentialsStorage() = object : CredentialsStorage {
            // No stored credentials, so the request goes out without any saved login.
            override suspend fun getCredentials(): Credentials? = null
            override suspend fun saveCredentials(credential: Credentials) {}
        }
        // error() throws IllegalStateException, so a call to any of these providers ends the test
        // with that exception.
        override fun provideMezzoStorage() = error("not used")
        override fun provideAppConfigStorage() = error("not used")
        override fun provideUserStorage() = error("not used")
        override fun provideUserRequestStorage() = error("not used")
        override fun provideProgramOptionsStorage() = error("not used")
        override fun provideMezzoErrorsApi() = error("not used")
        override fun provideUserSocketRequester() = error("not used")
    }

    @After
    fun tearDown() {
        stopKoin()
        cloud.stop(0)
    }

    @Test
    fun lastSensorEventsComeFromTheConfiguredCloud() = runBlocking {
        // The test stops a leftover global Koin context before starting its own.
        stopKoin()
        val koin = initKoin(dependencies).koin

        val result = koin.get<GetLastSensorEventUseCase>().execute(5)

        // The timestamp is expected unchanged, as the seconds given in the JSON.
        assertEquals(listOf(SensorEvent(1, 0, 21.5, 1700000000)), result.get())
    }
}
