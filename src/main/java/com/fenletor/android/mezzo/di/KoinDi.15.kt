package com.fenletor.android.mezzo.di

import android.content.Context
import com.google.android.gms.location.LocationServices
import com.fenletor.android.mezzo.api.requester.requesters.GeofenceApiRequester
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.local.GeofenceStorage
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.local.GeofenceStorageImpl
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.AddressProvider
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.AddressProviderImpl
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.GeofenceSocketRequester
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.GeofenceSocketRequesterImpl
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.GeofencesApi
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.GeofencesApiImpl
import com.fenletor.android.mezzo.feature.geofences.data.repository.GeofencesRepository
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.GeofenceNotifierUseCase
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.GeofenceSensitivitySettingsUseCase
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.ReactivateGeofencesUseCase
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.TriggerGeofenceUseCase
import com.fenletor.android.mezzo.feature.geofences.screen.add.AddGeofenceViewModel
import com.fenletor.android.mezzo.feature.geofences.screen.list.GeofencesListFragment
import com.fenletor.android.mezzo.feature.geofences.screen.list.GeofencesListViewModel
import com.fenletor.mezzo_core.endpoint.GeofenceEndpoint
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin module for the geofences feature, registering its endpoint, data sources,
 * use cases, repository and view models.
 */
private val geofencesModule = module {

    single {
        GeofenceEndpoint()
    }

    single<GeofenceSocketRequester> {
        GeofenceSocketRequesterImpl(
            get(),
            get()
        )
    }

    // Each request gets a new GeofenceStorageImpl; bind also makes it resolvable as
    // GeofenceStorage.
    factoryOf(::GeofenceStorageImpl) bind GeofenceStorage::class

    single {
        GeofenceNotifierUseCase()
    }

    single {
        // Needs a Context in the Koin graph. The client is created once, because this use case is
        // a single.
        val geofencingClient = LocationServices.getGeofencingClient(get<Context>())
        ReactivateGeofencesUseCase(geofencingClient, get(), get(), get(), get())
    }

    single {
        GeofenceApiRequester()
    }

    single<GeofencesApi> { GeofencesApiImpl(get(), get()) }

    single {
        TriggerGeofenceUseCase(get(), get(), get(), get())
    }

    single<AddressProvider> {
        AddressProviderImpl(
            get(),
            get()
        )
    }

    single {
        GeofencesRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The url is a runtime parameter, so callers must pass it with parametersOf when injecting;
    // resolving this view model without a parameter fails.
    viewModel { (url: String) ->
        AddGeofenceViewModel(
            url,
            get(),
            get()
        )
    }

    // A factory, so each injection gets a new instance.
    factoryOf(::GeofenceSensitivitySettingsUseCase)

    // The list view model is declared only inside the GeofencesListFragment scope, so it resolves
    // only from that fragment's scope, not from the root graph.
    scope<GeofencesListFragment> {
        viewModelOf(::GeofencesListViewModel)
    }

}
