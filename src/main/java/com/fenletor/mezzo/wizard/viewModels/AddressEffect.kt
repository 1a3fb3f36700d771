/*
 * Closed set of effect values: three stateless singletons, and two classes that carry a Location
 * or a UiText message.
 */
package com.fenletor.mezzo.wizard.viewModels

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.wizard.dtos.Location

sealed interface AddressEffect {
    object NavigateToAdminCongratulationsScreen : AddressEffect
    object ShowDefaultLocationDialog : AddressEffect
    /**
     * The location is nullable, so whoever receives this effect must handle a missing location.
     */
    class NavigateToSelectLocationScreen(val location: Location?) : AddressEffect
    class ShowMessage(val message: UiText) : AddressEffect
    object ShowLoadLocationErrorDialog : AddressEffect
}
