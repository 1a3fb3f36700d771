/*
 * Sealed set of web-view events: first page load starting, page finished, refresh, and a
 * no-internet callback.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface BaseWebViewAction {
    object PageFinished : BaseWebViewAction
    object PageFirstLoadStarted : BaseWebViewAction
    object Refresh : BaseWebViewAction
    object NoInternetCallback : BaseWebViewAction
}
