/*
 * Fetches the list of languages available for firmware.
 */
package com.fenletor.android.mezzo.api.requester.requesters.interfaces

import com.fenletor.android.mezzo.api.response.json.LangListJsonResponse

interface IFirmwareApiRequester {

    fun getLanguageList(): LangListJsonResponse
}
