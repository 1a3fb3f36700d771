/*
 * Wraps the items of an AppConfigHardwareDto, converting each one in order with
 * AppConfigItemDb.fromDto into a new list of AppConfigItemDb.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigHardwareDto

class AppConfigHardwareDb(
    val items: List<AppConfigItemDb>
) {

    companion object {
        fun fromDto(dto: AppConfigHardwareDto): AppConfigHardwareDb {
            return AppConfigHardwareDb(dto.items.map{ AppConfigItemDb.fromDto(it)})
        }
    }
}
