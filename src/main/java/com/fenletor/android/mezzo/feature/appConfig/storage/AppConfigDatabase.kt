/*
 * Storage contract for app configs keyed by AppConfigDeviceTypeDb: batch write, clear, single
 * lookup, and one-shot and observable reads.
 */
package com.fenletor.android.mezzo.feature.appConfig.storage

import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigDbModel
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigDeviceTypeDb
import kotlinx.coroutines.flow.Flow

interface AppConfigDatabase {

  fun createOrUpdateAll(configs: List<AppConfigDbModel>)

  fun deleteAll()

  /**
   * Returns null when no config of that type is stored; AccountsStorageImpl turns this into
   * NoSuchElementException.
   */
  fun getAppConfig(configType: AppConfigDeviceTypeDb): AppConfigDbModel?

  fun removeDuplicates()

  fun getAllAppConfigs(): List<AppConfigDbModel>

  fun getAllAppConfigsFlow(): Flow<List<AppConfigDbModel>>

}
