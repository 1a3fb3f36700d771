/*
 * Serves the endpoints list from a memory cache filled from Endpoint.getAll(). It also builds
 * cloud configurations that look up their endpoint by server name on every property read.
 * EndpointsInteractor replaces the cached set through setEndpoints after a fetch. Until a list is
 * stored, lookups fall back to the endpoints shipped in the raw resource.
 */
package com.fenletor.android.mezzo.configuration

import android.content.Context
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.model.EndpointResponse
import com.fenletor.android.mezzo.model.Endpoint
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

/**
 * The endpoints list (stored through the content provider); each server's cloud settings are read
 * from its endpoint when asked, so a refreshed list is seen at once.
 */
class EndpointsRepository : IEndpointsRepository {

    private var endpoints: MutableSet<Endpoint>? = null

    /**
     * Only a non-empty set is cached. While nothing is stored, each call reads Endpoint.getAll()
     * again, so a list stored later is picked up.
     */
    override fun getEndpoints(): MutableSet<Endpoint> =
        endpoints ?: Endpoint.getAll().toMutableSet().also { if (it.isNotEmpty()) endpoints = it }

    override fun setEndpoints(endpoints: MutableSet<Endpoint>) {
        this.endpoints = endpoints
    }

    /**
     * Nothing is looked up here. The lambda runs on every property read, so a server with no
     * endpoint throws IllegalStateException at that read, not when the configuration is built.
     */
    override fun getConfig(context: Context, server: String, environment: String): ICloudConfigurationProvider =
        EndpointCloudConfiguration { getEndpoints().firstOrNull { it.name == server }
            ?: defaultEndpoint(context, server)
            ?: throw IllegalStateException("No endpoint for $server ($environment)") }

    /** The endpoints the app ships with (res/raw/endpoints.json), until the list is fetched; the setting's host stands for theirs. */
    private fun defaultEndpoint(context: Context, server: String): Endpoint? =
        context.resources.openRawResource(R.raw.endpoints).reader().use {
            GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(it, Array<EndpointResponse>::class.java)
        }.map { it.convertToEndpoint() }.firstOrNull { it.name == server }?.apply {
            // Only these four addresses are moved to the configured host. The web socket addresses
            // and the unit domains keep their shipped values.
            apiUrl = onCloudHost(apiUrl)
            adminUrl = onCloudHost(adminUrl)
            webUrl = onCloudHost(webUrl)
            unitUrl = onCloudHost(unitUrl)
        }

    private class EndpointCloudConfiguration(private val endpoint: () -> Endpoint) : ICloudConfigurationProvider {
        override val cloudUrl get() = endpoint().apiUrl
        override val cloudWebSocketUrl get() = endpoint().cloudWebSocket
        override val unitWebSocketUrl get() = endpoint().unitWebSocket
        override val webViewUrl get() = endpoint().webUrl
        override val clientId get() = endpoint().clientId
        override val clientSecret get() = endpoint().secret
        /**
         * Taken from a JVM system property rather than from the endpoint.
         */
        override val zwaveApiToken: String get() = System.getProperty("mezzo.zwaveApiToken", "")
        override fun getCloudPrimaryDomainName() = endpoint().unitTcpDomain
        override fun getCloudSecondaryDomainName() = endpoint().unitUdpDomain
        override fun getUnitUdpIp() = endpoint().unitUdpIp
        override fun getUnitUdpPort() = endpoint().unitUdpPort.toString()
    }
}
