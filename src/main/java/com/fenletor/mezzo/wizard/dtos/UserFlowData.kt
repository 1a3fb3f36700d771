/*
 * Holds a request id plus hub activation and request statuses as raw strings; it is Serializable.
 */
package com.fenletor.mezzo.wizard.dtos

import java.io.Serializable

data class UserFlowData(
    val userRequestId: String,
    val hubActivationStatus: String,
    val userRequestStatus: String
) : Serializable
