/*
 * Reads hub program options, either once by a socket request or as a stream of non-null values.
 * The stream form is also offered as an RxJava Observable, built from that same Flow.
 */
package com.fenletor.android.mezzo.mvi.useCase.addDevice

import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asObservable

class GetProgramOptionUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val prOpRequester: IPoSocketRequester,
    private val hubProvider: HubProvider
    ) {

    fun <T> getProgramOption(po: ProgramOption<T>, needRetries: Boolean = true): T? {
        // Fetches the option, optionally with retries, and stores it with saveValue. It then
        // returns the stored value, which can be null.
        return prOpRequester.getPo(po, needRetries).saveValue().po.get()
    }

    fun <T> getProgramOptionFlow(po: ProgramOption<T>): Flow<T> {
        // The flow is tied to the current hub, so requireHub must succeed when this is called.
        // Null emissions are dropped.
        return po.getFlow(hubProvider.requireHub(), backgroundDispatcher).filterNotNull()
    }

    fun <T : Any> getProgramOptionObservable(po: ProgramOption<T>): Observable<T> {
        // The Flow is bridged to Rx on the background dispatcher.
        return getProgramOptionFlow(po).filterNotNull().asObservable(backgroundDispatcher)
    }
}
