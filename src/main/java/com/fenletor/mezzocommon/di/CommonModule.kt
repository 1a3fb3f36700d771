package com.fenletor.mezzocommon.di

import com.fenletor.mezzocommon.restClient.clearTokens
import com.fenletor.mezzocommon.restClient.createHttpClient
import com.fenletor.mezzocommon.restClient.createJSON
import com.fenletor.mezzocommon.restClient.createLogger
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The platform's storages and hub requesters, the cloud's HTTP client built from its settings
 * and the clearing of its tokens.
 */
fun commonModule(dependencies: MezzoCommonDependencies): Module = module {
    single { dependencies.provideMezzoStorage() }
    single { dependencies.provideAppConfigStorage() }
    single { dependencies.provideUserStorage() }
    single { dependencies.provideUserRequestStorage() }
    single { dependencies.provideProgramOptionsStorage() }
    single { dependencies.provideMezzoErrorsApi() }
    single { dependencies.provideUserSocketRequester() }
    single { dependencies.provideCredentialsStorage() }
    single<HttpClient> {
        createHttpClient(
            json = createJSON(),
            logger = createLogger(),
            cloudHost = dependencies.provideCloudHost(),
            clientId = dependencies.provideClientId(),
            clientSecret = dependencies.provideClientSecret(),
            credentialsStorage = get()
        )
    }
    // what sign-out calls to drop the client's cached tokens
    single<() -> Unit>(named("CLEAR_AUTH_TOKENS_QUALIFIER")) { { clearTokens(get()) } }
}
