/*
 * Implements AccountsStorage on top of AppConfigDatabase, converting between AccountEntity and
 * AppConfigDbModel on every call. A lookup first turns the code string into an
 * AppConfigDeviceTypeDb. The accounts flow converts each list the database emits. Writes convert
 * each entity with AppConfigDbModel.fromDto before passing the whole batch to the database.
 */
package com.fenletor.android.mezzo.feature.appConfig.storage

import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigDbModel
import com.fenletor.android.mezzo.feature.appConfig.dbModel.AppConfigDeviceTypeDb
import com.fenletor.mezzo.sphere.data.dataSource.AccountEntity
import com.fenletor.mezzo.sphere.data.dataSource.local.AccountsStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AccountsStorageImpl(private val database: AppConfigDatabase) : AccountsStorage {

  override fun getAccountByCode(code: String): AccountEntity {
    // Only these three codes are recognized; any other code, or a type with no stored config,
    // fails without querying further (the repository reports it as a failure).
    val type = when (code) {
      "ness_central_gen2" -> AppConfigDeviceTypeDb.NESS_CENTRAL_GEN2
      "mezzo" -> AppConfigDeviceTypeDb.MEZZO
      "ness_central" -> AppConfigDeviceTypeDb.NESS_CENTRAL
      else -> null
    } ?: throw NoSuchElementException("Unknown account code: $code")
    // A null from getAppConfig raises the same exception type as an unknown code, so callers see
    // one kind of failure for both cases.
    return database.getAppConfig(type)?.toDto() ?: throw NoSuchElementException("No app config for $code")
  }

  override fun getAccountsFlow(): Flow<List<AccountEntity>> {
    // Each emitted list is converted item by item; an empty list stays empty.
    return database.getAllAppConfigsFlow().map { configs ->
      configs.map { item -> item.toDto() }
    }
  }

  override fun createOrUpdateAll(accounts: List<AccountEntity>) {
    database.createOrUpdateAll(accounts.map { AppConfigDbModel.fromDto(it) })
  }

  override fun deleteAll() {
    database.deleteAll()
  }

}
