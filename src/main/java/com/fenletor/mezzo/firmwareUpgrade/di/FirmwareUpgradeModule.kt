/*
 * Declares the Koin dependency graph for firmware upgrades. Storage and repository are singletons
 * bound to their interfaces, so every injection shares one instance, while use cases are factories
 * rebuilt on each request. The view model's two other arguments are resolved from this graph by
 * type.
 */
package com.fenletor.mezzo.firmwareUpgrade.di

import androidx.work.WorkManager

import com.fenletor.mezzo.firmwareUpgrade.FirmwareUpgradeViewModel
import com.fenletor.mezzo.firmwareUpgrade.repositories.FirmwareRepository
import com.fenletor.mezzo.firmwareUpgrade.repositories.FirmwareRepositoryImpl
import com.fenletor.mezzo.firmwareUpgrade.storages.FirmwareStorage
import com.fenletor.mezzo.firmwareUpgrade.storages.FirmwareStorageImpl
import com.fenletor.mezzo.firmwareUpgrade.useCases.DownloadFirmwareUseCase
import com.fenletor.mezzo.firmwareUpgrade.useCases.FirmwareUpgradeMainUseCase
import com.fenletor.mezzo.firmwareUpgrade.useCases.UpdateFirmwareUseCase

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val firmwareUpgradeModule = module {
    // WorkManager is passed in as a parameter by the caller
    viewModel { (workManager: WorkManager) ->
        FirmwareUpgradeViewModel(get(), workManager, get())
    }
    singleOf(::FirmwareStorageImpl) bind FirmwareStorage::class
    singleOf(::FirmwareRepositoryImpl) bind FirmwareRepository::class
    // Each injection builds a fresh use case, with its constructor arguments resolved from the
    // container.
    factoryOf(::DownloadFirmwareUseCase)
    factoryOf(::UpdateFirmwareUseCase)
    factoryOf(::FirmwareUpgradeMainUseCase)
}
