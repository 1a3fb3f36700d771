/*
 * Holds security-screen settings: a keypad visibility flag copied as it is, and a list of items
 * each converted through AppConfigItemDb.fromDto.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigMySecurityDto

class AppConfigMySecurityDb(
    val isKeypadVisible: Boolean,
    val items: List<AppConfigItemDb>
) {

    companion object {
        fun fromDto(dto: AppConfigMySecurityDto) =
            AppConfigMySecurityDb(
                isKeypadVisible = dto.isKeypadVisible,
                items = dto.items.map { AppConfigItemDb.fromDto(it) }
            )
    }
}
