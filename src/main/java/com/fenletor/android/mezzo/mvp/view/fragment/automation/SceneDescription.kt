package com.fenletor.android.mezzo.mvp.view.fragment.automation

import android.content.Context
import android.text.Spanned
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.BrokenSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneAction
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.getBrokenColor
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.utils.parseFromHtml

interface SceneDescription
{
    /**
     * Gets capitalized description of whole scene, e.g. "If scene of [red color] OR every 5 seconds: device Nova 1 set luminosity 50%"
     */
    fun getDescription(
        context: Context,
        conditions: List<SceneCondition>,
        actions: List<SceneAction>,
        isValid: Boolean
    ): Spanned? {

        // Can't make a description of broken scene
        if (!isValid) {
            // Invalid scenes get no description, so the caller must handle null.
            return null
        }

        // Precondition: a valid scene has at least one condition and one action. Otherwise
        // IllegalStateException is thrown.
        if (conditions.isNullOrEmpty() || actions.isNullOrEmpty()) {
            error("Check failed.")
        }

        // First condition set as is
        val firstCondition = conditions.first()
        val preposition: String
        // A broken first condition is replaced by the broken-condition text in the broken color.
        // Unlike a normal condition, it gets no prefix wrapping afterwards.
        var conditionDescription = if (firstCondition is BrokenSceneCondition) {
            preposition =  getBrokenColor(context).let {
                context.getString(R.string.new_scene_condition_scene_broken_condition_capitalized, it)
            }
            preposition
        }
        else {
            firstCondition.getDescription(context)
        }

        // Apply following conditions
        if (conditions.size > 1) {
            // Apply operand and sub conditions
            conditionDescription = buildConditionsDescription(0, context, conditionDescription, conditions.subList(1, conditions.size))
        }

        // Apply for time, e.g. "If every..."
        if (firstCondition !is BrokenSceneCondition) {
            // The prefix wraps the whole joined condition chain, not just the first condition.
            val format =  firstCondition.prefix.capitalized
            conditionDescription = context.getString(format, conditionDescription)
        }

        // First action set as is
        var actionDescription = actions.first().getDescription(context)

        // Apply following actions
        if (actions.size > 1) {
            // Apply operand and sub actions
            actionDescription = buildActionsDescription(0, context, actionDescription, actions.subList(1, actions.size))
        }

        val fullDescription = context.getString(R.string.new_scene_action_scene_then_description_replaceable, conditionDescription, actionDescription)

        // The assembled string is parsed as HTML, so markup in the resources and descriptions
        // becomes spans.
        return parseFromHtml(fullDescription)
    }

    /**
     * Builds whole condition description, i.e. computes every operand marked and the following condition and sub text. Recursive.
     * @param subConditionIndex Index of sub condition for which operand computed.
     * @param previousDescription Previously setup part of description, to be wrapped in operand.
     * @param conditions List of conditions.
     */
    private fun buildConditionsDescription(
        subConditionIndex: Int,
        context: Context,
        previousDescription: String,
        conditions: List<SceneCondition>): String {

        val subCondition = conditions[subConditionIndex]
        var subConditionText = subCondition.getDescription(context)

        // Apply for time, e.g. "If every..."
        if (subCondition !is BrokenSceneCondition) {
            // Sub-conditions use the lowercase prefix because they appear mid-sentence.
            subConditionText = context.getString(subCondition.prefix.lowercase, subConditionText)
        }

        // Each sub-condition is joined using its own operand.
        val format = getOperandString(subCondition.operand)
        var totalDescription = context.getString(format, previousDescription, subConditionText)

        // Folds left, so the result nests as ((c0 op1 c1) op2 c2). For three sub-conditions this
        // recurses three levels deep.
        if (subConditionIndex < conditions.size - 1) {
            totalDescription = buildConditionsDescription(subConditionIndex + 1, context, totalDescription, conditions)
        }

        return totalDescription
    }

    /**
     * Builds whole actions description, i.e. computes every operand marked and the following action and sub text. Recursive.
     * @param subActionIndex Index of sub action for which operand computed.
     * @param previousDescription Previously setup part of description, to be wrapped in operand.
     * @param actions List of actions.
     */
    private fun buildActionsDescription(
        subActionIndex: Int,
        context: Context,
        previousDescription: String,
        actions: List<SceneAction>
    ): String {
        val subAction = actions[subActionIndex]
        // Actions are always joined with the AND string. The actions carry no operand.
        var totalDescription = context.getString(R.string.new_scene_condition_scene_and_operand_replaceable, previousDescription, subAction.getDescription(context))

        if (subActionIndex < actions.size - 1) {
            totalDescription = buildActionsDescription(subActionIndex + 1, context, totalDescription, actions)
        }

        return totalDescription
    }

    private fun getOperandString(operand: Operand) = when (operand) {
        Operand.FIRST -> R.string.scene_empty
        Operand.AND -> R.string.new_scene_condition_scene_and_operand_replaceable
        Operand.OR -> R.string.new_scene_condition_scene_or_operand_replaceable
    }
}
