/*
 * Runs the Z-Wave device replacement flow, starting from events the view sends. Replace runs the
 * use case's replacement completable and hands it two callbacks, which render the press-button and
 * interview stages and delete old data. On success it refreshes device info, then refreshes info
 * on sphere, then renders completion. Each failed step logs the error and renders a failure
 * action. Cancel runs a separate completable and then calls the caller's finish lambda.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.android.mezzo.api.exception.CommandFailedException
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.ReplaceZWaveAction
import com.fenletor.android.mezzo.mvp.view.iView.ReplaceZWaveEvent
import com.fenletor.android.mezzo.mvp.view.iView.ReplaceZWaveView
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.android.mezzo.zwaveDetails.model.usecase.ReplaceZWaveUseCase
import io.reactivex.rxjava3.core.Completable

class ReplaceZWavePresenter(
    private val useCase: ReplaceZWaveUseCase
) : BaseMvpPresenter<ReplaceZWaveView>(), ILoggable {

    /**
     * The use case calls these lambdas partway through replacement, so presenter view updates can
     * run without the use case holding the view.
     */
    private val showPressButtonCallback: () -> Unit = { showPressButtonImage() }

    private val removeOldDataCallback: () -> Unit = { removeOldData() }

    /**
     * Replace and UpdateInfo start the same refresh chain, so UpdateInfo can retry only the
     * refresh after replacement succeeded.
     */
    fun userEvent(userIntent: ReplaceZWaveEvent) {
        when (userIntent) {
            ReplaceZWaveEvent.Replace -> replaceZWaveDevice()
            ReplaceZWaveEvent.UpdateInfo -> updateZWaveInfo()
            is ReplaceZWaveEvent.CancelIncludeExclude -> cancelIncludeExclude(userIntent.finish)
        }
    }

    private fun replaceZWaveDevice() {
        useCase
            .getReplaceZWaveCompletable(showPressButtonCallback, removeOldDataCallback)
            .switchThread(ioThread, mainThread)
            .autoSubscribe(
                { updateZWaveInfo() },
                { throwable ->
                    log("Replace ZWave device failed", throwable)

                    // A CommandFailedException message is shown as is, and a null message becomes
                    // the text "null" through toString; any other error shows the localized
                    // replace-failed string.
                    val message = if (throwable is CommandFailedException) throwable.message.toString()
                    else getStringBy(R.string.errors_zw_replace_failed)

                    viewState.render(ReplaceZWaveAction.ReplaceZWaveFailed(message))
                }
            )
    }

    /**
     * The second step of the chain: on success it goes on to the sphere update, and on failure the
     * chain stops there.
     */
    private fun updateZWaveInfo() {
        useCase.getUpdateZWaveInfoCompletable().switchThread(ioThread, mainThread)
            .autoSubscribe(
                { updateZWaveInfoOnSphere() },
                { throwable ->
                    log("Update ZWave device info failed", throwable)

                    val message = if (throwable is CommandFailedException) throwable.message.toString()
                    else getStringBy(R.string.errors_zw_update_info_failed)

                    viewState.render(ReplaceZWaveAction.UpdateZWaveInfoFailed(message))
                }
            )
    }

    private fun updateZWaveInfoOnSphere() {
        useCase.getUpdateZWaveInfoOnSphereCompletable().switchThread(ioThread, mainThread)
            .autoSubscribe(
                { viewState.render(ReplaceZWaveAction.UpdateZWaveInfoComplete) },
                { throwable ->
                    log("Update ZWave device info on sphere error", throwable)

                    // Unlike the earlier steps, this one ignores the exception type and always
                    // shows the fixed update-failed string.
                    val message = getStringBy(R.string.errors_zw_update_info_failed)
                    viewState.render(ReplaceZWaveAction.UpdateZWaveInfoFailed(message))
                }
            )
    }

    /**
     * doOnTerminate fires on both completion and error, so finish always runs; no observeOn
     * follows, so finish runs on the thread where the completable terminates.
     */
    private fun cancelIncludeExclude(finish: () -> Unit) {
        useCase.getCancelIncludeExcludeCompletable()
            .subscribeOn(ioThread)
            .doOnTerminate(finish)
            .autoSubscribe(onError = {
                log("Cancel IncludeExclude error", it)
            })
    }

    /**
     * Wrapping the render in a Completable subscribed on mainThread keeps the view call on the
     * main thread, whatever thread the use case invokes the callback from.
     */
    private fun showPressButtonImage() {
        Completable.fromCallable {
            viewState.render(ReplaceZWaveAction.ZWaveReplaceStarted)
        }
            .subscribeOn(mainThread)
            .autoSubscribe(onError = {
                log("Show press button image error", it)
            })
    }

    /**
     * switchThread takes mainThread first here, the reverse of the other chains, so the render
     * happens first and the old-data deletion follows on ioThread; errors are only logged, never
     * rendered.
     */
    private fun removeOldData() {
        Completable
            .fromCallable { viewState.render(ReplaceZWaveAction.ZWaveInterviewStarted) }
            .switchThread(mainThread, ioThread)
            .andThen(useCase.getDeleteOldDeviceDataCompletable())
            .autoSubscribe(
                onComplete = { log("Delete old device data complete") },
                onError = { log("Delete old device data error", it) })
    }
}
