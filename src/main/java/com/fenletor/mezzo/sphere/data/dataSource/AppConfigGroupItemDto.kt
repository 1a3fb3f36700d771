/*
 * Copies a group entry's code and title from the parsed config entity into a plain DTO, leaving
 * both values unchanged.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigGroupItemEntity

class AppConfigGroupItemDto(
    val code: String,
    val title: String
) {
    companion object {
        fun fromJson(json: AppConfigGroupItemEntity): AppConfigGroupItemDto {
            return AppConfigGroupItemDto(
                code = json.code,
                title = json.title
            )
        }
    }
}
