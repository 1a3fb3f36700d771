/*
 * Stands between the presenter and every attached SceneReviewView. Each call on this object wraps
 * its arguments in a command, hands the command to the command queue, forwards the same call to
 * each attached view, and then reports the command done. Every command carries SkipStrategy, so
 * the queue keeps none of them. A view that attaches later is therefore not replayed any earlier
 * navigation, rendering or snackbar. The inner command classes give the queue an object with a
 * tag, a strategy and an apply method that repeats the call on a given view.
 */
package com.fenletor.android.mezzo.scenes.screens.review

import com.fenletor.android.mezzo.scenes.element.AnotherSceneCondition
import com.fenletor.android.mezzo.scenes.element.HealthySceneAction
import com.fenletor.android.mezzo.scenes.element.StatefulSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Extends MvpViewState for its views set, the hasNotView check and the viewCommands queue, and
 * implements SceneReviewView so the presenter can call it in place of the real view.
 */
open class `SceneReviewView$$State` : MvpViewState<SceneReviewView>(), SceneReviewView {
    override fun finishActivity() {
        val command = FinishActivityCommand()
        // beforeApply runs first so the strategy could record the command even with no view
        // attached; under SkipStrategy it records nothing.
        viewCommands.beforeApply(command)
        // With no view attached, the call is dropped here and afterApply is never reached.
        if (hasNotView()) return
        // Each attached view gets the call directly, not through command.apply.
        for (view in views) {
            view.finishActivity()
        }
        // afterApply lets the strategy act once all views have handled the command; under
        // SkipStrategy it leaves the queue unchanged.
        viewCommands.afterApply(command)
    }

    /**
     * Every method below follows the same four steps as finishActivity, differing only in the
     * command class and the arguments it carries.
     */
    override fun blockAllButtons() {
        val command = BlockAllButtonsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.blockAllButtons()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The parameter is named builder here but sceneBuilder in the interface. A caller using a
     * named argument through the SceneReviewView type must write sceneBuilder. A null builder is
     * passed on unchanged.
     */
    override fun unblockAllButtons(builder: SceneBuilder?) {
        val command = UnblockAllButtonsCommand(builder)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.unblockAllButtons(builder)
        }
        viewCommands.afterApply(command)
    }

