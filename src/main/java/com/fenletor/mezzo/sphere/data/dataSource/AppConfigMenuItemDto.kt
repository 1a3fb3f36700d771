/*
 * Copies a menu entry's group and title from the parsed entity. The group stays plain text and is
 * not resolved to a group object.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigMenuItemEntity

class AppConfigMenuItemDto(
    val group: String,
    val title: String
) {
    companion object {
        fun fromJson(json: AppConfigMenuItemEntity): AppConfigMenuItemDto {
            return AppConfigMenuItemDto(
                group = json.group,
                title = json.title
            )
        }
    }
}
