/*
 * Reads and writes program option strings stored under integer keys.
 */
package com.fenletor.android.mezzo.db.provider.abstraction

interface ProgramOptionDatabase {

    fun getPo(key: Int): String?

    fun setPo(key: Int, value: String)

}
