package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.DaylightTimeSavingsApiRequester
import com.fenletor.android.mezzo.api.requester.IDaylightTimeSavingsApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.DevicesDatabaseApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.EventApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.FactoryApiRequester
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
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ISphereSortApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ISyncAllApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ITimeApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitConnectionApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitDeviceApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitUserApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUserRequestsApiRequester
import com.fenletor.android.mezzo.interactors.FirmwareUpgradeInteractorImpl
import com.fenletor.mezzo.firmwareUpgrade.interactors.FirmwareUpgradeInteractor
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

object KoinDi {

    private val interactorsModule = module {
        // Every injection of the interface gets a fresh implementation.
        factoryOf(::FirmwareUpgradeInteractorImpl) bind FirmwareUpgradeInteractor::class
    }

    private val apiRequestersModule = module {
        // UnitDeviceApiRequester, UnitUserApiRequester, UserRequestsApiRequester and
        // DevicesDatabaseApiRequester are Kotlin objects, not constructor calls, so these
        // definitions always hand back that one object.
        single<IUnitDeviceApiRequester> { UnitDeviceApiRequester }
        // Created lazily on first lookup, then the same instance is reused.
        single<IEventApiRequester> { EventApiRequester() }
        // Constructor arguments are resolved once, on first lookup, and bind lets callers ask for
        // IFactoryApiRequester instead of the concrete class.
        singleOf(::FactoryApiRequester) bind IFactoryApiRequester::class
        single<IUnitUserApiRequester> { UnitUserApiRequester }
        // factoryOf builds a new instance on every lookup, so no state is shared between callers;
        // constructor parameters are resolved from the graph each time.
        factoryOf(::SphereSortApiRequester) bind ISphereSortApiRequester::class
        factoryOf(::SyncAllApiRequester) bind ISyncAllApiRequester::class
        factoryOf(::DaylightTimeSavingsApiRequester) bind IDaylightTimeSavingsApiRequester::class
        single<IUserRequestsApiRequester> { UserRequestsApiRequester }
        single<IDevicesDatabaseApi> { DevicesDatabaseApiRequester }
        factoryOf(::UnitConnectionApiRequester) bind IUnitConnectionApiRequester::class
        factoryOf(::TimeApiRequester) bind ITimeApiRequester::class
    }
}
