/*
 * Backs a list of SimpleCheckedItem rows with ListAdapter, which compares each submitted list
 * using ItemDiffUtil and refreshes only the changed rows. Every holder receives the same onClick
 * and is filled through SimpleCheckedViewHolder.onBind.
 */
package com.fenletor.android.mezzo.mvp.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.fenletor.android.mezzo.databinding.SimpleSelectedItemBinding
import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem

class SimpleSelectedListAdapter(
    private val onClick: (SimpleCheckedItem) -> Unit
): ListAdapter<SimpleCheckedItem, SimpleCheckedViewHolder>(ItemDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleCheckedViewHolder {
        val binding = SimpleSelectedItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SimpleCheckedViewHolder(
            binding,
            onClick
        )
    }

    override fun onBindViewHolder(holder: SimpleCheckedViewHolder, position: Int) {
        val item = getItem(position)
        // onBind also replaces the click listener, so a tap always reports the item now shown at
        // that position.
        holder.onBind(item)
    }
}
