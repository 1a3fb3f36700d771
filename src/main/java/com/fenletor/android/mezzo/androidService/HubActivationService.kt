/*
 * Foreground service that drives hub activation. On start it tells the server the unit device is
 * waiting to come online. Once the server accepts, it opens a socket, subscribes to a channel when
 * the socket opens, and reacts to activation events. Each recognised status is stored on the hub,
 * and ACTIVATED or NOT_ACTIVATED stops the service. Subscriptions live in the shared composite
 * disposable. onDestroy clears it and leaves the channel, but only if the socket was built.
 */
package com.fenletor.android.mezzo.androidService

import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.lifecycle.LifecycleService
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.connection.ClientFacade
import com.fenletor.android.mezzo.api.connection.ConnectionCommand
import com.fenletor.android.mezzo.api.request.HubActivationStatus
import com.fenletor.android.mezzo.api.request.UnitDevice
import com.fenletor.android.mezzo.api.request.UpdateUnitDeviceRequest
import com.fenletor.android.mezzo.api.requester.requesters.UnitDeviceApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.socket.HubActivationSocketRequester
import com.fenletor.android.mezzo.model.SecureData
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.completableOn
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.pushes.NotificationTag
import com.fenletor.android.mezzo.utils.pushes.NotifyLevel
import com.fenletor.android.mezzo.utils.pushes.createNotify
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.DisposableManager
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.default
import io.reactivex.rxjava3.kotlin.addTo
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.autoSubscribe

class HubActivationService : LifecycleService(), ILoggable, DisposableManager by default() {

    companion object {
        /**
         * From Android O the service must be started as a foreground service, which obliges it to
         * call startForeground soon afterwards; onCreate does that.
         */
        fun enqueueWork(context: Context) {
            val intent = Intent(context, HubActivationService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        fun stop(context: Context) {
            // setPackage restricts this explicit intent to this app's own package.
            val intent = Intent(context, HubActivationService::class.java).setPackage(context.packageName)
            context.stopService(intent)
        }

        /**
         * Fixed id for the ongoing notification, so each startForeground call reuses the same
         * notification slot.
         */
        private const val SERVICE_ID = 33321
    }


    /**
     * Built on first use, after the server accepts the waiting status, so that the socket opens
     * while its events are observed; the access token must be set by then.
     */
    private val socketLazy = lazy { HubActivationSocketRequester(SecureData.instance.accessToken!!) }
    private val socket by socketLazy


    override fun onCreate() {
        super.onCreate()
        val notif = createNotify(
            getString(R.string.notification_activation),
            level = NotifyLevel.LOW,
            onGoing = true,
            tag = NotificationTag.ACTIVATION
        ).build()

        // From Q the three-argument startForeground is used to declare the data-sync foreground
        // service type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        )
            startForeground(SERVICE_ID, notif, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        else startForeground(SERVICE_ID, notif)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Every start command the service receives runs the whole activation flow again, including
        // a sticky restart.
        handleMezzoActivation()
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent; the intent is never read here.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // isInitialized keeps teardown from building the socket, and reading the token, when
        // activation never reached the socket stage.
        if (socketLazy.isInitialized()) socket.unsubscribeFromChannel()
        compositeDisposable.clear()
    }

    //region Activation
    private fun handleMezzoActivation() {
        // The socket stage starts only after the status update completes; on failure the error is
        // only logged and no socket is opened.
        autoSubscribe(
            completableOn(ioThread) {
                UnitDeviceApiRequester.updateUnitDevice(
                    UpdateUnitDeviceRequest(
                        unitDevice = UnitDevice(
                            activation = HubActivationStatus.WAITING_ONLINE.status
                        )
                    )
                )
            },
            {
                log("Sphere wait mezzo become online...")
                startHubActivation()
            },
            { err -> log("Can't change activation status", err) }
        )
    }

    private fun startHubActivation() {
        // Subscribing to the channel waits for onOpen, so it is only sent once the connection
        // exists.
        socket.getMessageStream(
            onOpen = {
                socket.subscribeToChannel()
            },
            onError = { err -> log("Can't open the socket.", err) })
            .addTo(compositeDisposable)

        // Events with no message or activation, or a spec that getBySpec does not map, are
        // ignored. The status is stored before any stop decision.
        socket.observeHubActivation { event ->
            event?.message?.activation?.let {
                HubActivationStatus.getBySpec(it)?.let { status ->
                    changeStatusTo(status)
                    if (status == HubActivationStatus.ACTIVATED) {
                        // Queues a client reconnect before the service stops itself.
                        ClientFacade.addCommand(ConnectionCommand.RECONNECT)
                        // stopSelf ends in onDestroy, which leaves the channel and disposes both
                        // socket subscriptions.
                        stopSelf()
                    } else if (status == HubActivationStatus.NOT_ACTIVATED) {
                        stopSelf()
                    }
                }
            }
        }.addTo(compositeDisposable)
    }

    /**
     * Writes and runs the callback only on a real change; a second ACTIVATED event for an already
     * activated hub does nothing.
     */
    private fun changeStatusTo(status: HubActivationStatus, function: (() -> Unit)? = null) {
        HubManager.requireHub().apply {
            if (activation != status) {
                activation = status
                updateDb()
                function?.invoke()
            }
        }
    }

    //endregion
}
