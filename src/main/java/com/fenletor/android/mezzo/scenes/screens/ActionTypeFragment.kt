/*
 * Screen that offers the kinds of scene action to add: a device, a timer, a virtual switch or,
 * when the hub is activated, a notification. Each button navigates forward through the generated
 * Directions and passes along the SceneBuilder taken from this screen's navigation arguments, so
 * every branch keeps working on the same scene. Click handlers are wired once in onViewCreated.
 * The action bar is set in onStart, and its cancel button follows the builder's own flag.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentActionTypeBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.actionDevices
import com.fenletor.android.mezzo.scenes.timers
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.devices.timers.SceneTimerType
import com.fenletor.android.mezzo.scenes.model.ActionDeviceBundle
import com.fenletor.android.mezzo.scenes.model.ActionSceneFlow
import com.fenletor.android.mezzo.scenes.screens.select.device.delegates.CommonSelectDeviceDelegate
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class ActionTypeFragment: BaseFragment(R.layout.fragment_action_type) {

    private val args: ActionTypeFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentActionTypeBinding.bind(view)
        val navController = findNavController()
        // Read once and captured by every click handler below, so each destination receives this
        // builder as its argument.
        val sceneBuilder = args.sceneBuilder
        binding.deviceButton.setOnClickListener {
            navController.navigate(
                ActionTypeFragmentDirections.toDeviceSelection(
                    CommonSelectDeviceDelegate(
                        ActionDeviceBundle(
                            actionDevices
                        ),
                        sceneBuilder,
                        )
                    )
            )
        }
        binding.timersSceneButton.setOnClickListener {
            navController.navigate(
                ActionTypeFragmentDirections.toTimerSelection(
                    timers.filter { it.type != SceneTimerType.RETRIGGERING }.toTypedArray(),
                    ActionSceneFlow,
                    sceneBuilder
                )
            )
        }
        binding.virtualSwitchesSceneButton.setOnClickListener {
            navController.navigate(
                ActionTypeFragmentDirections.toVirtualSwitchSelection(
                    ActionSceneFlow,
                    sceneBuilder
                )
            )
        }
        // The notification option is wired only when a hub exists and reports isActivated as true;
        // a null hub or false hides the button with GONE, which also frees its space in the
        // layout.
        if (HubManager.hub?.isActivated == true) {
            binding.notificationSceneButton.setOnClickListener {
                navController.navigate(
                    ActionTypeFragmentDirections.toWebActionTypeFragment(
                        sceneBuilder
                    )
                )
            }
        } else
            binding.notificationSceneButton.visibility = View.GONE

        // The info screen needs no scene data, so no builder is passed.
        binding.infoButton.setOnClickListener {
            navController.navigate(ActionTypeFragmentDirections.toInfo())
        }
    }

    /**
     * Done in onStart rather than onViewCreated so the title and buttons are set again each time
     * this screen becomes visible, including after coming back from a later screen.
     */
    override fun onStart() {
        super.onStart()
        setActionBarState(
            ActionBarState(
                getString(R.string.new_scene_condition_scene_create_a_scene),
                isBackShown = true,
                isCancelShown = args.sceneBuilder.isCancelShown
            )
        )
    }
}
