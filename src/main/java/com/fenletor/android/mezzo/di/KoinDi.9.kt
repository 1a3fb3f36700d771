package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.sync.useCases.EventsSyncUseCase
import com.fenletor.android.mezzo.sync.useCases.EventsSyncUseCaseImpl
import com.fenletor.android.mezzo.sync.useCases.FullSyncUseCase
import com.fenletor.android.mezzo.sync.useCases.FullSyncUseCaseImpl
import com.fenletor.android.mezzo.sync.useCases.MezzoLightSyncUseCase
import com.fenletor.android.mezzo.sync.useCases.MezzoLightSyncUseCaseImpl
import com.fenletor.android.mezzo.sync.useCases.ScenesSyncUseCase
import com.fenletor.android.mezzo.sync.useCases.ScenesSyncUseCaseImpl
import com.fenletor.android.mezzo.sync.useCases.UsersSyncUseCase
import com.fenletor.android.mezzo.sync.useCases.UsersSyncUseCaseImpl
import com.fenletor.android.mezzo.sync.useCases.VirtualSwitchesSyncUseCase
import com.fenletor.android.mezzo.sync.useCases.VirtualSwitchesSyncUseCaseImpl
import com.fenletor.android.mezzo.sync.useCases.ZWaveSyncUseCase
import com.fenletor.android.mezzo.sync.useCases.ZWaveSyncUseCaseImpl
import com.fenletor.android.mezzo.utils.IToastHelper
import com.fenletor.android.mezzo.utils.ToastHelper
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

// Koin module that registers the sync use cases and the toast helper,
// binding each implementation to its interface.
object KoinDi {
    val syncModule = module {
        // singleOf keeps one instance per Koin container and fills constructor parameters from it,
        // so every dependency must be registered in a loaded module or resolution fails. bind
        // makes it resolvable by its interface too.
        singleOf(::FullSyncUseCaseImpl) bind FullSyncUseCase::class
        singleOf(::ScenesSyncUseCaseImpl) bind ScenesSyncUseCase::class
        singleOf(::ZWaveSyncUseCaseImpl) bind ZWaveSyncUseCase::class
        singleOf(::MezzoLightSyncUseCaseImpl) bind MezzoLightSyncUseCase::class
        singleOf(::EventsSyncUseCaseImpl) bind EventsSyncUseCase::class
        // factoryOf builds a new ToastHelper on every injection, unlike the single shared
        // instances around it, so consumers never share one.
        factoryOf(::ToastHelper) bind IToastHelper::class
        singleOf(::VirtualSwitchesSyncUseCaseImpl) bind VirtualSwitchesSyncUseCase::class
        singleOf(::UsersSyncUseCaseImpl) bind UsersSyncUseCase::class
    }
}
