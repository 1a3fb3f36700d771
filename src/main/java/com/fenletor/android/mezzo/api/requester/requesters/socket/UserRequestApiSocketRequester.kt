/*
 * Follows the same pattern as the hub activation requester, but each channel is keyed by a user
 * request id, and stream errors are handed to the caller.
 */
package com.fenletor.android.mezzo.api.requester.requesters.socket

import com.fenletor.android.mezzo.api.response.json.UserRequestStatusJsonResponse
import com.fenletor.android.mezzo.api.webSocketRequest.ChannelCommand
import com.fenletor.android.mezzo.api.webSocketRequest.UserRequestIdentifier
import com.fenletor.android.mezzo.utils.getIoThread
import com.fenletor.android.mezzo.utils.switchThread
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class UserRequestApiSocketRequester(accessToken: String) : WebSocketApiRequester(accessToken) {

    /**
     * Subscribe to the channel to receive notifications about the particular user request
     */
    fun subscribeToChannel(requestId: String) {
        // The id is wrapped in UserRequestIdentifier, so unsubscribeFromChannel must be given the
        // same requestId to target this channel.
        service.sendChannelCommand(
            ChannelCommand(
                action = ChannelCommand.ActionChannelCommand.SUBSCRIBE,
                identifier = UserRequestIdentifier(requestId)
            )
        )
    }

    /**
     * Unsubscribes from the particular user request channel
     */
    fun unsubscribeFromChannel(requestId: String) {
        service.sendChannelCommand(
            ChannelCommand(
                action = ChannelCommand.ActionChannelCommand.UNSUBSCRIBE,
                identifier = UserRequestIdentifier(requestId)
            )
        )
    }

    /**
     * Observes incoming [UserRequestStatusJsonResponse]
     */
    fun observeUserRoleChanges(
        onNext: (UserRequestStatusJsonResponse) -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable {
        // Messages are delivered through switchThread(to = getIoThread()) rather than
        // AndroidSchedulers.mainThread() as in the hub requester. An error goes to onError and
        // ends the stream, and disposing the result stops observing.
        return service.observeUserRequest()
            .switchThread(to = getIoThread())
            .subscribeBy(
                onError = onError,
                onNext = onNext
            )
    }
}
