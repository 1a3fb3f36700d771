/*
 * Carries the single language code returned in a firmware language reply.
 */
package com.fenletor.android.mezzo.api.response.json.firmware

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

data class FirmwareLangJsonResponse(val languageCode: String) : BaseJsonResponse()
