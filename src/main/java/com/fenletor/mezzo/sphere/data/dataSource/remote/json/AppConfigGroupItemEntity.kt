/*
 * Serializable pairing of a code string with a title for one group item.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AppConfigGroupItemEntity(
    val code: String,
    val title: String
)
