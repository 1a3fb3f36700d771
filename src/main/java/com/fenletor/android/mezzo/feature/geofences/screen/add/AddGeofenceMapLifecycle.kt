/*
 * Forwards lifecycle events from an owner to a MapView, so the map starts, resumes, pauses, stops
 * and is destroyed in step with that owner once this observer is registered.
 */
package com.fenletor.android.mezzo.feature.geofences.screen.add

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.MapView

internal class AddGeofenceMapLifecycle(private val map: MapView) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_CREATE and ON_ANY fall to else, so the map's onCreate is never called from here.
        when (event) {
            Lifecycle.Event.ON_START -> map.onStart()
            Lifecycle.Event.ON_RESUME -> map.onResume()
            Lifecycle.Event.ON_PAUSE -> map.onPause()
            Lifecycle.Event.ON_STOP -> map.onStop()
            Lifecycle.Event.ON_DESTROY -> map.onDestroy()
            else -> Unit
        }
    }
}
