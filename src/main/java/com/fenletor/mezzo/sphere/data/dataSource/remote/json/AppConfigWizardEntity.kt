/*
 * Serializable config holding one base entity, read from the JSON field named wifi.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AppConfigWizardEntity(
    val wifi: AppConfigBaseEntity
)
