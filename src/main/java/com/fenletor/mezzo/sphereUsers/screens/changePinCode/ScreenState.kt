/*
 * UI snapshot, replaced by copy whenever the view model updates it.
 */
package com.fenletor.mezzo.sphereUsers.screens.changePinCode

internal data class ScreenState(
  val isInProgress: Boolean,
  val isNCentral: Boolean,
)
