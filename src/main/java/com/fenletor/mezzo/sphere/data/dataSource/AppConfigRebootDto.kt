/*
 * Converts a parsed reboot config entity into a DTO by mapping each of its items through
 * AppConfigItemDto.fromJson, keeping their order.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigRebootEntity

class AppConfigRebootDto(
val items: List<AppConfigItemDto>
) {

    companion object {
        fun fromJson(json: AppConfigRebootEntity): AppConfigRebootDto {
            return AppConfigRebootDto(
                json.items.map { AppConfigItemDto.fromJson(it) }
            )
        }
    }

}
