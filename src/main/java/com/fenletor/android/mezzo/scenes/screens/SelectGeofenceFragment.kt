/*
 * Shows a one-column list of geofences for a new scene condition. Tapping one navigates to the
 * user-selection screen with a GeofenceUsersBundle and the SceneBuilder this screen received. Both
 * the operand and the builder come from SelectGeofenceFragmentArgs through navArgs. The action bar
 * is set in onStart. When the geofences list is empty, no adapter is attached and only the
 * empty-list text is made visible.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSelectGeofenceBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.geofences
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.transition.GeofenceUsersBundle
import com.fenletor.android.mezzo.scenes.ui.adapter.NamedEntityAdapter
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SelectGeofenceFragment : BaseFragment() {
    /**
     * navArgs reads the fragment's argument bundle lazily on first access and then keeps the
     * parsed instance, so every later read returns the same objects.
     */
    private val args: SelectGeofenceFragmentArgs by navArgs()

    val sceneBuilder: SceneBuilder
        get() = args.sceneBuilder

    override fun onStart() {
        super.onStart()

        // Because this runs in onStart and not in onCreateView, the title and buttons are applied
        // again each time the fragment becomes visible, including on return from the next screen;
        // whether cancel shows depends on the builder.
        setActionBarState(
            ActionBarState(
                getString(R.string.new_scene_condition_select_geofence),
                true,
                sceneBuilder.isCancelShown
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentSelectGeofenceBinding.inflate(inflater)

        if (geofences.isNotEmpty()) {
            binding.geofencesRecycler.layoutManager = GridLayoutManager(requireContext(), 1)
            // Each tap builds a new bundle from the operand passed into this screen, the tapped
            // geofence and the title and subtitle string ids, then follows the
            // toSelectUsersFragment action.
            binding.geofencesRecycler.adapter = NamedEntityAdapter(geofences) { geofence ->
                findNavController().navigate(
                    SelectGeofenceFragmentDirections.toSelectUsersFragment(
                        GeofenceUsersBundle(
                            args.operand,
                            geofence,
                            R.string.new_scene_condition_select_users_title,
                            R.string.new_scene_condition_geofence_subtitle,
                        ),
                        sceneBuilder
                    )
                )
            }
        } else {
            // In this branch the recycler gets neither a layout manager nor an adapter, so it
            // stays blank and the empty-list text is the only content.
            binding.emptyListText.visibility = View.VISIBLE
        }

        return binding.root
    }
}
