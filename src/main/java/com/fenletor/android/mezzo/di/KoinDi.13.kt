package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.scene.database.SceneDatabase
import com.fenletor.android.mezzo.api.requester.scene.database.SceneDatabaseImpl
import com.fenletor.android.mezzo.feature.roomsGroups.GroupStorage
import com.fenletor.android.mezzo.feature.roomsGroups.GroupStorageImpl
import com.fenletor.android.mezzo.feature.roomsGroups.RoomStorage
import com.fenletor.android.mezzo.feature.roomsGroups.RoomStorageImpl
import com.fenletor.android.mezzo.mvi.useCase.RefreshSoundSettingsUseCase
import com.fenletor.android.mezzo.mvi.useCase.reboot.RebootUseCase
import com.fenletor.android.mezzo.mvi.view.fragments.ScenesSortingFragment
import com.fenletor.android.mezzo.mvi.viewModel.RebootDeviceViewModel
import com.fenletor.android.mezzo.mvi.viewModel.ScenesSortingViewModel
import com.fenletor.android.mezzo.mvi.viewModel.SoundSettingsViewModel
import com.fenletor.android.mezzo.mvp.view.fragment.automation.SceneActionUseCase
import com.fenletor.android.mezzo.mvp.view.fragment.automation.SceneListFragment
import com.fenletor.android.mezzo.mvp.view.fragment.automation.SceneListViewModel
import com.fenletor.android.mezzo.mvp.view.fragment.automation.SceneRepository
import com.fenletor.android.mezzo.mvp.view.fragment.hardware.RebootDeviceFragment
import com.fenletor.android.mezzo.mvp.view.fragment.hardware.SoundSettingsFragment
import com.fenletor.android.mezzo.scenes.model.storage.WebActionStorage
import com.fenletor.android.mezzo.scenes.model.storage.WebActionStorageImpl
import com.fenletor.android.mezzo.scenes.shared.SceneDescriptionBuilder
import com.fenletor.android.mezzo.scenes.shared.SceneDescriptionBuilderImpl
import com.fenletor.android.mezzo.scenes.shared.SceneEntityProvider
import com.fenletor.android.mezzo.scenes.sorting.useCase.ScenesSortingUseCase
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.bind
import org.koin.dsl.module

object KoinDi {

    /**
     * With createdAtStart = false, nothing here is built when the module loads, only on first
     * request.
     */
    private val scenes: Module = module(createdAtStart = false) {
        // A factory builds a new instance on every request. The bind lets callers request the
        // interface instead of the Impl class.
        factoryOf(::SceneDatabaseImpl).bind(SceneDatabase::class)
        factoryOf(::WebActionStorageImpl).bind(WebActionStorage::class)

        // Each ScenesSortingFragment instance gets its own scope, so scoped definitions here are
        // shared only within that fragment and are dropped when its scope closes.
        scope<ScenesSortingFragment> {
            scopedOf(::ScenesSortingUseCase)
            // Declared inside the scope so the view model can receive the scoped use case as a
            // constructor argument.
            viewModelOf(::ScenesSortingViewModel)
        }

        scope<SceneListFragment> {
            scopedOf(::SceneEntityProvider)
            scopedOf(::SceneDescriptionBuilderImpl).bind(SceneDescriptionBuilder::class)
            scopedOf(::SceneRepository)
            scopedOf(::SceneActionUseCase)
            viewModelOf(::SceneListViewModel)
        }
    }

    private val rebootModule: Module = module(createdAtStart = false) {
        scope<RebootDeviceFragment> {
            // Each get() resolves by the constructor's parameter type. A missing definition fails
            // only when this scope first builds the use case, not at startup.
            scoped {
                RebootUseCase(
                    get(),
                    get(),
                    get()
                )
            }
            viewModelOf(::RebootDeviceViewModel)
        }
    }

    private val soundSettingsModule: Module = module(createdAtStart = false) {
        scope<SoundSettingsFragment> {
            viewModelOf(::SoundSettingsViewModel)
            scoped {
                RefreshSoundSettingsUseCase(
                    get()
                )
            }
        }
    }

    private val roomsGroupsModule: Module = module(createdAtStart = false) {
        factoryOf(::RoomStorageImpl).bind(RoomStorage::class)
        factoryOf(::GroupStorageImpl).bind(GroupStorage::class)
    }

}
