/*
 * Closed set of five stateless action objects; FirstConnectionEffect.ShowErrorDialog stores one of
 * these as its actionToRetry.
 */
package com.fenletor.mezzo.wizard.viewModels

sealed interface FirstConnectionAction {
    object ProvisionWizardSignIn : FirstConnectionAction
    object CreateUnitDevice : FirstConnectionAction
    object CreateUserRequestOnSphere : FirstConnectionAction
    object StartWizardFlow : FirstConnectionAction
    object ResetHub : FirstConnectionAction
}
