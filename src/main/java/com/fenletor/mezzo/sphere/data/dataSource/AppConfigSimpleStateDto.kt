/*
 * Wraps a single AppConfigStateDto. fromJson converts the entity's state field, so any exception
 * from AppConfigStateDto.fromJson passes through unchanged.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigSimpleStateEntity

class AppConfigSimpleStateDto(
    val state: AppConfigStateDto
) {

    companion object {
        fun fromJson(json: AppConfigSimpleStateEntity): AppConfigSimpleStateDto {
            return AppConfigSimpleStateDto(AppConfigStateDto.fromJson(json.state))
        }
    }
}
