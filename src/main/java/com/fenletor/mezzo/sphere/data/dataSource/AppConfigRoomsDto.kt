/*
 * Builds the rooms config DTO from its parsed entity by converting each item through
 * AppConfigSimpleItemDto.fromJson in order; empty input gives an empty list.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigRoomsEntity

class AppConfigRoomsDto(
val items: List<AppConfigSimpleItemDto>
) {

    companion object {
        fun fromJson(json: AppConfigRoomsEntity): AppConfigRoomsDto {
            return AppConfigRoomsDto(
                json.items.map { AppConfigSimpleItemDto.fromJson(it) }
            )
        }
    }

}
