/*
 * Builds the stored wizard config from its DTO; its single field, wifi, is converted through
 * AppConfigBaseDb.fromDto.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigWizardDto

data class AppConfigWizardDb(
  val wifi: AppConfigBaseDb
){

  companion object{

    fun fromDto(value: AppConfigWizardDto): AppConfigWizardDb{
      return AppConfigWizardDb(
        AppConfigBaseDb.fromDto(value.wifi)
      )
    }
  }
}
