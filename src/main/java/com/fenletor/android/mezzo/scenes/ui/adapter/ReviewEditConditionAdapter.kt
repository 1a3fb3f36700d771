/*
 * Shows a scene's conditions as sentence-like rows, each with edit and delete buttons and, after
 * the first, an AND/OR choice. The adapter binds each row by handing the row holder the blocked
 * flag from the base adapter, the row position, the condition and three wrapper lambdas. Taps on
 * those controls report the condition, and for the radio buttons the chosen Operand, to the
 * callbacks given to the constructor. Calling blockAllButtons or unblockAllButtons rebinds every
 * row, which disables or re-enables all of its controls.
 */
package com.fenletor.android.mezzo.scenes.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ConditionsReviewItemBinding
import com.fenletor.android.mezzo.scenes.element.BrokenSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.getBrokenColor
import com.fenletor.android.mezzo.utils.parseFromHtml

/**
 * Adapter for reviewing and editing scene conditions
 */
class ReviewEditConditionAdapter(
        private val context: Context,
        private val conditions: List<SceneCondition>,
        private var onOperandChanged: ((sceneCondition: SceneCondition,
                                               operand: Operand) -> Unit)?,
        private var onEdit: ((sceneCondition: SceneCondition) -> Unit)?,
        private var onDelete: ((sceneCondition: SceneCondition) -> Unit)?
) : ReviewEditBaseAdapter<ReviewEditConditionAdapter.ViewHolder>() {


    /**
     * Inner, so it can read the adapter's context and the size of its conditions list.
     */
    inner class ViewHolder(val binding: ConditionsReviewItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setup(areButtonsBlocked: Boolean,
                  position: Int,
                  condition: SceneCondition,
                  onOperandChanged: (sceneCondition: SceneCondition,
                                     operand: Operand) -> Unit,
                  onEdit: (sceneCondition: SceneCondition) -> Unit,
                  onDelete: (sceneCondition: SceneCondition) -> Unit) {
            // The first row starts the sentence, so it takes the capitalized prefix string
            // resource; later rows take the lowercase one. The chosen resource is a format string
            // that receives the condition's description.
            val stringResJoin =
                    if (position == 0) {
                        condition.prefix.capitalized
                    } else {
                        condition.prefix.lowercase
                    }
            // A broken condition ignores its own prefix and description and uses a dedicated
            // string formatted with the broken color. That string still follows the same
            // capitalization rule based on position.
            val description = if (condition is BrokenSceneCondition) {
                context.getString(
                        if (position == 0) {
                            R.string.new_scene_condition_scene_broken_condition_capitalized
                        } else {
                            R.string.new_scene_condition_scene_broken_condition
                        },
                        getBrokenColor(context))
            } else {
                context.getString(stringResJoin, condition.getDescription(context))
            }
            binding.descriptionTextView.text = description.parseFromHtml()
            // The delete button shows only when more than one condition exists, so a scene's last
            // condition cannot be removed here.
            binding.deleteButton.visibility = if (conditions.size > 1) View.VISIBLE else View.GONE
            // The operand choice is hidden for the condition whose operand is FIRST, since no
            // earlier condition exists for it to join.
            binding.radioButtonsGroup.visibility =
                    if (condition.operand != Operand.FIRST) View.VISIBLE else View.GONE
            // Blocking only disables the controls; the click listeners below are still set on
            // every bind.
            binding.editButton.isEnabled = !areButtonsBlocked
            binding.deleteButton.isEnabled = !areButtonsBlocked
            binding.andRadioButton.isEnabled = !areButtonsBlocked
            binding.orRadioButton.isEnabled = !areButtonsBlocked

            if (condition.operand == Operand.OR) {
                binding.orRadioButton.isChecked = true
            } else if (condition.operand == Operand.AND) {
                binding.andRadioButton.isChecked = true
            }

            binding.editButton.setOnClickListener {
                onEdit.invoke(condition)
            }
            binding.deleteButton.setOnClickListener {
                onDelete.invoke(condition)
            }
            binding.orRadioButton.setOnClickListener {
                onOperandChanged.invoke(condition, Operand.OR)
            }
            binding.andRadioButton.setOnClickListener {
                onOperandChanged.invoke(condition, Operand.AND)
            }
        }

    }


    /**
     * Inflated with the parent but not attached to it, so the row gets layout params suited to the
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ConditionsReviewItemBinding
                    .inflate(LayoutInflater.from(context), parent, false))

    // Callbacks are read at click time, so they are ignored after detaching
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
            holder.setup(areAllButtonsBlocked,
                    position,
                    conditions[position],
                    { condition, operand -> onOperandChanged?.invoke(condition, operand) },
                    { condition -> onEdit?.invoke(condition) },
                    { condition -> onDelete?.invoke(condition) }
            )

    override fun getItemCount(): Int = conditions.size

    /**
     * Once nulled, the callbacks are never set again, so if this adapter is attached again its
     * taps do nothing.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        onOperandChanged = null
        onEdit = null
        onDelete = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

}
