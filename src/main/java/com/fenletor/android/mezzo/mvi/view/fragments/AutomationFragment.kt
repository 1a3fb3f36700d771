/*
 * Shows the home-automation menu, whose four entries (geofences, rooms, groups, timers) each
 * navigate to their own screen through AutomationFragmentDirections. Click listeners and the
 * geofence permission check are set once when the view is created. After that, the view model's
 * screenState is collected, and every emitted AutomationUiState is applied to the four entries.
 * Rooms and groups open the same destination and differ only in a boolean argument.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.access.roles.AccessPermission
import com.fenletor.android.mezzo.access.roles.AccessPolitics
import com.fenletor.android.mezzo.databinding.FragmentMenuAutomationBinding
import com.fenletor.android.mezzo.feature.appConfig.setViewState
import com.fenletor.android.mezzo.mvi.mvi.AutomationUiState
import com.fenletor.android.mezzo.mvi.viewModel.AutomationViewModel
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseDrawerContentFragment
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import org.koin.androidx.viewmodel.ext.android.viewModel

class AutomationFragment : BaseDrawerContentFragment(R.layout.fragment_menu_automation) {

    private val viewModel: AutomationViewModel by viewModel()

    private val binding by viewBinding(FragmentMenuAutomationBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The geofence entry is hidden only when the permission check fails; otherwise its
            // visibility is left to the layout and to later state updates.
            if (!AccessPolitics.getInstance()
                    .checkAccessPermission(AccessPermission.GEOFENCES)
            ) {
                menuItemGeofences.visibility = View.GONE
            }

            menuItemGeofences.setOnClickListener {
                findNavController().safeNavigate(AutomationFragmentDirections.toGeofenceListFragment())
            }
            // Passes false to open the shared room/group list in rooms mode.
            menuItemRooms.setOnClickListener {
                findNavController().safeNavigate(
                    AutomationFragmentDirections.toRoomGroupList(
                        false
                    )
                )
            }
            // Same destination as rooms; true opens it in groups mode.
            menuItemGroups.setOnClickListener {
                findNavController().safeNavigate(
                    AutomationFragmentDirections.toRoomGroupList(
                        true
                    )
                )
            }
            menuItemTimers.setOnClickListener {
                findNavController().safeNavigate(
                    AutomationFragmentDirections.toTimersFragment()
                )
            }
        }

        // Collection runs through launchWhenStartedRepeated, and each emitted state is handed to
        // processUiState.
        launchWhenStartedRepeated {
            viewModel.screenState.collect(::processUiState)
        }
    }

    /**
     * Copies each button's view state and title from the UI state onto its menu entry; titles are
     * resolved with requireContext, which throws if the fragment is no longer attached.
     */
    private fun processUiState(uiState: AutomationUiState) {
        with(binding) {
            menuItemGeofences.setViewState(uiState.geofencesButton.state)
            menuItemGeofences.text = uiState.geofencesButton.title.asString(requireContext())
            menuItemRooms.setViewState(uiState.roomsButton.state)
            menuItemRooms.text = uiState.roomsButton.title.asString(requireContext())
            menuItemGroups.setViewState(uiState.groupsButton.state)
            menuItemGroups.text = uiState.groupsButton.title.asString(requireContext())
            menuItemTimers.setViewState(uiState.timersButton.state)
            menuItemTimers.text = uiState.timersButton.title.asString(requireContext())
        }

    }

    /**
     * Always reports the home button as available for this screen.
     */
    override fun isHomeButtonAvailable(): Boolean =
        true

    override fun getTitle(): String =
        getString(R.string.settings_home_automation)

}
