// Stand-in for the Places SDK's AutocompleteSupportFragment (com.google.android.libraries.places, not served
// here): a search field; the typed address is looked up with the platform's Geocoder and handed to the listener.
package com.google.android.libraries.places.widget

import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

class AutocompleteSupportFragment : Fragment() {
    private var fields: List<Place.Field> = emptyList()
    private var listener: PlaceSelectionListener? = null

    fun setPlaceFields(placeFields: List<Place.Field>): AutocompleteSupportFragment = apply { fields = placeFields }

    fun setOnPlaceSelectedListener(placeSelectionListener: PlaceSelectionListener) {
        listener = placeSelectionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EditText(inflater.context).apply {
            hint = "Search"
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            isSingleLine = true
            setOnEditorActionListener { view, _, _ -> search(view.text.toString()); true }
        }

    @Suppress("DEPRECATION")
    private fun search(query: String) {
        // This takes the Geocoder's first match for the typed text and shows no suggestion list,
        // whereas the Places SDK fragment lists predictions for the user to pick from.
        val found = runCatching { Geocoder(requireContext()).getFromLocationName(query, 1)?.firstOrNull() }.getOrNull()
        if (found == null) {
            listener?.onError(Status(CommonStatusCodes.ERROR))
            return
        }
        listener?.onPlaceSelected(
            Place(
                latLng = if (Place.Field.LAT_LNG in fields) LatLng(found.latitude, found.longitude) else null,
                address = if (Place.Field.ADDRESS in fields) found.getAddressLine(0) ?: query else null
            )
        )
    }
}
