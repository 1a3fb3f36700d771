package com.fenletor.android.mezzo

import com.fenletor.android.mezzo.configuration.CLOUD_HOST_PROPERTY
import com.fenletor.android.mezzo.configuration.IEndpointsInteractor
import com.fenletor.stubs.cloud.CloudStandIn
import org.koin.core.context.GlobalContext

/**
 * The cloud stand-in, started once on a free port for all tests (the app's requesters keep the
 * configuration they were first given), with the settings that point the cloud hosts at it.
 */
val cloudStandIn: CloudStandIn by lazy {
    CloudStandIn(0).also {
        System.setProperty(CLOUD_HOST_PROPERTY, it.url())
        System.setProperty("mezzo.zwaveApiToken", CloudStandIn.ZWAVE_API_TOKEN)
    }
}

/** The cloud stand-in, with its endpoints list fetched by the app as the splash screen does. */
fun startCloudStandIn(): CloudStandIn = cloudStandIn.also {
    GlobalContext.get().get<IEndpointsInteractor>().getEndpointsCheckCompletable().blockingAwait()
}
