/*
 * Display model that the companion factory builds from a UserActivity as a title, two drawable ids
 * and a date string.
 */
package com.fenletor.android.mezzo.mvi.mvi.hardware

import androidx.annotation.DrawableRes
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.model.UserActivity
import com.fenletor.android.mezzo.model.types.ActivitySource

data class UserActivityDto(
    val title: String,
    @DrawableRes val iconRes: Int,
    @DrawableRes val statusRes: Int,
    val date: String
) {

    companion object {
        fun from(userActivity: UserActivity): UserActivityDto {
            return UserActivityDto(
                title = userActivity.title,
                iconRes = if (userActivity.source == ActivitySource.HUB) {
                    R.drawable.ic_mezzo_hub_transparent
                } else {
                    R.drawable.ic_icon_cloud
                },
                statusRes = if (userActivity.isSuccess) R.drawable.ic_take else R.drawable.ic_content_clear,
                date = userActivity.getFormattedTime() ?: "No data"
            )
        }
    }
}
