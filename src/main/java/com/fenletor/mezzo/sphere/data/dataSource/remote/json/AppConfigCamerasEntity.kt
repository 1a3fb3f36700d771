/*
 * Serializable flag holder; enabled has no default here, so input must include it.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AppConfigCamerasEntity(
    val enabled: Boolean
)
