package com.fenletor.android.mezzo

import com.fenletor.android.mezzo.configuration.ICloudConfigurationProvider
import com.fenletor.stubs.cloud.CloudStandIn
import org.koin.core.context.GlobalContext
import org.koin.dsl.module

/**
 * Starts the cloud stand-in on a free port and points the app's cloud configuration at it. The
 * address is kept in one place for all tests, as the app's requesters keep the configuration they
 * were first given.
 */
fun startCloudStandIn(): CloudStandIn = CloudStandIn(0, 0, null).also {
    StandInCloudConfiguration.cloudUrl = it.url() + "/"
    GlobalContext.get().loadModules(listOf(module {
        single<ICloudConfigurationProvider> { StandInCloudConfiguration() }
    }), allowOverride = true)
}

private class StandInCloudConfiguration : ICloudConfigurationProvider {
    override val cloudUrl get() = StandInCloudConfiguration.cloudUrl
    override val cloudWebSocketUrl get() = cloudUrl
    override val unitWebSocketUrl get() = cloudUrl
    override val webViewUrl get() = cloudUrl
    override val clientId = CloudStandIn.CLIENT_ID
    override val clientSecret = CloudStandIn.CLIENT_SECRET
    override val zwaveApiToken = CloudStandIn.ZWAVE_API_TOKEN
    override fun getCloudPrimaryDomainName() = "127.0.0.1"
    override fun getCloudSecondaryDomainName() = "127.0.0.1"
    override fun getUnitUdpIp() = "127.0.0.1"
    override fun getUnitUdpPort() = "0"

    companion object {
        var cloudUrl = ""
    }
}
