/*
 * Maps the parsed security config entity to a DTO. The PIN limits and the forbidden-first value
 * are copied as they are, nulls included. The zones panel state and the item list are converted by
 * their own fromJson factories.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigSecurityEntity

class AppConfigSecurityDto(
val pinMax: Int?,
val pinMin: Int?,
val pinForbiddenFirst: String?,
val zonesNumberPanel: AppConfigSimpleStateDto,
val items: List<AppConfigItemDto>
) {

    companion object {
        fun fromJson(json: AppConfigSecurityEntity): AppConfigSecurityDto {
            return AppConfigSecurityDto(
                pinMax = json.pinMax,
                pinMin = json.pinMin,
                pinForbiddenFirst = json.pinForbiddenFirst,
                zonesNumberPanel = AppConfigSimpleStateDto.fromJson(json.zonesNumberPanel),
                items = json.items.map { AppConfigItemDto.fromJson(it) },
            )
        }
    }

}
