/*
 * Defines reading scenes as either a continuous stream of scene lists or a one-shot fetch.
 */
package com.fenletor.android.mezzo.scenes.model.db

import com.fenletor.android.mezzo.scenes.model.NewScene

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

interface IScenesDB {
    fun observeScenes(): Observable<List<NewScene>>

    fun getAllScenes(): Maybe<List<NewScene>>
}
