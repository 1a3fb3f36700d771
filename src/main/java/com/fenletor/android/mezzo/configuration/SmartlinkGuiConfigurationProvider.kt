/*
 * Reports the SMARTLINK flavour and forwards every feature flag to the wrapped Mezzo GUI provider.
 */
package com.fenletor.android.mezzo.configuration

class SmartlinkGuiConfigurationProvider(private val mezzoConfigurationProvider: MezzoGuiConfigurationProvider) : IGuiConfigurationProvider {
    override val appConfiguration = IGuiConfigurationProvider.AppConfiguration.SMARTLINK
    /**
     * These getters delegate, so a change to the Mezzo values applies here without edits. All
     * three forwarded flags currently read true.
     */
    override val isContactsEnabled: Boolean
        get() = mezzoConfigurationProvider.isContactsEnabled

    override val isSplashScreenWithMovie: Boolean
        get() = mezzoConfigurationProvider.isSplashScreenWithMovie

    override val isGlobalStatusEnabled: Boolean
        get() = mezzoConfigurationProvider.isGlobalStatusEnabled

}
