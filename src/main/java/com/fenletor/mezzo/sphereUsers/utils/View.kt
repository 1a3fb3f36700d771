/*
 * Loads a user avatar into an ImageView. A non-blank URL is fetched through Coil and
 * circle-cropped. Otherwise a tinted placeholder icon with dp padding is shown. The two size
 * helpers differ only in that padding.
 */
package com.fenletor.mezzo.sphereUsers.utils

import android.graphics.PorterDuff
import android.widget.ImageView

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.fenletor.mezzo.sharedAndroidUI.mesure.dpToPx
import com.fenletor.mezzo.sphereUsers.R
import com.fenletor.mezzo.sphereUsers.domain.model.AvatarUrl

fun ImageView.loadAvatar(avatar: String, paddingDp: Int) {
    val avatarUrl = avatar
    if (avatarUrl.isNotBlank()) {
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(avatarUrl)
            .target(this)
            .transformations(CircleCropTransformation())
            .build()
        imageLoader.enqueue(request)
        // We need to clear the tint applied in the other block
        imageTintMode = PorterDuff.Mode.DST
        // Padding left by the placeholder branch is reset so the photo fills the view.
        setPadding(0, 0, 0, 0)
    } else {
        val padding = paddingDp.dpToPx()

        // SRC_ATOP paints the tint over the placeholder's opaque pixels only.
        imageTintMode = PorterDuff.Mode.SRC_ATOP
        setImageResource(R.drawable.ic_baseline_person_24)

        setPadding(padding, padding, padding, padding)
    }
}

fun ImageView.loadSmallAvatar(avatar: AvatarUrl) {
    loadAvatar(avatar.url, 8)
}

fun ImageView.loadBigAvatar(avatarUrl: AvatarUrl) {
    loadAvatar(avatarUrl.url, 15)
}
