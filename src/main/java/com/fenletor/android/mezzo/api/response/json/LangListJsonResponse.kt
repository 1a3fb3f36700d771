/*
 * Wraps a list of LangItem languages as one response.
 */
package com.fenletor.android.mezzo.api.response.json

data class LangListJsonResponse(val languages: List<LangItem>) : BaseJsonResponse()
