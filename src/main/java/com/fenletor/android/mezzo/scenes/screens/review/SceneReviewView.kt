/*
 * Declares what a presenter can ask the scene review screen to do: close, lock or unlock its
 * buttons, render a SceneBuilder, move to condition or action screens with the builder passed
 * along, show a snackbar from an Int message, and save the name.
 */
package com.fenletor.android.mezzo.scenes.screens.review

import com.fenletor.android.mezzo.scenes.element.AnotherSceneCondition
import com.fenletor.android.mezzo.scenes.element.HealthySceneAction
import com.fenletor.android.mezzo.scenes.element.StatefulSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

/**
 * Skip puts every method under Moxy's SkipStrategy, so no call is kept for replay, and a view that
 * attaches later sees only calls made while it is attached.
 */
@Skip
interface SceneReviewView : MvpView {
    fun finishActivity()

    fun blockAllButtons()

    fun unblockAllButtons(sceneBuilder: SceneBuilder?)

    fun render(sceneBuilder: SceneBuilder)

    fun moveToUserTriggerCondition(
        operand: Operand,
        sceneBuilder: SceneBuilder?
    )

    fun moveToDeviceCondition(
        condition: StatefulSceneCondition?,
        sceneBuilder: SceneBuilder?
    )

    fun moveToAnotherSceneCondition(
        condition: AnotherSceneCondition?,
        sceneBuilder: SceneBuilder?
    )

    fun moveToAction(action: HealthySceneAction?, sceneBuilder: SceneBuilder?)

    fun moveToActionType(sceneBuilder: SceneBuilder?)

    fun moveToConditionType(
        operand: Operand,
        sceneBuilder: SceneBuilder?
    )

    fun showSnackBar(message: Int)

    fun saveName()
}
