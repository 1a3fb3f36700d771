/*
 * Drives a screen for creating or editing a geofence: the user picks a point on a Google map by
 * tapping, by address search, or from the device's last known location, then sets a radius with a
 * slider and enters a name. Each input becomes an action dispatched to the view model, and the
 * fragment redraws marker, circle, slider and name field only from the view model's state flow.
 * Side effects from the view model show errors, pop the back stack or open the Places autocomplete
 * overlay. lastLatLng and lastRadius keep the latest state so a map that becomes ready later can
 * still draw it.
 */
package com.fenletor.android.mezzo.feature.geofences.screen.add

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.AddGeofenceFragmentBinding
import com.fenletor.android.mezzo.feature.geofences.permission.GeofencesPermissionDelegate
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.apppermissions.isLocationPermissionGranted
import com.fenletor.android.mezzo.utils.getCompatColor
import com.fenletor.android.mezzo.utils.googleApi.calculateZoom
import com.fenletor.android.mezzo.utils.googleApi.centerCamera
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.strings.stringOf
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddGeofenceFragment : BaseToolbarFragment(R.layout.add_geofence_fragment), ILoggable {

    private val args: AddGeofenceFragmentArgs by navArgs()

    /**
     * The view model is built with geofenceId from the navigation arguments; a null id means
     * create mode here, as titleRes and loadCurrentLocation also assume.
     */
    private val viewModel: AddGeofenceViewModel by viewModel {
        parametersOf(args.geofenceId)
    }
    private val binding: AddGeofenceFragmentBinding by viewBinding(AddGeofenceFragmentBinding::bind)

    private var googleMap: GoogleMap? = null
    private var currentMarker: Marker? = null

    private var currentCircle: Circle? = null
    private var lastLatLng: LatLng? = null
    /**
     * Matches the 50.0 fallback in observeState, so a map that is ready before any radius arrives
     * draws a 50 metre circle.
     */
    private var lastRadius: Double = 50.0


    /**
     * The map can become ready after state has been collected; observeState then skipped drawing
     * because googleMap was null, so the stored lastLatLng is replayed here.
     */
    private val onMapReady = OnMapReadyCallback {
        googleMap = it
        // A tap only dispatches a location change; the marker moves when the resulting state comes
        // back through observeState.
        googleMap!!.setOnMapClickListener { latLng ->
            viewModel.dispatchAction(
                Action.ChangeLocation(latLng)
            )
        }
        lastLatLng?.let { latLng ->
            currentMarker?.remove()
            currentMarker = googleMap?.addMarker(MarkerOptions().position(latLng))
            drawCircle(latLng, lastRadius)
        }
    }

    private val backButtonAvailable: Boolean = true
    private val homeButtonAvailable: Boolean = true
    /**
     * Chooses the create title when no geofenceId was passed and the edit title otherwise.
     */
    override val titleRes: Int get() {
        return if (args.geofenceId == null) {
            R.string.create_geofence
        } else {
            R.string.edit_geofence
        }
    }

    override val isBackButtonAvailable: Boolean get() {
        return backButtonAvailable
    }

    override val isHomeButtonAvailable: Boolean get() {
        return homeButtonAvailable
    }

    /**
     * Granted permissions let the device location seed a new geofence; limited permissions only
     * show a snackbar, leaving the user to pick a point by tap or search.
     */
    private val permissionDelegate: GeofencesPermissionDelegate =
        GeofencesPermissionDelegate(
            onPermissionsGranted = {
                loadCurrentLocation()
            },
            onPermissionsLimited = {
                showLongSnackbar(
                    binding.root,
                    R.string.geofences_not_available_dialog_message
                )
            }
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // MapView needs the host lifecycle forwarded: onCreate here, the observer added next for
        // the other lifecycle events, and onSaveInstanceState and onLowMemory further below.
        binding.map.onCreate(savedInstanceState)
        lifecycle.addObserver(AddGeofenceMapLifecycle(binding.map))
        binding.map.getMapAsync(onMapReady)


        binding.radiusSlider.addOnChangeListener { _, value, fromUser ->
            val intValue = value.roundToInt()
            // fromUser filters out the value observeState sets on the slider, which would
            // otherwise dispatch again; radius changes are also ignored until a marker exists.
            if (fromUser && currentMarker != null) {
                viewModel.dispatchAction(
                    Action.ChangeRadius(intValue)
                )
            }
        }

        binding.btnCreate.setOnClickListener {
            viewModel.dispatchAction(Action.ClickOnSave)
        }
        binding.changeLocationBtn.setOnClickListener {
            viewModel.dispatchAction(Action.ClickOnSearchAddress)
        }

        binding.geofenceName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This also fires when observeState calls setText, and the view model receives the
                // current text each time.
                viewModel.dispatchAction(Action.ChangeName(s.toString()))
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }


            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }


        })
        // Collection starts before the permission check, so a location dispatched from the check
        // is rendered.
        observeState()
        observeSideEffects()
        permissionDelegate.checkPermissions(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.map.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.map.onLowMemory()
    }

    private fun loadCurrentLocation() {
        // Editing keeps the stored location; only create mode asks for the device's position.
        if (args.geofenceId != null) {
            return
        }
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        if (requireContext().isLocationPermissionGranted()) {
            fusedLocationProviderClient.lastLocation
                .addOnSuccessListener {
                    // lastLocation can yield null when no fix is cached, and then nothing is
                    // dispatched.
                    it?.let {
                        viewModel.dispatchAction(
                            Action.ChangeLocation(
                                LatLng(
                                    it.latitude,
                                    it.longitude
                                )
                            )
                        )
                    }
                }
        } else {
            log("Location permission is not granted")
        }
    }

    private fun observeSideEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sideEffect.collect { sideEffect ->
                when (sideEffect) {
                    is SideEffect.Error -> {
                        showLongSnackbar(
                            binding.root,
                            stringOf(sideEffect.message)
                        )
                    }
                    SideEffect.NavigateBack -> {
                        // Leaves this screen by popping it from the navigation back stack.
                        findNavController().popBackStack()
                    }
                    SideEffect.NavigateToSearchAddress -> {
                        startAutocompleteIntent()
                    }
                }
            }
        }
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect {
                // A radius of 120 becomes 120.0 and the label shows "120.0"; a null radius falls
                // back to 50.0.
                val radius = it.radius?.toDouble() ?: 50.0
                lastLatLng = it.latLng
                lastRadius = radius
                // The previous marker is removed before a new one is added, so at most one marker
                // is tracked.
                it.latLng?.let { latLng ->
                    currentMarker?.remove()
                    currentMarker = googleMap?.addMarker(MarkerOptions().position(latLng))
                    drawCircle(latLng, radius)
                }
                binding.radiusSlider.value = radius.toFloat()
                binding.textViewRadiusText.text = radius.toString()
                // Rewriting only on a difference avoids resetting the cursor on every keystroke
                // and stops the text watcher from echoing the same name back.
                if (binding.geofenceName.text.toString() != it.name) {
                    binding.geofenceName.setText(it.name)
                }
                // Saving needs no operation in progress, a non-blank name and a chosen location.
                binding.btnCreate.isEnabled =
                    !it.isProgress && !it.name.isNullOrBlank() && it.latLng != null

                // While an operation is in progress every input is disabled and the progress bar
                // is shown.
                binding.geofenceName.isEnabled = !it.isProgress
                binding.radiusSlider.isEnabled = !it.isProgress
                binding.map.isEnabled = !it.isProgress
                binding.changeLocationBtn.isEnabled = !it.isProgress
                binding.progressBar.isVisible = it.isProgress
            }
        }
    }

    private fun startAutocompleteIntent() {
        // Only LAT_LNG is requested, so latLng is the field read from the returned place.
        val fields = listOf(Place.Field.LAT_LNG)
        val intent =
            Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                .setTypeFilter(TypeFilter.ADDRESS)
                .build(requireActivity())
        startAutocomplete.launch(intent)
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires; cancelled results and results without data dispatch
     * nothing.
     */
    private val startAutocomplete =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    val latLng = Autocomplete.getPlaceFromIntent(result.data!!).latLng
                    latLng?.let {
                        viewModel.dispatchAction(
                            Action.ChangeLocation(it)
                        )
                    }
                }
            }
        }


    /**
     * Called on every state with a location and when the map becomes ready; LatLng equality
     * decides whether the existing circle is reused.
     */
    private fun drawCircle(latLng: LatLng, radius: Double) {
        googleMap?.let {
            // Keep the circle when only the radius changes, otherwise replace it
            if (currentCircle?.center == latLng) {
                currentCircle?.radius = radius
            } else {
                currentCircle?.remove()
                currentCircle = null
                currentCircle = it.addCircle(createCircle(latLng, radius))
            }
            // The camera recentres on every call, with a zoom derived from the radius, so name
            // edits also recentre it.
            centerCamera(it, latLng, calculateZoom(radius).toFloat())
        }
    }

    /**
     * Border and fill colours come from resources, and the stroke width is the dimension in
     * pixels.
     */
    private fun createCircle(latLng: LatLng, radius: Double): CircleOptions =
        CircleOptions()
            .center(latLng)
            .radius(radius)
            .strokeColor(
                getCompatColor(
                    requireActivity(),
                    R.color.geofence_color_border
                )
            )
            .fillColor(
                getCompatColor(
                    requireActivity(),
                    R.color.geofence_color_edit_circles_transparent
                )
            )
            .strokeWidth(resources.getDimension(R.dimen.geofence_border_width))

}
