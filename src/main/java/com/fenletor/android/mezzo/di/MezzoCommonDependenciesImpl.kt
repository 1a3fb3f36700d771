/*
 * Supplies the shared module's dependencies by pulling this app's objects out of Koin at call
 * time. Configuration values are read from the configuration provider's cloud settings on every
 * call. Each storage or requester provider builds a new instance per call from Koin-resolved
 * dispatchers, hub provider, parser or database.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.programOptions.PrOpSocketRequester
import com.fenletor.android.mezzo.configuration.IConfigurationProvider
import com.fenletor.android.mezzo.feature.appConfig.storage.AccountsStorageImpl
import com.fenletor.android.mezzo.feature.appConfig.storage.AppConfigDatabase
import com.fenletor.android.mezzo.feature.auth.CredentialStorageImpl
import com.fenletor.android.mezzo.feature.mezzo.storage.MezzoStorageImpl
import com.fenletor.android.mezzo.feature.programOptions.ProgramOptionsStorageImpl
import com.fenletor.android.mezzo.feature.users.UserSocketRequesterImpl
import com.fenletor.android.mezzo.feature.users.storage.UserRequestsStorageImpl
import com.fenletor.android.mezzo.feature.users.storage.UsersStorageImpl
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.grouppoparser.GroupProgramOptionParser
import com.fenletor.mezzo.programOptions.data.dataSource.local.ProgramOptionsStorage
import com.fenletor.mezzo.programOptions.data.dataSource.remote.ProgramOptionsApi
import com.fenletor.mezzo.sharedCore.storage.MezzoStorage
import com.fenletor.mezzo.sphere.data.dataSource.local.AccountsStorage
import com.fenletor.mezzo.sphereUsers.data.dataSource.local.UserRequestsStorage
import com.fenletor.mezzo.sphereUsers.data.dataSource.local.UsersStorage
import com.fenletor.mezzo.sphereUsers.data.dataSource.socketRequester.UserSocketRequester
import com.fenletor.mezzocommon.di.MezzoCommonDependencies
import com.fenletor.mezzocommon.restClient.credentials.CredentialsStorage
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object MezzoCommonDependenciesImpl : MezzoCommonDependencies, KoinComponent {
    override fun provideCloudHost(): String = get<IConfigurationProvider>().cloudConfiguration.cloudUrl.substringAfterLast(
        "https://")

    override fun provideClientId(): String = get<IConfigurationProvider>().cloudConfiguration.clientId

    override fun provideClientSecret(): String = get<IConfigurationProvider>().cloudConfiguration.clientSecret

    /**
     * Every provide call constructs a fresh instance, so callers that need one shared object must
     * keep the one they get.
     */
    override fun provideCredentialsStorage(): CredentialsStorage = CredentialStorageImpl(get<CoroutineDispatcher>())

    override fun provideUserStorage(): UsersStorage =
        UsersStorageImpl(get<CoroutineDispatcher>(), get<HubProvider>())

    override fun provideUserRequestStorage(): UserRequestsStorage =
        UserRequestsStorageImpl(get<CoroutineDispatcher>())

    /**
     * Two classes share the name UserSocketRequesterImpl. The feature-level one built here wraps
     * the api.requester one, which is resolved from Koin by its fully qualified name.
     */
    override fun provideUserSocketRequester(): UserSocketRequester = UserSocketRequesterImpl(
        get<HubProvider>(),
        get<com.fenletor.android.mezzo.api.requester.user.UserSocketRequesterImpl>()
    )

    override fun provideMezzoStorage(): MezzoStorage =
        MezzoStorageImpl(get<CoroutineDispatcher>(), get<HubProvider>())

    /**
     * Returns a ProgramOptionsApi backed by a socket requester that parses with the Koin-provided
     * GroupProgramOptionParser.
     */
    override fun provideMezzoErrorsApi(): ProgramOptionsApi =
        PrOpSocketRequester(get<GroupProgramOptionParser>())

    override fun provideProgramOptionsStorage(): ProgramOptionsStorage =
        ProgramOptionsStorageImpl(get<CoroutineDispatcher>())

    /**
     * Account storage is built on the Koin-provided AppConfigDatabase instead of a dispatcher.
     */
    override fun provideAppConfigStorage(): AccountsStorage = AccountsStorageImpl(get<AppConfigDatabase>())
}
