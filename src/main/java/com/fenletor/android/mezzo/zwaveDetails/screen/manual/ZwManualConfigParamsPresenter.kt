/*
 * Reads and writes one Z-Wave configuration parameter at a time through GetSetConfigParamsUseCase
 * and reports each outcome to the view as a message. On first attach, it registers two hooks on
 * the use case, named for the subscription and termination of a wait for wakeup. Each hook posts
 * to mainThread to toggle the sleeping-mode dialog. getParameter and setParameter each store their
 * subscription in parameterDisposable, which interruptOperation disposes. Progress is shown on
 * subscribe and hidden on terminate or dispose.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.manual

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.android.mezzo.zwaveDetails.exception.InvalidParameterException
import com.fenletor.android.mezzo.zwaveDetails.model.usecase.GetSetConfigParamsUseCase
import io.reactivex.rxjava3.disposables.Disposable

class ZwManualConfigParamsPresenter
(private val useCase: GetSetConfigParamsUseCase) : BaseMvpPresenter<ZwManualConfigParamsView>(),
    ILoggable {

    // Holds only the most recent get or set. Starting a new one overwrites the reference, so
    // interruptOperation reaches only the latest operation.
    private var parameterDisposable: Disposable?=null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The hooks may be invoked off the main thread, so each one posts its viewState call
        // through runOn(mainThread).
        useCase.setOnTerminateToWaitWakeup {
            runOn(mainThread) {
                viewState.setSleepingModeDialogEnable(false)
            }
        }

        useCase.setOnSubscribeToWaitWakeup {
            runOn(mainThread) {
                viewState.setSleepingModeDialogEnable(true)
            }
        }
    }

    // A successful read sets the value in the view and then shows a success message. Any error is
    // logged and shown as the failed-get message.
    fun getParameter(paramNumber: Int) {

        parameterDisposable = useCase.getConfigParam(paramNumber)
            .switchThread(from = ioThread, to = mainThread)
            .doOnSubscribe {
                viewState.showProgress(true)
            }
            .doOnTerminate {
                viewState.showProgress(false)
            }.doOnDispose {
                viewState.showProgress(false)
            }
            .autoSubscribe(
                onSuccess = {
                    viewState.setParameterValue(it)
                    viewState.showMessage(R.string.config_params_success_get_parameter.getStringBy())
                }
                , onError = {
                    log("got error while manual get", it)
                    viewState.showMessage(R.string.config_params_failed_get_parameter.getStringBy())
                }
            )
    }

    // The use case receives size before value, which is the reverse of this method's parameter
    // order. Completion has no value and only produces the success message.
    fun setParameter(paramNumber: Int, value: Long, size:Int) {

        parameterDisposable = useCase.setConfigParam(paramNumber, size, value)
            .switchThread(from = ioThread, to = mainThread)
            .doOnSubscribe {
                viewState.showProgress(true)
            }
            .doOnTerminate {
                viewState.showProgress(false)
            }.doOnDispose {
                viewState.showProgress(false)
            }
            .autoSubscribe(
                onComplete = {
                    log("Set parameter success")
                    viewState.showMessage(R.string.config_params_success_set_parameter.getStringBy())
                }
                , onError = {
                    log("got error while manual set", it)
                    if (it is InvalidParameterException){
                        // A validation failure gets its own message. Every other error gets the
                        // generic failed-set message.
                        viewState.showMessage(R.string.config_params_input_validation_error.getStringBy())
                    }else {
                        viewState.showMessage(R.string.config_params_failed_set_parameter.getStringBy())
                    }
                }
            )
    }

    // Does nothing if no operation was started. Disposing hides progress through doOnDispose and
    // triggers neither success nor error, so no message appears.
    fun interruptOperation() {
        parameterDisposable?.dispose()
    }
}
