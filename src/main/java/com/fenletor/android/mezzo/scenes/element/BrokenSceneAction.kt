/*
 * Singleton action with no settings: its model is the fixed broken action model, and its preview
 * and description are the same string formatted with getBrokenColor.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.model.BrokenActionModel
import kotlinx.parcelize.Parcelize

@Parcelize
object BrokenSceneAction : SceneAction {
    override val model: BrokenActionModel
        get() = BrokenActionModel

    override fun getPreview(context: Context): String =
        context.getString(R.string.new_scene_action_scene_broken_action, getBrokenColor(context))

    override fun getDescription(context: Context): String {
        return getPreview(context)
    }

}
