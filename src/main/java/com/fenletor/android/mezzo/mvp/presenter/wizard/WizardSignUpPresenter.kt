/*
 * Runs the sign-up wizard. signUp first obtains client-credentials authorization with the WIZARD
 * scope, then creates the user held in sphereUser. It then stores that user's email and password
 * in SecureData and signs in with them, finishing with finishSignUp(email). Each step is started
 * from the previous step's success callback. Failures hide progress and report either a connection
 * error or an API error text.
 */
package com.fenletor.android.mezzo.mvp.presenter.wizard

import com.fenletor.android.mezzo.api.exception.MezzoApiError
import com.fenletor.android.mezzo.api.request.SphereUserRequestModel
import com.fenletor.android.mezzo.api.requester.requesters.AuthApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.SphereUserApiRequester
import com.fenletor.android.mezzo.model.SecureData
import com.fenletor.android.mezzo.mvp.model.auth.interactor.IAuthInteractor
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.wizard.WizardSignUpView
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.single
import com.fenletor.android.mezzo.utils.switchThread

import moxy.InjectViewState

@InjectViewState
class WizardSignUpPresenter(
        private val authInteractor: IAuthInteractor
) : BaseMvpPresenter<WizardSignUpView>(), ILoggable {

    /**
     * Must be set before signUp; when it is null, the token request still runs but
     * createSphereUser does nothing.
     */
    var sphereUser: SphereUserRequestModel? = null

    /**
     * Sign up is a multistep process:
     * 1. Obtaining tokens;
     * 2. Creating user.
     */
    fun signUp() {
        viewState.showProgress(true)
        viewState.clearError()
        authInteractor.getAuthByClientCredentialsCompletable(AuthApiRequester.Scopes.WIZARD).switchThread(
                ioThread,
                mainThread
        ).autoSubscribe({
            createSphereUser()
        }, { err: Throwable ->
            log("Can't get token", err)
            viewState.showProgress(false)
            // Only a MezzoApiError with eventCode -200 is reported to the view; any other token
            // failure just hides progress.
            if (err is MezzoApiError) {
                if (err.eventCode == -200) {
                    viewState.showConnectionError()
                }
            }
        })
    }

    private fun createSphereUser() {
        sphereUser?.let { sphereUser ->
            single {
                        SphereUserApiRequester.signUp(sphereUser)
                    }.switchThread(
                    ioThread,
                    mainThread
            ).autoSubscribe({
                // Credentials are read again from the sphereUser field and saved with updateDb
                // before sign-in. Sign-in uses the values captured when the request started.
                SecureData.getInstance().also { data ->
                    data.login = this.sphereUser?.email
                    data.password = this.sphereUser?.password
                    data.updateDb()
                }
                signIn(sphereUser.email, sphereUser.password)
            }, { err ->
                viewState.showProgress(false)
                log("Sing up Failed", err)
                // Keeps only the trimmed text after the last colon, so "HTTP 400: Email taken"
                // becomes "Email taken"; a message without a colon is kept whole.
                viewState.showApiError((err.message ?: "").substringAfterLast(':').trim())
            })
        }
    }

    private fun signIn(email: String, password: String) {
        authInteractor.getSignInCompletable(email, password).switchThread(ioThread, mainThread)
                .autoSubscribe({
                    log("Sign up success")
                    viewState.finishSignUp(email)
                },
                        { err: Throwable ->
                            log("Can't sign in: ", err)
                            viewState.showProgress(false)
                            // Uses the same -200 connection check as the token step, but here any
                            // other failure falls through to showApiError.
                            if (err is MezzoApiError && err.eventCode == -200) {
                                viewState.showConnectionError()
                            } else {
                                viewState.showApiError((err.message ?: "").substringAfterLast(':').trim())
                            }
                        }
                )
    }
}
