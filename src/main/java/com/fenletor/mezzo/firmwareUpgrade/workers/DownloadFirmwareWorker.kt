/*
 * Downloads a firmware file in the background with WorkManager and passes the saved file's path
 * and the device's address on to a chained upgrade request. startWork packs the values already
 * known into input data and queues this worker ahead of the request from
 * FirmwareUpgradeWorker.createRequest. doWork fills in missing values through the use case in a
 * fixed order: file info first, then the device's ip and port, then the file save. It reports each
 * stage as a progress key, and on failure returns output data naming the reason plus the values
 * resolved so far.
 */
package com.fenletor.mezzo.firmwareUpgrade.workers

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import co.touchlab.kermit.Logger
import com.fenletor.mezzo.firmwareUpgrade.createNotify
import com.fenletor.mezzo.firmwareUpgrade.dtos.FirmwareUpgradeInfo
import com.fenletor.mezzo.firmwareUpgrade.useCases.DownloadFirmwareUseCase
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class DownloadFirmwareWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters), KoinComponent {

    companion object {
        /**
         * Used by both branches of getForegroundInfo, so on every Android version the same
         * notification slot is used.
         */
        private const val NOTIFICATION_ID = 700193

        /**
         * Any of the five values may be absent from downloadInfo; doWork looks them up when they
         * are missing.
         */
        fun startWork(workManager: WorkManager, downloadInfo: FirmwareUpgradeInfo) {
            val workData = Data.Builder()
                .putAll(mapOf(
                    KEY_INPUT_MEZZO_IP to downloadInfo.ip,
                    KEY_INPUT_MEZZO_PORT to downloadInfo.port,
                    KEY_INPUT_DOWNLOAD_URL to downloadInfo.fileUrl,
                    KEY_INPUT_FIRMWARE_FILE_NAME to downloadInfo.fileName,
                    KEY_INPUT_VERSION_NAME to downloadInfo.versionName
                ))
                .build()
            // The download waits until some network connection is available.
            val networkConstraint = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // If the expedited quota is used up, the request still runs, but as ordinary work.
            // Expedited work on older Android versions runs in the foreground, which relies on
            // getForegroundInfo.
            val workRequest = OneTimeWorkRequestBuilder<DownloadFirmwareWorker>()
                .addTag(WORK_TAG)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(workData)
                .setConstraints(networkConstraint)
                .build()

            // With KEEP, a new call is ignored while a chain with this name is still unfinished,
            // so two downloads never run at once. WorkManager passes this worker's success output
            // as input to the chained upgrade request; if this worker fails, the chained request
            // fails too.
            workManager
                .beginUniqueWork(
                    "DF_DOWNLOAD_UPGRADE_WORK_NAME",
                    ExistingWorkPolicy.KEEP,
                    workRequest
                )
                .then(FirmwareUpgradeWorker.createRequest())
                .enqueue()
        }

        const val KEY_INPUT_MEZZO_IP = "DF_KEY_INPUT_MEZZO_IP"
        const val KEY_INPUT_MEZZO_PORT = "DF_INPUT_MEZZO_PORT"
        const val KEY_INPUT_DOWNLOAD_URL = "DF_KEY_INPUT_DOWNLOAD_URL"
        const val KEY_INPUT_FIRMWARE_FILE_NAME = "DF_KEY_INPUT_FIRMWARE_FILE_NAME"
        const val KEY_INPUT_VERSION_NAME = "DF_KEY_INPUT_VERSION_NAME"
        /**
         * These keys appear only in the data built by createFailureData.
         */
        const val KEY_OUTPUT_IP = "DF_KEY_INPUT_DATA_IP"
        const val KEY_OUTPUT_PORT = "DF_KEY_INPUT_DATA_PORT"
        const val KEY_OUTPUT_DOWNLOAD_URL = "DF_KEY_INPUT_DOWNLOAD_URL"
        const val KEY_OUTPUT_FIRMWARE_FILE_NAME = "DF_KEY_INPUT_FIRMWARE_FILE_NAME"
        const val KEY_OUTPUT_VERSION_NAME = "DF_KEY_OUTPUT_VERSION_NAME"
        /**
         * Each state key is written with the value true, either as progress or as the reason for a
         * failure.
         */
        const val KEY_STATE_FAILURE_TO_FIND_MEZZO = "DF_KEY_STATE_FAILURE_TO_FIND_MEZZO"
        const val KEY_STATE_FAILURE_TO_DOWNLOAD_FILE_INFO = "DF_KEY_STATE_FAILURE_TO_DOWNLOAD_FILE_INFO"
        const val KEY_STATE_FAILURE_UPDATE_IS_NOT_REQUIRED = "DF_KEY_STATE_FAILURE_UPDATE_IS_NOT_REQUIRED"
        const val KEY_STATE_SEARCH_MEZZO_INFO_STARTED = "DF_KEY_STATE_SEARCH_MEZZO_INFO_STARTED"
        const val KEY_STATE_DOWNLOAD_FILE_INFO_STARTED = "DF_KEY_STATE_DOWNLOAD_FILE_INFO_STARTED"
        const val KEY_STATE_DOWNLOAD_FILE_STARTED = "DF_KEY_STATE_DOWNLOAD_FILE_STARTED"
        const val KEY_STATE_FAILURE_TO_DOWNLOAD_AND_SAVE_FILE = "DF_STATE_FAILURE_TO_DOWNLOAD_AND_SAVE_FILE"

        const val WORK_TAG = "DF_DOWNLOAD_FIRMWARE_WORK_TAG"
    }

    private val useCase: DownloadFirmwareUseCase by inject()
    private val stringProvider: StringProvider by inject()
    /**
     * These start empty and are filled during doWork, so createFailureData includes only what was
     * known when the failure happened.
     */
    private var ip: String? = null
    private var port: Int? = null
    private var downloadUrl: String? = null
    private var firmwareFileName: String? = null
    private var versionName: String? = null

    override suspend fun doWork(): Result {
        ip = inputData.getString(KEY_INPUT_MEZZO_IP)
        // A missing port reads as -1, which the ip/port check below treats as unknown, so port is
        // never null here.
        port = inputData.getInt(KEY_INPUT_MEZZO_PORT, -1)
        downloadUrl = inputData.getString(KEY_INPUT_DOWNLOAD_URL)
        firmwareFileName = inputData.getString(KEY_INPUT_FIRMWARE_FILE_NAME)
        versionName = inputData.getString(KEY_INPUT_VERSION_NAME)

        // If any one of the three is missing, getFileInfo replaces all three. For example, if the
        // URL and name were given but the version was not, the URL and name are overwritten too.
        if (downloadUrl == null || firmwareFileName == null || versionName == null) {
            setProgress(KEY_STATE_DOWNLOAD_FILE_INFO_STARTED)
            val getFileResult = useCase.getFileInfo()
            val e = getFileResult.exceptionOrNull()
            if (e != null) {
                Logger.e("Load new firmware url and file name error", e)
                val errorTitle =
                    if (e.message?.contains("You have the latest firmware version.") == true) {
                        KEY_STATE_FAILURE_UPDATE_IS_NOT_REQUIRED
                    } else {
                        KEY_STATE_FAILURE_TO_DOWNLOAD_FILE_INFO
                    }
                return Result.failure(createFailureData(errorTitle))
            }
            getFileResult.get().apply {
                downloadUrl = fileUrl
                firmwareFileName = fileName
                // The label is needed because a bare versionName inside apply refers to the
                // receiver's property.
                this@DownloadFirmwareWorker.versionName = versionName
            }
        }
        // If the ip is null or the port is -1, both are replaced by the result of getMezzoInfo.
        if (ip == null || port == -1) {
            setProgress(KEY_STATE_SEARCH_MEZZO_INFO_STARTED)
            val getMezzoResult = useCase.getMezzoInfo()
            val e = getMezzoResult.exceptionOrNull()
            if (e != null) {
                Logger.e("Load Mezzo info error", e)
                return Result.failure(createFailureData(KEY_STATE_FAILURE_TO_FIND_MEZZO))
            }
            getMezzoResult.get().apply {
                this@DownloadFirmwareWorker.ip = ip
                this@DownloadFirmwareWorker.port = port
            }
        }
        // Stays a failure unless the file is saved
        var result: Result = Result.failure(createFailureData(KEY_STATE_FAILURE_TO_DOWNLOAD_AND_SAVE_FILE))
        setProgress(KEY_STATE_DOWNLOAD_FILE_STARTED)
        // This point is reached only after the file-info branch has run or the input supplied both
        // values.
        val filePathResult = useCase.saveFirmwareFile(downloadUrl!!, firmwareFileName!!)
        // The fully qualified name tells the project's Result apart from WorkManager's Result used
        // as the return type.
        if (filePathResult is com.fenletor.mezzo.sharedCore.utils.Result.Success) {
            // These FW_ keys make up the input that the chained upgrade request receives from
            // WorkManager.
            result = Result.success(
                Data.Builder()
                    .putAll(mapOf(
                        "FW_KEY_INPUT_UPGRADE_DATA_IP" to ip,
                        "FW_KEY_INPUT_UPGRADE_DATA_PORT" to port,
                        "FW_KEY_INPUT_DATA_FILE_PATH" to filePathResult.result,
                        "FW_KEY_INPUT_DOWNLOAD_FW_URL" to downloadUrl,
                        "FW_KEY_INPUT_VERSION_NAME" to versionName
                    ))
                    .build()
            )
        }
        // This only logs; result already holds the save-failure data, set before the download
        // began.
        filePathResult.exceptionOrNull()?.also { e ->
            Logger.e("Download and save firmware file error", e)
        }
        return result
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notificationTitle = "Firmware upgrade service"
        val notificationText = "Downloading new firmware"

        // Android 13 and above get the data-sync foreground service type; older versions get the
        // same notification without a type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notification = createNotify(
                context = applicationContext,
                title = notificationTitle,
                message = notificationText
            ).build()
            return ForegroundInfo(
                NOTIFICATION_ID,
                notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        }
        val notification = createNotify(
            context = applicationContext,
            title = notificationTitle,
            message = notificationText
        ).build()
        return ForegroundInfo(
            NOTIFICATION_ID,
            notification
        )
    }

    /**
     * Each call replaces the previous progress data, so observers see only the key of the latest
     * stage.
     */
    private suspend fun setProgress(progress: String) {
        val data = workDataOf(progress to true)
        setProgress(data)
    }

    /**
     * The reason key is set to true next to the current field values. A value still unresolved
     * goes in as null, and the port goes in as -1 if it was never supplied.
     */
    private fun createFailureData(reasonKey: String): Data = workDataOf(
        reasonKey to true,
        KEY_OUTPUT_IP to ip,
        KEY_OUTPUT_PORT to port,
        KEY_OUTPUT_DOWNLOAD_URL to downloadUrl,
        KEY_OUTPUT_FIRMWARE_FILE_NAME to firmwareFileName,
        KEY_OUTPUT_VERSION_NAME to versionName
    )
}
