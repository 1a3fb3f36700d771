package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ISphereSortApiRequester
import com.fenletor.android.mezzo.devicesInfo.twrInfo.TwrInfoActivity
import com.fenletor.android.mezzo.devicesInfo.twrInfo.dao.ITwrProvider
import com.fenletor.android.mezzo.devicesInfo.twrInfo.dao.TwrProvider
import com.fenletor.android.mezzo.devicesInfo.twrInfo.useCase.DiagnoseTwrUseCase
import com.fenletor.android.mezzo.devicesInfo.twrInfo.useCase.ObserveTwrUseCase
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.ZWaveInfoActivity
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao.IZWaveInfoApi
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao.IZWaveProvider
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao.ZWaveInfoApi
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao.ZWaveProvider
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.useCase.LoadDeviceInfoUseCase
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.useCase.ObserveZWaveUseCase
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.useCase.ZWaveInfoUseCase
import com.fenletor.android.mezzo.devicesList.DevicesListFragment
import com.fenletor.android.mezzo.devicesList.DevicesListPresenter
import com.fenletor.android.mezzo.devicesList.dao.DeleteDeviceApi
import com.fenletor.android.mezzo.devicesList.dao.DevicesProvider
import com.fenletor.android.mezzo.devicesList.dao.IDeleteDeviceApi
import com.fenletor.android.mezzo.devicesList.dao.IDevicesProvider
import com.fenletor.android.mezzo.devicesList.dao.ISetDeviceStateApi
import com.fenletor.android.mezzo.devicesList.dao.SetDeviceStateApi
import com.fenletor.android.mezzo.devicesList.sorting.DevicesSortingFragment
import com.fenletor.android.mezzo.devicesList.sorting.DevicesSortingViewModel
import com.fenletor.android.mezzo.devicesList.sorting.dao.SortingDevicesStorage
import com.fenletor.android.mezzo.devicesList.sorting.dao.SortingDevicesStorageImpl
import com.fenletor.android.mezzo.devicesList.sorting.useCase.DevicesSortingRepository
import com.fenletor.android.mezzo.devicesList.useCase.DeleteDeviceUseCase
import com.fenletor.android.mezzo.devicesList.useCase.ObserveDevicesListUseCase
import com.fenletor.android.mezzo.devicesList.useCase.ObserveVirtualSwitchUseCase
import com.fenletor.android.mezzo.devicesList.useCase.RefreshDevicesStatesUseCase
import com.fenletor.android.mezzo.devicesList.useCase.SetDeviceStateUseCase
import com.fenletor.android.mezzo.model.utils.description.ZWaveDeviceDescriptionProvider
import com.fenletor.android.mezzo.mvi.view.fragments.CloudConnectionMethodFragment
import com.fenletor.android.mezzo.mvi.view.fragments.virtual.VirtualSwitchesFragment
import com.fenletor.android.mezzo.mvi.viewModel.CloudConnectionMethodViewModel
import com.fenletor.android.mezzo.mvi.viewModel.VirtualSwitchesViewModel
import com.fenletor.android.mezzo.utils.devices.DeviceProgressCanceller
import com.fenletor.android.mezzo.utils.devices.IDeviceProgressCanceller
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin module "devicesList". Registers the devices list, Z-Wave, TWR,
 * sorting and virtual switch dependencies together with their scopes.
 */
object KoinDi {

    private val devicesList = module {
        // A factory builds a new DevicesProvider on every lookup, so no two callers share one, in
        // any scope.
        factoryOf(::DevicesProvider) bind IDevicesProvider::class
        // Scoped definitions exist only while the TwrInfoActivity scope is open and are shared by
        // every lookup inside it.
        scope<TwrInfoActivity> {
            scoped<ITwrProvider> { TwrProvider() }
            scoped { ObserveTwrUseCase(get()) }
            scoped { DiagnoseTwrUseCase(get(), get()) }
        }

        scope<ZWaveInfoActivity> {
            scoped {
                ObserveZWaveUseCase(
                    get(),
                    ZWaveDeviceDescriptionProvider(get())
                )
            }
            // ZWaveInfoUseCase gets a ZWaveInfoApi built inline, so it never receives the scoped
            // IZWaveInfoApi below; each is its own instance.
            scoped {
                ZWaveInfoUseCase(
                    get(),
                    ZWaveInfoApi(
                        get(),
                        get()
                    )
                )
            }
            // Anything in this scope asking for IZWaveInfoApi gets this one instance, kept until
            // the ZWaveInfoActivity scope closes.
            scoped<IZWaveInfoApi> {
                com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao.ZWaveInfoApi(
                    get(),
                    get()
                )
            }
            // scopedOf fills constructor arguments by type, so each must be resolvable from this
            // scope or the root.
            scopedOf(::LoadDeviceInfoUseCase)
            scoped<IZWaveProvider> { ZWaveProvider() }
        }

        scope<DevicesListFragment> {
            // Bind makes the same scoped instance reachable by both its class and its interface.
            scopedOf(::SetDeviceStateApi) bind ISetDeviceStateApi::class
            scopedOf(::DeleteDeviceApi) bind IDeleteDeviceApi::class
            scopedOf(::DeviceProgressCanceller) bind IDeviceProgressCanceller::class
            scopedOf(::ObserveDevicesListUseCase)
            scopedOf(::SetDeviceStateUseCase)
            scopedOf(::DeleteDeviceUseCase)
            scopedOf(::RefreshDevicesStatesUseCase)
            scopedOf(::DevicesListPresenter)
        }

        scope<DevicesSortingFragment> {
            scoped<SortingDevicesStorage> {
                SortingDevicesStorageImpl(
                    get(),
                    get()
                )
            }

            // Declared inside the fragment scope, this view model can resolve the
            // SortingDevicesStorage scoped above; outside the scope that lookup would fail.
            viewModel {
                DevicesSortingViewModel(
                    DevicesSortingRepository(
                        get<CoroutineDispatcher>(),
                        get<SortingDevicesStorage>(),
                        get<ISphereSortApiRequester>(),
                        get()
                    ),
                    get<CoroutineDispatcher>()
                )
            }
        }

        scope<VirtualSwitchesFragment> {
            scopedOf(::ObserveVirtualSwitchUseCase)
            // The constructor's parameters, such as ObserveVirtualSwitchUseCase, are resolved from
            // this fragment scope.
            viewModelOf(::VirtualSwitchesViewModel)
        }
        scope<CloudConnectionMethodFragment> {
            viewModelOf(::CloudConnectionMethodViewModel)
        }
    }
}
