package com.fenletor.android.mezzo.di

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
import com.fenletor.android.mezzo.utils.interfaces.UserProvider
import com.fenletor.android.mezzo.utils.navigation.TabNavigator
import com.fenletor.android.mezzo.utils.navigation.TabNavigatorImpl
import com.fenletor.android.mezzo.utils.time.TimeProvider
import com.fenletor.android.mezzo.utils.time.TimeProviderImpl
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Converter

/**
 * Holds the connection type keys, the debug qualifier name and the single application module.
 */
object KoinDi {
    // Connection Types
    const val DIRECT_CONNECTION = "DIRECT_CONNECTION"
    /**
     * Plain string keys, so any comparison depends on this exact text.
     */
    const val REMOTE_CONNECTION = "REMOTE_CONNECTION"

    // Debug keys
    const val isMockZWaveName = "isMockZwave"

    const val MEZZO = "Mezzo"

    /**
     * Definitions are looked up when something is resolved, not when the module loads, so their
     * order inside this block does not matter.
     */
    val appModule = module {
        // BuildProvider is a singleton
        single<BuildProvider> { BuildProviderImpl }

        // Gson instance with a default configuration
        factory<Gson> { getSimpleGson() }

        // Crashlytics
        singleOf(::CrashlyticsManagerImpl) bind CrashlyticsManager::class

        // HubManager is one object bound under two interfaces, so HubProvider and UserProvider
        // consumers share the same state.
        single<HubProvider> { HubManager }

        // Same HubManager instance as the HubProvider binding above.
        single<UserProvider> { HubManager }

        // A factory, so every injection gets a new provider. get() resolves its one constructor
        // dependency by type.
        factory<IStaticAddressSettingsProvider> { StaticAddressSettingsProvider(get()) }

        // ----------------------------- Rest -----------------------------

        /**
         * Gson converter for integration with Retrofit
         */
        single<Converter.Factory> { getGsonResponseConverter() }

        // Registered without a qualifier, so only one Interceptor can be bound this way.
        single<Interceptor> { SphereInterceptor() }

        // Same rule as the Interceptor: only one unqualified Authenticator can be bound.
        single<Authenticator> { SphereAuthenticator() }

        // ----------------------------- MVP  -----------------------------

        single<IDeviceDatabase> { DeviceDatabase() }

        // One timer instance shared by every consumer.
        single<ITimer> { CountDownTimerHelper() }

        // ----------------------------- Managers  -----------------------------

        single<ITrustedWifiDatabase> { TrustedWifisDatabase(get()) }

        single<IMezzoDataBase> { MezzoDataBase() }

        single<IDateHelper>{ DateHelper() }

        /**
         * cleanup manager responsible for clean up all data after logout
         */
        single<ICleanUpManager> {
            // The token-clearing dependency is looked up by the qualifier
            // "CLEAR_AUTH_TOKENS_QUALIFIER", so that text must match the name it was registered
            // under exactly. Resolution happens on first request, so a mismatch fails then, not at
            // startup.
            CleanUpManager(
                trustedWifiManager = get(),
                coreSocketRequester = get(),
                reactivateGeofencesUseCase = get(),
                clearAuthTokens = get(named("CLEAR_AUTH_TOKENS_QUALIFIER")),
                hubManager = get()
            )
        }

        // Exposes the app-wide preferences object itself, so every consumer shares the same
        // instance.
        single<SharedPreferences> { preferences }

        // The lambda runs on first request, so appContext must be set before anything asks for
        // NsdManager.
        single<NsdManager> { appContext.getSystemService(NsdManager::class.java) }

        // ----------------------------- Test/Debug  -----------------------------

        /**
         * Whether the mock Z-Wave implementation is used
         */
        single<Boolean>(named(isMockZWaveName)) { BuildConfig.IS_MOCK_ZWAVE }

        // ----------------------------- Cached data  -----------------------------

        single<ISubDeviceDatabase> { SubDeviceDatabase() }

        // Context comes from Koin here, while NsdManager above uses appContext directly.
        single<IZWaveDeviceDescriptionProvider> { ZWaveDeviceDescriptionProvider(get<Context>()) }

        single<IDevicesIconsApiRequester> { DevicesIconsApiRequester() }

        single<INotificationsApiRequester> { NotificationsApiRequester() }

        // Built once with the Context resolved from Koin.
        single<ICoil> { Coil(get<Context>()) }

        // ----------------------------- Event processing  -----------------------------

        single { ZWaveEventCatcher() }

        // MezzoApplication.getInstance() is read only when the ContentResolver is first requested.
        single<ContentResolver>() { MezzoApplication.getInstance().mezzoContentResolver }

        // ----------------------------- NEW CONTROLLERS -----------------------------

        single<ClientAndUnitOptionsUseCase> {
            // This single keeps the SetProgramOptionUseCase it gets on first creation. Although
            // that use case is a factory, it is never replaced for the app's lifetime.
            ClientAndUnitOptionsUseCase(
                hubProvider = get<HubProvider>(),
                preferences = get<SharedPreferences>(),
                setProgramOptionUseCase = get<SetProgramOptionUseCase>(),
            )
        }

        // A factory, so every injection gets its own use case instance.
        factory<IncludeExcludeUseCase> {
            IncludeExcludeUseCase(
                zWaveApiRequester = get<IZwaveSocketRequester>(),
                clientProvider = get<ClientProvider>(),
                stringProvider = get<StringProvider>()
            )
        }

        // ----------------------------- Scene controllers -----------------------------
        factory<ICoreInteractor> { CoreInteractor() }

        // A new CoreRequester for every injection.
        factory<ICoreRequester> { CoreRequester() }

        // Without a bind, this is resolvable only by its concrete class.
        factoryOf(::SceneApiRequester)

        // One TimeProviderImpl serves both TimeProviderImpl and TimeProvider lookups.
        singleOf(::TimeProviderImpl) bind TimeProvider::class
        // Constructor parameters are resolved by type, so each must have exactly one matching
        // definition.
        singleOf(::FixHubTimeUseCase)

        // The inactive timeout keeps its default value
        single<IsDeviceSyncRequiredUseCase> {
            // The connection subject is read from Client once, when this singleton is first built,
            // and is kept from then on.
            IsDeviceSyncRequiredUseCaseImpl(
                connectionStateProvider = Client.getInstance().connectionPublishSubject,
                remoteRepository = get(),
                timeProvider = get(),
                hubProvider = get()
            )
        }

        // Google
        single<IGoogleApiRequester> { GoogleApiRequester }

        // Roles
        single<IAccessPolitics> { AccessPolitics.getInstance() }

        // One instance for the app's lifetime.
        singleOf(::LogOutUseCase)

        // Gets the one unqualified CoroutineDispatcher binding, the same one used by TabNavigator
        // and the view models.
        factory<UpdateHubAboutInfoUseCase> { UpdateHubAboutInfoUseCase(get<CoroutineDispatcher>()) }

        // Is anything from Take on Board (Auto mode) recipe used in active macro scenes
        factory<IsTakeOnBoardUsesInScenesUseCase>() {
            // Positional arguments must keep the constructor's parameter order.
            IsTakeOnBoardUsesInScenesUseCase(
                get<ITwrProvider>(),
                get<SceneDatabase>()
            )
        }

        //Check Alarm Armed Status
        singleOf(::GetArmStatusUseCase)

        // ----------------------------- MVI -----------------------------
        viewModel<ApplicationSettingsViewModel> {
            // A viewModel definition: each ViewModelStore owner gets its own instance, kept until
            // that owner is cleared.
            ApplicationSettingsViewModel(
                getAppConfigUseCase = get(),
                hubProvider = get(),
                dispatcherMain = get(),
                appConfig = get(),
                cleanUpManager = get(),
                configurationProvider = get()
            )
        }

        viewModel<AutomationViewModel> {
            // Gets fewer dependencies than ApplicationSettingsViewModel; there is no cleanup
            // manager or hub provider.
            AutomationViewModel(
                getAppConfigUseCase = get(),
                dispatcherMain = get(),
                appConfig = get()
            )
        }

        // Options to show Notifications in settings
        factoryOf(::NotificationSettingsStorage) bind INotificationSettingsStorage::class
        // Constructor parameters are resolved by type, and a new instance is made per lookup.
        factoryOf(::NotificationsUseCase)

        // TWRInfo
        factoryOf(::TwrProvider) bind ITwrProvider::class
        factoryOf(::GetTWRDeviceStatusUseCase)

        // Work Manager
        single<WorkManager> { WorkManager.getInstance(get<Context>()) }

        // Camera
        singleOf(::CameraSettingsStorage) bind ICameraSettingsStorage::class
        // One instance for the app's lifetime.
        singleOf(::MyHealthLocationUseCase)

        // A new instance per lookup, reachable by either the class or the interface.
        factoryOf(::DeviceProvider) bind IDeviceProvider::class

        // A new instance per lookup, reachable by either the class or the interface.
        factoryOf(::ZwaveApiRequester) bind IZWaveApiRequester::class

        // MainMenuViewModel can only be resolved from a MainMenuFragment scope, not from the root
        // scope.
        scope<MainMenuFragment> {
            viewModelOf(::MainMenuViewModel)
        }

        // Definitions in this scope exist only while a CameraSettingsTabFragment scope is open.
        // Each fragment scope gets its own requester and use case, shared by that fragment's view
        // model.
        scope<CameraSettingsTabFragment> {
            scopedOf(::CameraAppRequester) bind ICameraAppRequester::class

            scopedOf(::CameraAppSettingsUseCase)

            viewModelOf(::CameraSettingsViewModel)
        }

        // Declared at the root, so it needs no fragment scope.
        viewModelOf(::BaseWebViewViewModel)

        single<TabNavigator> {
            // CameraAppLauncher is built here directly rather than through Koin. The storage is
            // the singleton bound below, so it is shared with the camera settings screens.
            TabNavigatorImpl(
                get<CoroutineDispatcher>(),
                TabNavigatorImpl.CameraAppLauncher(
                    get<Context>()
                ),
                get<ICameraSettingsStorage>()
            )
        }

        // A new instance per lookup, reachable by either the class or the interface.
        factoryOf(::ContactsApiRequester) bind IContactsApiRequester::class

        viewModelOf(::FullSyncViewModel)

        //event config storage
        factoryOf(::EventConfigStorageImpl) bind EventConfigStorage::class
        //setup programs:
        factoryOf(::SetProgramOptionUseCase)
        factoryOf(::GetProgramOptionUseCase)

        // ZWaveSettingsViewModel can only be resolved from a ZWaveSettingsFragment scope.
        scope<ZWaveSettingsFragment> {
            viewModelOf(::ZWaveSettingsViewModel)
        }
    }
}
