/*
 * Stores one unfinished hub setup as a cupboard row and converts it in both directions. Cloud
 * data, whether a unit device or a user request, is merged in through fromUnitDevice,
 * fromUserRequest and fromPatch. The wizard module's own model is produced by toFeatureWizard and
 * read back by fromFeatureWizard. Cupboard writes and reads every @Column field through DbModel,
 * so renaming a column string changes the stored table. The connection fields also serve
 * ConnectionInfo, and isAdminWizard picks the connectionMode.
 */
package com.fenletor.android.mezzo.model

import android.net.Uri
import com.fenletor.android.mezzo.api.connection.implementation.ConnectionInfo
import com.fenletor.android.mezzo.api.connection.implementation.ConnectionMode
import com.fenletor.android.mezzo.api.model.UnitDevice
import com.fenletor.android.mezzo.api.model.UnitUser
import com.fenletor.android.mezzo.api.model.WizardStatus
import com.fenletor.android.mezzo.api.request.HubActivationStatus
import com.fenletor.android.mezzo.api.response.json.userRequests.UserRequest
import com.fenletor.android.mezzo.api.response.json.userRequests.UserRequestStatus
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.mezzo.wizard.dtos.Language
import com.fenletor.mezzo.wizard.dtos.Location
import com.fenletor.mezzo.wizard.dtos.User
import com.fenletor.mezzo.wizard.dtos.UserFlowData
import nl.qbusict.cupboard.annotation.Column
import java.util.Locale
import com.fenletor.mezzo.wizard.dtos.Wizard as FeatureWizard

/**
 * Local cache of a hub setup that is not finished yet: an admin wizard (a unit device on the cloud
 * whose setup stopped before its admin was created) or a user request to join a hub. It is also
 * what a running setup wizard connects to the hub with.
 */
class Wizard : DbModel<Wizard>(), ConnectionInfo {

    /**
     * Empty rather than null when no serial is known; toFeatureWizard turns a blank serial into
     * null, and fromFeatureWizard turns null back into an empty string.
     */
    @Column("serial")
    var serial: String = ""

    @Column("ssid")
    override var ssid: String? = null

    /**
     * Password of the hub's own network, handed to the feature wizard as its password; fromPatch
     * never touches it, so a cloud refresh keeps it.
     */
    @Column("ssid_password")
    var ssidPassword: String? = null

    @Column("ip")
    override var ip: String? = null

    @Column("port")
    override var port: Int? = null

    @Column("unit_token")
    override var unitToken: String? = null

    @Column("unit_user")
    override var unitUser: UnitUser? = null

    /**
     * Every patch overwrites this, even with null; in a user flow it travels to the feature wizard
     * as its status string.
     */
    @Column("activation")
    var activation: HubActivationStatus? = null

    @Column("admin_wizard_status")
    var adminWizardStatus: WizardStatus? = null

    @Column("user_wizard_status")
    var userWizardStatus: UserRequestStatus? = null

    @Column("user_request_id")
    var userRequestId: String? = null

    /**
     * Defaults to true, so a row with no other data counts as an admin wizard and connects in
     * WIZARD_ADMIN mode; only fromUserRequest, fromPatch and fromFeatureWizard set it.
     */
    @Column("is_admin_wizard")
    var isAdminWizard: Boolean = true

    /**
     * Nullable and left alone by fromPatch; only the feature wizard's isProvisioned sets it.
     */
    @Column("is_provision_wizard")
    var isProvisionWizard: Boolean? = null

    /**
     * True maps to the WIRELESS flow and false to WIRED, in both conversions.
     */
    @Column("is_router_mode_client")
    var isRouterModeClient: Boolean = false

    @Column("home_wifi_ssid")
    var homeWifiSsid: String? = null

    @Column("home_wifi_password")
    var homeWifiPassword: String? = null

    @Column("mezzo_firmware")
    var mezzoFirmware: String? = null

    /** The language code of the hub firmware. */
    @Column("firmware_language")
    var firmwareLanguage: String? = null

    /**
     * toFeatureWizard uses the coordinates only when both lat and lng are non-null; if either is
     * missing, the feature wizard gets its default location.
     */
    @Column("lat")
    var lat: Double? = null

    @Column("lng")
    var lng: Double? = null

    @Column("time_zone")
    var timeZone: String? = null

    @Column("current_time")
    var currentTime: String? = null

    @Column("summer_time_date")
    var summerTimeDate: String? = null

    @Column("winter_time_date")
    var winterTimeDate: String? = null

    @Column("time_zone_offset")
    var timeZoneOffset: String? = null

    override val connectionMode: ConnectionMode
        get() = if (isAdminWizard) ConnectionMode.WIZARD_ADMIN else ConnectionMode.WIZARD

    override fun getEntityClass(): Class<Wizard> = Wizard::class.java

    override fun getTableUri(): Uri = MezzoContentProvider.CONTENT_URI_WIZARD

    /**
     * Takes what the cloud sent (a wizard built by fromUnitDevice or fromUserRequest) into this
     * stored wizard, keeping the setup data only the app knows (Wi-Fi passwords, time, address).
     */
    fun fromPatch(patch: Wizard): Wizard {
        // The serial and the status fields are copied as they are, even when null, so the patch's
        // state replaces the stored one. Fields merged with ?: keep the stored value when the
        // patch has none. For example, a patch with ssid null and lat 52.1 keeps the stored ssid
        // and sets lat to 52.1.
        serial = patch.serial
        ssid = patch.ssid ?: ssid
        unitToken = patch.unitToken ?: unitToken
        unitUser = patch.unitUser ?: unitUser
        activation = patch.activation
        adminWizardStatus = patch.adminWizardStatus
        userWizardStatus = patch.userWizardStatus
        userRequestId = patch.userRequestId
        isAdminWizard = patch.isAdminWizard
        mezzoFirmware = patch.mezzoFirmware ?: mezzoFirmware
        lat = patch.lat ?: lat
        lng = patch.lng ?: lng
        return this
    }

