/*
 * Feeds the device list RecyclerView. The two-argument submitList hands ListAdapter either
 * placeholder skeletons or the real devices, and ListAdapter diffs them with
 * DeviceAdapterItemDiffUtil. For each row, getItemViewType maps the item's model class to an
 * ItemViewType ordinal, onCreateViewHolder inflates the matching binding and view holder from that
 * ordinal, and onBindViewHolder passes the item to the holder. The five constructor callbacks are
 * never called here; they go into the view holders, and each holder receives only the callbacks
 * its row type uses.
 */
package com.fenletor.android.mezzo.devicesList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.fenletor.android.mezzo.databinding.MyDevicesDimmerDeviceLayoutBinding
import com.fenletor.android.mezzo.databinding.MyDevicesMezzoLightLayoutBinding
import com.fenletor.android.mezzo.databinding.MyDevicesSensorDeviceLayoutBinding
import com.fenletor.android.mezzo.databinding.MyDevicesSimpleDeviceLayoutBinding
import com.fenletor.android.mezzo.databinding.MyDevicesSkeletonLayoutBinding
import com.fenletor.android.mezzo.databinding.MyDevicesSwitchDeviceLayoutBinding
import com.fenletor.android.mezzo.databinding.MyDevicesVirtualSwitchesLayoutBinding
import com.fenletor.android.mezzo.devicesList.adapter.viewHolder.BaseDeviceViewHolder
import com.fenletor.android.mezzo.devicesList.adapter.viewHolder.DimmerDeviceViewHolder
import com.fenletor.android.mezzo.devicesList.adapter.viewHolder.MezzoLightViewHolder
import com.fenletor.android.mezzo.devicesList.adapter.viewHolder.SensorDeviceViewHolder
import com.fenletor.android.mezzo.devicesList.adapter.viewHolder.SimpleDeviceViewHolder
import com.fenletor.android.mezzo.devicesList.adapter.viewHolder.SkeletonViewHolder
import com.fenletor.android.mezzo.devicesList.adapter.viewHolder.SwitchDeviceViewHolder
import com.fenletor.android.mezzo.devicesList.adapter.viewHolder.VirtualSwitchesViewHolder
import com.fenletor.android.mezzo.devicesList.model.BinarySwitchZWave
import com.fenletor.android.mezzo.devicesList.model.BinarySwitchZWaveSubDevice
import com.fenletor.android.mezzo.devicesList.model.DeviceState
import com.fenletor.android.mezzo.devicesList.model.Dimmer
import com.fenletor.android.mezzo.devicesList.model.DoorLock
import com.fenletor.android.mezzo.devicesList.model.DoorWindowTwrSensor
import com.fenletor.android.mezzo.devicesList.model.MezzoLight
import com.fenletor.android.mezzo.devicesList.model.MotionTwrSensor
import com.fenletor.android.mezzo.devicesList.model.SensorZWave
import com.fenletor.android.mezzo.devicesList.model.SimpleTwr
import com.fenletor.android.mezzo.devicesList.model.SimpleZWave
import com.fenletor.android.mezzo.devicesList.model.SimpleZWaveSubDevice
import com.fenletor.android.mezzo.devicesList.model.Skeleton
import com.fenletor.android.mezzo.devicesList.model.VirtualSwitches
import com.fenletor.android.mezzo.utils.ILoggable

