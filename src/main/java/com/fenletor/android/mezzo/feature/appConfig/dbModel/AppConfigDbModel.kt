/*
 * Converts the whole app configuration between the remote JSON entity tree rooted at AccountEntity
 * and a single Cupboard row whose 23 columns each hold one configuration section. Data comes in
 * through fromDto, which hands each DTO section to the fromDto of that section's own Db type. It
 * goes back out through toDto, which rebuilds the nested JSON entities field by field. Cupboard
 * creates blank instances through the deprecated no-argument constructor and then fills the
 * mutable properties, so every property is nullable. For the same reason, toDto checks that every
 * section is present before it builds anything.
 */
package com.fenletor.android.mezzo.feature.appConfig.dbModel

import android.net.Uri

import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.DbModel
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
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigGroupItemEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigGroupsEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigHardwareEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigHomeEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigItemEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigMenuEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigMenuItemEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigMySecurityEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigRebootEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigRoomsEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigScenesEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigSecurityEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigSimpleStateEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigTimeRecommendationsEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigWizardEntity

import nl.qbusict.cupboard.annotation.Column

class AppConfigDbModel(

        @Column("device_type")
        var deviceType: AppConfigDeviceTypeDb?,

        @Column("base_info")
        var baseInfo: AppConfigBaseInfoDb?,

        @Column("cameras")
        var camerasInfo: AppConfigCamerasDb?,

        @Column("devices")
        var devicesInfo: AppConfigDevicesDb?,

        @Column("energy")
        var energyInfo: AppConfigBaseDb?,

        @Column("health")
        var healthInfo: AppConfigBaseDb?,

        @Column("home")
        var homeInfo: AppConfigHomeDb?,

        @Column("menu")
        var menuInfo: AppConfigMenuDb?,

        @Column("scenes")
        var scenesInfo: AppConfigScenesDb?,

        @Column("security")
        var securityInfo: AppConfigSecurityDb?,

        @Column("wizard")
        var wizardInfo: AppConfigWizardDb?,

        @Column("about")
        var aboutInfo: AppConfigAboutDb?,

        @Column("application")
        var applicationInfo: AppConfigApplicationDb?,

        @Column("automation")
        var automationInfo: AppConfigAutomationDb?,

        @Column("hardware")
        var hardwareInfo: AppConfigHardwareDb?,

        @Column("reboot")
        var rebootInfo: AppConfigRebootDb?,

        @Column("factory_default")
        var factoryDefaultInfo: AppConfigFactoryDefaultDb?,

        @Column("connectivity")
        var connectivityInfo: AppConfigConnectivityDb?,

        @Column("time_recommendations")
        var timeRecommendationsInfo: AppConfigTimeRecommendationsDb?,

        @Column("my_security")
        var mySecurityInfo: AppConfigMySecurityDb?,

        @Column("rooms")
        var rooms: AppConfigRoomsDb?,

        @Column("groups")
        var groups: AppConfigGroupsDb?,

        @Column("feature_flags")
        var featureFlags: FeatureFlagsDb?

) : DbModel<AppConfigDbModel>() {

    // Cupboard creates entities reflectively through a no-argument constructor and then sets
    // fields from the row. The 23 nulls must match the primary constructor's parameter count, so
    // adding or removing a column means editing this list too. The Deprecated annotation makes any
    // other caller get a warning.
    @Deprecated(message = "For Cupboard framework only")
    constructor() : this(
            null, null, null, null, null,
            null, null, null, null, null,
            null, null, null, null, null,
            null, null, null, null, null,
            null, null, null)

    // These two overrides tell the DbModel base which class to map rows onto and which
    // content-provider URI addresses the app-config table.
    override fun getEntityClass(): Class<AppConfigDbModel> = AppConfigDbModel::class.java
    override fun getTableUri(): Uri = MezzoContentProvider.CONTENT_URI_APP_CONFIG

    companion object {
        /**
         * Arguments are passed by position, so their order must follow the primary constructor
         * exactly. Energy and health are both AppConfigBaseDb, so swapping those two lines would
         * still compile but put health data in the energy column. Whatever each section's fromDto
         * returns is stored as is, with no check here.
         */
        fun fromDto(dto: AccountEntity) =
                AppConfigDbModel(
                        AppConfigDeviceTypeDb.fromDto(dto.type),
                        AppConfigBaseInfoDb.fromDto(dto.baseInfo),
                        AppConfigCamerasDb.fromDto(dto.cameras),
                        AppConfigDevicesDb.fromDto(dto.devices),
                        AppConfigBaseDb.fromDto(dto.energy),
                        AppConfigBaseDb.fromDto(dto.health),
                        AppConfigHomeDb.fromDto(dto.home),
                        AppConfigMenuDb.fromDto(dto.menu),
                        AppConfigScenesDb.fromDto(dto.scenes),
                        AppConfigSecurityDb.fromDto(dto.security),
                        AppConfigWizardDb.fromDto(dto.wizard),
                        AppConfigAboutDb.fromDto(dto.about),
                        AppConfigApplicationDb.fromDto(dto.application),
                        AppConfigAutomationDb.fromDto(dto.automation),
                        AppConfigHardwareDb.fromDto(dto.hardware),
                        AppConfigRebootDb.fromDto(dto.reboot),
                        AppConfigFactoryDefaultDb.fromDto(dto.factoryDefault),
                        AppConfigConnectivityDb.fromDto(dto.connectivity),
                        AppConfigTimeRecommendationsDb.fromDto(dto.timeRecommendations),
                        AppConfigMySecurityDb.fromDto(dto.mySecurity),
                        AppConfigRoomsDb.fromDto(dto.rooms),
                        AppConfigGroupsDb.fromDto(dto.groups),
                        FeatureFlagsDb.fromDto(dto.featureFlags)
                )
    }

    // Rebuilds the JSON entity tree from the stored sections, the reverse of fromDto. Most
    // sections reduce to an enabled flag or to an items list mapped element by element through
    // each item's toJson. Devices, menu and security are expanded by hand into their nested entity
    // types.
    fun toDto(): AccountEntity {
        // Every section is required; a missing one throws IllegalArgumentException
        val baseInfo = requireNotNull(this.baseInfo)
        // Copying each property into a local val is needed because Kotlin cannot smart-cast a
        // mutable property to non-null. The locals have non-null types that the builder below
        // relies on, and each property is read only once. All checks run before any entity is
        // built, so a failure produces no partial result.
        val mySecurityInfo = requireNotNull(this.mySecurityInfo)
        val camerasInfo = requireNotNull(this.camerasInfo)
        val devicesInfo = requireNotNull(this.devicesInfo)
        val energyInfo = requireNotNull(this.energyInfo)
        val healthInfo = requireNotNull(this.healthInfo)
        val homeInfo = requireNotNull(this.homeInfo)
        val menuInfo = requireNotNull(this.menuInfo)
        val scenesInfo = requireNotNull(this.scenesInfo)
        val securityInfo = requireNotNull(this.securityInfo)
        val deviceType = requireNotNull(this.deviceType)
        val wizardInfo = requireNotNull(this.wizardInfo)
        val aboutInfo = requireNotNull(this.aboutInfo)
        val applicationInfo = requireNotNull(this.applicationInfo)
        val automationInfo = requireNotNull(this.automationInfo)
        val hardwareInfo = requireNotNull(this.hardwareInfo)
        val rebootInfo = requireNotNull(this.rebootInfo)
        val factoryDefaultInfo = requireNotNull(this.factoryDefaultInfo)
        val connectivityInfo = requireNotNull(this.connectivityInfo)
        val timeRecommendationsInfo = requireNotNull(this.timeRecommendationsInfo)
        val rooms = requireNotNull(this.rooms)
        val groups = requireNotNull(this.groups)
        // As an example, if only featureFlags is null, the 22 checks above pass, this call throws,
        // and no AccountEntity is returned.
        val featureFlags = requireNotNull(this.featureFlags)

        // AppConfigEntity takes positional arguments, so their order follows that constructor and
        // not the column order of this class. For example, my-security is the 20th column here but
        // is passed fifth, right after device type. Base info is split into id, createdAt and
        // updatedAt. Energy and health both become AppConfigBaseEntity and are told apart only by
        // position. Each of devices' fab state and its five twr states (delete, update,
        // wirelessTypes, additionalModes, infoDialog) is wrapped in its own
        // AppConfigSimpleStateEntity. mezzoLight becomes an item entity with code, title and
        // state.
        return AccountEntity(
                AppConfigEntity(
                        baseInfo.id,
                        baseInfo.createdAt,
                        baseInfo.updatedAt,
                        deviceType.json,
                        AppConfigMySecurityEntity(
                                mySecurityInfo.isKeypadVisible,
                                mySecurityInfo.items.map { it.toJson() }
                        ),
                        AppConfigCamerasEntity(
                                camerasInfo.enabled
                        ),
                        AppConfigDevicesEntity(
                                AppConfigSimpleStateEntity(
                                        devicesInfo.fab.state.toJson()
                                ),
                                AppConfigDevicesEntity.AppConfigTwrEntity(
                                        AppConfigSimpleStateEntity(
                                                devicesInfo.twr.delete.state.toJson()
                                        ),
                                        AppConfigSimpleStateEntity(
                                                devicesInfo.twr.update.state.toJson()
                                        ),
                                        AppConfigSimpleStateEntity(
                                                devicesInfo.twr.wirelessTypes.state.toJson()
                                        ),
                                        AppConfigSimpleStateEntity(
                                                devicesInfo.twr.additionalModes.state.toJson()
                                        ),
                                        AppConfigSimpleStateEntity(
                                                devicesInfo.twr.infoDialog.state.toJson()
                                        )
                                ),
                                AppConfigItemEntity(
                                        devicesInfo.mezzoLight.code,
                                        devicesInfo.mezzoLight.title,
                                        devicesInfo.mezzoLight.state.toJson()
                                )
                        ),
                        AppConfigBaseEntity(
                                energyInfo.enabled
                        ),
                        AppConfigBaseEntity(
                                healthInfo.enabled
                        ),
                        AppConfigHomeEntity(
                                homeInfo.items.map { it.toJson() }
                        ),
                        AppConfigMenuEntity(
                                menuInfo.items.map {
                                    // Menu items carry only group and title into the JSON entity,
                                    // with no state.
                                    AppConfigMenuItemEntity(
                                            it.group,
                                            it.title
                                    )
                                },
                                menuInfo.groups.map {
                                    // Menu groups carry code and title, the same two fields
                                    // AppConfigGroupItemEntity takes here.
                                    AppConfigGroupItemEntity(
                                            it.code,
                                            it.title
                                    )
                                },
                                menuInfo.newItems.map {
                                    // New menu items are the only menu entries that also carry a
                                    // state, converted through toJson like the other section
                                    // states. With 3 items, 2 groups and 1 new item, the menu
                                    // entity gets lists of sizes 3, 2 and 1 in that order.
                                    AppConfigItemEntity(
                                            it.code,
                                            it.title,
                                            it.state.toJson()
                                    )
                                }
                        ),
                        AppConfigScenesEntity(
                                AppConfigBaseEntity(
                                        scenesInfo.zwave.enabled
                                )
                        ),
                        AppConfigSecurityEntity(
                                securityInfo.pinMax,
                                securityInfo.pinMin,
                                securityInfo.pinForbiddenFirst,
                                AppConfigSimpleStateEntity(
                                        securityInfo.zonesNumberPanel.state.toJson()
                                ),
                                securityInfo.items.map { it.toJson() }.toMutableList()
                        ),
                        deviceType.json,
                        AppConfigWizardEntity(
                                AppConfigBaseEntity(
                                        wizardInfo.wifi.enabled
                                )
                        ),
                        AppConfigAboutEntity(
                                aboutInfo.programOptions.map { it.toJson() },
                                aboutInfo.items.map { it.toJson() }
                        ),
                        AppConfigApplicationEntity(
                                applicationInfo.items.map { it.toJson() }
                        ),
                        AppConfigAutomationEntity(
                                automationInfo.items.map { it.toJson() }
                        ),
                        AppConfigHardwareEntity(
                                hardwareInfo.items.map { it.toJson() }
                        ),
                        AppConfigRebootEntity(
                                rebootInfo.items.map { it.toJson() }
                        ),
                        AppConfigFactoryDefaultEntity(
                                factoryDefaultInfo.items.map { it.toJson() }
                        ),
                        AppConfigConnectivityEntity(
                                connectivityInfo.items.map { it.toJson() }
                        ),
                        AppConfigTimeRecommendationsEntity(
                                timeRecommendationsInfo.items.map { it.toJson() }
                        ),
                        AppConfigRoomsEntity(
                                rooms.items.map { it.toJson() }
                        ),
                        AppConfigGroupsEntity(
                                groups.items.map { it.toJson() }
                        ),
                        featureFlags.toJson()
                )
        )
    }
}
