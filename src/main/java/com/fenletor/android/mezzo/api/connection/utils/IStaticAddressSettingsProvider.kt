/*
 * Exposes a user-set static IP and port, and whether they apply.
 */
package com.fenletor.android.mezzo.api.connection.utils

interface IStaticAddressSettingsProvider {

    val staticIp: String
    val staticPort: Int

    val isEnabled: Boolean
}
