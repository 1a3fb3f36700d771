/*
 * Declares the operations that drive the device setup wizard: starting, restoring or leaving a
 * wizard, reaching the device over LAN or its Wi-Fi, checking admin and provisioning state on the
 * hub and on Sphere, and syncing wizard data to Sphere. Most step methods take no arguments and
 * return Unit, so they share state through currentWizard instead of passing a wizard between
 * calls. Query methods return Boolean, nullable or enum results that callers branch on.
 */
package com.fenletor.mezzo.wizard.interactors

import com.fenletor.mezzo.wizard.dtos.ConnectionData
import com.fenletor.mezzo.wizard.dtos.Device
import com.fenletor.mezzo.wizard.dtos.Location
import com.fenletor.mezzo.wizard.dtos.UserFlowUiData
import com.fenletor.mezzo.wizard.dtos.WiFi
import com.fenletor.mezzo.wizard.dtos.Wizard
import com.fenletor.mezzo.wizard.dtos.WizardInitialData
import com.fenletor.mezzo.wizard.enums.ProvisionStatus
import com.fenletor.mezzo.wizard.enums.WizardDeviceType
import java.util.Calendar

interface WizardInteractor {
    val currentWizard: Wizard

    // Wizard start methods
    fun startWizardAndDropCurrentConnection()
    fun setWizardProgress(isWizardInProgress: Boolean)
    fun isWizardInProgress() : Boolean

    /**
     * Two overloads start the current wizard, one from prepared initial data and one from a
     * Device, such as one returned by searchDevices.
     */
    fun initWizardWithData(initialData: WizardInitialData)
    fun initWizardWithData(device: Device)
    fun updateTimeLocationOnHub()
    fun onRequestApproved(wizard: Wizard)
    fun updateWizardType(type: Wizard.WizardFlow)
    /**
     * ip, port and factoryUnitToken may be absent; ssid and serial are always required.
     */
    fun updateInitialData(
            ssid: String,
            serial: String,
            ip: String?,
            port: Int?,
            factoryUnitToken: String?)
    fun updateLocationOnSphere(location: Location)
    fun updateWizardProvisionStatus(isProvisioned: Boolean)
    /**
     * The nullable Boolean lets callers tell an unknown provisioning state apart from a definite
     * yes or no.
     */
    fun isWizardProvisioned(): Boolean?
    fun getCalendar(location: Location): Calendar
    fun getAddressByLocation(location: Location): String
    fun restoreWizard(wizard: Wizard)
    /**
     * The result is nullable, so callers must handle the case where there is no wizard to restore.
     */
    fun getWizardForRestore(deviceSsid: String, deviceSerial: String): Wizard?
    fun getDeviceConnectionDataFromSphere(deviceSsid: String, deviceSerial: String): ConnectionData?

    fun runSyncAll()
    fun syncWizardDataWithSphereAndSetCurrentHub()
    fun addTrustedWifiOnSphere()
    fun createUnitDeviceOnSphere()
    fun updateAdminOnSphere()
    fun updateDeviceLocation(location: Location)
    fun cancelSearch()
    fun deleteWizard()
    fun provisionWizardSignIn()
    fun provisionWizardUpdateAdminAndStatus()
    fun updateHomeWifiData(wifiSsid: String, wifiPassword: String, is5g: Boolean)
    fun resetHub()
    fun startUserRequestService()
    
    // Lan Scan X
    fun checkInternetOnDevice()
    fun checkIsDeviceValid()
    fun signInToHub()
    fun checkIsAdminOnHubExist(): Boolean
    /**
     * ProvisionStatus values come from spec strings through getBySpec, which throws on an unknown
     * spec.
     */
    fun checkProvisionStatus(): ProvisionStatus
    fun updateAdminOnHub()
    fun checkIsAdminOnSphereExist(): Boolean

    fun searchWifis(): List<WiFi>
    fun searchDevices(): List<Device>

    val currentWifiSsid: String?
    fun connectToDevice()
    fun connectToDeviceWiFi()

    fun getDeviceFwAndSerial()
    val deviceLocation : Location?
    fun leaveWizard()

    fun sendUserRequestOnSphere()
    val userFlowUiData: UserFlowUiData?
    
    val userName: String

    /**
     * Nullable, so callers must handle a device type that is not yet determined.
     */
    val deviceType: WizardDeviceType?

    fun checkHasDeviceAlreadyBeenAdded(deviceSsid: String): Boolean

    /**
     * Nullable, so map features must handle a missing key.
     */
    val googleMapApiKey: String?
}
