/*
 * Supplies the Mezzo GUI settings as constants: the MEZZO flavour, with contacts, the movie splash
 * screen and global status all enabled.
 */
package com.fenletor.android.mezzo.configuration

class MezzoGuiConfigurationProvider : IGuiConfigurationProvider {
    override val appConfiguration = IGuiConfigurationProvider.AppConfiguration.MEZZO
    override val isContactsEnabled = true
    override val isSplashScreenWithMovie: Boolean = true
    override val isGlobalStatusEnabled: Boolean = true
}
