/*
 * Koin bindings for the setup wizard. One repository instance is shared, while use cases and
 * location clients are built anew for each injection. The view models are scoped to their screens
 * by Koin's viewModel support. The *Of helpers fill every constructor argument by type from the
 * graph.
 */
package com.fenletor.mezzo.wizard.di

import com.google.android.gms.location.LocationServices
import com.fenletor.mezzo.wizard.repositories.WizardRepository
import com.fenletor.mezzo.wizard.repositories.WizardRepositoryImpl
import com.fenletor.mezzo.wizard.useCases.AddressUseCase
import com.fenletor.mezzo.wizard.useCases.AdminCongratulationsUseCase
import com.fenletor.mezzo.wizard.useCases.ConnectionUseCase
import com.fenletor.mezzo.wizard.useCases.DeviceLocationUseCase
import com.fenletor.mezzo.wizard.useCases.LoadMapImageUseCase
import com.fenletor.mezzo.wizard.useCases.LoadTimeAndDateUseCase
import com.fenletor.mezzo.wizard.useCases.MainWizardUseCase
import com.fenletor.mezzo.wizard.useCases.ManualDataInputUseCase
import com.fenletor.mezzo.wizard.useCases.ScanQrCodeUseCase
import com.fenletor.mezzo.wizard.useCases.SearchDevicesUseCase
import com.fenletor.mezzo.wizard.useCases.SelectHomeWifiUseCase
import com.fenletor.mezzo.wizard.useCases.SelectLocationUseCase
import com.fenletor.mezzo.wizard.useCases.UserCongratulationsUseCase
import com.fenletor.mezzo.wizard.viewModels.AddressViewModel
import com.fenletor.mezzo.wizard.viewModels.AdminCongratulationsViewModel
import com.fenletor.mezzo.wizard.viewModels.ConnectionViewModel
import com.fenletor.mezzo.wizard.viewModels.MainWizardViewModel
import com.fenletor.mezzo.wizard.viewModels.ManualDataInputViewModel
import com.fenletor.mezzo.wizard.viewModels.ScanQrCodeViewModel
import com.fenletor.mezzo.wizard.viewModels.SearchDevicesViewModel
import com.fenletor.mezzo.wizard.viewModels.SelectHomeWifiViewModel
import com.fenletor.mezzo.wizard.viewModels.SelectLocationViewModel
import com.fenletor.mezzo.wizard.viewModels.UserCongratulationsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The hub-setup wizard's screens and use cases. The app provides the WizardInteractor, the
 * WizardDatabase and the CoroutineDispatcher.
 */
val wizardModule = module {
    // bind exposes the same single instance under WizardRepository, so anything asking for the
    // interface gets WizardRepositoryImpl.
    singleOf(::WizardRepositoryImpl) bind WizardRepository::class
    // A new FusedLocationProviderClient for each injection, always built from the application
    // context.
    factory { LocationServices.getFusedLocationProviderClient(androidContext()) }

    // Each use case is a factory, so two consumers never share one instance or any state it holds.
    factoryOf(::AddressUseCase)
    factoryOf(::AdminCongratulationsUseCase)
    factoryOf(::ConnectionUseCase)
    factoryOf(::DeviceLocationUseCase)
    factoryOf(::LoadMapImageUseCase)
    factoryOf(::LoadTimeAndDateUseCase)
    factoryOf(::MainWizardUseCase)
    factoryOf(::ManualDataInputUseCase)
    factoryOf(::ScanQrCodeUseCase)
    factoryOf(::SearchDevicesUseCase)
    factoryOf(::SelectHomeWifiUseCase)
    factoryOf(::SelectLocationUseCase)
    factoryOf(::UserCongratulationsUseCase)

    // Every constructor argument of these view models is resolved by type from the graph.
    viewModelOf(::MainWizardViewModel)
    viewModelOf(::SearchDevicesViewModel)
    viewModelOf(::ScanQrCodeViewModel)
    viewModelOf(::ManualDataInputViewModel)
    viewModelOf(::ConnectionViewModel)
    viewModelOf(::SelectHomeWifiViewModel)
    viewModelOf(::AddressViewModel)
    viewModelOf(::SelectLocationViewModel)
    viewModelOf(::AdminCongratulationsViewModel)
    viewModelOf(::UserCongratulationsViewModel)
}
