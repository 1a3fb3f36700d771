/*
 * Abstraction for a database query that runs and returns a Cursor.
 */
package com.fenletor.android.mezzo.utils.database

import android.database.Cursor

interface Query {

    fun run(): Cursor

}
