package com.fenletor.android.mezzo.configuration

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
}
