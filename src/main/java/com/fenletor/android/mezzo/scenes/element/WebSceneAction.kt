/*
 * Describes a scene action that sends a typed message to a list of shared users. Preview and
 * description both list user names, joined pairwise through a localized comma-separated format.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.SharedSceneEntity
import com.fenletor.android.mezzo.scenes.element.action.data.WebActionFullType
import com.fenletor.android.mezzo.scenes.element.data.NumberData
import com.fenletor.android.mezzo.scenes.model.WebActionModel

import kotlinx.parcelize.Parcelize

@Parcelize
data class WebSceneAction(
        val type: WebActionFullType,
        val text: String,
        val users: List<SharedSceneEntity>,
        var number: Int = 0) : HealthySceneAction {

    override val model: WebActionModel
        get() = WebActionModel(NumberData(number))
    override fun getPreview(context: Context): String {
        var preview = context.getString(R.string.scene_send_to, getUsersString(context))
        return preview
    }

    override fun getDescription(context: Context): String = context.getString(
            R.string.scene_send_my_to,
            context.getString(type.res),
            getUsersString(context)
    )

    private fun joinUsers(context: Context, user1Name: String, user2Name: String): String = context.getString(
            R.string.new_scene_condition_scene_comma_separated,
            user1Name,
            user2Name
    )

    // Folds all user names into one string using the localized separator.
    private fun getUsersString(context: Context): String {
        val size = users.size
        return when {
            // With no users the text gets an empty string where the names go.
            size == 0 -> ""
            size == 1 -> users.first().name
            else -> {
                var str = joinUsers(context, users[0].name, users[1].name)
                // The loop starts at 3 because the first two names are already joined; for four
                // users it calls join(join(join(u0, u1), u2), u3).
                for (i in 3..size) {
                    str = joinUsers(context, str, users[i - 1].name)
                }
                str
            }
        }
    }
}
