/*
 * Shows a button for each condition type a scene can use, then hides it or makes it open that
 * type's next screen. onViewCreated calls one setup method per button. Each method builds the
 * NavDirections for its button, carrying the operand and scene builder from the navigation args,
 * and passes them to setupButton. setupButton decides whether the button is shown from
 * args.conditionTypes, and for geofences also from whether the hub is activated. onStart sets the
 * action bar title and whether cancel is offered.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentConditionTypeBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.ConditionViewType
import com.fenletor.android.mezzo.scenes.devices
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.timers
import com.fenletor.android.mezzo.scenes.usedRetriggeringTimerNumbers
import com.fenletor.android.mezzo.scenes.model.ConditionDeviceBundle
import com.fenletor.android.mezzo.scenes.model.ConditionSceneFlow
import com.fenletor.android.mezzo.scenes.screens.create.condition.UserTriggerConditionDelegate
import com.fenletor.android.mezzo.scenes.screens.select.device.delegates.CommonSelectDeviceDelegate
import com.fenletor.android.mezzo.scenes.ui.SceneElementTypeButton
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * When user wants to create condition element - this screen shows types of conditions.
 * Navigation args may restrict which condition types allowed in particular scene
 *
 */

class ConditionTypeFragment : BaseFragment(R.layout.fragment_condition_type),
    KoinComponent {
    /**
     * Read only by setupButton, and only for the geofence button.
     */
    private val hubProvider : HubProvider by inject()
    private val binding by viewBinding(FragmentConditionTypeBinding::bind)
    private val args: ConditionTypeFragmentArgs by navArgs()


    /**
     * Each helper builds its directions, including any delegate objects, before setupButton
     * decides visibility, so this work happens for hidden buttons too.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hideOrShowUserTriggerButton()
        hideOrShowDeviceButton()
        hideOrShowGeofenceButton()
        hideOrShowAnotherSceneButton()
        hideOrShowTimeButton()
        hideOrShowTimersButton()
        hideOrShowVirtualSwitchesButton()
        binding.infoButton.setOnClickListener {
            findNavController().navigate(ConditionTypeFragmentDirections.toInfo())
        }
    }

    /**
     * The delegate gets the operand and scene builder so the creation screen can add the
     * user-trigger condition to this scene.
     */
    private fun hideOrShowUserTriggerButton() {
        binding.userTriggerButton.let {
            setupButton(it, ConditionViewType.UserTrigger,
                ConditionTypeFragmentDirections.toConditionCreation(
                    UserTriggerConditionDelegate(args.operand,args.sceneBuilder)
                ))
        }
    }


    /**
     * The device bundle pairs the devices list with the operand, and the scene builder is passed
     * by name to the delegate.
     */
    private fun hideOrShowDeviceButton() {
        binding.deviceButton.let {
            setupButton(it, ConditionViewType.Device,
                ConditionTypeFragmentDirections.toDeviceSelection(
                    CommonSelectDeviceDelegate(
                        ConditionDeviceBundle(
                            devices,args.operand),
                        sceneBuilder = args.sceneBuilder)
                ))
        }
    }


    private fun hideOrShowGeofenceButton() {
        binding.geofenceButton.let {
            setupButton(it, ConditionViewType.Geofence,
                ConditionTypeFragmentDirections.toGeofenceSelection(args.sceneBuilder,args.operand))
        }
    }

    private fun hideOrShowAnotherSceneButton() {
        binding.anotherSceneButton.let {
            setupButton(it, ConditionViewType.AnotherScene,
                ConditionTypeFragmentDirections.toAnotherSceneSelection(
                    args.sceneBuilder,args.operand
                )
            )
        }
    }


    private fun hideOrShowTimeButton() {
        binding.timeSceneButton.let {
            setupButton(it, ConditionViewType.Time,
                ConditionTypeFragmentDirections.toTimeTypeSelection(args.operand,args.sceneBuilder))
        }
    }


    /**
     * Example: timers numbered 3, 1 and 2, with 2 used for retriggering, give the array [1, 3].
     * Filtering happens before sorting, and the result is sorted by number.
     */
    private fun hideOrShowTimersButton() {
        // Timers already used as retriggering ones are not offered again
        val availableTimers = usedRetriggeringTimerNumbers.let { numbers->
            timers.filterNot { numbers.contains(it.number) }.sortedBy { it.number }
        }.toTypedArray()
        // Here the operand is wrapped in a ConditionSceneFlow instead of being passed on its own.
        val directions = ConditionTypeFragmentDirections.toTimerList(availableTimers, flow = ConditionSceneFlow(
            args.operand),args.sceneBuilder)
        binding.timersSceneButton.let {
            setupButton(it, ConditionViewType.Timers, directions)
        }
    }

    /**
     * The operand and builder are read into locals once and then wrapped the same way as for
     * timers.
     */
    private fun hideOrShowVirtualSwitchesButton() {
        val operand = args.operand
        val scene = args.sceneBuilder
        binding.virtualSwitchesSceneButton.let {
            setupButton(
                it,
                ConditionViewType.VirtualSwitches,
                ConditionTypeFragmentDirections.toVirtualSwitchSelection(
                    ConditionSceneFlow(operand),scene
                )
            )
        }
    }

    /**
     * setupButton only ever sets GONE and never sets VISIBLE, so an allowed button keeps the
     * visibility given by the layout.
     */
    private fun setupButton(viewButton: SceneElementTypeButton, viewType: ConditionViewType, direction: NavDirections) {
        // A type missing from args.conditionTypes is hidden and gets no click listener.
        if(args.conditionTypes.contains(viewType)) {
            // A geofence button is hidden when the hub is not activated, even if its type is
            // allowed. The early return means it never gets a listener.
            if (viewType is ConditionViewType.Geofence) {
                if (!hubProvider.isHubActivated) {
                    viewButton.visibility = View.GONE
                    return
                }
            }
            // The listener navigates with the directions built when the button was set up, not
            // ones built at click time.
            viewButton.setOnClickListener {
                findNavController().navigate(direction)
            }
        }else{
            viewButton.visibility = View.GONE
        }
    }


    /**
     * This runs on every start, so the action bar is set again when the user returns to this
     * screen.
     */
    override fun onStart() {
        super.onStart()
        val title = getString(R.string.new_scene_condition_scene_create_a_scene)
        // Cancel is shown only when both hold. Example: with an empty back stack it is hidden even
        // if sceneBuilder.isCancelShown is true.
        setActionBarState(
            ActionBarState(
                title,
                isBackShown = true,
                isCancelShown = parentFragmentManager.backStackEntryCount>0 && args.sceneBuilder.isCancelShown
            ))
    }


}
