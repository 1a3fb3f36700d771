/*
 * Declares a click callback that implementers provide for an info button.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel.interfaces

interface HasInfoButton {
    val onInfoClicked: () -> Unit
}
