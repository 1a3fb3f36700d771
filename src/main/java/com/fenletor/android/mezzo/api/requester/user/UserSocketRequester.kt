/*
 * Declares the hub user operations: fetching the user list and changing one user's data.
 */
package com.fenletor.android.mezzo.api.requester.user

import com.fenletor.android.mezzo.api.response.HubUserListResponse
import com.fenletor.android.mezzo.api.response.hubUsers.EditUserResponse
import com.fenletor.mezzo_core.model.UserData

interface UserSocketRequester {

    fun getUsersList(): HubUserListResponse

    fun editUser(userData: UserData): EditUserResponse
}
