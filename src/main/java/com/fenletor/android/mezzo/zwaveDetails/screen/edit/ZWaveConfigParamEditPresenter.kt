/*
 * Runs the config-parameter edit screen by passing user edits and reset, sync and save requests to
 * EditParameterUseCase and reporting each outcome to the view. When the first view attaches, it
 * starts two streams. One renders every state model the use case emits, and the other is
 * subscribed with no handlers. Each of the three one-shot operations logs its result and sends
 * operationSuccess or operationFailed with a localized message. The operation's Disposable is kept
 * so that interruptLastOperation can cancel it.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.edit

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.android.mezzo.zwaveDetails.model.usecase.EditParameterUseCase
import io.reactivex.rxjava3.disposables.Disposable

class ZWaveConfigParamEditPresenter(
    private val useCase: EditParameterUseCase
) : BaseMvpPresenter<ZWaveConfigParamsEditView>(), ILoggable {

    /**
     * Holds the Disposable of the most recent reset, sync or save. Each new operation overwrites
     * it without disposing the previous one, so only the latest can be cancelled.
     */
    private var lastOperation: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Each emitted model goes to renderViewModel, and the view state keeps the latest one for
        // views that attach later.
        useCase.getState()
            .switchThread(ioThread, mainThread)
            .autoSubscribe(
                { viewState.renderViewModel(it) }
            )
        // No success or error handler is passed, so the emissions of this stream are not used
        // here.
        useCase.subscribeToParameter()
            .switchThread(ioThread, mainThread)
            .autoSubscribe()
    }

    fun resetParameter() {
        // On completion or error, the message string is resolved and passed to operationSuccess or
        // operationFailed, which the view state delivers once.
        lastOperation = useCase.resetConfigParameter()
            .switchThread(ioThread, mainThread)
            .autoSubscribe(
                {
                    log("reset complete")
                    viewState.operationSuccess(
                        getStringBy(R.string.config_params_success_reset_parameter)
                    )
                },
                {
                    log("rest parameter failed", it)
                    viewState.operationFailed(
                        getStringBy(R.string.zwave_error_set_default_config_failed)
                    )
                }
            )
    }

    fun syncParameter() {
        lastOperation = useCase.syncConfigParameter()
            .switchThread(ioThread, mainThread)
            .autoSubscribe(
                {
                    log("sync complete")
                    viewState.operationSuccess(
                        getStringBy(R.string.config_params_success_get_parameter)
                    )
                },
                {
                    log("sync parameter failed", it)
                    viewState.operationFailed(
                        getStringBy(R.string.config_params_failed_get_parameter)
                    )
                }
            )
    }

    /**
     * The edit goes straight to the use case on the caller's thread, with no subscription and
     * nothing reported back here.
     */
    fun changeVariableValue(id: Long, value: Long) {
        useCase.setParameterValue(id, value)
    }

    fun changeVariableEnabledState(id: Long, isEnabled: Boolean) {
        useCase.setParameterEnabled(id, isEnabled)
    }

    fun saveParameter() {
        lastOperation = useCase.saveConfigParam()
            .switchThread(ioThread, mainThread)
            .autoSubscribe(
                {
                    log("save complete")
                    viewState.operationSuccess(
                        getStringBy(R.string.config_params_success_set_parameter)
                    )
                },
                {
                    log("save failed", it)
                    viewState.operationFailed(
                        getStringBy(R.string.config_params_failed_set_parameter)
                    )
                }
            )
    }

    /**
     * This does nothing when no operation has started. The field is never cleared, so repeat calls
     * dispose the same object again, which RxJava treats as a no-op.
     */
    fun interruptLastOperation() {
        lastOperation?.dispose()
    }
}
