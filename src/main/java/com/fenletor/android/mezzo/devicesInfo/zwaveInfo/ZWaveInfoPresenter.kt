/*
 * Presents one Z-Wave device, built from an observed stored state and from reads on the hub. Each
 * emitted state is kept in lastState and sent to the view with the colour loaded so far swapped
 * in. The first state that holds a colour item or a battery item starts a one-time hub read of
 * that value. refreshDeviceInfo asks the hub to sync the device's info on first attach and
 * whenever the view calls it again. Errors are logged and shown as the default error message.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.ColorItem
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model.ZWaveInfoState
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.useCase.LoadDeviceInfoUseCase
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.useCase.ObserveZWaveUseCase
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.useCase.ZWaveInfoUseCase
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import moxy.InjectViewState

/**
 * The Z-Wave device info screen: the stored state of the device (sensors, notifications, colour,
 * battery, energy, identity), read again from the hub on open and on refresh.
 */
@InjectViewState
class ZWaveInfoPresenter(
    private val deviceId: Long,
    private val observeZWaveUseCase: ObserveZWaveUseCase,
    private val zWaveInfoUseCase: ZWaveInfoUseCase,
    private val deviceInfoUseCase: LoadDeviceInfoUseCase,
    private val stringProvider: StringProvider
) : BaseMvpPresenter<IZWaveInfoView>(), ILoggable {

    /**
     * The colour is read from the hub once; later states of the device show the colour read.
     */
    private var color: ColorItem? = null
    /**
     * Set before the request starts, so later states never request again, even after a failed
     * read.
     */
    private var isColorRequested = false
    private var isBatteryRequested = false
    private var lastState: ZWaveInfoState? = null

    /**
     * Runs once per presenter, so the observe subscription and the first sync start once, not on
     * every view attach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeZWaveUseCase.getZWave(deviceId)
            .switchThread(ioThread, mainThread)
            .autoSubscribe({ state ->
                viewState.hideProgressDialog()
                // Kept so the colour callback, which arrives later, can resend the most recent
                // state with the colour in it.
                lastState = state
                viewState.processAction(ZWaveInfoAction.ShowState(state.withColor()))
                // Both loads run at most once. The first emitted state that contains the matching
                // item starts each of them.
                loadColorOnce(state)
                loadBatteryOnce(state)
            }, onError = {
                log("Observe Z-Wave device error", it)
                viewState.hideProgressDialog()
                showError()
            })
        refreshDeviceInfo()
    }

    fun refreshDeviceInfo() {
        // The sync's result is not read here. Only a failure is logged and shown.
        deviceInfoUseCase.sync(deviceId)
            .switchThread(ioThread, mainThread)
            .autoSubscribe(onError = {
                log("Load Z-Wave device info error", it)
                showError()
            })
    }

    private fun loadColorOnce(state: ZWaveInfoState) {
        // Skips when the colour was already requested or the state has no colour item to fill.
        if (isColorRequested || !state.containsColorItem()) return
        isColorRequested = true
        // Success and failure both store a finished colour item and redraw the last state. On
        // failure the item has no colour code, so the view stops showing progress without a
        // colour.
        zWaveInfoUseCase.loadColor(deviceId)
            .switchThread(ioThread, mainThread)
            .autoSubscribe({ colorCode ->
                color = ColorItem(color = colorCode, isInProgress = false)
                lastState?.let { viewState.processAction(ZWaveInfoAction.ShowState(it.withColor())) }
            }, onError = {
                log("Load colour error", it)
                color = ColorItem(isInProgress = false)
                lastState?.let { viewState.processAction(ZWaveInfoAction.ShowState(it.withColor())) }
            })
    }

    private fun loadBatteryOnce(state: ZWaveInfoState) {
        if (isBatteryRequested || !state.containsBatteryItem()) return
        isBatteryRequested = true
        // The loaded level is not handled here. Only failures are logged.
        zWaveInfoUseCase.loadBattery(deviceId)
            .switchThread(ioThread, mainThread)
            .autoSubscribe(onError = { log("Load battery level error", it) })
    }

    /**
     * Replaces every ColorItem in items with the loaded one. Until a colour has been loaded or has
     * failed, the state is returned unchanged.
     */
    private fun ZWaveInfoState.withColor(): ZWaveInfoState {
        val loadedColor = color ?: return this
        return copy(items = items.map { if (it is ColorItem) loadedColor else it })
    }

    private fun showError() {
        viewState.processAction(ZWaveInfoAction.ShowMessage(stringProvider.getString(R.string.default_error)))
    }
}
