/*
 * Stores program options per hub, each row keyed by the current hub id plus an integer key and
 * holding a string value, accessed through cupboard. setPo repeats getPo's lookup to choose
 * between changing the loaded row and creating a new one.
 */
package com.fenletor.android.mezzo.db.provider.implementation

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.db.provider.abstraction.ProgramOptionDatabase
import com.fenletor.android.mezzo.model.ProgramOption
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

class ProgramOptionDatabaseImpl(
    private val hubProvider: HubProvider
) : ProgramOptionDatabase {

    override fun getPo(key: Int): String? {
        val mezzoId: Long = hubProvider.requireHub().id
        // With hub 7 and key 3 the selection reads "mezzo_id = 7 AND key = 3"; get() gives the
        // first match or null, and null passes through as the result.
        val programOption = cupboard
            .query(
                MezzoContentProvider.CONTENT_URI_PROGRAM_OPTIONS,
                ProgramOption::class.java
            )
            .withSelection("mezzo_id = $mezzoId AND key = $key")
            .get()
        return programOption?.value
    }

    override fun setPo(key: Int, value: String) {
        val mezzoId: Long = hubProvider.requireHub().id
        val programOption = cupboard
            .query(
                MezzoContentProvider.CONTENT_URI_PROGRAM_OPTIONS,
                ProgramOption::class.java
            )
            .withSelection("mezzo_id = $mezzoId AND key = $key")
            .get()
        // With no stored row a new ProgramOption for this hub and key is written; otherwise only
        // the loaded row's value changes before updateDb.
        if (programOption == null)
            ProgramOption(mezzoId, key, value).updateDb()
        else {
            programOption.value = value
            programOption.updateDb()
        }
    }

}
