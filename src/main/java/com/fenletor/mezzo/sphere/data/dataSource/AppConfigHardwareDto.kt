/*
 * Wraps the hardware section of the parsed config. Each entity item becomes an AppConfigItemDto,
 * and the list order is preserved.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigHardwareEntity

class AppConfigHardwareDto(
    val items: List<AppConfigItemDto>,
) {
    companion object {
        fun fromJson(json: AppConfigHardwareEntity): AppConfigHardwareDto {
            return AppConfigHardwareDto(
                items = json.items.map { AppConfigItemDto.fromJson(it) }
            )
        }
    }
}
