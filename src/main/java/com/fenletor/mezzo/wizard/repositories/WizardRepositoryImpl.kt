/*
 * Keeps the current wizard in memory behind synchronized accessors and saves it to WizardDatabase
 * once it has progress. The id that the database assigns is copied back, so later saves and
 * deleteWizardFromDb target that record.
 */
package com.fenletor.mezzo.wizard.repositories

import com.fenletor.mezzo.wizard.database.WizardDatabase
import com.fenletor.mezzo.wizard.dtos.Wizard

class WizardRepositoryImpl(
        private val database: WizardDatabase
) : WizardRepository {
    /**
     * Starts with a null id, so deleteWizardFromDb does nothing until a save assigns one.
     */
    override var currentWizard = Wizard(Wizard.WizardId(null), "")
        @Synchronized get
        @Synchronized set(value) {
            field = value
            // Only wizards that have progressed are persisted
            if (value.wizardStatus != null || value.userFlowData != null) {
                saveWizardInDb()
            }
        }

    override val appUserPreferredName: String
        get() = database.getUserPreferredName()

    override val appUserName: String
        get() = database.getUserName()

    @Synchronized
    private fun saveWizardInDb() {
        val id = database.saveWizard(currentWizard)
        // Writes the id into the current wizard's own WizardId object.
        currentWizard.wizardId.id = id.id
    }

    override fun deleteWizardFromDb() {
        currentWizard.wizardId.id?.let { database.deleteWizard(it) }
    }

    override val wizards: List<Wizard>
        get() = database.getWizards()
}
