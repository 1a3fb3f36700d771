/*
 * Mirrors the enabled flag of an AppConfigCamerasDto in an AppConfigCamerasDb; fromDto passes the
 * value through unchanged.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigCamerasDto

class AppConfigCamerasDb(
    val enabled: Boolean
) {

    companion object {
        fun fromDto(dto: AppConfigCamerasDto): AppConfigCamerasDb {
            return AppConfigCamerasDb(dto.enabled)
        }
    }
}
