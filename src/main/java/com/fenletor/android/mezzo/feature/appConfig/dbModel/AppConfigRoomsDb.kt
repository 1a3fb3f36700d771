/*
 * Holds room configuration as a list of simple items, which carry only a code and a state, each
 * converted from the DTO in order.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigRoomsDto

class AppConfigRoomsDb(
    val items: List<AppConfigSimpleItemDb>
) {

    companion object {
        fun fromDto(dto: AppConfigRoomsDto) =
            AppConfigRoomsDb(
                items = dto.items.map { AppConfigSimpleItemDb.fromDto(it) }
            )
    }
}
