/*
 * Converts an AppConfigFactoryDefaultDto by mapping each item through AppConfigItemDb.fromDto;
 * item order and count are kept, and empty input gives an empty list.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigFactoryDefaultDto

class AppConfigFactoryDefaultDb(
    val items: List<AppConfigItemDb>
) {

    companion object {
        fun fromDto(dto: AppConfigFactoryDefaultDto): AppConfigFactoryDefaultDb {
            return AppConfigFactoryDefaultDb(dto.items.map{ AppConfigItemDb.fromDto(it)})
        }
    }
}
