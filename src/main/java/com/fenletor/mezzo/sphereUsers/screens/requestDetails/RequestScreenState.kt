/*
 * Immutable snapshot of request-details screen state: loading and in-progress flags, an optional
 * request and whether approval is offered.
 */
package com.fenletor.mezzo.sphereUsers.screens.requestDetails

import com.fenletor.mezzo.sphereUsers.domain.model.UserRequestModel

data class RequestScreenState(
    val isLoading: Boolean,
    val isInProgress: Boolean,
    val request: UserRequestModel?,
    val isApproveAvailable: Boolean,
)
