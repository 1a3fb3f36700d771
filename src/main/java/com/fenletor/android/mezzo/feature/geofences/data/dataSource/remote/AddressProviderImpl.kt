/*
 * Turns coordinates into a one-line address with Android's Geocoder, running on the injected
 * background dispatcher. getAddress takes the first result of a five-second lookup and formats it,
 * returning Result.Failure on any error except cancellation. Both Geocoder APIs are bridged into
 * one suspend call: the listener form from Android 13 and the blocking form used before it.
 */
package com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build

import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedCore.utils.Result

import java.util.Locale
import java.util.concurrent.CancellationException

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class AddressProviderImpl(context: Context, private val backgroundDispatcher: CoroutineDispatcher) :
    AddressProvider, ILoggable {

    private val geocoder = Geocoder(context, Locale.ENGLISH)

    override suspend fun getAddress(lat: Double, lng: Double): Result<String> =
        withContext(backgroundDispatcher) {
            try {
                val addresses = getAddressesFromLocation(lat, lng)
                // An empty list, a timeout or a null first entry each give the text N/A rather
                // than a failure.
                val addressLine = addresses.firstOrNull()?.let { formatAddress(it) } ?: "N/A"

                log("Address by [lat:$lat, lng:$lng, address:$addressLine]")

                Result.Success(addressLine)
            } catch (e: Throwable) {
                // Rethrown so that the caller's cancellation still propagates instead of being
                // reported as a Failure.
                if (e is CancellationException) {
                    throw e
                }
                Result.Failure(e)
            }
        }

    private suspend fun getAddressesFromLocation(lat: Double, lng: Double): List<Address?> =
        withTimeoutOrNull(5000) {
            suspendCancellableCoroutine<List<Address?>> { continuation ->
                // Logged when the coroutine is cancelled after the result was delivered
                val onCancellation: (Throwable) -> Unit = { throwable ->
                    log("Geocoder request cancelled", throwable)
                }


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    geocoder.getFromLocation(lat, lng, 1, object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            continuation.resume(addresses) { cause, _, _ -> onCancellation(cause) }
                        }

                        // Geocoder errors resume the coroutine with an IllegalStateException,
                        // which getAddress turns into a Failure.
                        override fun onError(errorMessage: String?) {
                            continuation.resumeWithException(
                                IllegalStateException(errorMessage ?: "Geocoder error")
                            )
                        }
                    })
                } else {
                    @Suppress("DEPRECATION")
                    try {
                        // This older call blocks its thread, which here belongs to the background
                        // dispatcher; any exception it throws is passed to the coroutine.
                        val addresses = geocoder.getFromLocation(lat, lng, 1)
                        continuation.resume(addresses ?: emptyList(), onCancellation)
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                    }
                }
            }
        } ?: emptyList()

    private fun formatAddress(address: Address): String {
        val sb = StringBuilder()
        // maxAddressLineIndex is -1 when there are no lines, so the result is an empty string;
        // with lines A and B the result is "A, B".
        for (i in 0..address.maxAddressLineIndex) {
            sb.append(address.getAddressLine(i))
            if (i < address.maxAddressLineIndex) {
                sb.append(", ")
            }
        }
        return sb.toString()
    }

}
