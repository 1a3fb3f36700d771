/*
 * Asks a cloud URL shortener service for a short form of a URL. The service is built from the
 * configured cloud URL. Each call reads the api_key string resource through the application
 * instance and sends it with a ShortUrlRequest. The resulting call goes to makeRequest tagged
 * CLOUD_GET_SHORT_URL.
 */
package com.fenletor.android.mezzo.api.requester

import com.fenletor.android.mezzo.MezzoApplication
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.request.ShortUrlRequest
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClient
import com.fenletor.android.mezzo.api.requester.service.UrlShortenerApi
import com.fenletor.android.mezzo.api.response.json.ShortUrlResponse

class UrlShortenerApiRequester : BaseRestApiRequester<UrlShortenerApi>() {

    override val cloudUrl: String = configurationProvider.cloudUrl
    override val service = RestClient(cloudUrl).createService(UrlShortenerApi::class.java)

    fun getShortUrl(url: String): ShortUrlResponse {
        val shortUrl = service.getShortUrl(
            MezzoApplication.getInstance().applicationContext.getString(R.string.api_key),
            ShortUrlRequest(url)
        )
        // Either !! throws on a null result.
        return makeRequest(shortUrl!!, UserActivityType.CLOUD_GET_SHORT_URL)!!
    }
}
