/*
 * Binds one incoming user request into the shared user list row layout: avatar, full name, and a
 * click callback that receives the bound request.
 */
package com.fenletor.mezzo.sphereUsers.adapter.viewHolder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.mezzo.sphereUsers.databinding.UserListItemBinding
import com.fenletor.mezzo.sphereUsers.domain.model.UserRequestModel
import com.fenletor.mezzo.sphereUsers.utils.loadSmallAvatar

internal class RequestViewHolder(
    private val binding: UserListItemBinding,
    private val onClickListener: (UserRequestModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: UserRequestModel) {
        binding.ivUserAvatar.loadSmallAvatar(item.avatar)
        binding.tvUserName.text = "${item.firstName} ${item.lastName}"

        // The row layout is shared with user rows, which fill the role label; request rows hide
        // it.
        binding.tvUserRole.isVisible = false
        binding.tvUserRole.isVisible = false
        itemView.setOnClickListener { onClickListener.invoke(item) }
    }

}
