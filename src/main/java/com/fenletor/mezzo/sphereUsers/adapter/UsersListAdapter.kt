/*
 * Shows users in a RecyclerView. ListAdapter compares each submitted list with
 * UsersListItemDiffUtil and rebinds only the rows that differ. Each new holder is given the click
 * callback passed to the constructor, so a tapped row reports its own UserModel.
 */
package com.fenletor.mezzo.sphereUsers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.fenletor.mezzo.sphereUsers.adapter.diffutils.UsersListItemDiffUtil
import com.fenletor.mezzo.sphereUsers.adapter.viewHolder.UsersViewHolder
import com.fenletor.mezzo.sphereUsers.databinding.UserListItemBinding
import com.fenletor.mezzo.sphereUsers.domain.model.UserModel

internal class UsersListAdapter(
    private val onItemClickListener: (UserModel) -> Unit
) :
    ListAdapter<UserModel, UsersViewHolder>(UsersListItemDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsersViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return UsersViewHolder(
            binding = UserListItemBinding.inflate(layoutInflater),
            onClickListener = onItemClickListener
        )
    }

    override fun onBindViewHolder(holder: UsersViewHolder, position: Int) {
        // The position is the holder's index in the current list.
        holder.onBind(getItem(position))
    }
}
