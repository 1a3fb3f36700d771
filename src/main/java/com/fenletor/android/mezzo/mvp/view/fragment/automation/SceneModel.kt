package com.fenletor.android.mezzo.mvp.view.fragment.automation

import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.shared.SceneModelDescription

/**
 * One row of the scene list: the stored scene as the list shows it. isProgress is set while a
 * switch is pending; isExpanded shows the row's description and edit buttons.
 */
data class SceneModel(
    val number: Int,
    val isValid: Boolean,
    val isActive: Boolean,
    val name: String,
    val description: SceneModelDescription,
    val isUserTriggerable: Boolean,
    val position: Int,
    val isProgress: Boolean,
    val isExpanded: Boolean,
) {
    /**
     * The scene editor's builder for this scene, with the conditions and actions of its
     * description.
     */
    fun toSceneBuilder(isEditing: Boolean): SceneBuilder =
        SceneBuilder(
            isEditing = isEditing,
            number = number,
            name = name,
            isActive = isActive,
            conditions = description.conditions,
            actions = description.actions,
            position = position
        )
}
