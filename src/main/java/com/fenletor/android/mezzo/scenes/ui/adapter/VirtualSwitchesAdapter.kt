/*
 * Shows a list of switch numbers as clickable rows: each row displays a formatted label for its
 * number, and a tap passes that number back through onSwitchClicked.
 */
package com.fenletor.android.mezzo.scenes.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ItemSceneVirtualSwitchBinding

class VirtualSwitchesAdapter(
    private val switchNumbers: List<Int>,
    private val onSwitchClicked: (Int) -> Unit
) : RecyclerView.Adapter<VirtualSwitchesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemSceneVirtualSwitchBinding
            .inflate(LayoutInflater.from(parent.context))

        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions index straight into switchNumbers, which the adapter never modifies, so
        // getItemCount keeps every position in range.
        holder.bind(switchNumbers[position])
    }

    override fun getItemCount() = switchNumbers.size

    inner class ViewHolder(
        private val binding: ItemSceneVirtualSwitchBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(number: Int) {
            val context = binding.root.context

            val name = context.getString(R.string.scene_virtual_switch_replaceable, number)
            binding.nameTextView.text = name

            // The listener is replaced on each bind, so a recycled row always reports the number
            // it currently shows.
            binding.root.setOnClickListener {
                onSwitchClicked.invoke(number)
            }
        }
    }
}
