/*
 * One-off events: navigating back, or showing an error identified by integer id.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface CloudConnectionMethodEffect {
    data object NavigateBack : CloudConnectionMethodEffect
    data class ShowError(val messageResId: Int) : CloudConnectionMethodEffect
}
