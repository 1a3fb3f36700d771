/*
 * Adapts the sphereUsers UserSocketRequester contract onto the api-level socket requester, taking
 * the unit user from whatever hub HubProvider holds at call time. changeUserPinOnHub sends that
 * unit user back through editUser with only the PIN replaced. refreshUsersPin fetches the users
 * list and hands it to EventProcessing, then copies the PIN of the matching hub user into the
 * local unit user's code and saves that column.
 */
package com.fenletor.android.mezzo.feature.users

import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sphereUsers.data.dataSource.socketRequester.UserSocketRequester
import com.fenletor.mezzo_core.model.UserData

internal class UserSocketRequesterImpl(
    private val hubProvider: HubProvider,
    private val socketRequester: com.fenletor.android.mezzo.api.requester.user.UserSocketRequesterImpl
) : UserSocketRequester {

    override fun changeUserPinOnHub(newPin: String) {
        // A null hub or unit user makes checkNotNull throw IllegalStateException, so no edit is
        // sent.
        checkNotNull(hubProvider.hub?.unitUser) { "Current Hub is missing" }.apply {
            socketRequester.editUser(
                UserData(
                    number.toInt(),
                    role.coreCode,
                    newPin,
                    name
                )
            )
        }
    }

    override fun refreshUsersPin() {
        socketRequester.getUsersList().apply {
            EventProcessing.processResponse(this)
            hubProvider.hub?.unitUser?.let { unitUser ->
                hubUsers.forEach { hubUser ->
                    hubUser.pin?.let { newPin ->
                        if (hubUser.idOnHub == unitUser.number) {
                            // The code is set on the unit user, and only that column is written:
                            // a hub switch may have made another hub current since this copy was read.
                            hubProvider.hub?.unitUser?.code = newPin
                            hubProvider.hub?.updateColumn("unit_user")
                        }
                    }
                }
            }
        }
    }

}
