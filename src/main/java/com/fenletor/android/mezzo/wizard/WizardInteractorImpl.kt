/*
 * Carries out the steps of the hub-setup wizard against the app's services. The wizard in progress
 * lives in the repository's currentWizard. Each step reads it, calls the cloud requesters, the hub
 * connection through Client or the LAN device search, and writes back a modified copy through
 * update. Later steps therefore see what earlier steps stored: serial, address, tokens, admin user
 * and status. A volatile flag records whether a wizard is running; leaveWizard clears that flag
 * and resets the current wizard.
 */
package com.fenletor.android.mezzo.wizard

import android.content.Context
import android.location.Geocoder
import android.net.wifi.WifiManager
import com.fenletor.android.mezzo.BuildConfig
import com.fenletor.android.mezzo.androidService.UserRequestService
import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.api.connection.wizard.IWizardDeviceConnector
import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.model.WizardProvisionStatus
import com.fenletor.android.mezzo.api.request.GetDSTRequest
import com.fenletor.android.mezzo.api.request.PostUnitAdminRequest
import com.fenletor.android.mezzo.api.request.PostUnitDeviceRequest
import com.fenletor.android.mezzo.api.request.SetGeolocationRequest
import com.fenletor.android.mezzo.api.request.SetTimeLocationRequest
import com.fenletor.android.mezzo.api.request.UnitUser
import com.fenletor.android.mezzo.api.requester.IDaylightTimeSavingsApiRequester
import com.fenletor.android.mezzo.api.requester.geolocation.IGeolocationSocketRequester
import com.fenletor.android.mezzo.api.requester.requesters.SyncAllApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.UnitDeviceApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.UnitUserApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.UserRequestsApiRequester
import com.fenletor.android.mezzo.helper.IDateHelper
import com.fenletor.android.mezzo.model.types.UserType
import com.fenletor.android.mezzo.mvp.model.auth.interactor.IAuthInteractor
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.mezzo.wizard.dtos.ConnectionData
import com.fenletor.mezzo.wizard.dtos.Device
import com.fenletor.mezzo.wizard.dtos.Language
import com.fenletor.mezzo.wizard.dtos.Location
import com.fenletor.mezzo.wizard.dtos.User
import com.fenletor.mezzo.wizard.dtos.UserFlowData
import com.fenletor.mezzo.wizard.dtos.UserFlowUiData
import com.fenletor.mezzo.wizard.dtos.WiFi
import com.fenletor.mezzo.wizard.dtos.Wizard
import com.fenletor.mezzo.wizard.dtos.WizardInitialData
import com.fenletor.mezzo.wizard.enums.ProvisionStatus
import com.fenletor.mezzo.wizard.enums.WizardDeviceType
import com.fenletor.mezzo.wizard.enums.WizardStatus
import com.fenletor.mezzo.wizard.errors.DeviceNotFoundInLanError
import com.fenletor.mezzo.wizard.errors.MezzoAppRequiredError
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import com.fenletor.mezzo.wizard.repositories.WizardRepository
import com.fenletor.mezzo_core.MezzoWirelessDevices
import com.fenletor.mezzo_core.endpoint.UserEndpoint
import com.fenletor.mezzo_core.endpoint.factory.EndpointsFactory
import com.fenletor.mezzo_core.model.UserData
import java.util.Calendar
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The app side of the hub-setup wizard: each step of the feature's flow handed on to the app's
 * connection (Client with the current wizard as its connection info), the hub endpoints, the
 * cloud requesters and the stored wizards.
 */
