package com.fenletor.android.mezzo

import com.fenletor.android.mezzo.configuration.CLOUD_HOST_PROPERTY
import com.fenletor.android.mezzo.configuration.ICloudConfigurationProvider
import com.fenletor.stubs.cloud.CloudStandIn
import org.koin.core.context.GlobalContext
import org.koin.dsl.module

/**
 * The cloud stand-in, started once on a free port for all tests (the app's requesters keep the
 * configuration they were first given), with the setting that points the cloud hosts at it.
 */
val cloudStandIn: CloudStandIn by lazy {
    CloudStandIn(0, 0, null).also { System.setProperty(CLOUD_HOST_PROPERTY, it.url()) }
}

/** The cloud stand-in, with the app's cloud configuration of the running test pointed at it. */
fun startCloudStandIn(): CloudStandIn = cloudStandIn.also {
    GlobalContext.get().loadModules(listOf(module {
        single<ICloudConfigurationProvider> { StandInCloudConfiguration() }
    }), allowOverride = true)
}

private class StandInCloudConfiguration : ICloudConfigurationProvider {
    override val cloudUrl get() = cloudStandIn.url() + "/"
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
}
