package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "app_config" of one account: base info, the device title and code, and one section per
 * screen.
 */
@Serializable
class AppConfigEntity(
    val id: Int,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    val title: String,
    @SerialName("my_security") val mySecurity: AppConfigMySecurityEntity,
    val cameras: AppConfigCamerasEntity,
    val devices: AppConfigDevicesEntity,
    val energy: AppConfigBaseEntity,
    val health: AppConfigBaseEntity,
    val home: AppConfigHomeEntity,
    val menu: AppConfigMenuEntity,
    val scenes: AppConfigScenesEntity,
    val security: AppConfigSecurityEntity,
    val code: String,
    val wizard: AppConfigWizardEntity,
    val about: AppConfigAboutEntity,
    val application: AppConfigApplicationEntity,
    val automation: AppConfigAutomationEntity,
    val hardware: AppConfigHardwareEntity,
    val reboot: AppConfigRebootEntity,
    @SerialName("factory_default") val factoryDefault: AppConfigFactoryDefaultEntity,
    val connectivity: AppConfigConnectivityEntity,
    @SerialName("time_recommendations") val timeRecommendations: AppConfigTimeRecommendationsEntity,
    val rooms: AppConfigRoomsEntity,
    val groups: AppConfigGroupsEntity,
    @SerialName("feature_flags") val featureFlags: FeatureFlags,
)
