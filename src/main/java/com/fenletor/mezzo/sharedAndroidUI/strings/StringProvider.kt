/*
 * Looks up string resources with format arguments without exposing a Context.
 */
package com.fenletor.mezzo.sharedAndroidUI.strings

interface StringProvider {
    fun getString(stringResId: Int, vararg args: Any?): String
}
