/*
 * User actions on the location screen: saving, loading the address of a given Location, or
 * choosing a Places result.
 */
package com.fenletor.mezzo.wizard.viewModels

import com.google.android.libraries.places.api.model.Place
import com.fenletor.mezzo.wizard.dtos.Location

sealed interface SelectLocationAction {
    object SaveLocation : SelectLocationAction
    class LoadAddress(val location: Location): SelectLocationAction
    class PlaceSelected(val place: Place): SelectLocationAction
}
