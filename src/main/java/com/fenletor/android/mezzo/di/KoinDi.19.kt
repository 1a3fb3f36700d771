package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.MezzoApplication
import com.fenletor.android.mezzo.db.provider.abstraction.BinaryBackupDatabase
import com.fenletor.android.mezzo.db.provider.abstraction.ProgramOptionDatabase
import com.fenletor.android.mezzo.db.provider.abstraction.UserActivityDatabase
import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase
import com.fenletor.android.mezzo.db.provider.implementation.BinaryBackupDatabaseImpl
import com.fenletor.android.mezzo.db.provider.implementation.ProgramOptionDatabaseImpl
import com.fenletor.android.mezzo.db.provider.implementation.UserActivityDatabaseImpl
import com.fenletor.android.mezzo.db.provider.implementation.ZWaveDeviceDatabaseImpl
import com.fenletor.android.mezzo.mvi.useCase.binaryBackup.CreateBinaryBackupUseCase
import com.fenletor.android.mezzo.mvi.useCase.binaryBackup.GetBinaryBackupsUseCase
import com.fenletor.android.mezzo.mvi.useCase.binaryBackup.RefreshBinaryBackupsUseCase
import com.fenletor.android.mezzo.mvi.useCase.binaryBackup.RestoreFromBackupUseCase
import com.fenletor.android.mezzo.mvi.view.fragments.editDevice.RoomGroupListInDeviceFragment
import com.fenletor.android.mezzo.mvi.view.fragments.hardware.CloudBackupsFragment
import com.fenletor.android.mezzo.mvi.view.fragments.hardware.UserCloudActivityFragment
import com.fenletor.android.mezzo.mvi.viewModel.editDevice.RoomGroupListInDeviceViewModel
import com.fenletor.android.mezzo.mvi.viewModel.hardware.CloudBackupsViewModel
import com.fenletor.android.mezzo.mvi.viewModel.hardware.UserCloudActivityViewModel
import com.fenletor.android.mezzo.mvp.model.contacts.dao.ContactsDatabase
import com.fenletor.android.mezzo.mvp.model.contacts.dao.IContactsDatabase
import com.fenletor.android.mezzo.mvp.model.factoryDefault.FactoryDefaultModel
import com.fenletor.android.mezzo.mvp.model.factoryDefault.IFactoryDefaultModel
import com.fenletor.android.mezzo.mvp.view.fragment.hardware.FactoryDefaultFragment
import com.fenletor.android.mezzo.useCases.scenes.DeleteScenesOnSphereUseCase
import com.fenletor.mezzo.firmwareUpgrade.di.firmwareUpgradeModule
import com.fenletor.mezzo.programOptions.di.programOptionsAndroidModule
import com.fenletor.mezzo.sharedAndroidUI.di.sharedUiModule
import com.fenletor.mezzo.sphereUsers.di.sphereUsersAndroidModule
import com.fenletor.mezzo.wizard.di.wizardModule
import com.fenletor.mezzocommon.di.initKoin
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.logger.Level
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

object KoinDi {

    private val databaseModule = module {
        // factoryOf creates a new database wrapper on every resolution, so no state is shared
        // between the classes that inject it.
        factoryOf(::ContactsDatabase) bind IContactsDatabase::class
        factoryOf(::ZWaveDeviceDatabaseImpl) bind ZWaveDeviceDatabase::class
        factoryOf(::UserActivityDatabaseImpl) bind UserActivityDatabase::class
        factoryOf(::BinaryBackupDatabaseImpl) bind BinaryBackupDatabase::class
        factoryOf(::ProgramOptionDatabaseImpl) bind ProgramOptionDatabase::class
    }

    private val editDeviceModule = module {
        // Definitions in a fragment-named scope resolve only from that fragment's scope, not from
        // the root scope.
        scope(named<RoomGroupListInDeviceFragment>()) {
            // Callers must pass parametersOf(editMode, groupType, curId) in exactly this order and
            // with these types, because the lambda destructures them by position. The four get()
            // calls resolve from the graph instead.
            viewModel { (editMode: Boolean, groupType: String, curId: Long) -> RoomGroupListInDeviceViewModel(get(), get(), get(), get(), editMode, groupType, curId) }
        }
    }

    private val hardwareModule = module {
        scope(named<UserCloudActivityFragment>()){
            viewModelOf(::UserCloudActivityViewModel)
        }

        scope(named<CloudBackupsFragment>()){
            // These use cases are built inline rather than registered, so only this view model
            // receives them, and each new view model gets fresh instances.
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
            // scopedOf keeps one instance per FactoryDefaultFragment scope, so the model and the
            // use case are shared within that fragment and dropped when its scope closes.
            scopedOf(::FactoryDefaultModel) bind IFactoryDefaultModel::class
            scopedOf(::DeleteScenesOnSphereUseCase)
        }
    }

    fun init(ctx: MezzoApplication) {
        initKoin(MezzoCommonDependenciesImpl) {
            // Only error-level Koin messages are logged.
            androidLogger(Level.ERROR)
            // Any definition here that needs the Android context depends on this call.
            androidContext(ctx)
            // Every module that a definition depends on must appear in this list, or resolution
            // fails at runtime.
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
