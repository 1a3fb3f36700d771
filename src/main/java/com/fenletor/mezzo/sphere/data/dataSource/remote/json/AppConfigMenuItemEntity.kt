/*
 * kotlinx-serialization model holding the group and title strings of one JSON-configured menu
 * item.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AppConfigMenuItemEntity constructor(
    val group: String,
    val title: String
)
