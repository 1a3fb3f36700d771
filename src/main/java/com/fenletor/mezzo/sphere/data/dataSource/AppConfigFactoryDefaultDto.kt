/*
 * Wraps the factory-default section of the parsed config. Each entity item goes through
 * AppConfigItemDto.fromJson in order, and an empty entity list yields empty items.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigFactoryDefaultEntity

class AppConfigFactoryDefaultDto(
    val items: List<AppConfigItemDto>
) {
    companion object {
        fun fromJson(json: AppConfigFactoryDefaultEntity): AppConfigFactoryDefaultDto {
            return AppConfigFactoryDefaultDto(
                items = json.items.map { AppConfigItemDto.fromJson(it) }
            )
        }
    }
}
