/*
 * Shows items that expose a name as option rows, each with its name and an arrow, and passes the
 * tapped item to the supplied callback.
 */
package com.fenletor.android.mezzo.scenes.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.databinding.SceneOptionButtonBinding
import com.fenletor.android.mezzo.scenes.devices.Named

class NamedEntityAdapter<E : Named>(
    private val entities: List<E>, private val onEntityClicked: (entity: E) -> Unit
) : RecyclerView.Adapter<NamedEntityAdapter<E>.ViewHolder>() {
    override fun getItemCount(): Int = entities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SceneOptionButtonBinding.inflate(LayoutInflater.from(parent.context)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(entities[position])
    }

    inner class ViewHolder(private val binding: SceneOptionButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(sharedEntity: E) {
            binding.textView.text = sharedEntity.name
            binding.arrowImageView.visibility = View.VISIBLE
            // Replaced on every bind, so a recycled holder reports the entity it shows now.
            binding.root.setOnClickListener { onEntityClicked(sharedEntity) }
        }
    }
}
