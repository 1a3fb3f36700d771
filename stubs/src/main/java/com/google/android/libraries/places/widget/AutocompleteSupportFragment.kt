// Stand-in for com.google.android.libraries.places.widget.AutocompleteSupportFragment (Places SDK,
// not on Maven Central): an address field with a search button; the platform Geocoder finds the
// typed address and the listener gets it as a Place.
package com.google.android.libraries.places.widget

import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val query = EditText(context).apply { hint = "Address" }
        val search = Button(context).apply { text = "Search" }
        search.setOnClickListener {
            @Suppress("DEPRECATION")
            val address = runCatching { Geocoder(context).getFromLocationName(query.text.toString(), 1) }
                .getOrNull()?.firstOrNull()
            if (address == null) {
                listener?.onError(Status(CommonStatusCodes.ERROR, "Address not found"))
            } else {
                listener?.onPlaceSelected(
                    Place(
                        LatLng(address.latitude, address.longitude).takeIf { Place.Field.LAT_LNG in fields },
                        address.getAddressLine(0).takeIf { Place.Field.ADDRESS in fields }
                    )
                )
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(query, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(search)
        }
    }
}
