/*
 * Represents a configuration item without a title, just a code and a state, convertible from its
 * DTO and to a JSON entity.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigSimpleItemDto
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigSimpleItemEntity

class AppConfigSimpleItemDb(val code: String, val state: AppConfigStateDb) {

    companion object {
        fun fromDto(dto: AppConfigSimpleItemDto) =
            AppConfigSimpleItemDb(
                code = dto.code,
                state = AppConfigStateDb.fromDto(dto.state)
            )
    }

    /**
     * Produces the JSON entity with the code as it is and the state serialized by
     * AppConfigStateDb.toJson.
     */
    fun toJson() = AppConfigSimpleItemEntity(
        code = code,
        state = state.toJson()
    )


}
