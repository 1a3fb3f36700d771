/*
 * Two display flags for the web-view screen: whether the swipe refresh and the progress indicator
 * show.
 */
package com.fenletor.android.mezzo.mvi.mvi

data class BaseWebViewState(
    val isSwipeRefreshing: Boolean,
    val isProgressVisible: Boolean
)
