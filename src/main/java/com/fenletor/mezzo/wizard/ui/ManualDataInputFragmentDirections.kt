/*
 * Builds the argument-free navigation action leading from manual data input to the first
 * connection screen.
 */
package com.fenletor.mezzo.wizard.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenletor.mezzo.wizard.R

/**
 * Never instantiated; call the companion function directly.
 */
class ManualDataInputFragmentDirections private constructor() {
  companion object {
    fun toFirstConnectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_first_connection_fragment)
  }
}
