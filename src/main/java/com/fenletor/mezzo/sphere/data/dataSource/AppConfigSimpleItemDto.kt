/*
 * Pairs an item code with its state rules. fromJson copies the code and builds the state through
 * AppConfigStateDto.fromJson, which throws on any unknown view-state string.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigSimpleItemEntity

class AppConfigSimpleItemDto(
val code: String,
val state: AppConfigStateDto
) {

    companion object {
        fun fromJson(json: AppConfigSimpleItemEntity): AppConfigSimpleItemDto {
            return AppConfigSimpleItemDto(
                code = json.code,
                state = AppConfigStateDto.fromJson(json.state)
            )
        }
    }

}
