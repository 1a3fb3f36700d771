package com.fenletor.android.mezzo.configuration

import android.content.Context
import com.fenletor.android.mezzo.BuildConfig
import com.fenletor.android.mezzo.appContext
import org.koin.java.KoinJavaComponent.get

/**
 * A flavor's configuration: its GUI flags and its cloud settings, taken from the endpoints list.
 */
abstract class BaseConfiguration : IConfigurationProvider {
    protected val context: Context get() = appContext
    protected val config: IEndpointsRepository get() = get(IEndpointsRepository::class.java)

    protected fun isStaging(): Boolean = BuildConfig.IS_STAGING
}

/** The running flavor's configuration (BuildConfig.FLAVOR_APP). */
val configurationProvider: IConfigurationProvider by lazy {
    if (BuildConfig.FLAVOR_APP == "smartlink") SmartlinkConfigurationProvider() else MezzoConfigurationProvider()
}

@JvmName("configurationProviderOf")
fun getConfigurationProvider(): IConfigurationProvider = configurationProvider
