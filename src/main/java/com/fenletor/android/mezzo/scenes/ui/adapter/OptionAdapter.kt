/*
 * Shows a fixed list of StatePresentation entries as option rows, taking the text, arrow
 * visibility and click action from each entry.
 */
package com.fenletor.android.mezzo.scenes.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.databinding.SceneOptionButtonBinding
import com.fenletor.android.mezzo.scenes.StatePresentation

class OptionAdapter(private val states: List<StatePresentation>) :
    RecyclerView.Adapter<OptionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            SceneOptionButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val state = states[position]
        holder.setupView(state)
    }

    override fun getItemCount(): Int = states.size

    class ViewHolder(private val binding: SceneOptionButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setupView(state: StatePresentation) {
            binding.textView.text = state.text
            binding.arrowImageView.visibility = if (state.hasArrow) View.VISIBLE else View.GONE
            // A null onClick leaves the row clickable but doing nothing; the listener is reset on
            // every bind, so a recycled row never keeps an earlier entry's action.
            binding.root.setOnClickListener { state.onClick?.invoke() }
        }
    }
}
