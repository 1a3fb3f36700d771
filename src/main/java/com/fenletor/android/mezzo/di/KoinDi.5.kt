package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.connection.wizard.IWizardDeviceConnector
import com.fenletor.android.mezzo.api.connection.wizard.WizardDeviceConnector
import com.fenletor.android.mezzo.devicesList.useCase.IsDeviceSyncRequiredUseCase
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.ReactivateGeofencesUseCase
import com.fenletor.android.mezzo.mvi.useCase.HubActivationUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.DefaultGeofenceUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.DeleteUserRequestUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.DeleteWizardUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.GetHubWizardListUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.SwitchHubUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.SyncHubWizardListUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.UpdateHubUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.UpdateRequestUseCase
import com.fenletor.android.mezzo.mvi.view.fragments.HubActivationFragment
import com.fenletor.android.mezzo.mvi.view.fragments.HubActivationWaitingFragment
import com.fenletor.android.mezzo.mvi.view.fragments.HubListFragment
import com.fenletor.android.mezzo.mvi.viewModel.HubActivationViewModel
import com.fenletor.android.mezzo.mvi.viewModel.HubActivationWaitingViewModel
import com.fenletor.android.mezzo.mvi.viewModel.HubListViewModel
import com.fenletor.android.mezzo.wizard.WizardDatabaseImpl
import com.fenletor.android.mezzo.wizard.WizardInteractorImpl
import com.fenletor.android.mezzo.wizard.WizardRepository
import com.fenletor.mezzo.wizard.database.WizardDatabase
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module

// Koin module with the wizard, hub activation and hub-list bindings.
object KoinDi {

    private val appWizardModule = module {
        scope<HubActivationFragment> {
            // One use case per fragment scope, shared by everything resolved in that scope and
            // released with it.
            scopedOf(::HubActivationUseCase)
            viewModelOf(::HubActivationViewModel)
        }
        scope<HubActivationWaitingFragment> {
            viewModelOf(::HubActivationWaitingViewModel)
        }
        scope<HubListFragment> {
            // Inside a HubListFragment scope every WizardRepository request gets one shared
            // WizardDatabaseImpl, separate from the new instance the root factory below makes for
            // each WizardDatabase request.
            scopedOf(::WizardDatabaseImpl) bind WizardRepository::class
            scopedOf(::GetHubWizardListUseCase)
            scopedOf(::DeleteWizardUseCase)
            scopedOf(::DeleteUserRequestUseCase)
            scopedOf(::SwitchHubUseCase)
            scopedOf(::SyncHubWizardListUseCase)
            scopedOf(::UpdateRequestUseCase)
            scopedOf(::DefaultGeofenceUseCase)
            scopedOf(::UpdateHubUseCase)
            // IsDeviceSyncRequiredUseCase, ReactivateGeofencesUseCase and CoroutineDispatcher are
            // not declared in this module, so they must resolve from other loaded definitions, or
            // creating the view model throws.
            viewModel {
                HubListViewModel(
                    get<GetHubWizardListUseCase>(),
                    get<DeleteUserRequestUseCase>(),
                    get<UpdateRequestUseCase>(),
                    get<DeleteWizardUseCase>(),
                    get<SwitchHubUseCase>(),
                    get<SyncHubWizardListUseCase>(),
                    get<IsDeviceSyncRequiredUseCase>(),
                    get<DefaultGeofenceUseCase>(),
                    get<ReactivateGeofencesUseCase>(),
                    get<UpdateHubUseCase>(),
                    get<CoroutineDispatcher>()
                )
            }
        }
        // A new connector is built for each injection, so connectors never share state.
        factoryOf(::WizardDeviceConnector) bind IWizardDeviceConnector::class
        factoryOf(::WizardDatabaseImpl) bind WizardDatabase::class
        // One instance lives for the whole app, and its dependencies come from the root scope, so
        // it cannot use the fragment-scoped definitions above.
        singleOf(::WizardInteractorImpl) bind WizardInteractor::class
    }

}
