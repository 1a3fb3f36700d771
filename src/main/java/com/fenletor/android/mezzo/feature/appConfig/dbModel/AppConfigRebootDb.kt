/*
 * Holds the reboot configuration as a list of configuration items, converted one by one from the
 * DTO in order.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigRebootDto

class AppConfigRebootDb(val items: List<AppConfigItemDb>) {

    companion object {
        fun fromDto(dto: AppConfigRebootDto) =
            AppConfigRebootDb(
                items = dto.items.map { AppConfigItemDb.fromDto(it) }
            )
    }
}
