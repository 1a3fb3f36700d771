/*
 * Lets a list diff match user requests by request id, then redraw a matched row only when the
 * whole model differs.
 */
package com.fenletor.mezzo.sphereUsers.adapter.diffutils

import androidx.recyclerview.widget.DiffUtil
import com.fenletor.mezzo.sphereUsers.domain.model.UserRequestModel

class UserRequestDiffUtil : DiffUtil.ItemCallback<UserRequestModel>() {
    override fun areItemsTheSame(oldItem: UserRequestModel, newItem: UserRequestModel): Boolean {
        return oldItem.requestId == newItem.requestId
    }

    override fun areContentsTheSame(oldItem: UserRequestModel, newItem: UserRequestModel): Boolean {
        // Relies on the model's equals.
        return oldItem == newItem
    }
}
