package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase
import com.fenletor.android.mezzo.feature.timers.storage.TimerStorage
import com.fenletor.android.mezzo.feature.timers.storage.TimerStorageImpl
import com.fenletor.android.mezzo.mvi.useCase.zWave.ZWaveSetColourUseCase
import com.fenletor.android.mezzo.mvi.view.fragments.colorSwitch.ZWaveSetColorMainFragment
import com.fenletor.android.mezzo.mvi.view.fragments.colorSwitch.ZWaveSetColourPredefinedFragment
import com.fenletor.android.mezzo.mvi.view.fragments.colorSwitch.ZWaveSetColourRgbFragment
import com.fenletor.android.mezzo.mvi.view.fragments.colorSwitch.ZWaveSetColourWhiteFragment
import com.fenletor.android.mezzo.mvi.viewModel.colorSwitch.ZWaveSetColorMainViewModel
import com.fenletor.android.mezzo.mvi.viewModel.colorSwitch.ZWaveSetColourPredefinedViewModel
import com.fenletor.android.mezzo.mvi.viewModel.colorSwitch.ZWaveSetColourRgbViewModel
import com.fenletor.android.mezzo.mvi.viewModel.colorSwitch.ZWaveSetColourWhiteViewModel
import com.fenletor.android.mezzo.scenes.model.db.IScenesDB
import com.fenletor.android.mezzo.scenes.model.db.ScenesDB
import com.fenletor.android.mezzo.timers.model.api.ITimersApi
import com.fenletor.android.mezzo.timers.model.api.TimersApi
import com.fenletor.android.mezzo.timers.model.db.ITimersDB
import com.fenletor.android.mezzo.timers.model.db.TimersDB
import com.fenletor.android.mezzo.timers.model.repository.TimersRepository
import com.fenletor.android.mezzo.timers.screen.edit.EditTimerFragment
import com.fenletor.android.mezzo.timers.screen.edit.EditTimerPresenter
import com.fenletor.android.mezzo.timers.screen.list.TimersFragment
import com.fenletor.android.mezzo.timers.screen.list.TimersPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin modules that register the timers and colour switch dependencies,
 * with their factories, scoped instances and view models.
 */
object KoinDi {

    private val colorSwitch = module {

        scope<ZWaveSetColourWhiteFragment> {
            // Each colour fragment scope registers its own use case, so its view model's get()
            // receives the instance bound to that fragment and dropped when its scope closes.
            scopedOf(::ZWaveSetColourUseCase)

            // Parameters are destructured by position, so callers must pass a Long id, then a
            // Boolean, in that order.
            viewModel<ZWaveSetColourWhiteViewModel> { (id: Long, flag: Boolean) ->
                ZWaveSetColourWhiteViewModel(id,
                    flag,
                    get(),
                    get(),
                    get())
            }
        }

        scope<ZWaveSetColorMainFragment> {
            scopedOf(::ZWaveSetColourUseCase)
            viewModel<ZWaveSetColorMainViewModel> { (id: Long) ->
                ZWaveSetColorMainViewModel(
                    id,
                    get(),
                    get(),
                    get()
                )
            }
        }

        scope<ZWaveSetColourPredefinedFragment> {
            scopedOf(::ZWaveSetColourUseCase)
            // Held in the fragment's scope rather than as a ViewModel, so one instance lives until
            // the scope closes; the id passed on first resolution sticks, and later lookups with
            // another id return that same instance.
            scoped<ZWaveSetColourPredefinedViewModel> { (id: Long) ->
                ZWaveSetColourPredefinedViewModel(
                    id,
                    get(),
                    get(),
                    get()
                )
            }
        }

        scope<ZWaveSetColourRgbFragment> {
            scopedOf(::ZWaveSetColourUseCase)
            scoped<ZWaveSetColourRgbViewModel> { (id: Long) ->
                ZWaveSetColourRgbViewModel(
                    id,
                    get(),
                    get(),
                    get()
                )
            }
        }
    }

    private val timers = module {
        // Factories build a new instance on every injection; none of these are shared between
        // consumers.
        factoryOf(::TimerStorageImpl) bind TimerStorage::class
        factoryOf(::TimersDB) bind ITimersDB::class
        factoryOf(::ScenesDB) bind IScenesDB::class
        factoryOf(::TimersApi) bind ITimersApi::class
        factoryOf(::TimersRepository)

        scope<TimersFragment> {
            // One presenter per TimersFragment scope, reused for as long as that scope stays open.
            scopedOf(::TimersPresenter)
        }

        scope<EditTimerFragment> {
            // Unlike the scoped presenter above, each request creates a new presenter; the id must
            // be passed as an Int.
            factory { (id: Int) ->
                EditTimerPresenter(
                    id,
                    get()
                )
            }
        }
    }
}
