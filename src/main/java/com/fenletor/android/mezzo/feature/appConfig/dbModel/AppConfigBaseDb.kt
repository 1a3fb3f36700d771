/*
 * Copies the single enabled flag of an AppConfigBaseDto into an AppConfigBaseDb with no further
 * conversion.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigBaseDto

class AppConfigBaseDb(
    val enabled: Boolean
) {

    companion object {
        fun fromDto(dto: AppConfigBaseDto): AppConfigBaseDb {
            return AppConfigBaseDb(dto.enabled)
        }
    }
}
