/*
 * Shows user requests in a RecyclerView. ListAdapter diffs each submitted list with
 * UserRequestDiffUtil so that only changed rows are rebound. Every holder gets the same click
 * callback from the constructor, and binding only hands the item at that position to the holder.
 */
package com.fenletor.mezzo.sphereUsers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.fenletor.mezzo.sphereUsers.adapter.diffutils.UserRequestDiffUtil
import com.fenletor.mezzo.sphereUsers.adapter.viewHolder.RequestViewHolder
import com.fenletor.mezzo.sphereUsers.databinding.UserListItemBinding
import com.fenletor.mezzo.sphereUsers.domain.model.UserRequestModel

internal class RequestsListAdapter(
    private val onItemClickListener: (UserRequestModel) -> Unit
) :
    ListAdapter<UserRequestModel, RequestViewHolder>(UserRequestDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return RequestViewHolder(
            binding = UserListItemBinding.inflate(layoutInflater),
            onClickListener = onItemClickListener
        )
    }

    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        // getItem reads the list currently shown, which changes only after a submitted list has
        // been diffed.
        holder.onBind(getItem(position))
    }
}
