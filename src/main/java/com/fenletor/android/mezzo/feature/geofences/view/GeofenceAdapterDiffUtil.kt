/*
 * Lets RecyclerView list diffing match geofence rows by their number field. A row is redrawn only
 * when the old and new models are not equal under equals.
 */
package com.fenletor.android.mezzo.feature.geofences.view

import androidx.recyclerview.widget.DiffUtil
import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceUIModel

class GeofenceAdapterDiffUtil : DiffUtil.ItemCallback<GeofenceUIModel>() {
    override fun areItemsTheSame(oldItem: GeofenceUIModel, newItem: GeofenceUIModel): Boolean {
        return oldItem.number == newItem.number
    }

    override fun areContentsTheSame(oldItem: GeofenceUIModel, newItem: GeofenceUIModel): Boolean {
        return oldItem == newItem
    }
}
