/*
 * Only userName has a default; callers must pass all three flags.
 */
package com.fenletor.mezzo.wizard.viewModels

data class CongratulationsState(
    val userName: String = "User",
    val isNextButtonEnabled: Boolean,
    val isPinTipShowing: Boolean,
    val isProgressShowing: Boolean
)
