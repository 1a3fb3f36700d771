/*
 * Declares a suspending remote call that returns all account entities.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote

import com.fenletor.mezzo.sphere.data.dataSource.AccountEntity

interface AccountsApi {
    suspend fun fetchAll(): List<AccountEntity>
}
