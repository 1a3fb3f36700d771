/*
 * Lets a list diff match users by sphere user id and redraw a matched row only when the model's
 * equals reports a change.
 */
package com.fenletor.mezzo.sphereUsers.adapter.diffutils

import androidx.recyclerview.widget.DiffUtil
import com.fenletor.mezzo.sphereUsers.domain.model.UserModel

class UsersListItemDiffUtil : DiffUtil.ItemCallback<UserModel>() {
    override fun areItemsTheSame(oldItem: UserModel, newItem: UserModel): Boolean {
        return oldItem.sphereUserId == newItem.sphereUserId
    }

    override fun areContentsTheSame(oldItem: UserModel, newItem: UserModel): Boolean {
        return oldItem == newItem
    }
}
