/*
 * Builds database-backed streams of the row marked is_current = 1, one for hubs and one for users.
 * Each row is loaded into its entity class and wrapped in an Optional.
 */
package com.fenletor.android.mezzo.mvp.model.mezzo

import com.fenletor.android.mezzo.api.model.SphereUser
import com.fenletor.android.mezzo.db.LoadEntityFromDatabaseRx3
import com.fenletor.android.mezzo.db.getUriToClass
import com.fenletor.android.mezzo.getBriteProvider
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.utils.asOptional
import com.fenletor.android.mezzo.utils.toV3
import io.reactivex.rxjava3.core.Observable

/**
 * This is a getter, so every read builds a new query. It throws IllegalArgumentException at read
 * time if no URI is registered for Mezzo.
 */
internal val currentMezzoObservable: Observable<com.fenletor.android.mezzo.utils.Optional<com.fenletor.android.mezzo.model.Mezzo>> get() {
    val query = getBriteProvider().createQuery(getUriToClass().get(Mezzo::class.java) ?: throw IllegalArgumentException("Not found uri for class ${Mezzo::class.java}"), null, "is_current = 1", null, null, false)
    // firstOrNull gives an empty Optional when no row is current and keeps only the first row when
    // several are current.
    return toV3(query.mapToList(LoadEntityFromDatabaseRx3(Mezzo::class.java)).map { it.firstOrNull().asOptional() as com.fenletor.android.mezzo.utils.Optional<Mezzo> })
}

/**
 * Uses the same query and mapping as currentMezzoObservable, applied to SphereUser.
 */
internal val currentUserObservable: Observable<com.fenletor.android.mezzo.utils.Optional<com.fenletor.android.mezzo.api.model.SphereUser>> get() = getBriteProvider().run {
    return toV3(this.createQuery(getUriToClass().get(SphereUser::class.java) ?: throw IllegalArgumentException("Not found uri for class ${SphereUser::class.java}"), null, "is_current = 1", null , null, false)
        .mapToList(LoadEntityFromDatabaseRx3(SphereUser::class.java))
        .map { it.firstOrNull().asOptional() as com.fenletor.android.mezzo.utils.Optional<SphereUser> })
}
