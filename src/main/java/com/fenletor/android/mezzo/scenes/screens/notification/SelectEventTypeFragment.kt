/*
 * Lists the events of the notification from the navigation arguments as tappable options; tapping
 * one builds a notification scene condition from that event and navigates to condition creation
 * with it and the scene builder. The action bar title and cancel visibility are set on every
 * start, and the cancel visibility comes from the builder.
 */
package com.fenletor.android.mezzo.scenes.screens.notification

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSelectStateBinding
import com.fenletor.android.mezzo.model.devices.zw.notification.getEventName
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.StatePresentation
import com.fenletor.android.mezzo.scenes.element.NotificationSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.data.SceneNotificationEvent
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.ui.adapter.OptionAdapter
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SelectEventTypeFragment : BaseFragment(R.layout.fragment_select_state) {

    private val args: SelectEventTypeFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Destructuring follows the declaration order of the generated args, so reordering the
        // navigation arguments would change which value each name receives.
        val (notification, compareAs, sceneDevice, sceneBuilder) = args

        val binding = FragmentSelectStateBinding.bind(view)
        binding.recyclerView.run {
            this.layoutManager = LinearLayoutManager(context)
            // Adds one option per event, in the order of notification.events; each label is the
            // lowercased name returned for that event's type.
            adapter = OptionAdapter(notification.events.map {
                StatePresentation(
                    getEventName(it.type).lowercase(),
                    true
                ).apply {
                    // The condition is built only when the option is clicked, combining compareAs
                    // and sceneDevice from the args with the notification type and the event's
                    // code and type.
                    onClick = {
                        val condition = NotificationSceneCondition(
                            compareAs,
                            sceneDevice,
                            SceneNotificationEvent(
                                notification.type,
                                it.code,
                                it.type
                            )
                        )
                        val action =
                            SelectEventTypeFragmentDirections.toConditionCreation(
                                DeviceConditionDelegate(condition, sceneBuilder)
                            )
                        findNavController().navigate(action)
                    }
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()

        val title = getString(R.string.new_scene_condition_scene_select_event_type)

        // The cancel flag follows the scene builder, whereas the explanation screens always pass
        // false.
        setActionBarState(
            ActionBarState(
                title,
                true,
                args.sceneBuilder.isCancelShown
            )
        )
    }
}
