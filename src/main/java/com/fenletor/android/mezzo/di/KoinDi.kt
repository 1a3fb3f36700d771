/*
 * Builds the app's whole Koin dependency graph as a set of feature modules, each mapping
 * interfaces to implementations with a lifetime. The lifetimes are: single (one per container,
 * built on first request), factory (new on every request), scoped (one per fragment or activity
 * scope) and viewModel (one per ViewModelStore). init starts Koin once with the application
 * context and loads these modules together with modules from other packages, so any definition can
 * get() a type declared in any other loaded module. Definitions run lazily, so a type with no
 * matching definition fails only when something first asks for a type that needs it. Parameterised
 * definitions read their arguments by position from parametersOf, so callers must pass them in the
 * declared order and with the declared types.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.configuration.onCloudHost
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.net.nsd.NsdManager
import androidx.work.WorkManager
import com.google.gson.Gson
import com.fenletor.android.mezzo.BuildConfig
import com.fenletor.android.mezzo.MezzoApplication
import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.preferences
import com.fenletor.android.mezzo.access.roles.AccessPolitics
import com.fenletor.android.mezzo.access.roles.IAccessPolitics
import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.api.connection.ClientProvider
import com.fenletor.android.mezzo.api.connection.utils.IStaticAddressSettingsProvider
import com.fenletor.android.mezzo.api.connection.utils.StaticAddressSettingsProvider
import com.fenletor.android.mezzo.api.requester.basic.CoreRequester
import com.fenletor.android.mezzo.api.requester.basic.ICoreRequester
import com.fenletor.android.mezzo.api.requester.client.SphereAuthenticator
import com.fenletor.android.mezzo.api.requester.client.SphereInterceptor
import com.fenletor.android.mezzo.api.requester.core.ICoreSocketRequester
import com.fenletor.android.mezzo.api.requester.icons.DevicesIconsApiRequester
import com.fenletor.android.mezzo.api.requester.icons.IDevicesIconsApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.CameraAppRequester
import com.fenletor.android.mezzo.api.requester.requesters.ContactsApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.GoogleApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.NotificationsApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.ZwaveApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ICameraAppRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IContactsApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IGoogleApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.INotificationsApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IZWaveApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.scene.SceneApiRequester
import com.fenletor.android.mezzo.api.requester.scene.core.CoreInteractor
import com.fenletor.android.mezzo.api.requester.scene.core.ICoreInteractor
import com.fenletor.android.mezzo.api.requester.scene.database.SceneDatabase
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.api.utils.getGsonResponseConverter
import com.fenletor.android.mezzo.api.utils.getSimpleGson
import com.fenletor.android.mezzo.configuration.IConfigurationProvider
import com.fenletor.android.mezzo.devicesInfo.twrInfo.dao.ITwrProvider
import com.fenletor.android.mezzo.devicesInfo.twrInfo.dao.TwrProvider
import com.fenletor.android.mezzo.devicesList.dao.DeviceProvider
import com.fenletor.android.mezzo.devicesList.dao.IDeviceProvider
import com.fenletor.android.mezzo.devicesList.useCase.IsDeviceSyncRequiredUseCase
import com.fenletor.android.mezzo.devicesList.useCase.IsDeviceSyncRequiredUseCaseImpl
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.feature.cameraSettings.CameraSettingsStorage
import com.fenletor.android.mezzo.feature.cameraSettings.ICameraSettingsStorage
import com.fenletor.android.mezzo.feature.events.storage.EventConfigStorage
import com.fenletor.android.mezzo.feature.events.storage.EventConfigStorageImpl
import com.fenletor.android.mezzo.feature.notifications.INotificationSettingsStorage
import com.fenletor.android.mezzo.feature.notifications.NotificationSettingsStorage
import com.fenletor.android.mezzo.graphics.coil.Coil
import com.fenletor.android.mezzo.graphics.coil.ICoil
import com.fenletor.android.mezzo.helper.DateHelper
import com.fenletor.android.mezzo.helper.IDateHelper
import com.fenletor.android.mezzo.model.ClientAndUnitOptionsUseCase
import com.fenletor.android.mezzo.model.utils.description.IZWaveDeviceDescriptionProvider
import com.fenletor.android.mezzo.model.utils.description.ZWaveDeviceDescriptionProvider
import com.fenletor.android.mezzo.mvi.useCase.CameraAppSettingsUseCase
import com.fenletor.android.mezzo.mvi.useCase.FixHubTimeUseCase
import com.fenletor.android.mezzo.mvi.useCase.MyHealthLocationUseCase
import com.fenletor.android.mezzo.mvi.useCase.NotificationsUseCase
import com.fenletor.android.mezzo.mvi.useCase.UpdateHubAboutInfoUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.IncludeExcludeUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.SetProgramOptionUseCase
import com.fenletor.android.mezzo.mvi.view.fragments.MainMenuFragment
import com.fenletor.android.mezzo.mvi.view.fragments.cameraSettings.CameraSettingsTabFragment
import com.fenletor.android.mezzo.mvi.view.fragments.menu.ZWaveSettingsFragment
import com.fenletor.android.mezzo.mvi.viewModel.ApplicationSettingsViewModel
import com.fenletor.android.mezzo.mvi.viewModel.AutomationViewModel
import com.fenletor.android.mezzo.mvi.viewModel.BaseWebViewViewModel
import com.fenletor.android.mezzo.mvi.viewModel.CameraSettingsViewModel
import com.fenletor.android.mezzo.mvi.viewModel.MainMenuViewModel
import com.fenletor.android.mezzo.mvi.viewModel.menu.ZWaveSettingsViewModel
import com.fenletor.android.mezzo.mvp.model.mezzo.GetArmStatusUseCase
import com.fenletor.android.mezzo.mvp.model.mezzo.GetTWRDeviceStatusUseCase
import com.fenletor.android.mezzo.mvp.model.mezzo.dao.IMezzoDataBase
import com.fenletor.android.mezzo.mvp.model.subdevices.entities.SubDeviceDto
import com.fenletor.android.mezzo.mvp.model.mezzo.dao.MezzoDataBase
import com.fenletor.android.mezzo.mvp.model.perimeter.dao.DeviceDatabase
import com.fenletor.android.mezzo.mvp.model.perimeter.dao.IDeviceDatabase
import com.fenletor.android.mezzo.mvp.model.subdevices.dao.ISubDeviceDatabase
import com.fenletor.android.mezzo.mvp.model.subdevices.dao.SubDeviceDatabase
import com.fenletor.android.mezzo.mvp.model.trustedwifi.dao.ITrustedWifiDatabase
import com.fenletor.android.mezzo.mvp.model.trustedwifi.dao.TrustedWifisDatabase
import com.fenletor.android.mezzo.protocol.events.processing.zwave.ZWaveEventCatcher
import com.fenletor.android.mezzo.sync.viewModel.FullSyncViewModel
import com.fenletor.android.mezzo.useCases.IsTakeOnBoardUsesInScenesUseCase
import com.fenletor.android.mezzo.useCases.LogOutUseCase
import com.fenletor.android.mezzo.utils.CountDownTimerHelper
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ITimer
import com.fenletor.android.mezzo.utils.ITrustedWifiManager
import com.fenletor.android.mezzo.utils.analytics.CrashlyticsManager
import com.fenletor.android.mezzo.utils.analytics.CrashlyticsManagerImpl
import com.fenletor.android.mezzo.utils.buildInfo.BuildProvider
import com.fenletor.android.mezzo.utils.buildInfo.BuildProviderImpl
import com.fenletor.android.mezzo.utils.cleanup.CleanUpManager
import com.fenletor.android.mezzo.utils.cleanup.ICleanUpManager
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.feature.users.UserSocketRequesterImpl as FeatureUserSocketRequesterImpl
import com.fenletor.android.mezzo.utils.interfaces.UserProvider
import com.fenletor.android.mezzo.utils.navigation.TabNavigator
import com.fenletor.android.mezzo.utils.navigation.TabNavigatorImpl
import com.fenletor.android.mezzo.utils.time.TimeProvider
import com.fenletor.android.mezzo.utils.time.TimeProviderImpl
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Converter
import com.dradetia.programoptions.domain.ProgramOptionDeviceTransport
import com.dradetia.programoptions.factory.InMemoryProgramCollectionCache
import com.dradetia.programoptions.factory.ProgramCollectionCache
import com.dradetia.programoptions.factory.ProgramCollectionRepository
import com.dradetia.programoptions.factory.ProgramCollectionsApi
import com.fenletor.android.mezzo.api.connection.ConnectionHolder
import com.fenletor.android.mezzo.api.connection.implementation.HubConnection
import com.fenletor.android.mezzo.api.connection.implementation.IConnection
import com.fenletor.android.mezzo.api.connection.implementation.UnitConnection
import com.fenletor.android.mezzo.api.connection.utils.ConnectionChecker
import com.fenletor.android.mezzo.api.connection.utils.MezzoCoreDirectConnectionGate
import com.fenletor.android.mezzo.api.connection.utils.MezzoCoreDirectConnectionGateImpl
import com.fenletor.android.mezzo.api.connection.wizard.IWizardDeviceConnector
import com.fenletor.android.mezzo.api.connection.wizard.WizardDeviceConnector
import com.fenletor.android.mezzo.api.requester.DaylightTimeSavingsApiRequester
import com.fenletor.android.mezzo.api.requester.IDaylightTimeSavingsApiRequester
import com.fenletor.android.mezzo.api.requester.backup.BackupSocketRequester
import com.fenletor.android.mezzo.api.requester.backup.IBackupSocketRequester
import com.fenletor.android.mezzo.api.requester.core.CoreSocketRequester
import com.fenletor.android.mezzo.api.requester.counters_checks.ISyncCountersSocketRequester
import com.fenletor.android.mezzo.api.requester.counters_checks.SyncCountersSocketRequester
import com.fenletor.android.mezzo.api.requester.firmware.FirmwareSocketRequesterImpl
import com.fenletor.android.mezzo.api.requester.geolocation.GeolocationSocketRequester
import com.fenletor.android.mezzo.api.requester.geolocation.IGeolocationSocketRequester
import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.api.requester.programOptions.MezzoProgramOptionDeviceTransport
import com.fenletor.android.mezzo.api.requester.programOptions.PrOpSocketRequester
import com.fenletor.android.mezzo.api.requester.requesters.DevicesDatabaseApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.EventApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.FactoryApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.GeofenceApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.MobileDeviceApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.ResetApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.SphereSortApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.SyncAllApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.TimeApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.UnitConnectionApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.UnitDeviceApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.UnitUserApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.UserRequestsApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IDevicesDatabaseApi
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IEventApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IFactoryApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IResetApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ISceneApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ISphereSortApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ISyncAllApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ITimeApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitConnectionApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitDeviceApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitUserApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUserRequestsApiRequester
import com.fenletor.android.mezzo.api.requester.room_and_group.DeviceSetSocketRequester
import com.fenletor.android.mezzo.api.requester.room_and_group.IDeviceSetSocketRequester
import com.fenletor.android.mezzo.api.requester.scene.ISceneRequester
import com.fenletor.android.mezzo.api.requester.scene.SceneRequester
import com.fenletor.android.mezzo.api.requester.scene.database.SceneDatabaseImpl
import com.fenletor.android.mezzo.api.requester.timers.ITimersSocketRequester
import com.fenletor.android.mezzo.api.requester.timers.TimersSocketRequester
import com.fenletor.android.mezzo.api.requester.user.UserSocketRequester
import com.fenletor.android.mezzo.api.requester.user.UserSocketRequesterImpl
import com.fenletor.android.mezzo.api.requester.virtual.switches.IVirtualSwitchesSocketRequester
import com.fenletor.android.mezzo.api.requester.virtual.switches.VirtualSwitchesSocketRequester
import com.fenletor.android.mezzo.api.requester.virtual.switches.core.IVirtualSwitchesCoreInteractor
import com.fenletor.android.mezzo.api.requester.virtual.switches.core.VirtualSwitchesCoreInteractor
import com.fenletor.android.mezzo.api.requester.virtual.switches.database.IVirtualSwitchesDatabase
import com.fenletor.android.mezzo.api.requester.virtual.switches.database.VirtualSwitchesDatabase
import com.fenletor.android.mezzo.api.requester.wireless.IWirelessSocketRequester
import com.fenletor.android.mezzo.api.requester.wireless.WirelessSocketRequester
import com.fenletor.android.mezzo.api.requester.zwave.ZwaveSocketRequester
import com.fenletor.android.mezzo.api.utils.ZwDeviceDefaultNameResolver
import com.fenletor.android.mezzo.configuration.EndpointsInteractor
import com.fenletor.android.mezzo.configuration.EndpointsRepository
import com.fenletor.android.mezzo.configuration.ICloudConfigurationProvider
import com.fenletor.android.mezzo.configuration.IEndpointsInteractor
import com.fenletor.android.mezzo.configuration.IEndpointsRepository
import com.fenletor.android.mezzo.configuration.getConfigurationProvider
import com.fenletor.android.mezzo.db.provider.abstraction.BinaryBackupDatabase
import com.fenletor.android.mezzo.db.provider.abstraction.ProgramOptionDatabase
import com.fenletor.android.mezzo.db.provider.abstraction.UserActivityDatabase
import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase
import com.fenletor.android.mezzo.db.provider.implementation.BinaryBackupDatabaseImpl
import com.fenletor.android.mezzo.db.provider.implementation.ProgramOptionDatabaseImpl
import com.fenletor.android.mezzo.db.provider.implementation.UserActivityDatabaseImpl
import com.fenletor.android.mezzo.db.provider.implementation.ZWaveDeviceDatabaseImpl
import com.fenletor.android.mezzo.devicesInfo.twrInfo.TwrInfoActivity
import com.fenletor.android.mezzo.devicesInfo.twrInfo.useCase.DiagnoseTwrUseCase
import com.fenletor.android.mezzo.devicesInfo.twrInfo.useCase.ObserveTwrUseCase
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.ZWaveInfoActivity
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao.IZWaveProvider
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
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelperImpl
import com.fenletor.android.mezzo.feature.appConfig.storage.AppConfigDatabase
import com.fenletor.android.mezzo.feature.appConfig.storage.AppConfigDatabaseImpl
import com.fenletor.android.mezzo.feature.appConfig.useCases.RefreshAppConfigUseCase
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.local.GeofenceStorage
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.local.GeofenceStorageImpl
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.AddressProvider
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.AddressProviderImpl
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.GeofenceSocketRequester
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.GeofenceSocketRequesterImpl
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.GeofencesApi
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.GeofencesApiImpl
import com.fenletor.android.mezzo.feature.geofences.data.repository.GeofencesRepository
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.GeofenceNotifierUseCase
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.GeofenceSensitivitySettingsUseCase
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.ReactivateGeofencesUseCase
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.TriggerGeofenceUseCase
import com.fenletor.android.mezzo.feature.geofences.screen.add.AddGeofenceViewModel
import com.fenletor.android.mezzo.feature.geofences.screen.list.GeofencesListFragment
import com.fenletor.android.mezzo.feature.geofences.screen.list.GeofencesListViewModel
import com.fenletor.android.mezzo.feature.home.HomeScreenFragment
import com.fenletor.android.mezzo.feature.home.HomeScreenViewModel
import com.fenletor.android.mezzo.feature.roomsGroups.GroupStorage
import com.fenletor.android.mezzo.feature.roomsGroups.GroupStorageImpl
import com.fenletor.android.mezzo.feature.roomsGroups.RoomStorage
import com.fenletor.android.mezzo.feature.roomsGroups.RoomStorageImpl
import com.fenletor.android.mezzo.feature.timers.storage.TimerStorage
import com.fenletor.android.mezzo.feature.timers.storage.TimerStorageImpl
import com.fenletor.android.mezzo.feature.users.interfaces.HubType
import com.fenletor.android.mezzo.feature.virualSwitch.VirtualSwitchStorage
import com.fenletor.android.mezzo.feature.virualSwitch.VirtualSwitchStorageImpl
import com.fenletor.android.mezzo.interactors.FirmwareUpgradeInteractorImpl
import com.fenletor.android.mezzo.mvi.useCase.DeleteAccountUseCase
import com.fenletor.android.mezzo.mvi.useCase.HubActivationUseCase
import com.fenletor.android.mezzo.mvi.useCase.RefreshSoundSettingsUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.AddWirelessDeviceUseCase
import com.fenletor.android.mezzo.mvi.useCase.binaryBackup.CreateBinaryBackupUseCase
import com.fenletor.android.mezzo.mvi.useCase.binaryBackup.GetBinaryBackupsUseCase
import com.fenletor.android.mezzo.mvi.useCase.binaryBackup.RefreshBinaryBackupsUseCase
import com.fenletor.android.mezzo.mvi.useCase.binaryBackup.RestoreFromBackupUseCase
import com.fenletor.android.mezzo.mvi.useCase.editDevice.EditWirelessDeviceUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.DefaultGeofenceUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.DeleteUserRequestUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.DeleteWizardUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.GetHubWizardListUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.SwitchHubUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.SyncHubWizardListUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.UpdateHubUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.UpdateRequestUseCase
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.DeviceTimeRepository
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.DeviceTimeRepositoryImpl
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.GetDateTimeUseCase
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.GetLocationUseCase
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.SetDateTimeUseCase
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.SetLocationUseCase
import com.fenletor.android.mezzo.mvi.useCase.reboot.RebootUseCase
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.AddDeviceToRoomGroupUseCase
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.GetDevicesForRoomGroupUseCase
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.GetRoomsGroupsUseCase
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.RemoveDeviceFromRoomGroupUseCase
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.RoomGroupListUseCase
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.RoomGroupValidateUseCase
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.SaveRoomGroupUseCase
import com.fenletor.android.mezzo.mvi.useCase.trustedWifi.AddTrustedWifiUseCase
import com.fenletor.android.mezzo.mvi.useCase.trustedWifi.DeleteTrustedWifiUseCase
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
import com.fenletor.android.mezzo.mvi.useCase.zWave.ZWaveSetColourUseCase
import com.fenletor.android.mezzo.mvi.view.activities.MezzoTimeRecommendationsActivity
import com.fenletor.android.mezzo.mvi.view.fragments.CellularOperationModeFragment
import com.fenletor.android.mezzo.mvi.view.fragments.CloudConnectionMethodFragment
import com.fenletor.android.mezzo.mvi.view.fragments.ContactListFragment
import com.fenletor.android.mezzo.mvi.view.fragments.DeviceTimeFragment
import com.fenletor.android.mezzo.mvi.view.fragments.ExternalAntennaModeFragment
import com.fenletor.android.mezzo.mvi.view.fragments.FirmwareUpdateModeFragment
import com.fenletor.android.mezzo.mvi.view.fragments.HubActivationFragment
import com.fenletor.android.mezzo.mvi.view.fragments.HubActivationWaitingFragment
import com.fenletor.android.mezzo.mvi.view.fragments.HubListFragment
import com.fenletor.android.mezzo.mvi.view.fragments.MyHealthFragment
import com.fenletor.android.mezzo.mvi.view.fragments.ScenesSortingFragment
import com.fenletor.android.mezzo.mvi.view.fragments.TrustedWifiListFragment
import com.fenletor.android.mezzo.mvi.view.fragments.addDevice.AddWirelessDeviceFragment
import com.fenletor.android.mezzo.mvi.view.fragments.addDevice.AddZWaveDeviceFragment
import com.fenletor.android.mezzo.mvi.view.fragments.cameraSettings.CameraSettingsFragment
import com.fenletor.android.mezzo.mvi.view.fragments.colorSwitch.ZWaveSetColorMainFragment
import com.fenletor.android.mezzo.mvi.view.fragments.colorSwitch.ZWaveSetColourPredefinedFragment
import com.fenletor.android.mezzo.mvi.view.fragments.colorSwitch.ZWaveSetColourRgbFragment
import com.fenletor.android.mezzo.mvi.view.fragments.colorSwitch.ZWaveSetColourWhiteFragment
import com.fenletor.android.mezzo.mvi.view.fragments.editDevice.EditWirelessDeviceFragment
import com.fenletor.android.mezzo.mvi.view.fragments.editDevice.EditZWaveDeviceFragment
import com.fenletor.android.mezzo.mvi.view.fragments.editDevice.EditZWaveSubDevicesFragment
import com.fenletor.android.mezzo.mvi.view.fragments.editDevice.RoomGroupListInDeviceFragment
import com.fenletor.android.mezzo.mvi.view.fragments.hardware.CloudBackupsFragment
import com.fenletor.android.mezzo.mvi.view.fragments.hardware.UserCloudActivityFragment
import com.fenletor.android.mezzo.mvi.view.fragments.menu.security.SecurityMenuFragment
import com.fenletor.android.mezzo.mvi.view.fragments.menu.security.ZonesPanelFragment
import com.fenletor.android.mezzo.mvi.view.fragments.roomGroup.AddDeviceToRoomGroupFragment
import com.fenletor.android.mezzo.mvi.view.fragments.roomGroup.EditRoomGroupFragment
import com.fenletor.android.mezzo.mvi.view.fragments.roomGroup.RoomGroupContentFragment
import com.fenletor.android.mezzo.mvi.view.fragments.roomGroup.RoomGroupListFragment
import com.fenletor.android.mezzo.mvi.view.fragments.virtual.VirtualSwitchesFragment
import com.fenletor.android.mezzo.mvi.viewModel.CellularOperationModeViewModel
import com.fenletor.android.mezzo.mvi.viewModel.CloudConnectionMethodViewModel
import com.fenletor.android.mezzo.mvi.viewModel.CloudSettingsViewModel
import com.fenletor.android.mezzo.mvi.viewModel.ContactListViewModel
import com.fenletor.android.mezzo.mvi.viewModel.DeviceTimeViewModel
import com.fenletor.android.mezzo.mvi.viewModel.ExternalAntennaModeViewModel
import com.fenletor.android.mezzo.mvi.viewModel.FirmwareUpdateModeViewModel
import com.fenletor.android.mezzo.mvi.viewModel.HubActivationViewModel
import com.fenletor.android.mezzo.mvi.viewModel.HubActivationWaitingViewModel
import com.fenletor.android.mezzo.mvi.viewModel.HubListViewModel
import com.fenletor.android.mezzo.mvi.viewModel.MezzoTimeRecommendationsViewModel
import com.fenletor.android.mezzo.mvi.viewModel.MyHealthViewModel
import com.fenletor.android.mezzo.mvi.viewModel.NotificationSettingsViewModel
import com.fenletor.android.mezzo.mvi.viewModel.RebootDeviceViewModel
import com.fenletor.android.mezzo.mvi.viewModel.ScenesSortingViewModel
import com.fenletor.android.mezzo.mvi.viewModel.SoundSettingsViewModel
import com.fenletor.android.mezzo.mvi.viewModel.TrustedWifiListViewModel
import com.fenletor.android.mezzo.mvi.viewModel.ManualPushInputViewModel
import com.fenletor.android.mezzo.mvi.view.fragments.ManualPushInputDialog
import com.fenletor.android.mezzo.mvi.viewModel.VirtualSwitchesViewModel
import com.fenletor.android.mezzo.mvi.viewModel.addDevice.AddWirelessDeviceViewModel
import com.fenletor.android.mezzo.mvi.viewModel.addDevice.AddZWaveDeviceViewModel
import com.fenletor.android.mezzo.mvi.viewModel.colorSwitch.ZWaveSetColorMainViewModel
import com.fenletor.android.mezzo.mvi.viewModel.colorSwitch.ZWaveSetColourPredefinedViewModel
import com.fenletor.android.mezzo.mvi.viewModel.colorSwitch.ZWaveSetColourRgbViewModel
import com.fenletor.android.mezzo.mvi.viewModel.colorSwitch.ZWaveSetColourWhiteViewModel
import com.fenletor.android.mezzo.mvi.viewModel.editDevice.EditWirelessDeviceViewModel
import com.fenletor.android.mezzo.mvi.viewModel.editDevice.EditZWaveDeviceViewModel
import com.fenletor.android.mezzo.mvi.viewModel.editDevice.EditZWaveSubDevicesViewModel
import com.fenletor.android.mezzo.mvi.viewModel.editDevice.RoomGroupListInDeviceViewModel
import com.fenletor.android.mezzo.mvi.viewModel.hardware.CloudBackupsViewModel
import com.fenletor.android.mezzo.mvi.viewModel.hardware.UserCloudActivityViewModel
import com.fenletor.android.mezzo.mvi.viewModel.menu.SecurityMenuViewModel
import com.fenletor.android.mezzo.mvi.viewModel.menu.ZonesPanelViewModel
import com.fenletor.android.mezzo.mvi.viewModel.roomGroup.AddDeviceToRoomGroupViewModel
import com.fenletor.android.mezzo.mvi.viewModel.roomGroup.EditRoomGroupViewModel
import com.fenletor.android.mezzo.mvi.viewModel.roomGroup.RoomGroupContentViewModel
import com.fenletor.android.mezzo.mvi.viewModel.roomGroup.RoomGroupListViewModel
import com.fenletor.android.mezzo.mvp.model.auth.api.AuthApi
import com.fenletor.android.mezzo.mvp.model.auth.api.IAuthApi
import com.fenletor.android.mezzo.mvp.model.auth.api.IPushTokenApi
import com.fenletor.android.mezzo.mvp.model.auth.api.PushTokenApi
import com.fenletor.android.mezzo.mvp.model.auth.interactor.AuthInteractor
import com.fenletor.android.mezzo.mvp.model.auth.interactor.IAuthInteractor
import com.fenletor.android.mezzo.mvp.model.auth.repository.IKeyStore
import com.fenletor.android.mezzo.mvp.model.auth.repository.MezzoKeyStore
import com.fenletor.android.mezzo.mvp.model.contacts.api.ContactsApi
import com.fenletor.android.mezzo.mvp.model.contacts.api.IContactsApi
import com.fenletor.android.mezzo.mvp.model.contacts.dao.ContactsDatabase
import com.fenletor.android.mezzo.mvp.model.contacts.dao.IContactsDatabase
import com.fenletor.android.mezzo.mvp.model.contacts.interactor.ContactsInteractor
import com.fenletor.android.mezzo.mvp.model.contacts.interactor.IContactsInteractor
import com.fenletor.android.mezzo.mvp.model.contacts.repository.ContactsRepository
import com.fenletor.android.mezzo.mvp.model.contacts.repository.IContactsRepository
import com.fenletor.android.mezzo.mvp.model.diagnostic.api.IDeviceDiagnosticApi
import com.fenletor.android.mezzo.mvp.model.diagnostic.api.WirelessDeviceApi
import com.fenletor.android.mezzo.mvp.model.diagnostic.interactor.DeviceDiagnosticInteractor
import com.fenletor.android.mezzo.mvp.model.diagnostic.interactor.IDeviceDiagnosticInteractor
import com.fenletor.android.mezzo.mvp.model.diagnostic.repository.DeviceDiagnosticRepository
import com.fenletor.android.mezzo.mvp.model.diagnostic.repository.IDeviceDiagnosticRepository
import com.fenletor.android.mezzo.mvp.model.endpoints.api.EndpointsApi
import com.fenletor.android.mezzo.mvp.model.endpoints.api.IEndpointsApi
import com.fenletor.android.mezzo.mvp.model.factoryDefault.FactoryDefaultModel
import com.fenletor.android.mezzo.mvp.model.factoryDefault.IFactoryDefaultModel
import com.fenletor.android.mezzo.mvp.model.mezzo.interactor.IMezzoInteractor
import com.fenletor.android.mezzo.mvp.model.mezzo.interactor.MezzoInteractor
import com.fenletor.android.mezzo.mvp.model.mezzo.repository.IMezzoRepository
import com.fenletor.android.mezzo.mvp.model.mezzo.repository.MezzoRepository
import com.fenletor.android.mezzo.mvp.model.perimeter.api.ArmPerimeterApi
import com.fenletor.android.mezzo.mvp.model.perimeter.api.IArmPerimeterApi
import com.fenletor.android.mezzo.mvp.model.perimeter.interactor.IPerimeterInteractor
import com.fenletor.android.mezzo.mvp.model.perimeter.interactor.PerimeterInteractor
import com.fenletor.android.mezzo.mvp.model.perimeter.repository.IPerimeterDeviceRepository
import com.fenletor.android.mezzo.mvp.model.perimeter.repository.PerimeterDeviceRepository
import com.fenletor.android.mezzo.mvp.model.security.SecurityKeypadUseCase
import com.fenletor.android.mezzo.mvp.model.subdevices.interactor.IMultichannelSubDevicesInteractor
import com.fenletor.android.mezzo.mvp.model.subdevices.interactor.MultichannelSubDevicesInteractor
import com.fenletor.android.mezzo.mvp.model.trustedwifi.api.ITrustedWifiApi
import com.fenletor.android.mezzo.mvp.model.trustedwifi.api.TrustedWifiApi
import com.fenletor.android.mezzo.mvp.model.trustedwifi.interactor.ITrustedWifiInteractor
import com.fenletor.android.mezzo.mvp.model.trustedwifi.interactor.TrustedWifiInteractor
import com.fenletor.android.mezzo.mvp.model.trustedwifi.repository.ITrustedWifiRepository
import com.fenletor.android.mezzo.mvp.model.trustedwifi.repository.TrustedWifiRepository
import com.fenletor.android.mezzo.mvp.presenter.ResetPasswordPresenter
import com.fenletor.android.mezzo.mvp.presenter.zwavedetails.ZWaveDeviceWakeUpHelper
import com.fenletor.android.mezzo.mvp.view.fragment.SecurityTabFragment
import com.fenletor.android.mezzo.mvp.view.fragment.adddevicewizard.ReplaceZWaveDeviceFragment
import com.fenletor.android.mezzo.mvp.view.fragment.automation.SceneActionUseCase
import com.fenletor.android.mezzo.mvp.view.fragment.automation.SceneListFragment
import com.fenletor.android.mezzo.mvp.view.fragment.automation.SceneListViewModel
import com.fenletor.android.mezzo.mvp.view.fragment.automation.SceneRepository
import com.fenletor.android.mezzo.mvp.view.fragment.hardware.FactoryDefaultFragment
import com.fenletor.android.mezzo.mvp.view.fragment.hardware.RebootDeviceFragment
import com.fenletor.android.mezzo.mvp.view.fragment.hardware.SoundSettingsFragment
import com.fenletor.android.mezzo.programOptions.AlarmReportingViewModel
import com.fenletor.android.mezzo.programOptions.MezzoProgramOptionsConnectionMonitor
import com.fenletor.android.mezzo.programOptions.NativeProgramOptionsFragment
import com.fenletor.android.mezzo.programOptions.ProgramOptionsCollectionResolver
import com.fenletor.android.mezzo.programOptions.ProgramOptionsConnectionMonitor
import com.fenletor.android.mezzo.programOptions.ProgramOptionsFactoryHttpClient
import com.fenletor.android.mezzo.programOptions.ProgramOptionsRepository
import com.fenletor.android.mezzo.programOptions.ProgramOptionsScreenType
import com.fenletor.android.mezzo.programOptions.ProgramOptionsViewModel
import com.fenletor.android.mezzo.programOptions.SecurityRulesViewModel
import com.fenletor.android.mezzo.programOptions.TakeOnBoardSettingsViewModel
import com.fenletor.android.mezzo.scenes.model.db.IScenesDB
import com.fenletor.android.mezzo.scenes.model.db.ScenesDB
import com.fenletor.android.mezzo.scenes.model.storage.SphereUserStorage
import com.fenletor.android.mezzo.scenes.model.storage.SphereUserStorageImpl
import com.fenletor.android.mezzo.scenes.model.storage.WebActionStorage
import com.fenletor.android.mezzo.scenes.model.storage.WebActionStorageImpl
import com.fenletor.android.mezzo.scenes.shared.SceneDescriptionBuilder
import com.fenletor.android.mezzo.scenes.shared.SceneDescriptionBuilderImpl
import com.fenletor.android.mezzo.scenes.shared.SceneEntityProvider
import com.fenletor.android.mezzo.scenes.sorting.useCase.ScenesSortingUseCase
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
import com.fenletor.android.mezzo.timers.model.api.ITimersApi
import com.fenletor.android.mezzo.timers.model.api.TimersApi
import com.fenletor.android.mezzo.timers.model.db.ITimersDB
import com.fenletor.android.mezzo.timers.model.db.TimersDB
import com.fenletor.android.mezzo.timers.model.repository.TimersRepository
import com.fenletor.android.mezzo.timers.screen.edit.EditTimerFragment
import com.fenletor.android.mezzo.timers.screen.edit.EditTimerPresenter
import com.fenletor.android.mezzo.timers.screen.list.TimersFragment
import com.fenletor.android.mezzo.timers.screen.list.TimersPresenter
import com.fenletor.android.mezzo.useCases.UpdateZonesNumberUseCase
import com.fenletor.android.mezzo.useCases.scenes.DeleteScenesOnSphereUseCase
import com.fenletor.android.mezzo.utils.IToastHelper
import com.fenletor.android.mezzo.utils.ToastHelper
import com.fenletor.android.mezzo.utils.TrustedWifiManager
import com.fenletor.android.mezzo.utils.devices.DeviceProgressCanceller
import com.fenletor.android.mezzo.utils.devices.IDeviceProgressCanceller
import com.fenletor.android.mezzo.wizard.WizardDatabaseImpl
import com.fenletor.android.mezzo.wizard.WizardInteractorImpl
import com.fenletor.android.mezzo.wizard.WizardRepository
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
import com.fenletor.mezzo.firmwareUpgrade.di.firmwareUpgradeModule
import com.fenletor.mezzo.firmwareUpgrade.interactors.FirmwareUpgradeInteractor
import com.fenletor.mezzo.grouppoparser.GroupProgramOptionParser
import com.fenletor.mezzo.grouppoparser.GroupProgramOptionParserImpl
import com.fenletor.mezzo.firmwareUpgrade.requesters.FirmwareSocketRequester
import com.fenletor.mezzo.programOptions.di.programOptionsAndroidModule
import com.fenletor.mezzo.sharedAndroidUI.di.sharedUiModule
import com.fenletor.mezzo.sphereUsers.di.sphereUsersAndroidModule
import com.fenletor.mezzo.sphereUsers.interfaces.IHubType
import com.fenletor.mezzo.sphereUsers.useCase.RefreshUsersUseCase
import com.fenletor.mezzo.wizard.database.WizardDatabase
import com.fenletor.mezzo.wizard.di.wizardModule
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import com.fenletor.mezzo_core.endpoint.ConnectionEndpoint
import com.fenletor.mezzo_core.endpoint.GeofenceEndpoint
import com.fenletor.mezzocommon.di.initKoin
import com.google.android.gms.location.LocationServices
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.parameter.parametersOf

/**
 * Every module is a property of this object, and init is where they are handed to Koin. A module
 * declared here has no effect until it also appears in the list passed to modules() in init.
 */
