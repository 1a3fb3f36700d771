package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.utils.ZwDeviceDefaultNameResolver
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao.IZWaveProvider
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao.ZWaveProvider
import com.fenletor.android.mezzo.mvi.useCase.zWave.CheckZWaveDeviceStateUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.DeleteZWaveDeviceUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.EditZWaveDeviceUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.GetZWaveDeviceAdditionalInfoUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.GetZWaveDeviceUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.IsZWaveUsedInSceneUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.RefreshZWaveDeviceDataAfterAddingUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.ReinterviewZWaveDeviceUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.RemoveFailedZWaveDeviceUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.ZWaveDeviceNeighborUpdateUseCase
import com.fenletor.android.mezzo.mvi.view.fragments.addDevice.AddZWaveDeviceFragment
import com.fenletor.android.mezzo.mvi.view.fragments.editDevice.EditZWaveDeviceFragment
import com.fenletor.android.mezzo.mvi.view.fragments.editDevice.EditZWaveSubDevicesFragment
import com.fenletor.android.mezzo.mvi.viewModel.addDevice.AddZWaveDeviceViewModel
import com.fenletor.android.mezzo.mvi.viewModel.editDevice.EditZWaveDeviceViewModel
import com.fenletor.android.mezzo.mvi.viewModel.editDevice.EditZWaveSubDevicesViewModel
import com.fenletor.android.mezzo.mvp.presenter.zwavedetails.ZWaveDeviceWakeUpHelper
import com.fenletor.android.mezzo.mvp.view.fragment.adddevicewizard.ReplaceZWaveDeviceFragment
import com.fenletor.android.mezzo.zwaveDetails.model.api.IZWaveInfoApi
import com.fenletor.android.mezzo.zwaveDetails.model.api.ZWaveInfoApi
import com.fenletor.android.mezzo.zwaveDetails.model.dao.IZWaveInfoDatabase
import com.fenletor.android.mezzo.zwaveDetails.model.dao.ZWaveInfoDatabase
import com.fenletor.android.mezzo.zwaveDetails.model.repository.IZWaveInfoRepository
import com.fenletor.android.mezzo.zwaveDetails.model.repository.ZWaveInfoRepository
import com.fenletor.android.mezzo.zwaveDetails.model.usecase.EditParameterUseCase
import com.fenletor.android.mezzo.zwaveDetails.model.usecase.GetSetConfigParamsUseCase
import com.fenletor.android.mezzo.zwaveDetails.model.usecase.ReplaceZWaveUseCase
import com.fenletor.android.mezzo.zwaveDetails.model.usecase.ShowConfigParamsListUseCase
import com.fenletor.android.mezzo.zwaveDetails.model.usecase.ShowDeviceInfoUseCase
import com.fenletor.android.mezzo.zwaveDetails.screen.details.ZWaveDetailsFragment
import com.fenletor.android.mezzo.zwaveDetails.screen.details.ZWaveDetailsMainViewModel
import com.fenletor.android.mezzo.zwaveDetails.screen.edit.ZWaveConfigParamsEditFragment
import com.fenletor.android.mezzo.zwaveDetails.screen.info.ZWaveDetailsInfoViewModel
import com.fenletor.android.mezzo.zwaveDetails.screen.manual.ZwManualConfigParamsFragment
import com.fenletor.android.mezzo.zwaveDetails.screen.manual.ZwManualConfigParamsViewModel
import com.fenletor.android.mezzo.zwaveDetails.screen.paramsList.ZWaveDetailsParamsListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.scopedOf
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

// Declares the Koin module that wires up the Z-Wave singletons,
// scoped use cases and view models used by the Z-Wave screens.
object KoinDi {

