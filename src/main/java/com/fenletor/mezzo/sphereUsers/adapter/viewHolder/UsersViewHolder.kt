/*
 * Binds one sphere user into the shared list row: avatar, full name, role text, a current-user
 * marker, and a click that forwards the bound user.
 */
package com.fenletor.mezzo.sphereUsers.adapter.viewHolder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.mezzo.sphereUsers.databinding.UserListItemBinding
import com.fenletor.mezzo.sphereUsers.domain.model.UserModel
import com.fenletor.mezzo.sphereUsers.utils.asString
import com.fenletor.mezzo.sphereUsers.utils.loadSmallAvatar

internal class UsersViewHolder(
    private val binding: UserListItemBinding,
    private val onClickListener: (UserModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: UserModel) {
        binding.ivUserAvatar.loadSmallAvatar(item.avatarUrl)
        binding.tvUserName.text = "${item.firstName} ${item.lastName}"
        // The role label is built using the row's context.
        binding.tvUserRole.text = item.type.asString(binding.root.context)
        // Set on each bind so a recycled row never keeps the marker from an earlier user.
        binding.tvUserYou.isVisible = item.isCurrent
        itemView.setOnClickListener { onClickListener.invoke(item) }
    }

}
