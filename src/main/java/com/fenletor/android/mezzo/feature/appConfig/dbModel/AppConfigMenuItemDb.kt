/*
 * Pairs a menu entry's group name with its title, copying both strings straight from the DTO
 * without conversion.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigMenuItemDto

class AppConfigMenuItemDb(val group: String, val title: String) {
    companion object {
        fun fromDto(dto: AppConfigMenuItemDto) =
            AppConfigMenuItemDb(
                group = dto.group,
                title = dto.title
            )
    }
}
