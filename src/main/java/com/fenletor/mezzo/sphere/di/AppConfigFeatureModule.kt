/*
 * Koin module that binds AccountsApiImpl as the single AccountsApi, along with a single
 * AccountsRepository.
 */
package com.fenletor.mezzo.sphere.di

import com.fenletor.mezzo.sphere.data.dataSource.remote.AccountsApi
import com.fenletor.mezzo.sphere.data.dataSource.remote.AccountsApiImpl
import com.fenletor.mezzo.sphere.data.repository.AccountsRepository
import org.koin.core.module.Module
import org.koin.dsl.module

fun appConfigFeatureModule(): Module = module {
    single<AccountsApi> { AccountsApiImpl(get()) }
    // The three get() calls are resolved by type: AccountsStorage, AccountsApi and
    // CoroutineDispatcher.
    single { AccountsRepository(get(), get(), get()) }
}
