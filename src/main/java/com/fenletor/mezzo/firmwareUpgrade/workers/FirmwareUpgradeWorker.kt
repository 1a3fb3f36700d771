/*
 * Runs a firmware upgrade as a WorkManager job. It reads the target address, port, firmware file
 * path, download URL and version from the input data, then starts the upgrade through the injected
 * use case. While that runs, a sibling coroutine polls the upgrade status every second and
 * publishes it as progress. When the upgrade call returns, the upgrade coroutine cancels the
 * poller so that `doWork` can finish. The result starts as a failure and becomes a success only
 * for response code 0.
 */
package com.fenletor.mezzo.firmwareUpgrade.workers

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import co.touchlab.kermit.Logger
import com.fenletor.mezzo.firmwareUpgrade.createNotify
import com.fenletor.mezzo.firmwareUpgrade.useCases.UpdateFirmwareUseCase
import com.fenletor.mezzo.sharedCore.utils.Result as SharedResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Gets its use case from Koin, so the worker needs no custom WorkerFactory; it can also run in the
 * foreground with the notification built in getForegroundInfo.
 */
class FirmwareUpgradeWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters), KoinComponent {

    /**
     * Resolved lazily from Koin the first time doWork touches it.
     */
    private val useCase by inject<UpdateFirmwareUseCase>()

