/*
 * Closed set of action values, so a when over them can be exhaustive.
 */
package com.fenletor.mezzo.wizard.viewModels

sealed interface AddressAction {
    class LoadLocation(val imageHeight: Int, val imageWidth: Int) : AddressAction
    object UpdateLocationOnSphere : AddressAction
    object NavigateToSelectLocationScreen : AddressAction
}