object KoinDi {
    // Connection Types
    const val DIRECT_CONNECTION = "DIRECT_CONNECTION"
    /**
     * The connection module qualifies its two IConnection factories with the literal strings
     * "DIRECT_CONNECTION" and "REMOTE_CONNECTION", not with these constants. A lookup through
     * named(DIRECT_CONNECTION) only finds those factories while the constant values and the
     * literals stay identical.
     */
    const val REMOTE_CONNECTION = "REMOTE_CONNECTION"

    // Debug keys
    const val isMockZWaveName = "isMockZwave"

    const val MEZZO = "Mezzo"

    /**
     * Holds app-wide singletons next to a few scoped and view-model definitions. The order of
     * entries does not matter, because each lambda runs only when its type is first requested from
     * a started container.
     */
    val appModule = module {
        // BuildProvider is a singleton
        single<BuildProvider> { BuildProviderImpl }

        // Gson instance with a default configuration
        factory<Gson> { getSimpleGson() }

        // Crashlytics
        singleOf(::CrashlyticsManagerImpl) bind CrashlyticsManager::class

        // HubManager is an object registered here and on the next definition under two interfaces.
        // get<HubProvider>() and get<UserProvider>() return the same object, so state changed
        // through one view is seen through the other.
        single<HubProvider> { HubManager }

        single<UserProvider> { HubManager }

        // A new StaticAddressSettingsProvider is built on every request, and its constructor
        // argument is resolved by type each time.
        factory<IStaticAddressSettingsProvider> { StaticAddressSettingsProvider(get()) }

        // ----------------------------- Rest -----------------------------

        /**
         * Gson converter for integration with Retrofit
         */
        single<Converter.Factory> { getGsonResponseConverter() }

        // SphereInterceptor and the SphereAuthenticator below are registered under the bare OkHttp
        // types with no qualifier. Any unqualified get<Interceptor>() or get<Authenticator>() in
        // the graph receives these single instances.
        single<Interceptor> { SphereInterceptor() }

        single<Authenticator> { SphereAuthenticator() }

        // ----------------------------- MVP  -----------------------------

        single<IDeviceDatabase> { DeviceDatabase() }

        // As a single, one CountDownTimerHelper is shared by every consumer of ITimer, so timer
        // state set by one consumer is visible to the others.
        single<ITimer> { CountDownTimerHelper() }

        // ----------------------------- Managers  -----------------------------

        single<ITrustedWifiDatabase> { TrustedWifisDatabase(get()) }

        // One MezzoDataBase instance serves the whole process for every consumer of
        // IMezzoDataBase.
        single<IMezzoDataBase> { MezzoDataBase() }

        // A single DateHelper is shared by all consumers of IDateHelper.
        single<IDateHelper>{ DateHelper() }

        /**
         * cleanup manager responsible for clean up all data after logout
         */
        single<ICleanUpManager> {
            // The clearKtorClient argument is looked up by the qualifier string
            // "CLEAR_AUTH_TOKENS_QUALIFIER". authModule reads a () -> Unit under the same name, so
            // both must keep that exact string. Being a singleton, this manager keeps the
            // trustedWifiManager, coreSocketRequester and geofence use case instances it got when
            // first created; those are singletons too, so it works on the same objects other code
            // uses.
            CleanUpManager(
                trustedWifiManager = get(),
                coreSocketRequester = get(),
                reactivateGeofencesUseCase = get(),
                clearKtorClient = get(named("CLEAR_AUTH_TOKENS_QUALIFIER")),
                hubProvider = get()
            )
        }

        // The top-level preferences value is read once, on first resolution, and that
        // SharedPreferences object is returned from then on.
        single<SharedPreferences> { preferences }

        // The system service comes from the top-level appContext rather than from the Context that
        // androidContext registers in init. It is fetched once and cached as a single.
        single<NsdManager> { appContext.getSystemService(NsdManager::class.java) }

        // ----------------------------- Test/Debug  -----------------------------

        /**
         * Whether the mock Z-Wave implementation is used
         */
        single<Boolean>(named(isMockZWaveName)) { BuildConfig.IS_MOCK_ZWAVE }

        // ----------------------------- Cached data  -----------------------------

        single<ISubDeviceDatabase> { SubDeviceDatabase() }

        // get<Context>() resolves the application Context registered by androidContext(ctx) in
        // init. The explicit type argument keeps the resolution unambiguous.
        single<IZWaveDeviceDescriptionProvider> { ZWaveDeviceDescriptionProvider(get<Context>()) }

        // A single DevicesIconsApiRequester is shared by every consumer of its interface.
        single<IDevicesIconsApiRequester> { DevicesIconsApiRequester() }

        // A single NotificationsApiRequester is shared by every consumer of
        // INotificationsApiRequester.
        single<INotificationsApiRequester> { NotificationsApiRequester() }

        // The image loader wrapper is built once with the application Context, so it never holds
        // an Activity.
        single<ICoil> { Coil(get<Context>()) }

        // ----------------------------- Event processing  -----------------------------

        single { ZWaveEventCatcher() }

        // The resolver comes from the MezzoApplication singleton's own property, not from the
        // injected Context. It is read once, on first resolution.
        single<ContentResolver>() { MezzoApplication.getInstance().mezzoContentResolver }

        // ----------------------------- NEW CONTROLLERS -----------------------------

        single<ClientAndUnitOptionsUseCase> {
            // This singleton keeps the SetProgramOptionUseCase it receives when first created.
            // SetProgramOptionUseCase is a factory, so other consumers get their own instances,
            // but this one never receives a new one.
            ClientAndUnitOptionsUseCase(
                hubProvider = get<HubProvider>(),
                preferences = get<SharedPreferences>(),
                setProgramOptionUseCase = get<SetProgramOptionUseCase>(),
            )
        }

        factory<IncludeExcludeUseCase> {
            // A new IncludeExcludeUseCase is built on every request. Its ClientProvider comes from
            // the connection module, which wraps Client.getInstance().
            IncludeExcludeUseCase(
                zWaveRequester = get<IZwaveSocketRequester>(),
                clientProvider = get<ClientProvider>(),
                stringProvider = get<StringProvider>()
            )
        }

        // ----------------------------- Scene controllers -----------------------------
        factory<ICoreInteractor> { CoreInteractor() }

        // ICoreInteractor above and ICoreRequester here are factories, so every consumer gets its
        // own new instance with no shared state.
        factory<ICoreRequester> { CoreRequester() }

        factoryOf(::SceneApiRequester)

        // IsDeviceSyncRequiredUseCase and any other consumer of TimeProvider share this one
        // TimeProviderImpl.
        singleOf(::TimeProviderImpl) bind TimeProvider::class
        // FixHubTimeUseCase is a single whose constructor parameters are all resolved by type when
        // it is first requested.
        singleOf(::FixHubTimeUseCase)

        // The inactive timeout keeps its default value
        single<IsDeviceSyncRequiredUseCase> {
            // The connection stream is taken from Client.getInstance() directly, not through the
            // ClientProvider binding, though both reach the same Client. The map destructures each
            // emitted pair and applies !! to both halves, so a null half throws from the mapping
            // function. Because the use case is a single, this mapped stream is built once and
            // shared by every consumer, HubListViewModel among them.
            IsDeviceSyncRequiredUseCaseImpl(
                // The holder publishes only while a connection is selected, so neither half is null.
                connectionObserver = Client.getInstance().connectionPublishSubject.map { (type, state) -> type!! to state!! },
                mezzoStorage = get(),
                timeProvider = get(),
                hubProvider = get()
            )
        }

        // Google
        single<IGoogleApiRequester> { GoogleApiRequester }

        // Roles
        single<IAccessPolitics> { AccessPolitics.getInstance() }

        // LogOutUseCase is a single with its constructor dependencies resolved by type on first
        // use.
        singleOf(::LogOutUseCase)

        // The unqualified get<CoroutineDispatcher>() resolves the single unqualified
        // CoroutineDispatcher definition in the loaded modules. Many definitions in this file
        // depend on that same definition.
        factory<UpdateHubAboutInfoUseCase> { UpdateHubAboutInfoUseCase(get<CoroutineDispatcher>()) }

        // Is anything from Take on Board (Auto mode) recipe used in active macro scenes
        factory<IsTakeOnBoardUsesInScenesUseCase>() {
            // ITwrProvider resolves to the root factory, so each instance of this use case gets a
            // new TwrProvider. SceneDatabase comes from the scenes module factory. Both arguments
            // are positional and must follow the constructor order.
            IsTakeOnBoardUsesInScenesUseCase(
                get<ITwrProvider>(),
                get<SceneDatabase>()
            )
        }

        //Check Alarm Armed Status
        singleOf(::GetArmStatusUseCase)

        // ----------------------------- MVI -----------------------------
        viewModel<ApplicationSettingsViewModel> {
            // Each named argument is filled by get() using that parameter's type. Declared with
            // viewModel, so the instance lives as long as the ViewModelStoreOwner that requests
            // it.
            ApplicationSettingsViewModel(
                getAppConfigUseCase = get(),
                hubProvider = get(),
                backgroundDispatcher = get(),
                viewStateHelper = get(),
                cleanUpManager = get(),
                configurationProvider = get()
            )
        }

        viewModel<AutomationViewModel> {
            // GetAppConfigUseCase and AppConfigStateHelper are factories, so this view model and
            // ApplicationSettingsViewModel each get separate instances.
            AutomationViewModel(
                getAppConfigUseCase = get(),
                backgroundDispatcher = get(),
                viewStateHelper = get()
            )
        }

        // Options to show Notifications in settings
        factoryOf(::NotificationSettingsStorage) bind INotificationSettingsStorage::class
        // The notification settings storage above and NotificationsUseCase are factories, so each
        // screen gets fresh instances.
        factoryOf(::NotificationsUseCase)

        // TWRInfo
        factoryOf(::TwrProvider) bind ITwrProvider::class
        factoryOf(::GetTWRDeviceStatusUseCase)

        // Work Manager
        single<WorkManager> { WorkManager.getInstance(get<Context>()) }

        // Camera
        singleOf(::CameraSettingsStorage) bind ICameraSettingsStorage::class
        // The camera settings storage above and this use case are singletons. TabNavigator
        // receives the same storage instance.
        singleOf(::MyHealthLocationUseCase)

        // A new DeviceProvider is built on every request, under both its concrete type and
        // IDeviceProvider.
        factoryOf(::DeviceProvider) bind IDeviceProvider::class

        // A new ZwaveApiRequester is built on every request for IZWaveApiRequester.
        factoryOf(::ZwaveApiRequester) bind IZWaveApiRequester::class

        // A view model declared inside a scope block can only be resolved through that fragment's
        // scope; a request from the root scope finds no definition.
        scope<MainMenuFragment> {
            viewModelOf(::MainMenuViewModel)
        }

        scope<CameraSettingsTabFragment> {
            // One CameraAppRequester exists per CameraSettingsTabFragment scope, shared there by
            // CameraAppSettingsUseCase and the view model. The same three definitions under
            // CameraSettingsFragment in applicationSettingsModule build separate instances in
            // their own scope.
            scopedOf(::CameraAppRequester) bind ICameraAppRequester::class

            scopedOf(::CameraAppSettingsUseCase)

            viewModelOf(::CameraSettingsViewModel)
        }

        // This view model is declared at root level, so any ViewModelStoreOwner can obtain it
        // without opening a scope.
        viewModelOf(::BaseWebViewViewModel)

        single<TabNavigator> {
            // Arguments are positional and must follow TabNavigatorImpl's constructor order. The
            // CameraAppLauncher is built inline with the application Context, once, because
            // TabNavigator is a single.
            TabNavigatorImpl(
                get<CoroutineDispatcher>(),
                TabNavigatorImpl.CameraAppLauncher(
                    get<Context>()
                ),
                get<ICameraSettingsStorage>()
            )
        }

        // A new ContactsApiRequester is built on every request for IContactsApiRequester.
        factoryOf(::ContactsApiRequester) bind IContactsApiRequester::class

        // This root-level view model has its constructor parameters resolved by type when created.
        viewModelOf(::FullSyncViewModel)

        //event config storage
        factoryOf(::EventConfigStorageImpl) bind EventConfigStorage::class
        //setup programs:
        factoryOf(::SetProgramOptionUseCase)
        // SetProgramOptionUseCase above and GetProgramOptionUseCase are factories, so each
        // consumer gets a fresh instance.
        factoryOf(::GetProgramOptionUseCase)

        // The Z-Wave settings view model can only be resolved through a ZWaveSettingsFragment
        // scope.
        scope<ZWaveSettingsFragment> {
            viewModelOf(::ZWaveSettingsViewModel)
        }
    }

