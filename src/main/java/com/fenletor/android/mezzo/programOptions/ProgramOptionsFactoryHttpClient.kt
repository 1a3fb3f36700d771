/*
 * Holds a Ktor client on the OkHttp engine whose JSON decoding ignores unknown keys, so extra
 * response fields don't fail parsing; as a Koin ScopeCallback it closes that client when its scope
 * closes.
 */
package com.fenletor.android.mezzo.programOptions

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeCallback

class ProgramOptionsFactoryHttpClient : ScopeCallback {
    val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
    }
    override fun onScopeClose(scope: Scope) { client.close() }
}
