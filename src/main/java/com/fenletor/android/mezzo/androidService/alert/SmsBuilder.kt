package com.fenletor.android.mezzo.androidService.alert

import android.location.Location

import com.fenletor.android.mezzo.api.requester.UrlShortenerApiRequester
import com.fenletor.android.mezzo.helper.AlertHelper
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.single

/**
 * Class should build SMS message to send to the Mezzo users. The message should contain several elements and use different API to receive a short link for a map address
 * in order to limit the length of the SMS.
 */
class SmsBuilder {

    var location: Location? = null
    var address: String = ""

    /**
     * When a location is known, the callback runs on the IO scheduler after the shortener call,
     * otherwise it runs synchronously on the caller's thread. A failed shortening falls back to
     * the full map URL.
     */
    fun buildMessage(callback: (String) -> Unit) {
        val googleMapUrl = buildMapUrl()

        if (googleMapUrl == null) {
            callback(buildMessage(googleMapUrl))
        } else {
            single { UrlShortenerApiRequester().getShortUrl(googleMapUrl) }
                .subscribeOn(ioThread)
                .subscribe(
                    // onSuccess
                    { response -> callback(buildMessage(response.shortUrl)) },
                    // onError
                    { error -> callback(buildMessage(googleMapUrl)) }
                )
        }
    }

    // Should take Mezzo alert message as a base and append information about the location alert triggered and a map URL of the location.
    private fun buildMessage(googleMapUrl: String?): String {
        val message = StringBuilder()
        // A null alert message is skipped, so the text then starts with EMERGENCY_AT.
        AlertHelper.getMessage()?.let {
            message.append("$it ")
        }

        message.append(EMERGENCY_AT)
        message.append(" $address")

        if (googleMapUrl == null) message.append(" $UNKNOWN_LOCATION") else {
            message.append(" (")
            message.append(googleMapUrl)
            message.append(")")
        }
        return message.toString()
    }

    // Should create URL of Google Maps for a specific location (will be used later for Message Builder)
    private fun buildMapUrl(): String? {
        // The result is null only when no location is set, which makes the message read as an
        // unknown location.
        val lat = location?.latitude ?: return null
        val lng = location?.longitude ?: return null
        return GOOGLE_MAPS_URL_PREFIX + lat + ',' + lng + "&ll=" + lat + ',' + lng + "&z=17"
    }

    companion object {
        const val EMERGENCY_AT = "Emergency At: "
        private const val GOOGLE_MAPS_URL_PREFIX = "http://maps.google.com/maps?q="
        const val UNKNOWN_LOCATION = "Unknown location"
    }
}
