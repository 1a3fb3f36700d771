/*
 * Sealed one-off effects for the web-view screen, with Refresh as the only case.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface BaseWebViewEffect {
    object Refresh : BaseWebViewEffect
}
