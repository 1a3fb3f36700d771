package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.CameraAppRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ICameraAppRequester
import com.fenletor.android.mezzo.feature.users.UserSocketRequesterImpl
import com.fenletor.android.mezzo.feature.users.interfaces.HubType
import com.fenletor.android.mezzo.mvi.useCase.CameraAppSettingsUseCase
import com.fenletor.android.mezzo.mvi.useCase.DeleteAccountUseCase
import com.fenletor.android.mezzo.mvi.useCase.reboot.RebootUseCase
import com.fenletor.android.mezzo.mvi.view.fragments.CellularOperationModeFragment
import com.fenletor.android.mezzo.mvi.view.fragments.ContactListFragment
import com.fenletor.android.mezzo.mvi.view.fragments.ExternalAntennaModeFragment
import com.fenletor.android.mezzo.mvi.view.fragments.FirmwareUpdateModeFragment
import com.fenletor.android.mezzo.mvi.view.fragments.cameraSettings.CameraSettingsFragment
import com.fenletor.android.mezzo.mvi.viewModel.CameraSettingsViewModel
import com.fenletor.android.mezzo.mvi.viewModel.CellularOperationModeViewModel
import com.fenletor.android.mezzo.mvi.viewModel.CloudSettingsViewModel
import com.fenletor.android.mezzo.mvi.viewModel.ContactListViewModel
import com.fenletor.android.mezzo.mvi.viewModel.ExternalAntennaModeViewModel
import com.fenletor.android.mezzo.mvi.viewModel.FirmwareUpdateModeViewModel
import com.fenletor.android.mezzo.mvi.viewModel.NotificationSettingsViewModel
import com.fenletor.android.mezzo.mvp.model.contacts.api.ContactsApi
import com.fenletor.android.mezzo.mvp.model.contacts.api.IContactsApi
import com.fenletor.android.mezzo.mvp.model.contacts.interactor.ContactsInteractor
import com.fenletor.android.mezzo.mvp.model.contacts.interactor.IContactsInteractor
import com.fenletor.mezzo.sphereUsers.data.dataSource.socketRequester.UserSocketRequester
import com.fenletor.mezzo.sphereUsers.interfaces.IHubType
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin modules for connectivity, users, application settings and cloud settings.
 */
object KoinDi {

    private val connectivityModule = module {

        // Declarations inside a fragment scope resolve only from that fragment's Koin scope, so
        // asking for this view model from the root scope fails.
        scope<CellularOperationModeFragment> {
            viewModelOf(::CellularOperationModeViewModel)
        }

        scope<ExternalAntennaModeFragment> {
            viewModelOf(::ExternalAntennaModeViewModel)
        }

        scope<FirmwareUpdateModeFragment> {

            // One instance per fragment scope, shared by everything in that scope and dropped when
            // the scope closes. The three arguments must be resolvable by type.
            scoped { RebootUseCase(get(), get(), get()) }
            viewModelOf(::FirmwareUpdateModeViewModel)
        }
    }

    private val usersModule = module {
        // Factory gives a new instance on every injection. Consumers ask for IHubType, not the
        // concrete type.
        factoryOf(::HubType) bind IHubType::class
        factoryOf(::UserSocketRequesterImpl) bind UserSocketRequester::class
    }

    private val applicationSettingsModule = module {
        viewModel { NotificationSettingsViewModel(get(), get(), get()) }

        scope<CameraSettingsFragment> {
            // The bound interface and the concrete type return the same scoped instance within one
            // fragment scope.
            scopedOf(::CameraAppRequester) bind ICameraAppRequester::class
            scopedOf(::CameraAppSettingsUseCase)
            viewModelOf(::CameraSettingsViewModel)
        }

        scope<ContactListFragment> {
            scopedOf(::ContactsApi) bind IContactsApi::class
            scopedOf(::ContactsInteractor) bind IContactsInteractor::class

            viewModelOf(::ContactListViewModel)
        }
    }

    private val cloudSettingsModule = module {

        // One instance for the whole Koin context, shared across every screen.
        singleOf(::DeleteAccountUseCase)

        // The arguments are resolved by type in constructor order, so changing the constructor
        // means changing this lambda.
        viewModel { CloudSettingsViewModel(get(), get(), get()) }
    }

}
