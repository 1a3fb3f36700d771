/*
 * Drives a screen that renames or hides one sub-device. On creation it loads the device by id off
 * the main thread, applies any pending change passed in, and shows the merged name and hidden
 * flag. Edits reported to onDataChanged are checked against that merged baseline to toggle the
 * save button through a state subject. save returns a new change through finish.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.android.mezzo.mvp.model.subdevices.entities.SubDeviceDto
import com.fenletor.android.mezzo.mvp.model.subdevices.interactor.IMultichannelSubDevicesInteractor
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.AutomationSubDeviceEditView
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.android.mezzo.utils.toV3

import io.reactivex.rxjava3.subjects.BehaviorSubject

import moxy.InjectViewState
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.autoSubscribe

@InjectViewState
class MultichannelSubDeviceEditPresenter(
    private val id: Long,
    private val change: MultichannelSubDeviceChange?,
    private val interactor: IMultichannelSubDevicesInteractor,
) : BaseMvpPresenter<AutomationSubDeviceEditView>(),
    ILoggable {

    /**
     * Baseline with the incoming change already applied; it stays null until the load succeeds.
     */
    private var originDevice: SubDeviceDto? = null

    private val state = BehaviorSubject.createDefault(MultichannelSubDeviceEditState(false))

    init {
        loadDevice()
    }

    fun save(name: String, isHidden: Boolean) {
        // Before the load completes this is null, so the view receives null instead of a change.
        val change = originDevice?.let { device ->
            MultichannelSubDeviceChange(
                device.subDeviceId,
                name,
                isHidden
            )
        }
        viewState.finish(change)
    }

    fun onDataChanged(name: String?, isHidden: Boolean) {
        val nameIsNotBlank = !name.isNullOrBlank()
        // With a baseline of Lamp and not hidden, entering Lamp and hidden enables save. Lamp and
        // not hidden disables it, and so does a blank name.
        val deviceNameChanged = name != originDevice?.name
        val hideChanged = isHidden != originDevice?.isHidden
        state.onNext(
            MultichannelSubDeviceEditState(
                nameIsNotBlank &&
                        (deviceNameChanged || hideChanged)
            )
        )
    }

    private fun loadDevice() {
        // Results are handled on the main thread; a failure both shows and logs a localized
        // message.
        autoSubscribe(
            interactor.getSubDevice(id).toV3().switchThread(ioThread, mainThread),
            { device ->
                originDevice = device.copy(
                    name = change?.name ?: device.name,
                    isHidden = change?.isHidden ?: device.isHidden,
                )
                onLoadDevice()
            },
            onError = { err ->
                getStringBy(R.string.zwave_sub_device_edit_error_load)
                    .also { errorMsg ->
                        viewState.showError(errorMsg)
                        log(errorMsg, err)
                    }
            }
        )

        // The subject's default false state reaches the view first, so save starts disabled until
        // an edit arrives.
        autoSubscribe(
            state.switchThread(ioThread, mainThread),
            { state -> viewState.setState(state) },
            onError = { throwable -> log("Update UI state error", throwable) }
        )
    }

    private fun onLoadDevice() = originDevice?.let {
        viewState.setName(it.name)
        viewState.setHideDevice(it.isHidden)
    }
}
