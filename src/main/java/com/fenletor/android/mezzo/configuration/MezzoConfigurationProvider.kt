/*
 * Configures the Mezzo flavour by pairing fixed Mezzo GUI flags with a cloud configuration chosen
 * by the staging state.
 */
package com.fenletor.android.mezzo.configuration

class MezzoConfigurationProvider() : BaseConfiguration() {
    override val guiConfiguration: IGuiConfigurationProvider = MezzoGuiConfigurationProvider()

    /**
     * This is computed on every read, so getConfig runs again each time. Staging maps to
     * validation/staging, and anything else maps to mezzo/production.
     */
    override val cloudConfiguration: ICloudConfigurationProvider
        get() {
            return if (isStaging()){
                config.getConfig(context,"validation","staging")
            } else{
                config.getConfig(context,"mezzo","production")
            }
        }
}
