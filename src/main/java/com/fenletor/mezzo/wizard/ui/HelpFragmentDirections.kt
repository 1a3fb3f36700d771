/*
 * Provides the single argument-free navigation action from the help screen to device search, used
 * by its search-again button.
 */
package com.fenletor.mezzo.wizard.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.fenletor.mezzo.wizard.R

class HelpFragmentDirections private constructor() {
  public companion object {
    public fun toDevicesSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_devices_search_fragment)
  }
}
