/*
 * Represents one configuration item with a code, a title and a nested state. It converts from its
 * DTO and out to a JSON entity.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigItemDto
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigItemEntity

class AppConfigItemDb(val code: String, val title: String, val state: AppConfigStateDb) {
    companion object {
        fun fromDto(dto: AppConfigItemDto) =
            AppConfigItemDb(
                code = dto.code,
                title = dto.title,
                state = AppConfigStateDb.fromDto(dto.state)
            )
    }

    /**
     * Builds the JSON entity by passing code and title through and delegating the state to
     * AppConfigStateDb.toJson.
     */
    fun toJson() =
        AppConfigItemEntity(
            code = code,
            title = title,
            state = state.toJson()
        )


}
