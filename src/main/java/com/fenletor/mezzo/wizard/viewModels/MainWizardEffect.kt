/*
 * Closed set of effects; RestoreWizard carries an ssid, a nullable WizardStatus step and an admin
 * flag.
 */
package com.fenletor.mezzo.wizard.viewModels

import com.fenletor.mezzo.wizard.enums.WizardStatus

sealed interface MainWizardEffect {
    class RestoreWizard(val ssid: String, val step: WizardStatus?, val isAdminWizard: Boolean) :
        MainWizardEffect

    object FinishWizard : MainWizardEffect
}
