package com.fenletor.android.mezzo.api.requester.requesters.socket

import com.fenletor.android.mezzo.api.requester.base.BaseApiRequester
import com.fenletor.android.mezzo.api.requester.client.WebSocketClient
import com.fenletor.android.mezzo.api.requester.service.WebSocketApi
import com.fenletor.android.mezzo.utils.getIoThread
import com.tinder.scarlet.WebSocket
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

open class WebSocketApiRequester(accessToken: String) :
    BaseApiRequester<WebSocketApi>() {
    /**
     * Declared before service, because Kotlin initialises properties in order and the URL below
     * reads this value.
     */
    override val cloudUrl: String = configurationProvider.cloudWebSocketUrl
    /**
     * The token is added to the URL once, at construction. Using a different token needs a new
     * requester.
     */
    private val client = WebSocketClient("$cloudUrl?access_token=$accessToken")
    override val service: WebSocketApi = client.createService(WebSocketApi::class.java)

    fun getMessageStream(
        onOpen: () -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable {
        val openBlock: () -> Unit = {
            log("open")
            onOpen()
        }
        val closingBlock: () -> Unit = {
            log("closing")
        }
        val closedBlock: () -> Unit = {
            log("closed")
        }
        val failedBlock: () -> Unit = {
            log("failed")
        }
        val receivedBlock: (Any) -> Unit = {
            log("message: $it")
        }
        // Only the opened event reaches the caller, through onOpen. The other events are just
        // logged, and event types not listed are ignored. onOpen runs on the getIoThread() thread.
        // The socket opens only once the events are observed (subscribed on the calling thread),
        // as the opened event is not replayed.
        // Dispose the result to stop observing.
        return service.observeWebSocketEvent()
            .observeOn(getIoThread())
            .subscribeBy(
                onError = onError,
                onNext = {
                    when (it) {
                        is WebSocket.Event.OnConnectionOpened<*> -> openBlock()
                        is WebSocket.Event.OnConnectionClosing -> closingBlock()
                        is WebSocket.Event.OnConnectionClosed -> closedBlock()
                        is WebSocket.Event.OnConnectionFailed -> failedBlock()
                        is WebSocket.Event.OnMessageReceived -> receivedBlock(it.message)
                    }
                }
            ).also { client.start() }
    }
}
