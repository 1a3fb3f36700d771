/*
 * Shows the notifications passed in as navigation arguments as a list of tappable options, each
 * labelled with its notification's type name. Tapping an option opens event-type selection. It
 * passes on the chosen notification with the operand, device and scene builder unchanged. The
 * action bar title and the cancel button are set in onStart from the scene builder.
 */
package com.fenletor.android.mezzo.scenes.screens.notification

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSelectStateBinding
import com.fenletor.android.mezzo.model.devices.zw.notification.getNotificationName
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.StatePresentation
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.ui.adapter.OptionAdapter
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SelectNotificationTypeFragment : BaseFragment(R.layout.fragment_select_state) {

    private val args by navArgs<SelectNotificationTypeFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(args) {
            FragmentSelectStateBinding.bind(view).run {
                // Builds one option per notification, in array order; an empty array gives an
                // empty list.
                val list = notifications.map { notification ->
                    StatePresentation(notification.type.getNotificationName(), true).apply {
                        setOnClick {
                            findNavController().navigate(SelectNotificationTypeFragmentDirections.toSelectEventTypeFragment(notification, operand, device, sceneBuilder))
                        }
                    }
                }
                with(recyclerView) {
                    layoutManager = LinearLayoutManager(context)
                    adapter = OptionAdapter(list)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to this screen applies the title and the scene
        // builder's cancel visibility again.
        setActionBarState(ActionBarState(getString(R.string.new_scene_condition_select_sensor_type_title), true, args.sceneBuilder.isCancelShown))
    }
}
