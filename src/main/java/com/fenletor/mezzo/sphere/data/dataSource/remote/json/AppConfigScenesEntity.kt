/*
 * Kotlinx-serialization model whose single required field, zwave, is decoded as an
 * AppConfigBaseEntity.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AppConfigScenesEntity(
    val zwave: AppConfigBaseEntity
)
