/*
 * Lets the user pick a location on a map, either by choosing an autocomplete place or by tapping
 * the map, and forwards each pick to the view model as an action. The view model's state is drawn
 * back as one marker with an optional address title, followed by a camera move. Its effects show a
 * snackbar or pop back after a save. The map arrives asynchronously, so drawing is skipped until
 * onMapReady stores it. At that point the held state is drawn, or an address is requested for the
 * navigation argument's location.
 */
package com.fenletor.mezzo.wizard.ui

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.enableEdgeToEdgeSupport
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.launchWhenStartedRepeated
import com.fenletor.mezzo.wizard.databinding.FragmentSelectLocationLayoutBinding
import com.fenletor.mezzo.wizard.dtos.toLocation
import com.fenletor.mezzo.wizard.viewModels.SelectLocationAction
import com.fenletor.mezzo.wizard.viewModels.SelectLocationEffect
import com.fenletor.mezzo.wizard.viewModels.SelectLocationState
import com.fenletor.mezzo.wizard.viewModels.SelectLocationViewModel

import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

class SelectLocationFragment : BaseWizardFragment(R.layout.fragment_select_location_layout),
    OnMapReadyCallback, AndroidScopeComponent {



    override val scope: Scope by fragmentScope()
    /**
     * The close icon pops this destination off the back stack, the same exit a saved location
     * takes.
     */
    override val actionBarData: ActionBarData = ActionBarData(R.string.new_wizard_select_location
        , R.drawable.ic_close_cross, { findNavController().popBackStack()})
    private val viewModel: SelectLocationViewModel by viewModel()
    private val args: SelectLocationFragmentArgs by navArgs()
    private val binding: FragmentSelectLocationLayoutBinding by viewBinding(FragmentSelectLocationLayoutBinding::bind)

    /**
     * Stays null until onMapReady runs, and until then processState updates only the done button.
     */
    private var map: GoogleMap? = null

    companion object {
        /**
         * The camera zoom level used every time a marker is drawn.
         */
        private const val ZOOM = 17f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.map_container) as SupportMapFragment?)?.getMapAsync(this)
        val autocompleteFragment =
            childFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment

        // Only coordinates and address are requested, so other fields of the selected place are
        // not filled in.
        autocompleteFragment.setPlaceFields(listOf(Place.Field.LAT_LNG, Place.Field.ADDRESS))

        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                viewModel.processAction(SelectLocationAction.PlaceSelected(place))
            }


            override fun onError(status: Status) {
                // Selection errors are ignored.
            }
        })
        binding.doneButton.enableEdgeToEdgeSupport(
            additionalBottomMargin = resources.getDimensionPixelSize(R.dimen.wizard_margin_extra_large),
            additionalLeftMargin = resources.getDimensionPixelSize(R.dimen.wizard_margin_extra_large),
            additionalRightMargin = resources.getDimensionPixelSize(R.dimen.wizard_margin_big)
        )
        binding.doneButton.setOnClickListener {
            // Sends the save action, and a successful save comes back as a NewLocationSaved
            // effect.
            viewModel.processAction(SelectLocationAction.SaveLocation)
        }
        // State and effects are collected in separate coroutines because collecting a flow that
        // never completes suspends, so a second collect in the same block would never start.
        launchWhenStartedRepeated {
            viewModel.screenState.collect{
                processState(it)
            }
        }
        launchWhenStartedRepeated {
            viewModel.sideEffect.collect{
                processEffect(it)
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // A tap converts the tapped coordinates to a location and asks the view model to load its
        // address.
        map?.setOnMapClickListener {
            viewModel.processAction(SelectLocationAction.LoadAddress(it.toLocation()))
        }
        // The initial location is loaded only once the map is ready, so the state it produces has
        // a map to draw on. A location the view model already holds (the view was recreated) is
        // drawn instead, so the initial one does not overwrite it.
        val loc = args.location
        val state = viewModel.screenState.value
        if (state.location != null) {
            processState(state)
        } else if (loc != null){
             viewModel.processAction(SelectLocationAction.LoadAddress(loc))
        }
    }

    private fun processEffect(effect: SelectLocationEffect){
        when(effect){
            is SelectLocationEffect.ShowMessage -> showLongSnackbar(binding.root, effect.message.asString(requireContext()))
            // A save ends the screen by returning to the previous destination.
            SelectLocationEffect.NewLocationSaved -> findNavController().popBackStack()
        }
    }

    private fun processState(state: SelectLocationState) {
        // The button is enabled only if both conditions hold; for example, an enabled flag with a
        // null location leaves it disabled.
        binding.doneButton.isEnabled = state.isDoneButtonEnabled && state.location != null
        val map = this.map ?: return
        val loc = state.location?:return
        // Clearing first keeps at most one marker, so each new pick replaces the previous one.
        map.clear()
        val marker = MarkerOptions()
        marker.position(loc.toLatLng())
        state.address?.let {marker.title(it)}
        val added = map.addMarker(marker)
        added?.showInfoWindow()
        // Centres on the marker without animation, at the fixed zoom.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(loc.toLatLng(), ZOOM))
    }
}
