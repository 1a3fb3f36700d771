/*
 * Turns a location into a map Drawable. It builds a Google Static Maps URL from the coordinates,
 * the requested view size and the interactor's API key, then loads that URL with Coil. If nothing
 * is loaded, it uses the unknown_map resource instead.
 */
package com.fenletor.mezzo.wizard.useCases

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import coil.ImageLoader
import coil.request.ImageRequest
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.dtos.Location
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import kotlinx.coroutines.CoroutineDispatcher

internal class LoadMapImageUseCase(
    private val context: Context,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val wizardInteractor: WizardInteractor
) {

    /**
     * Loads a Drawable of a map image by Google.
     * The image is generated for the given location, sized from the given height and width.
     * Falls back to the unknown map drawable when no image is loaded.
     */
    suspend fun getMapImage(location: Location, imageHeight: Int, imageWidth: Int): Result<Drawable?> = runWithContextAndCatch(backgroundDispatcher) {
        val imageUrlToLoad = getUrlToLoadMapImage(location, imageHeight, imageWidth)
        val request = ImageRequest.Builder(context)
            .data(imageUrlToLoad)
            .build()
        // A new ImageLoader is built on every call. The drawable is null when the request yields
        // no image, which leads to the fallback below.
        var res = ImageLoader(context).execute(request).drawable
        if (res == null) {
            // Even the fallback lookup can return null, which is why the result type is Drawable?.
            res = AppCompatResources.getDrawable(context, R.drawable.unknown_map)
        }
        res
    }

    private fun getUrlToLoadMapImage(latLng: Location, height: Int, width: Int): String {
        return StringBuilder()
            .append("https://maps.google.com/maps/api/staticmap?markers=")
            .append(latLng.latitude).append(",").append(latLng.longitude)
            .append("&zoom=17")
            .append("&size=").append(width / 2).append("x").append(height / 2)
            .append("&scale=2")
            .append("&key=").append(wizardInteractor.googleMapApiKey)
            .toString()
    }

}
