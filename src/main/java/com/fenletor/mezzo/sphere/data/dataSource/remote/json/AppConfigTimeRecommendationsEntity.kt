/*
 * Serializable model of a remote app-config section holding a list of simple items, plus two item
 * code constants.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AppConfigTimeRecommendationsEntity(
    val items: List<AppConfigSimpleItemEntity>
) {
    companion object {
        const val CODE_THIRD_TIP = "third_tip"
        const val CODE_FOURTH_TIP = "fourth_tip"
    }
}
