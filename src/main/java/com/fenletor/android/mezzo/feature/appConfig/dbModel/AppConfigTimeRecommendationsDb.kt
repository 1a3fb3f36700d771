/*
 * Converts a time recommendations DTO into its storage model by converting each item with
 * AppConfigSimpleItemDb.fromDto, keeping the list order.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import com.fenletor.mezzo.sphere.data.dataSource.AppConfigTimeRecommendationsDto

data class AppConfigTimeRecommendationsDb(
  val items: List<AppConfigSimpleItemDb>
) {

  companion object {

    fun fromDto(value: AppConfigTimeRecommendationsDto): AppConfigTimeRecommendationsDb {
      return AppConfigTimeRecommendationsDb(
        items = value.items.map { AppConfigSimpleItemDb.fromDto(it) }
      )
    }
  }
}
