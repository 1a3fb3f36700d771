/*
 * Builds the time recommendations DTO from its parsed entity. Each item goes through
 * AppConfigSimpleItemDto.fromJson, so the resulting list has the same size and order.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigTimeRecommendationsEntity

class AppConfigTimeRecommendationsDto(
    val items: List<AppConfigSimpleItemDto>
) {

    companion object {
        fun fromJson(json: AppConfigTimeRecommendationsEntity): AppConfigTimeRecommendationsDto {
            return AppConfigTimeRecommendationsDto(
                json.items.map { AppConfigSimpleItemDto.fromJson(it) }
            )
        }
    }
}
