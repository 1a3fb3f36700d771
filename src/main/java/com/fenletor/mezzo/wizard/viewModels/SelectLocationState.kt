/*
 * Location screen state; location and address are nullable, so either may be absent.
 */
package com.fenletor.mezzo.wizard.viewModels

import com.fenletor.mezzo.wizard.dtos.Location

data class SelectLocationState(
   val location: Location?,
   val address: String?,
   val isDoneButtonEnabled: Boolean
)
