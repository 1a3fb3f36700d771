/*
 * Kotlinx-serialization pair of a required code string and its AppConfigStateEntity state.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AppConfigSimpleItemEntity(
    val code: String,
    val state: AppConfigStateEntity
)
