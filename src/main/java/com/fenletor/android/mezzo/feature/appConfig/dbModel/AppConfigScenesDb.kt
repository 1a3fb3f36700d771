/*
 * Wraps the scene configuration, which carries only a zwave section.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigScenesDto

class AppConfigScenesDb(val zwave: AppConfigBaseDb) {
    companion object {
        /**
         * The zwave section is converted through AppConfigBaseDb.fromDto.
         */
        fun fromDto(dto: AppConfigScenesDto) =
            AppConfigScenesDb(
                zwave = AppConfigBaseDb.fromDto(dto.zwave)
            )
    }
}
