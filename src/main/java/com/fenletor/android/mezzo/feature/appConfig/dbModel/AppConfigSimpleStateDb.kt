/*
 * Wraps a single AppConfigStateDb, so a panel setting carries the same three-part state as an
 * item; it is converted from its DTO.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigSimpleStateDto

class AppConfigSimpleStateDb(val state: AppConfigStateDb) {
    companion object {
        fun fromDto(dto: AppConfigSimpleStateDto) =
            AppConfigSimpleStateDb(
                state = AppConfigStateDb.fromDto(dto.state)
            )
    }
}
