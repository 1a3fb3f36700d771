/*
 * Configures the Smartlink flavour. It shares the validation/staging cloud target with Mezzo but
 * reads smartlink/production outside staging.
 */
package com.fenletor.android.mezzo.configuration

class SmartlinkConfigurationProvider : BaseConfiguration() {
    override val cloudConfiguration: ICloudConfigurationProvider
        get() {
            return if (isStaging()){
                config.getConfig(context,"validation","staging")
            } else{
                config.getConfig(context,"smartlink","production")
            }
        }

    /**
     * Wraps a new Mezzo GUI provider, so the feature flags follow Mezzo while the flavour reports
     * SMARTLINK.
     */
    override val guiConfiguration: IGuiConfigurationProvider =
        SmartlinkGuiConfigurationProvider(MezzoGuiConfigurationProvider())
}
