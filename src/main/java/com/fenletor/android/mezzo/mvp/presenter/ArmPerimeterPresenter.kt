/*
 * Shows the perimeter device list and, when the first list arrives, checks whether the perimeter
 * can be armed. If it can, a countdown starts and the arm stream is followed through countdown
 * ticks, arming and armed. If not, the view is told the perimeter is empty. A flag stops later
 * list emissions from repeating the check.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.mvp.model.perimeter.dto.ArmPerimeterEventDto
import com.fenletor.android.mezzo.mvp.model.perimeter.interactor.IPerimeterInteractor
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.dblist.IArmPerimeterListView
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread

class ArmPerimeterPresenter(private val interactor: IPerimeterInteractor) : BaseMvpPresenter<IArmPerimeterListView>(), ILoggable {

    private var isPerimeterDevicesChecked = false

    /**
     * Disposes compositeDisposable, which is inherited from BaseMvpPresenter.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        interactor.getPerimeterDevices()
                .switchThread(ioThread, mainThread)
                .autoSubscribe(
                        onNext = { devices ->
                            viewState.showData(devices)
                            if (!isPerimeterDevicesChecked) {
                                checkPerimeterDevices()
                            }
                        },
                        onError = { err -> viewState.showError(err.message ?: "") }
                )
    }

    private fun checkPerimeterDevices() {
        // Set before the asynchronous check starts, so a list emitted while it runs cannot start a
        // second check.
        isPerimeterDevicesChecked = true
        interactor.isCanBeArmed()
                .switchThread(ioThread, mainThread)
                .autoSubscribe(
                        { isCanBeArmed ->
                            if (isCanBeArmed) startArmPerimeter() else viewState.notifyEmptyPerimeter()
                        },
                        { err -> viewState.showError(err.message ?: "") }
                )
    }

    private fun startArmPerimeter() {
        // The countdown is set up with the arm delay before subscribing, so CountDown events only
        // update a countdown that already exists.
        viewState.initCountdown(interactor.armDelayInSeconds)
        interactor.startArmPerimeter()
                .switchThread(ioThread, mainThread)
                .autoSubscribe(
                        onNext = { armPerimeterEventDto ->
                            when (armPerimeterEventDto) {
                                is ArmPerimeterEventDto.CountDown -> viewState.updateCountdown(armPerimeterEventDto.secondsRemains)
                                is ArmPerimeterEventDto.Arming -> viewState.onArming()
                                is ArmPerimeterEventDto.Armed -> viewState.armingSuccess()
                            }
                        },
                        onError = { err -> viewState.armingFailed(err.message) }
                )
    }

}
