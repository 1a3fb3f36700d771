/*
 * Builds a fixed sample configuration and wraps it in an account. createAppConfigSimpleEntity
 * assembles an AppConfigEntity in which nearly every section is disabled or empty, and each
 * state-bearing slot points at defaultStateEntity. createAccountEntity passes that entity to the
 * AccountEntity constructor, which converts each section to its DTO straight away. Only title,
 * code and id vary between calls; every other value is a constant written here.
 */
package com.fenletor.mezzo.sphere

import com.fenletor.mezzo.sphere.data.dataSource.AccountEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigAboutEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigApplicationEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigAutomationEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigBaseEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigCamerasEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigConnectivityEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigDevicesEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigFactoryDefaultEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigGroupsEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigHardwareEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigHomeEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigItemEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigMenuEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigMySecurityEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigRebootEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigRoomsEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigScenesEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigSecurityEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigSimpleStateEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigStateEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigTimeRecommendationsEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigWizardEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.FeatureFlags

/**
 * Top-level val, so it is created once and the same instance is reused by every slot that takes a
 * state and by every config returned from createAppConfigSimpleEntity; no call gets its own copy.
 * All four active variants are "visible", the inactive setup wizard is "visible" while its default
 * state is "invisible", and the not-installed button state is "disabled".
 */
val defaultStateEntity: AppConfigStateEntity = AppConfigStateEntity(
                        active = AppConfigStateEntity.DeviceActivatedStateEntity(
                                            localProdPair = "visible",
                                            localTestPair = "visible",
                                            mdevProd = "visible",
                                            mdevTest = "visible"
                                ),
                        inactive = AppConfigStateEntity.DeviceNotActivatedStateEntity(
                                            setupWizard = "visible",
                                            defaultState = "invisible"
                                ),
                        notInstalledButtonState = "disabled"
                    )

/**
 * Only title, code and id come from the caller, and id defaults to 0. Everything else is the same
 * on each call, including the fixed createdAt and updatedAt strings, so two results differ only in
 * those three values. For example, createAppConfigSimpleEntity("Home", "H1") gives id 0, title
 * "Home" and code "H1". Later, AccountEntity reads title and code to pick its AppConfigDeviceType.
 */
fun createAppConfigSimpleEntity(title: String, code: String, id: Int = 0): AppConfigEntity {

    // mySecurity is the only top-level section switched on, and it has no steps. Cameras, energy,
    // health, scenes and wizard are off, and the list-based sections are empty lists rather than
    // nulls, so the element-wise fromJson maps downstream produce empty DTO lists. Security uses
    // threshold 8, altThreshold 1 and a delay given as the string "3", not a number. In the
    // feature flags, downloadDiagEnabled is true for both platforms and editProgConfisEnabled is
    // false for both.
    return AppConfigEntity(
                mySecurity = AppConfigMySecurityEntity( enabled = true, steps = emptyList() ),
                cameras = AppConfigCamerasEntity(enabled = false),
                devices = AppConfigDevicesEntity(
                            twr = AppConfigDevicesEntity.AppConfigTwrEntity(
                                        enabled = AppConfigSimpleStateEntity(defaultStateEntity),
                                        wmiDetectorMotion = AppConfigSimpleStateEntity(defaultStateEntity),
                                        remote = AppConfigSimpleStateEntity(defaultStateEntity),
                                        wmiClima = AppConfigSimpleStateEntity(defaultStateEntity),
                                        wmiKey = AppConfigSimpleStateEntity(defaultStateEntity),
                                ),
                            mezzo = AppConfigItemEntity(
                                        key = "mezzo_light",
                                        title = "Mezzo Light",
                                        state = defaultStateEntity
                                ),
                            id220 = AppConfigSimpleStateEntity(defaultStateEntity),
                        ),
                energy = AppConfigBaseEntity(enabled = false),
                health = AppConfigBaseEntity(enabled = false),
                home = AppConfigHomeEntity(emptyList()),
                menu = AppConfigMenuEntity(account = emptyList(), sideMenu = emptyList(), sensors = emptyList()),
                scenes = AppConfigScenesEntity(enabled = AppConfigBaseEntity(enabled = false)),
                security = AppConfigSecurityEntity(
                    threshold = 8,
                    altThreshold = 1,
                    delay = "3",
                    button = AppConfigSimpleStateEntity(defaultStateEntity),
                    mapping = emptyList()
                ),
                wizard = AppConfigWizardEntity(enabled = AppConfigBaseEntity(enabled = false)),
                about = AppConfigAboutEntity(programOptions = emptyList(), items = emptyList()),
                application = AppConfigApplicationEntity(items = emptyList()) ,
                automation = AppConfigAutomationEntity(items = emptyList()),
                hardware = AppConfigHardwareEntity(items = emptyList()),
                reboot = AppConfigRebootEntity(items = emptyList()),
                factoryDefault = AppConfigFactoryDefaultEntity(items = emptyList()),
                connectivity = AppConfigConnectivityEntity(geofencing = emptyList()),
                timeRecommendations = AppConfigTimeRecommendationsEntity(items = emptyList()),
                rooms = AppConfigRoomsEntity(items = emptyList()),
                groups = AppConfigGroupsEntity(items = emptyList()),
                featureFlags = FeatureFlags(
                    android = FeatureFlags.AndroidFeatures(
                                                editProgConfisEnabled = false,
                                                downloadDiagEnabled = true,
                                                sdkPushEnabled = false
                                            ),
                    ios = FeatureFlags.IosFeatures(
                                                anpviewEnabled = true,
                                                editProgConfisEnabled = false,
                                                downloadDiagEnabled = true
                                            )
                    ),
                id = id,
                createdAt = "2023-03-08T04:41:35.736+07:00",
                updatedAt = "2023-04-22T06:12:52.612+07:00",
                title = title,
                code = code
                )
}

/**
 * The default appConfig is evaluated at call time from the same title and code, so each default
 * call builds a fresh entity. When the caller passes appConfig, title and code are not used at
 * all; the account's type then comes from appConfig's own title and code. Each section is
 * converted inside the AccountEntity constructor, so an exception in any fromJson surfaces here.
 */
fun createAccountEntity(title: String, code: String, appConfig : AppConfigEntity = createAppConfigSimpleEntity(title, code)): AccountEntity = AccountEntity(
    appConfig = appConfig
)
