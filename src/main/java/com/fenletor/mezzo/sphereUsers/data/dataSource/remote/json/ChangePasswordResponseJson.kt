/*
 * Deserializes the password-change reply, holding its result field as raw text.
 */
package com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class ChangePasswordResponseJson(val result: String)
