/*
 * Binds one CameraAppDto to a row. It sets the name text, a green or gray radio image for the
 * selected state, and an icon loaded from a URL with Coil, and it sends a click on the row back to
 * the adapter's callback.
 */
package com.fenletor.android.mezzo.mvi.view.adapter

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ItemCameraSettingsBinding
import com.fenletor.android.mezzo.mvi.mvi.CameraAppDto
import com.fenletor.android.mezzo.utils.ILoggable

class CameraAppViewHolder(
    private val binding: ItemCameraSettingsBinding,
    private val onClickListener: (CameraAppDto) -> Unit
) : RecyclerView.ViewHolder(binding.root), ILoggable {

    fun onBind(item: CameraAppDto) {
        onBindCameraApp(item)
    }

    private fun onBindCameraApp(item: CameraAppDto) {
        with(binding) {
            itemCameraName.text = item.appName
            // The radio drawable is set on every bind, so a recycled row never keeps another
            // item's selection.
            val selectorRes = if (item.isSelected) R.drawable.radio_green_selector else R.drawable.radio_gray_selector
            itemCameraSelector.setImageResource(selectorRes)
            if(item.iconUrl.isNotBlank()) {
                // Skeleton is shown while the icon loads; falls back to the default icon on error
                itemCameraImage.load(item.iconUrl) {
                    listener(
                        onStart = { skeleton.showSkeleton() },
                        onError = { _, result ->
                            log("Can't load camera icon by url: ${item.iconUrl}", result.throwable)
                            skeleton.showOriginal()
                            itemCameraImage.setImageResource(R.drawable.my_cameras)
                        },
                        onSuccess = { _, _ -> skeleton.showOriginal() }
                    )
                }
            } else {
                // A blank URL gets the default icon directly, which also replaces any icon left by
                // the previous item in a recycled row.
                itemCameraImage.setImageResource(R.drawable.my_cameras)
            }
            itemView.setOnClickListener { onClickListener(item) }
        }
    }
}