    // Koin module definitions for app configuration, endpoints and trusted Wi-Fi.

    //region Modules
    private val appConfigModule = module {
        // Both hubProvider and userProvider resolve to the HubManager object, so the helper reads
        // hub and user data from the same source.
        factory<AppConfigStateHelper> {
            AppConfigStateHelperImpl(
                hubProvider = get(),
                userProvider = get()
            )
        }

        // GetAppConfigUseCase and RefreshAppConfigUseCase on the next line are factories, new on
        // every request.
        factoryOf(::GetAppConfigUseCase)
        factoryOf(::RefreshAppConfigUseCase)

        // getConfigurationProvider() is called once, and its result is shared as the only
        // IConfigurationProvider.
        single<IConfigurationProvider> { getConfigurationProvider() }
        // cloudConfiguration is read once, on first resolution, and that object is kept for the
        // container's lifetime. The program-options API in securityModule instead calls
        // getConfigurationProvider() again inside its token lambda each time.
        single<ICloudConfigurationProvider> { get<IConfigurationProvider>().cloudConfiguration }
        // A new AppConfigDatabaseImpl is built per request, with the shared background dispatcher.
        factory<AppConfigDatabase> {
            AppConfigDatabaseImpl(
                backgroundDispatcher = get(),
            )
        }
    }