    /**
     * Singletons live for the whole container; everything inside a scope block lives only as long
     * as that fragment's scope and is resolved only from it.
     */
    private val zwaveModule = module {
        single<ZWaveDeviceWakeUpHelper> { ZWaveDeviceWakeUpHelper(get()) }
        single<ZwDeviceDefaultNameResolver> { ZwDeviceDefaultNameResolver() }
        single<IZWaveInfoApi> {
            ZWaveInfoApi(
                get(),
                get()
            )
        }
        single<IZWaveInfoDatabase> { ZWaveInfoDatabase() }
        // Its api and database come from the singletons above; definitions are resolved lazily on
        // first use, so their order in this module does not matter.
        single<IZWaveInfoRepository> {
            ZWaveInfoRepository(
                api = get(),
                database = get()
            )
        }
        scope<ZWaveDetailsFragment> {
            // Scoped so that ShowDeviceInfoUseCase and anything else resolved in the same
            // details-fragment scope share one provider.
            scoped<IZWaveProvider> { ZWaveProvider() }
            // Koin creates a scoped instance once per scope, so deviceId is read only on the first
            // resolution; later requests in the same fragment scope get the cached instance even
            // if they pass a different id.
            scoped<ShowDeviceInfoUseCase> { (deviceId: Long) ->
                ShowDeviceInfoUseCase(
                    deviceId = deviceId,
                    deviceInfoRepository = get(),
                    zWaveProvider = get()
                )
            }
            scoped<ShowConfigParamsListUseCase> { (deviceId: Long) ->
                ShowConfigParamsListUseCase(
                    deviceId,
                    get()
                )
            }
            // The view model forwards its own deviceId to the scoped use case so both are built
            // for the same device; the view model itself is kept across configuration changes, so
            // its parameters also apply only at creation.
            viewModel<ZWaveDetailsInfoViewModel> { (deviceId: Long) ->
                ZWaveDetailsInfoViewModel(
                    mainContext = get(),
                    showDeviceInfoUseCase = get(parameters = {
                        parametersOf(deviceId)
                    })
                )
            }
            viewModel<ZWaveDetailsParamsListViewModel> { (deviceId: Long) ->
                ZWaveDetailsParamsListViewModel(
                    dispatcher = get(),
                    showConfigParamsListUseCase = get(parameters = {
                        parametersOf(deviceId)
                    })
                )
            }
            viewModel<ZWaveDetailsMainViewModel> {
                ZWaveDetailsMainViewModel()
            }

        }
        scope<ZwManualConfigParamsFragment> {
            // Same rule as above: deviceId is taken only when the scope first creates this use
            // case.
            scoped<GetSetConfigParamsUseCase> { (deviceId: Long) ->
                GetSetConfigParamsUseCase(
                    deviceId = deviceId,
                    getSetParamsStarter = get()
                )
            }

            viewModel<ZwManualConfigParamsViewModel> { (deviceId: Long) ->
                ZwManualConfigParamsViewModel(
                    dispatcher = get(),
                    getSetConfigParamsUseCase = get(parameters = {
                        parametersOf(deviceId)
                    })
                )
            }
        }
        scope<ZWaveConfigParamsEditFragment> {
            // Parameters are destructured by position and cast to the declared types, so callers
            // must pass nodeId as a Long first and deviceId as an Int second, or resolution fails.
            scoped<EditParameterUseCase> { (nodeId: Long, deviceId: Int) ->
                EditParameterUseCase(
                    nodeId,
                    deviceId,
                    get(),
                    get()
                )
            }
        }
        scope<ReplaceZWaveDeviceFragment> {
            scoped<ReplaceZWaveUseCase> { (deviceId: Long) ->
                ReplaceZWaveUseCase(
                    deviceId,
                    get(),
                    get(),
                    get()
                )
            }
        }
        scope<AddZWaveDeviceFragment> {
            // Every constructor parameter is resolved from the container by type, so each one
            // needs a matching definition visible from this scope.
            scopedOf(::RefreshZWaveDeviceDataAfterAddingUseCase)
            viewModelOf(::AddZWaveDeviceViewModel)
        }
        scope<EditZWaveDeviceFragment> {
            // The use cases below are built inline rather than resolved, so each view model
            // instance gets its own copies; only their dependencies come from the container.
            viewModel<EditZWaveDeviceViewModel> { (deviceId: Long, startedFromAddDevice: Boolean) ->
                EditZWaveDeviceViewModel(
                    dispatcher = get(),
                    deviceId = deviceId,
                    startedFromAddDevice = startedFromAddDevice,
                    stringProvider = get(),
                    zWaveDeviceWakeUp = get(),
                    getZWaveDeviceUseCase = GetZWaveDeviceUseCase(
                        zWaveDeviceRepository = get()
                    ),
                    getRoomsGroupsUseCase = get(),
                    getZWaveDeviceAdditionalInfoUseCase = GetZWaveDeviceAdditionalInfoUseCase(
                        get(),
                        get()
                    ),
                    editZWaveDeviceUseCase = EditZWaveDeviceUseCase(
                        get(),
                        get(),
                        get()
                    ),
                    reinterviewZWaveDeviceUseCase = ReinterviewZWaveDeviceUseCase(
                        get(),
                        get(),
                        get()
                    ),
                    zWaveDeviceTypeDescriptionProvider = get(),
                    nameResolver = get(),
                    checkZWaveDeviceStateUseCase = CheckZWaveDeviceStateUseCase(
                        zWaveCheckStateCommandsSender = get()
                    ),
                    removeFailedZWaveDeviceUseCase = RemoveFailedZWaveDeviceUseCase(
                        zRepository = get(),
                        zWaveStarter = get(),
                    ),
                    zWaveDeviceNeighborUpdate = ZWaveDeviceNeighborUpdateUseCase(
                        zWaveDeviceUpdateNeighborsStarter = get()
                    ),
                    deleteZWaveDeviceUseCase = DeleteZWaveDeviceUseCase(
                        get(),
                        get(),
                        get(),
                        get()
                    ),
                    isZWaveUsedInSceneUseCase = IsZWaveUsedInSceneUseCase(
                        get(),
                        get()
                    ),
                )
            }
        }
        scope<EditZWaveSubDevicesFragment> {
            // The list's element type is erased at runtime, so the cast to List<Long> is not
            // checked against the contents.
            viewModel<EditZWaveSubDevicesViewModel> { (subDeviceIds: List<Long>) ->
                EditZWaveSubDevicesViewModel(
                    subDeviceIds = subDeviceIds,
                    dispatcher = get()
                )
            }
        }
    }
}
