// Stand-in for com.google.android.libraries.places.widget.Autocomplete (Places SDK, not on Maven
// Central): builds the intent of the address search screen (AutocompleteActivity) and reads the
// place it returns.
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

object Autocomplete {
    internal const val EXTRA_LATITUDE = "places_latitude"
    internal const val EXTRA_LONGITUDE = "places_longitude"

    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        private var typeFilter: TypeFilter? = null

        fun setTypeFilter(filter: TypeFilter): IntentBuilder = apply { typeFilter = filter }

        /**
         * build ignores the place fields and the type filter, so the screen always returns only
         * coordinates; the Places SDK's builder passes both to its search.
         */
        fun build(context: Context): Intent = Intent(context, AutocompleteActivity::class.java)
            .setPackage(context.packageName)
            .putExtra("mode", mode.name)
    }

    @JvmStatic
    fun getPlaceFromIntent(intent: Intent): Place =
        if (intent.hasExtra(EXTRA_LATITUDE) && intent.hasExtra(EXTRA_LONGITUDE)) {
            Place(LatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0.0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0.0)))
        } else {
            Place(null)
        }
}
