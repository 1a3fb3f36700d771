/*
 * Formats the resource through the held Context, spreading the vararg arguments into it.
 */
package com.fenletor.mezzo.sharedAndroidUI.strings

import android.content.Context

class StringProviderImpl(private val context: Context) : StringProvider {
    override fun getString(stringResId: Int, vararg args: Any?): String {
        return context.getString(stringResId, *args)
    }
}
