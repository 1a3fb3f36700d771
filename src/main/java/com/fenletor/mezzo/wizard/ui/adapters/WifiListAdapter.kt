/*
 * Shows the home Wi-Fi choices as a mixed list of band title rows and network rows, and passes
 * taps on network rows to the constructor's callback. getItemViewType maps each item's subtype to
 * an ItemViewType ordinal. onCreateViewHolder uses that ordinal to inflate either the title layout
 * or the item layout. onBindViewHolder then checks that the holder kind and the item kind match
 * before binding. Title rows get no click listener, and list entries are compared only by
 * equality.
 */
package com.fenletor.mezzo.wizard.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.databinding.ItemSimpleLayoutBinding
import com.fenletor.mezzo.wizard.databinding.ItemTopperWifiLayoutBinding
import com.fenletor.mezzo.wizard.viewModels.SelectHomeWifiState

class WifiListAdapter(
    private val onClickListener: (item: SelectHomeWifiState.BaseWiFiState.RealWiFi) -> Unit
) : ListAdapter<SelectHomeWifiState.BaseWiFiState, WifiListAdapter.WifiBaseViewHolder<out ViewBinding>>(
    WiFiItemDiffUtil()
) {

    /**
     * The base class is open so one ListAdapter can hold both row kinds. Each subclass overrides
     * binding with its concrete type, so its onBind reaches its views without a cast.
     */
    open class WifiBaseViewHolder<V : ViewBinding>(open val binding: V) :
        RecyclerView.ViewHolder(binding.root) {

        class WifiItemViewHolder(
            override val binding: ItemSimpleLayoutBinding,
            private val onClickListener: (item: SelectHomeWifiState.BaseWiFiState.RealWiFi) -> Unit
        ) : WifiBaseViewHolder<ItemSimpleLayoutBinding>(binding) {

            fun onBind(item: SelectHomeWifiState.BaseWiFiState.RealWiFi) {
                binding.ssidText.text = item.wifiSsid
                // The lambda captures the bound item, so after recycling a tap reports the latest
                // item.
                binding.root.setOnClickListener { onClickListener.invoke(item) }
            }
        }

        class WifiTitleViewHolder(
            override val binding: ItemTopperWifiLayoutBinding
        ) : WifiBaseViewHolder<ItemTopperWifiLayoutBinding>(binding) {

            /**
             * The flag comes from Title.is5g() in onBindViewHolder. Both band title view types
             * share this holder.
             */
            fun onBind(is5Ghz: Boolean) {
                binding.wifiGhzTitle.text =
                    if (is5Ghz) binding.root.context.getString(R.string.new_wizard_select_5ghz_wifi_title)
                    else binding.root.context.getString(R.string.new_wizard_select_2_4ghz_wifi_title)
            }
        }
    }

    /**
     * Both checks use plain equality, so an entry with any changed field is treated as removed and
     * reinserted rather than updated in place.
     */
    class WiFiItemDiffUtil : DiffUtil.ItemCallback<SelectHomeWifiState.BaseWiFiState>() {

        override fun areItemsTheSame(
            oldItem: SelectHomeWifiState.BaseWiFiState,
            newItem: SelectHomeWifiState.BaseWiFiState
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SelectHomeWifiState.BaseWiFiState,
            newItem: SelectHomeWifiState.BaseWiFiState
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WifiBaseViewHolder<ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)
        // Each branch covers two ordinals because the two title types share one layout and the two
        // item types share another. The band split only matters in getItemViewType.
        when (viewType) {
            ItemViewType.FIVE_GHZ_TITLE.ordinal, ItemViewType.TWO_FOUR_GHZ_TITLE.ordinal -> {
                val binding = ItemTopperWifiLayoutBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                // The cast widens the holder's binding type to the declared ViewBinding return
                // type.
                return WifiBaseViewHolder.WifiTitleViewHolder(binding) as WifiBaseViewHolder<ViewBinding>
            }
            ItemViewType.FIVE_GHZ_ITEM.ordinal, ItemViewType.TWO_FOUR_GHZ_ITEM.ordinal -> {
                val binding = ItemSimpleLayoutBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                return WifiBaseViewHolder.WifiItemViewHolder(
                    binding,
                    onClickListener
                ) as WifiBaseViewHolder<ViewBinding>
            }
            else -> {
                // getItemViewType returns only the four ItemViewType ordinals, so this branch
                // throws for any other value.
                throw IllegalArgumentException("View type not found: $viewType")
            }
        }
    }

    override fun onBindViewHolder(
        holder: WifiBaseViewHolder<out ViewBinding>,
        position: Int
    ) {
        val item = getItem(position)
        // The view type is computed from the item at the same position, so the kinds normally line
        // up. For example, a FiveGhzTitle yields FIVE_GHZ_TITLE and therefore a
        // WifiTitleViewHolder. A mismatch throws instead of binding.
        when {
            holder is WifiBaseViewHolder.WifiTitleViewHolder
                    && item is SelectHomeWifiState.BaseWiFiState.Title -> holder.onBind(item.is5g())
            holder is WifiBaseViewHolder.WifiItemViewHolder &&
                    item is SelectHomeWifiState.BaseWiFiState.RealWiFi -> holder.onBind(item)
            else -> throw IllegalStateException("Unexpected item:$item & holder:$holder")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any BaseWiFiState subtype other than these four throws here, before a holder is created.
        return when (val item = getItem(position)) {
            is SelectHomeWifiState.BaseWiFiState.Title.FiveGhzTitle -> ItemViewType.FIVE_GHZ_TITLE.ordinal
            is SelectHomeWifiState.BaseWiFiState.Title.TwoFourGhzTitle -> ItemViewType.TWO_FOUR_GHZ_TITLE.ordinal
            is SelectHomeWifiState.BaseWiFiState.RealWiFi.FiveGhzWiFi -> ItemViewType.FIVE_GHZ_ITEM.ordinal
            is SelectHomeWifiState.BaseWiFiState.RealWiFi.TwoFourGhzWifi -> ItemViewType.TWO_FOUR_GHZ_ITEM.ordinal
            else -> throw IllegalStateException("Unsupported item:$item")
        }
    }

    /**
     * Only the ordinals are used. Reordering these entries changes the view-type numbers but not
     * how this adapter pairs layouts with items.
     */
    private enum class ItemViewType {
        FIVE_GHZ_TITLE, FIVE_GHZ_ITEM, TWO_FOUR_GHZ_TITLE, TWO_FOUR_GHZ_ITEM
    }
}
