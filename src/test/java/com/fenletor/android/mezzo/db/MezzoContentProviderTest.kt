/*
 * Writes models through MezzoContentProvider with Cupboard and reads them back by the provider's
 * content URIs. It checks that a put with an existing id replaces the row, and that the clear URI
 * empties both the contacts table and the endpoints table.
 */
package com.fenletor.android.mezzo.db

import com.fenletor.android.mezzo.model.Contact
import com.fenletor.android.mezzo.model.Endpoint
import nl.qbusict.cupboard.CupboardFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MezzoContentProviderTest {

    /**
     * The value is lazy, so the Robolectric application already exists when the context is first
     * taken.
     */
    private val cupboard by lazy {
        CupboardFactory.cupboard().withContext(RuntimeEnvironment.getApplication())
    }

    @Before
    fun setUp() {
        // Registers the provider under its authority before each test, so the Cupboard calls on
        // its URIs reach it.
        Robolectric.setupContentProvider(MezzoContentProvider::class.java, MezzoContentProvider.AUTHORITY)
    }

    @Test
    fun modelPutThroughProviderIsReadBackAndReplacedById() {
        val contact = Contact("Ann", "+15550001", "ann@example.org")
        // updateDb stores the contact and gives it the id that the query must return.
        contact.updateDb()

        val stored = cupboard.query(MezzoContentProvider.CONTENT_URI_CONTACTS, Contact::class.java).get()
        assertEquals(contact.id, stored.id)
        assertEquals("+15550001", stored.phoneNumber)

        stored.phoneNumber = "+15550002"
        // The stored row keeps its id, so this put must replace the row: the list then holds
        // exactly one phone number, the new one.
        cupboard.put(MezzoContentProvider.CONTENT_URI_CONTACTS, stored)
        val all = cupboard.query(MezzoContentProvider.CONTENT_URI_CONTACTS, Contact::class.java).list()
        assertEquals(listOf("+15550002"), all.map { it.phoneNumber })
    }

    @Test
    fun contentClearWipesEveryTable() {
        cupboard.put(MezzoContentProvider.CONTENT_URI_CONTACTS, Contact("Bob", "+15550003"))
        cupboard.put(MezzoContentProvider.CONTENT_URI_ENDPOINTS, endpoint("mezzo"))

        // The clear URI reports 0 deleted rows even though both tables hold a row. The queries
        // below check that it still emptied them.
        assertEquals(0, cupboard.delete(MezzoContentProvider.CONTENT_CLEAR, null, null))

        assertNull(cupboard.query(MezzoContentProvider.CONTENT_URI_CONTACTS, Contact::class.java).get())
        assertNull(cupboard.query(MezzoContentProvider.CONTENT_URI_ENDPOINTS, Endpoint::class.java).get())
    }

    private fun endpoint(name: String) = Endpoint(name, "http://api", "http://admin", "http://web", "http://unit",
        "10.0.0.1", 1, "10.0.0.2", 2, "tcp.example", "udp.example", "ws://unit", "ws://cable", "id", "secret")
}
