/*
 * Closed set of six stateless action objects, so only one instance of each exists and a when over
 * them can be exhaustive.
 */
package com.fenletor.mezzo.wizard.viewModels

sealed interface CongratulationsAction {
    object NextButtonPressed : CongratulationsAction
    object FinishWizard : CongratulationsAction
    object UpdateAdminOnHub : CongratulationsAction
    object UpdateDateTimeLocationOnHub : CongratulationsAction
    object SignInToHub : CongratulationsAction
    object UpdateAdminOnSphere : CongratulationsAction
}
