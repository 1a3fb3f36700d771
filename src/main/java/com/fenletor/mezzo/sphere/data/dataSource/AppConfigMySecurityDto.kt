/*
 * Converts the security section of the parsed config. The keypad visibility flag is copied
 * directly, and each listed entity item is mapped through AppConfigItemDto.fromJson.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigMySecurityEntity

class AppConfigMySecurityDto(
    val isKeypadVisible: Boolean,
    val items: List<AppConfigItemDto>
) {
    companion object {
        fun fromJson(json: AppConfigMySecurityEntity): AppConfigMySecurityDto {
            return AppConfigMySecurityDto(
                isKeypadVisible = json.isKeypadVisible,
                items = json.items.map { AppConfigItemDto.fromJson(it) }
            )
        }
    }
}
