/*
 * Abstracts storage of wizards and the app user's names, and deletion of the current wizard's
 * record.
 */
package com.fenletor.mezzo.wizard.repositories

import com.fenletor.mezzo.wizard.dtos.Wizard

interface WizardRepository {
    val wizards: List<Wizard>
    var currentWizard: Wizard
    val appUserPreferredName: String
    val appUserName: String
    fun deleteWizardFromDb()
}
