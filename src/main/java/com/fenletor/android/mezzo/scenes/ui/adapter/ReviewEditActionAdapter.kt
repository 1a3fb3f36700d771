/*
 * Lists scene actions for review with edit and delete buttons and passes clicks to nullable
 * callbacks, which are cleared when the adapter is detached. The first row hides the connecting
 * label and wraps its description in a format string. Whether the buttons are enabled follows the
 * inherited areAllButtonsBlocked flag.
 */
package com.fenletor.android.mezzo.scenes.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ActionsReviewItemBinding
import com.fenletor.android.mezzo.scenes.element.SceneAction
import com.fenletor.android.mezzo.utils.parseFromHtml

class ReviewEditActionAdapter(
    private val context: Context,
    private val actions: List<SceneAction>,
    private var onEdit: ((SceneAction) -> Unit)?,
    private var onDelete: ((SceneAction) -> Unit)?
) : ReviewEditBaseAdapter<ReviewEditActionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ActionsReviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The wrappers read the fields when clicked, so after detachment a click does nothing
        // instead of calling the original callbacks.
        holder.setup(areAllButtonsBlocked, position, actions[position], { onEdit?.invoke(it) }) {
            onDelete?.invoke(it)
        }
    }

    override fun getItemCount(): Int = actions.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Dropping these references releases whatever the callbacks capture once the list no
        // longer uses this adapter.
        onEdit = null
        onDelete = null
        super.onDetachedFromRecyclerView(recyclerView)
    }


    inner class ViewHolder(val binding: ActionsReviewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setup(
            areButtonsBlocked: Boolean,
            position: Int,
            action: SceneAction,
            onEdit: (value: SceneAction) -> Unit,
            onDelete: (value: SceneAction) -> Unit
        ) {
            val isFirst = position == 0

            binding.andTextView.visibility = if (isFirst) View.GONE else View.VISIBLE
            var descriptionText = action.getDescription(context)
            if (isFirst)
                // Only the first row goes through this format resource, with the plain description
                // as its argument.
                descriptionText = context.getString(
                    R.string.new_scene_action_scene_then_replaceable, descriptionText
                )

            // For rows after the first, a null description throws here; the first row's text
            // always comes from getString.
            binding.descriptionTextView.text = descriptionText!!.parseFromHtml()
            // Delete is hidden when only one action is left, so this button can never empty the
            // list.
            binding.deleteButton.visibility = if (actions.size > 1) View.VISIBLE else View.GONE
            binding.editButton.isEnabled = !areButtonsBlocked
            binding.deleteButton.isEnabled = !areButtonsBlocked
            binding.editButton.setOnClickListener { onEdit(action) }
            binding.deleteButton.setOnClickListener { onDelete(action) }
        }
    }
}
