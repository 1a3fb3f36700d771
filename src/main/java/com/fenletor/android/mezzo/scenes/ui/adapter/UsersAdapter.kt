/*
 * Lists users as checkbox rows and keeps the checked users in selectedUsers. That list lives in
 * the adapter, so the choices survive row recycling. Each bind restores the row's checkbox from
 * the list and wires listeners that update it and report whether any user is selected.
 */
package com.fenletor.android.mezzo.scenes.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.databinding.SelectUserLayoutBinding
import com.fenletor.android.mezzo.scenes.devices.SharedSceneEntity

class UsersAdapter(
    private val usersSceneEntities: List<SharedSceneEntity>,
    private val onUserCheckedChanged: (isChecked: Boolean) -> Unit
) : RecyclerView.Adapter<UsersAdapter.UserViewHolder>() {

    val selectedUsers = mutableListOf<SharedSceneEntity>()

    inner class UserViewHolder(private val binding: SelectUserLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(user: SharedSceneEntity) {
            binding.apply {
                textView.text = user.name
                // Tapping anywhere on the row flips the checkbox, which then goes through the same
                // change listener below.
                root.setOnClickListener { checkBox.isChecked = !checkBox.isChecked }
                // The listener is cleared before the checked state is restored, so a recycled
                // row's old listener does not add or remove the previous user.
                checkBox.setOnCheckedChangeListener(null)
                // contains and remove rely on SharedSceneEntity equality to find the user.
                checkBox.isChecked = selectedUsers.contains(user)
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        selectedUsers.add(user)
                    } else {
                        selectedUsers.remove(user)
                    }
                    // The callback gets whether the selection is non-empty, not the state of this
                    // box. For example, unchecking one of two selected users still passes true.
                    onUserCheckedChanged(selectedUsers.isNotEmpty())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder(SelectUserLayoutBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(usersSceneEntities[position])
    }

    override fun getItemCount(): Int = usersSceneEntities.size
}
