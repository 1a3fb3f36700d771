/*
 * Drives the Z-Wave device info screen from ShowDeviceInfoUseCase. When the first view attaches,
 * it opens two subscriptions: subscribeToInfo, whose emissions are not handled here, and the use
 * case's state stream, which feeds the view. Each state emission may start an image download
 * through koil, and then the state is passed to showInfo. All streams pass through
 * switchThread(from = ioThread, to = mainThread) before their callbacks touch viewState. Progress
 * for the image is shown before the request and hidden when it terminates.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.info

import coil.request.ImageRequest
import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.graphics.coil.ICoil
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.android.mezzo.zwaveDetails.model.usecase.ShowDeviceInfoUseCase
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.autoSubscribe

class ZWaveInfoPresenter
(private val showInfoUseCase: ShowDeviceInfoUseCase
    , private val koil: ICoil) : BaseMvpPresenter<ZWaveInfoView>(), ILoggable {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeToDeviceInfo()
    }

    // Each call adds a new subscription. Errors are only logged, so a failed refresh leaves the
    // view as it was.
    fun refresh() {
        autoSubscribe(
            showInfoUseCase.refreshInfo()
                .switchThread(from = ioThread, to = mainThread)
            , onError = {
                log("Refresh ZWave info error", it)
            }
        )
    }

    private fun subscribeToDeviceInfo() {
        autoSubscribe(
            showInfoUseCase.subscribeToInfo()
                .switchThread(from = ioThread, to = mainThread)
        )
        // Only this stream reaches the view. An error here replaces the screen with the error
        // view.
        autoSubscribe(
            showInfoUseCase.state
                .switchThread(from = ioThread, to = mainThread)
            , {
                // A null info skips the image download but still sends the whole state to
                // showInfo. The download starts before showInfo runs.
                it.info?.let {
                    downloadDeviceImage(it.imageLink)
                }
                viewState.showInfo(it)
            }
            , onError = {
                log("Got error while loading data", it)
                viewState.showErrorView()
            }
            )
    }

    private fun downloadDeviceImage(url: String) {
        // A blank url returns before showImageProgress(true), so the progress indicator is never
        // turned on for it.
        if (url.isBlank()) {
            log("image url is empty")
            return
        }
        viewState.showImageProgress(true)
        autoSubscribe(koil
            .executeRx(
                ImageRequest.Builder(appContext)
                    .data(url)
                    .build()
            ).switchThread(from = ioThread, to = mainThread)
            .doOnTerminate {
                // This runs on success and on error, so the progress turned on above is cleared
                // either way.
                viewState.showImageProgress(false)
            }, {  result ->
                result.drawable?.let {
                    // A result with a null drawable keeps the current image, although the progress
                    // is still hidden.
                    viewState.setImage(it)
                }
            }, onError = {
                log("can't get image", it)
            }
        )
    }
}
