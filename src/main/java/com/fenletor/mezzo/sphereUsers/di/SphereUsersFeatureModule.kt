/*
 * Wires the users feature's data layer: one instance each of the two cloud APIs and two
 * repositories, built from bindings resolved by type.
 */
package com.fenletor.mezzo.sphereUsers.di

import com.fenletor.mezzo.sphereUsers.data.dataSource.remote.UserRequestsApi
import com.fenletor.mezzo.sphereUsers.data.dataSource.remote.UserRequestsApiImpl
import com.fenletor.mezzo.sphereUsers.data.dataSource.remote.UsersApi
import com.fenletor.mezzo.sphereUsers.data.dataSource.remote.UsersApiImpl
import com.fenletor.mezzo.sphereUsers.data.repository.UserRequestsRepository
import com.fenletor.mezzo.sphereUsers.data.repository.UsersRepository
import com.fenletor.mezzo.sphereUsers.useCase.RefreshUsersUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Cloud APIs, repositories and use cases of the users feature.
 */
fun sphereUsersFeatureModule(): Module = module {
    single<UsersApi> { UsersApiImpl(get()) }
    single<UserRequestsApi> { UserRequestsApiImpl(get()) }
    // The five constructor arguments are resolved by type in declaration order, so every one of
    // their types needs a binding somewhere.
    single { UsersRepository(get(), get(), get(), get(), get()) }
    single { UserRequestsRepository(get(), get(), get()) }
    // factory builds a new use case for every injection, while the APIs and repositories it uses
    // stay shared.
    factory { RefreshUsersUseCase(get(), get()) }
}
