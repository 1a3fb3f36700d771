package com.fenletor.android.mezzo.api.requester.client

import com.fenletor.android.mezzo.api.exception.MezzoApiError
import com.fenletor.android.mezzo.api.requester.base.BaseApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.AuthApiRequester
import com.fenletor.android.mezzo.model.SecureData
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.LogOutManager
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 on a call made with the session's token: refreshes the token once and repeats the
 * call with the new one. When the refresh is refused the session is over and the user is logged out.
 */
class SphereAuthenticator : Authenticator, ILoggable {

    override fun authenticate(route: Route?, response: Response): Request? {
        val sentToken = response.request.header(BaseApiRequester.HEADER_ACCESS_TOKEN) ?: return null
        if (response.priorResponse != null) return null
        val accessToken = synchronized(this) {
            val secureData = SecureData.instance
            // Another call may have refreshed the token meanwhile.
            if (secureData.accessToken != null && secureData.accessToken != sentToken) {
                secureData.accessToken
            } else {
                val refreshToken = secureData.refreshToken ?: return null
                try {
                    AuthApiRequester.refreshAuthToken(refreshToken).accessToken
                } catch (e: MezzoApiError) {
                    log("Token refresh failed", e)
                    if (e.eventCode == 401) LogOutManager.logout(LogOutManager.Reason.REFRESH_TOKEN_IS_BROKEN)
                    return null
                }
            }
        }
        return response.request.newBuilder()
            .header(BaseApiRequester.HEADER_ACCESS_TOKEN, accessToken!!)
            .build()
    }
}
