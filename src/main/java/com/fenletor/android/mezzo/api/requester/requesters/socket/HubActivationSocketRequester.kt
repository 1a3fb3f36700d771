/*
 * Controls the hub activation channel on the web socket set up by WebSocketApiRequester. The two
 * channel methods send SUBSCRIBE or UNSUBSCRIBE commands, and observeHubActivation passes each
 * incoming message to a callback on the Android main thread. Sending a command and observing the
 * stream are separate calls.
 */
package com.fenletor.android.mezzo.api.requester.requesters.socket

import com.fenletor.android.mezzo.api.response.json.HubActivationJsonResponse
import com.fenletor.android.mezzo.api.webSocketRequest.ChannelCommand
import com.fenletor.android.mezzo.api.webSocketRequest.HubActivationIdentifier
import com.fenletor.android.mezzo.utils.ILoggable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class HubActivationSocketRequester(
    accessToken: String
) : WebSocketApiRequester(accessToken), ILoggable {
    /**
     * Subscribe to the channel to receive notifications
     * (Hub Activation Channel)
     */
    fun subscribeToChannel() {
        // A new HubActivationIdentifier is made for each command and no subscription state is
        // kept, so a second call sends the command again.
        service.sendChannelCommand(
            ChannelCommand(
                action = ChannelCommand.ActionChannelCommand.SUBSCRIBE,
                identifier = HubActivationIdentifier()
            )
        )
    }

    /**
     * Unsubscribes from channel (Hub Activation Channel)
     */
    fun unsubscribeFromChannel() {
        service.sendChannelCommand(
            ChannelCommand(
                action = ChannelCommand.ActionChannelCommand.UNSUBSCRIBE,
                identifier = HubActivationIdentifier()
            )
        )
    }

    /**
     * Observes incoming JSON with hub activation data
     */
    fun observeHubActivation(
        callback: (activationData: HubActivationJsonResponse) -> Unit
    ): Disposable {
        // Errors are only logged and never passed to the caller. An RxJava error ends the stream,
        // so no callbacks follow it. Dispose the result to stop.
        return service.observeHubActivation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    log(message = "Cannot observe hub activation", throwable = it)
                },
                onNext = callback
            )
    }
}
