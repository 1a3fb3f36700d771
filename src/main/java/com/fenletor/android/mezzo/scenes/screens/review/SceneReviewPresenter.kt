/*
 * Holds the scene under review as a SceneBuilder that is replaced by a copy on every edit and
 * redrawn through setSceneBuilder. Operand changes and deletions stay on this screen. Editing or
 * adding an element stores a change or add flow in a copied builder and sends it to the screen
 * that handles that element. submit saves the name from the view, checks it, and creates or
 * updates the scene through the requester, unblocking the screen again on failure.
 */
package com.fenletor.android.mezzo.scenes.screens.review

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.requester.scene.ISceneRequester
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.scenes.element.AnotherSceneCondition
import com.fenletor.android.mezzo.scenes.element.HealthySceneAction
import com.fenletor.android.mezzo.scenes.element.SceneAction
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.StatefulSceneCondition
import com.fenletor.android.mezzo.scenes.element.UserTriggerSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.AddMoreActionFlow
import com.fenletor.android.mezzo.scenes.model.AddMoreConditionFlow
import com.fenletor.android.mezzo.scenes.model.ChangeActionFlow
import com.fenletor.android.mezzo.scenes.model.ChangeConditionFlow
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.switchThread
import moxy.InjectViewState

/**
 * Keeps the scene being reviewed, applies the user's edits to it and stores it on the hub (new or
 * changed) through the scene requester.
 */
@InjectViewState
class SceneReviewPresenter(private val sceneRequester: ISceneRequester) : BaseMvpPresenter<SceneReviewView>() {

    /**
     * Null until setSceneBuilder runs; every method returns without effect before that.
     */
    private var sceneBuilder: SceneBuilder? = null

    fun setSceneBuilder(builder: SceneBuilder) {
        sceneBuilder = builder
        viewState.render(builder)
    }

    // render is skipped while no view is attached, so the scene is drawn once the view comes
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        sceneBuilder?.let { viewState.render(it) }
    }

    fun changeName(name: String) {
        // No render here, since the name field already shows this text.
        sceneBuilder = sceneBuilder?.copy(name = name)
    }

    fun changeOperand(condition: SceneCondition, operand: Operand) {
        val builder = sceneBuilder ?: return
        setSceneBuilder(builder.copy(conditions = builder.getChangedConditions(condition, operand)))
    }

    /**
     * The first condition keeps the FIRST operand, so the one after a removed first condition takes
     * it over.
     */
    fun deleteCondition(condition: SceneCondition) {
        val builder = sceneBuilder ?: return
        // List minus removes only the first equal element. For example, [A FIRST, B AND, C OR]
        // minus A gives [B, C], and B is switched to FIRST, which leaves [B FIRST, C OR].
        val conditions = (builder.conditions - condition).mapIndexed { index, it ->
            if (index == 0 && it.operand != Operand.FIRST) it.changeOperandTo(Operand.FIRST) else it
        }
        val newBuilder = builder.copy(conditions = conditions)
        // When nothing is left, the emptied builder is not stored here; the user goes straight to
        // pick a first condition and carries that builder along.
        if (conditions.isEmpty()) viewState.moveToConditionType(Operand.FIRST, newBuilder) else setSceneBuilder(newBuilder)
    }

    fun deleteAction(action: SceneAction) {
        val builder = sceneBuilder ?: return
        val newBuilder = builder.copy(actions = builder.actions - action)
        // Actions follow the same rule: removing the last one leads to the action type picker with
        // the emptied scene.
        if (newBuilder.actions.isEmpty()) viewState.moveToActionType(newBuilder) else setSceneBuilder(newBuilder)
    }

    fun editCondition(condition: SceneCondition) {
        // The change flow lives only in the copy sent onward; the presenter's own builder keeps
        // its flow.
        val builder = sceneBuilder?.copy(conditionFlow = ChangeConditionFlow(condition)) ?: return
        // Branches are tried in order and the first match wins; a condition of none of the listed
        // types reopens the type picker for its operand.
        when (condition) {
            is UserTriggerSceneCondition -> viewState.moveToUserTriggerCondition(condition.operand, builder)
            is AnotherSceneCondition -> viewState.moveToAnotherSceneCondition(condition, builder)
            is StatefulSceneCondition -> viewState.moveToDeviceCondition(condition, builder)
            else -> viewState.moveToConditionType(condition.operand, builder)
        }
    }

    fun editAction(action: SceneAction) {
        val builder = sceneBuilder?.copy(actionFlow = ChangeActionFlow(action)) ?: return
        if (action is HealthySceneAction) viewState.moveToAction(action, builder) else viewState.moveToActionType(builder)
    }

    fun addMoreConditions() {
        val builder = sceneBuilder ?: return
        // Added conditions start with the AND operand.
        viewState.moveToConditionType(Operand.AND, builder.copy(conditionFlow = AddMoreConditionFlow))
    }

    fun addMoreActions() {
        val builder = sceneBuilder ?: return
        viewState.moveToActionType(builder.copy(actionFlow = AddMoreActionFlow))
    }

    /**
     * A new scene is created with its web actions; an edited one is updated under its number.
     */
    fun submit() {
        // This must come first, because the name typed in the field reaches the builder only
        // through saveName and then changeName.
        viewState.saveName()
        val builder = sceneBuilder ?: return
        if (builder.name.isNullOrBlank()) {
            viewState.showSnackBar(R.string.scene_review_name_missing)
            return
        }
        viewState.blockAllButtons()
        // The builder captured above is the one sent. On failure the presenter's builder is
        // unchanged and is handed back with unblockAllButtons.
        completable {
            if (builder.isEditing) sceneRequester.updateScene(builder)
            else sceneRequester.createSceneWithWebActions(builder)
        }
            .switchThread()
            .autoSubscribe(
                onComplete = { viewState.finishActivity() },
                onError = {
                    viewState.unblockAllButtons(sceneBuilder)
                    viewState.showSnackBar(R.string.scene_review_save_error)
                }
            )
    }
}
