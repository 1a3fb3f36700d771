/*
 * Reads and changes hub users through the wireless-device bindings, using the endpoint's
 * connection context.
 */
package com.fenletor.mezzo_core.endpoint

import com.fenletor.mezzo_core.MezzoWirelessDevices
import com.fenletor.mezzo_core.model.UserData
import com.fenletor.mezzo_core.response.wireless.UpdateUserResponse
import com.fenletor.mezzo_core.response.wireless.UsersResponse
import com.fenletor.mezzo_core.utils.ErrorValidatePolicy

class UserEndpoint : Endpoint() {

    /**
     * The native response is validated and is returned only if validation does not throw.
     */
    fun changeUser(userData: UserData): UpdateUserResponse =
        MezzoWirelessDevices.changeUser(mezzoContext, userData).also { ErrorValidatePolicy.DEFAULT.validate(it) }

    /**
     * The hub's users; a user's code is the transmitter id of its entry.
     */
    val users: UsersResponse
        get() = UsersResponse(0, MezzoWirelessDevices.getUsersList(mezzoContext).map {
            // Each entry's key, option, txid and name go into UserData in that order; the
            // response's first argument is always 0.
            UserData(it.key, it.option, it.txid, it.name)
        })
}
