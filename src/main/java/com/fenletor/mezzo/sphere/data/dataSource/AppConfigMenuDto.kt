/*
 * Converts the menu section into three independent lists: menu entries, group definitions and new
 * items. Each list is mapped element by element from the entity.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigMenuEntity

/**
 * Menu entries refer to groups only by their group string, and nothing here checks that string
 * against the codes in groups.
 */
class AppConfigMenuDto(
    val items: List<AppConfigMenuItemDto>,
    val groups: List<AppConfigGroupItemDto>,
    val newItems: List<AppConfigItemDto>
){
    companion object {
        fun fromJson(json: AppConfigMenuEntity): AppConfigMenuDto {
            return AppConfigMenuDto(
                items = json.items.map { AppConfigMenuItemDto.fromJson(it) },
                groups = json.groups.map { AppConfigGroupItemDto.fromJson(it) },
                newItems = json.newItems.map { AppConfigItemDto.fromJson(it) }
            )
        }
    }
}
