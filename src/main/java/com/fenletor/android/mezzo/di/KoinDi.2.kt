package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.configuration.EndpointsInteractor
import com.fenletor.android.mezzo.configuration.EndpointsRepository
import com.fenletor.android.mezzo.configuration.ICloudConfigurationProvider
import com.fenletor.android.mezzo.configuration.IConfigurationProvider
import com.fenletor.android.mezzo.configuration.IEndpointsInteractor
import com.fenletor.android.mezzo.configuration.IEndpointsRepository
import com.fenletor.android.mezzo.configuration.getConfigurationProvider
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelperImpl
import com.fenletor.android.mezzo.feature.appConfig.storage.AppConfigDatabase
import com.fenletor.android.mezzo.feature.appConfig.storage.AppConfigDatabaseImpl
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.feature.appConfig.useCases.RefreshAppConfigUseCase
import com.fenletor.android.mezzo.mvi.useCase.trustedWifi.AddTrustedWifiUseCase
import com.fenletor.android.mezzo.mvi.useCase.trustedWifi.DeleteTrustedWifiUseCase
import com.fenletor.android.mezzo.mvi.view.fragments.TrustedWifiListFragment
import com.fenletor.android.mezzo.mvi.viewModel.TrustedWifiListViewModel
import com.fenletor.android.mezzo.mvp.model.endpoints.api.EndpointsApi
import com.fenletor.android.mezzo.mvp.model.endpoints.api.IEndpointsApi
import com.fenletor.android.mezzo.mvp.model.trustedwifi.api.ITrustedWifiApi
import com.fenletor.android.mezzo.mvp.model.trustedwifi.api.TrustedWifiApi
import com.fenletor.android.mezzo.mvp.model.trustedwifi.interactor.ITrustedWifiInteractor
import com.fenletor.android.mezzo.mvp.model.trustedwifi.interactor.TrustedWifiInteractor
import com.fenletor.android.mezzo.mvp.model.trustedwifi.repository.ITrustedWifiRepository
import com.fenletor.android.mezzo.mvp.model.trustedwifi.repository.TrustedWifiRepository
import com.fenletor.android.mezzo.utils.ITrustedWifiManager
import com.fenletor.android.mezzo.utils.TrustedWifiManager
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

// Koin module definitions for app configuration, endpoints and trusted Wi-Fi.
object KoinDi {

    //region Modules
    private val appConfigModule = module {
        // A new instance per injection; hubProvider and userProvider must be resolvable from a
        // loaded module, or Koin fails on first request.
        factory<AppConfigStateHelper> {
            AppConfigStateHelperImpl(
                hubProvider = get(),
                userProvider = get()
            )
        }

        // factoryOf resolves every constructor parameter with get(), so each must have a
        // definition.
        factoryOf(::GetAppConfigUseCase)
        factoryOf(::RefreshAppConfigUseCase)

        single<IConfigurationProvider> { getConfigurationProvider() }
        // Resolved once and cached for the app's lifetime, so later changes to the provider's
        // cloud configuration are not picked up here.
        single<ICloudConfigurationProvider> { get<IConfigurationProvider>().getCloudConfiguration() }
        factory<AppConfigDatabase> {
            AppConfigDatabaseImpl(
                dispatcher = get(),
            )
        }
    }

    private val endpointsModule = module {
        factory<IEndpointsApi> { EndpointsApi() }
        // A single instance, so every EndpointsInteractor, although built fresh per request,
        // shares the same repository state.
        single<IEndpointsRepository> { EndpointsRepository() }
        factory<IEndpointsInteractor> {
            EndpointsInteractor(
                api = get(),
                repository = get(),
            )
        }
    }

    private val trustedWifiModule = module {
        single<ITrustedWifiApi> { TrustedWifiApi() }
        // trustedWifiDao must be resolvable from a loaded module, or creating this singleton
        // fails.
        single<ITrustedWifiRepository> { TrustedWifiRepository(trustedWifiDao = get()) }
        single<ITrustedWifiInteractor> {
            TrustedWifiInteractor(
                api = get(),
                repository = get(),
                hubProvider = get(),
            )
        }
        // The manager and the interactor receive the same singleton repository instance.
        single<ITrustedWifiManager> {
            TrustedWifiManager(
                trustedWifiRepository = get(),
            )
        }
        // These instances live as long as a TrustedWifiListFragment scope: shared within one
        // fragment's scope and recreated for the next.
        scope<TrustedWifiListFragment> {
            viewModelOf(::TrustedWifiListViewModel)
            scopedOf(::AddTrustedWifiUseCase)
            scopedOf(::DeleteTrustedWifiUseCase)
        }
    }
    //endregion
}
