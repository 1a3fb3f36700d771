/*
 * Converts an AppConfigGroupsDto, mapping its items in order through AppConfigSimpleItemDb.fromDto
 * rather than AppConfigItemDb.fromDto.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigGroupsDto

class AppConfigGroupsDb(
    val items: List<AppConfigSimpleItemDb>
) {

    companion object {
        fun fromDto(dto: AppConfigGroupsDto): AppConfigGroupsDb {
            return AppConfigGroupsDb(dto.items.map{ AppConfigSimpleItemDb.fromDto(it)})
        }
    }
}
