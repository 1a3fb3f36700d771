/*
 * Turns content provider change notifications into Flows. A ContentObserver feeds signals into a
 * callbackFlow, and each signal triggers a fresh cupboard query on the given dispatcher.
 * observeOneEntity looks up the URI registered for a class in uriToClass and narrows the list to
 * one matching row.
 */
package com.fenletor.android.mezzo.utils.database

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.uriToClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlin.coroutines.CoroutineContext

/**
 * Flows over the content provider: each emits the query result at once and again after every
 * change notified on the URI.
 */
object DatabaseObserver {

    fun <T> observeEntity(
        entityClass: Class<T>,
        uri: Uri,
        projection: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sortOrder: String? = null,
        dispatcher: CoroutineContext = Dispatchers.IO,
    ): Flow<List<T>> = callbackFlow {
        // Change callbacks arrive on the main looper but only post a signal, so the query never
        // runs on the main thread.
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                trySend(Unit)
            }
        }
        // Passing true also reports changes to URIs below this one.
        appContext.contentResolver.registerContentObserver(uri, true, observer)
        // This first signal makes the flow emit the current rows without waiting for a change.
        trySend(Unit)
        // The observer is unregistered when the collector cancels, so it does not outlive the
        // flow.
        awaitClose { appContext.contentResolver.unregisterContentObserver(observer) }
    }.conflate().map {
        // This runs on the dispatcher because of flowOn. The projection is applied only when one
        // is given, and null selection args become an empty vararg.
        cupboard.query(uri, entityClass).apply { projection?.let { withProjection(*it) } }
            .withSelection(selection, *(selectionArgs ?: emptyArray())).orderBy(sortOrder).list()
    }.flowOn(dispatcher)

    /** The first row of the class's table that [predicate] accepts, or null (callers type it as they need). */
    @Suppress("UNCHECKED_CAST")
    fun <T> observeOneEntity(
        entityClass: Class<T>,
        predicate: (T) -> Boolean,
        dispatcher: CoroutineContext = Dispatchers.IO,
    ): Flow<T> = observeEntity(
        entityClass,
        uriToClass.entries.firstOrNull { it.key == entityClass }?.value ?: throw IllegalArgumentException("Not found uri for class $entityClass"),
        dispatcher = dispatcher
    ).map { list -> list.firstOrNull(predicate) as T }.distinctUntilChanged()
}
