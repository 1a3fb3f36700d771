/*
 * Shows CameraAppDto items in a RecyclerView. ListAdapter diffs each submitted list with
 * CameraAppDiffUtil. Each row is an inflated ItemCameraSettingsBinding wrapped in a
 * CameraAppViewHolder, and every holder shares the same click callback.
 */
package com.fenletor.android.mezzo.mvi.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.fenletor.android.mezzo.databinding.ItemCameraSettingsBinding
import com.fenletor.android.mezzo.mvi.mvi.CameraAppDto

class CameraAppAdapter(
    private val onClickListener: (CameraAppDto) -> Unit
) : ListAdapter<CameraAppDto, CameraAppViewHolder>(CameraAppDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraAppViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = ItemCameraSettingsBinding.inflate(inflater, parent, false)
        return CameraAppViewHolder(binding, onClickListener)
    }

    override fun onBindViewHolder(holder: CameraAppViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }
}
