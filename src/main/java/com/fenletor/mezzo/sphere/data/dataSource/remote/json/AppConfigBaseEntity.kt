/*
 * Serializable flag holder; enabled becomes true when the input omits it.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AppConfigBaseEntity(
    val enabled: Boolean = true
)
