/*
 * After a connection is opened, checks that the device answers and, outside the setup wizard, that
 * it is the stored hub, then maps the outcome to a Client.Result. During the wizard only a
 * firmware version read is made. Otherwise the device-info call runs inside Client.perform with
 * the endpoint bound to that connection context, and its UTF-8 text is parsed as PO8309 and
 * compared with the stored hub. Core errors are mapped by their code, and any other failure
 * becomes OFFLINE_ERROR. A mismatched device clears the app cache, and a hub in boot mode triggers
 * a broadcast limited to the app's own package.
 */
package com.fenletor.android.mezzo.api.connection.utils

import android.content.Context
import android.content.Intent
import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.cleanup.ICleanUpManager
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.grouppoparser.GroupProgramOptionParser
import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.responses.ProgramOption8309Response
import com.fenletor.mezzo.grouppoparser.responses.ProgramOptionFailureResponse
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import com.fenletor.mezzo_core.endpoint.ConnectionEndpoint
import com.fenletor.mezzo_core.errors.MezzoCoreError

class ConnectionChecker(
    private val endpoint: ConnectionEndpoint,
    private val groupPoParser: GroupProgramOptionParser,
    private val broadcastLauncher: HubInBootStateBroadcastLauncher,
    private val hubProvider: HubProvider,
    private val cleanUpManager: ICleanUpManager,
    private val wizardInteractor: WizardInteractor
) : ILoggable {

    fun check(): Client.Result {
        if (wizardInteractor.isWizardInProgress()) {
            return checkForWizard()
        }
        return checkForHub()
    }

    private fun checkForHub(): Client.Result {
        // Without a stored hub there is nothing to compare against, so the check returns
        // OFFLINE_ERROR without touching the connection.
        val currentHub = hubProvider.getHub() ?: run {
            log("Current hub is missing")
            return Client.Result.OFFLINE_ERROR
        }
        return try {
            // The endpoint's mezzoContext is set to this connection's context first, so the
            // endpoint calls that follow go through this connection.
            Client.getInstance().perform { context ->
                endpoint.mezzoContext = context
                getDeviceInfo(currentHub)
            }
        } catch (e: MezzoCoreError) {
            // Only MezzoCoreError carries a code to branch on. On -1001 the firmware version is
            // read instead, and any answer counts as OK without the serial check. On -203, OK is
            // still returned after the boot-mode broadcast.
            when (e.codeRaw) {
                -1001 -> {
                    logWarning("PO8309 not supported for this fw. Trying PO1340")
                    return try {
                        endpoint.getFwVersion(false)
                        Client.Result.OK
                    } catch (e: Throwable) {
                        log("An error receiving device info after opening a connection", e)
                        Client.Result.OFFLINE_ERROR
                    }
                }
                -203 -> {
                    logWarning("Hub is in boot mode")
                    broadcastLauncher.sendBroadcast()
                    Client.Result.OK
                }
                -46 -> Client.Result.SETUP_ERROR
                else -> Client.Result.OFFLINE_ERROR
            }
        } catch (e: Throwable) {
            log("An error receiving device info after opening a connection", e)
            Client.Result.OFFLINE_ERROR
        }
    }

    private fun checkForWizard(): Client.Result {
        return try {
            // Here it only matters whether the firmware version can be read; no comparison with a
            // stored hub is made.
            Client.getInstance().perform { context ->
                endpoint.mezzoContext = context
                endpoint.getFwVersion(false)
                Client.Result.OK
            }
        } catch (e: MezzoCoreError) {
            when (e.codeRaw) {
                -46 -> Client.Result.SETUP_ERROR
                else -> Client.Result.OFFLINE_ERROR
            }
        } catch (e: Throwable) {
            log("An error receiving device info after opening a connection", e)
            Client.Result.OFFLINE_ERROR
        }
    }

    private fun getDeviceInfo(currentHub: Mezzo): Client.Result {
        // A call that returns without a message gives SETUP_ERROR rather than OFFLINE_ERROR.
        val msg = endpoint.getDeviceInfo(false).msg ?: run {
            log("Missing device info after opening a connection")
            return Client.Result.SETUP_ERROR
        }
        val response = groupPoParser.parseHubResponse(GroupProgramOptionsEnum.PO8309, String(msg, Charsets.UTF_8))

        return when (response) {
            is ProgramOption8309Response -> {
                // The serial must match in full, but only the last four SSID characters are
                // compared. For example, a reported "MZ-ABCD" and a stored "Hub-ABCD" both end in
                // "ABCD" and pass. Any mismatch clears the app cache and reports OFFLINE_ERROR.
                if (response.deviceSerial == currentHub.serial &&
                    response.deviceSsid.takeLast(4) == currentHub.ssid.takeLast(4)) {
                    // The IP is stored only when the reported one is non-blank and differs, so an
                    // unchanged address causes no database write. Only that column is written: the
                    // hub search may have saved the port since this copy of the hub was read.
                    if (!response.deviceIp.isNullOrBlank() && response.deviceIp != currentHub.ip) {
                        currentHub.ip = response.deviceIp
                        currentHub.updateColumn("ip")
                    }
                    Client.Result.OK
                } else {
                    log("Attempt to connect to the wrong Device" +
                            "[ssid: ${currentHub.ssid}, serial: ${currentHub.serial}, ip: ${currentHub.ip}]. Clean App cache.")
                    cleanUpManager.cleanAppCache()
                    Client.Result.OFFLINE_ERROR
                }
            }
            is ProgramOptionFailureResponse -> {
                // A parsed failure and an unexpected response type both end as SETUP_ERROR; only
                // the log level differs.
                log("Incorrect device info after opening a connection", response.error)
                Client.Result.SETUP_ERROR
            }
            else -> {
                logWarning("Incorrect PO call after opening a connection. Response: $response")
                Client.Result.SETUP_ERROR
            }
        }
    }

    companion object {
        /**
         * Intent action of the boot-mode broadcast sent by HubInBootStateBroadcastLauncher.
         */
        const val LAUNCH_FIRMWARE_UPGRADE_DIALOG_ACTION = "HUB_IS_IN_BOOT_MODE"
    }

    /**
     * Because setPackage restricts the intent to this app's own package, only the app's receivers
     * get it.
     */
    class HubInBootStateBroadcastLauncher(private val context: Context) {

        fun sendBroadcast() {
            context.sendBroadcast(
                Intent(LAUNCH_FIRMWARE_UPGRADE_DIALOG_ACTION)
                    .setPackage(context.packageName))
        }
    }
}
