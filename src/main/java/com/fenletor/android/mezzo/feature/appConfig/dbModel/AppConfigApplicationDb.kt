/*
 * Wraps the items of an AppConfigApplicationDto, converting each one through
 * AppConfigItemDb.fromDto; an empty list gives an empty items list.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigApplicationDto

class AppConfigApplicationDb(
    val items: List<AppConfigItemDb>
) {

    companion object {
        fun fromDto(dto: AppConfigApplicationDto): AppConfigApplicationDb {
            return AppConfigApplicationDb(dto.items.map{ AppConfigItemDb.fromDto(it)})
        }
    }
}
