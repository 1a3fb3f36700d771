/*
 * Wraps the home section of the parsed config. Every entity item is mapped through
 * AppConfigItemDto.fromJson in its original order.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigHomeEntity

class AppConfigHomeDto(
    val items: List<AppConfigItemDto>
) {
    companion object {
        fun fromJson(json: AppConfigHomeEntity): AppConfigHomeDto {
            return AppConfigHomeDto(
                items = json.items.map { AppConfigItemDto.fromJson(it) }
            )
        }
    }
}