    private val endpointsModule = module {
        // The API is a factory while the repository on the next line is a single. Every
        // EndpointsInteractor gets its own API object but shares the one repository.
        factory<IEndpointsApi> { EndpointsApi() }
        // There is one EndpointsRepository per container, so every EndpointsInteractor reads and
        // writes the same repository.
        single<IEndpointsRepository> { EndpointsRepository() }
        factory<IEndpointsInteractor> {
            EndpointsInteractor(
                api = get(),
                repository = get(),
            )
        }
    }

    private val trustedWifiModule = module {
        // One TrustedWifiApi is shared by the trusted Wi-Fi interactor and any other consumer.
        single<ITrustedWifiApi> { TrustedWifiApi() }
        // trustedWifisDatabase must be resolvable from a loaded module, or creating this singleton
        // fails.
        single<ITrustedWifiRepository> { TrustedWifiRepository(trustedWifisDatabase = get()) }
        // The interactor is a single. It holds the one API, the one repository and the HubManager
        // object for the container's lifetime.
        single<ITrustedWifiInteractor> {
            TrustedWifiInteractor(
                api = get(),
                repository = get(),
                hubProvider = get(),
            )
        }
        // CleanUpManager resolves this same TrustedWifiManager, so both work on one instance.
        single<ITrustedWifiManager> {
            TrustedWifiManager(
                trustedWifiRepository = get(),
            )
        }
        // The push input view model can only be resolved through a ManualPushInputDialog scope.
        scope<ManualPushInputDialog> {
            viewModelOf(::ManualPushInputViewModel)
        }
        // The view model is listed before its use cases. This is fine because its constructor is
        // resolved only when the view model is created. The two use cases are shared within one
        // scope and discarded with it.
        scope<TrustedWifiListFragment> {
            viewModelOf(::TrustedWifiListViewModel)
            scopedOf(::AddTrustedWifiUseCase)
            scopedOf(::DeleteTrustedWifiUseCase)
        }
    }
    //endregion

