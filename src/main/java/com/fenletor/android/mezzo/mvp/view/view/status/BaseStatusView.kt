/*
 * Base for views that react to connection state. startObserving subscribes to the shared client's
 * connection subject on the main thread and turns each (type, state) emission into a direct/remote
 * pair passed to the subclass's onStateChanged. stopObserving clears the composite disposable, so
 * the two calls are meant to be used as a pair.
 */
package com.fenletor.android.mezzo.mvp.view.view.status

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.api.connection.ConnectionState
import com.fenletor.android.mezzo.api.connection.implementation.ConnectionType
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.DisposableManager
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.default_

abstract class BaseStatusView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
        DisposableManager by default_() {

    /**
     * Called on the main thread with non-null states, so subclasses can touch their views
     * directly.
     */
    protected abstract fun onStateChanged(direct: ConnectionState, remote: ConnectionState)

    fun startObserving() {
        Client.getInstance().connectionSubject
                .observeOn(mainThread)
                .autoSubscribe(onNext = { pair ->
                    // Each emission carries the state of one connection type; the other one is reported as offline
                    val (type, state) = pair
                    val (directState, remoteState) = when (type!!) {
                        // For example, (REMOTE, ONLINE) becomes direct OFFLINE and remote ONLINE.
                        ConnectionType.DIRECT -> state to ConnectionState.OFFLINE
                        ConnectionType.REMOTE -> ConnectionState.OFFLINE to state
                    }
                    onStateChanged(directState!!, remoteState!!)
                })
    }

    fun stopObserving() {
        compositeDisposable.clear()
    }
}
