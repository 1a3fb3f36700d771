/*
 * Effects of the manual push input screen: show a toast message, or dismiss.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface ManualPushInputEffect {
    class ShowToast(val message: String) : ManualPushInputEffect
    object Dissmiss : ManualPushInputEffect
}
