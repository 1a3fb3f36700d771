/*
 * Declares local storage for account entities: bulk create-or-update, an observable list flow,
 * lookup by code and delete-all.
 */
package com.fenletor.mezzo.sphere.data.dataSource.local

import com.fenletor.mezzo.sphere.data.dataSource.AccountEntity
import kotlinx.coroutines.flow.Flow

interface AccountsStorage {

    fun createOrUpdateAll(accounts: List<AccountEntity>)

    fun getAccountsFlow(): Flow<List<AccountEntity>>

    fun getAccountByCode(code: String): AccountEntity

    fun deleteAll()
}
