/*
 * Holds one configurable entry. The code and title are copied as they are, and the state is
 * converted through AppConfigStateDto.fromJson.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigItemEntity

class AppConfigItemDto(
    val code: String,
    val title: String,
    val state: AppConfigStateDto
) {
    companion object {
        /**
         * The connectivity, devices, factory-default, hardware, home, menu and security sections
         * all build their items through this method.
         */
        fun fromJson(json: AppConfigItemEntity): AppConfigItemDto {
            return AppConfigItemDto(
                code = json.code,
                title = json.title,
                state = AppConfigStateDto.fromJson(json.state)
            )
        }
    }
}
