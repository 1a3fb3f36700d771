/*
 * Presents sensor scales as a single-choice radio list. selectedPosition, which starts at 0,
 * decides which row is checked at bind time. A tap clears any checked binding in the shared
 * buttons list, checks the tapped row and reports its scale.
 */
package com.fenletor.android.mezzo.scenes.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.databinding.ButtonRadioPickerBinding
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.getScaleName
import com.fenletor.android.mezzo.scenes.model.SceneMultilevelSensor

class RadioButtonPickerAdapter(
    private val scales: List<SceneMultilevelSensor.Scale>,
    private val onButtonChecked: (scale: SceneMultilevelSensor.Scale) -> Unit
) : RecyclerView.Adapter<RadioButtonPickerAdapter.ViewHolder>() {

    /**
     * A binding is appended on every bind, including rebinds of a recycled holder; the click
     * handler searches this list for the currently checked radio button.
     */
    private val buttons = ArrayList<ButtonRadioPickerBinding>()

    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ButtonRadioPickerBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        // Recomputed on each bind, so a row that scrolls back into view shows the stored selection
        // and not the recycled holder's old state.
        binding.radioButton.isChecked = position == selectedPosition

        val scale = scales[position]
        buttons.add(binding)

        holder.bind(getScaleName(scale.scale)) {
            selectedPosition = position
            onButtonChecked(scale)
        }
    }

    override fun getItemCount(): Int = scales.size

    inner class ViewHolder(internal val binding: ButtonRadioPickerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(name: String, onButtonChecked: () -> Unit) {
            binding.textView.text = name
            binding.root.setOnClickListener {
                // A tap on a row that is already checked does nothing. For example, with row 0
                // checked, a tap on row 2 unchecks row 0, checks row 2, sets selectedPosition to 2
                // and reports that scale.
                if (!binding.radioButton.isChecked) {
                    val checkedButton = buttons.find { it.radioButton.isChecked }
                    checkedButton?.radioButton?.isChecked = false

                    binding.radioButton.isChecked = true
                    onButtonChecked()
                }
            }
        }
    }
}
