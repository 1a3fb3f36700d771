/*
 * Copies code and title from an AppConfigGroupItemDto into an AppConfigGroupItemDb; both strings
 * pass through with no change or checking.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigGroupItemDto

class AppConfigGroupItemDb(
    val code: String,
    val title: String
) {

    companion object {
        fun fromDto(dto: AppConfigGroupItemDto): AppConfigGroupItemDb {
            return AppConfigGroupItemDb(dto.code, dto.title)
        }
    }
}
