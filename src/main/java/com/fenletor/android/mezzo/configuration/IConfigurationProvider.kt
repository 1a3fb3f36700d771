package com.fenletor.android.mezzo.configuration

interface IConfigurationProvider {
    val guiConfiguration: IGuiConfigurationProvider
    val cloudConfiguration: ICloudConfigurationProvider

    // The function forms for Kotlin callers (Java callers reach the properties under these names).
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("guiConfigurationOf")
    fun getGuiConfiguration(): IGuiConfigurationProvider = guiConfiguration

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("cloudConfigurationOf")
    fun getCloudConfiguration(): ICloudConfigurationProvider = cloudConfiguration
}
