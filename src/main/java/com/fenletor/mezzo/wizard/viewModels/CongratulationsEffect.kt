/*
 * Closed set of effect values; ShowErrorDialog holds a CongratulationsAction in actionToRetry,
 * which links effects back to actions.
 */
package com.fenletor.mezzo.wizard.viewModels

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface CongratulationsEffect {
    class ShowMessage(val message: UiText) : CongratulationsEffect
    class ShowErrorDialog(val actionToRetry: CongratulationsAction) : CongratulationsEffect
    object LeaveWizard : CongratulationsEffect
}
