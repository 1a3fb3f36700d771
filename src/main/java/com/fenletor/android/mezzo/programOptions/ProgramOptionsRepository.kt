/*
 * Wraps a ProgramOptionsStore for the option collection chosen by the screen type, passes edits,
 * resets, default staging and retries straight through, and exposes the store's state flow. After
 * load, submit and retry return, it reads the store's current state snapshot and writes device
 * values into ProgramOptionDatabase. The database therefore reflects whatever the store had
 * published by the time each suspend call finished.
 */
package com.fenletor.android.mezzo.programOptions

import com.dradetia.programoptions.domain.ProgramOptionDeviceTransport
import com.dradetia.programoptions.domain.ProgramOptionsStore
import com.dradetia.programoptions.factory.ProgramCollectionRepository
import com.dradetia.programoptions.model.ProgramOptionFieldState
import com.dradetia.programoptions.model.ProgramOptionsScreenState
import com.fenletor.android.mezzo.db.provider.abstraction.ProgramOptionDatabase
import kotlinx.coroutines.flow.StateFlow

class ProgramOptionsRepository(
    screen: ProgramOptionsScreenType,
    collectionResolver: ProgramOptionsCollectionResolver,
    private val collections: ProgramCollectionRepository,
    private val transport: ProgramOptionDeviceTransport,
    private val programOptionDatabase: ProgramOptionDatabase,
) {
    /**
     * The collection name is resolved once, at construction, so each repository stays bound to the
     * one screen type it was created with.
     */
    private val store = ProgramOptionsStore(
        collectionName = collectionResolver.resolve(screen),
        collections = collections,
        transport = transport,
    )

    val state: StateFlow<ProgramOptionsScreenState>
        get() = store.state

    suspend fun load() {
        store.load()
        saveAllPoInDb()
    }

    fun edit(number: Int, value: String?) {
        store.edit(number, value)
    }

    fun reset() {
        store.reset()
    }

    fun stageDefaults() {
        store.stageDefaults()
    }

    suspend fun retry(number: Int) {
        store.retry(number)
        savePoInDb(number)
    }

    suspend fun submit() {
        store.submit()
        saveAllPoInDb()
    }

    suspend fun continueInterruptedOperation() {
        store.continueInterruptedOperation()
    }

    /**
     * Every field's number goes to savePoInDb, which reads the state again. Fields with a null or
     * blank device value get no database write.
     */
    private fun saveAllPoInDb() {
        store.state.value.fields
            .forEach { field -> savePoInDb(field.definition.number) }
    }

    // Persists the device value of the given option, skipping missing or blank values.
    private fun savePoInDb(number: Int) {
        // A number with no matching field writes nothing. If several fields share a number, only
        // the first one is used.
        store.state.value.fields
            .firstOrNull { field -> field.definition.number == number }
            ?.let { field ->
                field.deviceValue
                    ?.takeIf(String::isNotBlank)
                    ?.let { deviceValue ->
                        programOptionDatabase.setPo(number, deviceValue)
                    }
            }
    }
}
