package com.fenletor.android.mezzo.configuration

interface IConfigurationProvider {
    val guiConfiguration: IGuiConfigurationProvider
    val cloudConfiguration: ICloudConfigurationProvider
}
