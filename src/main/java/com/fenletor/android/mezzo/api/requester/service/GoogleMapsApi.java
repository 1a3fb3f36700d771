/*
 * Retrofit interface for the Google geocoding and time zone web services. Each method builds a
 * Call that is executed or enqueued elsewhere, and each takes the API key as a query parameter.
 */
package com.fenletor.android.mezzo.api.requester.service;

import com.fenletor.android.mezzo.api.response.json.GeocodeResponseModel;
import com.fenletor.android.mezzo.api.response.json.GoogleTimeZoneResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Location provide api
 */

public interface GoogleMapsApi {

    @Headers("User-Agent: Android")
    @GET("maps/api/geocode/json?")
    Call<GeocodeResponseModel> getAddressesByLatLng(@Query("latlng") String latlng, @Query("key") String key);

    @Headers("User-Agent: Android")
    @GET("maps/api/geocode/json?")
    Call<GeocodeResponseModel> getAddressesByName(@Query("address") String name, @Query("key") String key);

    @Headers("User-Agent: Android")
    @GET("maps/api/timezone/json")
    Call<GoogleTimeZoneResponse> getTimeZoneByLatLng(@Query("location") String latlng, @Query("timestamp") String timestamp, @Query("key") String key);
}
