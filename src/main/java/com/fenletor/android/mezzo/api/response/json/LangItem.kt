/*
 * A language entry with a title and code, implementing java.io.Serializable.
 */
package com.fenletor.android.mezzo.api.response.json

import java.io.Serializable

data class LangItem(
        val title: String,
        val code: String
) : Serializable
