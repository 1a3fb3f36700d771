/*
 * Drives the sign-in wizard screen through a chain of three requests. startAuthorize shows
 * progress and runs the endpoints check. Its success starts sign-in with the same login and
 * password, that success requests an account-info update, and only the last success opens the main
 * screen. Each step is started from the previous step's success callback, so the order is fixed
 * and any failure stops the chain. Every failure callback logs, hides progress and shows an error
 * text, with the string provider supplying fallbacks when the error carries no usable message.
 */
package com.fenletor.android.mezzo.mvp.presenter.wizard

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.configuration.IEndpointsInteractor
import com.fenletor.android.mezzo.mvp.model.auth.interactor.IAuthInteractor
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.wizard.WizardSignInView
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider

import moxy.InjectViewState

@InjectViewState
class WizardSignInPresenter(
        private val authInteractor: IAuthInteractor,
        private val endpointsInteractor: IEndpointsInteractor,
        private val stringProvider: StringProvider) : BaseMvpPresenter<WizardSignInView>(), ILoggable {
    fun startAuthorize(login: String, password: String) {
        viewState.showProgress(true)
        checkEndpoints(login, password)
    }

    private fun checkEndpoints(login: String, password: String) {
        endpointsInteractor.getEndpointsCheckCompletable().switchThread(ioThread, mainThread)
                .autoSubscribe({
                    signIn(login, password)
                    log("checkEndpointsVersion success")
                },
                        { err: Throwable ->
                            log("checkEndpointsVersion error", err)
                            viewState.showProgress(false)
                            // A null localizedMessage falls back to the generic smt_went_wrong
                            // string; a non-null message is shown as given.
                            viewState.showError(err.localizedMessage
                                    ?: stringProvider.getString(R.string.smt_went_wrong))
                        })
    }

    private fun signIn(login: String, password: String) {
        authInteractor.getSignInCompletable(login, password).switchThread(ioThread, mainThread)
                .autoSubscribe({
                    log("Success sign in")
                    updateInfo()
                },
                        { err: Throwable ->
                            log("Can't sign in: ", err)
                            viewState.showProgress(false)
                            // A message that is null, blank or contains "JSON" in any letter case
                            // is replaced by the app-config error string. For example, "Unexpected
                            // JSON token" shows errors_app_config_error, while "Invalid password"
                            // is shown as is.
                            viewState.showError(
                                    if (!err.message.isNullOrBlank()) {
                                        if (err.message?.contains("JSON", true) != true) {
                                            requireNotNull(err.message)
                                        } else {
                                            stringProvider.getString(R.string.errors_app_config_error)
                                        }
                                    } else {
                                        stringProvider.getString(R.string.errors_app_config_error)
                                    })

                        }
                )
    }

    private fun updateInfo() {
        // This is the final step: its success opens the main screen, and its failure uses
        // err.message rather than localizedMessage, with the same generic fallback.
        authInteractor.getUpdateAccountInfoCompletable().switchThread(ioThread, mainThread)
                .autoSubscribe(
                        { viewState.openMainScreen() },
                        { err: Throwable ->
                            log("Can't sync info", err)
                            viewState.showProgress(false)
                            viewState.showError(err.message
                                    ?: stringProvider.getString(R.string.smt_went_wrong))
                        }
                )
    }
}