    override fun render(builder: SceneBuilder) {
        val command = RenderCommand(builder)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.render(builder)
        }
        viewCommands.afterApply(command)
    }

    override fun moveToUserTriggerCondition(
        operand: Operand,
        builder: SceneBuilder?
    ) {
        val command = MoveToUserTriggerConditionCommand(operand, builder)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.moveToUserTriggerCondition(operand, builder)
        }
        viewCommands.afterApply(command)
    }

    override fun moveToDeviceCondition(
        condition: StatefulSceneCondition?,
        builder: SceneBuilder?
    ) {
        val command = MoveToDeviceConditionCommand(condition, builder)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.moveToDeviceCondition(condition, builder)
        }
        viewCommands.afterApply(command)
    }

    override fun moveToAnotherSceneCondition(
        condition: AnotherSceneCondition?,
        builder: SceneBuilder?
    ) {
        val command = MoveToAnotherSceneConditionCommand(condition, builder)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.moveToAnotherSceneCondition(condition, builder)
        }
        viewCommands.afterApply(command)
    }

    override fun moveToAction(
        action: HealthySceneAction?,
        builder: SceneBuilder?
    ) {
        val command = MoveToActionCommand(action, builder)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.moveToAction(action, builder)
        }
        viewCommands.afterApply(command)
    }

    override fun moveToActionType(builder: SceneBuilder?) {
        val command = MoveToActionTypeCommand(builder)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.moveToActionType(builder)
        }
        viewCommands.afterApply(command)
    }

    override fun moveToConditionType(
        operand: Operand,
        builder: SceneBuilder?
    ) {
        val command = MoveToConditionTypeCommand(operand, builder)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.moveToConditionType(operand, builder)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnackBar(message: Int) {
        val command = ShowSnackBarCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSnackBar(message)
        }
        viewCommands.afterApply(command)
    }

    override fun saveName() {
        val command = SaveNameCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.saveName()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class names its method in the tag string and uses SkipStrategy. Its apply
     * repeats the call, which the queue would use only for commands it had kept.
     */
    inner class FinishActivityCommand :
        ViewCommand<SceneReviewView>("finishActivity", SkipStrategy::class.java) {
        override fun apply(view: SceneReviewView) {
            view.finishActivity()
        }
    }

    inner class BlockAllButtonsCommand :
        ViewCommand<SceneReviewView>("blockAllButtons", SkipStrategy::class.java) {
        override fun apply(view: SceneReviewView) {
            view.blockAllButtons()
        }
    }

    /**
     * The command stores the builder reference given at call time. Any later apply would see
     * whatever state that builder object has by then.
     */
    inner class UnblockAllButtonsCommand(val sceneBuilder: SceneBuilder?) :
        ViewCommand<SceneReviewView>("unblockAllButtons", SkipStrategy::class.java) {
        override fun apply(view: SceneReviewView) {
            view.unblockAllButtons(sceneBuilder)
        }
    }

    /**
     * Unlike the other builder-carrying commands, render requires a non-null builder, matching the
     * interface signature.
     */
    inner class RenderCommand(val sceneBuilder: SceneBuilder) :
        ViewCommand<SceneReviewView>("render", SkipStrategy::class.java) {
        override fun apply(view: SceneReviewView) {
            view.render(sceneBuilder)
        }
    }

    /**
     * The operand is non-null while the builder may be null; both are held only so apply can pass
     * them back to the view.
     */
    inner class MoveToUserTriggerConditionCommand(
        val operand: Operand,
        val sceneBuilder: SceneBuilder?
    ) :
        ViewCommand<SceneReviewView>("moveToUserTriggerCondition", SkipStrategy::class.java) {
        override fun apply(view: SceneReviewView) {
            view.moveToUserTriggerCondition(operand, sceneBuilder)
        }
    }

    inner class MoveToDeviceConditionCommand(
        val condition: StatefulSceneCondition?,
        val sceneBuilder: SceneBuilder?
    ) :
        ViewCommand<SceneReviewView>("moveToDeviceCondition", SkipStrategy::class.java) {
        override fun apply(view: SceneReviewView) {
            view.moveToDeviceCondition(condition, sceneBuilder)
        }
    }

    inner class MoveToAnotherSceneConditionCommand(
        val condition: AnotherSceneCondition?,
        val sceneBuilder: SceneBuilder?
    ) :
        ViewCommand<SceneReviewView>("moveToAnotherSceneCondition", SkipStrategy::class.java) {
        override fun apply(view: SceneReviewView) {
            view.moveToAnotherSceneCondition(condition, sceneBuilder)
        }
    }

    inner class MoveToActionCommand(
        val action: HealthySceneAction?,
        val sceneBuilder: SceneBuilder?
    ) :
        ViewCommand<SceneReviewView>("moveToAction", SkipStrategy::class.java) {
        override fun apply(view: SceneReviewView) {
            view.moveToAction(action, sceneBuilder)
        }
    }

    inner class MoveToActionTypeCommand(val sceneBuilder: SceneBuilder?) :
        ViewCommand<SceneReviewView>("moveToActionType", SkipStrategy::class.java) {
        override fun apply(view: SceneReviewView) {
            view.moveToActionType(sceneBuilder)
        }
    }

    inner class MoveToConditionTypeCommand(
        val operand: Operand,
        val sceneBuilder: SceneBuilder?
    ) :
        ViewCommand<SceneReviewView>("moveToConditionType", SkipStrategy::class.java) {
        override fun apply(view: SceneReviewView) {
            view.moveToConditionType(operand, sceneBuilder)
        }
    }

    inner class ShowSnackBarCommand(val message: Int) :
        ViewCommand<SceneReviewView>("showSnackBar", SkipStrategy::class.java) {
        override fun apply(view: SceneReviewView) {
            view.showSnackBar(message)
        }
    }

    /**
     * Like FinishActivityCommand and BlockAllButtonsCommand, it carries no arguments, so every
     * instance applies the same way.
     */
    inner class SaveNameCommand : ViewCommand<SceneReviewView>("saveName", SkipStrategy::class.java) {
        override fun apply(view: SceneReviewView) {
            view.saveName()
        }
    }
}