    override suspend fun doWork(): Result {

        val ip = inputData.getString(KEY_INPUT_IP)
        // -1 is the default returned when the key is absent, so it doubles as the missing-port
        // marker.
        val port = inputData.getInt(KEY_INPUT_PORT, -1)
        val downloadUrl = inputData.getString(KEY_INPUT_DOWNLOAD_FW_URL)
        val filePath = inputData.getString(KEY_INPUT_FILE_PATH)
        val versionName = inputData.getString(KEY_INPUT_VERSION_NAME)

        // Any missing input fails at once with only the failure flag, and none of the inputs are
        // echoed back.
        if (ip == null || port == -1 || filePath == null || downloadUrl == null || versionName == null) {
            Logger.d("Input data is missing")
            return workDataOf(
                KEY_OUTPUT_FINISH_UPGRADE_FAILURE to true
            ).run { Result.failure(this) }
        }

        // The default outcome is failure, with the inputs echoed back so an observer of the output
        // can read them. Only the file's last path segment is kept, so "/fw/a.bin" becomes
        // "a.bin", and a path with no slash is kept whole.
        var result = workDataOf(
            KEY_OUTPUT_FINISH_UPGRADE_FAILURE to true,
            KEY_OUTPUT_IP to ip,
            KEY_OUTPUT_PORT to port,
            KEY_OUTPUT_DOWNLOAD_URL to downloadUrl,
            KEY_OUTPUT_FIRMWARE_FILE_NAME to filePath.substringAfterLast("/"),
            KEY_OUTPUT_VERSION_NAME to versionName
        ).run { Result.failure(this) }

        // coroutineScope returns only after both children end, and the poller never ends by
        // itself, so this scope depends on the cancel at the end of the upgrade coroutine.
        coroutineScope {

            // Polls the upgrade status every second until cancelled
            val getUpgradeStatusJob = launch(Dispatchers.IO) {
                while (true) {
                    // The first poll happens one second after start. delay is also the point where
                    // cancellation stops the loop.
                    delay(1000)
                    val statusResult = useCase.getFirmwareUpgradeStatus()
                    if (statusResult is SharedResult.Success) {
                        // The progress array holds step, stepsProgress and totalProgress, in that
                        // order, and readers must index it the same way.
                        statusResult.result.also { Logger.d(it.toString()) }.let { upgradeState ->
                            workDataOf(
                                KEY_OUTPUT_UPGRADE_STATUS to
                                        intArrayOf(
                                            upgradeState.step,
                                            upgradeState.stepsProgress,
                                            upgradeState.totalProgress
                                        )
                            ).also { setProgress(it) }
                        }
                    }
                    // A failed poll is only logged, and polling carries on.
                    statusResult.exceptionOrNull()?.also { Logger.e("Get firmware upgrade status error", it) }
                }
            }

            launch {
                val upgradeResult = useCase.startFirmwareUpgrade(ip, port, filePath)
                if (upgradeResult is SharedResult.Success) {
                    val response = upgradeResult.result
                    Logger.d("Upgrade firmware finished. Code: ${response.responseCode}")

                    // The firmware file is deleted on success and on codes -2, -6, -7 and -9. For
                    // every other code it is kept on disk.
                    if (
                        response.responseCode == 0 ||
                        response.responseCode == -2 ||
                        response.responseCode == -6 ||
                        response.responseCode == -7 ||
                        response.responseCode == -9
                    ) {
                        useCase.deleteFirmwareFile(filePath)
                    }

                    // A non-zero code is only logged, so result stays the failure built before the
                    // scope.
                    if (response.responseCode != 0) {
                        when (response.responseCode) {
                            -1 -> "Firmware file is not found"
                            -2 -> "Firmware file is invalid"
                            -4 -> "Delete old firmware error"
                            -3 -> "Mezzo is not in boot mode"
                            -5 -> "Connection is not stable"
                            -6 -> "Program Flash failed"
                            -7 -> "Firmware is installed with an error. The verification code does not match"
                            -8 -> "Reset Mezzo failed"
                            -9 -> "Couldn't check hardware"
                            -10 -> "Verify program memory CRC error"
                            else -> "Unknown error. Response code:${response.responseCode}"
                        }.let {
                            Logger.e("Upgrade firmware error. $it")
                        }
                    } else {
                        // A failure to record the new version is logged but does not turn the
                        // success into a failure.
                        useCase.updateFirmwareVersionInApp(versionName)
                            .exceptionOrNull()?.also { Logger.e("Update firmware version in App error", it) }

                        workDataOf(
                            KEY_OUTPUT_FINISH_UPGRADE_SUCCESS to true,
                        ).also { data -> result = Result.success(data) }
                    }
                }
                // If the upgrade call itself failed, the file is kept and the failure result
                // stands.
                upgradeResult.exceptionOrNull()?.also { Logger.e("Upgrade firmware error", it) }

                // Without this cancel the polling loop would keep the scope open and doWork would
                // never return.
                getUpgradeStatusJob.cancel()
            }
        }

        return result
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Below API 33 no foreground service type is passed. From API 33 on, the work is declared
        // as a data sync service.
        return if (Build.VERSION.SDK_INT < 33) {
            ForegroundInfo(
                NOTIFICATION_ID,
                createNotify(
                    applicationContext,
                    "Firmware upgrade service",
                    "Firmware upgrade is in progress"
                ).build(),
            )
        } else {
            ForegroundInfo(
                NOTIFICATION_ID,
                createNotify(
                    applicationContext,
                    "Firmware upgrade service",
                    "Firmware upgrade is in progress"
                ).build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        }
    }

    companion object {
        /**
         * A fixed id means every run reuses the same notification slot.
         */
        private const val NOTIFICATION_ID = 700194
        const val WORK_TAG = "FW_UPGRADE_FIRMWARE_WORK_TAG"
        const val KEY_INPUT_IP = "FW_KEY_INPUT_UPGRADE_DATA_IP"
        const val KEY_INPUT_PORT = "FW_KEY_INPUT_UPGRADE_DATA_PORT"
        const val KEY_INPUT_DOWNLOAD_FW_URL = "FW_KEY_INPUT_DOWNLOAD_FW_URL"
        const val KEY_INPUT_FILE_PATH = "FW_KEY_INPUT_DATA_FILE_PATH"
        const val KEY_INPUT_VERSION_NAME = "FW_KEY_INPUT_VERSION_NAME"
        /**
         * The progress value under this key is the three-element int array built by the poller.
         */
        const val KEY_OUTPUT_UPGRADE_STATUS = "FW_KEY_OUTPUT_DATA_UPGRADE_STATUS"
        const val KEY_OUTPUT_FINISH_UPGRADE_FAILURE = "FW_KEY_OUTPUT_DATA_FINISH_UPGRADE_FAILURE"
        const val KEY_OUTPUT_FINISH_UPGRADE_SUCCESS = "FW_KEY_OUTPUT_DATA_FINISH_UPGRADE_SUCCESS"
        const val KEY_OUTPUT_IP = "FW_KEY_OUTPUT_IP"
        const val KEY_OUTPUT_PORT = "FW_KEY_OUTPUT_PORT"
        const val KEY_OUTPUT_DOWNLOAD_URL = "FW_KEY_OUTPUT_DOWNLOAD_URL"
        const val KEY_OUTPUT_FIRMWARE_FILE_NAME = "FW_KEY_OUTPUT_FIRMWARE_FILE_NAME"
        const val KEY_OUTPUT_VERSION_NAME = "FW_KEY_OUTPUT_VERSION_NAME"

        /**
         * Builds a one-time request tagged with WORK_TAG so callers can find or observe it. It
         * runs expedited, falls back to ordinary work when the expedited quota is used up, and
         * waits for a connected network.
         */
        fun createRequest() =
            OneTimeWorkRequestBuilder<FirmwareUpgradeWorker>()
                .addTag(WORK_TAG)
                .setExpedited(
                    OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

    }
}
