/*
 * Holds one decoded config entry: a code, a title and a nested state object.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AppConfigItemEntity(
    val code: String,
    val title: String,
    val state: AppConfigStateEntity
)
