/*
 * Base for cloud API requesters. Subclasses supply the cloud URL and the typed service T, and Koin
 * injects the configuration provider lazily on first read.
 */
package com.fenletor.android.mezzo.api.requester.base

import com.fenletor.android.mezzo.configuration.ICloudConfigurationProvider
import com.fenletor.android.mezzo.utils.ILoggable

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseApiRequester<T> : KoinComponent, ILoggable {

    companion object Api{
        const val HEADER_ACCESS_TOKEN = "Access-Token"
        /**
         * Holds a whole header line, name and value, unlike the other constants.
         */
        const val USER_AGENT = "User-Agent: Android"
        const val HEADER_ACCOUNT_TOKEN = "X-Customer-Type-Code"
        const val API_VERSION = "v4"
    }

    protected val configurationProvider: ICloudConfigurationProvider by inject()

    abstract val cloudUrl: String
    protected abstract val service: T
}
