/*
 * Wraps the parsed wizard entity's wifi section, the only field this DTO carries, as an
 * AppConfigBaseDto via AppConfigBaseDto.fromJson.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigWizardEntity

class AppConfigWizardDto(
val wifi: AppConfigBaseDto
) {

    companion object {
        fun fromJson(json: AppConfigWizardEntity): AppConfigWizardDto {
            return AppConfigWizardDto(
                wifi = AppConfigBaseDto.fromJson(json.wifi)
            )
        }
    }

}
