/*
 * Turns one AppConfigEntity into a set of read-only DTO properties. Each property is computed once
 * in the constructor, usually through the matching DTO's fromJson. The source entity is a plain
 * constructor parameter, not a property, so only the derived values are kept. Properties
 * initialise in declaration order, so the conversions run top to bottom and a failure in any of
 * them aborts construction of the whole account.
 */
package com.fenletor.mezzo.sphere.data.dataSource

import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigEntity

class AccountEntity (appConfig : AppConfigEntity) {

            /** basic info */
            val type: AppConfigDeviceType = AppConfigDeviceType.fromJson(appConfig.title,appConfig.code)
            /**
             * Copied field by field with no fromJson, so id and both timestamp strings are kept
             * exactly as they arrive.
             */
            val baseInfo = AppConfigBaseInfoDto(id = appConfig.id, createdAt = appConfig.createdAt, updatedAt = appConfig.updatedAt)
            val mySecurity = AppConfigMySecurityDto.fromJson(appConfig.mySecurity)
            val cameras = AppConfigCamerasDto.fromJson(appConfig.cameras)
            val devices = AppConfigDevicesDto.fromJson(appConfig.devices)
            /**
             * Energy and health share AppConfigBaseDto, so only their enabled flag is carried
             * over.
             */
            val energy = AppConfigBaseDto.fromJson(appConfig.energy)
            val health = AppConfigBaseDto.fromJson(appConfig.health)
            val home = AppConfigHomeDto.fromJson(appConfig.home)
            val menu = AppConfigMenuDto.fromJson(appConfig.menu)
            val scenes = AppConfigScenesDto.fromJson(appConfig.scenes)
            val security = AppConfigSecurityDto.fromJson(appConfig.security)
            val wizard = AppConfigWizardDto.fromJson(appConfig.wizard)
            val about: AppConfigAboutDto = AppConfigAboutDto.fromJson(appConfig.about)
            val application: AppConfigApplicationDto = AppConfigApplicationDto.fromJson(appConfig.application)
            val automation: AppConfigAutomationDto = AppConfigAutomationDto.fromJson(appConfig.automation)
            val hardware: AppConfigHardwareDto = AppConfigHardwareDto.fromJson(appConfig.hardware)
            val reboot: AppConfigRebootDto = AppConfigRebootDto.fromJson(appConfig.reboot)
            val factoryDefault: AppConfigFactoryDefaultDto = AppConfigFactoryDefaultDto.fromJson(appConfig.factoryDefault)
            val connectivity: AppConfigConnectivityDto = AppConfigConnectivityDto.fromJson(appConfig.connectivity)
            val timeRecommendations: AppConfigTimeRecommendationsDto = AppConfigTimeRecommendationsDto.fromJson(appConfig.timeRecommendations)
            val rooms: AppConfigRoomsDto = AppConfigRoomsDto.fromJson(appConfig.rooms)
            val groups: AppConfigGroupsDto = AppConfigGroupsDto.fromJson(appConfig.groups)
            val featureFlags = FeatureFlagsDto.fromJson(appConfig.featureFlags)
}
