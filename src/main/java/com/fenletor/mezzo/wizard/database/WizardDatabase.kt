/*
 * Declares storage for wizards: saving returns a Wizard.WizardId, while deletion takes a plain
 * Long id.
 */
package com.fenletor.mezzo.wizard.database

import com.fenletor.mezzo.wizard.dtos.Wizard

interface WizardDatabase {

    fun getUserPreferredName(): String

    fun getUserName(): String

    fun saveWizard(wizard: Wizard): Wizard.WizardId

    fun getWizards(): List<Wizard>

    fun deleteWizard(wizardId: Long)

}
