/*
 * Converts an AppConfigAboutDto into its Db model by mapping each of its two lists element by
 * element, so the order and size of each list carry over unchanged.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigAboutDto

class AppConfigAboutDb(
    val programOptions: List<AppConfigSimpleItemDb>,
    val items: List<AppConfigItemDb>
) {

    companion object {
        fun fromDto(dto: AppConfigAboutDto): AppConfigAboutDb {
            return AppConfigAboutDb(dto.programOptions.map{ AppConfigSimpleItemDb.fromDto(it)}, dto.items.map{ AppConfigItemDb.fromDto(it)})
        }
    }
}
