/*
 * Lists a parent device's sub-devices and collects pending renames and hide flags without
 * persisting them. Loaded devices stay unmodified, while changes are overlaid onto copies on every
 * redraw. Each result from the edit screen is upserted by sub-device id, the list is redrawn, and
 * save is enabled when changes differs from initChanges. save returns a copy of changes through
 * finish.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.mvp.model.subdevices.entities.SubDeviceDto
import com.fenletor.android.mezzo.mvp.model.subdevices.interactor.IMultichannelSubDevicesInteractor
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.IMultichannelSubDevicesView
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.android.mezzo.utils.toV3

import io.reactivex.rxjava3.subjects.BehaviorSubject

import moxy.InjectViewState
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.autoSubscribe

@InjectViewState
class MultichannelSubDevicesPresenter(
    private val parentDeviceId: Long,
    private val initChanges: List<MultichannelSubDeviceChange>,
    private val interactor: IMultichannelSubDevicesInteractor
) : BaseMvpPresenter<IMultichannelSubDevicesView>(), ILoggable {

    private val state = BehaviorSubject.createDefault(MultichannelSubDevicesState(false))
    /**
     * Entries are matched to devices by comparing their id with subDeviceId.
     */
    private val changes = initChanges.toMutableList()

    /**
     * Set only in the load callback; onItemClick, onResult and updateDeviceList need it loaded
     * first.
     */
    private lateinit var devices: List<SubDeviceDto>

    init {
        loadDevices()
        autoSubscribe(
            state.switchThread(ioThread, mainThread),
            { state -> viewState.setState(state) },
            onError = { throwable -> log("Can't update UI state", throwable) }
        )
    }

    fun onItemClick(position: Int) {
        // Positions match the shown list, which keeps the order and size of devices.
        val dto = devices[position]
        viewState.openEditDeviceScreen(
            id = dto.id,
            change = changes.find { it.id == dto.subDeviceId }
        )
    }

    fun onResult(change: MultichannelSubDeviceChange) {
        val fillResult = fillName(change)
        val index = changes.indexOfFirst { it.id == fillResult.id }
        if (index >= 0) {
            changes[index] = fillResult
        } else {
            changes.add(fillResult)
        }
        updateDeviceList()
        // Lists are compared element by element in order: with empty initChanges, a single result
        // enables save.
        state.onNext(MultichannelSubDevicesState(changes != initChanges))
    }

    fun save() {
        viewState.finish(ArrayList(changes))
    }

    /**
     * A blank name takes the matching device's defaultName; otherwise, or when no device matches,
     * the change is kept as is.
     */
    private fun fillName(change: MultichannelSubDeviceChange) =
        devices.takeIf { change.name.isBlank() }?.find { it.subDeviceId == change.id }
            ?.let { change.copy(name = it.defaultName) } ?: change


    private fun loadDevices() {
        // first keeps only the initial emission, or an empty list if the source completes without
        // emitting.
        registerSubscription(
            autoSubscribe(interactor.getSubDevices(parentDeviceId).toV3().first(listOf())
                .switchThread(ioThread, mainThread), { d ->
                devices = d
                updateDeviceList()
            }) { err ->
                log("Unable load devices", err)
                viewState.showError()
            })
    }

    private fun updateDeviceList() {
        val deviceList = devices.toMutableList()

        // Only the copy is modified, so devices keeps defaultName and the original values for
        // later redraws.
        deviceList.forEachIndexed { i, dto ->
            changes.find { it.id == dto.subDeviceId }?.let { change ->
                deviceList[i] = dto.copy(
                    name = change.name,
                    isHidden = change.isHidden
                )
            }
        }
        viewState.setSubDevices(deviceList)
    }
}
