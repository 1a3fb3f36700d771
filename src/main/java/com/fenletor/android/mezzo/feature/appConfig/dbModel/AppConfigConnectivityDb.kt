/*
 * Converts an AppConfigConnectivityDto by mapping each of its items through
 * AppConfigItemDb.fromDto, which keeps list order and builds a new list.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigConnectivityDto

class AppConfigConnectivityDb(
    val items: List<AppConfigItemDb>
) {

    companion object {
        fun fromDto(dto: AppConfigConnectivityDto): AppConfigConnectivityDb {
            return AppConfigConnectivityDb(dto.items.map{ AppConfigItemDb.fromDto(it)})
        }
    }
}
