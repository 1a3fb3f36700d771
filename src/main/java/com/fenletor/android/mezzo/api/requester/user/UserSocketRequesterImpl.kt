/*
 * Implements the hub user operations on a UserEndpoint taken from EndpointsFactory. Each call runs
 * through makeEndpointRequest with its own UserActivityType. On failure both methods throw
 * CommandFailedException with a fixed message.
 */
package com.fenletor.android.mezzo.api.requester.user

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.exception.CommandFailedException
import com.fenletor.android.mezzo.api.requester.base.BaseRequester
import com.fenletor.android.mezzo.api.response.HubUserListResponse
import com.fenletor.android.mezzo.api.response.hubUsers.EditUserResponse
import com.fenletor.android.mezzo.model.devices.HubUser
import com.fenletor.android.mezzo.model.types.UserType
import com.fenletor.mezzo_core.endpoint.Endpoint
import com.fenletor.mezzo_core.endpoint.UserEndpoint
import com.fenletor.mezzo_core.endpoint.factory.EndpointsFactory
import com.fenletor.mezzo_core.model.UserData

class UserSocketRequesterImpl : BaseRequester(),
    UserSocketRequester {

    /**
     * Fetched once when the object is built; getEndpoint and both methods share this instance.
     */
    private val endpoint: UserEndpoint = EndpointsFactory.instance.usersEndpoint

    override fun getEndpoint(): Endpoint {
        return endpoint
    }

    override fun editUser(userData: UserData): EditUserResponse {
        return makeEndpointRequest({
            EditUserResponse(endpoint.changeUser(userData))
        }, {
            // The failure argument is ignored, so the thrown exception carries only this message
            // and not the original error.
            throw CommandFailedException("Change user error")
        }, userActivityType = UserActivityType.MEZZO_EDIT_USER_ON_HUB)
    }

    override fun getUsersList(): HubUserListResponse {
        return makeEndpointRequest({
            // Each entry of endpoint.users.users becomes a HubUser, with its id widened to Long
            // and its option mapped through UserType.getByWirelessOption.
            HubUserListResponse(endpoint.users.users.map {
                HubUser(
                    it.id.toLong(),
                    it.name,
                    it.pin,
                    UserType.getByWirelessOption(it.option)
                )
            })
        }, {
            throw CommandFailedException("Get users from Hub error")
        }, userActivityType = UserActivityType.MEZZO_GET_USER_FROM_HUB)
    }
}
