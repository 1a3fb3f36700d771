/*
 * Binds each HubItemState to one recycled row layout. bind first resets every optional view and
 * the row click, then the branch for the item's type turns on only what that type shows. In list
 * diffs, a row's identity is its item's class plus its id, and content changes are found by
 * equality.
 */
package com.fenletor.android.mezzo.mvi.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.databinding.HubItemBinding

/**
 * Rows of the hub list: activated and not activated hubs, pending or declined access requests and
 * unfinished setup wizards. A tap on a request or wizard row goes to onItemClick; hubs have their
 * own switch and rename buttons, and the current hub, while not activated, its activate button.
 */
class HubListAdapter(
    private val onSwitchClick: (id: Long) -> Unit,
    private val onEditClick: (item: HubItemState.ActivatedHubItem) -> Unit,
    private val onItemClick: (item: HubItemState) -> Unit,
    private val onActivateClick: () -> Unit,
) : ListAdapter<HubItemState, HubListAdapter.HubViewHolder>(HubItemDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HubViewHolder =
        HubViewHolder(HubItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HubViewHolder, position: Int) = holder.bind(getItem(position))

    inner class HubViewHolder(private val binding: HubItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HubItemState) = with(binding) {
            val context = root.context
            icon.setImageResource(item.icon)
            hubNameText.text = item.name
            // Rows are recycled, so every optional view is reset here. Without this, a wizard row
            // could keep a previous hub's switch or activate button.
            activateBtn.isVisible = false
            editImage.isVisible = false
            switchBtn.isVisible = false
            progress.isVisible = false
            userRoleText.text = ""
            hubSsidText.text = ""
            // The listener is set on every row, but only the hub branches make the switch button
            // visible.
            switchBtn.setOnClickListener { onSwitchClick(item.id) }
            // Clears a row click left over from a request or wizard item bound to this holder
            // earlier.
            root.setOnClickListener(null)
            when (item) {
                is HubItemState.ActivatedHubItem -> {
                    hubSsidText.text = item.ssid
                    userRoleText.setText(item.role)
                    switchBtn.isVisible = item.isSwitchVisible
                    editImage.isVisible = item.isEditable
                    editImage.setOnClickListener { onEditClick(item) }
                }
                is HubItemState.NotActivatedHubItem -> {
                    hubSsidText.text = item.ssid
                    userRoleText.setText(item.role)
                    // A not activated hub shows exactly one of three controls: progress while in
                    // progress, activate when it is the current hub, otherwise switch. For
                    // example, isCurrent true with inProgress false shows only activate.
                    switchBtn.isVisible = !item.isCurrent && !item.inProgress
                    progress.isVisible = item.inProgress
                    // only the current hub is activated, from the activation screen
                    activateBtn.isVisible = item.isCurrent && !item.inProgress
                    activateBtn.setOnClickListener { onActivateClick() }
                }
                is HubItemState.RequestItem -> {
                    // Request, declined request and wizard rows have no buttons; the whole row is
                    // their tap target, and their subtitle resource is shown where a hub shows its
                    // ssid.
                    hubSsidText.text = context.getString(item.subtitle)
                    root.setOnClickListener { onItemClick(item) }
                }
                is HubItemState.DeclinedRequestItem -> {
                    hubSsidText.text = context.getString(item.subtitle)
                    root.setOnClickListener { onItemClick(item) }
                }
                is HubItemState.WizardItem -> {
                    hubSsidText.text = context.getString(item.subtitle)
                    root.setOnClickListener { onItemClick(item) }
                }
            }
        }
    }

    private class HubItemDiffUtil : DiffUtil.ItemCallback<HubItemState>() {
        /**
         * Comparing the class as well keeps, for example, a request and a wizard with the same id
         * from being treated as the same row.
         */
        override fun areItemsTheSame(oldItem: HubItemState, newItem: HubItemState): Boolean =
            oldItem::class == newItem::class && oldItem.id == newItem.id

        /**
         * Equality decides whether a row is rebound after a new list is submitted.
         */
        override fun areContentsTheSame(oldItem: HubItemState, newItem: HubItemState): Boolean = oldItem == newItem
    }
}
