/*
 * Keeps accounts in AccountsStorage and fills them from AccountsApi. refresh fetches every account
 * and writes them to storage. Readers observe the storage flow or look an account up by code, so
 * they see cloud data only after a refresh has stored it. Every call runs its storage or network
 * work on backgroundDispatcher.
 */
package com.fenletor.mezzo.sphere.data.repository

import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import com.fenletor.mezzo.sphere.data.dataSource.AccountEntity
import com.fenletor.mezzo.sphere.data.dataSource.local.AccountsStorage
import com.fenletor.mezzo.sphere.data.dataSource.remote.AccountsApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * The app configs of the accounts: fetched from the cloud, kept in the local storage and read
 * from there.
 */
class AccountsRepository(
    private val storage: AccountsStorage,
    private val api: AccountsApi,
    private val backgroundDispatcher: CoroutineDispatcher
) {

    /**
     * flowOn moves only the upstream storage work onto the background dispatcher; the collector
     * keeps its own context.
     */
    fun getAccountsFlow(): Flow<List<AccountEntity>> = storage.getAccountsFlow()
        .flowOn(backgroundDispatcher)

    /**
     * The fetch must finish before anything is written, so if fetchAll fails nothing in storage
     * changes.
     */
    suspend fun refresh(): Result<Unit> =
        runWithContextAndCatch(backgroundDispatcher) {
            storage.createOrUpdateAll(api.fetchAll())
        }

    /**
     * The lookup runs through runWithContextAndCatch like refresh, so the caller gets a Result
     * rather than the entity itself.
     */
    suspend fun getAccount(code: String): Result<AccountEntity> =
        runWithContextAndCatch(backgroundDispatcher) {
            storage.getAccountByCode(code)
        }

    /**
     * Not wrapped in a Result, so a storage failure is thrown to the caller.
     */
    suspend fun deleteAll() = withContext(backgroundDispatcher) { storage.deleteAll() }
}
