/*
 * Shows the available users in a one-column list and, when the next button is pressed, navigates
 * on with the chosen users. The type of the incoming users bundle picks the destination and which
 * of the bundle's fields are passed on. The scene builder is forwarded unchanged to either
 * destination. The bundle's string resources supply the action bar title and the subtitle text.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSelectUsersBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.users
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.transition.GeofenceUsersBundle
import com.fenletor.android.mezzo.scenes.transition.WebActionUsersBundle
import com.fenletor.android.mezzo.scenes.ui.adapter.UsersAdapter
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SelectUsersFragment : BaseFragment(R.layout.fragment_select_users) {

    /**
     * Read lazily from the fragment's arguments through navArgs, which builds them with
     * SelectUsersFragmentArgs.fromBundle, so a missing or null argument throws on first access.
     */
    private val args by navArgs<SelectUsersFragmentArgs>()

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the action bar is set again whenever this fragment comes back to
        // the foreground, for example after the user navigates back to it.
        val title = getString(args.usersBundle.titleRes)
        setActionBarState(ActionBarState(title,true, args.sceneBuilder.isCancelShown))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val binding = FragmentSelectUsersBinding.bind(view)
        val usersBundle = args.usersBundle
        val sceneBuilder = args.sceneBuilder
        binding.subTitleText.setText(getString(usersBundle.descriptionRes))
        // The adapter calls this lambda with a Boolean that is written straight into the next
        // button's enabled state, so the adapter alone decides when the button can be pressed.
        val usersAdapter = UsersAdapter(
            users
        ) {
            binding.nextButton.isEnabled = it
        }
        // A span count of 1 lays the grid out as a single vertical column.
        binding.usersRecycler.layoutManager = GridLayoutManager(requireContext(), 1)
        binding.usersRecycler.adapter = usersAdapter
        binding.nextButton.setOnClickListener {
            // Read inside the click handler, so it holds the selection at the moment of the press,
            // not the selection when the view was built.
            val selectedUsers = usersAdapter.selectedUsers
            // There is no else branch, so this when expression compiles only while these two
            // subtypes cover every UsersBundle. A new subtype needs its own branch here.
            val navDirections = when (usersBundle) {
                is WebActionUsersBundle -> {
                    SelectUsersFragmentDirections.toWebActionTextFragment(
                        usersBundle.type,
                        selectedUsers.toTypedArray(),
                        sceneBuilder
                    )
                }
                is GeofenceUsersBundle -> {
                    // The argument order differs from the web-action branch because each call
                    // follows its own destination's signature.
                    SelectUsersFragmentDirections.toSelectGeofenceDirection(
                        sceneBuilder,
                        usersBundle.operand,
                        usersBundle.geofence,
                        selectedUsers.toTypedArray()
                    )
                }
            }
            findNavController().navigate(navDirections)
        }
    }
}