class DevicesListAdapter(
    private val onVirtualSwitchesClickListener: () -> Unit,
    private val onSetDeviceStateListener: (DeviceState) -> Unit,
    private val onEditWirelessClickListener: (Long) -> Unit,
    private val onEditZWaveClickListener: (Long) -> Unit,
    private val onEditZWaveColourClickListener: (Long) -> Unit
) : ListAdapter<DeviceState, BaseDeviceViewHolder<out ViewBinding>>(DeviceAdapterItemDiffUtil()),
    ILoggable {

    companion object {
        /**
         * Number of placeholder rows shown while device state is syncing.
         */
        private const val SKELETON_COUNT = 6
        /**
         * Skeleton ids count down from this value, so the six skeletons get ids -1 through -6.
         */
        private const val SKELETON_ID_BASE = -1L
    }

    /**
     * While isDevicesStateSyncing is true the devices argument is ignored, so the caller must
     * submit again after syncing to show real rows. For example, it = 0 gives Skeleton(-1) and it
     * = 5 gives Skeleton(-6).
     */
    fun submitList(devices: List<DeviceState>, isDevicesStateSyncing: Boolean) {
        // While syncing, placeholder skeletons with negative ids replace the real devices
        val listOfDevices = if (isDevicesStateSyncing) {
            (0 until SKELETON_COUNT).map { Skeleton(SKELETON_ID_BASE - it) }
        } else {
            devices
        }
        // Calls the inherited one-argument ListAdapter.submitList, which diffs the new list
        // against the current one before updating rows.
        submitList(listOfDevices)
    }

    /**
     * The return type uses the invariant BaseDeviceViewHolder<ViewBinding>, so each concrete
     * holder needs an unchecked cast. viewType must be one of the ordinals produced by
     * getItemViewType.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseDeviceViewHolder<ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)
        // Branches compare against ItemViewType ordinals, the same values getItemViewType returns,
        // so the two methods stay in step if the enum is reordered.
        when {
            viewType == ItemViewType.MEZZO_LIGHT.ordinal -> {
                val binding = MyDevicesMezzoLightLayoutBinding.inflate(inflater, parent, false)
                // Light rows get only the state-change callback and no edit callbacks.
                return MezzoLightViewHolder(binding, onSetDeviceStateListener) as BaseDeviceViewHolder<ViewBinding>
            }

            viewType == ItemViewType.SWITCH.ordinal -> {
                val binding = MyDevicesSwitchDeviceLayoutBinding.inflate(inflater, parent, false)
                return SwitchDeviceViewHolder(
                    binding,
                    onEditZWaveClickListener,
                    onEditZWaveColourClickListener,
                    onSetDeviceStateListener
                ) as BaseDeviceViewHolder<ViewBinding>
            }

            viewType == ItemViewType.DIMMER.ordinal -> {
                val binding = MyDevicesDimmerDeviceLayoutBinding.inflate(inflater, parent, false)
                return DimmerDeviceViewHolder(
                    binding,
                    onEditZWaveClickListener,
                    onEditZWaveColourClickListener,
                    onSetDeviceStateListener
                ) as BaseDeviceViewHolder<ViewBinding>
            }

            viewType == ItemViewType.VIRTUAL_SWITCHES.ordinal -> {
                val binding =
                    MyDevicesVirtualSwitchesLayoutBinding.inflate(inflater, parent, false)
                // This is the only row type that receives onVirtualSwitchesClickListener.
                return VirtualSwitchesViewHolder(binding, onVirtualSwitchesClickListener) as BaseDeviceViewHolder<ViewBinding>
            }

            viewType == ItemViewType.SENSOR.ordinal -> {
                val binding = MyDevicesSensorDeviceLayoutBinding.inflate(inflater, parent, false)
                // Sensor rows get the three edit callbacks but no state-change callback, unlike
                // switch and dimmer rows.
                return SensorDeviceViewHolder(
                    binding,
                    onEditWirelessClickListener,
                    onEditZWaveClickListener,
                    onEditZWaveColourClickListener
                ) as BaseDeviceViewHolder<ViewBinding>
            }

            viewType == ItemViewType.SKELETON.ordinal -> {
                val binding = MyDevicesSkeletonLayoutBinding.inflate(inflater, parent, false)
                // Skeleton placeholders get no callbacks at all.
                return SkeletonViewHolder(binding) as BaseDeviceViewHolder<ViewBinding>
            }

            viewType == ItemViewType.SIMPLE.ordinal -> {
                val binding = MyDevicesSimpleDeviceLayoutBinding.inflate(inflater, parent, false)
                return SimpleDeviceViewHolder(
                    binding,
                    onEditWirelessClickListener,
                    onEditZWaveClickListener,
                    onEditZWaveColourClickListener
                ) as BaseDeviceViewHolder<ViewBinding>
            }

            else -> {
                // getItemViewType only returns ordinals handled above, so this throws only for a
                // viewType that comes from somewhere else.
                throw IllegalArgumentException("View type not found: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseDeviceViewHolder<out ViewBinding>, position: Int) {
        val item = getItem(position)
        // The holder's type already matches the item, because RecyclerView created it from
        // getItemViewType for this same position.
        holder.onBind(item)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Checks run top to bottom and the first match wins.
        return when {
            item is Skeleton -> {
                ItemViewType.SKELETON.ordinal
            }

            item is MezzoLight -> {
                ItemViewType.MEZZO_LIGHT.ordinal
            }

            // Three sensor models share one layout.
            item is DoorWindowTwrSensor || item is SensorZWave || item is MotionTwrSensor -> {
                ItemViewType.SENSOR.ordinal
            }

            item is VirtualSwitches -> {
                ItemViewType.VIRTUAL_SWITCHES.ordinal
            }

            // DoorLock uses the switch layout, together with the binary switch models.
            item is BinarySwitchZWave || item is BinarySwitchZWaveSubDevice || item is DoorLock -> {
                ItemViewType.SWITCH.ordinal
            }

            item is Dimmer -> {
                ItemViewType.DIMMER.ordinal
            }

            item is SimpleZWave || item is SimpleZWaveSubDevice || item is SimpleTwr -> {
                ItemViewType.SIMPLE.ordinal
            }

            else -> {
                // Any other DeviceState subtype falls back to the simple layout instead of
                // failing.
                ItemViewType.SIMPLE.ordinal
            }
        }
    }

    /**
     * Only the ordinals of this enum are used, as RecyclerView view-type ids, and each ordinal has
     * a branch in onCreateViewHolder.
     */
    private enum class ItemViewType {
        SIMPLE, SWITCH, DIMMER, MEZZO_LIGHT, VIRTUAL_SWITCHES, SENSOR, SKELETON
    }
}
