/*
 * Keeps the app-wide current hub and sphere user in memory. Both are fed by currentMezzoObservable
 * and currentUserObservable, which are subscribed to as soon as the object initializes. Each hub
 * change is pushed to a BehaviorSubject, so late subscribers get the latest value, and it also
 * yields a capitalized role string and crash-report metadata. clear resets all state and drops the
 * subscriptions, so tracking stops until updateSubscriptions is called again.
 */
package com.fenletor.android.mezzo.utils

import android.content.SharedPreferences
import com.fenletor.android.mezzo.api.model.SphereUser
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.mvp.model.mezzo.currentMezzoObservable
import com.fenletor.android.mezzo.mvp.model.mezzo.currentUserObservable
import com.fenletor.android.mezzo.utils.analytics.CrashlyticsManager
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.interfaces.UserProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional
import kotlin.properties.Delegates
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object HubManager : ILoggable, KoinComponent, HubProvider, UserProvider {

    const val NO_ROLE = "No role"

    private var mainMezzoSubscription: Disposable? = null
    private var sphereUserSubscription: Disposable? = null

    var onFullSyncRequiredCallback: (() -> Unit)? = null

    private val preferences: SharedPreferences by inject()
    private val crashlyticsManager: CrashlyticsManager by inject()

    private const val KEY_IS_AUTHORIZED = "key_is_user_authorized"

    /**
     * Starts as an empty Optional because RxJava subjects cannot emit null.
     */
    private val hubSubject = BehaviorSubject.createDefault<Optional<Mezzo>>(Optional.empty())

    private val userRoleSubject: BehaviorSubject<String> = BehaviorSubject.createDefault(NO_ROLE)

    /**
     * The initial value is read from preferences once. Every later assignment, even of the same
     * value, is logged and written back with apply.
     */
    override var isAuthorized: Boolean by Delegates.observable(preferences.getBoolean(KEY_IS_AUTHORIZED, false)) { _, o, n ->
        log("Authorized state changed: $o -> $n")
        with(preferences.edit()) {
            putBoolean(KEY_IS_AUTHORIZED, n)
            apply()
        }
    }

    override var hub: Mezzo? = null
        set(value) {
            field = value
            hubSubject.onNext(Optional.ofNullable(value))
        }

    override val hubObservable: Observable<Optional<Mezzo>> = hubSubject

    override var sphereUser: SphereUser? = null

    override fun requireHub(): Mezzo {
        // Falls back to Mezzo.getCurrent on the IO scheduler and blocks the calling thread until
        // it finishes. The result is not stored in hub, and an empty result throws
        // IllegalStateException.
        return hub ?: (maybe { Mezzo.getCurrent() }
            .subscribeOn(ioThread).blockingGet()
            ?: error("Current hub is required")
            )
    }

    override fun requireSphereUser(): SphereUser {
        return sphereUser ?: run {
            throw RuntimeException("Current sphere user is required")
        }
    }

    override val userRoleObservable: Observable<String> = userRoleSubject

    init {
        updateSubscriptions()
    }

    fun clearSubscriptions() {
        mainMezzoSubscription?.dispose()
        mainMezzoSubscription = null

        sphereUserSubscription?.dispose()
        sphereUserSubscription = null
    }

    /**
     * Calling this again without clearSubscriptions first replaces the stored Disposables without
     * disposing the old ones.
     */
    fun updateSubscriptions() {
        // A role spec such as "admin" is published as "Admin", and a hub with no role publishes
        // NO_ROLE. The crash metadata reads sphereUser, which the separate user subscription may
        // not have set yet.
        mainMezzoSubscription = currentMezzoObservable
            .subscribeOn(ioThread)
            .subscribeBy(
                onError = {
                    throw it
                },
                onNext = { currentHub ->
                    hub = currentHub.value
                    val role = hub?.unitUser?.role?.spec ?: NO_ROLE
                    userRoleSubject.onNext(role.first().titlecaseChar() + role.substring(1))
                    crashlyticsManager.setData(
                        ssid = hub?.ssid,
                        serial = hub?.serial,
                        sphereUserId = sphereUser?.userId?.toString(),
                        unitUserId = sphereUser?.unitUserId?.toString()
                    )
                }
            )

        sphereUserSubscription = currentUserObservable
            .subscribeOn(ioThread)
            .subscribeBy(
                onError = {
                    throw it
                },
                onNext = { sphereUserOptional ->
                    sphereUser = sphereUserOptional.value
                    crashlyticsManager.setUserId(sphereUser?.userId?.toString())
                }
            )
    }

    /**
     * Setting hub to null emits an empty Optional to hubObservable subscribers before the
     * subscriptions are disposed.
     */
    fun clear() {
        hub = null
        sphereUser = null
        isAuthorized = false
        clearSubscriptions()
    }

    fun publishUserRole(userRole: String) {
        userRoleSubject.onNext(userRole)
    }
}
