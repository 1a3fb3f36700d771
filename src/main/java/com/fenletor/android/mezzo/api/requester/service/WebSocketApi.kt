/*
 * Scarlet socket interface. The library builds the implementation, turning each @Receive method
 * into an RxJava Observable and the @Send method into an outgoing message. observeWebSocketEvent
 * reports connection events. The other two streams deliver messages as user-request status or hub
 * activation replies.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.response.json.HubActivationJsonResponse
import com.fenletor.android.mezzo.api.response.json.UserRequestStatusJsonResponse
import com.fenletor.android.mezzo.api.webSocketRequest.ChannelCommand
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import io.reactivex.rxjava3.core.Observable

interface WebSocketApi {
    @Receive
    fun observeWebSocketEvent(): Observable<WebSocket.Event>

    @Send
    fun sendChannelCommand(command: ChannelCommand)

    @Receive
    fun observeUserRequest(): Observable<UserRequestStatusJsonResponse>

    @Receive
    fun observeHubActivation(): Observable<HubActivationJsonResponse>
}
