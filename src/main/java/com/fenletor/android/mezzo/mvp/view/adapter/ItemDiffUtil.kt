package com.fenletor.android.mezzo.mvp.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem

/**
 * Rows are the same item when their codes match; a changed name or check mark rebinds the row.
 */
class ItemDiffUtil : DiffUtil.ItemCallback<SimpleCheckedItem>() {
    override fun areItemsTheSame(oldItem: SimpleCheckedItem, newItem: SimpleCheckedItem): Boolean =
        oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: SimpleCheckedItem, newItem: SimpleCheckedItem): Boolean =
        oldItem == newItem
}
