package com.fenletor.android.mezzo.db

import android.database.Cursor
import com.fenletor.android.mezzo.model.DbModel
import rx.functions.Func1

/** Maps one SqlBrite query row to its cupboard entity (for `mapToList`). */
class EntityListMapper<T>(private val clazz: Class<T>) : Func1<Cursor, T> {
    override fun call(cursor: Cursor): T = DbModel.fromCursor(cursor, clazz)
}

typealias LoadEntityFromDatabaseRx3<T> = EntityListMapper<T>

/** The function form of [uriToClass] for Kotlin callers. */
fun getUriToClass() = uriToClass
