// Stand-in for the Places SDK's address search screen (not on Maven Central): the user types an
// address, the platform Geocoder finds it, and its coordinates are handed back as the result.
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

class AutocompleteActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val query = EditText(this).apply { hint = "Address" }
        val search = Button(this).apply { text = "Search" }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(query)
            addView(search)
        })
        search.setOnClickListener {
            @Suppress("DEPRECATION")
            val address = runCatching { Geocoder(this).getFromLocationName(query.text.toString(), 1) }
                .getOrNull()?.firstOrNull()
            if (address == null) {
                Toast.makeText(this, "Address not found", Toast.LENGTH_SHORT).show()
            } else {
                setResult(
                    RESULT_OK,
                    Intent().putExtra(Autocomplete.EXTRA_LATITUDE, address.latitude)
                        .putExtra(Autocomplete.EXTRA_LONGITUDE, address.longitude)
                )
                finish()
            }
        }
    }
}
