package com.fenletor.android.mezzo.di

import com.dradetia.programoptions.domain.ProgramOptionDeviceTransport
import com.dradetia.programoptions.factory.InMemoryProgramCollectionCache
import com.dradetia.programoptions.factory.ProgramCollectionCache
import com.dradetia.programoptions.factory.ProgramCollectionRepository
import com.dradetia.programoptions.factory.ProgramCollectionsApi
import com.fenletor.android.mezzo.api.requester.programOptions.MezzoProgramOptionDeviceTransport
import com.fenletor.android.mezzo.mvi.view.fragments.menu.security.SecurityMenuFragment
import com.fenletor.android.mezzo.mvi.view.fragments.menu.security.ZonesPanelFragment
import com.fenletor.android.mezzo.mvi.viewModel.menu.SecurityMenuViewModel
import com.fenletor.android.mezzo.mvi.viewModel.menu.ZonesPanelViewModel
import com.fenletor.android.mezzo.mvp.model.security.SecurityKeypadUseCase
import com.fenletor.android.mezzo.mvp.view.fragment.SecurityTabFragment
import com.fenletor.android.mezzo.programOptions.AlarmReportingViewModel
import com.fenletor.android.mezzo.programOptions.MezzoProgramOptionsConnectionMonitor
import com.fenletor.android.mezzo.programOptions.NativeProgramOptionsFragment
import com.fenletor.android.mezzo.programOptions.ProgramOptionsCollectionResolver
import com.fenletor.android.mezzo.programOptions.ProgramOptionsConnectionMonitor
import com.fenletor.android.mezzo.programOptions.ProgramOptionsFactoryHttpClient
import com.fenletor.android.mezzo.programOptions.ProgramOptionsRepository
import com.fenletor.android.mezzo.programOptions.ProgramOptionsScreenType
import com.fenletor.android.mezzo.programOptions.ProgramOptionsViewModel
import com.fenletor.android.mezzo.programOptions.SecurityRulesViewModel
import com.fenletor.android.mezzo.programOptions.TakeOnBoardSettingsViewModel
import com.fenletor.android.mezzo.useCases.UpdateZonesNumberUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.scopedOf
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Security module wiring: scoped use cases, HTTP client, factory API, repositories,
// connection monitors and program option view models that the security screens resolve.
object KoinDi {

    /**
     * Nothing here is built when the app starts; each definition is created on first resolution
     * inside its scope.
     */
    val securityModule = module(createdAtStart = false) {
        // Each fragment scope keeps its own UpdateZonesNumberUseCase, so the menu and the zones
        // panel never share an instance.
        scope(named<SecurityMenuFragment>()) {
            scopedOf(::UpdateZonesNumberUseCase)
            viewModelOf(::SecurityMenuViewModel)
        }

        scope(named<ZonesPanelFragment>()) {
            scopedOf(::UpdateZonesNumberUseCase)
            viewModelOf(::ZonesPanelViewModel)
        }

        scope(named<NativeProgramOptionsFragment>()) {
            scoped {
                // Registered on the scope so the client is notified when this fragment's scope
                // closes.
                ProgramOptionsFactoryHttpClient().also { registerCallback(it) }
            }
            // The cache lives only as long as the fragment scope, so each new scope starts with an
            // empty cache.
            scoped<ProgramCollectionCache> {
                InMemoryProgramCollectionCache()
            }
            scoped {
                ProgramCollectionsApi(
                    client = get<ProgramOptionsFactoryHttpClient>().client,
                    baseUrl = "https://factory-api.example/",
                    authScheme = "Token",
                    authTokenProvider = apiTokenProvider(),
                )
            }
            scoped {
                ProgramCollectionRepository(
                    api = get(),
                    cacheStore = get(),
                    cacheLookup = repositoryCacheLookup(),
                    cacheStoreWriter = repositoryCacheStore(),
                )
            }
            // Bound to the interface so that get() in the repository resolves it by that type.
            scoped<ProgramOptionDeviceTransport> { MezzoProgramOptionDeviceTransport(get()) }
            scopedOf(::ProgramOptionsCollectionResolver)
            // A scoped definition is built once per scope, so the screenType given on first
            // resolution is kept and later parameters do not change it.
            scoped { (screenType: ProgramOptionsScreenType) ->
                ProgramOptionsRepository(
                    screenType = screenType,
                    collectionResolver = get(),
                    collectionRepository = get(),
                    deviceTransport = get(),
                    programOptionDao = get(),
                )
            }
            scoped<ProgramOptionsConnectionMonitor> { MezzoProgramOptionsConnectionMonitor(get()) }
            viewModel<ProgramOptionsViewModel> { (screenType: ProgramOptionsScreenType) ->
                val repository = get<ProgramOptionsRepository> { parametersOf(screenType) }
                // The when is the lambda's result, so it must cover every screen type and a new
                // enum value needs a branch here.
                when (screenType) {
                    ProgramOptionsScreenType.ALARM_REPORTING -> AlarmReportingViewModel(repository, get(), get())
                    ProgramOptionsScreenType.SECURITY_RULES -> SecurityRulesViewModel(repository, get(), get())
                    ProgramOptionsScreenType.TAKE_ON_BOARD_SETTINGS -> TakeOnBoardSettingsViewModel(repository, get(), get())
                }
            }
        }

        scope(named<SecurityTabFragment>()) {
            scopedOf(::SecurityKeypadUseCase)
        }
    }

}
