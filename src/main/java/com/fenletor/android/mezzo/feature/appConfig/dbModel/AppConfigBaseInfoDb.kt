/*
 * Copies the id and the createdAt and updatedAt strings from an AppConfigBaseInfoDto unchanged;
 * the strings are stored as given and are not parsed.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigBaseInfoDto

class AppConfigBaseInfoDb(
    val id: Int,
    val createdAt: String,
    val updatedAt: String
) {

    companion object {
        fun fromDto(dto: AppConfigBaseInfoDto): AppConfigBaseInfoDb {
            return AppConfigBaseInfoDb(dto.id, dto.createdAt, dto.updatedAt)
        }
    }
}
