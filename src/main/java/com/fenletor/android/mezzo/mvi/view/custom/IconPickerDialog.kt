/*
 * Lets the user pick a device icon from a four-column grid in a Material dialog. show inflates the
 * layout, wires IconPickerAdapter over every DeviceIcon value and keeps the resulting dialog.
 * Tapping an icon only calls the callback; it does not close the dialog, so closing is left to the
 * caller through dismiss or to the Cancel button.
 */
package com.fenletor.android.mezzo.mvi.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.DialogIconPickerItemLayoutBinding
import com.fenletor.android.mezzo.databinding.DialogIconPickerLayoutBinding
import com.fenletor.android.mezzo.model.DeviceIcon

class IconPickerDialog(private val onIconClickedCallback: (icon: DeviceIcon) -> Unit) {

    /**
     * Holds only the most recently shown dialog, so after two calls to show, dismiss closes just
     * the second. It stays null until show, so an earlier dismiss does nothing.
     */
    private var dialog: AlertDialog? = null

    fun show(context: Context) {
        val binding = DialogIconPickerLayoutBinding.inflate(LayoutInflater.from(context))
        binding.iconsRecycler.run {
            adapter = IconPickerAdapter(onIconClickedCallback)
            // Rows fill four at a time; ten icons, for example, would lay out as 4, 4 and 2.
            layoutManager = GridLayoutManager(context, 4)
        }
        dialog = MaterialAlertDialogBuilder(context, R.style.Mezzo_MaterialAlertDialog)
            .setTitle(R.string.settings_add_device_change_icon)
            .setView(binding.root)
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    private class IconPickerAdapter(private val onIconClickedCallback: (icon: DeviceIcon) -> Unit) : RecyclerView.Adapter<IconPickerViewHolder>() {
        /**
         * The enum's declaration order sets the grid order; positions index this array directly
         * and the item count is its size, so every position is in range.
         */
        private val icons = DeviceIcon.values()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconPickerViewHolder {
            val binding = DialogIconPickerItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return IconPickerViewHolder(binding, onIconClickedCallback)
        }

        override fun onBindViewHolder(holder: IconPickerViewHolder, position: Int) {
            holder.bind(icons[position])
        }

        override fun getItemCount() = icons.size
    }

    private class IconPickerViewHolder(val binding: DialogIconPickerItemLayoutBinding, val onIconClickedCallback: (icon: DeviceIcon) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        fun bind(icon: DeviceIcon) {
            binding.iconImage.setImageResource(icon.icon)
            // The listener is replaced on every bind, so a recycled holder reports the icon it
            // currently shows.
            binding.root.setOnClickListener {
                onIconClickedCallback(icon)
            }
        }
    }

}
