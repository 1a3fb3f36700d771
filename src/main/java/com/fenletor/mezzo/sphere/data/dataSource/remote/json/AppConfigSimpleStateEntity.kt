/*
 * Wraps the app configuration state object under one JSON key, state.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AppConfigSimpleStateEntity(
    val state: AppConfigStateEntity,
)
