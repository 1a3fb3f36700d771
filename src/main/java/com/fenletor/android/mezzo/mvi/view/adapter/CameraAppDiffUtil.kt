/*
 * Tells ListAdapter how to diff CameraAppDto lists. Rows match by appId, and a matched row is
 * rebound only when the items differ by equals.
 */
package com.fenletor.android.mezzo.mvi.view.adapter

import androidx.recyclerview.widget.DiffUtil

import com.fenletor.android.mezzo.mvi.mvi.CameraAppDto

class CameraAppDiffUtil : DiffUtil.ItemCallback<CameraAppDto>() {
    override fun areItemsTheSame(oldItem: CameraAppDto, newItem: CameraAppDto): Boolean {
        return oldItem.appId == newItem.appId
    }

    override fun areContentsTheSame(oldItem: CameraAppDto, newItem: CameraAppDto): Boolean {
        return oldItem == newItem
    }
}
