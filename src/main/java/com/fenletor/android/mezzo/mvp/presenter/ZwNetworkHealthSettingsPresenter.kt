/*
 * Checks the Z-Wave network of the current mezzo and lets the user remove failed nodes.
 * checkDevices loads devices from the content provider and drops those with isWakeUp set. It then
 * asks the socket requester which nodes have failed and keeps that list in failedDevices for the
 * view. removeDevice indexes into the same stored list, so positions must match what
 * showFailedDevices last displayed.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.getStringBy
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.api.response.NodesFailedResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.ZwNetworkHealthSettingsView
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import io.reactivex.rxjava3.core.Single
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.autoSubscribe

class ZwNetworkHealthSettingsPresenter(
    private val requester: IZwaveSocketRequester
) : BaseMvpPresenter<ZwNetworkHealthSettingsView>(), ILoggable {

    /**
     * Null until a check returns devices; removeDevice does nothing while it is null.
     */
    private var failedDevices: MutableList<ZWaveDevice>? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs the check once, when the first view attaches.
        checkDevices()
    }

    /**
     * position is an index into failedDevices as last shown. For example, position 2 targets the
     * third listed node, and on success the view receives the shortened list.
     */
    fun removeDevice(position: Int) {
        failedDevices?.let { it ->
            it[position]?.let {
                viewState.showProgress(R.string.network_health_settings_progress_title_remove)
                // The requester call runs on ioThread, and both callbacks run on mainThread.
                autoSubscribe(
                    Single.fromCallable {
                        requester.removeFailedDevice(it)
                    }.switchThread(ioThread, mainThread),
                    {
                        viewState.hideProgress()
                        viewState.showError(R.string.network_health_settings_success_removed_devices.getStringBy())
                        // The entry is removed only after the requester call succeeds, so a failed
                        // removal keeps it in the list.
                        failedDevices?.removeAt(position)
                        viewState.showFailedDevices(failedDevices)
                    },
                    { ex ->
                        log("removeDevice error ${ex.message}")
                        viewState.hideProgress()
                        viewState.showError(R.string.network_health_settings_error_not_removed_devices.getStringBy())
                    }
                )
            }
        }
    }

    /**
     * Public so the check can be run again; each successful run with any devices replaces
     * failedDevices.
     */
    fun checkDevices() {
        viewState.showProgress(R.string.network_health_settings_progress_title_check)

        autoSubscribe(
            getFilteredZWaveDevices().concatMap {
                Single.fromCallable {
                    requester.checkAllDevicesIsFailed(it)
                }
            }.switchThread(ioThread, mainThread),
            {
                onRequestSuccess(it)
            },
            {
                viewState.hideProgress()
                // The throwable's message goes to the view unchanged, and that message may be
                // null.
                viewState.showError(it.message)
            }
        )
    }

    private fun onRequestSuccess(response: NodesFailedResponse) {
        // When neither list has entries, failedDevices keeps its previous value and the view shows
        // the empty state.
        if (response.failed.isEmpty() && response.ok.isEmpty()) {
            viewState.showNoDevices()
            viewState.hideProgress()
            return
        }

        // For example, an empty failed list with one device in ok stores and shows an empty list,
        // not the no-devices state.
        failedDevices = response.failed
        viewState.showFailedDevices(failedDevices)
        viewState.hideProgress()
    }

    private fun getFilteredZWaveDevices(): Single<List<ZWaveDevice>> =
        Single.fromCallable {
            ZWaveDevice.getAllByCurrentMezzo(
                MezzoContentProvider.CONTENT_URI_ZW_DEVICES,
                ZWaveDevice::class.java
            )
                .filter {
                    // Devices with isWakeUp set are left out before the failed-node check.
                    !it.isWakeUp
                }
        }
}