    // Declares the Koin module that wires up the Z-Wave singletons,
    // scoped use cases and view models used by the Z-Wave screens.

    private val zwaveModule = module {
        // The wake-up helper is a single. Its one constructor argument is resolved by type on
        // first use.
        single<ZWaveDeviceWakeUpHelper> { ZWaveDeviceWakeUpHelper(get()) }
        single<ZwDeviceDefaultNameResolver> { ZwDeviceDefaultNameResolver() }
        // Both constructor arguments are positional and are resolved by the types ZWaveInfoApi
        // declares.
        single<IZWaveInfoApi> {
            ZWaveInfoApi(
                get(),
                get()
            )
        }
        // One ZWaveInfoDatabase is shared by the repository and any other consumer.
        single<IZWaveInfoDatabase> { ZWaveInfoDatabase() }
        // The repository is a single and combines the API and database singletons above.
        single<IZWaveInfoRepository> {
            ZWaveInfoRepository(
                api = get(),
                db = get()
            )
        }
        // IZWaveProvider is declared here as scoped, so each ZWaveDetailsFragment scope builds its
        // own ZWaveProvider, and definitions inside the scope resolve that one.
        scope<ZWaveDetailsFragment> {
            scoped<IZWaveProvider> { ZWaveProvider() }
            // Scoped, so only the deviceId given on the first resolution in a scope is used. If
            // deviceId 7 is passed first, a later get with 9 in that scope still returns the use
            // case built for 7.
            scoped<ShowDeviceInfoUseCase> { (deviceId: Long) ->
                ShowDeviceInfoUseCase(
                    deviceId = deviceId,
                    zWaveInfoRepository = get(),
                    zWaveProvider = get()
                )
            }
            // Same scoped caching as the info use case: the first deviceId given in the scope
            // fixes the instance.
            scoped<ShowConfigParamsListUseCase> { (deviceId: Long) ->
                ShowConfigParamsListUseCase(
                    deviceId,
                    get()
                )
            }
            // The view model forwards its own deviceId through parametersOf, so the scoped use
            // case is created for the same device the view model was opened with.
            viewModel<ZWaveDetailsInfoViewModel> { (deviceId: Long) ->
                ZWaveDetailsInfoViewModel(
                    mainContext = get(),
                    showDeviceInfoUseCase = get(parameters = {
                        parametersOf(deviceId)
                    })
                )
            }
            // This view model forwards deviceId in the same way, so both details view models share
            // scoped use cases keyed to the first id requested in the scope.
            viewModel<ZWaveDetailsParamsListViewModel> { (deviceId: Long) ->
                ZWaveDetailsParamsListViewModel(
                    dispatcher = get(),
                    showConfigParamsListUseCase = get(parameters = {
                        parametersOf(deviceId)
                    })
                )
            }
            // The main details view model takes no dependencies.
            viewModel<ZWaveDetailsMainViewModel> {
                ZWaveDetailsMainViewModel()
            }

        }
        scope<ZwManualConfigParamsFragment> {
            // Scoped with a deviceId parameter, so the first id passed in a
            // ZwManualConfigParamsFragment scope is the one kept.
            scoped<GetSetConfigParamsUseCase> { (deviceId: Long) ->
                GetSetConfigParamsUseCase(
                    deviceId = deviceId,
                    repository = get()
                )
            }

            // deviceId is forwarded to the scoped use case, so the view model and the use case
            // refer to the same device.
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
            // Parameters are read by position and cast: the first must be a Long and the second an
            // Int. parametersOf(5L, 3) works, while parametersOf(5, 3) fails because 5 is boxed as
            // an Integer, not a Long.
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
            // The first parameter must be a Long deviceId. The three further dependencies are
            // positional and resolved by constructor type.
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
            // The refresh use case is shared within one AddZWaveDeviceFragment scope, and
            // viewModelOf resolves it from that scope.
            scopedOf(::RefreshZWaveDeviceDataAfterAddingUseCase)
            viewModelOf(::AddZWaveDeviceViewModel)
        }
        scope<EditZWaveDeviceFragment> {
            // Parameters are deviceId (Long) then startedFromAddDevice (Boolean), mapped to
            // modelId and isEditAfterAdding. Most use cases are built inline here rather than
            // registered, so every view model instance gets its own set. Their positional get()
            // calls are resolved by the types those constructors declare.
            viewModel<EditZWaveDeviceViewModel> { (deviceId: Long, startedFromAddDevice: Boolean) ->
                EditZWaveDeviceViewModel(
                    dispatcher = get(),
                    modelId = deviceId,
                    isEditAfterAdding = startedFromAddDevice,
                    stringProvider = get(),
                    wakeUpHelper = get(),
                    getZWaveDeviceUseCase = GetZWaveDeviceUseCase(
                        database = get()
                    ),
                    getRoomGroupUseCase = get(),
                    getZWaveInfoUseCase = GetZWaveDeviceAdditionalInfoUseCase(
                        get(),
                        get()
                    ),
                    editZWaveUseCase = EditZWaveDeviceUseCase(
                        get(),
                        get(),
                        get()
                    ),
                    reinterviewUseCase = ReinterviewZWaveDeviceUseCase(
                        get(),
                        get(),
                        get()
                    ),
                    deviceDescriptionProvider = get(),
                    defaultNameResolver = get(),
                    checkZWaveDeviceStateUseCase = CheckZWaveDeviceStateUseCase(
                        socketRequester = get()
                    ),
                    removeFailedDeviceUseCase = RemoveFailedZWaveDeviceUseCase(
                        database = get(),
                        socketRequester = get(),
                    ),
                    nodeNeighborUpdateUseCase = ZWaveDeviceNeighborUpdateUseCase(
                        socketRequester = get()
                    ),
                    deleteDeviceUseCase = DeleteZWaveDeviceUseCase(
                        get(),
                        get(),
                        get(),
                        get()
                    ),
                    isUsedInScenes = IsZWaveUsedInSceneUseCase(
                        get(),
                        get()
                    ),
                )
            }
        }
        scope<EditZWaveSubDevicesFragment> {
            // The list's element type is erased at runtime, so the cast to List<SubDeviceDto> is not
            // checked against the contents.
            viewModel<EditZWaveSubDevicesViewModel> { (subDevices: List<SubDeviceDto>) ->
                EditZWaveSubDevicesViewModel(
                    subDevices = subDevices,
                    dispatcher = get()
                )
            }
        }
    }


    private val multiChannelModule = module {
        // A new interactor is built on every request. It combines the sub-device database
        // singleton with the description-provider singleton.
        factory<IMultichannelSubDevicesInteractor> {
            MultichannelSubDevicesInteractor(
                subDeviceDatabase = get<ISubDeviceDatabase>(),
                deviceDescriptionProvider = get<IZWaveDeviceDescriptionProvider>()
            )
        }
    }
    /**
     * Wireless device screens plus the diagnostic chain: a single API, a single repository and a
     * factory interactor.
     */
    private val wirelessModule = module {
        /* View models */
        scope<AddWirelessDeviceFragment> {
            // This view model is resolvable only through an AddWirelessDeviceFragment scope.
            viewModelOf(::AddWirelessDeviceViewModel)

            // A factory declared inside a scope builds a new instance on every request, yet it can
            // only be resolved through this scope.
            factoryOf(::AddWirelessDeviceUseCase)
        }

        scope<EditWirelessDeviceFragment> {
            // Parameters are taken by position: device id first, restore flag second
            viewModel { (twrId: Long, restore: Boolean) ->
                val dispatcher = get<CoroutineDispatcher>()
                // The use case is built inline per view model and captures twrId. Its positional
                // arguments must match EditWirelessDeviceUseCase's constructor order. RoomStorage
                // and GroupStorage resolve to the roomsGroupsModule factories.
                val editWirelessDeviceUseCase = EditWirelessDeviceUseCase(
                    get<CoroutineDispatcher>(),
                    twrId,
                    get<ITwrProvider>(),
                    get<RoomStorage>(),
                    get<GroupStorage>(),
                    get<IWirelessSocketRequester>()
                )
                // These three dependencies are factories, so every EditWirelessDeviceViewModel
                // gets fresh instances.
                val isTakeOnBoardUsesInScenesUseCase = get<IsTakeOnBoardUsesInScenesUseCase>()
                val getAppConfigUseCase = get<GetAppConfigUseCase>()
                val helper = get<AppConfigStateHelper>()
                // The arguments are positional and must follow the view model's constructor.
                // restore is passed second, right after the dispatcher.
                EditWirelessDeviceViewModel(dispatcher, restore, editWirelessDeviceUseCase, isTakeOnBoardUsesInScenesUseCase, getAppConfigUseCase, helper)
            }
        }

        // The diagnostic API is a single that wraps the shared wireless socket requester
        // singleton.
        single<IDeviceDiagnosticApi> {
            WirelessDeviceApi(
                wirelessRequester = get<IWirelessSocketRequester>()
            )
        }

        // The repository is a single reading the shared IDeviceDatabase singleton from appModule.
        single<IDeviceDiagnosticRepository> {
            DeviceDiagnosticRepository(
                deviceDatabase = get<IDeviceDatabase>()
            )
        }


        // A new interactor is built per request, combining the repository and API singletons
        // above.
        factory<IDeviceDiagnosticInteractor> {
            DeviceDiagnosticInteractor(
                repository = get<IDeviceDiagnosticRepository>(),
                api = get<IDeviceDiagnosticApi>()
            )
        }
    }

