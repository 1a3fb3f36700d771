package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.core.ICoreSocketRequester
import com.fenletor.android.mezzo.api.requester.wireless.IWirelessSocketRequester
import com.fenletor.android.mezzo.devicesInfo.twrInfo.dao.ITwrProvider
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.feature.roomsGroups.GroupStorage
import com.fenletor.android.mezzo.feature.roomsGroups.RoomStorage
import com.fenletor.android.mezzo.model.utils.description.IZWaveDeviceDescriptionProvider
import com.fenletor.android.mezzo.mvi.useCase.addDevice.AddWirelessDeviceUseCase
import com.fenletor.android.mezzo.mvi.useCase.editDevice.EditWirelessDeviceUseCase
import com.fenletor.android.mezzo.mvi.view.fragments.addDevice.AddWirelessDeviceFragment
import com.fenletor.android.mezzo.mvi.view.fragments.editDevice.EditWirelessDeviceFragment
import com.fenletor.android.mezzo.mvi.viewModel.addDevice.AddWirelessDeviceViewModel
import com.fenletor.android.mezzo.mvi.viewModel.editDevice.EditWirelessDeviceViewModel
import com.fenletor.android.mezzo.mvp.model.diagnostic.api.IDeviceDiagnosticApi
import com.fenletor.android.mezzo.mvp.model.diagnostic.api.WirelessDeviceApi
import com.fenletor.android.mezzo.mvp.model.diagnostic.interactor.DeviceDiagnosticInteractor
import com.fenletor.android.mezzo.mvp.model.diagnostic.interactor.IDeviceDiagnosticInteractor
import com.fenletor.android.mezzo.mvp.model.diagnostic.repository.DeviceDiagnosticRepository
import com.fenletor.android.mezzo.mvp.model.diagnostic.repository.IDeviceDiagnosticRepository
import com.fenletor.android.mezzo.mvp.model.perimeter.api.ArmPerimeterApi
import com.fenletor.android.mezzo.mvp.model.perimeter.api.IArmPerimeterApi
import com.fenletor.android.mezzo.mvp.model.perimeter.dao.IDeviceDatabase
import com.fenletor.android.mezzo.mvp.model.perimeter.interactor.IPerimeterInteractor
import com.fenletor.android.mezzo.mvp.model.perimeter.interactor.PerimeterInteractor
import com.fenletor.android.mezzo.mvp.model.perimeter.repository.IPerimeterDeviceRepository
import com.fenletor.android.mezzo.mvp.model.perimeter.repository.PerimeterDeviceRepository
import com.fenletor.android.mezzo.mvp.model.subdevices.dao.ISubDeviceDatabase
import com.fenletor.android.mezzo.mvp.model.subdevices.interactor.IMultichannelSubDevicesInteractor
import com.fenletor.android.mezzo.mvp.model.subdevices.interactor.MultichannelSubDevicesInteractor
import com.fenletor.android.mezzo.useCases.IsTakeOnBoardUsesInScenesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

object KoinDi {

    private val multiChannelModule = module {
        // Each request builds a new interactor; nothing is shared between callers.
        factory<IMultichannelSubDevicesInteractor> {
            MultichannelSubDevicesInteractor(
                subDeviceDatabase = get<ISubDeviceDatabase>(),
                deviceDescriptionProvider = get<IZWaveDeviceDescriptionProvider>()
            )
        }
    }
    private val wirelessModule = module {
        /* View models */
        scope<AddWirelessDeviceFragment> {
            // Constructor parameters are resolved from this fragment's scope first, so the view
            // model gets the use case declared just below.
            viewModelOf(::AddWirelessDeviceViewModel)

            // Declared as a factory, so each resolution inside this scope builds a new use case.
            factoryOf(::AddWirelessDeviceUseCase)
        }

        scope<EditWirelessDeviceFragment> {
            // Parameters are taken by position: device id first, restore flag second
            viewModel { (twrId: Long, restore: Boolean) ->
                val dispatcher = get<CoroutineDispatcher>()
                // Built by hand because the use case takes the screen's device id, which only the
                // view-model parameters carry, so constructor injection cannot supply it.
                val ewduc = EditWirelessDeviceUseCase(
                    get<CoroutineDispatcher>(),
                    twrId,
                    get<ITwrProvider>(),
                    get<RoomStorage>(),
                    get<GroupStorage>(),
                    get<IWirelessSocketRequester>()
                )
                val itobuisuc = get<IsTakeOnBoardUsesInScenesUseCase>()
                val gacuc = get<GetAppConfigUseCase>()
                val helper = get<AppConfigStateHelper>()
                // The constructor takes these arguments by position, so the dispatcher must come
                // first and the restore flag second; swapping them would not compile.
                EditWirelessDeviceViewModel(dispatcher, restore, ewduc, itobuisuc, gacuc, helper)
            }
        }

        // Declared as single, so one API instance and its requester are shared by every diagnostic
        // interactor.
        single<IDeviceDiagnosticApi> {
            WirelessDeviceApi(
                wirelessRequester = get<IWirelessSocketRequester>()
            )
        }

        single<IDeviceDiagnosticRepository> {
            DeviceDiagnosticRepository(
                deviceDatabase = get<IDeviceDatabase>()
            )
        }


        // Each request builds a new interactor, but all of them share the single API and
        // repository declared above.
        factory<IDeviceDiagnosticInteractor> {
            DeviceDiagnosticInteractor(
                deviceDiagnosticRepository = get<IDeviceDiagnosticRepository>(),
                deviceDiagnosticApi = get<IDeviceDiagnosticApi>()
            )
        }
    }

    private val armPerimeterModule = module {
        single<IArmPerimeterApi> {
            ArmPerimeterApi(
                coreRequester = get<ICoreSocketRequester>()
            )
        }

        single<IPerimeterDeviceRepository> {
            PerimeterDeviceRepository(
                deviceDatabase = get<IDeviceDatabase>()
            )
        }

        // Each request builds a new interactor around the shared single API and repository.
        factory<IPerimeterInteractor> {
            PerimeterInteractor(
                perimeterAPi = get<IArmPerimeterApi>(),
                deviceRepository = get<IPerimeterDeviceRepository>()
            )
        }
    }

}
