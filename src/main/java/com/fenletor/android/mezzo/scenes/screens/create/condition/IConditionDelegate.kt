package com.fenletor.android.mezzo.scenes.screens.create.condition

import android.os.Parcelable
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.model.SceneBuilder

/**
 * What the condition screen shows for one kind of condition: the condition being made, the scene
 * it goes into, and the view placed in the screen's main section.
 */
interface IConditionDelegate : Parcelable {
    val condition: SceneCondition
    val sceneBuilder: SceneBuilder

    fun insertNestedView(fragment: Fragment, inflater: LayoutInflater, viewGroup: ConstraintLayout)
}
