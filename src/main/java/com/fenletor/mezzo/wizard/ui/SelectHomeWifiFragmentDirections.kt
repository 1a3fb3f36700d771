/*
 * Supplies one argument-free navigation action from a companion object, and the class itself
 * cannot be instantiated.
 */
package com.fenletor.mezzo.wizard.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.fenletor.mezzo.wizard.R

class SelectHomeWifiFragmentDirections private constructor() {
    companion object {
        fun toFirstConnectionFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_first_connection_fragment)
    }
}
