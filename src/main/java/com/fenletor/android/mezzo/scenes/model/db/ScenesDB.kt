/*
 * Loads scenes belonging to the current hub, either as a live stream through a content-provider
 * loader or as a single cupboard query.
 */
package com.fenletor.android.mezzo.scenes.model.db

import android.net.Uri

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.db.loadFromDatabaseRx3
import com.fenletor.android.mezzo.db.uriToClass
import com.fenletor.android.mezzo.scenes.model.NewScene
import com.fenletor.android.mezzo.utils.HubManager

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

class ScenesDB : IScenesDB {
    override fun observeScenes(): Observable<List<NewScene>> {
        // The hub id is read when observeScenes is called, not when the stream is subscribed.
        val selectionArgs = arrayOf(HubManager.requireHub().id.toString())
        // A missing URI mapping throws here, before any stream exists, rather than as a stream
        // error.
        val uri: Uri = uriToClass[NewScene::class.java]
                ?: throw IllegalArgumentException("Not found uri for class ${NewScene::class.java}")
        // Rows are filtered by mezzo_number equal to the current hub id.
        return loadFromDatabaseRx3(uri, NewScene::class.java, null, "mezzo_number = ?",
                selectionArgs, null, false)
    }

    override fun getAllScenes(): Maybe<List<NewScene>> {
        // Maybe.fromCallable defers the query and the hub lookup until subscription, and delivers
        // anything thrown by either as an error.
        return Maybe.fromCallable {
            cupboard
                    .query(MezzoContentProvider.CONTENT_URI_NEW_SCENES, NewScene::class.java)
                    .withSelection("mezzo_number = ?", HubManager.requireHub().id.toString())
                    .list()
        }
    }
}
