package com.fenletor.android.mezzo.utils.interfaces

import com.fenletor.android.mezzo.model.Mezzo
import io.reactivex.rxjava3.core.Observable
import java.util.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

interface HubProvider {

    val hubObservable: Observable<Optional<Mezzo>>

    /**
     * Adapts hubObservable for coroutine callers. isHubActivated is false when there is no hub.
     */
    val hubFlow: Flow<Optional<Mezzo>>
        get() = hubObservable.asFlow()

    fun requireHub(): Mezzo

    val hub: Mezzo?

    /** The function form of [hub] for Kotlin callers (Java callers reach [hub] as getHub()). */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getHubOrNull")
    fun getHub(): Mezzo? = hub

    val isHubActivated: Boolean
        get() = hub?.isActivated ?: false

    /** The function form of [isHubActivated] for Kotlin callers. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("isHubActivatedNow")
    fun isHubActivated(): Boolean = isHubActivated
}