    fun fromUnitDevice(unitDevice: UnitDevice): Wizard {
        serial = unitDevice.serialNumber
        ssid = unitDevice.ssid
        // Token, user and firmware fall back to what is already held. The ssid and the coordinates
        // are replaced even by null, so a unit device without a location clears lat and lng.
        unitToken = unitDevice.token ?: unitToken
        unitUser = unitDevice.unitUser ?: unitUser
        activation = unitDevice.activation
        adminWizardStatus = unitDevice.wizardStatus
        mezzoFirmware = unitDevice.firmwareVersion ?: mezzoFirmware
        lat = unitDevice.latitude
        lng = unitDevice.longitude
        return this
    }

    fun fromUserRequest(userRequest: UserRequest): Wizard {
        // Fills the shared hub fields first; the lines below then overwrite what differs for a
        // user request.
        fromUnitDevice(userRequest.unitDevice)
        // A user request is no admin setup, whatever the unit device's own wizard status says.
        adminWizardStatus = null
        isAdminWizard = false
        userRequestId = userRequest.id
        userWizardStatus = userRequest.status
        return this
    }

    /**
     * Nulls become the feature model's defaults: no ssid gives an empty string, a blank serial
     * gives null, and the user's number is narrowed to Int. The language code becomes a Language
     * named in the device's default locale, so "de" on an English device reads German.
     */
    fun toFeatureWizard(): FeatureWizard = FeatureWizard(
        wizardId = FeatureWizard.WizardId(id),
        ssid = ssid.orEmpty(),
        ip = ip,
        port = port,
        factoryUnitToken = unitToken,
        password = ssidPassword,
        serial = serial.ifBlank { null },
        homeWifiSsid = homeWifiSsid,
        homeWifiPassword = homeWifiPassword,
        flowType = if (isRouterModeClient) FeatureWizard.WizardFlow.WIRELESS else FeatureWizard.WizardFlow.WIRED,
        user = unitUser?.let { User(it.code, it.number.toInt(), it.name, it.role.coreCode) },
        wizardStatus = adminWizardStatus?.toFeatureWizardStatus(),
        firmwareVersion = mezzoFirmware,
        firmwareLanguage = firmwareLanguage?.let { Language(Locale(it).displayLanguage, it) },
        deviceLatLng = if (lat != null && lng != null) Location(lat!!, lng!!) else FeatureWizard.DEFAULT_LOCATION,
        timeZone = timeZone,
        currentTime = currentTime,
        summerTimeDate = summerTimeDate,
        winterTimeDate = winterTimeDate,
        timeZoneOffset = timeZoneOffset,
        userFlowData = if (isAdminWizard) null else UserFlowData(
            userRequestId.orEmpty(),
            activation?.status.orEmpty(),
            userWizardStatus?.toSpecString().orEmpty()
        ),
        isProvisioned = isProvisionWizard
    )

    /**
     * Lists only the ids, serial, ssid and status fields; passwords and tokens are not part of the
     * string.
     */
    override fun toString(): String =
        "Wizard(id=$id, serial=$serial, ssid=$ssid, activation=$activation, adminWizardStatus=$adminWizardStatus, " +
                "userWizardStatus=$userWizardStatus, userRequestId=$userRequestId)"

    companion object {
        @JvmStatic
        fun fromFeatureWizard(wizard: FeatureWizard): Wizard = Wizard().apply {
            // The feature wizard's id becomes the row id, so when it is not null, updateDb
            // replaces that row instead of inserting a new one.
            id = wizard.wizardId.id
            serial = wizard.serial.orEmpty()
            ssid = wizard.ssid
            ssidPassword = wizard.password
            ip = wizard.ip
            port = wizard.port
            unitToken = wizard.factoryUnitToken
            // Rebuilds the user with its number widened to Long, the reverse of the narrowing in
            // toFeatureWizard.
            unitUser = wizard.user?.let { UnitUser(it.number.toLong(), it.name, it.role, it.code) }
            adminWizardStatus = wizard.wizardStatus?.let { WizardStatus.fromFeatureWizardStatus(it) }
            isAdminWizard = wizard.isAdminWizard()
            isProvisionWizard = wizard.isProvisioned
            isRouterModeClient = wizard.flowType == FeatureWizard.WizardFlow.WIRELESS
            homeWifiSsid = wizard.homeWifiSsid
            homeWifiPassword = wizard.homeWifiPassword
            mezzoFirmware = wizard.firmwareVersion
            firmwareLanguage = wizard.firmwareLanguage?.languageCode
            // The location is always stored, so a feature wizard still on its default location
            // saves those default coordinates.
            lat = wizard.deviceLatLng.latitude
            lng = wizard.deviceLatLng.longitude
            timeZone = wizard.timeZone
            currentTime = wizard.currentTime
            summerTimeDate = wizard.summerTimeDate
            winterTimeDate = wizard.winterTimeDate
            timeZoneOffset = wizard.timeZoneOffset
            // The user-flow fields are set only when flow data exists; otherwise they keep their
            // null defaults.
            wizard.userFlowData?.let { flow ->
                userRequestId = flow.userRequestId
                // Empty strings, which toFeatureWizard writes for missing values, map back to null
                // and are never passed to getBySpec.
                activation = flow.hubActivationStatus.takeIf { it.isNotEmpty() }?.let { HubActivationStatus.getBySpec(it) }
                userWizardStatus = flow.userRequestStatus.takeIf { it.isNotEmpty() }?.let { UserRequestStatus.getBySpec(it) }
            }
        }
    }
}
