/*
 * Binds one SceneModel to a scene list row in one of three states. Invalid or unsupported scenes
 * show the invalid marker and a fixed unsupported message, plus a generated name if the scene is
 * unnamed. Scenes with a broken condition or action show the marker but keep their own text. All
 * other scenes hide the marker and show either an activate button or an on/off switch. Expansion
 * alone decides whether the description and edit buttons are visible.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.automation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.SceneListItemBinding

class SceneViewHolder(val binding: SceneListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: SceneModel) {
        binding.editButtonsGroup.visibility =
            if (item.isExpanded) View.VISIBLE else View.GONE
        binding.descriptionTextView.visibility =
            if (item.isExpanded) View.VISIBLE else View.GONE

        binding.nameTextView.text = item.name
        binding.descriptionTextView.text = item.description.text

        // Unsupported is checked before broken, so a scene that is both gets the unsupported
        // message rather than its own description.
        if (!item.isValid || item.description.hasUnsupportedCondition || item.description.hasUnsupportedAction) {
            setInvalid()
            binding.descriptionTextView.text =
                binding.root.context.getString(R.string.scene_messages_unsupported_scene)
            // An empty name is replaced by a string formatted with the scene number.
            binding.nameTextView.text = item.name.ifEmpty {
                binding.root.context.getString(
                    R.string.new_scene_condition_scene_replaceable,
                    item.number,
                )
            }
            return
        }

        // Broken scenes keep their name and description but lose both controls.
        if (item.description.hasBrokenCondition || item.description.hasBrokenAction) {
            setInvalid()
            onSupported(item)
            return
        }

        onSupported(item)

        // The marker is hidden explicitly because a recycled holder may still show it from an
        // earlier invalid row.
        binding.invalidImageView.visibility = View.GONE

        // User-triggerable scenes get a single activate button. Other scenes get a switch whose
        // state follows isActive and isProgress.
        if (item.isUserTriggerable) {
            binding.switchButton.visibility = View.GONE
            binding.activateButton.visibility = View.VISIBLE
        } else {
            binding.activateButton.visibility = View.GONE
            binding.switchButton.apply {
                visibility = View.VISIBLE
                positiveImageDrawableRes = R.drawable.ic_device_on_button
                negativeImageDrawableRes = R.drawable.ic_device_off_button
                setState(item.isActive, item.isProgress)
            }
        }
    }

    private fun setInvalid() {
        binding.invalidImageView.visibility = View.VISIBLE
        binding.switchButton.visibility = View.GONE
        binding.activateButton.visibility = View.GONE
    }

    private fun onSupported(item: SceneModel) {
        binding.nameTextView.text = item.name
        binding.descriptionTextView.text = item.description.text
    }
}
