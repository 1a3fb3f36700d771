/*
 * Closed set of actions; four are stateless objects, and only RestoreWizard carries a Wizard value
 * to restore from.
 */
package com.fenletor.mezzo.wizard.viewModels

import com.fenletor.mezzo.wizard.dtos.Wizard

sealed interface MainWizardAction {
    object StartWizard : MainWizardAction
    object DropCurrentConnection : MainWizardAction
    object StopWizard : MainWizardAction
    object LeaveWizard : MainWizardAction
    class RestoreWizard(val wizard: Wizard) : MainWizardAction
}
