/*
 * Wraps the groups section of the parsed config. Each entry is mapped to an
 * AppConfigSimpleItemDto, whereas the sibling sections use AppConfigItemDto.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigGroupsEntity

class AppConfigGroupsDto(
    val items: List<AppConfigSimpleItemDto>
) {
    companion object {
        fun fromJson(json: AppConfigGroupsEntity): AppConfigGroupsDto {
            return AppConfigGroupsDto(
                items = json.items.map { AppConfigSimpleItemDto.fromJson(it) }
            )
        }
    }
}
