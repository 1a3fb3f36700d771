/*
 * Holds security configuration: PIN length bounds, a forbidden-first value, a zones-number panel
 * state and a list of items.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigSecurityDto

class AppConfigSecurityDb(
    val pinMax: Int?,
    val pinMin: Int?,
    val pinForbiddenFirst: String?,
    val zonesNumberPanel: AppConfigSimpleStateDb,
    val items: List<AppConfigItemDb>
) {
    companion object {
        /**
         * Copies the nullable PIN fields unchanged, so a missing bound stays null. The panel and
         * each item go through their own fromDto converters.
         */
        fun fromDto(dto: AppConfigSecurityDto) =
            AppConfigSecurityDb(
                pinMax = dto.pinMax,
                pinMin = dto.pinMin,
                pinForbiddenFirst = dto.pinForbiddenFirst,
                zonesNumberPanel = AppConfigSimpleStateDb.fromDto(dto.zonesNumberPanel),
                items = dto.items.map { AppConfigItemDb.fromDto(it) }
            )
    }


}
