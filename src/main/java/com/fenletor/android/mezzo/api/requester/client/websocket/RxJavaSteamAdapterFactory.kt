/*
 * Adapts Scarlet Stream values into RxJava 3 Flowable or Observable, picking the adapter from the
 * raw type of the requested return type; both adapters wrap the stream as a Reactive Streams
 * publisher.
 */
package com.fenletor.android.mezzo.api.requester.client.websocket

import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.utils.getRawType
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.Type

class RxJavaSteamAdapterFactory : StreamAdapter.Factory {

    /**
     * Any other raw type, such as Single, fails here with IllegalStateException; the unchecked
     * cast erases each adapter's element type to Any.
     */
    override fun create(type: Type): StreamAdapter<Any, Any> =
        when (type.getRawType()) {
            Flowable::class.java -> FlowableStreamAdapter<Any>()
            Observable::class.java -> ObservableStreamAdapter<Any>()
            else -> throw IllegalStateException("$type is not supported by this RxJavaSteamAdapterFactory")
        } as StreamAdapter<Any, Any>

    private class FlowableStreamAdapter<T : Any> : StreamAdapter<T, Flowable<T>> {
        override fun adapt(stream: Stream<T>): Flowable<T> = Flowable.fromPublisher(stream)
    }

    private class ObservableStreamAdapter<T : Any> : StreamAdapter<T, Observable<T>> {
        override fun adapt(stream: Stream<T>): Observable<T> = Observable.fromPublisher(stream)
    }
}
