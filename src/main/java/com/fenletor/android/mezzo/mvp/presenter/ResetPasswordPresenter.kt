/*
 * Drives a three-step password reset: send a code to an email, check the code, then set a new
 * password. The steps share presenter fields, and each step needs a value stored by the step
 * before it. The email is kept for the send call, requestId comes from the send response, and code
 * is saved by the check step. A success moves currentState forward and shows it. A failure leaves
 * the state unchanged, routes the server message through processError and shows the same state
 * again.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.android.mezzo.api.request.ChangePasswordByResetCodeRequest
import com.fenletor.android.mezzo.api.request.CheckResetCodeRequest
import com.fenletor.android.mezzo.api.request.ResetPasswordRequest
import com.fenletor.android.mezzo.api.requester.requesters.SphereUserApiRequester
import com.fenletor.android.mezzo.mvp.model.auth.interactor.IAuthInteractor
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.IResetPasswordView
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.single
import com.fenletor.android.mezzo.utils.switchThread
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class ResetPasswordPresenter(private val authInteractor: IAuthInteractor) :
    BaseMvpPresenter<IResetPasswordView>(),ILoggable {
    /**
     * These must match the server's error message text exactly, because convertSphereErrorMessage
     * compares them with plain equality.
     */
    companion object {
        const val INVALID_RESET_CODE = "Invalid Reset Code"
        const val SPHERE_USER_NOT_FOUND_ERROR = "Sphere User has not found"
    }
    /**
     * The declaration order matches the step order; currentState moves forward only when a request
     * succeeds.
     */
    enum class ResetPasswordState{
        SEND_CODE_TO_EMAIL,
        CHECK_RESET_CODE,
        RESTORE_PASSWORD
    }

    /**
     * Set from the resetPassword response id; the check and change-password requests both need it.
     */
    private var requestId: String? = null

    private var email: String? = null
    private var currentState:ResetPasswordState = ResetPasswordState.SEND_CODE_TO_EMAIL
    private var code:String? = null

    /**
     * A client-credentials token is fetched first, and only then is the reset code requested. The
     * email is stored so the no-argument overload can send it.
     */
    fun sendResetCodeToEmail(email:String){
        viewState.showProgress(true)
        this.email = email
        authInteractor
            .getAuthByClientCredentialsCompletable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { sendResetCodeToEmail() },
                { ex ->
                    log("can't get token",ex)
                    viewState.showProgress(false)
                    viewState.showError(ex.message?:"")
                }
            ).run {
                // This chain uses plain subscribe, so it registers the subscription itself instead
                // of going through autoSubscribe.
                registerSubscription(this)
            }
    }

    /**
     * Does nothing if no email has been stored yet. It is public, so it can also resend the code
     * to the last email.
     */
    fun sendResetCodeToEmail(){
        log("send reset code to email: $email")
        email?.let {
            single {
                SphereUserApiRequester.resetPassword(ResetPasswordRequest(it))
            }.switchThread(ioThread, mainThread)
                .autoSubscribe(
                    onSuccess = {
                        requestId = it.id
                        viewState.showProgress(false)
                        currentState = ResetPasswordState.CHECK_RESET_CODE
                        viewState.showResetProcessState(currentState)
                    },
                    onError = { ex ->
                        viewState.showProgress(false)
                        processError(ex.message?:""){ err ->
                            viewState.showInvalidEmail(err)
                        }
                        viewState.showResetProcessState(currentState)
                    }
                )
        }
    }

    /**
     * The code is stored before the request so restorePassword can send it later; if requestId is
     * still null, no request is made.
     */
    fun checkResetCode(code:String){
        viewState.showProgress(true)
        log("resend code")
        this.code = code
        requestId?.let {
            single {
                SphereUserApiRequester.checkResetCode(CheckResetCodeRequest(it,code))
            }.switchThread(ioThread, mainThread)
                .autoSubscribe(
                    onSuccess = {
                        viewState.showProgress(false)
                        currentState = ResetPasswordState.RESTORE_PASSWORD
                        viewState.showResetProcessState(currentState)
                    },
                    onError = { ex ->
                        viewState.showProgress(false)
                        processError(ex.message?:""){ err ->
                            viewState.showInvalidCode(err)
                        }
                        viewState.showResetProcessState(currentState)
                    }
                )
        }
    }

    /**
     * Sends a request only when both requestId and code are set, that is, after checkResetCode has
     * been called.
     */
    fun restorePassword(password:String){
        viewState.showProgress(true)
        log("restore password")
        requestId?.let { id ->
            code?.let { code ->
                single {
                    SphereUserApiRequester.changePasswordByResetCode(
                        ChangePasswordByResetCodeRequest(id, code, password)
                    )
                }.switchThread(ioThread, mainThread)
                    .autoSubscribe(
                        onSuccess = {
                            viewState.showProgress(false)
                            viewState.resetPasswordFinishProcess()
                        },
                        onError = { ex ->
                            viewState.showProgress(false)
                            processError(ex.message?:""){ err ->
                                viewState.showInvalidPassword(err)
                            }
                            viewState.showResetProcessState(currentState)
                        }
                    )
            }
        }
    }

    /**
     * Returns a localized string only for the two known server messages and null for any other
     * message, including an empty one.
     */
    private fun convertSphereErrorMessage(message:String):String?{
        return when(message){
            SPHERE_USER_NOT_FOUND_ERROR ->
                getStringBy(R.string.reset_password_error_sphere_user_not_found)
            INVALID_RESET_CODE ->
                getStringBy(R.string.reset_password_error_invalid_reset_code)
            else -> null
        }
    }

    /**
     * Example: "Invalid Reset Code" becomes the localized invalid-code text and goes to the
     * step-specific callback, while "timeout" goes to showError unchanged.
     */
    private fun processError(message: String,defaultFunction:(message:String)->Unit){
        convertSphereErrorMessage(message)?.let {
            defaultFunction(it)
        } ?: viewState.showError(message)
    }

}
