/*
 * Wraps parsed auth tokens in a response reporting code 73.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.api.response.json.AuthTokenJsonResponse

class AuthTokenResponse(val authTokens: AuthTokenJsonResponse): BaseResponse() {
    override fun getCode(): Int = 73
}
