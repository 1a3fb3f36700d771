/*
 * Wraps the connectivity section of the parsed app config. It converts each entity item into an
 * AppConfigItemDto and keeps the list order.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigConnectivityEntity

class AppConfigConnectivityDto(
    val items: List<AppConfigItemDto>
) {
    companion object {
        fun fromJson(json: AppConfigConnectivityEntity): AppConfigConnectivityDto {
            return AppConfigConnectivityDto(
                items = json.items.map { AppConfigItemDto.fromJson(it) }
            )
        }
    }
}
