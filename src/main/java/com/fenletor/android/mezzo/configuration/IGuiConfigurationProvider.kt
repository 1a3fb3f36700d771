/*
 * Describes the GUI feature flags and which of two app flavours a configuration represents.
 */
package com.fenletor.android.mezzo.configuration

interface IGuiConfigurationProvider {
    val appConfiguration: AppConfiguration
    val isContactsEnabled: Boolean
    enum class AppConfiguration {
        MEZZO,
        SMARTLINK;

        /**
         * Exactly one of these two helpers is true for any value.
         */
        public fun isSmartlink(): Boolean = this==SMARTLINK
        public fun isMezzo(): Boolean = this==MEZZO
    }
    val isSplashScreenWithMovie: Boolean
    val isGlobalStatusEnabled: Boolean
}
