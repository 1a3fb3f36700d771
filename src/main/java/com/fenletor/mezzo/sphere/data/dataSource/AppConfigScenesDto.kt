/*
 * Wraps the parsed scenes entity's zwave section, the only field this DTO carries, as an
 * AppConfigBaseDto via AppConfigBaseDto.fromJson.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigScenesEntity

class AppConfigScenesDto(
val zwave: AppConfigBaseDto
) {

    companion object {
        fun fromJson(json: AppConfigScenesEntity): AppConfigScenesDto {
            return AppConfigScenesDto(zwave = AppConfigBaseDto.fromJson(json.zwave))
        }
    }

}
