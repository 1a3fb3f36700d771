/*
 * Turns WorkManager data from two tagged jobs, a firmware download and the firmware upgrade, into
 * dialog states and one-off effects. processAction starts the download worker, after an optional
 * version reset. Each LiveData property maps the first WorkInfo under its tag through a when
 * chain, where the first matching branch wins. Success and failure branches also post effects, and
 * failure branches rebuild a FirmwareUpgradeInfo from the worker's Data. Branches with nothing new
 * to show reuse the last upgradeState value, so the dialog keeps its content.
 */
package com.fenletor.mezzo.firmwareUpgrade

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.fenletor.mezzo.firmwareUpgrade.dtos.FirmwareUpgradeInfo
import com.fenletor.mezzo.firmwareUpgrade.useCases.FirmwareUpgradeMainUseCase
import com.fenletor.mezzo.firmwareUpgrade.workers.DownloadFirmwareWorker
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal open class FirmwareUpgradeViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val workManager: WorkManager,
    private val useCase: FirmwareUpgradeMainUseCase
) : ViewModel() {

    /**
     * Step codes match the first element of the upgrade status array. DEFAULT_PORT_VALUE is the
     * getInt default that marks a missing port, which is later turned into null.
     */
    companion object {
        private const val FIRMWARE_UPGRADE_STATE_STEP1_IDENT = 0
        private const val FIRMWARE_UPGRADE_STATE_STEP2_ERASE = 1
        private const val FIRMWARE_UPGRADE_STATE_STEP3_PROGRAM = 2
        private const val FIRMWARE_UPGRADE_STATE_STEP4_VERIFY_DATA = 3
        private const val FIRMWARE_UPGRADE_STATE_STEP5_CHECK_MEM_CRC = 4
        private const val FIRMWARE_UPGRADE_STATE_STEP6_RESET = 5
        const val DEFAULT_PORT_VALUE = -1
    }


    /**
     * Written only with postValue, which works from any thread, including the IO coroutine that
     * posts Dismiss.
     */
    private val _effect: MutableLiveData<FirmwareUpgradeEffect> = MutableLiveData()

    internal val effect: LiveData<FirmwareUpgradeEffect> = _effect

    internal fun processAction(action: StartUpgradeAction) {
        // The reset runs first in the same coroutine, so when a forced update is requested it is
        // issued before the worker is started.
        viewModelScope.launch(dispatcher) {
            if (action.isForceUpdateRequired) {
                useCase.resetFirmwareVersionInApp()
            }

            DownloadFirmwareWorker.startWork(
                workManager,
                action.firmwareUpgradeInfo
            )
        }
    }

    private fun processUpgradeInfo(info: WorkInfo): FirmwareUpgradeState {
        return when {
            // Branch order sets priority: a success flag beats a failure flag, and either one
            // beats progress data.
            info.outputData.getBoolean("FW_KEY_OUTPUT_DATA_FINISH_UPGRADE_SUCCESS", false) -> {
                _effect.postValue(FirmwareUpgradeEffect.UpgradeSuccess)

                // Dismiss follows 60 * 1_000L ms, which is 60 seconds. Because the coroutine is
                // tied to viewModelScope, clearing the ViewModel cancels it. This branch runs on
                // every emission that carries the success flag.
                viewModelScope.launch(Dispatchers.IO) {
                    delay(60 * 1_000L)
                    _effect.postValue(FirmwareUpgradeEffect.Dismiss)
                }

                FirmwareUpgradeState(
                    UiText.StringResource(R.string.fw_upgrade_dialog_title_congratulations),
                    UiText.StringResource(R.string.fw_upgrade_info_success),
                    100
                )
            }
            info.outputData.getBoolean("FW_KEY_OUTPUT_DATA_FINISH_UPGRADE_FAILURE", false) -> {
                createFirmwareUpgradeFailureState(info.outputData)
            }
            info.progress.getIntArray("FW_KEY_OUTPUT_DATA_UPGRADE_STATUS") != null -> {
                createFirmwareUpgradeState(
                    info.progress.getIntArray("FW_KEY_OUTPUT_DATA_UPGRADE_STATUS")
                )
            }
            else -> upgradeState.value ?: FirmwareUpgradeState()
        }
    }

    private fun processDownloadFirmwareInfo(info: WorkInfo): FirmwareUpgradeState {
        return when {
            // SUCCEEDED is checked before the failure flags, so it wins. It shows only the
            // updating title, with no info text or progress.
            info.state == WorkInfo.State.SUCCEEDED -> {
                FirmwareUpgradeState(
                    UiText.StringResource(R.string.fw_upgrade_dialog_title_updating)
                )
            }
            // All four failure flags go to one handler, which tells the not-required case apart
            // from the others.
            info.outputData.getBoolean("DF_STATE_FAILURE_TO_DOWNLOAD_AND_SAVE_FILE", false) ||
            info.outputData.getBoolean("DF_KEY_STATE_FAILURE_TO_FIND_MEZZO", false) ||
            info.outputData.getBoolean("DF_KEY_STATE_FAILURE_TO_DOWNLOAD_FILE_INFO", false) ||
            info.outputData.getBoolean("DF_KEY_STATE_FAILURE_UPDATE_IS_NOT_REQUIRED", false) -> {
                createDownloadFirmwareFailureState(info.outputData)
            }
            // Progress flags are tested in this order, so when several are set the first one picks
            // the message.
            info.progress.getBoolean("DF_KEY_STATE_DOWNLOAD_FILE_INFO_STARTED", false) -> {
                createProgressState(R.string.fw_upgrade_info_get_firmware)
            }
            info.progress.getBoolean("DF_KEY_STATE_SEARCH_MEZZO_INFO_STARTED", false) -> {
                createProgressState(R.string.fw_upgrade_info_get_device)
            }
            info.progress.getBoolean("DF_KEY_STATE_DOWNLOAD_FILE_STARTED", false) -> {
                createProgressState(R.string.fw_upgrade_info_download_firmware)
            }
            else -> {
                // When no flag is recognised, the last upgradeState value is reused, or an empty
                // state if there is none yet.
                upgradeState.value ?: FirmwareUpgradeState()
            }
        }
    }

    /**
     * Every download-phase progress state shares the preparing title; only the info text changes.
     */
    private fun createProgressState(
        @StringRes message: Int
    ): FirmwareUpgradeState {
        return FirmwareUpgradeState(
            UiText.StringResource(R.string.fw_upgrade_dialog_title_preparing),
            UiText.StringResource(message)
        )
    }

    private fun createFirmwareUpgradeState(statusArray: IntArray?): FirmwareUpgradeState {
        // Only an array of exactly three ints is read as step, size and progress; null or any
        // other length keeps the previous state. For example, [2, 512, 40] picks the program step
        // text formatted with 512, sets progress to 40 and leaves the title null.
        return if (statusArray?.size == 3) {
            val (step, currentSize, currentProgress) = statusArray
            // Step codes outside 0 to 5 show a fixed unknown-step text instead of failing.
            val infoMessage = when (step) {
                FIRMWARE_UPGRADE_STATE_STEP1_IDENT ->
                    UiText.StringResource(R.string.fw_upgrade_info_step_1)
                FIRMWARE_UPGRADE_STATE_STEP2_ERASE ->
                    UiText.StringResource(R.string.fw_upgrade_info_step_2)
                FIRMWARE_UPGRADE_STATE_STEP3_PROGRAM ->
                    UiText.StringResource(R.string.fw_upgrade_info_step_3, currentSize)
                FIRMWARE_UPGRADE_STATE_STEP4_VERIFY_DATA ->
                    UiText.StringResource(R.string.fw_upgrade_info_step_4)
                FIRMWARE_UPGRADE_STATE_STEP5_CHECK_MEM_CRC ->
                    UiText.StringResource(R.string.fw_upgrade_info_step_5)
                FIRMWARE_UPGRADE_STATE_STEP6_RESET ->
                    UiText.StringResource(R.string.fw_upgrade_info_step_6)
                else -> UiText.DynamicString("Unknown step")
            }

            FirmwareUpgradeState(
                titleText = null,
                infoText = infoMessage,
                progress = currentProgress
            )
        } else {
            upgradeState.value ?: FirmwareUpgradeState()
        }
    }

    private fun createDownloadFirmwareFailureState(data: Data): FirmwareUpgradeState {
        // A port of -1, which is also what a missing key returns, becomes null; any other value,
        // such as 8080, passes through unchanged.
        val firmwareUpgradeInfo = FirmwareUpgradeInfo(
            data.getString("DF_KEY_INPUT_DATA_IP"),
            data.getInt("DF_KEY_INPUT_DATA_PORT", DEFAULT_PORT_VALUE)
                .let { if (it == DEFAULT_PORT_VALUE) null else it },
            data.getString("DF_KEY_INPUT_DOWNLOAD_URL"),
            data.getString("DF_KEY_INPUT_FIRMWARE_FILE_NAME"),
            data.getString("DF_KEY_OUTPUT_VERSION_NAME")
        )

        // The reason depends only on the not-required flag; every other download failure maps to
        // DefaultError.
        _effect.postValue(
            FirmwareUpgradeEffect.UpgradeFailure(
                if (data.getBoolean("DF_KEY_STATE_FAILURE_UPDATE_IS_NOT_REQUIRED", false)) {
                    FirmwareUpgradeEffect.UpgradeFailure.Reason.UpdateIsNotRequiredError()
                } else {
                    FirmwareUpgradeEffect.UpgradeFailure.Reason.DefaultError()
                },
                firmwareUpgradeInfo
            )
        )

        //Don't change UI state here, the failure is reported through the UpgradeFailure effect.
        return upgradeState.value ?: FirmwareUpgradeState()
    }

    private fun createFirmwareUpgradeFailureState(data: Data): FirmwareUpgradeState {
        // This rebuilds the same details as the download failure, but from the upgrade worker's
        // output keys, and the reason is always DefaultError.
        val firmwareUpgradeInfo = FirmwareUpgradeInfo(
            data.getString("FW_KEY_OUTPUT_IP"),
            data.getInt("FW_KEY_OUTPUT_PORT", DEFAULT_PORT_VALUE)
                .let { if (it == DEFAULT_PORT_VALUE) null else it },
            data.getString("FW_KEY_OUTPUT_DOWNLOAD_URL"),
            data.getString("FW_KEY_OUTPUT_FIRMWARE_FILE_NAME"),
            data.getString("FW_KEY_OUTPUT_VERSION_NAME")
        )

        _effect.postValue(
            FirmwareUpgradeEffect.UpgradeFailure(
                FirmwareUpgradeEffect.UpgradeFailure.Reason.DefaultError(),
                firmwareUpgradeInfo
            )
        )

        return upgradeState.value ?: FirmwareUpgradeState()
    }

    /**
     * Both properties are built during construction. Their map lambdas run only once the LiveData
     * is observed and WorkManager emits, and by then upgradeState is assigned and can serve as the
     * fallback.
     */
    internal val upgradeState: LiveData<FirmwareUpgradeState> = getUpgradeFirmwareLiveData()
    internal val downloadFirmwareState: LiveData<FirmwareUpgradeState> = getDownloadFirmwareLiveData()

    private fun getUpgradeFirmwareLiveData(): LiveData<FirmwareUpgradeState> {
        return workManager
            .getWorkInfosByTagLiveData("FW_UPGRADE_FIRMWARE_WORK_TAG")
            .map {
                // Only the first WorkInfo under the tag is used. An empty list, as before any work
                // is enqueued, gives a blank state.
                if (it.isNotEmpty()) {
                    processUpgradeInfo(it.first())
                } else {
                    FirmwareUpgradeState()
                }
            }
    }

    private fun getDownloadFirmwareLiveData(): LiveData<FirmwareUpgradeState> {
        return workManager
            .getWorkInfosByTagLiveData("DF_DOWNLOAD_FIRMWARE_WORK_TAG")
            .map {
                if (it.isNotEmpty()) {
                    processDownloadFirmwareInfo(it.first())
                } else {
                    FirmwareUpgradeState()
                }
            }
    }
}
