/*
 * Retrofit interface that posts a long URL to Google's URL shortener and returns the short form.
 */
package com.fenletor.android.mezzo.api.requester.service;

import com.fenletor.android.mezzo.api.request.ShortUrlRequest;
import com.fenletor.android.mezzo.api.response.json.ShortUrlResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UrlShortenerApi {

    /**
     * Base URL given to the Retrofit builder for this interface.
     */
    String URL_SHORTENER_SERVER = "https://www.googleapis.com/";

    @Headers("User-Agent: Android")
    @POST("/urlshortener/v1/url")
    Call<ShortUrlResponse> getShortUrl(@Query("key") String key, @Body ShortUrlRequest request);
}
