/*
 * Describes the signed-in user for whatever implements it: a role stream, the user as nullable or
 * required, an authorization flag and a demo-account check based on the user's email.
 */
package com.fenletor.android.mezzo.utils.interfaces

import com.fenletor.android.mezzo.api.model.SphereUser
import com.fenletor.android.mezzo.mvp.model.mezzo.currentUserObservable
import com.fenletor.android.mezzo.utils.Optional
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

interface UserProvider {

    val userRoleObservable: Observable<String>

    /**
     * Reads the package-level currentUserObservable instead of a member, so every implementer gets
     * the same user stream.
     */
    val userFlow: Flow<Optional<SphereUser>>
        get() = currentUserObservable.asFlow()

    val sphereUser: SphereUser?

    /** The function form of [sphereUser] for Kotlin callers. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getSphereUserOrNull")
    fun getSphereUser(): SphereUser? = sphereUser

    fun requireSphereUser(): SphereUser

    var isAuthorized: Boolean

    /**
     * A null user does not equal the string, so having no user means not demo.
     */
    val isDemoUser: Boolean
        get() = sphereUser?.email == "demo@demo.example"

    /** The function form of [isDemoUser] for Kotlin callers. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("isDemoUserNow")
    fun isDemoUser(): Boolean = isDemoUser
}
