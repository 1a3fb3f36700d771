/*
 * Shows scene timers as rows, each with a numbered title, a localized type label and a formatted
 * duration, and reports taps by row position. The adapter holds the timer list and context.
 * onCreateViewHolder inflates a row binding, onBindViewHolder hands the timer at that position to
 * the inner ViewHolder, and bind fills the three text views and installs the click listener.
 * Because ViewHolder is an inner class, it reads the adapter's context and callback directly.
 */
package com.fenletor.android.mezzo.scenes.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ItemTimerListBinding
import com.fenletor.android.mezzo.scenes.devices.timers.SceneTimer
import com.fenletor.android.mezzo.scenes.devices.timers.SceneTimerType

class SelectTimerAdapter(
    private val context: Context,
    private val timers: List<SceneTimer>,
    private val onClickCallback: (index: Int) -> Unit,
) : RecyclerView.Adapter<SelectTimerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTimerListBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun getItemCount(): Int = timers.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(timers[position])
    }

    inner class ViewHolder(val binding: ItemTimerListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(timer: SceneTimer) {
            binding.titleTextView.text =
                context.getString(R.string.new_scene_condition_scene_timer_name, timer.number)
            // The when is an expression over the enum, so it must name every SceneTimerType, and a
            // new type will not compile until it gets a label here. The chosen label is then
            // substituted into the timers_type format.
            binding.typeTextView.text =
                context.getString(
                    R.string.timers_type,
                    context.getString(
                        when (timer.type) {
                            SceneTimerType.ONE_SHOT -> R.string.timers_one_shot
                            SceneTimerType.REPEATING -> R.string.timers_repeating
                            SceneTimerType.RETRIGGERING -> R.string.timers_retriggerable
                        }
                    )
                )
            // Destructuring takes the duration's first four components in order, so they must stay
            // day, hour, minute, second to line up with the format arguments below.
            val (day, hour, minute, second) = timer.duration
            binding.durationTextView.text =
                context.getString(
                    R.string.timers_duration, context.getString(
                        R.string.new_scene_condition_scene_adjust_duration_duration_replaceable,
                        day,
                        hour,
                        minute,
                        second,
                    )
                )

            binding.root.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, not at bind time, so it
                // reflects later moves. It is RecyclerView.NO_POSITION while the row has no
                // adapter position.
                onClickCallback(bindingAdapterPosition)
            }
        }
    }
}
