/*
 * Keeps one cloud socket for as long as the service lives. onCreate opens the message stream and
 * listens for user-role changes, and onStartCommand collects request ids, each subscribed once the
 * socket is open. Each status update is matched to the stored wizards by request id and written
 * back. onDestroy unsubscribes every collected id and drops both subscriptions.
 */
package com.fenletor.android.mezzo.androidService

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleService
import com.fenletor.android.mezzo.api.requester.requesters.socket.UserRequestApiSocketRequester
import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.SecureData
import com.fenletor.android.mezzo.model.Wizard
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.DisposableManager
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.default
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Follows pending user requests (to join a hub) on the cloud web socket and stores each status
 * change in the wizard that made the request.
 */
class UserRequestService : LifecycleService(), ILoggable, DisposableManager by default() {

    companion object {
        private const val EXTRA_REQUEST_ID = "request_id"

        /**
         * A wizard without a request id starts nothing. The id is passed as a string extra.
         */
        fun enqueueWork(context: Context, wizard: Wizard) {
            val requestId = wizard.userRequestId?.toString() ?: return
            context.startService(Intent(context, UserRequestService::class.java).putExtra(EXTRA_REQUEST_ID, requestId))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, UserRequestService::class.java).setPackage(context.packageName))
        }
    }

    /**
     * Created on first use in onCreate. The access token must be present then, or the !! throws
     * while the service is being created.
     */
    private val socket by lazy { UserRequestApiSocketRequester(SecureData.instance.accessToken!!) }
    private val requestIds = mutableSetOf<String>()
    private var isOpen = false

    override fun onCreate() {
        super.onCreate()
        socket.getMessageStream(
            onOpen = {
                isOpen = true
                requestIds.forEach { socket.subscribeToChannel(it) }
            },
            onError = { log("Can't open the socket.", it) }
        ).addTo(compositeDisposable)
        socket.observeUserRoleChanges(
            onNext = { response ->
                val requestId = response.message.id.toString()
                cupboard.query(MezzoContentProvider.CONTENT_URI_WIZARD, Wizard::class.java)
                    .list().filter { it.userRequestId?.toString() == requestId }
                    .forEach {
                        it.userWizardStatus = response.message.status
                        it.updateDb()
                    }
            },
            onError = { log("User request socket failed", it) }
        ).addTo(compositeDisposable)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // add returns false for an id already held, so a repeated start subscribes nothing. An id
        // that arrives before the socket opens is only stored; onOpen subscribes it later.
        intent?.getStringExtra(EXTRA_REQUEST_ID)?.takeIf { requestIds.add(it) && isOpen }?.let { socket.subscribeToChannel(it) }
        // Not sticky: if the process is killed, the service is not restarted and the collected ids
        // are lost.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        requestIds.forEach { socket.unsubscribeFromChannel(it) }
        compositeDisposable.clear()
    }
}
