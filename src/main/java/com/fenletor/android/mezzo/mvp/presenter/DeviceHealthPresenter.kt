/*
 * Streams device statuses to the health view and runs a diagnosis for one device on request, with
 * progress shown around it. The interactor is injected lazily by Koin, so it is resolved on first
 * use in onFirstViewAttach.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.mvp.model.diagnostic.interactor.IDeviceDiagnosticInteractor
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.IDeviceHealthView
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import moxy.InjectViewState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@InjectViewState
class DeviceHealthPresenter : BaseMvpPresenter<IDeviceHealthView>(), KoinComponent {

    private val interactor: IDeviceDiagnosticInteractor by inject()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        interactor.getDeviceStatuses()
            .switchThread(ioThread, mainThread)
            .autoSubscribe(
                onNext = { viewState.setDevices(it) },
                onError = { viewState.showError("Failed to get device list") }
            )

    }

    fun diagnose(deviceNumber: Long) {
        interactor.diagnose(deviceNumber)
            .switchThread(ioThread, mainThread)
            .doOnSubscribe { viewState.startProgress() }
            .autoSubscribe(
                { viewState.stopProgress() },
                {
                    viewState.stopProgress()
                    viewState.showError(it.message ?: "Failed to diagnose device")
                }
            )
    }
}
