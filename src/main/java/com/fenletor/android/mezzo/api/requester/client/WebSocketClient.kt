/*
 * Opens a Scarlet websocket over the OkHttp client from BaseHttpClient, which carries the timeout
 * and the Koin-supplied interceptor but no authenticator. Messages are converted with Gson, using
 * snake_case field names and a custom UserRequestStatus reader. Streams go through
 * RxJavaSteamAdapterFactory, and reconnects use a backoff with fixed bounds. Services come from
 * createService, and the connection is held back until start moves the lifecycle to Started.
 */
package com.fenletor.android.mezzo.api.requester.client

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.fenletor.android.mezzo.api.requester.client.websocket.RxJavaSteamAdapterFactory
import com.fenletor.android.mezzo.api.response.json.userRequests.UserRequestStatus
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.tinder.scarlet.messageadapter.gson.GsonMessageAdapter
import com.tinder.scarlet.retry.ExponentialWithJitterBackoffStrategy
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory

import java.lang.reflect.Type

import okhttp3.Authenticator

class WebSocketClient(baseUrl: String, timeout: Long = 10) :
    BaseHttpClient<Scarlet>(timeout) {

    /**
     * Base and maximum delay are both 5000 ms, so retries never back off beyond that bound.
     */
    private val backoffStrategy = ExponentialWithJitterBackoffStrategy(5000, 5000)
    /** The socket connects once [start] is called, so that its events can be observed from the first. */
    private val lifecycle = LifecycleRegistry()
    /**
     * Built as a property initializer, which runs after the base init, so okHttpClient is already
     * set here.
     */
    private val client: Scarlet = Scarlet.Builder()
        .webSocketFactory(okHttpClient.newWebSocketFactory(baseUrl))
        .addMessageAdapterFactory(GsonMessageAdapter.Factory(createGsonBuilder()))
        .addStreamAdapterFactory(RxJavaSteamAdapterFactory()).backoffStrategy(backoffStrategy)
        .lifecycle(lifecycle).build()


    fun start() = lifecycle.onNext(Lifecycle.State.Started)

    override fun getClient(): Scarlet {
        return client
    }

    override fun <S> createService(cls: Class<S>): S {
        return getClient().create(cls)
    }

    private fun createGsonBuilder(): Gson {
        // Field names map to lowercase underscored JSON keys, e.g. a field requestStatus is read
        // from request_status.
        return GsonBuilder()
            .registerTypeAdapter(
                UserRequestStatus::class.java,
                object : JsonDeserializer<UserRequestStatus> {
                    override fun deserialize(
                        json: JsonElement,
                        typeOfT: Type?,
                        context: JsonDeserializationContext?
                    ): UserRequestStatus {
                        // Each status arrives as a JSON string and is mapped through getBySpec.
                        return UserRequestStatus.getBySpec(json.asString)
                    }
                }).setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
    }

    /**
     * The websocket's OkHttp client gets no authenticator.
     */
    override fun createAuthenticator(): Authenticator? {
        return null
    }
}