    private val armPerimeterModule = module {
        // The arm API wraps the ICoreSocketRequester singleton, the same instance CleanUpManager
        // receives.
        single<IArmPerimeterApi> {
            ArmPerimeterApi(
                api = get<ICoreSocketRequester>()
            )
        }

        // The perimeter repository is a single over the same IDeviceDatabase singleton that the
        // diagnostic repository uses.
        single<IPerimeterDeviceRepository> {
            PerimeterDeviceRepository(
                deviceDatabase = get<IDeviceDatabase>()
            )
        }

        // A new interactor is built per request over the two perimeter singletons.
        factory<IPerimeterInteractor> {
            PerimeterInteractor(
                armPerimeterApi = get<IArmPerimeterApi>(),
                perimeterDeviceRepository = get<IPerimeterDeviceRepository>()
            )
        }
    }

    // Koin module with the wizard, hub activation and hub-list bindings.

    private val appWizardModule = module {
        // The activation use case is shared within one HubActivationFragment scope and resolved by
        // the view model from it.
        scope<HubActivationFragment> {
            scopedOf(::HubActivationUseCase)
            viewModelOf(::HubActivationViewModel)
        }
        // The waiting-screen view model is resolvable only through a HubActivationWaitingFragment
        // scope.
        scope<HubActivationWaitingFragment> {
            viewModelOf(::HubActivationWaitingViewModel)
        }
        scope<HubListFragment> {
            // Inside a HubListFragment scope, one WizardDatabaseImpl serves as WizardRepository
            // for every scoped use case that asks for that type. It is a separate instance from
            // the root factory bound to WizardDatabase further down.
            scopedOf(::WizardDatabaseImpl) bind WizardRepository::class
            scopedOf(::GetHubWizardListUseCase)
            scopedOf(::DeleteWizardUseCase)
            scopedOf(::DeleteUserRequestUseCase)
            scopedOf(::SwitchHubUseCase)
            scopedOf(::SyncHubWizardListUseCase)
            scopedOf(::UpdateRequestUseCase)
            scopedOf(::DefaultGeofenceUseCase)
            scopedOf(::UpdateHubUseCase)
            // There are eleven positional arguments in constructor order. Scoped use cases come
            // from this scope, while IsDeviceSyncRequiredUseCase and ReactivateGeofencesUseCase
            // are root singletons reached through the scope's link to root.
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
        // A new WizardDeviceConnector is built per request for IWizardDeviceConnector.
        factoryOf(::WizardDeviceConnector) bind IWizardDeviceConnector::class
        factoryOf(::WizardDatabaseImpl) bind WizardDatabase::class
        // This interactor is a root single, so its dependencies come from root definitions, such
        // as the WizardDatabase factory above, never from HubListFragment's scoped instances.
        singleOf(::WizardInteractorImpl) bind WizardInteractor::class
    }

    /**
     * Module for storage, repository, interactor and screen view model dependencies.
     */
    private val mezzoModule = module {

        // These storages are factories, so each consumer gets its own instance.
        factoryOf(::SphereUserStorageImpl) bind SphereUserStorage::class
        factoryOf(::VirtualSwitchStorageImpl) bind VirtualSwitchStorage::class

        // The repository on this line and the interactor on the next are singletons.
        // AuthInteractor and every other consumer share the same MezzoInteractor.
        singleOf(::MezzoRepository) bind IMezzoRepository::class
        singleOf(::MezzoInteractor) bind IMezzoInteractor::class

        // The home screen view model is resolvable only through a HomeScreenFragment scope.
        scope<HomeScreenFragment> { viewModelOf(::HomeScreenViewModel) }

        scope<MyHealthFragment> {
            // All eight arguments are positional get() calls resolved by the types
            // MyHealthViewModel declares, in its constructor order.
            viewModel {
                MyHealthViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
        }
    }

    /**
     * Module for authentication needed dependencies.
     */
    private val authModule = module {

        // One AuthApi serves every AuthInteractor, even though the interactor itself is a factory.
        single<IAuthApi> { AuthApi() }

        // Registered only under its concrete class, with no interface binding, and rebuilt on
        // every request.
        factory { MobileDeviceApiRequester() }

        // One PushTokenApi is shared; its constructor argument is resolved by type.
        single<IPushTokenApi> { PushTokenApi(get()) }

        // The key store is a single, so every AuthInteractor works with the same MezzoKeyStore.
        single<IKeyStore> { MezzoKeyStore() }

        // A new ContactsRepository is built per request for IContactsRepository.
        factoryOf(::ContactsRepository) bind IContactsRepository::class

        factory<IAuthInteractor> {
            // The explicit local types tell each get() what to resolve. The order these locals are
            // fetched in differs from the constructor's: the auth-token callback is fetched fourth
            // but passed last, so any change must keep the AuthInteractor argument positions
            // right.
            val authApi: IAuthApi = get()
            val pushTokenApi: IPushTokenApi = get()
            val keyStore: IKeyStore = get()
            val clearAuthTokensCallback: () -> Unit = get(named("CLEAR_AUTH_TOKENS_QUALIFIER"))
            val refreshAppConfigUseCase: RefreshAppConfigUseCase = get()
            val mezzoInteractor: IMezzoInteractor = get()
            val refreshUsersUseCase: RefreshUsersUseCase = get()

            AuthInteractor(
                authApi,
                pushTokenApi,
                keyStore,
                refreshAppConfigUseCase,
                refreshUsersUseCase,
                mezzoInteractor,
                clearAuthTokensCallback,
            )
        }

        // A new presenter is built on every request, with one dependency resolved by type.
        factory { ResetPasswordPresenter(get()) }
    }

    /**
     * This annotation applies to the automationModule property; the comment lines between do not
     * detach it.
     */
    @Suppress("MemberVisibilityCanBePrivate")

    // Room and group use cases plus the view models scoped to the room/group fragments.
    val automationModule = module {

        factory {
                // A new use case is built on every request, with each named dependency resolved by
                // its parameter type. The room and group storages come from roomsGroupsModule.
                RoomGroupListUseCase(
                        backgroundDispatcher = get(),
                        roomStorage = get(),
                        groupStorage = get(),
                        sceneDbInteractor = get(),
                        deviceProvider = get(),
                        zwRequester = get(),
                        wirelessRequester = get(),
                        roomGroupRequester = get(),
                        stringProvider = get(),
                        roomsApi = get(),
                        groupsApi = get(),
                        zwaveApi = get())
            }

        // A new AddDeviceToRoomGroupUseCase is built on every request.
        factoryOf(::AddDeviceToRoomGroupUseCase)

        scope<RoomGroupListFragment> {
            // isGroup is the only parameter. The first two arguments are positional gets, followed
            // by named ones.
            viewModel { (isGroup: Boolean) ->
                RoomGroupListViewModel(
                        get(),
                        get(),
                        isGroup = isGroup,
                        backgroundDispatcher = get(),
                        useCase = get()
                )
            }
        }

        scope<EditRoomGroupFragment> {

            // The validation use case on this line and the save use case on the next live once per
            // EditRoomGroupFragment scope and are shared by its view model.
            scopedOf(::RoomGroupValidateUseCase)

            scopedOf(::SaveRoomGroupUseCase)

            // Parameters are taken by position: the caller must pass isGroup, isEdit, id in
            // this order, or the cast fails at runtime.
            viewModel { (isGroup: Boolean, isEdit: Boolean, id: Long) ->
                EditRoomGroupViewModel(
                    get(),
                    get(),
                    isGroup = isGroup,
                    isEdit = isEdit,
                    id = id,
                    backgroundDispatcher = get(),
                    validationUseCase = get(),
                    saveRoomGroupUseCase = get(),
                    getDevicesUseCase = get(),
                    getRoomGroupUseCase = get(),
                    deleteDeviceUseCase = get()
                )
            }

        }

        scope<AddDeviceToRoomGroupFragment> {
            // The order here is isGroup then id.
            viewModel { (isGroup: Boolean, id: Long) ->
                AddDeviceToRoomGroupViewModel(
                    isGroup = isGroup,
                    roomGroupNumber = id,
                    backgroundDispatcher = get(),
                    useCase = get()
                )
            }
        }

        scope<RoomGroupContentFragment> {
            // The order here is id then isGroup, the reverse of AddDeviceToRoomGroupFragment's
            // parameters.
            viewModel { (id: Long, isGroup: Boolean) ->
                RoomGroupContentViewModel(
                    id,
                    isGroup,
                    backgroundDispatcher = get(),
                    getDevicesUseCase = get(),
                    getRoomsGroupsUseCase = get(),
                    deleteDeviceUseCase = get()
                )
            }

        }

        // This root factory, the rooms-groups one and the remove-device one below serve the scoped
        // view models above; a scope falls back to root definitions when it has none of its own.
        factoryOf(::GetDevicesForRoomGroupUseCase)

        factoryOf(::GetRoomsGroupsUseCase)

        factoryOf(::RemoveDeviceFromRoomGroupUseCase)

    }

    // Koin module that registers the socket requesters as singletons or factories,
    // binding each implementation to its interface.

    private val socketRequesterModule = module {
        // Most requesters in this module are singletons, so every consumer shares one socket
        // requester of each kind.
        singleOf(::PrOpSocketRequester) bind IPoSocketRequester::class
        // One parser instance is shared for GroupProgramOptionParser.
        single<GroupProgramOptionParser> { GroupProgramOptionParserImpl() }
        singleOf(::WirelessSocketRequester) bind IWirelessSocketRequester::class
        singleOf(::ZwaveSocketRequester) bind IZwaveSocketRequester::class
        singleOf(::DeviceSetSocketRequester) bind IDeviceSetSocketRequester::class
        singleOf(::GeolocationSocketRequester) bind IGeolocationSocketRequester::class
        // The single CoreSocketRequester is shared by CleanUpManager, ArmPerimeterApi and every
        // other consumer of ICoreSocketRequester.
        singleOf(::CoreSocketRequester) bind ICoreSocketRequester::class
        singleOf(::SyncCountersSocketRequester) bind ISyncCountersSocketRequester::class
        singleOf(::BackupSocketRequester) bind IBackupSocketRequester::class
        singleOf(::TimersSocketRequester) bind ITimersSocketRequester::class
        singleOf(::VirtualSwitchesCoreInteractor) bind IVirtualSwitchesCoreInteractor::class
        singleOf(::VirtualSwitchesDatabase) bind IVirtualSwitchesDatabase::class
        singleOf(::SceneRequester) bind ISceneRequester::class
        singleOf(::VirtualSwitchesSocketRequester) bind IVirtualSwitchesSocketRequester::class
        // Unlike most entries here, the firmware requester is a factory, so each consumer gets its
        // own instance.
        factoryOf(::FirmwareSocketRequesterImpl) bind FirmwareSocketRequester::class
        // This is the api.requester.user implementation. The sphere-users requester with the same
        // simple name is bound in usersModule under an import alias.
        singleOf(::UserSocketRequesterImpl) bind UserSocketRequester::class
        // The reset and scene API requesters on this line and the next are factories, new on every
        // request.
        factoryOf(::ResetApiRequester) bind IResetApiRequester::class
        factoryOf(::SceneApiRequester) bind ISceneApiRequester::class
    }

    // Koin module that registers the sync use cases and the toast helper,
    // binding each implementation to its interface.
    val syncModule = module {
        // The sync use cases are singletons, so every screen that triggers or observes a sync uses
        // the same instance.
        singleOf(::FullSyncUseCaseImpl) bind FullSyncUseCase::class
        singleOf(::ScenesSyncUseCaseImpl) bind ScenesSyncUseCase::class
        singleOf(::ZWaveSyncUseCaseImpl) bind ZWaveSyncUseCase::class
        singleOf(::MezzoLightSyncUseCaseImpl) bind MezzoLightSyncUseCase::class
        singleOf(::EventsSyncUseCaseImpl) bind EventsSyncUseCase::class
        // Only ToastHelper is a factory in this module; each consumer gets a fresh one.
        factoryOf(::ToastHelper) bind IToastHelper::class
        singleOf(::VirtualSwitchesSyncUseCaseImpl) bind VirtualSwitchesSyncUseCase::class
        singleOf(::UsersSyncUseCaseImpl) bind UsersSyncUseCase::class
    }


    private val interactorsModule = module {
        // A new firmware upgrade interactor is built per request.
        factoryOf(::FirmwareUpgradeInteractorImpl) bind FirmwareUpgradeInteractor::class
    }

    private val apiRequestersModule = module {
        // Entries without parentheses, here and for UnitUserApiRequester, UserRequestsApiRequester
        // and DevicesDatabaseApiRequester, are Kotlin objects. A single simply returns that
        // object.
        single<IUnitDeviceApiRequester> { UnitDeviceApiRequester }
        single<IEventApiRequester> { EventApiRequester() }
        // A constructor-built single; its parameters are resolved by type on first use.
        singleOf(::FactoryApiRequester) bind IFactoryApiRequester::class
        single<IUnitUserApiRequester> { UnitUserApiRequester }
        factoryOf(::SphereSortApiRequester) bind ISphereSortApiRequester::class
        factoryOf(::SyncAllApiRequester) bind ISyncAllApiRequester::class
        factoryOf(::DaylightTimeSavingsApiRequester) bind IDaylightTimeSavingsApiRequester::class
        single<IUserRequestsApiRequester> { UserRequestsApiRequester }
        single<IDevicesDatabaseApi> { DevicesDatabaseApiRequester }
        factoryOf(::UnitConnectionApiRequester) bind IUnitConnectionApiRequester::class
        factoryOf(::TimeApiRequester) bind ITimeApiRequester::class
    }


    // Binds the connection-related clients, checkers, gates and connection factories.
    private val connection = module {
        // ClientProvider is the Client singleton. IsDeviceSyncRequiredUseCase reaches the same
        // object through Client.getInstance() directly.
        single<ClientProvider> { Client.getInstance() }
        single<ConnectionChecker> {
            // ConnectionEndpoint and the boot-state launcher are built inline. The four plain
            // get() calls are positional and resolved by the types ConnectionChecker declares.
            ConnectionChecker(
                ConnectionEndpoint(),
                get(),
                ConnectionChecker.HubInBootStateBroadcastLauncher(get()),
                get(),
                get(),
                get()
            )
        }
        single<MezzoCoreDirectConnectionGate> {
            // One gate instance decides direct-connection access for every consumer.
            MezzoCoreDirectConnectionGateImpl()
        }
        // Callers must pass a () -> Unit through parametersOf. Without it, the destructuring fails
        // when the factory runs. HubConnection gets three resolved dependencies followed by that
        // callback.
        factory<IConnection> ( named("DIRECT_CONNECTION") ){ (callback: () -> Unit) ->
            HubConnection(
                get(),
                get(),
                get(),
                callback
            )
        }
        // The remote connection takes only the caller's callback, and a new one is built per
        // request.
        factory<IConnection> ( named("REMOTE_CONNECTION") ){ (callback: () -> Unit) ->
            UnitConnection(callback)
        }
        // A new ConnectionHolder is built per request, with one dependency resolved by type.
        factory { ConnectionHolder(get()) }
    }

    /**
     * Koin module "devicesList". Registers the devices list, Z-Wave, TWR,
     * sorting and virtual switch dependencies together with their scopes.
     */

    private val devicesList = module {
        // A new DevicesProvider is built per request for IDevicesProvider.
        factoryOf(::DevicesProvider) bind IDevicesProvider::class
        scope<TwrInfoActivity> {
            // Inside a TwrInfoActivity scope, ITwrProvider resolves to this scoped TwrProvider, so
            // definitions resolved in the scope share one provider. Outside the scope, the root
            // factory builds a new one per request.
            scoped<ITwrProvider> { TwrProvider() }
            // Both TWR use cases here and on the next line are scoped, so the activity reuses one
            // instance of each for its lifetime.
            scoped { ObserveTwrUseCase(get()) }
            scoped { DiagnoseTwrUseCase(get(), get()) }
        }

        scope<ZWaveInfoActivity> {
            scoped {
                // A new ZWaveDeviceDescriptionProvider is built here instead of reusing the root
                // singleton, once per scope.
                ObserveZWaveUseCase(
                    get(),
                    ZWaveDeviceDescriptionProvider(get())
                )
            }
            scoped {
                // The ZWaveInfoApi built inline here is a separate object from the scoped
                // IZWaveInfoApi below. The devicesInfo classes are written with full package names
                // because zwaveDetails classes with the same simple names are imported.
                ZWaveInfoUseCase(
                    get(),
                    com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao.ZWaveInfoApi(
                        get(),
                        get()
                    )
                )
            }
            // This scoped API is the instance that other definitions in this scope receive when
            // they ask for the devicesInfo IZWaveInfoApi.
            scoped<com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao.IZWaveInfoApi> {
                com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao.ZWaveInfoApi(
                    get(),
                    get()
                )
            }
            // The constructor parameters are resolved inside this scope, so scoped definitions
            // here take precedence over root ones of the same type.
            scopedOf(::LoadDeviceInfoUseCase)
            scoped<IZWaveProvider> { ZWaveProvider() }
        }

        scope<DevicesListFragment> {
            // Every entry in this scope, the presenter included, lives once per
            // DevicesListFragment scope and ends with it. The use cases and presenter share the
            // same scoped API and canceller instances.
            scopedOf(::SetDeviceStateApi) bind ISetDeviceStateApi::class
            scopedOf(::DeleteDeviceApi) bind IDeleteDeviceApi::class
            scopedOf(::DeviceProgressCanceller) bind IDeviceProgressCanceller::class
            scopedOf(::ObserveDevicesListUseCase)
            scopedOf(::SetDeviceStateUseCase)
            scopedOf(::DeleteDeviceUseCase)
            scopedOf(::RefreshDevicesStatesUseCase)
            // The presenter is scoped rather than a view model, so its lifetime follows the
            // fragment's scope, not a ViewModelStore.
            scopedOf(::DevicesListPresenter)
        }

        scope<DevicesSortingFragment> {
            // The storage is shared within a DevicesSortingFragment scope. Its two positional
            // arguments are resolved by constructor type.
            scoped<SortingDevicesStorage> {
                SortingDevicesStorageImpl(
                    get(),
                    get()
                )
            }

            viewModel {
                // A new DevicesSortingRepository is built for each view model, using the scoped
                // storage, the sort API factory and one more dependency resolved by type.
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
            // The observe use case is shared within one VirtualSwitchesFragment scope and resolved
            // by its view model.
            scopedOf(::ObserveVirtualSwitchUseCase)
            viewModelOf(::VirtualSwitchesViewModel)
        }
        scope<CloudConnectionMethodFragment> {
            // The cloud connection method view model is resolvable only through its fragment's
            // scope.
            viewModelOf(::CloudConnectionMethodViewModel)
        }
    }


    /**
     * createdAtStart = false matches Koin's default, so nothing in this module is built when Koin
     * starts.
     */
    private val scenes: Module = module(createdAtStart = false) {
        // Each SceneDatabase request builds a new SceneDatabaseImpl.
        // IsTakeOnBoardUsesInScenesUseCase in appModule resolves it from here.
        factoryOf(::SceneDatabaseImpl).bind(SceneDatabase::class)
        factoryOf(::WebActionStorageImpl).bind(WebActionStorage::class)

        scope<ScenesSortingFragment> {
            // The sorting use case is shared within one ScenesSortingFragment scope.
            scopedOf(::ScenesSortingUseCase)
            viewModelOf(::ScenesSortingViewModel)
        }

        scope<SceneListFragment> {
            // The entity provider, description builder, repository and action use case are all
            // scoped. The scene list view model and its collaborators therefore share one set per
            // SceneListFragment scope.
            scopedOf(::SceneEntityProvider)
            scopedOf(::SceneDescriptionBuilderImpl).bind(SceneDescriptionBuilder::class)
            scopedOf(::SceneRepository)
            scopedOf(::SceneActionUseCase)
            viewModelOf(::SceneListViewModel)
        }
    }

    private val rebootModule: Module = module(createdAtStart = false) {
        scope<RebootDeviceFragment> {
            scoped {
                // The reboot use case takes three positional dependencies. The same construction
                // is repeated in FirmwareUpdateModeFragment's scope, with a separate instance per
                // scope.
                RebootUseCase(
                    get(),
                    get(),
                    get()
                )
            }
            // The reboot view model resolves the scoped use case above from the same
            // RebootDeviceFragment scope.
            viewModelOf(::RebootDeviceViewModel)
        }
    }

    private val soundSettingsModule: Module = module(createdAtStart = false) {
        scope<SoundSettingsFragment> {
            // The view model is listed before the scoped refresh use case it may depend on. This
            // is fine because resolution happens only when the view model is created.
            viewModelOf(::SoundSettingsViewModel)
            scoped {
                RefreshSoundSettingsUseCase(
                    get()
                )
            }
        }
    }

    private val roomsGroupsModule: Module = module(createdAtStart = false) {
        // Room and group storages are factories, so each consumer, such as
        // EditWirelessDeviceUseCase or RoomGroupListUseCase, gets its own instance.
        factoryOf(::RoomStorageImpl).bind(RoomStorage::class)
        factoryOf(::GroupStorageImpl).bind(GroupStorage::class)
    }

    /**
     * Koin modules that register the timers and colour switch dependencies,
     * with their factories, scoped instances and view models.
     */

    private val colorSwitch = module {

        scope<ZWaveSetColourWhiteFragment> {
            // Each of the four colour scopes declares its own ZWaveSetColourUseCase, so instances
            // are never shared between colour screens.
            scopedOf(::ZWaveSetColourUseCase)

            // Parameters are id (Long) then isWarm (Boolean); the three further arguments are
            // positional gets.
            viewModel<ZWaveSetColourWhiteViewModel> { (id: Long, isWarm: Boolean) ->
                ZWaveSetColourWhiteViewModel(id,
                    isWarm,
                    get(),
                    get(),
                    get())
            }
        }

        scope<ZWaveSetColorMainFragment> {
            scopedOf(::ZWaveSetColourUseCase)
            // The only parameter is id (Long), passed first and followed by three dependencies
            // resolved by type.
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
            // Declared as scoped rather than viewModel, this object lives as long as the
            // fragment's scope and not in a ViewModelStore. The id given on the first resolution
            // is the one it keeps.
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
            // The RGB screen follows the predefined one: it is scoped, and the first id passed in
            // the scope fixes the instance.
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
        // Timer storage, databases and API are factories, rebuilt on every request.
        factoryOf(::TimerStorageImpl) bind TimerStorage::class
        factoryOf(::TimersDB) bind ITimersDB::class
        factoryOf(::ScenesDB) bind IScenesDB::class
        factoryOf(::TimersApi) bind ITimersApi::class
        // TimersRepository is registered only under its concrete class, as a factory.
        factoryOf(::TimersRepository)

        scope<TimersFragment> {
            // One TimersPresenter is kept per TimersFragment scope.
            scopedOf(::TimersPresenter)
        }

        scope<EditTimerFragment> {
            // This is a factory inside the scope, so every request builds a new EditTimerPresenter
            // with the id it is given. It is not cached by the first id as a scoped definition
            // would be.
            factory { (id: Int) ->
                EditTimerPresenter(
                    id,
                    get()
                )
            }
        }
    }

    /**
     * Koin module for the geofences feature, registering its endpoint, data sources,
     * use cases, repository and view models.
     */
    private val geofencesModule = module {

        // GeofenceEndpoint is a single shared by the geofence definitions that ask for it.
        single {
            GeofenceEndpoint()
        }

        // One socket requester is shared, with two positional dependencies resolved by type.
        single<GeofenceSocketRequester> {
            GeofenceSocketRequesterImpl(
                get(),
                get()
            )
        }

        // A new GeofenceStorageImpl is built per request for GeofenceStorage.
        factoryOf(::GeofenceStorageImpl) bind GeofenceStorage::class

        // One notifier use case is shared for the whole process.
        single {
            GeofenceNotifierUseCase()
        }

        single {
            // The geofencing client is created once, with the application Context, because this
            // definition is a single. CleanUpManager and HubListViewModel both receive this same
            // use case.
            val geofencingClient = LocationServices.getGeofencingClient(get<Context>())
            ReactivateGeofencesUseCase(geofencingClient, get(), get(), get(), get())
        }

        single {
            // Registered only under its concrete class, as a single.
            GeofenceApiRequester()
        }

        // The geofences API is a single with two positional dependencies.
        single<GeofencesApi> { GeofencesApiImpl(get(), get()) }

        // The trigger use case is a single with four positional dependencies in its constructor
        // order.
        single {
            TriggerGeofenceUseCase(get(), get(), get(), get())
        }

        // The address provider is a single with two positional dependencies.
        single<AddressProvider> {
            AddressProviderImpl(
                get(),
                get()
            )
        }

        // There are seven positional dependencies in GeofencesRepository's constructor order;
        // reordering its parameters requires matching changes here only if their types differ.
        single {
            GeofencesRepository(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        // Declared at root level with a url String parameter, so callers must pass it through
        // parametersOf when requesting this view model.
        viewModel { (url: String) ->
            AddGeofenceViewModel(
                url,
                get(),
                get()
            )
        }

        // A new sensitivity settings use case is built per request.
        factoryOf(::GeofenceSensitivitySettingsUseCase)

        // The geofence list view model is resolvable only through a GeofencesListFragment scope.
        scope<GeofencesListFragment> {
            viewModelOf(::GeofencesListViewModel)
        }

    }

    // Mezzo-time scopes: the device time screen's repository, use cases and view model,
    // and the recommendations screen's view model.
    private val mezzoTimeModule = module {



    // One DeviceTimeRepositoryImpl per scope serves as DeviceTimeRepository for all four scoped
    // use cases, so they and the view model share its state.
    scope<DeviceTimeFragment> {
            scopedOf(::DeviceTimeRepositoryImpl) bind DeviceTimeRepository::class
            scopedOf(::GetLocationUseCase)
            scopedOf(::SetDateTimeUseCase)
            scopedOf(::SetLocationUseCase)
            scopedOf(::GetDateTimeUseCase)
            viewModelOf(::DeviceTimeViewModel)
        }

    // The recommendations view model is resolvable only through a MezzoTimeRecommendationsActivity
    // scope.
    scope<MezzoTimeRecommendationsActivity> {
        viewModelOf(::MezzoTimeRecommendationsViewModel)
    }
    }

    // Security module wiring: scoped use cases, HTTP client, factory API, repositories,
    // connection monitors and program option view models that the security screens resolve.

    val securityModule = module(createdAtStart = false) {
        // scope(named<T>()) is the qualifier form of scope<T>, and both name the scope after the
        // type.
        scope(named<SecurityMenuFragment>()) {
            // UpdateZonesNumberUseCase is declared separately in both security scopes, so the menu
            // and the zones panel never share an instance.
            scopedOf(::UpdateZonesNumberUseCase)
            viewModelOf(::SecurityMenuViewModel)
        }

        scope(named<ZonesPanelFragment>()) {
            scopedOf(::UpdateZonesNumberUseCase)
            viewModelOf(::ZonesPanelViewModel)
        }

        scope(named<NativeProgramOptionsFragment>()) {
            // One HTTP client per NativeProgramOptionsFragment scope. registerCallback runs on it
            // right after creation, once per scope.
            scoped {
                ProgramOptionsFactoryHttpClient().also { registerCallback(it) }
            }
            // The cache is created per scope, so cached collections are dropped when the scope
            // closes.
            scoped<ProgramCollectionCache> {
                InMemoryProgramCollectionCache()
            }
            // The client is the scoped HTTP client's own client property, and the base URL is
            // passed through onCloudHost. The token lambda reads the configuration provider again
            // each time it is invoked instead of capturing a token at creation.
            scoped {
                ProgramCollectionsApi(
                    client = get<ProgramOptionsFactoryHttpClient>().client,
                    baseUrl = onCloudHost("https://factory-api.example/"),
                    authorizationScheme = "Token",
                    accessToken = { getConfigurationProvider().cloudConfiguration.zwaveApiToken },
                )
            }
            scoped {
                // hubProvider is resolved once, while both lambdas read hub each time they run. A
                // missing hub or a null code yields an empty string.
                val hubProvider = get<HubProvider>()
                ProgramCollectionRepository(
                    api = get(),
                    cache = get(),
                    productTypeCode = { hubProvider.hub?.productTypeCode.orEmpty() },
                    customerTypeCode = { hubProvider.hub?.customerTypeCode.orEmpty() },
                )
            }
            // The device transport and the collection resolver on the next line are scoped, so
            // every repository in this scope shares them.
            scoped<ProgramOptionDeviceTransport> { MezzoProgramOptionDeviceTransport(get()) }
            scopedOf(::ProgramOptionsCollectionResolver)
            // Scoped with a screenType parameter, so the first screenType requested in a scope
            // fixes the repository. A later request with another type in the same scope returns
            // the instance built for the first.
            scoped { (screenType: ProgramOptionsScreenType) ->
                ProgramOptionsRepository(
                    screen = screenType,
                    collectionResolver = get(),
                    collections = get(),
                    transport = get(),
                    programOptionDatabase = get(),
                )
            }
            // The connection monitor is shared within the scope and wraps one dependency resolved
            // by type.
            scoped<ProgramOptionsConnectionMonitor> { MezzoProgramOptionsConnectionMonitor(get()) }
            // when is used as an expression over the enum, so adding a constant to
            // ProgramOptionsScreenType stops this from compiling until a branch is added. Every
            // branch gets the same scoped repository plus two dependencies resolved by type.
            viewModel<ProgramOptionsViewModel> { (screenType: ProgramOptionsScreenType) ->
                val repository = get<ProgramOptionsRepository> { parametersOf(screenType) }
                when (screenType) {
                    ProgramOptionsScreenType.ALARM_REPORTING -> AlarmReportingViewModel(repository, get(), get())
                    ProgramOptionsScreenType.SECURITY_RULES -> SecurityRulesViewModel(repository, get(), get())
                    ProgramOptionsScreenType.TAKE_ON_BOARD_SETTINGS -> TakeOnBoardSettingsViewModel(repository, get(), get())
                }
            }
        }

        scope(named<SecurityTabFragment>()) {
            // The keypad use case lives once per SecurityTabFragment scope.
            scopedOf(::SecurityKeypadUseCase)
        }
    }

    /**
     * Koin modules for connectivity, users, application settings and cloud settings.
     */

    private val connectivityModule = module {

        // The cellular mode view model is resolvable only through its fragment's scope.
        scope<CellularOperationModeFragment> {
            viewModelOf(::CellularOperationModeViewModel)
        }

        // The antenna mode view model is resolvable only through its fragment's scope.
        scope<ExternalAntennaModeFragment> {
            viewModelOf(::ExternalAntennaModeViewModel)
        }

        scope<FirmwareUpdateModeFragment> {

            // This is a separate RebootUseCase for FirmwareUpdateModeFragment's scope, built the
            // same way as in rebootModule.
            scoped { RebootUseCase(get(), get(), get()) }
            viewModelOf(::FirmwareUpdateModeViewModel)
        }
    }

    private val usersModule = module {
        // A new HubType is built per request for IHubType.
        factoryOf(::HubType) bind IHubType::class
        // The alias and the fully qualified interface name avoid clashing with the imported
        // api.requester.user UserSocketRequester types of the same simple names.
        factoryOf(::FeatureUserSocketRequesterImpl) bind com.fenletor.mezzo.sphereUsers.data.dataSource.socketRequester.UserSocketRequester::class
    }

    private val applicationSettingsModule = module {
        // A root-level view model with three positional dependencies resolved by type.
        viewModel { NotificationSettingsViewModel(get(), get(), get()) }

        scope<CameraSettingsFragment> {
            // This mirrors the CameraSettingsTabFragment scope in appModule, but its instances
            // belong to CameraSettingsFragment's own scope.
            scopedOf(::CameraAppRequester) bind ICameraAppRequester::class
            scopedOf(::CameraAppSettingsUseCase)
            viewModelOf(::CameraSettingsViewModel)
        }

        scope<ContactListFragment> {
            // The contacts API and the interactor on the next line are scoped, so the view model
            // and interactor share one API per ContactListFragment scope.
            scopedOf(::ContactsApi) bind IContactsApi::class
            scopedOf(::ContactsInteractor) bind IContactsInteractor::class

            viewModelOf(::ContactListViewModel)
        }
    }

    private val cloudSettingsModule = module {

        // The delete-account use case is a single shared by all consumers.
        singleOf(::DeleteAccountUseCase)

        // A root-level view model with three positional dependencies.
        viewModel { CloudSettingsViewModel(get(), get(), get()) }
    }


    private val databaseModule = module {
        // Every database wrapper here is a factory, so each request builds a new wrapper object.
        factoryOf(::ContactsDatabase) bind IContactsDatabase::class
        factoryOf(::ZWaveDeviceDatabaseImpl) bind ZWaveDeviceDatabase::class
        factoryOf(::UserActivityDatabaseImpl) bind UserActivityDatabase::class
        factoryOf(::BinaryBackupDatabaseImpl) bind BinaryBackupDatabase::class
        factoryOf(::ProgramOptionDatabaseImpl) bind ProgramOptionDatabase::class
    }

    private val editDeviceModule = module {
        scope(named<RoomGroupListInDeviceFragment>()) {
            // Parameters are editMode (Boolean), groupType (String) and curId (Long) in that
            // order. They are passed after four positional dependencies resolved by type.
            viewModel { (editMode: Boolean, groupType: String, curId: Long) -> RoomGroupListInDeviceViewModel(get(), get(), get(), get(), editMode, groupType, curId) }
        }
    }

    private val hardwareModule = module {
        scope(named<UserCloudActivityFragment>()){
            // The cloud activity view model is resolvable only through its fragment's scope.
            viewModelOf(::UserCloudActivityViewModel)
        }

        scope(named<CloudBackupsFragment>()){
            // The backup use cases are built inline per view model rather than registered, so each
            // CloudBackupsViewModel owns its own set. Their positional gets are resolved by the
            // types those constructors declare.
            viewModel {
                CloudBackupsViewModel(
                    get(),
                    get(),
                    RefreshBinaryBackupsUseCase(),
                    GetBinaryBackupsUseCase(get()),
                     CreateBinaryBackupUseCase(get(),get(),get()),
                    RestoreFromBackupUseCase(get(),get())
                )
            }
        }
        scope(named<FactoryDefaultFragment>()){
            // The factory-default model and the scene deletion use case on the next line are
            // scoped, so they are shared within one FactoryDefaultFragment scope.
            scopedOf(::FactoryDefaultModel) bind IFactoryDefaultModel::class
            scopedOf(::DeleteScenesOnSphereUseCase)
        }
    }

    /**
     * Call this only once per process: initKoin starts a global container, and every get()
     * anywhere depends on it having run.
     */
    fun init(ctx: MezzoApplication) {
        // initKoin takes a configuration lambda that sets logging, the Android context and the
        // module list before the container starts.
        initKoin(MezzoCommonDependenciesImpl) {
            // Only error-level Koin messages are logged.
            androidLogger(Level.ERROR)
            // Registers ctx as the Context, which get<Context>() resolves to in definitions such
            // as Coil, WorkManager and the geofencing client.
            androidContext(ctx)
            // Every module is loaded into one container, so definitions in any of them can resolve
            // types declared in the others, including the shared, program-options, sphere-users,
            // wizard and firmware-upgrade modules from other packages.
            modules(
                sharedUiModule,
                programOptionsAndroidModule(),
                sphereUsersAndroidModule(),
                appModule,
                databaseModule,
                syncModule,
                appConfigModule,
                endpointsModule,
                trustedWifiModule,
                zwaveModule,
                wirelessModule,
                armPerimeterModule,
                multiChannelModule,
                appWizardModule,
                wizardModule,
                mezzoModule,
                authModule,
                socketRequesterModule,
                apiRequestersModule,
                connection,
                devicesList,
                scenes,
                colorSwitch,
                timers,
                geofencesModule,
                roomsGroupsModule,
                mezzoTimeModule,
                firmwareUpgradeModule,
                rebootModule,
                interactorsModule,
                securityModule,
                soundSettingsModule,
                connectivityModule,
                usersModule,
                applicationSettingsModule,
                cloudSettingsModule,
                automationModule,
                editDeviceModule,
                hardwareModule,
            )
        }
    }
}
