/*
 * Immutable action bar settings: a title plus back and cancel button visibility.
 */
package com.fenletor.android.mezzo.scenes

data class ActionBarState(val title: String, val isBackShown: Boolean, val isCancelShown: Boolean)
