/*
 * Splits the menu configuration into menu items, groups and new items, each built from the DTO's
 * matching list.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigMenuDto

class AppConfigMenuDb(
    val items: List<AppConfigMenuItemDb>,
    val groups: List<AppConfigGroupItemDb>,
    val newItems: List<AppConfigItemDb>
) {
    companion object {
        /**
         * Maps the three lists independently, keeping their order and sizes; newItems reuses the
         * AppConfigItemDb conversion.
         */
        fun fromDto(dto: AppConfigMenuDto) =
            AppConfigMenuDb(
                items = dto.items.map { AppConfigMenuItemDb.fromDto(it) },
                groups = dto.groups.map { AppConfigGroupItemDb.fromDto(it) },
                newItems = dto.newItems.map { AppConfigItemDb.fromDto(it) }
            )
    }
}
