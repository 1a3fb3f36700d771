/*
 * Receives Firebase Cloud Messaging callbacks: each incoming push's data map is handed to
 * FcmPushHandler, and each new registration token is sent to the server through the injected
 * IAuthInteractor. Token updates run as an RxJava chain on the IO scheduler after a one-second
 * timer. A new token disposes any update still pending before starting its own.
 */
package com.fenletor.android.mezzo.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fenletor.android.mezzo.mvp.model.auth.interactor.IAuthInteractor
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.getIoThread
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Completable
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit

class MezzoFirebaseMessagingService : FirebaseMessagingService(), ILoggable {

    private val pushTokenApi: IAuthInteractor by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        log("Received new push")
        FcmPushHandler.handlePush(message.data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        log("Received new token")
        updatePushTokenOnSphere(token)
    }

    // Left running when the service is destroyed, so a pending token update still reaches the
    // server.
    private var pushTokenSub: Disposable? = null
    private fun updatePushTokenOnSphere(pushToken: String) {
        // Disposing the previous chain means that if two tokens arrive within the one-second
        // delay, only the later one reaches the server.
        pushTokenSub?.dispose()
        try {
            pushTokenSub = Completable.timer(1, TimeUnit.SECONDS)
                .concatWith(pushTokenApi.getUpdatePushTokenCompletable(pushToken))
                .subscribeOn(getIoThread())
                .subscribe({
                    log("Update push token Success")
                }) {
                    log("Can't update push token", it)
                }
        } catch (ex: Exception) {
            log("Can't update push token", ex)
        }
    }
}
