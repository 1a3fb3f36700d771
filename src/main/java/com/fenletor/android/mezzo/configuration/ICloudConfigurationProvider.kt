package com.fenletor.android.mezzo.configuration

import com.fenletor.mezzo_core.constants.program_options.PoCloudConnectionValue

interface ICloudConfigurationProvider {
    val cloudUrl: String
    val cloudWebSocketUrl: String
    val unitWebSocketUrl: String
    val webViewUrl: String
    val clientId: String
    val clientSecret: String
    val zwaveApiToken: String
    fun getCloudPrimaryDomainName(): String
    fun getCloudSecondaryDomainName(): String
    fun getUnitUdpIp(): String
    fun getUnitUdpPort(): String

    /** The method a newly activated hub reaches the cloud by: TCP to the primary and secondary domains. */
    val defaultConnectionMethod: PoCloudConnectionValue
        get() = PoCloudConnectionValue.TCP_ETHERNET_CELLULAR
}
