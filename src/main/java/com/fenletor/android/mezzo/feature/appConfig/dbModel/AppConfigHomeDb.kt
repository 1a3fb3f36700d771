/*
 * Holds the home configuration as a list of items, each converted from the DTO in the same order.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigHomeDto

class AppConfigHomeDb(val items: List<AppConfigItemDb>) {

    companion object {
        fun fromDto(dto: AppConfigHomeDto) =
            AppConfigHomeDb(
                items = dto.items.map { AppConfigItemDb.fromDto(it) }
            )
    }

}