class WizardInteractorImpl(
    private val context: Context,
    private val repository: WizardRepository,
    private val deviceConnector: IWizardDeviceConnector,
    private val authInteractor: IAuthInteractor
) : WizardInteractor, KoinComponent {

    /**
     * These three are resolved from Koin on first use rather than passed in the constructor.
     */
    private val daylightRequester: IDaylightTimeSavingsApiRequester by inject()
    private val geolocationRequester: IGeolocationSocketRequester by inject()
    private val dateHelper: IDateHelper by inject()

    /**
     * Volatile, so a write from one thread is visible to reads on other threads.
     */
    @Volatile
    private var inProgress = false

    override val currentWizard: Wizard
        get() = repository.currentWizard

    /**
     * Reads and replaces the whole wizard in two separate steps, with no lock.
     */
    private fun update(change: Wizard.() -> Wizard) {
        repository.currentWizard = repository.currentWizard.change()
    }

    /**
     * Every step keyed by the hub serial fails here, before any request is sent, if the serial is
     * not known yet.
     */
    private fun requireSerial(): String =
        currentWizard.serial ?: throw IllegalStateException("The device serial is unknown")

    /**
     * The in-progress flag is set before the current connection is dropped.
     */
    override fun startWizardAndDropCurrentConnection() {
        setWizardProgress(true)
        Client.getInstance().disconnect()
    }

    override fun setWizardProgress(isWizardInProgress: Boolean) {
        inProgress = isWizardInProgress
    }

    override fun isWizardInProgress(): Boolean = inProgress

    override fun initWizardWithData(initialData: WizardInitialData) {
        // Starts a fresh wizard and drops any earlier one. A port that is not a number becomes
        // null, and connectToDevice then searches the LAN for the address.
        repository.currentWizard = Wizard(
            ssid = initialData.ssid,
            serial = initialData.serial,
            ip = initialData.ip,
            port = initialData.port?.toIntOrNull(),
            password = initialData.password,
            factoryUnitToken = initialData.factoryUnitToken
        )
    }

    /**
     * A device found by the LAN search starts a wizard with no password or factory token.
     */
    override fun initWizardWithData(device: Device) {
        repository.currentWizard = Wizard(ssid = device.ssid, serial = device.serial, ip = device.ip, port = device.port)
    }

    /** The cloud keeps the hub's time in sync; the hub takes the place's location, time and daylight saving rule. */
    override fun updateTimeLocationOnHub() {
        // Order matters: the cloud call first, then the daylight-saving lookup, then the hub call,
        // which needs that lookup's reply to compute its time.
        val location = currentWizard.deviceLatLng
        UnitDeviceApiRequester.setTimeLocation(SetTimeLocationRequest(true, location.latitude, location.longitude))
        val dst = daylightRequester.getDaylightTimeSavings(GetDSTRequest(location.latitude, location.longitude))
        geolocationRequester.setGeolocation(SetGeolocationRequest(location.latitude, location.longitude, dateHelper.getWizardTime(dst)))
    }

    /**
     * The approved wizard becomes current before the repository deletes the stored wizard.
     */
    override fun onRequestApproved(wizard: Wizard) {
        restoreWizard(wizard)
        deleteWizard()
    }

    override fun updateWizardType(type: Wizard.WizardFlow) = update { copy(flowType = type) }

    override fun updateInitialData(ssid: String, serial: String, ip: String?, port: Int?, factoryUnitToken: String?) =
        update { copy(ssid = ssid, serial = serial, ip = ip, port = port, factoryUnitToken = factoryUnitToken) }

    override fun updateLocationOnSphere(location: Location) {
        // The location goes to the cloud first. If that request throws, the wizard's location and
        // status stay unchanged.
        UnitDeviceApiRequester.setTimeLocation(SetTimeLocationRequest(null, location.latitude, location.longitude))
        update { copy(deviceLatLng = location, wizardStatus = WizardStatus.LOCATION_SET) }
    }

    override fun updateWizardProvisionStatus(isProvisioned: Boolean) = update { copy(isProvisioned = isProvisioned) }

    override fun isWizardProvisioned(): Boolean? = currentWizard.isProvisioned

    /** The place's own date and time, from its daylight saving reply. */
    override fun getCalendar(location: Location): Calendar =
        dateHelper.getCalendar(daylightRequester.getDaylightTimeSavings(GetDSTRequest(location.latitude, location.longitude)))

    /**
     * The first address line of the first result is used. With no result, the coordinates are
     * returned as text, for example "52.1, 4.3".
     */
    @Suppress("DEPRECATION")
    override fun getAddressByLocation(location: Location): String =
        Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)
            ?.firstOrNull()?.getAddressLine(0)
            ?: "${location.latitude}, ${location.longitude}"

    override fun restoreWizard(wizard: Wizard) {
        repository.currentWizard = wizard
    }

    /**
     * Both ssid and serial must match. If several stored wizards match, the first one is returned.
     */
    override fun getWizardForRestore(deviceSsid: String, deviceSerial: String): Wizard? =
        repository.wizards.firstOrNull { it.ssid == deviceSsid && it.serial == deviceSerial }

    /**
     * Only the unit token is filled in; the first two ConnectionData fields are null. Returns null
     * when the cloud lists no device with this serial.
     */
    override fun getDeviceConnectionDataFromSphere(deviceSsid: String, deviceSerial: String): ConnectionData? =
        UnitDeviceApiRequester.getUnitDevicesList().unitDevices
            .firstOrNull { it.serialNumber == deviceSerial }
            ?.let { ConnectionData(null, null, it.token) }

    override fun runSyncAll() {
        SyncAllApiRequester().makeFullSyncIsRequiredRequest()
    }

    /**
     * Order: drop the wizard's connection, load the cloud's unit-device list into the app, clear
     * the in-progress flag, then sign in to the new hub by its serial and block until that
     * finishes.
     */
    override fun syncWizardDataWithSphereAndSetCurrentHub() {
        Client.getInstance().disconnect()
        EventProcessing.processResponse(UnitDeviceApiRequester.getUnitDevicesList())
        setWizardProgress(false)
        authInteractor.getSignInToHubCompletable(requireSerial()).blockingAwait()
    }

    /**
     * Uses the home Wi-Fi chosen in the wizard, or else the phone's current network. If neither is
     * known, no request is made.
     */
    override fun addTrustedWifiOnSphere() {
        (currentWizard.homeWifiSsid ?: currentWifiSsid)?.let { UnitDeviceApiRequester.createTrustedWifi(it) }
    }

    override fun createUnitDeviceOnSphere() {
        val wizard = currentWizard
        val unitDevice = UnitDeviceApiRequester.postUnitDeviceInfo(
            PostUnitDeviceRequest(requireSerial(), wizard.ssid, wizard.homeWifiSsid, wizard.firmwareVersion.orEmpty())
        ).unitDevice
        // Keeps the earlier factory token when the cloud returns none.
        update { copy(factoryUnitToken = unitDevice.token ?: factoryUnitToken, wizardStatus = WizardStatus.UNIT_DEVICE_CREATED) }
    }

    override fun updateAdminOnSphere() {
        val user = currentWizard.user ?: throw IllegalStateException("The hub admin is not created yet")
        // Needs the user stored by updateAdminOnHub or provisionWizardUpdateAdminAndStatus; it
        // throws if neither has run. The user number is sent as a Long.
        UnitUserApiRequester.postUnitAdmin(PostUnitAdminRequest(requireSerial(), UnitUser(user.number.toLong(), user.name, user.code)))
        update { copy(wizardStatus = WizardStatus.UNIT_ADMIN_CREATED) }
    }

    override fun updateDeviceLocation(location: Location) = update { copy(deviceLatLng = location) }

    override fun cancelSearch() = deviceConnector.cancelSearch()

    override fun deleteWizard() = repository.deleteWizardFromDb()

    override fun provisionWizardSignIn() {
        // Signs in with adminCode: the stored user's code, or else the last 8 characters of the
        // serial.
        UnitDeviceApiRequester.signInProvision(requireSerial(), adminCode())
    }

    /**
     * Example: serial "AB1234567890" with no stored user gives admin code "34567890", number 1,
     * the app user's name and the admin role.
     */
    override fun provisionWizardUpdateAdminAndStatus() = update {
        copy(user = User(adminCode(), ADMIN_NUMBER, userName, UserType.ADMIN.coreCode), wizardStatus = WizardStatus.UNIT_ADMIN_CREATED)
    }

    /**
     * Setting the home Wi-Fi also switches the flow type to WIRELESS.
     */
    override fun updateHomeWifiData(wifiSsid: String, wifiPassword: String, is5g: Boolean) =
        update { copy(homeWifiSsid = wifiSsid, homeWifiPassword = wifiPassword, flowType = Wizard.WizardFlow.WIRELESS) }

    /** Clears the hub's admin user (code and name), so that this setup can create it again. */
    override fun resetHub() {
        usersOnHub { it.changeUser(UserData(ADMIN_NUMBER, UserType.ADMIN.coreCode, "", "")) }
    }

    override fun startUserRequestService() {
        // The service receives the app's model of the current wizard, converted from the feature's
        // Wizard.
        UserRequestService.enqueueWork(context, com.fenletor.android.mezzo.model.Wizard.fromFeatureWizard(currentWizard))
    }

    override fun checkInternetOnDevice() {
        // Only a wired flow with no known IP fails this check; a wireless flow passes even without
        // an IP.
        if (currentWizard.flowType == Wizard.WizardFlow.WIRED && currentWizard.ip == null) {
            throw IllegalStateException("Device is offline")
        }
    }

    override fun checkIsDeviceValid() {
        // A null deviceType, which means reading it threw, passes this check; only UNKNOWN is
        // refused.
        if (deviceType == WizardDeviceType.UNKNOWN) throw MezzoAppRequiredError()
    }

    override fun signInToHub() {
        // No hub connection is made here; the wizard's factoryUnitToken is replaced with a newly
        // generated unit token.
        val token = UnitDeviceApiRequester.generateNewUnitToken().unitToken
        update { copy(factoryUnitToken = token) }
    }

    override fun checkIsAdminOnHubExist(): Boolean =
        Client.getInstance().perform { MezzoWirelessDevices.checkAdminExistence(it) }

    /**
     * The when covers every cloud status, and each maps to the feature status of the same name. A
     * new cloud value therefore stops compilation until it is mapped.
     */
    override fun checkProvisionStatus(): ProvisionStatus =
        when (UnitDeviceApiRequester.checkWizardProvisionStatus(requireSerial()).result) {
            WizardProvisionStatus.NO_UNIT_DEVICE -> ProvisionStatus.NO_UNIT_DEVICE
            WizardProvisionStatus.PROVISION_ADMIN -> ProvisionStatus.PROVISION_ADMIN
            WizardProvisionStatus.SPHERE_USER_EXIST -> ProvisionStatus.SPHERE_USER_EXIST
            WizardProvisionStatus.NO_FACTORY_UNIT_DEVICE -> ProvisionStatus.NO_FACTORY_UNIT_DEVICE
            WizardProvisionStatus.EMPTY -> ProvisionStatus.EMPTY
        }

    override fun updateAdminOnHub() {
        // Reuses the stored user if there is one, or else builds the default admin. The hub is
        // changed first, and the wizard stores the user only after that call returns.
        val user = currentWizard.user ?: User(adminCode(), ADMIN_NUMBER, userName, UserType.ADMIN.coreCode)
        usersOnHub { it.changeUser(UserData(user.number, user.role, user.code, user.name)) }
        update { copy(user = user) }
    }

    override fun checkIsAdminOnSphereExist(): Boolean =
        UnitDeviceApiRequester.getWizardStatus(requireSerial()).isExist

    /**
     * Reads the last scan results without starting a new scan, and drops networks whose SSID is
     * blank. A network counts as 5 GHz when its frequency is above 4900 MHz: 5180 gives true and
     * 2437 gives false. Entries equal to an earlier entry are removed.
     */
    @Suppress("DEPRECATION")
    override fun searchWifis(): List<WiFi> =
        wifiManager().scanResults.orEmpty()
            .filter { it.SSID.isNotBlank() }
            .map { WiFi(it.SSID, it.frequency > FREQUENCY_5GHZ_MIN) }
            .distinct()

    override fun searchDevices(): List<Device> =
        deviceConnector.searchDevices().map { Device(it.ssid, it.serial, it.ip, it.port) }

    /**
     * Strips the quotes Android puts around the SSID. Returns null when there is no connection
     * info or when the SSID is the unknown placeholder.
     */
    @Suppress("DEPRECATION")
    override val currentWifiSsid: String?
        get() = wifiManager().connectionInfo?.ssid?.removeSurrounding("\"")?.takeIf { it != WifiManager.UNKNOWN_SSID }

    override fun connectToDevice() {
        val wizard = currentWizard
        // A missing IP or port triggers a LAN search. The first device whose ssid or serial
        // matches is taken, and its serial is used only if the wizard has none.
        if (wizard.ip == null || wizard.port == null) {
            // The error records whether the flow is wired.
            val found = searchDevices().firstOrNull { it.ssid == wizard.ssid || it.serial == wizard.serial }
                ?: throw DeviceNotFoundInLanError("${wizard.ssid} is not found in the local network",
                    wizard.flowType == Wizard.WizardFlow.WIRED)
            update { copy(ip = found.ip, port = found.port, serial = serial ?: found.serial) }
        }
        // The address found above is stored before connect runs.
        Client.getInstance().connect()
    }

    override fun connectToDeviceWiFi() {
        // Reconnects from scratch: any open connection is dropped first.
        Client.getInstance().disconnect()
        Client.getInstance().connect()
    }

    override fun getDeviceFwAndSerial() {
        // Falls back to a LAN search by ssid when the wizard has no serial.
        val serial = currentWizard.serial ?: searchDevices().firstOrNull { it.ssid == currentWizard.ssid }?.serial
            ?: throw IllegalStateException("The device serial is unknown")
        // A failed firmware-language request is ignored and the earlier firmwareLanguage is kept.
        // Example: code "de" becomes a Language named with the display name of that code in the
        // device's locale.
        val languageCode = runCatching { UnitDeviceApiRequester.getFirmwareLang(serial).languageCode }.getOrNull()
        update { copy(serial = serial, firmwareLanguage = languageCode?.let { Language(Locale(it).displayLanguage, it) } ?: firmwareLanguage) }
    }

    override val deviceLocation: Location?
        get() = currentWizard.deviceLatLng

    override fun leaveWizard() {
        setWizardProgress(false)
        deviceConnector.cancelSearch()
        // Replaces the wizard with an empty one that has a null id and an empty ssid, so no data
        // from earlier steps remains.
        repository.currentWizard = Wizard(Wizard.WizardId(null), "")
    }

    override fun sendUserRequestOnSphere() {
        // Stores the request id and both statuses; userFlowUiData later reads the hub activation
        // status from them.
        val request = UserRequestsApiRequester.createUserRequest(requireSerial()).userRequest
        update {
            copy(userFlowData = UserFlowData(request.id, request.unitDevice.activation.status, request.status))
        }
    }

    override val userFlowUiData: UserFlowUiData?
        get() = currentWizard.userFlowData?.let { UserFlowUiData.fromSpecString(userName, currentWizard.ssid, it.hubActivationStatus) }

    /**
     * The preferred name is used unless it is blank; then the first and last name from the
     * repository are used.
     */
    override val userName: String
        get() = repository.appUserPreferredName.ifBlank { repository.appUserName }

    /**
     * Reading deviceType may throw; any failure is returned as null.
     */
    override val deviceType: WizardDeviceType?
        get() = runCatching { currentWizard.deviceType }.getOrNull()

    /**
     * Compares only the ssid of the hub currently selected in HubManager. With no hub selected,
     * the result is false.
     */
    override fun checkHasDeviceAlreadyBeenAdded(deviceSsid: String): Boolean =
        HubManager.hub?.ssid == deviceSsid

    override val googleMapApiKey: String?
        get() = BuildConfig.GOOGLE_MAPS_API_KEY

    private fun wifiManager() = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** Runs [block] on the hub's users endpoint over the wizard's connection to the hub. */
    private fun <T> usersOnHub(block: (UserEndpoint) -> T): T = Client.getInstance().perform { context ->
        block(EndpointsFactory.instance.usersEndpoint.also { it.mezzoContext = context })
    }

    /** The hub admin's code: the one chosen before, else the last digits of the serial (the device's default). */
    private fun adminCode(): String = currentWizard.user?.code ?: requireSerial().takeLast(ADMIN_CODE_LENGTH)

    companion object {
        // ADMIN_NUMBER is the user number given to the admin. FREQUENCY_5GHZ_MIN is in MHz, the
        // unit of ScanResult.frequency.
        private const val ADMIN_NUMBER = 1
        private const val ADMIN_CODE_LENGTH = 8
        private const val FREQUENCY_5GHZ_MIN = 4900
    }
}
