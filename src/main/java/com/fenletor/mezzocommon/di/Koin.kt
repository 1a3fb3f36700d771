/*
 * Starts the global Koin container with a common module built from the host's dependencies, the
 * platform module and six feature modules. The two-argument overload lets the caller configure the
 * application first, and the one-argument overload delegates to it. Koin's startKoin fails if a
 * global instance is already running, so this should be called once.
 */
package com.fenletor.mezzocommon.di

import com.fenletor.mezzo.configParams.di.configParamsFeatureModule
import com.fenletor.mezzo.programOptions.di.programOptionsFeatureModule
import com.fenletor.mezzo.roomsAndGroups.di.roomsAndGroupsFeatureModule
import com.fenletor.mezzo.sphere.di.appConfigFeatureModule
import com.fenletor.mezzo.sphereUsers.di.sphereUsersFeatureModule
import com.fenletor.mezzo.zwavedevices.di.zWaveDevicesFeatureModule
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.dsl.KoinAppDeclaration

fun initKoin(
    dependencies: MezzoCommonDependencies,
    appDeclaration: KoinAppDeclaration
) = startKoin {
    // Runs before modules() so settings the caller makes, such as logging, are in place when the
    // modules load.
    appDeclaration()
    modules(
        commonModule(dependencies),
        platformModules(),
        configParamsFeatureModule(),
        appConfigFeatureModule(),
        sphereUsersFeatureModule(),
        programOptionsFeatureModule(),
        zWaveDevicesFeatureModule(),
        roomsAndGroupsFeatureModule()
    )
}

/**
 * Passes an empty declaration, so only the listed modules are configured.
 */
fun initKoin(dependencies: MezzoCommonDependencies): KoinApplication = initKoin(dependencies) {}
