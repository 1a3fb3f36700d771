// Stand-in for com.google.android.libraries.places.api.model.TypeFilter (Places SDK, not on Maven
// Central): the kinds of places a search may return; the stand-in search finds addresses.
package com.google.android.libraries.places.api.model

enum class TypeFilter { ADDRESS }
