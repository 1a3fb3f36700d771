/*
 * Drives ProgramOptionsStore end to end. Definitions come through ProgramCollectionsApi from the
 * HTTP server that CloudStandIn serves, and ProgramCollectionRepository keeps them in an in-memory
 * cache. The hub side is HubOptions, a map that answers reads and records every write. The test
 * loads, edits and submits in that order, then checks two things: a value out of range never
 * reaches the transport, and a valid value is written once and becomes the field's device value.
 */
package com.dradetia.programoptions.domain

import com.dradetia.programoptions.factory.InMemoryProgramCollectionCache
import com.dradetia.programoptions.factory.ProgramCollectionRepository
import com.dradetia.programoptions.factory.ProgramCollectionsApi
import com.dradetia.programoptions.group.GroupProgramOptionResult
import com.dradetia.programoptions.model.ProgramOptionLoadStatus
import com.fenletor.stubs.cloud.CloudStandIn
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class ProgramOptionsStoreTest {
    /** The hub's program options, as the transport reads and writes them. */
    private class HubOptions(val values: MutableMap<Int, String>) : ProgramOptionDeviceTransport {
        /**
         * Writes in call order, so an empty list proves that a refused submit wrote nothing.
         */
        val sets = mutableListOf<Pair<Int, String>>()

        /**
         * A number missing from the map gives a Failure, not a value.
         */
        override suspend fun get(number: Int) =
            values[number]?.let { ProgramOptionDeviceResult.Value(it) } ?: ProgramOptionDeviceResult.Failure("No P$number")

        override suspend fun set(number: Int, value: String): ProgramOptionDeviceResult {
            sets += number to value
            values[number] = value
            return ProgramOptionDeviceResult.Value(value)
        }

        /**
         * Group reads are always Unsupported here.
         */
        override suspend fun getGroup(number: Int) = GroupProgramOptionResult.Unsupported("GPO$number")
    }

    private val cloud = CloudStandIn(0)
    /**
     * ignoreUnknownKeys lets the answers decode even when they carry fields the models do not
     * declare.
     */
    private val client = HttpClient(OkHttp) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } }

    @After
    fun stop() {
        client.close()
        cloud.stop()
    }

    @Test
    fun `loads the factory collection, reads the hub and refuses a value out of range`() = runBlocking {
        val api = ProgramCollectionsApi(client, cloud.url(), authorizationScheme = "Token", accessToken = { CloudStandIn.ZWAVE_API_TOKEN })
        val repository = ProgramCollectionRepository(api, InMemoryProgramCollectionCache(), customerTypeCode = { "retail" })
        val hub = HubOptions(mutableMapOf(201 to "45", 202 to "30", 203 to "1"))
        val store = ProgramOptionsStore("security_rules", repository, hub)

        store.load()
        val exitDelay = store.state.value.fields.first { it.definition.number == 201 }
        // The map holds no bounds, so a max of 255 shows the definition came from the loaded
        // collection.
        assertEquals(255L, exitDelay.definition.max)
        assertEquals("45", exitDelay.deviceValue)
        assertEquals(ProgramOptionLoadStatus.LOADED, exitDelay.status)

        // 300 is above the max of 255, so submit refuses it before calling set. hub.sets stays
        // empty and the field gets an error message.
        store.edit(201, "300")
        store.submit()
        assertEquals(emptyList<Pair<Int, String>>(), hub.sets)
        assertNotNull(store.state.value.fields.first { it.definition.number == 201 }.errorMessage)

        store.edit(201, "60")
        store.submit()
        // After a valid edit there is exactly one write, and deviceValue then reads "60".
        assertEquals(listOf(201 to "60"), hub.sets)
        assertEquals("60", store.state.value.fields.first { it.definition.number == 201 }.deviceValue)
    }
}
