/*
 * Starts firmware version checks, upgrade-status reads and firmware upgrades through one
 * FirmwareUpgradeEndpoint, each by way of makeFirmwareEndpointRequest. Every method passes three
 * things: a lambda that calls the endpoint and wraps the result in a response type, an error
 * lambda that hands the throwable to throwError with the localized smt_went_wrong text, and a
 * UserActivityType for the action. getEndpoint returns the same endpoint instance these lambdas
 * call.
 */
package com.fenletor.android.mezzo.api.requester.firmware

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.exception.CommandFailedException
import com.fenletor.android.mezzo.api.requester.base.BaseRequester
import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.firmwareUpgrade.requesters.FirmwareSocketRequester
import com.fenletor.mezzo.firmwareUpgrade.responses.CheckFirmwareVersionResponse
import com.fenletor.mezzo.firmwareUpgrade.responses.FirmwareUpgradeStatusResponse
import com.fenletor.mezzo.firmwareUpgrade.responses.UpgradeFirmwareResponse
import com.fenletor.mezzo_core.endpoint.Endpoint
import com.fenletor.mezzo_core.endpoint.FirmwareUpgradeEndpoint
import com.fenletor.mezzo_core.firmware.FirmwareStatus
import com.fenletor.mezzo_core.response.base.BaseMezzoCoreResponse

class FirmwareSocketRequesterImpl : BaseRequester(), FirmwareSocketRequester, ILoggable {
    /**
     * Created once per requester, so the base class and all three methods below share this one
     * object.
     */
    private val firmwareEndpoint = FirmwareUpgradeEndpoint()

    override fun getEndpoint(): Endpoint = firmwareEndpoint

    override fun checkFirmwareVersion(): CheckFirmwareVersionResponse = makeFirmwareEndpointRequest(
        {
            val status: FirmwareStatus = firmwareEndpoint.checkVersion()
            // An Error status becomes a CommandFailedException carrying its code, so a failed
            // check is thrown instead of being wrapped as a CheckFirmwareVersionResponse. Any
            // other FirmwareStatus is wrapped as it is.
            if (status is com.fenletor.mezzo_core.firmware.Error) {
                throw CommandFailedException("Failed to check firmware version", status.code)
            }
            CheckFirmwareVersionResponse(status)
        },
        { throwError(it,
            appContext.getString(R.string.smt_went_wrong)) },
        UserActivityType.MEZZO_CHECK_VERSION_FIRMWARE
    )

    /**
     * This is the only call that passes a fourth argument, false, to makeFirmwareEndpointRequest.
     * The status is wrapped with no Error check.
     */
    override fun getFirmwareUpgradeStatus(): FirmwareUpgradeStatusResponse = makeFirmwareEndpointRequest(
        { FirmwareUpgradeStatusResponse(firmwareEndpoint.getFirmwareUpgradeStatus())},
        { throwError(it,
            appContext.getString(R.string.smt_went_wrong)) },
        UserActivityType.GET_FIRMWARE_UPGRADE_STATUS,
        false
    )

    override fun upgradeFirmware(ip: String, port: Int, filePath: String): UpgradeFirmwareResponse = makeFirmwareEndpointRequest(
        {
            // ip, port and filePath go to startUpgrade unchanged, and the core response is wrapped
            // whatever it holds.
            val response: BaseMezzoCoreResponse = firmwareEndpoint.startUpgrade(ip, port, filePath)
            UpgradeFirmwareResponse(response)
        },
        { throwError(it,
            appContext.getString(R.string.smt_went_wrong)) },
        UserActivityType.START_FIRMWARE_UPGRADE
    )
}
