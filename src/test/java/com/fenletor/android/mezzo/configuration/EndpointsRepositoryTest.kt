/*
 * Checks how EndpointsRepository turns an endpoint set built in the test into a configuration:
 * getConfig picks the endpoint by name. The configuration it returns keeps following the
 * repository's current set.
 */
package com.fenletor.android.mezzo.configuration

import android.app.Application
import com.fenletor.android.mezzo.model.Endpoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The plain Application is used, so none of the app's own start-up runs around this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EndpointsRepositoryTest {

    private fun endpoint(name: String, host: String) = Endpoint(name, "https://$host/api", "https://$host/admin",
        "https://$host/web", "https://$host/unit", "10.0.0.1", 1, "10.0.0.2", 2, "tcp.$host", "udp.$host",
        "wss://$host/unit", "wss://$host/cable", "id-$name", "secret-$name")

    @Test
    fun cloudConfigurationAnswersFromTheServersEndpointAndSeesARefreshedList() {
        val repository = EndpointsRepository()
        repository.setEndpoints(mutableSetOf(endpoint("validation", "staging.test"), endpoint("mezzo", "prod.test")))
        // Only the endpoint named mezzo matches, so every value below must come from prod.test and
        // none from staging.test.
        val config = repository.getConfig(RuntimeEnvironment.getApplication(), "mezzo", "production")

        assertEquals("https://prod.test/api", config.cloudUrl)
        assertEquals("wss://prod.test/cable", config.cloudWebSocketUrl)
        assertEquals("secret-mezzo", config.clientSecret)
        assertEquals("udp.prod.test", config.getCloudSecondaryDomainName())
        assertEquals("2", config.getUnitUdpPort())

        // The config was taken before this set, yet it must now read moved.test without a new
        // getConfig.
        repository.setEndpoints(mutableSetOf(endpoint("mezzo", "moved.test")))
        assertEquals("https://moved.test/api", config.cloudUrl)
    }
}
