/*
 * Tells IHubType whether the current hub's type is Ness Central or Ness Central Gen2, reading the
 * hub afresh on each call.
 */
package com.fenletor.android.mezzo.feature.users.interfaces

import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sphereUsers.interfaces.IHubType

internal class HubType(private val hubProvider: HubProvider) : IHubType {
    override fun isNessCentral(): Boolean {
        return hubProvider.requireHub().type.isNessCentralOrNessCentralGen2()
    }
}
