/*
 * Reads, creates, updates and deletes the user's contacts under one relative base path, each call
 * authenticated by an Access-Token header. Create and update send every field as a URL query
 * parameter rather than a request body.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.response.json.contacts.ContactJsonResponse
import com.fenletor.android.mezzo.api.response.json.contacts.ContactsListJsonResponse

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ContactsApi {
    @GET(BASE_PATH)
    @Headers("User-Agent: Android")
    fun getContactList(
        @Header("Access-Token") authorization: String
    ): Call<ContactsListJsonResponse>

    /**
     * Retrofit leaves a null email or address out of the query string, so only preferred_name and
     * phone_number are always sent.
     */
    @POST(BASE_PATH)
    @Headers("User-Agent: Android")
    fun createContact(
        @Header("Access-Token") accessToken: String,
        @Query("preferred_name") preferredName: String,
        @Query("phone_number") phoneNumber: String,
        @Query("email") email: String?,
        @Query("address") address: String?
    ): Call<ContactJsonResponse>

    /**
     * Sends the same four query fields as createContact against the contact's id in the path; a
     * null email or address is omitted rather than sent empty.
     */
    @PATCH("$BASE_PATH/{id}")
    @Headers("User-Agent: Android")
    fun updateContact(
        @Header("Access-Token") accessToken: String,
        @Path("id") id: Int?,
        @Query("preferred_name") preferredName: String,
        @Query("phone_number") phoneNumber: String,
        @Query("email") email: String?,
        @Query("address") address: String?
    ): Call<ContactJsonResponse>

    /**
     * Deletion is addressed only by the Int id in the path and is parsed as a ContactJsonResponse.
     */
    @DELETE("$BASE_PATH/{id}")
    @Headers("User-Agent: Android")
    fun deleteContact(
        @Header("Access-Token") authorization: String,
        @Path("id") contactId: Int
    ): Call<ContactJsonResponse>

    companion object {
        const val BASE_PATH = "api/v4/user_contacts"
    }
}
