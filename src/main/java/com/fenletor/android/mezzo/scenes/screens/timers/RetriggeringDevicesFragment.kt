/*
 * Shows a device picker for a retriggering timer. It chooses a title and a selection delegate by
 * the subtype of TimerDevicesBundle received in the navigation arguments. It then shows either an
 * empty-state text or an embedded SelectDeviceFragment driven by that delegate. The action bar is
 * set again on every start.
 */
package com.fenletor.android.mezzo.scenes.screens.timers

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentRetriggeringDevicesBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.devices.Keyfob
import com.fenletor.android.mezzo.scenes.model.ConditionDeviceBundle
import com.fenletor.android.mezzo.scenes.screens.select.device.SelectDeviceFragment
import com.fenletor.android.mezzo.scenes.screens.select.device.delegates.SelectDeviceDelegate
import com.fenletor.android.mezzo.scenes.screens.select.device.delegates.SelectRetriggeringDeviceDelegate
import com.fenletor.android.mezzo.scenes.screens.select.device.delegates.SelectTriggeringDeviceDelegate
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class RetriggeringDevicesFragment : BaseFragment(R.layout.fragment_retriggering_devices) {

    private val args by navArgs<RetriggeringDevicesFragmentArgs>()
    private val binding by viewBinding(FragmentRetriggeringDevicesBinding::bind)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The destructuring depends on the component order of the generated args: bundle, device
        // array, scene builder.
        val (timerDevicesBundle, devices, sceneBuilder) = args

        val titleRes: Int

        val delegate: SelectDeviceDelegate
        // Both branches must assign titleRes and delegate, because both are read after the when.
        when (timerDevicesBundle) {
            is TriggeringDevicesBundle -> {
                // Here the picker offers the full device list, paired with the operand carried by
                // the bundle.
                val (operand, type) = timerDevicesBundle

                titleRes = R.string.scene_retriggering_timer_select_device
                delegate = SelectTriggeringDeviceDelegate(
                    operand,
                    type,
                    ConditionDeviceBundle(devices.toList(), operand),
                    sceneBuilder
                )
            }

            is ObservedDevicesBundle -> {
                // This branch edits an existing condition, so the operand comes from that
                // condition rather than from the bundle.
                val conditionToEdit = timerDevicesBundle.condition

                titleRes = R.string.new_scene_condition_select_a_retriggering_device_title
                delegate = SelectRetriggeringDeviceDelegate(
                    conditionToEdit,
                    ConditionDeviceBundle(
                        // Keyfob devices are excluded from the list
                        devices
                            .toList()
                            .filter { it !is Keyfob },
                        conditionToEdit.operand
                    ),
                    sceneBuilder
                )
            }
        }

        binding.run {
            titleTextView.setText(getString(titleRes))

            // Whether the devices array is empty decides between the empty-state text and the
            // embedded picker.
            if (devices.isEmpty()) {
                noDevicesTextView.visibility = View.VISIBLE
                fragmentContainerView.visibility = View.GONE
            } else {
                noDevicesTextView.visibility = View.GONE
                fragmentContainerView.visibility = View.VISIBLE

                // Using replace instead of add means a repeat call of onViewCreated swaps the
                // child already in the container rather than stacking a second picker on it.
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragmentContainerView, SelectDeviceFragment.getInstance(delegate))
                    .commit()
            }
        }
    }

    /**
     * Running this in onStart reapplies the title and flags each time the fragment becomes visible
     * again, such as on return from the back stack. The cancel flag is taken from the current
     * scene builder.
     */
    override fun onStart() {
        super.onStart()
        setActionBarState(
            ActionBarState(
                getString(R.string.new_scene_condition_scene_select_device),
                true,
                args.sceneBuilder.isCancelShown,
            )
        )
    }
}
