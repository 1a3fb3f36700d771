/*
 * Shows a list of Error items in a RecyclerView. ListAdapter diffs each submitted list against the
 * previous one off the main thread using ErrorDiffUtil, then binds changed rows through
 * MezzoErrorViewHolder.
 */
package com.fenletor.mezzo.programOptions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.fenletor.mezzo.programOptions.data.Error
import com.fenletor.mezzo.programOptions.databinding.ErrorListItemBinding

/**
 * The hub's errors, one row each.
 */
class MezzoErrorsAdapter : ListAdapter<Error, MezzoErrorViewHolder>(ErrorDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MezzoErrorViewHolder =
        MezzoErrorViewHolder(ErrorListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MezzoErrorViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    private class ErrorDiffUtil : DiffUtil.ItemCallback<Error>() {
        /**
         * Rows are matched by code, so two errors with the same code count as one item when
         * diffing.
         */
        override fun areItemsTheSame(oldItem: Error, newItem: Error) = oldItem.code == newItem.code
        /**
         * Error is a data class, so this compares both code and description; a changed description
         * rebinds the row in place.
         */
        override fun areContentsTheSame(oldItem: Error, newItem: Error) = oldItem == newItem
    }
}
