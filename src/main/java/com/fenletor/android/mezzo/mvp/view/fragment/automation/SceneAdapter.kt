/*
 * Binds scene models to list items and turns each tap, button press and switch change into a
 * callback that carries the scene number; the switch callback also carries the new state. List
 * updates are diffed by SceneDiffUtils, so items are matched by scene number.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.automation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.fenletor.android.mezzo.databinding.SceneListItemBinding
import com.fenletor.android.mezzo.utils.Helper

class SceneAdapter(
    val onSceneClick: (Int) -> Unit,
    val onDeleteClick: (Int) -> Unit,
    val onEditClick: (Int) -> Unit,
    val onActionClick: (Int) -> Unit,
    val onActivateClick: (Int) -> Unit,
    val onSwitch: (Int, Boolean) -> Unit
) : ListAdapter<SceneModel, SceneViewHolder>(SceneDiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneViewHolder {
        val binding = SceneListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SceneViewHolder(binding)
    }

    /**
     * Listeners are reassigned on every bind, so a recycled holder reports the number of the scene
     * it now shows, not the one it showed before.
     */
    override fun onBindViewHolder(holder: SceneViewHolder, position: Int) {
        val scene = getItem(position)
        holder.onBind(scene)

        holder.binding.apply {
            activateButton.setOnClickListener {
                // Only the activate button vibrates before its callback runs.
                Helper.vibrate(root.context, Helper.VIBRATE_SHORT)
                onActivateClick.invoke(scene.number)
            }
            root.setOnClickListener { onSceneClick.invoke(scene.number) }
            deleteButton.setOnClickListener { onDeleteClick.invoke(scene.number) }
            editButton.setOnClickListener { onEditClick.invoke(scene.number) }
            forceActionButton.setOnClickListener { onActionClick.invoke(scene.number) }
            switchButton.stateChangeListener = {
                onSwitch.invoke(scene.number, it)
            }
        }
    }

}
