/*
 * Holds the converted items of an AppConfigAutomationDto; fromDto maps each item in order through
 * AppConfigItemDb.fromDto into a new list.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigAutomationDto

class AppConfigAutomationDb(
    val items: List<AppConfigItemDb>
) {

    companion object {
        fun fromDto(dto: AppConfigAutomationDto): AppConfigAutomationDb {
            return AppConfigAutomationDb(dto.items.map{ AppConfigItemDb.fromDto(it)})
        }
    }
}
