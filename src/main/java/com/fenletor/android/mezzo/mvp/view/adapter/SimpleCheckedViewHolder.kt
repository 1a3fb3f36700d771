/*
 * Fills one checkable menu row from a SimpleCheckedItem and reports taps on that row through
 * onClick.
 */
package com.fenletor.android.mezzo.mvp.view.adapter

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.databinding.SimpleSelectedItemBinding
import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem

class SimpleCheckedViewHolder(
    private val binding: SimpleSelectedItemBinding,
    private val onClick: (SimpleCheckedItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: SimpleCheckedItem) {
        // item.name is a string resource id, resolved through the row's context.
        binding.name.text = binding.root.context.getString(item.name)

        binding.checkIcon.visibility = if (item.isChecked) {
            VISIBLE
        } else {
            GONE
        }
        // Clearing the text when subTitle is null stops a recycled row from showing another item's
        // subtitle; the view is then hidden below.
        item.subTitle?.let {
            binding.subtitle.setText(it)
        } ?: run {
            binding.subtitle.text = ""
        }
        binding.subtitle.visibility = if (item.subTitle != null) {
            VISIBLE
        } else {
            GONE
        }

        binding.root.setOnClickListener {
            onClick(item)
        }
    }
}
