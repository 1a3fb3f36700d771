/*
 * Declares everything the host app must hand to initKoin, which passes this object to
 * commonModule. It covers the storages, a program-options API, a user socket requester and a
 * credentials store. It also supplies the cloud host, client id and client secret as plain
 * strings, which this interface does not check.
 */
package com.fenletor.mezzocommon.di

import com.fenletor.mezzo.programOptions.data.dataSource.local.ProgramOptionsStorage
import com.fenletor.mezzo.programOptions.data.dataSource.remote.ProgramOptionsApi
import com.fenletor.mezzo.sharedCore.storage.MezzoStorage
import com.fenletor.mezzo.sphere.data.dataSource.local.AccountsStorage
import com.fenletor.mezzo.sphereUsers.data.dataSource.local.UserRequestsStorage
import com.fenletor.mezzo.sphereUsers.data.dataSource.local.UsersStorage
import com.fenletor.mezzo.sphereUsers.data.dataSource.socketRequester.UserSocketRequester
import com.fenletor.mezzocommon.restClient.credentials.CredentialsStorage

interface MezzoCommonDependencies {
    fun provideMezzoStorage(): MezzoStorage
    fun provideAppConfigStorage(): AccountsStorage
    fun provideUserStorage(): UsersStorage
    fun provideUserRequestStorage(): UserRequestsStorage
    fun provideProgramOptionsStorage(): ProgramOptionsStorage
    /**
     * Returns a ProgramOptionsApi, not a type named after errors.
     */
    fun provideMezzoErrorsApi(): ProgramOptionsApi
    fun provideUserSocketRequester(): UserSocketRequester
    fun provideCredentialsStorage(): CredentialsStorage
    fun provideCloudHost(): String
    fun provideClientId(): String
    fun provideClientSecret(): String
}
