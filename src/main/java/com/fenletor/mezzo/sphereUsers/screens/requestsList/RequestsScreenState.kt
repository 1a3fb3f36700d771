/*
 * One immutable snapshot rendered per emission: loading flag, requests, and a viewer type that may
 * be null.
 */
package com.fenletor.mezzo.sphereUsers.screens.requestsList

import com.fenletor.mezzo.sphereUsers.domain.model.UserRequestModel
import com.fenletor.mezzo.sphereUsers.domain.model.UserType

data class RequestsScreenState(
    val isLoading: Boolean,
    val requestsList: List<UserRequestModel>,
    val currentUserType: UserType?

)
